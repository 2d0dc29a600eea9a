/*
 * Walks a member through resetting a forgotten password with three server calls on one screen.
 * Three layouts stand for the steps, and showStep keeps exactly one of them visible. Each button
 * runs its step's method, which validates the input, checks connectivity through online, shows a
 * blocking dialog via showProgress and sends a request to the server at the session's base URL. A
 * successful answer moves to the next layout. Step one stores the account name in user for steps
 * two and three, and the last step also sends the location gathered once in onCreate.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ForgetPasswordModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password, in three steps on one screen: the user name (the server sends a code to the
 * member's mobile), the code, then the new password twice. Done, it returns to the login screen.
 */
public class PhoneVarificationActivity extends AppCompatActivity {

    /**
     * The session is only read here, for the server base URL; this screen stores nothing in it.
     */
    private AppSessionManager appSessionManager;
    private CheckInternetConnection internetConnection;

    /**
     * Step containers; showStep makes one of them VISIBLE and the other two GONE.
     */
    private LinearLayout stepUser, stepCode, stepPassword;
    private EditText userEt, codeEt, newPasswordEt, againPasswordEt;
    private TextView codeNotice;

    // the account the server answered for, used by the later steps
    private String user = "";
    /**
     * "latitude,longitude" sent with the new password; it stays at the zero pair when no location
     * can be read.
     */
    private String geo = "0.0,0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_varification);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_forgot_password);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Forgot Password");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        internetConnection = new CheckInternetConnection();

        stepUser = findViewById(R.id.forgot_step_user);
        stepCode = findViewById(R.id.forgot_step_code);
        stepPassword = findViewById(R.id.forgot_step_password);
        userEt = findViewById(R.id.et_forgot_user);
        codeEt = findViewById(R.id.et_forgot_code);
        newPasswordEt = findViewById(R.id.et_new_password);
        againPasswordEt = findViewById(R.id.et_new_password_again);
        codeNotice = findViewById(R.id.forgot_code_notice);

        Button sendCodeBtn = findViewById(R.id.btn_send_code);
        Button submitCodeBtn = findViewById(R.id.btn_submit_code);
        Button changePasswordBtn = findViewById(R.id.btn_change_password);

        sendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        submitCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCode();
            }
        });
        changePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        // The flow always starts on the user-name step, because onCreate runs this each time the
        // activity is created.
        showStep(stepUser);
        // The location is taken once here, so geo holds that reading for the later password
        // request.
        getLocation();
    }

    private void showStep(LinearLayout step) {
        // Compares by reference, so passing one of the three fields shows that step and hides the
        // other two.
        stepUser.setVisibility(step == stepUser ? View.VISIBLE : View.GONE);
        stepCode.setVisibility(step == stepCode ? View.VISIBLE : View.GONE);
        stepPassword.setVisibility(step == stepPassword ? View.VISIBLE : View.GONE);
    }

    private String baseUrl() {
        // Read from the session on each request rather than cached.
        return appSessionManager.getUserDetails().get("baseURL");
    }

    private boolean online() {
        // When offline, an error toast is shown and the caller stops before any dialog or request.
        if (internetConnection.isInternetAvailable(this)) {
            return true;
        }
        Toasty.error(this, "Internet connection problem!", Toast.LENGTH_SHORT).show();
        return false;
    }

    private MaterialDialog showProgress() {
        // Non-cancelable, so the user cannot act until a callback dismisses it; every callback
        // does that first.
        return new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    // step 1: the server sends a code to the member's mobile
    private void sendCode() {
        // Trimmed so that a name of only spaces fails the empty check and stray spaces never reach
        // the server.
        final String userName = userEt.getText().toString().trim();
        if (userName.isEmpty()) {
            userEt.setError("Enter your user name");
            return;
        }
        if (!online()) {
            return;
        }
        final MaterialDialog progressDialog = showProgress();
        ApiUtils.getApiService(baseUrl())
                .sendVerifyCode(userName)
                .enqueue(new Callback<ForgetPasswordModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ForgetPasswordModel> call, @NonNull Response<ForgetPasswordModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            ForgetPasswordModel model = response.body();
                            if (model.getError() == 0) {
                                // Prefers the account name the server returned; if that is empty,
                                // the typed name is used instead.
                                user = TextUtils.isEmpty(model.getUser()) ? userName : model.getUser();
                                codeNotice.setText("A verification code has been sent to "
                                        + (TextUtils.isEmpty(model.getMobile()) ? "your mobile" : model.getMobile()) + ".");
                                showStep(stepCode);
                            } else {
                                // The user stays on step one and can send again.
                                Toasty.error(PhoneVarificationActivity.this, "" + model.getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("FORGOT_PASS", response.code() + "! Error");
                            Toasty.error(PhoneVarificationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ForgetPasswordModel> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Toasty.error(PhoneVarificationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // step 2: the code the member received
    private void submitCode() {
        // A blank code is rejected locally, without a request.
        String code = codeEt.getText().toString().trim();
        if (code.isEmpty()) {
            codeEt.setError("Enter the code");
            return;
        }
        if (!online()) {
            return;
        }
        final MaterialDialog progressDialog = showProgress();
        ApiUtils.getApiService(baseUrl())
                .submitVerifyCode(user, code)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // The JSON body's "error" field must be 0 to move on; otherwise the
                            // user stays on step two to retry.
                            if (response.body().get("error").getAsInt() == 0) {
                                showStep(stepPassword);
                            } else {
                                // report supplies the server's text, or the generic message when
                                // there is none.
                                codeEt.setError("Wrong code");
                                Toasty.error(PhoneVarificationActivity.this, report(response.body()), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("FORGOT_PASS", response.code() + "! Error");
                            Toasty.error(PhoneVarificationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Toasty.error(PhoneVarificationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // step 3: the new password, twice
    private void changePassword() {
        // Passwords are not trimmed, so surrounding spaces count toward the length and the match.
        String newPassword = newPasswordEt.getText().toString();
        String again = againPasswordEt.getText().toString();
        // the login screen accepts passwords longer than 4 characters
        if (newPassword.length() <= 4) {
            // For example, "abcd" (4 characters) is rejected and "abcde" (5) passes.
            newPasswordEt.setError("At least 5 characters");
            return;
        }
        // The comparison is exact, letter case included.
        if (!newPassword.equals(again)) {
            againPasswordEt.setError("The passwords do not match");
            return;
        }
        if (!online()) {
            return;
        }
        final MaterialDialog progressDialog = showProgress();
        // Sends the account from step one, the new password, the stored location and the repeated
        // password.
        ApiUtils.getApiService(baseUrl())
                .submitForgetPassword(user, newPassword, geo, again)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().get("error").getAsInt() == 0) {
                                Toasty.success(PhoneVarificationActivity.this, "Your password has been changed. Please log in.", Toast.LENGTH_LONG).show();
                                // back to the login screen that opened this one
                                finish();
                            } else {
                                // On a non-zero error the screen stays on step three so the user
                                // can retry.
                                Toasty.error(PhoneVarificationActivity.this, report(response.body()), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("FORGOT_PASS", response.code() + "! Error");
                            Toasty.error(PhoneVarificationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Toasty.error(PhoneVarificationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static String report(JsonObject body) {
        // Returns the server's "error_report" text; a missing key or a JSON null gives the generic
        // message.
        JsonElement element = body.get("error_report");
        return element == null || element.isJsonNull() ? "Something went wrong!" : element.getAsString();
    }

    private void getLocation() {
        GpsTrackerAssist gpsTracker = new GpsTrackerAssist(this);
        // When no location is available, geo keeps its zero default.
        if (gpsTracker.canGetLocation()) {
            geo = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, leaving the flow at whatever step it has reached.
        onBackPressed();
        return true;
    }
}
