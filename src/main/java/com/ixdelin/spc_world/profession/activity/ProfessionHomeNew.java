/*
 * Shows professionals by profession. onCreate sets up the toolbar, a spinner, a list and the Apply
 * button, then loadProfessions fills the spinner with the titles returned by getProfessionList.
 * Choosing an entry passes its title to loadProfessionals, which replaces the shared professionals
 * list in place and refreshes the adapter built over that same list. Both loads read baseURL and
 * userid from AppSessionManager and hold a non-cancelable progress dialog until the reply or
 * failure arrives. The activity is the adapter's SearchSmsCallListener, and a call made without
 * CALL_PHONE waits in pendingNumber until onRequestPermissionsResult either calls or opens the
 * dialer.
 */
package com.ixdelin.spc_world.profession.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.SearchSmsCallListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.ProfessionApplyActivity;
import com.ixdelin.spc_world.adapter.ProfessionDetailsAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.ProfessionDetailsListModel;
import com.ixdelin.spc_world.model.ProfessionDetailsModel;
import com.ixdelin.spc_world.model.ProfessionsListModel;
import com.ixdelin.spc_world.model.ProfessionsModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Professions home: pick a profession (getProfessionList) to list its professionals
 * (getProfessionDetails); a tap on one calls them. The Apply button opens ProfessionApplyActivity.
 */
public class ProfessionHomeNew extends AppCompatActivity implements SearchSmsCallListener {

    /**
     * Request code that ties the CALL_PHONE prompt in makeCall to its answer in
     * onRequestPermissionsResult; answers with any other code are ignored there.
     */
    private static final int REQUEST_CALL_PHONE = 11;

    private Spinner spnrProfession;
    private TextView emptyText;
    private ProfessionDetailsAdapter detailsAdapter;
    /**
     * Shared with detailsAdapter, which was given this same list object, so it must be changed in
     * place with clear and addAll and never reassigned, or the adapter would keep showing the old
     * list.
     */
    private List<ProfessionDetailsListModel> professionals = new ArrayList<>();
    /**
     * Spinner titles in the order the server sent them; the spinner position is used as an index
     * into this list, so the list must stay the one wrapped by the spinner's adapter.
     */
    private List<String> professionList = new ArrayList<>();
    /**
     * Set only when makeCall lacks CALL_PHONE, and cleared once the answer is handled, so an
     * answer with no pending call does nothing.
     */
    private String pendingNumber;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_home_new);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        // Colouring the status bar needs Lollipop (API 21) or later; older devices keep the
        // theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_professionHome);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Professions");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        spnrProfession = findViewById(R.id.spnrProfessionHome);
        emptyText = findViewById(R.id.professionEmpty);
        RecyclerView recyclerView = findViewById(R.id.rv_professionDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The third argument registers this activity as the listener for the call and SMS actions
        // of a row.
        detailsAdapter = new ProfessionDetailsAdapter(this, professionals, this);
        recyclerView.setAdapter(detailsAdapter);

        Button applyButton = findViewById(R.id.btn_professionApply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfessionHomeNew.this, ProfessionApplyActivity.class));
            }
        });

        spnrProfession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes professionList, which is filled before the spinner's adapter is
                // set, so the title sent to the server is the one the user chose.
                loadProfessionals(professionList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only the titles are fetched here; the professionals follow once the spinner reports a
        // selection.
        loadProfessions();
    }

    private void loadProfessions() {
        // Offline, nothing is requested and no dialog is shown; loadProfessions runs only from
        // onCreate, so the spinner stays empty until onCreate runs again.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            return;
        }
        // The user cannot cancel the dialog, so every branch of both callbacks below must dismiss
        // it, or the screen stays blocked.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The base URL and user id are read from the stored session on each call, so a changed
        // session applies to the next load.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getProfessionList(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<ProfessionsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfessionsModel> call, @NonNull Response<ProfessionsModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // error 0 marks success in this API's reply; a non-zero error leaves
                            // the spinner and its earlier titles untouched and only shows the
                            // report.
                            if (response.body().getError() == 0 && response.body().getProfessions() != null) {
                                // Cleared and refilled in place, because each spinner position
                                // must map to the same index in this list.
                                professionList.clear();
                                for (ProfessionsListModel profession : response.body().getProfessions()) {
                                    professionList.add(profession.getTitle());
                                }
                                // selecting the first entry loads its professionals
                                spnrProfession.setAdapter(new ArrayAdapter<>(ProfessionHomeNew.this,
                                        android.R.layout.simple_spinner_dropdown_item, professionList));
                                // With no titles there is no selection, so loadProfessionals never
                                // runs and the empty text is the only feedback.
                                emptyText.setVisibility(professionList.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                Toast.makeText(ProfessionHomeNew.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An HTTP failure such as 500 is only logged; the user sees the dialog
                            // close with no message.
                            Log.e("PROFESSIONS", "Error :" + response.code());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfessionsModel> call, @NonNull Throwable t) {
                        // A network or parsing failure closes the dialog and leaves the spinner as
                        // it was.
                        dialog.dismiss();
                        Toast.makeText(ProfessionHomeNew.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each selection starts a new request and nothing is cancelled, so the reply that arrives last
     * decides what the list shows.
     */
    private void loadProfessionals(String profession) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getProfessionDetails(appSessionManager.getUserDetails().get("userid"), profession)
                .enqueue(new Callback<ProfessionDetailsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfessionDetailsModel> call, @NonNull Response<ProfessionDetailsModel> response) {
                        // Cleared before any check, so an error reply or HTTP failure leaves an
                        // empty list with the empty text shown, not the previous profession's
                        // people.
                        professionals.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0 && response.body().getReport() != null) {
                                professionals.addAll(response.body().getReport());
                            } else if (response.body().getErrorReport() != null) {
                                // Reached only for a non-zero error whose report is present;
                                // without a report the list is just cleared, with no message.
                                Toast.makeText(ProfessionHomeNew.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PROFESSIONALS", "Error :" + response.code());
                        }
                        // The whole list is redrawn because its contents were replaced, not edited
                        // item by item.
                        detailsAdapter.notifyDataSetChanged();
                        emptyText.setVisibility(professionals.isEmpty() ? View.VISIBLE : View.GONE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfessionDetailsModel> call, @NonNull Throwable t) {
                        // Unlike an error reply, which empties the list, a failure keeps the
                        // previous profession's entries on screen.
                        dialog.dismiss();
                        Toast.makeText(ProfessionHomeNew.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Calls the professional; without the call permission, asks for it and opens the dialer. */
    @Override
    public void makeCall(String mobile) {
        // ACTION_CALL places the call without further prompts, but only while CALL_PHONE is
        // granted at run time.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        } else {
            // Kept so the answer callback knows which number to use; a second request before the
            // answer replaces it.
            pendingNumber = mobile;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void makeSms(String mobile) {
        // smsto: opens a messaging app addressed to mobile and needs no permission.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other requests, or answers with no pending number, are skipped.
        if (requestCode == REQUEST_CALL_PHONE && pendingNumber != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is now granted, so this pass through makeCall takes the
                // ACTION_CALL branch and does not ask again.
                makeCall(pendingNumber);
            } else {
                // no permission: let the dialer place the call
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pendingNumber)));
            }
            // Cleared after either outcome, so a later answer cannot call the same number again.
            pendingNumber = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return true;
    }
}
