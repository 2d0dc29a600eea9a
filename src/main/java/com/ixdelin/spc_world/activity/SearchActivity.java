/*
 * Sends the trimmed query and the session user id to searchUser and replaces one shared result
 * list with each reply. The search icon and the keyboard's search action both go through search().
 * Row taps come back from the adapter as onItemClick. The backResult extra, read once in onCreate,
 * decides whether a tap returns the member to the caller or opens the details screen.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.SearchDataModel;
import com.ixdelin.spc_world.Networks.Model.SearchModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.SearchResultAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches members by name, user name, ID or mobile. Started with the int extra backResult = 100,
 * a tapped member is returned to the caller (RESULT_OK, extras "id" and "name"); otherwise it
 * opens SearchDetailsActivity for that member.
 */
public class SearchActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    /**
     * A caller must pass this value as the int extra "backResult" to get pick mode.
     */
    public static final int BACK_RESULT = 100;

    private EditText editTextSearch;
    private TextView textViewEmpty;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Shared with the adapter and only changed in place, so notifyDataSetChanged reflects it.
     */
    private List<SearchDataModel> searchList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Defaults to 0 when the extra is absent, which means browse mode.
     */
    private int backResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_search);
        backResult = getIntent().getIntExtra("backResult", 0);
        // The title is set on the toolbar before it becomes the action bar, so it shows without a
        // second call.
        toolbar.setTitle(backResult == BACK_RESULT ? "Select Member" : "Search Member");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        editTextSearch = findViewById(R.id.et_search);
        textViewEmpty = findViewById(R.id.tv_search_empty);
        ImageView imageViewSearch = findViewById(R.id.img_search);
        RecyclerView recyclerView = findViewById(R.id.rv_search);

        searchResultAdapter = new SearchResultAdapter(this, searchList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchResultAdapter);

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here. Returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String searchValue = editTextSearch.getText().toString().trim();
        // Any non-empty trimmed text is accepted: "  " is rejected and "a" is sent.
        if (searchValue.isEmpty()) {
            editTextSearch.setError("Type something to search!");
            return;
        }
        // When offline, no request is sent and the old results stay.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Argument order is query first, then user id.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .searchUser(searchValue, appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<SearchModel>() {
                    @Override
                    public void onResponse(@NonNull Call<SearchModel> call, @NonNull Response<SearchModel> response) {
                        progressDialog.dismiss();
                        // The list is cleared on any response, including errors, so it only shows
                        // results for the latest query. onFailure does not clear it, so old
                        // results stay visible.
                        searchList.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                // A null result list is treated as no matches.
                                if (response.body().getSearchResult() != null) {
                                    searchList.addAll(response.body().getSearchResult());
                                }
                            } else {
                                Toast.makeText(SearchActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SEARCH_USER", "Error :" + response.code());
                            Toast.makeText(SearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        searchResultAdapter.notifyDataSetChanged();
                        // The empty message appears whenever no rows remain, including after a
                        // server error.
                        textViewEmpty.setVisibility(searchList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<SearchModel> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Log.d("SEARCH_USER", "onFailure: " + t.getMessage());
                        Toast.makeText(SearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes searchList directly, which relies on the adapter showing this same
        // list.
        SearchDataModel member = searchList.get(position);
        // With backResult 100, the id and name go back under RESULT_OK and this screen closes.
        // With 0, the details screen opens instead.
        if (backResult == BACK_RESULT) {
            Intent result = new Intent();
            result.putExtra("id", member.getId());
            result.putExtra("name", member.getName());
            setResult(RESULT_OK, result);
            finish();
        } else {
            Intent intent = new Intent(this, SearchDetailsActivity.class);
            // Tells the details screen which screen opened it.
            intent.putExtra("PNAME", "SearchActivity");
            // Parcels.wrap needs SearchDataModel to be a Parceler-handled type.
            intent.putExtra("search_result", Parcels.wrap(member));
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
