/*
 * Shows a description screen for one of three apps, chosen by the "ACTION_TITLE" string extra of
 * the launching intent. onCreate does all the work once. It inflates the layout, tints the status
 * bar, binds the three views and installs the toolbar as the action bar. It then fills the title,
 * name, description and icon from the branch matching the extra. Up navigation simply goes back.
 */
package com.ixdelin.spc_world.activity.LandingPage;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelin.spc_world.R;

public class AppDetailsActivity extends AppCompatActivity  {

    TextView appdetails;
    TextView appname;
    ImageView appicon;
    String actionTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }

        appname= findViewById(R.id.apptitle);
        appdetails = findViewById(R.id.appdetails);
        appicon = findViewById(R.id.appicon);

        // This must run before the branches below, because they set the title through
        // getSupportActionBar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_weather));

        actionTitle = getIntent().getStringExtra("ACTION_TITLE");

        // Matching is exact and case-sensitive ("News", "rideshare", "busfinder"). Any other value
        // leaves the layout's default name, description and icon, and the action bar keeps its
        // default title.
        if (actionTitle.equals("News"))
        {
            getSupportActionBar().setTitle("News Tomorrow");
            appname.setText("News Tomorrow");
            appdetails.setText(R.string.newsdetails);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_logo);
            appicon.setImageDrawable(drawable);
        }
        else if (actionTitle.equals("rideshare"))
        {
            getSupportActionBar().setTitle("SPC Ride");
            appname.setText("SPC Ride");
            appdetails.setText(R.string.rideshare);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_ride);
            appicon.setImageDrawable(drawable);

        }
        else if (actionTitle.equals("busfinder"))
        {
            getSupportActionBar().setTitle("SPC Bus Finder");
            appdetails.setText(R.string.busfinder);
            appname.setText("SPC Bus Finder");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_bus_search);
            appicon.setImageDrawable(drawable);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }


}
