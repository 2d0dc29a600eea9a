/*
 * Checks the one-time code the member types against the code handed in by the starting intent, or
 * against the newer code a resend fetched, and opens the dashboard on a match. onCreate reads the
 * extras, falls back to the stored phone number, and wires the two buttons. verifyCode only
 * compares strings on the device, while resendCode calls getOtpData and replaces the otpCode field
 * with the code in the reply. The toolbar arrow and the system back both run through
 * onBackPressed, which clears the session before the screen closes.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.LoginOtpModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second login step for members that need a one-time code. LoginActivity has already stored the
 * session and passes the mobile number the code went to ("email") and the code ("otpCode"). The
 * right code opens the dashboard; the resend button asks the server for a new code. Leaving
 * without the code logs the member out again.
 */
public class VerifyPhoneActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife in onCreate; a click runs resendCode.
     */
    @BindView(R.id.btn_FBSMSVerify)
    Button buttonReCallFB;
    @BindView(R.id.emailNotice)
    TextView emailNotice;
    @BindView(R.id.verifyCodeEt)
    EditText verifyCodeEt;

    /**
     * Supplies baseURL, UserName and userPhoneNumber, and is the session that logoutUser clears
     * when the member backs out.
     */
    private AppSessionManager appSessionManager;
    private CheckInternetConnection internetConnection;
    /**
     * Number the code was sent to, taken from the "email" extra or else from the stored
     * userPhoneNumber. It may still be null, and then the notice says "your mobile". resendCode
     * also sends it as the target number.
     */
    private String userMobile;
    /**
     * Expected code. It starts as the intent extra and is replaced by each successful resend, so
     * only the latest code matches; while it is null no entry can match.
     */
    private String otpCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        // Binding has to run before the @BindView fields are used, such as emailNotice and
        // buttonReCallFB further down.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_verify_phone);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Verify Phone");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        internetConnection = new CheckInternetConnection();

        userMobile = getIntent().getStringExtra("email");
        otpCode = getIntent().getStringExtra("otpCode");
        // A missing or empty extra falls back to the number saved at login.
        if (TextUtils.isEmpty(userMobile)) {
            userMobile = appSessionManager.getUserDetails().get("userPhoneNumber");
        }
        emailNotice.setText("A verification code has been sent to " + (userMobile == null ? "your mobile" : userMobile) + ".");

        Button verifyButton = findViewById(R.id.btn_verify_code);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        });

        buttonReCallFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode();
            }
        });
    }

    /**
     * Compares the typed code with otpCode on the device, without a server call; an empty entry
     * stops at a field error.
     */
    private void verifyCode() {
        String typed = verifyCodeEt.getText().toString().trim();
        if (typed.isEmpty()) {
            verifyCodeEt.setError("Enter the code");
            return;
        }
        // Both sides are trimmed, so a typed " 1234 " matches a stored "1234".
        if (otpCode != null && typed.equals(otpCode.trim())) {
            Intent intent = new Intent(VerifyPhoneActivity.this, DashboardActivity.class);
            // Clearing the task removes this screen and those beneath it, so back from the
            // dashboard cannot return to code entry.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            finish();
        } else {
            verifyCodeEt.setError("Wrong code");
            Toasty.error(VerifyPhoneActivity.this, "The code is not correct. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    // asks the server to send a fresh code; the reply carries it
    private void resendCode() {
        // With no connection the method stops before the progress dialog is shown, so nothing is
        // left to dismiss.
        if (!internetConnection.isInternetAvailable(this)) {
            Toasty.error(this, "Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The stored user name and the same number shown in the notice tell the server whom the
        // new code is for.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getOtpData(appSessionManager.getUserDetails().get("UserName"), userMobile)
                .enqueue(new Callback<LoginOtpModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginOtpModel> call, @NonNull Response<LoginOtpModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Success needs error 0 and a non-null code. String.valueOf turns the
                            // code into text so that verifyCode's string comparison works, and the
                            // input is cleared so the old entry is not resubmitted.
                            if (response.body().getError() == 0 && response.body().getOtpcode() != null) {
                                otpCode = String.valueOf(response.body().getOtpcode());
                                verifyCodeEt.setText("");
                                Toasty.success(VerifyPhoneActivity.this, "A new code has been sent.", Toast.LENGTH_SHORT).show();
                            } else {
                                Toasty.error(VerifyPhoneActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("OTP_RESEND", response.code() + "! Error");
                            Toasty.error(VerifyPhoneActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginOtpModel> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Toasty.error(VerifyPhoneActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The up arrow goes through onBackPressed, so it logs out too.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // the login is only complete with the code: leaving here ends the session
    @Override
    public void onBackPressed() {
        // Logout runs before the superclass call closes the activity.
        appSessionManager.logoutUser();
        super.onBackPressed();
    }
}
