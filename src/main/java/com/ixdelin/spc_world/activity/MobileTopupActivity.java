/*
 * Lists eight countries and, on a tap, opens TopUpActivity with the country's name and two-letter
 * code. MobileBankingActivity also reads the two public arrays, so changing them changes both
 * country pickers.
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
 * Mobile recharge, step one: pick the country of the number to recharge. Opens TopUpActivity with
 * the extras "country" (name) and "countryCode" (the codes TopUpActivity knows).
 */
public class MobileTopupActivity extends AppCompatActivity {

    /** Country names and their codes, in the same order. */
    public static final String[] COUNTRIES = {"Bangladesh", "Malaysia", "Pakistan", "India",
            "Indonesia", "Philippines", "Nepal", "Myanmar"};
    /**
     * Eight codes for eight names: index i of COUNTRIES and index i of COUNTRY_CODES must describe
     * the same country.
     */
    public static final String[] COUNTRY_CODES = {"BD", "MY", "PK", "IN", "ID", "PH", "NP", "MM"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_topup);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_mobileTopup);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Mobile Recharge");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ListView countryList = findViewById(R.id.topupCountryList);
        // Rows appear in array order, so the tapped position indexes both arrays.
        countryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, COUNTRIES));
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MobileTopupActivity.this, TopUpActivity.class);
                // For example, position 0 sends "Bangladesh" and "BD", and position 7 sends
                // "Myanmar" and "MM".
                intent.putExtra("country", COUNTRIES[position]);
                intent.putExtra("countryCode", COUNTRY_CODES[position]);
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
