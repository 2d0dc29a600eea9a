/*
 * A form for applying to a profession for a chosen term, with a short note. onCreate loads the
 * profession names from the server into the spinner, with a "Select Profession" placeholder at
 * position 0, and sets a fixed location string. applyProfession checks the chosen term, the notes
 * and the profession in that order. It then maps the term's label to a month count and hands
 * everything to submitApply, which posts it with the user id and the location and, on success,
 * moves on to ProfessionHomeNew.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.ProfessionsModel;
import com.ixdelin.spc_world.profession.activity.ProfessionHomeNew;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessionApplyActivity extends AppCompatActivity {
    private RadioGroup radioGroup;
    /**
     * The term button that was checked in the last applyProfession call; its label decides terms.
     */
    private RadioButton radioButton;
    /**
     * Location string sent with each application; it is set once in onCreate.
     */
    private String uGeo;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private Spinner spnrProfessions;
    private EditText notesEt;
    /**
     * Spinner items: the placeholder at index 0, then the titles in the order the server returns
     * them. getProfessions appends to this list without clearing it.
     */
    private List<String> professionList = new ArrayList<>();
    /**
     * Month count as text: "1", "3", "6", "9" or "12". It stays empty until a term label is
     * matched.
     */
    private String terms = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_apply);
        appSessionManager = new AppSessionManager(ProfessionApplyActivity.this);
        checkInternetConnection = new CheckInternetConnection();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_professionApply);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Apply to professions");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        spnrProfessions = findViewById(R.id.spnrProfessions);
        radioGroup = findViewById(R.id.radioGroup);
        notesEt = findViewById(R.id.notesEt);


        // Fills the spinner asynchronously, so the spinner has no items until the response
        // arrives.
        getProfessions();

        uGeo = "21.748167, 89.1149493";
    }

    /**
     * The View parameter is not read. Each check stops at the first failure: no term checked (id
     * -1), empty notes, and then the placeholder still selected at position 0.
     */
    public void applyProfession(View view) {

        String notesStr = notesEt.getText().toString();

        int selectedId = radioGroup.getCheckedRadioButtonId();
        radioButton = (RadioButton) findViewById(selectedId);

        if (selectedId == -1) {
            Toast.makeText(ProfessionApplyActivity.this, "Nothing selected", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(notesStr)){
            notesEt.setError("Enter a short notes!");
        }else if (spnrProfessions.getSelectedItemPosition() == 0) {
            Toast.makeText(ProfessionApplyActivity.this, "Select a profession!", Toast.LENGTH_SHORT).show();

        }else {
            // The button's text is compared exactly, so the mapping depends on the layout's
            // wording; for example, "Three months" gives terms "3". A label that matches none of
            // the five leaves terms at its previous value.
            if (radioButton.getText().equals("One month")){
                terms = "1";
            }else if (radioButton.getText().equals("Three months")){
                terms = "3";
            }else if (radioButton.getText().equals("Six months")){
                terms = "6";
            }else if (radioButton.getText().equals("Nine months")){
                terms = "9";
            }else if (radioButton.getText().equals("Twelve months")){
                terms = "12";
            }
            Log.d("checkApply",terms + " "+spnrProfessions.getSelectedItem());
            // The spinner item itself, the profession title, is sent rather than its position.
            submitApply(spnrProfessions.getSelectedItem().toString(),terms,notesStr);

        }
    }

    /**
     * On error 0, opens ProfessionHomeNew and finishes this form so Back does not return to it.
     * Without internet, nothing is sent and no message is shown.
     */
    private void submitApply(String profession, String terms, String notesStr) {

        if (checkInternetConnection.isInternetAvailable(ProfessionApplyActivity.this)) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                    .title(this.getResources().getString(R.string.loading))
                    .content(this.getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Arguments go in the order user id, profession, notes, term, location; notes come
            // before terms here.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitProfession(
                    appSessionManager.getUserDetails().get("userid"),

                    profession,
                    notesStr,
                    terms,

                    uGeo

            );
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // error 0 means the application was accepted, and its error_report is
                        // shown as the confirmation.
                        if (response.body().get("error").getAsInt() == 0) {

                            Toast.makeText(ProfessionApplyActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ProfessionApplyActivity.this,ProfessionHomeNew.class));
                            finish();

                        }else
                            Toast.makeText(ProfessionApplyActivity.this, "Error! "+response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(ProfessionApplyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(ProfessionApplyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    /**
     * Unlike submitApply, this does not check the connection first; with no network the request
     * fails and onFailure shows a toast. The dialog cannot be cancelled until one of the callbacks
     * runs.
     */
    private void getProfessions() {

        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(this.getResources().getString(R.string.loading))
                .content(this.getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        Call<ProfessionsModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getProfessionList(appSessionManager.getUserDetails().get("userid"));
        call.enqueue(new Callback<ProfessionsModel>() {

            @Override
            public void onResponse(@NonNull Call<ProfessionsModel> call, @NonNull Response<ProfessionsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0){

                        // The placeholder goes first, so position 0 is never a real profession;
                        // applyProfession rejects that position.
                        professionList.add("Select Profession");

                        for (int i = 0; i < response.body().getProfessions().size(); i++) {
                            professionList.add(response.body().getProfessions().get(i).getTitle());
                        }

                        // A new adapter is set over professionList once it is filled. With no
                        // professions, only the placeholder is shown.
                        spnrProfessions.setAdapter(new ArrayAdapter(ProfessionApplyActivity.this, android.R.layout.simple_spinner_dropdown_item, professionList));

                    } else {
                        Toast.makeText(ProfessionApplyActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // A non-2xx response only logs the code, leaving the spinner empty with no
                    // message to the user.
                    Log.e("codecheck", response.code() + ". fail");
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ProfessionsModel> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ProfessionApplyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
