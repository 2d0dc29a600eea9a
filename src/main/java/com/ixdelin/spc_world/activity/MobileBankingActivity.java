/*
 * Lists the countries defined in MobileTopupActivity and, on a tap, opens BdMobileBankingActivity
 * with the chosen country's name and code. Reusing the recharge screen's arrays keeps both country
 * lists identical.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelin.spc_world.R;

/**
 * Mobile banking, step one: pick the country. Opens BdMobileBankingActivity with the extras
 * "country" and "countryCode" (the same countries as the mobile recharge).
 */
public class MobileBankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_mobileBanking);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Mobile Banking");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ListView countryList = findViewById(R.id.bankingCountryList);
        // The list rows come straight from COUNTRIES, so a row position is also an index into
        // COUNTRY_CODES.
        countryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                MobileTopupActivity.COUNTRIES));
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MobileBankingActivity.this, BdMobileBankingActivity.class);
                // The position indexes both parallel arrays; for example, position 2 gives
                // "Pakistan" and "PK". The arrays must keep the same length and order for this to
                // hold.
                intent.putExtra("country", MobileTopupActivity.COUNTRIES[position]);
                intent.putExtra("countryCode", MobileTopupActivity.COUNTRY_CODES[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
