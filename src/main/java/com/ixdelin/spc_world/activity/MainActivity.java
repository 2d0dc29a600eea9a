/*
 * Builds a one-column dashboard of tiles whose set, toolbar title and header image are chosen by
 * the "dashItem" intent extra, and opens a screen or action for whichever tile is tapped. onCreate
 * reads the extra and fills dashboardItemList through getDashboardItemList before handing that
 * list to DashboardAdapter, which reports taps back through onDashBoardItem(id). Each onResume
 * clears specialNotice and calls loadSpecialNotice; while that call's success keeps specialNotice
 * at 1, every tile tap opens the stored noticeIntent instead of the tile's own target. The blood
 * request dialog, its submit and cancel calls and the notice fetch all build their API service
 * from the "baseURL" and user fields held by AppSessionManager.
 */
package com.ixdelin.spc_world.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Ecommerce_Activity;
import com.ixdelin.spc_world.adapter.DashboardAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.interfaces.OnDashboardClickListener;
import com.ixdelin.spc_world.model.DashboardItemModel;
import com.ixdelin.spc_world.model.SpecialNoticeModel;
import com.ixdelin.spc_world.profession.activity.ProfessionHomeNew;
import com.ixdelin.spc_world.scholarship.activity.ApplyActivity;
import com.ixdelin.spc_world.scholarship.activity.ShowApplications;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own tile click listener, since onCreate passes this to DashboardAdapter. It also
 * serves as a rating dialog listener whose three button callbacks have empty bodies.
 */
public class MainActivity extends AppCompatActivity implements RatingDialogListener, OnDashboardClickListener {

    /**
     * Filled once in onCreate before the adapter is built, and this list instance is what the
     * adapter receives. Nothing here clears it, so a second getDashboardItemList call would append
     * a duplicate set of tiles.
     */
    private List<DashboardItemModel> dashboardItemList = new ArrayList<>();
    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    private ImageView viewImg;
    /**
     * Selects the tile set in getDashboardItemList. "join", "trans", "team", "shop" and "help"
     * each have a branch, and any other value gets the "Others" set.
     */
    private String dashItem;
    private FirebaseFirestore firebaseFirestore;
    private int worksCount = 0;
    /**
     * Built only when a notice load succeeds with error 0, and launched by onDashBoardItem while
     * specialNotice is 1.
     */
    private Intent noticeIntent;
    /**
     * 0 lets tiles route normally and 1 redirects every tap to noticeIntent. onResume resets it to
     * 0 before each reload, so a notice armed on an earlier visit does not carry over when the new
     * call fails.
     */
    private int specialNotice = 0;
    /**
     * Chooses worksView's target: 1 opens the member report screen and any other value opens the
     * ad list.
     */
    private int firestore;
    /* ----------- Facebook ----------- */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    /**
     * getFacebookPageURL uses FACEBOOK_URL for the web link and for the newer app link, and this
     * page id only for the older app link.
     */
    public static String FACEBOOK_PAGE_ID = "examplepage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setStatusBarColor exists from Lollipop on, so older devices keep the theme's bar. The
        // flag is needed so the window paints the status bar background, otherwise the color would
        // not show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar firstToolbar = findViewById(R.id.toolbar8);
        setSupportActionBar(firstToolbar);
        if (getSupportActionBar() != null) {
            // The up arrow is handled by onSupportNavigateUp, which makes it act like the back
            // button.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Subscribes this device to the "GENERAL" messaging topic on every onCreate, so messages
        // sent to that topic reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("GENERAL");
        /*     Dashboard making         */

        firebaseFirestore = FirebaseFirestore.getInstance();
        appSessionManager = new AppSessionManager(MainActivity.this);
        internetConnection = new CheckInternetConnection();
        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);
        viewImg = findViewById(R.id.viewImg);
        // Must be read before getDashboardItemList runs, and viewImg must already be bound,
        // because the tile branches use both.
        dashItem = getIntent().getStringExtra("dashItem");

