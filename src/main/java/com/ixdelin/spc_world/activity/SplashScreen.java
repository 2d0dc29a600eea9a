/*
 * Makes sure a company base URL is in the session before anything else runs, then forwards to the
 * next screen and closes itself. start decides: a stored URL goes straight to openNextScreen,
 * otherwise loadBaseUrl asks the central server, stores the returned URL and then forwards. Every
 * failure path ends in showProblem, which reveals the retry button, and that button simply calls
 * start again, so a retry repeats the whole decision. showLoading and showProblem are the only
 * methods that switch the progress bar, status text and button between the two states.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Page_Activity;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Asks the central server for the company's base URL once and stores it in the session;
 * then opens the dashboard for a logged-in member, else the public landing page. A refused company
 * code or an unreachable server is shown here with a retry button.
 */
public class SplashScreen extends AppCompatActivity {

    private static final String TAG = "SPLASH";

    private AppSessionManager appSessionManager;
    private CheckInternetConnection internetConnection;
    private ProgressBar progressBar;
    private TextView statusText;
    private Button retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(this);
        internetConnection = new CheckInternetConnection();

        progressBar = findViewById(R.id.splash_progress);
        statusText = findViewById(R.id.splash_status);
        retryButton = findViewById(R.id.btn_splash_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        start();
    }

    /**
     * Once a URL is stored, later launches never contact the central server again; an empty or
     * missing value counts as none.
     */
    private void start() {
        String baseURL = appSessionManager.getUserDetails().get("baseURL");
        if (!TextUtils.isEmpty(baseURL)) {
            openNextScreen();
        } else {
            loadBaseUrl();
        }
    }

    // POST api/base.php with the company code; the reply carries the company's own server address
    private void loadBaseUrl() {
        // Checked before showLoading, so an offline start goes straight to the problem state
        // without sending a request.
        if (!internetConnection.isInternetAvailable(this)) {
            showProblem("No internet connection. Please connect and try again.");
            return;
        }
        showLoading();
        // The reply is read as a raw JsonObject, so each key is checked by hand below.
        ApiUtils.getApiService(ApiUtils.CENTRAL_URL)
                .setBaseUrl(ApiUtils.COMPANY_CODE)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // A non-2xx status or an empty body shows the HTTP code to the user, for
                        // example "(500)".
                        if (!response.isSuccessful() || response.body() == null) {
                            Log.e(TAG, "base url: HTTP " + response.code());
                            showProblem("The server could not be reached (" + response.code() + "). Please try again.");
                            return;
                        }
                        JsonObject body = response.body();
                        // A reply without an "error" key is treated like a refusal, not a success.
                        if (body.has("error") && body.get("error").getAsInt() == 0) {
                            String url = getString(body, "base_url");
                            if (TextUtils.isEmpty(url)) {
                                showProblem("The server sent no address for this company.");
                                return;
                            }
                            // requests are relative to it, so it must end with "/"
                            if (!url.endsWith("/")) {
                                // For example, a base_url of "host/app" is stored as "host/app/",
                                // while "host/app/" is kept unchanged.
                                url = url + "/";
                            }
                            // Stored before moving on, so the next screen and later launches find
                            // it in the session.
                            appSessionManager.storeBaseUrl(url);
                            openNextScreen();
                        } else {
                            String report = getString(body, "error_report");
                            // A refusal with no error_report, or a null one, falls back to the
                            // fixed message.
                            showProblem(TextUtils.isEmpty(report) ? "This company code was refused." : report);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        Log.e(TAG, "base url: " + t.getMessage());
                        showProblem("The server could not be reached. Please check your connection and try again.");
                    }
                });
    }

    /**
     * Returns null both for a missing key and for a JSON null; TextUtils.isEmpty then treats
     * either like an empty string.
     */
    private static String getString(JsonObject body, String key) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText(R.string.pleaseWait);
        retryButton.setVisibility(View.GONE);
    }

    private void showProblem(String message) {
        progressBar.setVisibility(View.GONE);
        statusText.setText(message);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Calling finish after starting the next screen keeps the splash out of the back stack, so
     * Back from the dashboard or landing page does not return here.
     */
    private void openNextScreen() {
        Intent intent;
        if (appSessionManager.isLoggedIn()) {
            intent = new Intent(SplashScreen.this, DashboardActivity.class);
        } else {
            intent = new Intent(SplashScreen.this, Landing_Page_Activity.class);
        }
        // the landing page's Home icon opens this screen on top of it: go back to that one
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Must follow startActivity to replace the default transition with a fade.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        finish();
    }
}
