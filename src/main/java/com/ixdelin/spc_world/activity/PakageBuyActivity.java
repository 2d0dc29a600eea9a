package com.ixdelin.spc_world.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.ixdelin.spc_world.R;

/**
 * Buys an internet package: a recharge of its price (extra "amount") to a Bangladeshi number,
 * sent as TopUpActivity sends one.
 */
public class PakageBuyActivity extends TopUpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("country", "Bangladesh").putExtra("countryCode", "BD");
        super.onCreate(savedInstanceState);
        EditText amount = findViewById(R.id.topup_amountEt);
        amount.setText(getIntent().getStringExtra("amount"));
        amount.setEnabled(false);
    }
}