        //------------ Recycler Setup ------------------------------
        getDashboardItemList();
        // The list is already filled at this point, so the adapter sees every tile on its first
        // layout without a change notification.
        dashboardAdapter = new DashboardAdapter(MainActivity.this, dashboardItemList, this);
        // A span count of 1 lays the grid out as a single column.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        // Tells the RecyclerView that adapter content changes do not alter its own size, which
        // lets it skip relayout of the container.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        Log.d("USERTYPE", appSessionManager.getUserType());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the reload starts. Only a success with error 0 sets it back to 1, so a
        // failed or refused reload leaves taps routing normally.
        specialNotice = 0;
        loadSpecialNotice();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled after it is delegated to the back
        // behavior.
        onBackPressed();
        return true;
    }


    /**
     * Each branch sets the toolbar title and appends tiles as (icon, label, id) in display order.
     * The id is the value onDashBoardItem later dispatches on, so a new tile needs a matching
     * branch there. Every branch except "join" also swaps the header image.
     */
    private void getDashboardItemList() {

        // The "join" branch leaves viewImg with whatever image the layout gives it.
        if (dashItem.equals("join")) {
            getSupportActionBar().setTitle("Joining");
            // Tapping "Register" sends id 2, which opens JoinOptionActivity. "Register part 2"
            // sends id 52, which opens JoiningPart2Activity.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join, "Register", 2));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join2, "Register part 2", 52));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_training, "Training", 32));
        }
        else if (dashItem.equals("trans")) {
            viewImg.setImageResource(R.drawable.transaction);
            getSupportActionBar().setTitle("Accounts");
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_account_status, "Ledger", 1));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_payment_settings, "Payment Settings", 18));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Withdraw", 5));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agent_withdraw, "Withdraw Report", 6));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accepted, "Withdraw Accept", 24));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list, "Accepted Withdraw", 30));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_transfer, "Agent Fund Transfer", 59));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_won_transfer, "Own Transfer", 22));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer, "Transfer Wallet", 9));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Transfer Report", 10));
        }
        else if (dashItem.equals("team")) {
            viewImg.setImageResource(R.drawable.team);
            getSupportActionBar().setTitle("Sales");
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report, "Sales Report One", 31));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report_two, "Sales Report Two", 48));




        }
        else if (dashItem.equals("shop")) {
            viewImg.setImageResource(R.drawable.shop);
            getSupportActionBar().setTitle("SPC Shop");

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_e_commerce, "e-Commerce", 28));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_voucher, "Invoices", 46));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_list, "Product To Accept", 11));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_commission, "Product To Deliver", 12));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_report, "Product Report", 13));
        }


        else if (dashItem.equals("help")) {
            viewImg.setImageResource(R.drawable.support);
            getSupportActionBar().setTitle("Supports");
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood, "Blood Request", 16));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_helpline, "Help Line", 14));
            // The "Track Now" tile (id 27) is added only when the session's categoryType is "2".
            // Any other category gets just the two support tiles.
            if (appSessionManager.getUserDetails().get("categoryType").equals("2")) {
                dashboardItemList.add(new DashboardItemModel(R.drawable.track_loc, "Track Now", 27));
            }


        } else {
            // Reached by any dashItem value not matched above, so an unknown value still shows a
            // full tile set.
            viewImg.setImageResource(R.drawable.others);
            getSupportActionBar().setTitle("Others");

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_quran, "Al-Quran", 50));
            dashboardItemList.add(new DashboardItemModel(R.drawable.bridge_app_main_logo, "About Us", 7));
            // Ids 420, 404, 99 and 421 lie outside the consecutive range and are handled by their
            // own branches at the end of onDashBoardItem.
            dashboardItemList.add(new DashboardItemModel(R.drawable.scholarship_icon, "Scholarship", 420));
            dashboardItemList.add(new DashboardItemModel(R.drawable.doctor_icon, "Profession", 404));
            dashboardItemList.add(new DashboardItemModel(R.drawable.travel_suitcases_icon, "Travel", 99));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agro, "Agriculture Info", 51));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ride, "SPC Ride", 38));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_travel, "Air and Bus Ticketing", 43));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_topup, "Mobile Recharge", 37));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_in_pakage, "Mobile Packages", 36));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ad_apply, "Request for Advertisement", 421));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_qr_scanner, "Qr & Bar code Scanner", 34));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_news, "News", 23));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_game, "Games", 26));
            dashboardItemList.add(new DashboardItemModel(R.drawable.covid_19, "COVID-19 Map", 42));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_weather, "Weather", 40));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bus_search, "Bus Finding", 47));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tv, "Live TV", 53));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_video, "Video Gallery", 54));
            dashboardItemList.add(new DashboardItemModel(R.drawable.update, "Update App", 21));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sock_exchange, "Dhaka Stock Exchange", 57));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_business_directory, "Bangladesh Business Directory", 58));

        }


    }

    /**
     * Called by DashboardAdapter with the tapped tile's id. Ids with no branch, such as 19, and id
     * 49 do nothing. Ids the tile lists never add, such as 0, 3 or 45, can be reached only by a
     * caller that passes them.
     */
    @Override
    public void onDashBoardItem(int id) {

        // An armed notice takes every tap whatever its id. The flag is not cleared here; coming
        // back from the notice runs onResume, which resets it and loads again.
        if (specialNotice == 1) {
            startActivity(noticeIntent);
        } else {

            // Many ids open MemberReportLoadActivity or MemberFormLoadActivity, and the "FRGID"
            // extra picks what that screen loads. The same FRGID can go to both activities: ids 8
            // and 9 both send "04", one to the report screen and one to the form screen.
            if (id == 0) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "19");
                startActivity(intent);

            } else if (id == 1) {
                startActivity(new Intent(MainActivity.this, BalanceActivity.class));


            } else if (id == 2) {
                startActivity(new Intent(MainActivity.this, JoinOptionActivity.class));

            } else if (id == 3) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "02");
                startActivity(intent);

            } else if (id == 4) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "01");
                startActivity(intent);

            } else if (id == 5) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "03");
                startActivity(intent);

            } else if (id == 6) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "05");
                startActivity(intent);

            } else if (id == 7) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "22");
                startActivity(intent);

            } else if (id == 8) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "04");
                startActivity(intent);

            } else if (id == 9) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "04");
                startActivity(intent);

            } else if (id == 10) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "06");
                startActivity(intent);

            } else if (id == 11) {
                startActivity(new Intent(MainActivity.this, ProductAcceptActivity.class));
                // Replaces the default transition with this app's fade animations for this launch.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (id == 12) {
                startActivity(new Intent(MainActivity.this, ProductToDeliveryActivity.class));
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (id == 13) {
                startActivity(new Intent(MainActivity.this, ProductStatusActivity.class));
            } else if (id == 14) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "17");
                startActivity(intent);

            } else if (id == 15) {
                startActivity(new Intent(MainActivity.this, ProductListActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (id == 16) {
                popupBloodRequestUI();

            } else if (id == 17) {
                // Both launches AdPost and shows the toast, so the screen opens even though the
                // toast calls it under development.
                startActivity(new Intent(MainActivity.this, AdPost.class));
                Toast.makeText(this, "Under Development!", Toast.LENGTH_SHORT).show();

            } else if (id == 18) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "02");
                startActivity(intent);

            } else if (id == 20) {
                // The session is cleared first, so LoginActivity starts with no user. finish
                // removes this screen, so back from the login screen does not return here.
                appSessionManager.logoutUser();
                finish();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            } else if (id == 21) {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // clearPlayStoreData catches its own exceptions, so its failure cannot reach
                    // the catch below and the store link opens anyway.
                    clearPlayStoreData();
                    // The market scheme opens the installed store app. When no activity handles
                    // it, ActivityNotFoundException sends the user to the web listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            } else if (id == 22) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "30");
                startActivity(intent);

            } else if (id == 23) {
                startActivity(new Intent(MainActivity.this, NewsActivity.class));

            } else if (id == 24) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "33");
                startActivity(intent);
            } else if (id == 25) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "34");
                startActivity(intent);
            } else if (id == 26) {
                startActivity(new Intent(MainActivity.this, GamesMainActivity.class));
            } else if (id == 27) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "35");
                startActivity(intent);
            } else if (id == 28) {
                startActivity(new Intent(MainActivity.this, Landing_Ecommerce_Activity.class));
            } else if (id == 29) {
                startActivity(new Intent(MainActivity.this, MobileTopupActivity.class));
            } else if (id == 30) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "36");
                startActivity(intent);
            } else if (id == 31) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "37");
                startActivity(intent);
            } else if (id == 32) {
                startActivity(new Intent(MainActivity.this, TrainingActivity.class));
            } else if (id == 33) {
                startActivity(new Intent(MainActivity.this, ProfessionHomeNew.class));

            } else if (id == 34) {
                startActivity(new Intent(MainActivity.this, QrCodeActivity.class));

            } else if (id == 35) {
                startActivity(new Intent(MainActivity.this, MobileBankingActivity.class));

            } else if (id == 36) {
                startActivity(new Intent(MainActivity.this, MobilePakageActivity.class));

            } else if (id == 37) {
                startActivity(new Intent(MainActivity.this, MobileTopupActivity.class));

            } else if (id == 38) {
                startActivity(new Intent(MainActivity.this, RideSharingActivity.class));
                Toast.makeText(this, "Coming soon in april 2020!", Toast.LENGTH_SHORT).show();

            } else if (id == 39) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "38");
                startActivity(intent);


            } else if (id == 40) {
                startActivity(new Intent(MainActivity.this, WeatherActivity.class));

            } else if (id == 41) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "39");
                startActivity(intent);

            } else if (id == 42) {
                startActivity(new Intent(MainActivity.this, COVID19Activity.class));


            } else if (id == 44) {
                startActivity(new Intent(MainActivity.this, ContactBackupActivity.class));

            } else if (id == 45) {
                startActivity(new Intent(MainActivity.this, PollCompetitionActivity.class));
            } else if (id == 43) {
                startActivity(new Intent(MainActivity.this, AirBusTicketActivity.class));

            } else if (id == 46) {
                startActivity(new Intent(MainActivity.this, VoucherListActivity.class));

            } else if (id == 47) {
                startActivity(new Intent(MainActivity.this, BusFindingActivity.class));

            }else if (id == 48) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "40");
                startActivity(intent);

            } else if (id == 49) {
                // no action for this item
            } else if (id == 50) {
                // AlQuranActivity is given a title and a URL to show; ids 57 and 58 reuse it with
                // other values.
                Intent intent = new Intent(MainActivity.this, AlQuranActivity.class);
                intent.putExtra("ACTION_TITLE", "Al Quran");
                intent.putExtra("ACTION_URL", "https://quranonline.net/");
                startActivity(intent);

            } else if (id == 51) {
                startActivity(new Intent(MainActivity.this, AgricultureActivity.class));

            } else if (id == 52) {
                startActivity(new Intent(MainActivity.this, JoiningPart2Activity.class));

            } else if (id == 53) {
                // This tile only shows a toast and starts no screen.
                Toast.makeText(this, "Live TV is coming soon!", Toast.LENGTH_SHORT).show();

            } else if (id == 54) {
                startActivity(new Intent(MainActivity.this, VideoActivity.class));

            } else if (id == 55) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                // Either a deep link into the Facebook app or the plain web page, as chosen by
                // getFacebookPageURL.
                String facebookUrl = getFacebookPageURL(this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            } else if (id == 56) {
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
                String youtubeUrl = "https://www.youtube.com/channel/UCexamplechannel0000000";
                youtubeIntent.setData(Uri.parse(youtubeUrl));
                // Restricts the intent to the YouTube app's package instead of letting the system
                // pick a handler.
                youtubeIntent.setPackage("com.google.android.youtube");
                startActivity(youtubeIntent);
            } else if (id == 57) {
                Intent intent = new Intent(MainActivity.this, AlQuranActivity.class);
                intent.putExtra("ACTION_TITLE", "DSC");
                intent.putExtra("ACTION_URL", "https://www.dsebd.org");
                startActivity(intent);

            } else if (id == 58) {
                Intent intent = new Intent(MainActivity.this, AlQuranActivity.class);
                intent.putExtra("ACTION_TITLE", "Bangladesh Business Directory");
                intent.putExtra("ACTION_URL", "https://bangladeshyellowpages.com/");
                startActivity(intent);
            } else if (id == 59) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "41");
                startActivity(intent);
            } else if (id == 420) {

                // Categories "2" and "3" open the list of submitted applications, and every other
                // category opens the apply form. For example, "1" leads to ApplyActivity.
                String userCategory = appSessionManager.getUserDetails().get("categoryType");

                if (userCategory.equals("2") || userCategory.equals("3")) {
                    startActivity(new Intent(this, ShowApplications.class));
                } else {
                    startActivity(new Intent(this, ApplyActivity.class));

                }

            } else if (id == 404) {

                Intent intent = new Intent(this, ProfessionHomeNew.class);
                startActivity(intent);

            } else if (id == 99) {
                startActivity(new Intent(this, TravelMainActivity.class));

            } else if (id == 421) {

                String userCategory = appSessionManager.getUserDetails().get("categoryType");

                // Same category split as the scholarship tile: "2" or "3" opens the submitted ad
                // applications, and any other value opens the ad application form.
                if (userCategory.equals("2") || userCategory.equals("3")) {
                    startActivity(new Intent(this, ShowAdApplicationActivity.class));

                } else {
                    startActivity(new Intent(this, AdApplicationFormActivity.class));

                }

            }
        }

    }

    /*====================================================================
            Open SPC Facebook Profile
    =====================================================================*/
    public String getFacebookPageURL(Context context) {
        // Reads the installed Facebook app's version code to pick a link format. When the app is
        // not installed, getPackageInfo throws NameNotFoundException and the plain web URL is
        // returned.
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Versions at or above this code get the facewebmodal link wrapping FACEBOOK_URL, and
            // lower ones get the page-id link.
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    /*==========================================================================================
            Clear Play Store search history
    ==========================================================================================*/
    private void clearPlayStoreData() {
        try {
            // Targets the recent-suggestions provider registered under the store's authority with
            // mode 1 and clears its stored search history.
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.google.android.finsky.RecentSuggestionsProvider", 1);
            suggestions.clearHistory();
        } catch (Exception e) {
            // Any exception, such as the provider being unreachable, is only logged, so the update
            // flow in onDashBoardItem carries on.
            Log.d("err", e.getMessage());
        }
    }


    /*==========================================================================================
            Scholarship
    ==========================================================================================*/


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 420 with RESULT_OK, and reads the "id" extra from the returned
        // data. It opens the form with FRGID "01", USERTYPE "1" and that id as USERID.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 420 && resultCode == RESULT_OK) {

            Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "01");
            intent.putExtra("USERTYPE", "1");
            intent.putExtra("USERID", data.getStringExtra("id"));
            startActivity(intent);
        }

    }

    /**
     * The rating dialog's positive, negative and neutral callbacks have no effect on this screen.
     */
    @Override
    public void onPositiveButtonClicked(int i, String s) {

    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Builds the blood request dialog from its layout and wires the request button. It then starts
     * an async blood report lookup that can reveal the cancel section later, wires the cancel
     * button, and finally shows the dialog. The lookup is queued before show, but its callback
     * runs on the main thread afterwards, so the cancel section may appear after the dialog is
     * already visible.
     */
    private void popupBloodRequestUI() {
        final AlertDialog popupBloodRequest = new AlertDialog.Builder(MainActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        // The root is null because the AlertDialog supplies the container once setView attaches
        // this view below.
        View view = inflater.inflate(R.layout.dialog_layout_for_blood_request, null);

        final Spinner bloodGroupSpnr = view.findViewById(R.id.spnr_BloodGroup);
        Button bloodRequestButton = view.findViewById(R.id.btn_bloodRequest);
        Button bloodCancelButton = view.findViewById(R.id.bloodCancelBtn);
        final LinearLayout bloodCancelLayout = view.findViewById(R.id.bloodCancelLayout);
        final TextView bloodCancelText = view.findViewById(R.id.bloodCancelText);

        bloodRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the spinner's selected label with whitespace trimmed. The dialog closes at
                // once, and submitRequest reports its result in a toast.
                String bloodGroup = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(bloodGroup);
                popupBloodRequest.dismiss();

            }
        });


        // show the cancel option when a previous request exists
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getBloodReport(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // Unless the report succeeds with error 0, the cancel section keeps its
                        // layout visibility, so users without an open request don't see the cancel
                        // option.
                        if (response.isSuccessful()) {
                            if (response.body().get("error").getAsInt() == 0) {
                                bloodCancelLayout.setVisibility(View.VISIBLE);
                                // blood_list holds the blood group of the open request
                                bloodCancelText.setText("Do you want to cancel your previous " + response.body().get("blood_list").getAsString() + " blood request?");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    }
                });


        bloodCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the session user id to cancelBloodRequest. Every HTTP response closes the
                // dialog, but a network failure leaves it open with the error shown.
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .cancelBloodRequest(appSessionManager.getUserDetails().get("userid"))
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    // Both error values do the same thing: close the dialog and
                                    // toast the server's error_report text.
                                    if (response.body().get("error").getAsInt() == 0) {
                                        popupBloodRequest.dismiss();
                                        Toast.makeText(MainActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                                    } else {
                                        popupBloodRequest.dismiss();
                                        Toast.makeText(MainActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    popupBloodRequest.dismiss();
                                    Toast.makeText(MainActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // The dialog is not dismissed on failure, so the user can retry
                                // the cancel or close the dialog by hand.
                                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        });

            }
        });
        // Back press or a touch outside can close this dialog, unlike the progress dialogs in this
        // class.
        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(view);
        popupBloodRequest.show();
    }

    private void submitRequest(String bloodGroup) {
        // The non-cancelable progress dialog blocks the screen until one of the callbacks below
        // dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Sends the session's UserName and UserCategory along with the chosen group.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitBloodRequest(
                        appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserCategory"),
                        bloodGroup)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // Both error values toast the server's error_report, so the user sees
                            // its success or refusal text either way.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            // Logs the HTTP status code, for example "500! Error", before the
                            // generic toast.
                            Log.e("BLOODREQ", response.code() + "! Error");
                            Toast.makeText(MainActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the branches so every HTTP response, successful or not,
                        // closes the progress dialog.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // A network failure also closes the dialog, so the screen is never left
                        // blocked.
                        dialog.dismiss();
                        Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        Log.d("BLOODREQ", "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Takes a View, the form of a view click handler. It opens the member report with FRGID "20"
     * when firestore is 1, and the ad list otherwise.
     */
    public void worksView(View view) {
        if (firestore == 1) {
            Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "20");
            startActivity(intent);
        } else {
            startActivity(new Intent(MainActivity.this, AdListActivity.class));
        }

    }


    //---------- - - - - - - - TTS - - - - - - --------------------------------------------------
    TextToSpeech mTts;
    /**
     * Log tag for the text-to-speech teardown in onDestroy.
     */
    static final String TAG = "TTS";

    /**
     * The engine is released only if mTts was assigned. stop ends any speech in progress before
     * shutdown frees the engine.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Don't forget to shutdown tts!
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }


    /**
     * Runs on every resume and blocks the screen with a non-cancelable progress dialog until the
     * call finishes. Both callbacks dismiss it unless the screen is gone meanwhile (rotated or
     * closed: its window went with it). Only error 0 arms the notice. Any other error code
     * shows error_report. An HTTP or network failure is only logged and leaves specialNotice at 0.
     */
    private void loadSpecialNotice() {
        // Shown before the request is queued, so the user cannot tap a tile until the notice state
        // for this resume is known.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(this.getResources().getString(R.string.loading))
                .content(this.getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getSpecialNotice(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<SpecialNoticeModel>() {
                    @Override
                    public void onResponse(@NonNull Call<SpecialNoticeModel> call, @NonNull Response<SpecialNoticeModel> response) {
                        if (response.isSuccessful()) {
                            // Error 0 is the only case that arms the redirect in onDashBoardItem.
                            if (response.body().getError() == 0) {

                                specialNotice = 1;

                                noticeIntent = new Intent(MainActivity.this, NoticePopupActivity.class);
                                // The whole response model travels as an extra, so
                                // SpecialNoticeModel must be Serializable or Parcelable for the
                                // matching putExtra overload.
                                noticeIntent.putExtra("noticeData", response.body());

                            } else {
                                Toast.makeText(MainActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            // An HTTP error is only logged with its status code, and specialNotice
                            // stays 0.
                            Log.e("rees_SERVICE", "" + response.code());
                        }
                        if (!isDestroyed()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SpecialNoticeModel> call, @NonNull Throwable t) {
                        if (!isDestroyed()) {
                            dialog.dismiss();
                        }
                        // Logs the throwable's message. Tiles keep routing normally because
                        // specialNotice was cleared in onResume.
                        Log.e("res_SERVICE ", "" + t.getMessage());
                    }
                });
    }


}
