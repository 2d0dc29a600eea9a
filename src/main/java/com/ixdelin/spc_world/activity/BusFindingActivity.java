/*
 * Shows the activity_bus_finding layout and nothing more; it holds no state or logic of its own.
 */
package com.ixdelin.spc_world.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.spc_world.R;

public class BusFindingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_finding);
    }
}
