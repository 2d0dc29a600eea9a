/*
 * Shows a two-column grid of internet packages for the operator passed in the launching intent.
 * onCreate styles the status bar and toolbar, reads the "operatorId" extra and prepares the list,
 * then calls loadInternetPakage. That method shows a blocking progress dialog and sends an
 * asynchronous request using the base URL and user id from the session. When the reply's error
 * code is 0, the returned report list is shown through a new InternetBalanceAdapter. Otherwise it
 * toasts the server's error text, logs the HTTP code, or toasts a generic message on failure.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.InternetBalanceAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.InternetPakageListModel;
import com.ixdelin.spc_world.model.InternetPakageModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePakageDetailsActivity extends AppCompatActivity {

    /**
     * Sent unchanged as the operator argument of the package request. getStringExtra gives null
     * when the extra is absent.
     */
    private String operator;
    RecyclerView recyclerVieww;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Starts as an empty list in onCreate. The whole list is replaced by the server's report list
     * on success. The recycler has no adapter until that happens.
     */
    List<InternetPakageListModel> internetPakageList;
    InternetBalanceAdapter balanceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage_details);

        // setStatusBarColor exists only from API 21. The system-bar flag is needed for the window
        // to paint that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        }
        Toolbar toolbar = findViewById(R.id.packageToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Choose your package");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        Intent intent = getIntent();
        operator = intent.getStringExtra("operatorId");

        recyclerVieww = findViewById(R.id.recycler_view_list);
        recyclerVieww.setHasFixedSize(true);
        // Lays out items two per row. The adapter is attached later from the network callback, not
        // here.
        recyclerVieww.setLayoutManager(new GridLayoutManager(this, 2));

        internetPakageList = new ArrayList<>();

        loadInternetPakage();
    }

    private void loadInternetPakage() {
        // Not cancelable, so the user cannot dismiss it. Every callback path, success, server
        // error, HTTP error and failure, closes it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Both values come from the session's user-details map under the keys "baseURL" and
        // "userid". The base URL picks which server ApiUtils targets.
        String baseUrl = this.appSessionManager.getUserDetails().get("baseURL");
        String userId = this.appSessionManager.getUserDetails().get("userid");
        Call<InternetPakageModel> call = ApiUtils.getApiService(baseUrl).getInternetPakage(userId, operator);
        call.enqueue(new Callback<InternetPakageModel>() {
            @Override
            public void onResponse(@NonNull Call<InternetPakageModel> call, @NonNull Response<InternetPakageModel> response) {
                if (response.isSuccessful()) {
                    // An HTTP success can still carry an application error. Only an error value of
                    // 0 means the report list is usable.
                    if (response.body().getError() == 0) {
                        internetPakageList = response.body().getReport();
                        // A fresh adapter is built on each successful load rather than updating an
                        // existing one.
                        balanceAdapter = new InternetBalanceAdapter(MobilePakageDetailsActivity.this, internetPakageList);
                        recyclerVieww.setAdapter(balanceAdapter);
                    }
                    else {
                        Toast.makeText(MobilePakageDetailsActivity.this,
                                "" + response.body().getErrorReport(),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx responses are only logged with their status code. The user sees the
                    // dialog close with no message.
                    Log.e("rees_SERVICE", "" + response.code());
                }
                // Placed after both branches so the dialog closes for every HTTP response, whether
                // it succeeded or not.
                dialog.dismiss();
            }
            @Override
            public void onFailure(@NonNull Call<InternetPakageModel> call, @NonNull Throwable t) {
                dialog.dismiss();
                Toast.makeText(MobilePakageDetailsActivity.this,
                        "Something went wrong!",
                        Toast.LENGTH_SHORT).show();
                Log.e("res_SERVICE ", "" + t.getMessage());
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Maps toolbar up-navigation to back, so it returns to whatever screen launched this one.
        // It returns true to report the event as handled.
        onBackPressed();
        return true;
    }
}
