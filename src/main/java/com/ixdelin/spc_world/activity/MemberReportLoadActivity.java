/*
 * Opens one report screen chosen by a two-digit code. onCreate turns a missing code into "" and
 * titles the toolbar with titleFor. On a fresh start it asks fragmentFor for the fragment, merges
 * the intent extras into its arguments and places it in the frame. For codes without a fragment it
 * reveals an empty-state text instead of closing. titleFor and fragmentFor share the same codes.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.fragments.AboutUsFragment;
import com.ixdelin.spc_world.fragments.AcceptedWithdrawFragment;
import com.ixdelin.spc_world.fragments.TrackingListFragment;
import com.ixdelin.spc_world.fragments.UniTreeFragment2;
import com.ixdelin.spc_world.fragments.WithdrawAcceptFragment;
import com.ixdelin.spc_world.fragments.members.AdListFragment;
import com.ixdelin.spc_world.fragments.members.AdminListFragment;
import com.ixdelin.spc_world.fragments.members.FundTransferReportFragment;
import com.ixdelin.spc_world.fragments.members.NoticeFragment;
import com.ixdelin.spc_world.fragments.members.ProfileInfoFragment;
import com.ixdelin.spc_world.fragments.members.WithdrawReportFragment;

/**
 * Hosts one report fragment, chosen by the "FRGID" extra. The other extras are handed to the
 * fragment as its arguments.
 */
public class MemberReportLoadActivity extends AppCompatActivity {

    /**
     * Never null after onCreate, which matters because both switch statements would throw on null.
     */
    private String frgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        frgId = getIntent().getStringExtra("FRGID");
        // Turning null into "" makes both switches fall to their defaults: the title "Report" and
        // the empty-state text.
        if (frgId == null) {
            frgId = "";
        }

        Toolbar toolbar = findViewById(R.id.toolbar_memberReportLoad);
        toolbar.setTitle(titleFor(frgId));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // after a re-creation the fragment manager restores the fragment itself
        if (savedInstanceState == null) {
            Fragment fragment = fragmentFor(frgId);
            if (fragment != null) {
                // Copies the extras, FRGID included, into a new Bundle, so the fragment can read
                // any value the caller passed without sharing the intent's own Bundle.
                Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
                // Arguments the fragment already carries are put in last, so on a key clash they
                // override the intent extra.
                if (fragment.getArguments() != null) {
                    args.putAll(fragment.getArguments());
                }
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_memberReportLoad, fragment)
                        .commit();
            } else {
                // The screen stays open showing the empty-state text, and no fragment is added.
                findViewById(R.id.txt_memberReportLoad_Empty).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The fragment of a FRGID, or null for codes that have no report screen.
     */
    private Fragment fragmentFor(String id) {
        switch (id) {
            case "05":
                return new WithdrawReportFragment();
            case "06":
                return new FundTransferReportFragment();
            case "17":
                return new AdminListFragment();
            case "19":
                return new ProfileInfoFragment();
            case "20":
                return new AdListFragment();
            case "22":
                return new AboutUsFragment();
            case "31":
                return new NoticeFragment();
            case "33":
                return new WithdrawAcceptFragment();
            case "35":
                return new TrackingListFragment();
            case "36":
                return new AcceptedWithdrawFragment();
            // Codes 37 and 40 share UniTreeFragment2 and differ only in the boolean passed to
            // newInstance.
            case "37":
                return UniTreeFragment2.newInstance(true);
            case "40":
                return UniTreeFragment2.newInstance(false);
            default:
                return null;
        }
    }

    private String titleFor(String id) {
        // Unknown codes, including the "" set for a missing extra, get the generic title "Report".
        switch (id) {
            case "05":
                return "Withdraw Report";
            case "06":
                return "Transfer Report";
            case "17":
                return "Help Line";
            case "19":
                return "Profile";
            case "20":
                return "Works";
            case "22":
                return "About Us";
            case "31":
                return "Notice";
            case "33":
                return "Withdraw Accept";
            case "35":
                return "Track Now";
            case "36":
                return "Accepted Withdraw";
            case "37":
                return "Sales Report One";
            case "40":
                return "Sales Report Two";
            default:
                return "Report";
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
