/*
 * Shows a landing screen of eight image tiles, each opening another screen of the app. onCreate
 * lays out the screen, binds the tiles and their tooltips, and wires each tile's click to an
 * Intent. toolTipDisplay, called once the tiles are bound, anchors a persistent tooltip above or
 * below every tile whose clickable body repeats that tile's navigation. The service tile and its
 * tooltip read the shared AppSessionManager to pick between the services screen and login.
 * Pressing back asks for confirmation before the activity finishes.
 */
package com.ixdelin.spc_world.activity.LandingPage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.activity.MemberReportLoadActivity;
import com.ixdelin.spc_world.activity.SplashScreen;
import com.ixdelin.spc_world.activity.allservice.ServicesActivity;
import com.ixdelin.spc_world.pharmacy.PharmacyHomeActivity;
import com.ixdelin.spc_world.store.AppSessionManager;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

/**
 * Entry hub whose tiles and tooltips share one session manager and one set of view fields bound in
 * onCreate.
 */
public class Landing_Page_Activity extends AppCompatActivity  {
    /**
     * Created in onCreate and read only by the two service click handlers to test the login state.
     */
    AppSessionManager appSessionManager;

    ImageView lnr_Home,lnr_Ecommerce,pharmacy;
    ImageView lnr_info, rideshare, busfinder,news, service;
    /**
     * Paired with runnable; onPause removes any pending posts of runnable from this handler's
     * queue.
     */
    Handler handler = new Handler();
    Runnable runnable;
    int delay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing__page_);

        // On Lollipop and later the status bar is made transparent and the layout is drawn beneath
        // it, so the screen's content fills the full height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Must exist before any service click can fire, since both service handlers call
        // isLoggedIn on it.
        appSessionManager = new AppSessionManager(Landing_Page_Activity.this);



        // Every tile is bound before toolTipDisplay runs, because each tooltip builder takes one
        // of these views as its anchor and would have nothing to attach to otherwise.
        lnr_Home = (ImageView) findViewById(R.id.Landing_Home);
        lnr_Ecommerce = (ImageView) findViewById(R.id.imvEcommerce);
        lnr_info = (ImageView) findViewById(R.id.information);
        rideshare = (ImageView) findViewById(R.id.rideshare);
        busfinder = (ImageView) findViewById(R.id.busfinder);
        news = (ImageView) findViewById(R.id.imvNews);
        pharmacy = (ImageView) findViewById(R.id.imvpharmecy);
        service = (ImageView) findViewById(R.id.service);
        toolTipDisplay();



        // Each tile below starts its target activity without finishing this one, so back returns
        // here; the service tile's logged-out branch is the one case that finishes.
        lnr_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(Landing_Page_Activity.this ,  SplashScreen.class);
                startActivity(it);
            }
        });





        lnr_Ecommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Landing_Page_Activity.this ,  Landing_Ecommerce_Activity.class);
                startActivity(intent);
            }
        });

        pharmacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Landing_Page_Activity.this ,  PharmacyHomeActivity.class);
                startActivity(intent);
            }
        });


        lnr_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The FRGID extra with value 22 goes to MemberReportLoadActivity; the information
                // tooltip sends the same pair so both entry points open the same content.
                Intent intent = new Intent(Landing_Page_Activity.this ,  MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "22");
                startActivity(intent);
            }
        });

        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // News, ride share and bus finder share one target activity and differ only in the
                // ACTION_TITLE extra, so the string value here decides which content
                // AppDetailsActivity shows.
                Intent intent = new Intent(Landing_Page_Activity.this ,  AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "News");
                startActivity(intent);
            }
        });
        rideshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this ,  AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "rideshare");
                startActivity(intent);
            }
        });


        busfinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this ,  AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "busfinder");
                startActivity(intent);
            }
        });

        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged in users go straight to the services list with a fade; others are sent to
                // login instead.
                if (appSessionManager.isLoggedIn()) {
                    Intent intent = new Intent(Landing_Page_Activity.this, ServicesActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    // finish removes the landing page from the back stack, so backing out of login
                    // does not return here; the fade is applied after finish for the exit
                    // animation.
                    Intent intent = new Intent(Landing_Page_Activity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                }

            }
        });

    }

    /**
     * Builds one tooltip per tile, eight in all, each anchored to its tile and using the
     * tooltip_custom layout with layout_click as the view that holds the text.
     */
    private void toolTipDisplay() {


        // Both outside and inside touch dismissal are off and the tooltip is neither modal nor
        // focusable, so it stays on screen while touches still reach the tiles below it.
        SimpleTooltip tooltipInfo = new SimpleTooltip.Builder(this).anchorView(lnr_info).text("Information").gravity(Gravity.TOP).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        // The click handler is set on the tooltip's own content view, so tapping the label
        // navigates exactly as tapping the information tile does.
        tooltipInfo.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "22");
                startActivity(intent);
            }
        });

        // Each tooltip is shown right after its handler is set; shown tooltips stay up because
        // none of them dismisses on touch.
        tooltipInfo.show();



        // Home uses BOTTOM gravity while most others use TOP; only home and service are placed
        // below their anchors.
        SimpleTooltip tooltipHome = new SimpleTooltip.Builder(this).anchorView(lnr_Home).text("Home").gravity(Gravity.BOTTOM).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        // Opens SplashScreen, matching the home tile's own handler.
        tooltipHome.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Landing_Page_Activity.this ,  SplashScreen.class);
                startActivity(it);
            }
        });

        tooltipHome.show();


        // Bus finder tooltip; its handler sends ACTION_TITLE busfinder like the tile does.
        SimpleTooltip tooltipbusfinder = new SimpleTooltip.Builder(this).anchorView(busfinder).text("Bus Finder").gravity(Gravity.TOP).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        tooltipbusfinder.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this ,  AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "busfinder");
                startActivity(intent);
            }
        });

        tooltipbusfinder.show();


        // Service tooltip, placed below its tile like the home tooltip.
        SimpleTooltip tooltipService = new SimpleTooltip.Builder(this).anchorView(service).text("Service").gravity(Gravity.BOTTOM).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        tooltipService.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duplicates the service tile's branch: a logged-in session goes to
                // ServicesActivity, otherwise LoginActivity opens and this activity finishes.
                if (appSessionManager.isLoggedIn()) {
                    Intent intent = new Intent(Landing_Page_Activity.this, ServicesActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    Intent intent = new Intent(Landing_Page_Activity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                }
            }
        });

        tooltipService.show();

        // Ride share tooltip; its handler sends ACTION_TITLE rideshare to AppDetailsActivity.
        SimpleTooltip tooltipRideShare = new SimpleTooltip.Builder(this).anchorView(rideshare).text("Ride Share").gravity(Gravity.TOP).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        tooltipRideShare.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "rideshare");
                startActivity(intent);
            }
        });

        tooltipRideShare.show();


        // News tooltip, sending ACTION_TITLE News; the value is capitalised here and in the news
        // tile's handler.
        SimpleTooltip tooltipNews = new SimpleTooltip.Builder(this).anchorView(news).text("News").gravity(Gravity.TOP).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        tooltipNews.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "News");
                startActivity(intent);
            }
        });

        tooltipNews.show();
        // E-commerce tooltip, opening Landing_Ecommerce_Activity with no extras.
        SimpleTooltip tooltipEcommerce = new SimpleTooltip.Builder(this).anchorView(lnr_Ecommerce).text("E-Commerce").gravity(Gravity.TOP).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        tooltipEcommerce.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, Landing_Ecommerce_Activity.class);
                startActivity(intent);
            }
        });

        tooltipEcommerce.show();

        // Pharmacy tooltip, opening PharmacyHomeActivity like the pharmacy tile.
        SimpleTooltip tooltipPharmacy = new SimpleTooltip.Builder(this).anchorView(pharmacy).text("Pharmacy").gravity(Gravity.TOP).dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false).modal(false).animated(true).animationDuration(500).animationPadding(SimpleTooltipUtils.pxFromDp(4)).contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false).build();

        tooltipPharmacy.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, PharmacyHomeActivity.class);
                startActivity(intent);
            }
        });

        tooltipPharmacy.show();

    }

    /**
     * Only defers to the superclass; nothing is re-posted on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        // Pending callbacks are cleared when the screen leaves the foreground, so none of them
        // runs while the activity is paused.
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Replaces the default back behaviour without calling super, so back alone never closes this
     * screen; it only opens the exit dialog.
     */
    @Override
    public void onBackPressed () {

        // The dialog title comes from the app_name string resource and the buttons use the
        // platform's yes and no labels.
        AlertDialog alertDialog = new AlertDialog.Builder(Landing_Page_Activity.this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    // Confirming finishes this activity, which leaves the landing page.
                    public void onClick(DialogInterface arg0, int arg1) {

                        Landing_Page_Activity.this.finish();
                    }
                }).create();
        alertDialog.show();

    }
}
