/*
 * Hosts one of two fragments in frame_training and lets the two buttons swap them, starting on the
 * report. show is the single switch: it builds a fresh fragment, replaces whatever is in the frame
 * and updates both buttons, so the buttons always match the pane shown.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.fragments.TrainingReportFragment;
import com.ixdelin.spc_world.fragments.TrainingRequestFragment;

/**
 * Training (MainActivity tile 32): the training report, or a form to request a training; two
 * buttons switch between them.
 */
public class TrainingActivity extends AppCompatActivity {

    private Button buttonReport, buttonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_training);
        toolbar.setTitle("Training");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        buttonReport = findViewById(R.id.btn_training_Report);
        buttonRequest = findViewById(R.id.btn_training_Request);
        buttonReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false);
            }
        });
        buttonRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(true);
            }
        });

        // Runs on every onCreate, including after rotation, so the report is shown again by
        // default.
        show(false);
    }

    /**
     * A new fragment instance on every call means a half-filled request form is discarded when the
     * user switches to the report and back.
     */
    private void show(boolean request) {
        Fragment fragment = request ? new TrainingRequestFragment() : new TrainingReportFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_training, fragment)
                .commit();
        // The button for the pane already shown is disabled: show(true) leaves Report enabled and
        // Request disabled, and show(false) does the reverse.
        buttonReport.setEnabled(request);
        buttonRequest.setEnabled(!request);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
