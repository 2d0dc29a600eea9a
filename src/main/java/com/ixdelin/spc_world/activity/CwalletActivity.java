/*
 * Screen for sending C Wallet funds to another user. On creation it reads the device location and
 * loads the user's transfer settings from the server: OTP mode, balance, permission, minimum and
 * charge. The receiver comes back from SearchUserActivity through onActivityResult. Submit checks
 * the password against the session and the amount against the minimum. It then either posts the
 * transfer directly or first requests an OTP and shows a 60-second confirm popup that posts it on
 * a matching code. The fields carry state between these asynchronous callbacks, so submit only
 * works once loadInitialInfo has set the OTP mode to 0 or 1.
 */
package com.ixdelin.spc_world.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.OTPMainModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CwalletActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    EditText editTextAmount, editTextComments, passwordET;
    TextView textViewBalance, textViewSendTo;
    String receiverId;

    /**
     * Filled from the server's minimum only when permission is 1. Until then it is 0, so any
     * non-negative amount passes the check.
     */
    int transferMinimum = 0;
    int transferCharge = 0;
    /**
     * 2 means not yet loaded. The submit handler acts only on 0 (post at once) and 1 (OTP first),
     * so until the server answers with one of these, every submit shows an error toast.
     */
    private int isOTPEnable = 2;
    /**
     * Code returned by the OTP request, compared as decimal text with what the user types in the
     * popup.
     */
    private int tempOTP = 0;

    /**
     * Amount and comment captured at the last submit tap. The OTP popup posts these fields after
     * confirmation.
     */
    private String getAmount;
    private String getComments;
    LinearLayout linearLayoutSubmitSec;

    private Double wtdAmount;
    private CountDownTimer timer;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Coordinates read once in getLocation. They stay 0 when no fix is available and are sent as
     * "lat,lon" with each transfer.
     */
    double lat = 0;
    double lon = 0;
    int submitState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cwallet);
        // status bar color change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_training);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("C Wallet");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // user session manager
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // component init
        textViewBalance = findViewById(R.id.tv_FundTransferOption_Balance);
        linearLayoutSubmitSec = findViewById(R.id.lnr_FundTransferOption_SubmitSection);
        editTextAmount = findViewById(R.id.et_FundTransferOption_Amount);
        editTextComments = findViewById(R.id.et_FundTransferOption_Comments);
        passwordET = findViewById(R.id.et_FundTransferOption_pass);
        textViewSendTo = findViewById(R.id.tv_FundTransferOption_SendTo);

        // Location is read first so lat and lon are ready for submitAmount. loadInitialInfo then
        // fills in limits and OTP mode asynchronously, and submit shows an error until it has
        // answered.
        getLocation();
        loadInitialInfo();


        findViewById(R.id.tv_FundTransferOption_SendTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CwalletActivity.this, SearchUserActivity.class);
                // Request code 420 is matched in onActivityResult to pick up the chosen receiver's
                // id and name.
                startActivityForResult(intent, 420);
            }
        });

        findViewById(R.id.btn_FundTransferOption_Submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitState = 0;

                getAmount = editTextAmount.getText().toString().trim();
                getComments = editTextComments.getText().toString().trim();

                // The typed password, trimmed, must equal the session's UserPass. If it matches
                // but the amount is empty, nothing happens and no error is shown.
                if (!passwordET.getText().toString().trim().equals(appSessionManager.getUserDetails().get("UserPass"))) {
                    passwordET.setError("Wrong Password!");
                } else {

                    if (getAmount.length() > 0) {
                        // Needs an amount of at least transferMinimum and a picked receiver. For
                        // example, with a minimum of 100, "50" goes to the else branch and "100"
                        // passes.
                        if (Double.valueOf(getAmount) >= transferMinimum && receiverId != null && receiverId.length() > 0) {

                            // isOTPEnable comes from the server's otp value: 0 posts the transfer
                            // at once, and 1 first sends and confirms a code.
                            if (isOTPEnable == 0) {
                                submitAmount(getAmount, getComments);

                            } else if (isOTPEnable == 1) {
                                // Call OTP
                                transmitOTP(getAmount, getComments);

                            } else {
                                Toast.makeText(CwalletActivity.this, "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            editTextAmount.setError("Minimum transfer " + transferMinimum);
                            editTextAmount.requestFocus();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the search screen changes the receiver; a cancelled pick keeps the
        // previous one.
        if (requestCode == 420) {
            if (resultCode == RESULT_OK) {
                receiverId = data.getStringExtra("id");
                textViewSendTo.setText(data.getStringExtra("name"));
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog until the settings call ends. On a body with error 0
     * it stores the OTP mode and shows the balance. Permission 0 hides the submit section, while
     * permission 1 shows it and stores the minimum and the charge. Any other permission value
     * leaves visibility and limits unchanged.
     */
    private void loadInitialInfo() {

        if (checkInternetConnection.isInternetAvailable(CwalletActivity.this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The base URL is read from the session on each call, so the API service is obtained
            // for that address every time.
            String urlForHit = appSessionManager.getUserDetails().get("baseURL");
            Call<JsonObject> call = ApiUtils
                    .getApiService(urlForHit)
                    .getCwalletTransferInfo(
                            appSessionManager.getUserDetails().get("userid")
                    );

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // A non-zero error means the server refused, and its error_report text is
                        // shown as given.
                        if (response.body().get("error").getAsInt() == 0) {
                            isOTPEnable = response.body().get("otp").getAsInt();

                            textViewBalance.setText("Balance: " + response.body().get("balance").getAsString());
                            int permission = response.body().get("permission").getAsInt();
                            if (permission == 0) {
                                linearLayoutSubmitSec.setVisibility(View.GONE);
                            } else if (permission == 1) {
                                linearLayoutSubmitSec.setVisibility(View.VISIBLE);
                                transferMinimum = response.body().get("minimum").getAsInt();
                                transferCharge = response.body().get("charge").getAsInt();
                            }

                        } else {
                            Toast.makeText(CwalletActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                        }


                    } else {
                        Log.e("FUND_TRANSFER", "Error :" + response.code());
                        Toast.makeText(CwalletActivity.this, "Error!", Toast.LENGTH_SHORT).show();

                    }
                    // Dismissed after both branches, so the progress dialog also closes on an HTTP
                    // error status.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("FUND_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(CwalletActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            Toast.makeText(CwalletActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks for fine location when it is not granted, then reads the position right away. The
     * permission answer arrives later, so on a first launch the read happens before any grant.
     * When the helper reports no location, it shows its settings alert and lat and lon stay 0.
     */
    private void getLocation() {

        try {
            if (ContextCompat.checkSelfPermission(CwalletActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CwalletActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        GpsTrackerAssist gpsTrackerAssist = new GpsTrackerAssist(CwalletActivity.this);
        if (gpsTrackerAssist.canGetLocation()) {
            double latitude = gpsTrackerAssist.getLatitude();
            double longitude = gpsTrackerAssist.getLongitude();

            lat = latitude;
            lon = longitude;
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gpsTrackerAssist.showSettingsAlert();
        }

    }

    /**
     * Asks the server for an OTP for this user, passing "1" as the second argument. It keeps the
     * returned code in tempOTP and then opens the confirmation popup. When the body's error is not
     * 0, the only visible effect is the progress dialog closing.
     */
    private void transmitOTP(String tAmount, String tComments) {
        if (checkInternetConnection.isInternetAvailable(CwalletActivity.this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            String urlForHit = appSessionManager.getUserDetails().get("baseURL");
            Call<OTPMainModel> call = ApiUtils
                    .getApiService(urlForHit)
                    .getOTPCode(
                            appSessionManager.getUserDetails().get("userid"),
                            "1"
                    );

            call.enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // Kept so the popup can compare the typed code locally without another
                            // request.
                            tempOTP = response.body().getOTP();
                            Log.d("PPP", "OTP received //");

                            Toast.makeText(CwalletActivity.this, " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                            // Opened only after tempOTP is set from this reply.
                            popupOTPUI(tAmount, tComments);

                        }
                    } else {
                        Log.e("WON_TRANSFER_OTP", "Error :" + response.code());
                        Toast.makeText(CwalletActivity.this, "Error!", Toast.LENGTH_SHORT).show();

                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("WON_TRANSFER_OTP", "onFailure: " + t.getMessage());
                    Toast.makeText(CwalletActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            Toast.makeText(CwalletActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a non-cancelable dialog with a running countdown. A matching code stops the timer and
     * posts the transfer, while a timer that runs out closes the whole activity along with the
     * popup.
     */
    private void popupOTPUI(String tAmount, String tComments) {
        AlertDialog popupConfirmation = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View popupInputDialogView = inflater.inflate(R.layout.popup_otp_confirm_layout, null);

        TextView textViewTimer = popupInputDialogView.findViewById(R.id.tv_popup_otp_timer);
        EditText editTextCode = popupInputDialogView.findViewById(R.id.et_popup_otp_code);
        TextView confirmButton = popupInputDialogView.findViewById(R.id.txt_popup_OTP_Confirm);


        // Runs 60000 ms with 1000 ms ticks, and the label shows whole seconds by integer division;
        // for example, 42300 ms left shows "42 Sec".
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                textViewTimer.setText(millisUntilFinished / 1000 + " Sec");
            }

            public void onFinish() {
                // time is up: close the screen and the popup
                finish();
                popupConfirmation.dismiss();
            }
        }.start();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed input must equal tempOTP's decimal text exactly. A wrong code leaves
                // both the popup and the timer running.
                if (editTextCode.getText().toString().trim().equals(String.valueOf(tempOTP))) {
                    popupConfirmation.dismiss();
                    // Cancelled here so onFinish cannot close the activity after a successful
                    // confirm.
                    timer.cancel();
                    // Posts the amount and comment saved at the submit tap.
                    submitAmount(getAmount, getComments);
                } else {
                    editTextCode.setError("OTP not matched!");
                }

            }
        });
        // Non-cancelable, so the only ways out are a matching code, the timer ending, or the
        // activity going away.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(popupInputDialogView);
        popupConfirmation.show();
    }

    /**
     * Posts the transfer with the session's user name and password, the chosen receiver, the
     * amount, the charge loaded earlier and the "lat,lon" location. On error 0 it clears the
     * amount, receiver and comment fields and resets receiverId to null, so the next transfer
     * needs a new receiver pick. The password field and balance label stay as they are.
     */
    private void submitAmount(String amount, String comments) {
        if (checkInternetConnection.isInternetAvailable(CwalletActivity.this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // For example, lat 23.8 and lon 90.4 give "23.8,90.4"; with no fix the text is
            // "0.0,0.0".
            String location = lat + "," + lon;
            String urlForHit = appSessionManager.getUserDetails().get("baseURL");
            Call<JsonObject> call = ApiUtils
                    .getApiService(urlForHit)
                    .submitCwalletTransfer(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            receiverId,
                            "" + amount,
                            "" + transferCharge,
                            ""+location
                    );

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // Both branches show the server's error_report, and only error 0 clears
                        // the form.
                        if (response.body().get("error").getAsInt() == 0) {
                            Toast.makeText(CwalletActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            editTextAmount.setText("");
                            textViewSendTo.setText("");
                            receiverId = null;
                            editTextComments.setText("");

                        } else {
                            Toast.makeText(CwalletActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                        }


                    } else {
                        Log.e("SUBMIT_FUND", "Error :" + response.code());
                        Toast.makeText(CwalletActivity.this, "Error!", Toast.LENGTH_SHORT).show();

                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("SUBMIT_FUND", "onFailure: " + t.getMessage());
                    Toast.makeText(CwalletActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            Toast.makeText(CwalletActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running OTP countdown so its onFinish does not call finish or dismiss after the
        // screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
