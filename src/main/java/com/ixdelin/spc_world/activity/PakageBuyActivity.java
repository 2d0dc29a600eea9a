package com.ixdelin.spc_world.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.TopupRateModel;
import com.ixdelin.spc_world.model.TopupUserInfo;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buys an internet package by recharging a Bangladeshi number with the package's price (extra
 * "amount"), the way TopUpActivity sends a recharge: getLoadRate, a confirmation, then
 * submitFlaxiload. The operator comes from the number's prefix.
 */
public class PakageBuyActivity extends AppCompatActivity {

    private static final String COUNTRY_CODE = "BD";

    private EditText numberEt, passwordEt;
    private TextView amountTv, operatorTv, balanceTv;
    private RadioGroup typeGroup;
    private String amount;
    private String operator = "";
    private int permission;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pakage_buy);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        amount = getIntent().getStringExtra("amount");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_pakageBuy);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Buy Package");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        amountTv = findViewById(R.id.pakageBuyAmount);
        operatorTv = findViewById(R.id.pakageBuyOperator);
        balanceTv = findViewById(R.id.pakageBuyBalance);
        numberEt = findViewById(R.id.pakageBuyNumber);
        passwordEt = findViewById(R.id.pakageBuyPin);
        typeGroup = findViewById(R.id.pakageBuyType);

        amountTv.setText("Package price: " + amount + " \u09f3");

        numberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setOperator(editable.toString());
            }
        });

        loadTopupInfo();
    }

    /** Operator code from the first three digits, as TopUpActivity derives it. */
    private void setOperator(String number) {
        String prefix = number.length() >= 3 ? number.substring(0, 3) : "";
        switch (prefix) {
            case "015":
                operatorTv.setText("TeleTalk");
                operator = "5";
                break;
            case "017":
            case "013":
                operatorTv.setText("Grameenphone");
                operator = "1";
                break;
            case "019":
            case "014":
                operatorTv.setText("Banglalink");
                operator = "3";
                break;
            case "018":
                operatorTv.setText("Robi");
                operator = "2";
                break;
            case "016":
                operatorTv.setText("Airtel");
                operator = "4";
                break;
            default:
                operatorTv.setText("");
                operator = "";
        }
    }

    private void loadTopupInfo() {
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
                .getTopupInfo(appSessionManager.getUserDetails().get("userid"), "1")
                .enqueue(new Callback<TopupUserInfo>() {
                    @Override
                    public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                balanceTv.setText("(Your current balance: " + response.body().getWallet() + ")");
                                permission = response.body().getPermission();
                            } else {
                                Toast.makeText(PakageBuyActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PAKAGE_BUY", "Error :" + response.code());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Click handler of the Buy button (layout). */
    public void buyPakage(View view) {
        String number = numberEt.getText().toString().trim();
        String password = passwordEt.getText().toString();

        if (number.length() != 11 || TextUtils.isEmpty(operator)) {
            numberEt.setError("Invalid Number");
        } else if (TextUtils.isEmpty(password)) {
            passwordEt.setError("Invalid Password");
        } else if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "No package selected!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(number, password);
        }
    }

    /** Prepaid "1" or postpaid "2", as TopUpActivity sends the type. */
    private String getType() {
        return typeGroup.getCheckedRadioButtonId() == R.id.pakageBuyPostpaid ? "2" : "1";
    }

    private void getTopupRate(final String number, final String password) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getLoadRate(
                    appSessionManager.getUserDetails().get("userid"), COUNTRY_CODE, operator, amount)
                    .enqueue(new Callback<TopupRateModel>() {
                        @Override
                        public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == 0) {
                                    double commissionRate = response.body().getCommission();
                                    double rate = Double.parseDouble(response.body().getRate());
                                    double finalAmount = (Double.parseDouble(amount) / rate) - commissionRate;
                                    DecimalFormat df = new DecimalFormat("#.##");
                                    finalAmount = Double.parseDouble(df.format(finalAmount));
                                    popupForTopup(finalAmount, commissionRate, number, password);
                                } else {
                                    Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<TopupRateModel> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void popupForTopup(double finalAmount, double commissionRate, final String number, final String password) {
        final AlertDialog popupTopup = new AlertDialog.Builder(this).create();
        View v = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        TextView rateTxt = v.findViewById(R.id.rateTxt);
        Button topupCancel = v.findViewById(R.id.cancelTopup);
        Button topupConfirm = v.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount + " \u09f3 will deduct from your account" +
                " with " + commissionRate + " \u09f3 commission!");

        topupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupTopup.dismiss();
                submitTopup(number, password);
            }
        });
        topupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupTopup.dismiss();
            }
        });

        popupTopup.setCancelable(true);
        popupTopup.setView(v);
        popupTopup.show();
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void submitTopup(String number, String password) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            return;
        }
        if (permission != 0) {
            Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitFlaxiload(
                appSessionManager.getUserDetails().get("userid"), password, number,
                amount, getType(), operator, "0", COUNTRY_CODE).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().get("error").getAsInt() == 0) {
                        Toast.makeText(PakageBuyActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
