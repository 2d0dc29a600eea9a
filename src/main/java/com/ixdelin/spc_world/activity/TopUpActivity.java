/*
 * Drives a mobile top-up. onCreate reads the "country" and "countryCode" extras, shows the
 * matching currency sign and dial code, and loadTopupInfo fetches the user's wallet, limit,
 * minimum, maximum and permission into fields. Typing or picking a number sets operator from its
 * first three digits, and prePaid, postPaid and skitto set type. topUpSubmit checks the inputs
 * against those fields, getTopupRate asks the server for a rate and commission, and popupForTopup
 * shows the computed deduction; its confirm button calls submitTopup, which posts the request only
 * when permission is 0.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.TopupRateModel;
import com.ixdelin.spc_world.model.TopupUserInfo;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpActivity extends AppCompatActivity {

    private EditText mobileNumber;
    private EditText amountEt;
    private EditText passwordEt;
    private TextView mobileOperator;
    private TextView topupPrepaid;
    private TextView topupPostpaid;
    private TextView topupSkitto;
    private String country;
    private String countryCode;
    private TextView totalLimit;
    private TextView totalBalance;
    private TextView currencySign;
    private TextView phoneCode;
    /**
     * Both limits stay 0 until loadTopupInfo succeeds, so before then topUpSubmit rejects any
     * positive amount with "Max amount 0".
     */
    private int maxAmount;
    private int minAmount;
    /**
     * Copied from the server response; submitTopup sends the request only when it is 0 and
     * otherwise shows a refusal toast.
     */
    private int permission;
    /**
     * 0 means no kind has been chosen, and topUpSubmit stops there; prePaid, postPaid and skitto
     * set 1, 2 and 3, which submitTopup sends as text.
     */
    private int type = 0;
    private int amount = 0;
    /**
     * Code sent with both the rate and submit calls; it stays null until a number prefix matches
     * in setOperatorName, and becomes "" once the number is cut to two characters or fewer.
     */
    private String operator;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Request code of the contact picker that getMobileNumber opens.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Digits of the phone number of the most recently picked contact.
     */
    private String cNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        // setCurrencySign calls equals on this value, so the starting intent must carry a
        // "countryCode" extra.
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_TopUp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(country);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mobileNumber = findViewById(R.id.mobile_numberEt);
        mobileOperator = findViewById(R.id.mobile_operator);
        totalLimit = findViewById(R.id.totalLimit);
        totalBalance = findViewById(R.id.totalBalance);
        amountEt = findViewById(R.id.topup_amountEt);
        passwordEt = findViewById(R.id.topup_pin);
        topupPrepaid = findViewById(R.id.topupPrepaid);
        topupPostpaid = findViewById(R.id.topupPostpaid);
        topupSkitto = findViewById(R.id.topupSkitto);
        currencySign = findViewById(R.id.currencySign);
        phoneCode = findViewById(R.id.phoneCode);

        // Must come after the findViewById calls, since it writes to currencySign and phoneCode.
        setCurrencySign(countryCode);
        // Starts the asynchronous limits request at once; maxAmount, minAmount and permission are
        // filled only when the response arrives.
        loadTopupInfo();

        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText in onActivityResult, so a picked
                // contact also updates the operator.
                String str = editable.toString();
                // A prefix needs three or more characters; shorter text clears both the label and
                // the operator code.
                if (str.length() > 2) {
                    setOperatorName(str);
                } else {
                    mobileOperator.setText("");
                    operator = "";
                }
            }
        });
    }

    /**
     * Maps eight two-letter country codes to a currency sign and dial prefix; any other code
     * leaves both views as the layout set them.
     */
    private void setCurrencySign(String countryCode) {

        if (countryCode.equals("MY")) {
            currencySign.setText("RM");
            phoneCode.setText("+60");
        } else if (countryCode.equals("BD")) {
            currencySign.setText("৳");
            phoneCode.setText("+88");
        } else if (countryCode.equals("PK")) {
            currencySign.setText("Rs");
            phoneCode.setText("+92");
        } else if (countryCode.equals("IN")) {
            currencySign.setText("Rs");
            phoneCode.setText("+91");
        } else if (countryCode.equals("ID")) {
            currencySign.setText("Rp");
            phoneCode.setText("+62");
        } else if (countryCode.equals("PH")) {
            currencySign.setText("₱");
            phoneCode.setText("+63");
        } else if (countryCode.equals("NP")) {
            currencySign.setText("रू");
            phoneCode.setText("+977");
        } else if (countryCode.equals("MM")) {
            currencySign.setText("K");
            phoneCode.setText("+95");
        }
    }

    /**
     * Compares the first three characters with a fixed set of prefixes and sets the label and
     * operator code; a prefix with no match leaves the previous label and code in place.
     */
    private void setOperatorName(String number) {
        // Keeps the first three characters, so "01712" is compared as "017".
        if (number.length() > 3) {
            number = number.substring(0, Math.min(number.length(), 3));
        }

        if (number.equals("015")) {
            mobileOperator.setText("TeleTalk");
            operator = "5";
        } else if (number.equals("017") || number.equals("013")) {
            mobileOperator.setText("Grameenphone");
            operator = "1";
        } else if (number.equals("019") || number.equals("014")) {
            mobileOperator.setText("Banglalink");
            operator = "3";
        } else if (number.equals("018")) {
            mobileOperator.setText("Robi");
            operator = "2";
        } else if (number.equals("016")) {
            mobileOperator.setText("Airtel");
            operator = "4";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started by getMobileNumber and only when a contact was chosen; a
        // cancelled pick leaves the number field as it was.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK)
        {
            // Reads the picked contact's row to get its id and whether it has a phone number.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            if (cursor.moveToFirst()) {

                int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                String id = cursor.getString(idIndex);

                int phoneIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                String hasPhone = cursor.getString(phoneIndex);

                // The column holds "1" when the contact has at least one number; only then is the
                // phone table queried.
                if (hasPhone.equalsIgnoreCase("1"))
                {
                    // Selects phone rows whose contact id equals the picked id; only the first row
                    // is read, so a contact with several numbers yields whichever row the provider
                    // returns first.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    phones.moveToFirst();

                    cNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Removes every non-digit, so "+88 017-12" becomes "8801712".
                    cNumber = cNumber.replaceAll("\\D+","");

                    // keep only the last 11 digits (drops a country prefix)
                    if (cNumber.length()>11) {
                        // Example: a 13-digit result loses its first two digits and keeps the last
                        // 11.
                        cNumber = cNumber.substring(cNumber.length() - 11);
                    }
                    // Triggers the TextWatcher set in onCreate, which then fills in the operator.
                    mobileNumber.setText(cNumber);
                }
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
        }
    }

    /**
     * Opens the system contact picker; the choice comes back in onActivityResult under
     * PICK_CONTACT.
     */
    public void getMobileNumber(View view) {
        Intent intentContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intentContact, PICK_CONTACT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; every other key returns false without reaching the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Fetches the user's top-up limits with the base URL and user id from the session, passing "1"
     * as the second argument, behind a progress dialog that cannot be cancelled.
     */
    private void loadTopupInfo() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService service = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid",appSessionManager.getUserDetails().get("userid"));
        service.getTopupInfo(appSessionManager.getUserDetails().get("userid"), "1").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {

                // An HTTP error only logs the status code; a body with a non-zero error shows its
                // report and leaves the limits as they were.
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        totalLimit.setText("Your total limit is " + response.body().getLimit());
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(TopUpActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Log.e("FCM_SERVICE", response.code() + ". token send fail");
                }
                // Dismissed on every response path, after any fields are set.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(TopUpActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", "" + t.getMessage());
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first failure: empty number, amount above
     * maxAmount, amount below minAmount, empty password, then no type chosen. An empty amount
     * counts as 0, so with minAmount 10 it fails with "Min amount 10".
     */
    public void topUpSubmit(View view) {
        String number = mobileNumber.getText().toString();
        String password = passwordEt.getText().toString();
        amount = 0;
        if (amountEt.getText().toString().length() > 0) {
            // parseInt throws on text that is not a whole number in int range, such as "12.5".
            amount = Integer.parseInt(amountEt.getText().toString());
        }

        if (TextUtils.isEmpty(number)) {
            mobileNumber.setError("Invalid Number");
        } else if (amount > maxAmount) {
            amountEt.setError("Max amount " + maxAmount);
        } else if (amount < minAmount) {
            amountEt.setError("Min amount " + minAmount);
        } else if (TextUtils.isEmpty(password)) {
            passwordEt.setError("Invalid Password");
        } else if (type == 0) {
            Toast.makeText(this, "Select type of operator!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(amount, number, password);
        }
    }

    /**
     * Does nothing, with no message, when no internet is reported. Otherwise sends user id,
     * country code, operator and amount, and turns the returned rate and commission into the
     * amount to deduct.
     */
    private void getTopupRate(final int amount, final String number, final String password) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getLoadRate(
                    appSessionManager.getUserDetails().get("userid"), countryCode, operator,
                    String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            double commissionRate = response.body().getCommission();
                            // The rate arrives as text and is parsed here; text that is not a
                            // number throws inside the callback.
                            double dollerRate = Double.parseDouble(response.body().getRate());
                            // Example: amount 100, rate "3", commission 0.2 gives 100 / 3 - 0.2 =
                            // 33.1333..., which the next two lines round to 33.13.
                            double finalAmount = (amount / dollerRate) - commissionRate;

                            // US symbols make the output use a dot as decimal separator, so
                            // parseDouble can read it back whatever the device locale.
                            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                            finalAmount = Double.parseDouble(df.format(finalAmount));
                            popupForTopup(finalAmount, commissionRate, number, password, amount);
                        } else {
                            Toast.makeText(TopUpActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after the confirmation popup or an error toast has been shown.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Shows a confirmation dialog with the deduction and commission; only its confirm button goes
     * on to submitTopup, passing amount as text.
     */
    private void popupForTopup(final double finalAmount, double commisionRate, final String number, final String password, final int amount) {
        AlertDialog popupTopup = new AlertDialog.Builder(TopUpActivity.this).create();
        final View v = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        TextView rateTxt = v.findViewById(R.id.rateTxt);
        Button topupCancel = v.findViewById(R.id.cancelTopup);
        Button topupConfirm = v.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount + " ৳ will deduct from your account" +
                " with " + commisionRate + " ৳ commission!");

        topupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTopup(number, password, String.valueOf(amount));
                // The popup closes after the request starts; the request's own progress dialog
                // takes over.
                popupTopup.dismiss();
            }
        });
        topupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });

        popupTopup.setCancelable(true);
        popupTopup.setView(v);
        popupTopup.show();
        // Makes the window background transparent so only the inflated layout is visible.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows no message when no internet is reported. Otherwise sends user id, password, number,
     * amount, type, operator, a fixed "0" and the country code.
     */
    private void submitTopup(String number, String password, String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            if (permission == 0) {
                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitFlaxiload(
                        appSessionManager.getUserDetails().get("userid"), password, number,
                        amount, "" + type, operator, "0", countryCode).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The JSON body must carry "error" and "error_report"; on error 0 it
                            // shows the report, opens MobileTopupActivity and closes this screen.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(TopUpActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(TopUpActivity.this, MobileTopupActivity.class));
                                finish();
                            } else {
                                Toast.makeText(TopUpActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Each of the three type handlers sets type and highlights its own view with the rounded
     * drawable and white text while resetting the other two to the field shape and black text.
     */
    public void prePaid(View view) {
        type = 1;
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPrepaid.setTextColor(ContextCompat.getColor(this,R.color.white));
        topupPostpaid.setTextColor(ContextCompat.getColor(this,R.color.black));
        topupSkitto.setTextColor(ContextCompat.getColor(this,R.color.black));
    }

    public void postPaid(View view) {
        type = 2;
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPostpaid.setTextColor(ContextCompat.getColor(this,R.color.white));
        topupPrepaid.setTextColor(ContextCompat.getColor(this,R.color.black));
        topupSkitto.setTextColor(ContextCompat.getColor(this,R.color.black));
    }

    public void skitto(View view) {
        type = 3;
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setTextColor(ContextCompat.getColor(this,R.color.white));
        topupPrepaid.setTextColor(ContextCompat.getColor(this,R.color.black));
        topupPostpaid.setTextColor(ContextCompat.getColor(this,R.color.black));
    }
}
