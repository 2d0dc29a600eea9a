package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.alex31n.andutils.android.utils.AlertDialogUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.databinding.ActivityMultiSessionNewPinBinding;
import com.ixdelin.spc_world.store.AppSessionManager;

/**
 * Guards the multi-session account list behind a PIN. If the session has no stored PIN, the screen
 * creates one; otherwise it verifies the entered PIN against the stored one. The save button
 * accepts only non-empty input as long as the PIN view's item count. Create mode stores the PIN,
 * verify mode compares it exactly. On success it opens MultiSessionLoginListActivity and finishes,
 * and on failure it shows an error dialog.
 */
public class MultiSessionNewPinActivity extends AppCompatActivity {
    static final int REQUEST_IMAGE_CAPTURE = 1523;
    private static final String TAG = "MultiSessionNewPinActiv";
    private ActivityMultiSessionNewPinBinding binding;
    private AppSessionManager appSessionManager;
    /**
     * Holds the stored PIN read in initView. An empty value puts every later step in create mode.
     */
    private String existingPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_session_new_pin);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Hides the status bar for this screen. The call sits behind an API 21 version check.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        appSessionManager = new AppSessionManager(this);
        initView();
    }

    private void initView() {
        existingPin = appSessionManager.getPin();
        if (TextUtils.isEmpty(existingPin)) {
            // Only create mode forces the numeric input type on the PIN view. Verify mode keeps
            // the layout's input type.
            binding.pinView.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textMessage.setText("Create new Pin");
            binding.btnSave.setText("Save & Continue");
        } else {
            binding.textMessage.setText("Enter Pin");
            binding.btnSave.setText("Verify & Continue");
        }
        binding.btnSave.setOnClickListener(view -> {
            String newPin = binding.pinView.getText().toString();
            if (TextUtils.isEmpty(newPin)) {
                binding.pinView.setError("empty pin");
                return;
            } else if (newPin.length() < binding.pinView.getItemCount()) {
                binding.pinView.setError("Invalid pin");
                return;
            }
            continueStep(newPin);
        });
    }

    private void continueStep(String newPin) {
        // Decides by the PIN read at startup, not by a fresh session lookup.
        if (TextUtils.isEmpty(existingPin)) {
            storePin(newPin);
        } else {
            verifyingPin(newPin);
        }
    }

    private void storePin(String newPin) {
        // setPin reports success as a boolean. Only a true result moves on to the account list.
        if (appSessionManager.setPin(newPin)) {
            startActivity();
        } else {
            AlertDialogUtils.show(this, "Error", "Storing pin is failed");
        }
    }

    private void verifyingPin(String newPin) {
        // Plain string equality, so "1234" matches only "1234". A mismatch leaves the user on this
        // screen to retry.
        if (existingPin.equals(newPin)) {
            startActivity();
        } else {
            AlertDialogUtils.show(this, "Error", "Invalid pin, Please try again later");
        }
    }

    /**
     * This private no-argument overload differs from Activity's startActivity(Intent) only by
     * parameters. Calling finish() removes the PIN screen, so pressing back from the account list
     * does not return to it.
     */
    private void startActivity() {
        startActivity(new Intent(this, MultiSessionLoginListActivity.class));
        finish();
    }
}
