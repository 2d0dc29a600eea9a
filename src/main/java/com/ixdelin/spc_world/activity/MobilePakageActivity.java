/*
 * Shows a fixed list of five operators and, on a tap, opens MobilePakageDetailsActivity with that
 * operator's id. The name and id arrays are parallel, so the tapped row position selects the id.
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
 * Internet packages, step one: pick the Bangladeshi operator. Opens MobilePakageDetailsActivity
 * with the extra "operatorId" (the operator codes TopUpActivity derives from number prefixes).
 */
public class MobilePakageActivity extends AppCompatActivity {

    /**
     * Parallel to OPERATOR_IDS: the name at each index belongs to the id at the same index.
     */
    private static final String[] OPERATORS = {"Grameenphone", "Robi", "Banglalink", "Airtel", "TeleTalk"};
    /**
     * The ids run from "1" to "5" in list order; for example, tapping "Robi" at position 1 sends
     * "2".
     */
    private static final String[] OPERATOR_IDS = {"1", "2", "3", "4", "5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_mobilePakage);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Internet Package");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ListView operatorList = findViewById(R.id.operatorList);
        // The adapter shows OPERATORS in array order, which is what makes the position usable as
        // an index below.
        operatorList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, OPERATORS));
        operatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MobilePakageActivity.this, MobilePakageDetailsActivity.class);
                // Only the id is passed on, not the operator name.
                intent.putExtra("operatorId", OPERATOR_IDS[position]);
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
