/*
 * Lets a user send money from their wallet to a mobile banking account, using a method picked from
 * a fixed list for the country passed in the intent. onCreate sets up the toolbar, fills the
 * method spinner and fetches the user's balance, limits and permission. Those values wait in
 * fields until the send button runs bdMobileBankSend, which validates the form and calls
 * getTopupRate. getTopupRate asks the server for the rate and charge and shows a confirmation
 * popup with the computed deduction. Confirming calls submitTopup, which posts the transfer and
 * moves to MobileBankingActivity on success.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.PaymentMethodAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.PaymentMethod;
import com.ixdelin.spc_world.model.TopupRateModel;
import com.ixdelin.spc_world.model.TopupUserInfo;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BdMobileBankingActivity extends AppCompatActivity {
    EditText receiverName, accountNumber, amountEt, passwordBd;
    Button qButtonSend;
    AppSessionManager appSessionManager;
    /**
     * operator starts at "6", the code of the first real method, and changes whenever the spinner
     * selection changes. countryCode comes from the intent and is sent with both the rate request
     * and the transfer.
     */
    private String operator="6", country, countryCode;
    Spinner spinner;
    PaymentMethodAdapter paymentMethodAdapter;
    ArrayList<PaymentMethod> paymentMethods;
    /**
     * Limits and permission come from loadTopupInfo and stay 0 until that response arrives. A send
     * before then fails the max check: amount 100 > maxAmount 0 shows "Max amount 0".
     */
    private int maxAmount, minAmount,permission;
    /**
     * Wallet balance used by the balance check. It stays 0.0 when the server returns no wallet,
     * which blocks any positive amount that gets past the min and max checks.
     */
    private Double totalAmount = 0.0;
    private TextView totalBalance;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_mobile_banking);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        //country
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");
        /* customize status bar*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        /* custom toolbar code goes here */
        Toolbar toolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(country + " Mobile Banking");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Order matters here: views must be found before the spinner is used, and initList must
        // fill paymentMethods before customSpinner hands the list to the adapter.
        findViewDeclare();
        initList();
        customSpinner();
        loadTopupInfo();
    }

    private void findViewDeclare() {
        receiverName = findViewById(R.id.receiver_name_another);
        accountNumber = findViewById(R.id.account_name_another);
        amountEt = findViewById(R.id.amount_another);
        qButtonSend = findViewById(R.id.send_another);
        spinner = findViewById(R.id.payment_method_spinner);
        totalBalance = findViewById(R.id.totalBalanceBd);
        passwordBd = findViewById(R.id.passwordBd);
    }

    // loading payment list
    private void initList(){
        paymentMethods = new ArrayList<>();
        // Position 0 is a placeholder with an empty operator, and bdMobileBankSend refuses to send
        // while it is selected. The other entries carry the operator codes sent to the server.
        paymentMethods.add(new PaymentMethod("Select Method", R.drawable.ic_bank, ""));
        paymentMethods.add(new PaymentMethod("bKash", R.drawable.bkash, "6"));
        paymentMethods.add(new PaymentMethod("Rocket", R.drawable.rocket, "7"));
        paymentMethods.add(new PaymentMethod("Nogod", R.drawable.nogod, "8"));
        paymentMethods.add(new PaymentMethod("Ucash", R.drawable.ucash, "83"));
        paymentMethods.add(new PaymentMethod("SureCash", R.drawable.ic_surecash, "79"));
    }

    //custom spinner
    private void customSpinner() {
        paymentMethodAdapter = new PaymentMethodAdapter(this, paymentMethods);
        spinner.setAdapter(paymentMethodAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The cast relies on the adapter returning PaymentMethod items; the selected
                // item's code becomes the operator for later requests.
                PaymentMethod myData = (PaymentMethod) parent.getItemAtPosition(position);
                operator = myData.getOperator();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //loading topup info
    private void loadTopupInfo(){
        // Fetches the user's wallet, maximum, minimum and permission into fields behind a blocking
        // dialog. On an error reply or a failed request the fields keep their defaults, and the
        // user sees only a message or a log entry.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false).show();

        APIService mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid", appSessionManager.getUserDetails().get("userid"));
        mService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "3").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()){
                    if (response.body().getError() == 0){
                        // A null wallet leaves totalAmount at 0.0, while the label below still
                        // prints the raw value.
                        if (response.body().getWallet() != null){
                            totalAmount = response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: "+response.body().getWallet()+")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    }else {
                        Toast.makeText(BdMobileBankingActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Log.e("FCM_SERVICE", response.code()+". token send fail");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BdMobileBankingActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", t.getMessage());
            }
        });
    }

    /**
     * Validates the form before any network call. It takes a View so it can serve as a click
     * handler, and nothing else in this class calls it.
     */
    public void bdMobileBankSend(View view){

        String accNumber = accountNumber.getText().toString();
        // amount stays 0 when the field is empty. Text that isn't a whole int, such as "12.5" or a
        // value beyond Integer.MAX_VALUE, fails parsing, marks the field and stops here.
        int amount = 0;
        if (!TextUtils.isEmpty(amountEt.getText().toString())){
            try {
                amount = Integer.parseInt(amountEt.getText().toString());
            } catch (NumberFormatException e) {
                amountEt.setError("Enter your amount!");
                return;
            }
        }
        String passBd = passwordBd.getText().toString();

        // Checks run in order and only the first failure is reported. With min 100, max 5000 and
        // balance 499.5, amount 50 gives "Min amount 100" and amount 500 gives the balance
        // message, because the int is compared with the double balance.
        if (TextUtils.isEmpty(amountEt.getText().toString())){
            amountEt.setError("Enter your amount!");
        }else if (TextUtils.isEmpty(passBd)){
            passwordBd.setError("Enter your password!");
        }else if (amount > maxAmount){
            amountEt.setError("Max amount "+maxAmount);
        }else if (amount < minAmount){
            amountEt.setError("Min amount "+minAmount);
        }else if (amount > totalAmount){
             Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        }else if (spinner.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Select a method!", Toast.LENGTH_SHORT).show();
        }else {
            getTopupRate(amount, accNumber, passBd);
        }
    }

    // load topup commision rate
    private void getTopupRate(int amount, String accNumber, String passBd){
        // Without a connection this returns silently; the dialog and the request happen only when
        // online.
        if (checkInternetConnection.isInternetAvailable(this)){
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false).show();
        APIService mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mService.getLoadRate(appSessionManager.getUserDetails().get("userid"),countryCode,operator,String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
            @Override
            public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {

                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // The deduction is amount / rate + commission, with rate parsed from a
                        // string and the int promoted to double: amount 1000, rate "2.5" and
                        // commission 10 give 400 + 10 = 410. The float result is rounded to at
                        // most two decimals by the "#.##" pattern and parsed back, so 1000 / 3
                        // becomes 333.33.
                        double comission = response.body().getCommission();
                        double rate = Double.parseDouble(response.body().getRate());
                        float finalRate = (float) (amount / rate + comission);
                        DecimalFormat df = new DecimalFormat("#.##");
                        //popup method
                        popupForTopup(Double.parseDouble(df.format(finalRate)), comission,accNumber,passBd,amount);
                    } else {
                        Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("WON_TRANSFER", "Error :" + response.code());
                    Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupRateModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("flaxiload", "onFailure: "+t.getMessage());
                Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
        }
    }

    /**
     * Asks the user to confirm the computed deduction; the rate parameter holds that deduction,
     * not the server's rate. Confirm sends the transfer and closes the popup, while cancel, back
     * or an outside tap only close it.
     */
    private void popupForTopup(double rate, double commission, String accNumber, String passBd, int amount){
        final AlertDialog popupTopup = new AlertDialog.Builder(BdMobileBankingActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        // A null parent is fine here because the dialog supplies the container through setView.
        View promCodeView = inflater.inflate(R.layout.popup_layout_topup, null);
        TextView rateTxt = promCodeView.findViewById(R.id.rateTxt);
        Button cancelTopup = promCodeView.findViewById(R.id.cancelTopup);
        Button confirmTopup = promCodeView.findViewById(R.id.cofirmTopup);
        rateTxt.setText(rate + " ৳ will deduct from your account with "+commission + " ৳ charge!");
        confirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTopup(accNumber, passBd,String.valueOf(amount));
                popupTopup.dismiss();
            }
        });
        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });
        popupTopup.setCancelable(true);
        popupTopup.setView(promCodeView);
        popupTopup.show();
        // Set after show, once the dialog window exists, so that only the inflated layout's own
        // background is visible.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Posts the transfer when online and permission is 0. Any other permission value shows a
     * refusal instead, and with no connection nothing happens. The amount arrives as text built
     * from the validated int.
     */
    private void submitTopup(String accNumber, String passBd, String amount){
        if (checkInternetConnection.isInternetAvailable(this)){
            if (permission == 0){
                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false).show();
            APIService mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The receiver name is read from its field at confirm time. The account number is sent
            // twice: once as the value captured at validation and once as the field's current
            // text.
            mService.submitBankingOtherCountry(appSessionManager.getUserDetails().get("userid"),receiverName.getText().toString(),"","",passBd,accNumber,amount,"",operator,accountNumber.getText().toString(),countryCode).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.isSuccessful()) {
                        // The reply is read as raw JSON: "error" 0 means success, and
                        // "error_report" holds the message shown in either case.
                        if ((response.body().get("error").getAsInt()) == 0) {
                            Toast.makeText(BdMobileBankingActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            // On success the user goes to MobileBankingActivity and this screen is
                            // finished, so back doesn't return to the filled form.
                            Intent intent = new Intent(BdMobileBankingActivity.this, MobileBankingActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: "+t.getMessage());
                    Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
        }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like back; returning true tells the system the
        // navigation was handled.
        onBackPressed();
        return true;
    }
}
