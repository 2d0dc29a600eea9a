/*
 * Collects a news item (photo, title, category, sub-category and details) and posts it as a
 * multipart form through the news API service. Categories load once in onCreate. Each category
 * selection fetches that category's sub-categories into the second spinner, so a sub-category
 * exists only after a category reply. The photo comes from a content picker via onActivityResult
 * and is read into bytes only at submit time. A reply with error 0 opens NewsViewActivity and
 * closes this screen; every other outcome stays here with a toast.
 */
package com.ixdelin.spc_world.activity.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.news.ModelClass.NewsCategoryModelClass;
import com.ixdelin.spc_world.activity.news.ModelClass.NewsSubCategoryModelClass;
import com.ixdelin.spc_world.databinding.ActivityCreateNewsBinding;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A member writes a news item: a photo, title, category, sub-category and details, sent with
 * NewsApiService.createNews. It waits for approval; the member's list shows its status.
 */
public class CreateNewsActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to recognise the picker's answer.
     */
    private static final int PICK_IMAGE = 21;

    /**
     * Data binding for activity_create_news, giving typed access to the views used below.
     */
    private ActivityCreateNewsBinding binding;
    /**
     * Set only by a successful pick; while it is null, submission stops at the photo check.
     */
    private Uri imageUri;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the binding in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_news);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setTitle("Create News");

        binding.layoutImage.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSubmit.setOnClickListener(v -> submitNews());
        binding.newsSpinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's items are the Category objects themselves, so the selection is
                // cast back to read its id.
                loadSubCategories(((NewsCategoryModelClass.Category) parent.getItemAtPosition(position)).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        loadCategories();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data keeps the previous image and URI.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            binding.imageView.setImageURI(imageUri);
        }
    }

    /**
     * The ArrayAdapter below shows each Category through its toString.
     */
    private void loadCategories() {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiUtils.getNewsApiService().getNewsCategory().enqueue(new Callback<NewsCategoryModelClass>() {
            @Override
            public void onResponse(@NonNull Call<NewsCategoryModelClass> call, @NonNull Response<NewsCategoryModelClass> response) {
                // An empty category list leaves nothing to select, so no sub-categories load and
                // submission stops at "Select a category!".
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    binding.newsSpinnerCategory.setAdapter(new ArrayAdapter<>(CreateNewsActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, response.body().getCategories()));
                } else {
                    Toast.makeText(CreateNewsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewsCategoryModelClass> call, @NonNull Throwable t) {
                Toast.makeText(CreateNewsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each reply replaces the sub-category adapter, so the second spinner shows whichever category
     * reply arrived last.
     */
    private void loadSubCategories(int categoryId) {
        ApiUtils.getNewsApiService().getNewsSubCategory(categoryId).enqueue(new Callback<NewsSubCategoryModelClass>() {
            @Override
            public void onResponse(@NonNull Call<NewsSubCategoryModelClass> call, @NonNull Response<NewsSubCategoryModelClass> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    binding.newsSpinnerSubCategory.setAdapter(new ArrayAdapter<>(CreateNewsActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, response.body().getSubCategories()));
                } else {
                    Toast.makeText(CreateNewsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewsSubCategoryModelClass> call, @NonNull Throwable t) {
                Toast.makeText(CreateNewsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in the order photo, title, sub-category, details, then connectivity, and only the
     * first failure is reported. Checking the sub-category is enough for the category, because
     * sub-categories load only from a category selection.
     */
    private void submitNews() {
        String title = binding.editTitle.getText().toString().trim();
        String details = binding.editDetails.getText().toString().trim();
        if (imageUri == null) {
            Toast.makeText(this, "Select a photo!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(title)) {
            binding.editTitle.setError("Enter a title!");
        } else if (binding.newsSpinnerSubCategory.getSelectedItem() == null) {
            Toast.makeText(this, "Select a category!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(details)) {
            binding.editDetails.setError("Enter the details!");
        } else if (checkInternetConnection.isInternetAvailable(this)) {
            byte[] photo;
            try {
                // Reads the whole picked image into memory so it can be sent as one request body.
                photo = Okio.buffer(Okio.source(getContentResolver().openInputStream(imageUri))).readByteArray();
            } catch (IOException e) {
                // A read failure is reported as if no photo had been chosen, and no dialog is
                // opened.
                Toast.makeText(this, "Select a photo!", Toast.LENGTH_SHORT).show();
                return;
            }
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Text parts in argument order: category id, sub-category id, userid, title, details,
            // author full name, and today's date as yyyy-MM-dd, where Locale.US keeps ASCII
            // digits. Last comes the image part named "image" with file name news.jpg.
            ApiUtils.getNewsApiService().createNews(
                    text(String.valueOf(((NewsCategoryModelClass.Category) binding.newsSpinnerCategory.getSelectedItem()).getId())),
                    text(String.valueOf(((NewsSubCategoryModelClass.SubCategory) binding.newsSpinnerSubCategory.getSelectedItem()).getId())),
                    text(appSessionManager.getUserDetails().get("userid")),
                    text(title),
                    text(details),
                    text(appSessionManager.getUserDetails().get("userFullName")),
                    text(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())),
                    MultipartBody.Part.createFormData("image", "news.jpg", RequestBody.create(MediaType.parse("image/*"), photo))
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        // The body arrives as a string and is parsed here; its error_report is
                        // shown whatever the outcome, and only error 0 counts as accepted.
                        JsonObject reply = new JsonParser().parse(response.body()).getAsJsonObject();
                        Toast.makeText(CreateNewsActivity.this, reply.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        if (reply.get("error").getAsInt() == 0) {
                            // On acceptance the news list opens and this form closes, so back does
                            // not return to the filled form.
                            startActivity(new Intent(CreateNewsActivity.this, NewsViewActivity.class));
                            finish();
                        }
                    } else {
                        Toast.makeText(CreateNewsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(CreateNewsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Wraps one value as a text/plain part for the multipart call.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
