/*
 * Hosts one member form fragment picked by a two-digit code and serves as that fragment's
 * DataProviderFromActivity. onCreate reads the code and the optional user extras, sets the toolbar
 * title through titleFor, and on a fresh start inserts the fragment from fragmentFor into the
 * frame. fragmentFor and titleFor must be kept in step when a code is added. A code with no
 * fragment closes the screen at once.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixdelin.spc_world.CallBack.DataProviderFromActivity;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.part3.PointConvertPartThreeFragment;
import com.ixdelin.spc_world.fragments.members.JoiningFormFragment;
import com.ixdelin.spc_world.fragments.members.MailBoxFragment;
import com.ixdelin.spc_world.fragments.settings.EarntoCwalletTransferFragment;
import com.ixdelin.spc_world.fragments.settings.PaymentSettingsFragment;
import com.ixdelin.spc_world.fragments.settings.WalletTransferFragment;

/**
 * Hosts one member form, chosen by the FRGID extra:
 * 01 joining form, 02 payment settings, 03 withdraw, 04 wallet transfer, 30 own transfer,
 * 32 mail box, 41 agent fund transfer. The joining form reads USERID and USERTYPE through
 * DataProviderFromActivity.
 */
public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity {

    /**
     * The default "0" stays when the USERID or USERTYPE extra is absent; these values are what
     * getUserID and getUserType hand to the fragment.
     */
    private String userID = "0";
    private String userType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Intent intent = getIntent();
        String fragmentId = intent.getStringExtra("FRGID");
        if (intent.getStringExtra("USERID") != null) {
            userID = intent.getStringExtra("USERID");
        }
        if (intent.getStringExtra("USERTYPE") != null) {
            userType = intent.getStringExtra("USERTYPE");
        }

        Toolbar toolbar = findViewById(R.id.toolbar_memberFormLoad);
        // An unknown or missing code yields an empty title, and the screen then closes below.
        toolbar.setTitle(titleFor(fragmentId));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = fragmentFor(fragmentId);
            // An unknown code, or no FRGID at all, shows "Not available!" and finishes; the return
            // keeps the transaction from running with a null fragment.
            if (fragment == null) {
                Toast.makeText(this, "Not available!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // replace rather than add, so the frame holds only this fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_memberFormLoad, fragment)
                    .commit();
        }
    }

    private Fragment fragmentFor(String fragmentId) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (fragmentId == null) {
            return null;
        }
        switch (fragmentId) {
            case "01":
                return new JoiningFormFragment();
            case "02":
                return new PaymentSettingsFragment();
            case "03":
                return new PointConvertPartThreeFragment();
            case "04":
                return new WalletTransferFragment();
            // Codes 30 and 41 open the same fragment class: 30 through its ownTransfer factory, 41
            // through the plain constructor.
            case "30":
                return EarntoCwalletTransferFragment.ownTransfer();
            case "41":
                return new EarntoCwalletTransferFragment();
            case "32":
                return new MailBoxFragment();
            default:
                return null;
        }
    }

    /**
     * The titles mirror the codes of fragmentFor; a code known here but not there still closes the
     * screen.
     */
    private String titleFor(String fragmentId) {
        if (fragmentId == null) {
            return "";
        }
        switch (fragmentId) {
            case "01":
                return "Joining Form";
            case "02":
                return "Payment Settings";
            case "03":
                return "Withdraw";
            case "04":
                return "Transfer Wallet";
            case "30":
                return "Own Transfer";
            case "32":
                return "Mail Box";
            case "41":
                return "Agent Fund Transfer";
            default:
                return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragments started their own requests (420, 709, 3999); super hands the results to
        // them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getUserID() {
        return userID;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    /** Only used for USERTYPE "2", which no caller sends. */
    @Override
    public String getUserPlacementID() {
        return "0";
    }

    /**
     * Like getUserPlacementID, this always returns "0" here.
     */
    @Override
    public String getUserPlacementHand() {
        return "0";
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
