package com.ixdelin.spc_world.activity;

import android.content.Intent;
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

    private static final String STATE_SHOWING_REQUEST = "showingRequest";

    private Button buttonReport, buttonRequest;
    private boolean showingRequest = false;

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

        if (savedInstanceState == null) {
            show(false);
        } else {
            // the fragment manager has restored the fragment shown before
            showingRequest = savedInstanceState.getBoolean(STATE_SHOWING_REQUEST);
            updateButtons();
        }
    }

    private void show(boolean request) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_training);
        if (current != null && showingRequest == request) {
            return;
        }
        showingRequest = request;
        Fragment fragment = request ? new TrainingRequestFragment() : new TrainingReportFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_training, fragment)
                .commit();
        updateButtons();
    }

    private void updateButtons() {
        buttonReport.setEnabled(showingRequest);
        buttonRequest.setEnabled(!showingRequest);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SHOWING_REQUEST, showingRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
