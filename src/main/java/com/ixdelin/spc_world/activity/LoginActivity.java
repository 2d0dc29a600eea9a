/*
 * Signs a user in against a server whose base URL comes from the session store, then runs a chain
 * of asynchronous Retrofit calls before leaving the screen. A login click posts the typed
 * credentials with the GPS pair and device ID. On success the session is saved and the Firebase
 * token is sent, then the geo point and range are fetched and stored. After that, successLogin
 * either opens phone verification or asks the maintenance endpoint which screen to open. Location,
 * device ID and the OTP values live in instance fields that earlier steps set and later steps
 * read, and a Firestore listener fills the company text.
 */
package com.ixdelin.spc_world.activity;

import static android.text.Html.FROM_HTML_MODE_COMPACT;
import static android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.LoginModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.LoginOtpModel;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.DeviceIDAssist;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;
import com.ornach.magicicon.IconButton;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Locale;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener itself so the login button can register this activity; onClick
 * filters by view id, and the multi-session button gets its own listener instead.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    // variables for UI elements
    @BindView(R.id.et_login_userName)
    EditText editTextUserName;
    @BindView(R.id.et_login_userPassword)
    EditText editTextUserPassword;
    @BindView(R.id.txt_login_forgotPass)
    TextView textViewGoForgotPass;
    @BindView(R.id.btn_login_loginUser)
    Button buttonLoginUser;
    @BindView(R.id.companyText)
    TextView aboutCompany;
    @BindView(R.id.btn_multi_session)
    IconButton btnMultiSession;


    /**
     * Holds the server base URL and the stored user details; the login callback writes the new
     * session through it, and later steps read the user id, name, password and category back from
     * it.
     */
    AppSessionManager appSessionManager;
    private String userMobile;
    /**
     * OTP flag from the login response, or from getOtpData; successLogin opens phone verification
     * only when it equals 1 and otherwise checks maintenance status.
     */
    private Integer otpReq;
    /**
     * Code from the login response, forwarded as a string extra to the verification screen.
     */
    private Integer otpCode;
    /**
     * Request code for the READ_PHONE_STATE result handled in onRequestPermissionsResult; the
     * location request uses the literal 101 instead.
     */
    private static final int PHONE_STATE_PERMISSION_CODE = 100;
    CheckInternetConnection internetConnection;
    /**
     * Stay 0.0 until getLocation gets a fix, so a login without location sends "0.0,0.0".
     */
    double lat = 0.0, lon = 0.0;
    /**
     * Sent with the login request; reset to empty when the phone-state permission is denied.
     */
    private String deviceId = "";
    DeviceIDAssist dvAssist;

    static final String TAG = "TTS";
    /**
     * Created only when the geo request returns an unsuccessful response; speak and onDestroy read
     * it.
     */
    TextToSpeech mTts;
    private String username = "";
    private String password = "";
    /**
     * Geo point and range from the geo response, or fixed defaults when the response leaves them
     * null or empty.
     */
    String uGeo, uRange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginspc);
        // Hides the status bar; the flag call runs only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = LoginActivity.this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // this is butterknife variable for bind UI element
        ButterKnife.bind(this);
        // Prefills both fields with credentials passed in the launching intent, if any were given.
        if (getIntent() != null) {
            username = getIntent().getStringExtra("username");
            password = getIntent().getStringExtra("password");
            editTextUserName.setText(username);
            editTextUserPassword.setText(password);
        }
        //init session variable
        appSessionManager = new AppSessionManager(this);

        buttonLoginUser.setOnClickListener(this);

        // Runs before the first login click so lat and lon can be set; if the permission is not
        // granted yet, it is requested and the result handler calls getLocation again.
        getLocation();

        // Must exist before companyBasicInfo runs, because that method checks connectivity through
        // it.
        internetConnection = new CheckInternetConnection();
        companyBasicInfo();
        // The device ID is read once here; a later phone-state permission grant refreshes it.
        dvAssist = new DeviceIDAssist();
        deviceId = dvAssist.getUniqueIMEIId(LoginActivity.this);

        btnMultiSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, MultiSessionNewPinActivity.class));
            }
        });

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Phone-state result: on a grant the permission is checked again before the device ID is
        // read, and any other outcome clears the ID so the login sends an empty value.
        if (requestCode == PHONE_STATE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toasty.success(LoginActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    deviceId = "";
                    return;
                } else {
                    deviceId = dvAssist.getUniqueIMEIId(LoginActivity.this);
                }
            } else {
                deviceId = "";
                Toasty.error(LoginActivity.this, "Perission Denied", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login_loginUser) {
            if (internetConnection.isInternetAvailable(this)) {
                // Not cancelable, so the user cannot tap again while the request is in flight; the
                // response and failure callbacks dismiss it.
                MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                // For example, lat 23.5 and lon 90.25 give "23.5,90.25".
                String gpsCoord = lat + "," + lon;

                // Read now so that the same domain is stored in the session the callback creates.
                String domainName = appSessionManager.getUserDetails().get("baseURL");
                String userName = editTextUserName.getText().toString().trim();
                String userPassword = editTextUserPassword.getText().toString();
                // Needs a non-blank user name and a password of at least five characters: "abcd"
                // is rejected and "abcde" passes. The name is trimmed, the password is not.
                if (!userName.isEmpty() && userPassword.length() > 4 ) {


                    ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                            .getLoginData(userName, userPassword, "", gpsCoord, deviceId)
                            .enqueue(new Callback<LoginModel>() {
                                @Override
                                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                    if (response.isSuccessful()) {
                                        // error 0 means the credentials were accepted; 1 means
                                        // they were rejected, with the reason in errorReport.
                                        int error = response.body().getError();
                                        if (error == 0) {
                                            // Saves the server's user fields together with the
                                            // typed credentials and the domain, so the later
                                            // requests in the chain can read them from the
                                            // session.
                                            appSessionManager.createLoginSession(
                                                    response.body().getId(),
                                                    userName, userPassword, "",
                                                    response.body().getCatagoryType(),
                                                    response.body().getName(),
                                                    response.body().getAddress(),
                                                    response.body().getInstituteName(),
                                                    domainName,
                                                    response.body().getImageUrl(),
                                                    response.body().getMobile());
                                            progressDialog.dismiss();
                                            // Kept in fields because successLogin reads them only
                                            // after the token and geo calls finish.
                                            userMobile = response.body().getMobile();
                                            otpReq = response.body().getOtp();
                                            otpCode = response.body().getOtpcode();
                                            // Next step of the chain; it does anything only when
                                            // the session manager reports a logged-in session.
                                            sendFBaseTokenToServer();
                                        } else if (error == 1) {
                                            progressDialog.dismiss();
                                            Toasty.error(LoginActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(Call<LoginModel> call, Throwable t) {
                                    progressDialog.dismiss();
                                    // Network or parsing failure; the details go only to the log.
                                    showDialog("Error", "Something went wrong!");
                                    Log.d("LOGIN", "onFailure: " + t.getMessage());
                                }
                            });

                } else {
                    // Validation failed: the checks run in the order domain, user name, empty
                    // password, and only the first match is reported.
                    progressDialog.dismiss();
                   if (domainName.isEmpty()) {
                        showDialog("", "Domain Name field is empty");
                        return;
                    } else if (userName.isEmpty()) {
                        editTextUserName.setError("Error!");
                        Toasty.error(LoginActivity.this, "User Name Field is Empty", Toast.LENGTH_SHORT, true).show();
                        return;
                    } else if (userPassword.isEmpty()) {
                        editTextUserPassword.setError("Error!");
                        Toasty.error(LoginActivity.this, "Password Field is Empty", Toast.LENGTH_SHORT, true).show();
                        return;

                    }
                }

            } else {
                Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the session's FCM token for the stored user id. Only a successful response moves on to
     * storeGeoDataToDevice; an error code or a failure shows a toast, and the user stays on this
     * screen.
     */
    private void sendFBaseTokenToServer() {
        if (appSessionManager.isLoggedIn()) {
            MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .sendFirebaseToken(appSessionManager.getUserDetails().get("userid"),
                            appSessionManager.getUserDetails().get("fcmToken"), "")
                    .enqueue(new Callback<JsonObject>() {
                                 @Override
                                 public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                     if (response.isSuccessful()) {
                                         progressDialog.dismiss();
                                         storeGeoDataToDevice();
                                         Log.e("SERVICE ", "Token send successfull");
                                     } else {
                                         Log.e("FCM_SERVICE", response.code() + ". token send fail");
                                            Toasty.error(LoginActivity.this, "Login Faield!", Toast.LENGTH_SHORT).show();
                                         progressDialog.dismiss();
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<JsonObject> call, Throwable t) {
                                     progressDialog.dismiss();
                                     Toasty.error(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                                 }
                             }
                    );
        }
    }

    /**
     * Fetches the OTP flag for the stored user name and phone number, saves it to otpReq and then
     * sends the Firebase token, which continues the same chain as a normal login.
     */
    private void getOtpData() {
        if (appSessionManager.isLoggedIn()) {
            MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getOtpData(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("userPhoneNumber"))
                    .enqueue(new Callback<LoginOtpModel>() {
                                 @Override
                                 public void onResponse(Call<LoginOtpModel> call, Response<LoginOtpModel> response) {
                                     if (response.isSuccessful()) {
                                         otpReq = response.body().getOtp();
                                         sendFBaseTokenToServer();
                                     } else {
                                         response.code();
                                            Toasty.error(LoginActivity.this, "Login Faield!", Toast.LENGTH_SHORT).show();

                                     }
                                     // Dismissed after both response branches; the failure path
                                     // dismisses it separately.
                                     progressDialog.dismiss();
                                 }

                                 @Override
                                 public void onFailure(Call<LoginOtpModel> call, Throwable t) {
                                     progressDialog.dismiss();
                                        Toasty.error(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                                 }
                             }
                    );
        }
    }


    /**
     * Asks the server for the user's geo point and range using the stored name, password and
     * category, saves them to the geo store and then calls successLogin. A transport failure is
     * only logged, so no navigation happens.
     */
    void storeGeoDataToDevice() {

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getGeoLatLong(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            JsonElement geo = response.body().get("geo"), range = response.body().get("range");
                            // A missing key and a JSON null both become null, so the checks below
                            // treat them the same as an empty string.
                            String resultGeo = geo == null || geo.isJsonNull() ? null : geo.getAsString();
                            String resultRange = range == null || range.isJsonNull() ? null : range.getAsString();
                            // An empty or null geo falls back to a fixed default coordinate
                            // string, and an empty or null range falls back to "10".
                            if (resultGeo != null && !resultGeo.equals(""))
                                uGeo = resultGeo;
                            else
                                uGeo = "21.748167, 89.1149493";

                            if (resultRange != null && !resultRange.equals(""))
                                uRange = resultRange;
                            else
                                uRange = "10";

                            // Updates the geo record when a non-empty GeoLatlon is already stored,
                            // and creates it otherwise.
                            String geoExists = appSessionManager.getGeoDetails().get("GeoLatlon");
                            if (geoExists != null && !geoExists.isEmpty())
                                appSessionManager.updateGeoData(uGeo, uRange);//set geo data;
                            else
                                appSessionManager.storeGeoData(uGeo, uRange);//store geo data;

                            successLogin();
                        } else {
                            // An unsuccessful geo response still logs in: the TTS engine starts
                            // asynchronously and speaks a warning from onInit, while successLogin
                            // runs right away without waiting for it.
                            mTts = new TextToSpeech(LoginActivity.this, new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int status) {
                                    if (status == TextToSpeech.SUCCESS) {
                                        // Bengali (Bangladesh) locale; LANG_MISSING_DATA or
                                        // LANG_NOT_SUPPORTED means the engine cannot speak it.
                                        int result = mTts.setLanguage(new Locale("bn", "BD"));

                                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                            // Language data is missing or the language is not supported.
                                            Toasty.error(LoginActivity.this, "This language is not supported", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Log.v(TAG, "onInit succeeded");
                                            speak("Something Wrong!");
                                        }
                                    } else {
                                        // Initialization failed.
                                        Toasty.error(LoginActivity.this, "Initialization failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            successLogin();
                            // Lets the hardware volume keys adjust the music stream, which is the
                            // stream speak plays on.
                            setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Both branches drop any queued speech and play on the music stream. Lollipop and later use
     * the Bundle overload at rate 0.7, and older versions use the HashMap overload at 0.5. mTts
     * must already be initialised.
     */
    void speak(final String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");
            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }


    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        super.onDestroy();
        // Set only on the unsuccessful geo path, so it can be null here; stopping and then
        // shutting down releases the engine.
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }


    /**
     * Cancelable, so the back key or a tap outside closes it.
     */
    void showDialog(String title, String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Last step of the chain: an otpReq of 1 sends the user to phone verification, and any other
     * value checks maintenance status and opens the matching screen.
     */
    private void successLogin() {

        String UNAME = "spcLogin";
        Log.d("device_id", deviceId);
        int otp=otpReq;
        if (otp == 1) {
            Intent intent = new Intent(LoginActivity.this, VerifyPhoneActivity.class);
            // The mobile number goes under the "email" key and otpCode is passed as text; for
            // example, 4821 becomes "4821".
            intent.putExtra("email", userMobile);
            intent.putExtra("UNAME", UNAME);
            intent.putExtra("otpCode", otpCode + "");

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Finishing before starting the next screen removes this one from the back stack.
            finish();
            startActivity(intent);

        } else {
            // check maintenance status before opening the dashboard
            getMaintananceStatus();
        }
    }

    /**
     * Takes a View so it can act as a click handler; it opens PhoneVarificationActivity on top of
     * this screen.
     */
    public void forgotPassword(View view) {
        startActivity(new Intent(LoginActivity.this, PhoneVarificationActivity.class));
    }

    /**
     * Listens to the Firestore document LoginAboutus/Aboutus and renders its "about" field as HTML
     * in aboutCompany each time the document changes; the listener is attached only if the network
     * is up when this method runs.
     */
    void companyBasicInfo() {
        if (internetConnection.isInternetAvailable(this)) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            final DocumentReference docRef = db.collection("LoginAboutus").document("Aboutus");
            docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.w("FAIL", "Listen failed.", e);
                        return;
                    }
                    // Android N and later take flags for compact mode with line breaks around list
                    // items; older versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        aboutCompany.setText(Html.fromHtml(snapshot.get("about").toString(), FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | FROM_HTML_MODE_COMPACT));
                    } else {
                        aboutCompany.setText(Html.fromHtml(snapshot.get("about").toString()));
                    }

                }
            });
        }

    }

    /**
     * Asks for fine location when it is missing, then reads a fix right away. The permission
     * dialog is asynchronous, so the first read can fail, and the result handler calls this method
     * again on a grant.
     */
    private void getLocation() {
        try {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        GpsTrackerAssist gpsTracker = new GpsTrackerAssist(this);
        // Without a usable location, the settings alert is shown and lat and lon keep their
        // previous values.
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            lat = latitude;
            lon = longitude;
        } else {
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Asks the server, using the stored user id and password, whether it is in maintenance or the
     * user is blocked, then replaces the task with the matching screen.
     */
    public void getMaintananceStatus() {
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getMaintenanceStatus(appSessionManager.getUserDetails().get("userid"),
                        appSessionManager.getUserDetails().get("UserPass"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            int error = response.body().get("error").getAsInt();
                            if (error == 0) {
                                String status = response.body().get("server_status").getAsString();
                                String user_block = response.body().get("user_block").getAsString();
                                // Maintenance is checked before blocking, so when both flags are
                                // "1" the maintenance screen is shown.
                                if (status.equals("1")) {
                                    Intent intent = new Intent(LoginActivity.this, UnderDevelopmentActivity.class);
                                    // NEW_TASK with CLEAR_TASK empties the back stack, so the back
                                    // key cannot return to the login screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    LoginActivity.this.finish();
                                    LoginActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    LoginActivity.this.startActivity(intent);
                                } else if (user_block.equals("1")) {
                                    Intent intent = new Intent(LoginActivity.this, BlockAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    LoginActivity.this.finish();
                                    LoginActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    LoginActivity.this.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    LoginActivity.this.finish();
                                    LoginActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    LoginActivity.this.startActivity(intent);
                                }
                            } else {
                                // A non-zero error shows the server's error_report and keeps the
                                // user on this screen.
                                Toasty.error(LoginActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log.e("Maintenance_LOG", response.code() + "! Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
                    }
                });
    }
}
