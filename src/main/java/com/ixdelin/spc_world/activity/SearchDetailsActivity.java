/*
 * Shows one user's details and opens ComposeMailActivity addressed to that user when the floating
 * button is tapped. The "PNAME" extra picks one of two sources, and each method branches on it the
 * same way: "SearchActivity" brings a parceled SearchDataModel, and "MainActivity" brings the id,
 * name and mobile as plain strings. onCreate reads the chosen source before bindView fills the
 * views and before onClick can build the compose extras, so both see the same data. Any other
 * PNAME leaves the views unfilled and sends only the action key.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.spc_world.Networks.Model.SearchDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.store.AppSessionManager;

import org.parceler.Parcels;

public class SearchDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.search_details_MobileNumber)
    TextView textViewMobileNumber;
    @BindView(R.id.search_details_Rank)
    TextView textViewRank;
    @BindView(R.id.search_details_userName)
    TextView textViewUserName;
    @BindView(R.id.search_details_user)
    TextView textViewUser;
    @BindView(R.id.search_details_userID)
    TextView textViewUserId;
    @BindView(R.id.search_result_image)
    ImageView userImage_iv;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Set only when PNAME is "SearchActivity"; null otherwise.
     */
    SearchDataModel searchResult;
    AppSessionManager appSessionManager;
    /**
     * Source tag read from PNAME; the extra must be present, since equals is called on it
     * directly.
     */
    String activityName = "";
    /**
     * Used only when PNAME is "MainActivity"; otherwise it stays an empty string.
     */
    private String userIDNumber = "";
    private String userName = "";
    private String userPhoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_searchDetails);
        toolbar.setTitle("User Details");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Runs after setContentView so the annotated views exist, and before fab and bindView use
        // them.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);
        activityName = getIntent().getStringExtra("PNAME");
        if (activityName.equals("SearchActivity")) {
            // Parceler unwraps the model from the parcelable extra.
            searchResult = Parcels.unwrap(getIntent().getParcelableExtra("search_result"));
        } else if (activityName.equals("MainActivity")) {
            userIDNumber = getIntent().getStringExtra("UID");
            userName = getIntent().getStringExtra("UNAME");
            userPhoneNumber = getIntent().getStringExtra("UMOBILE");
        }
        fab.setOnClickListener(this);
        bindView();
    }

    @Override
    public void onClick(View view) {
        // ACTIONIDENTY is always "search_result"; RECEIVERID and SENDERNAME carry the shown user's
        // id and name from whichever source opened this screen.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIONIDENTY", "search_result");
        if (activityName.equals("SearchActivity")) {
            bundle.putString("RECEIVERID", searchResult.getId());
            bundle.putString("SENDERNAME", searchResult.getName());
        } else if (activityName.equals("MainActivity")) {
            bundle.putString("RECEIVERID", userIDNumber);
            bundle.putString("SENDERNAME", userName);
        }
        Intent intent = new Intent(this, ComposeMailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * In search mode all five rows are filled from the model, and the image path is the base URL
     * plus the model's image path. In MainActivity mode the rank and user rows are hidden because
     * no values came for them. The same drawable is both the placeholder and the error image in
     * both modes.
     */
    void bindView() {
        if (activityName.equals("SearchActivity")) {
            String searchResImagePath = appSessionManager.getUserDetails().get("baseURL") + searchResult.getImage();
            Glide.with(this).load(searchResImagePath).apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo).error(R.drawable.bridge_app_main_logo)).into(userImage_iv);
            textViewUserId.setText("ID: " + searchResult.getId());
            textViewUser.setText("User: " + searchResult.getUser());
            textViewUserName.setText("Name: " + searchResult.getName());
            textViewRank.setText("Rank: " + searchResult.getRank());
            textViewMobileNumber.setText("Mobile: " + searchResult.getMobile());
        } else if (activityName.equals("MainActivity")) {
            Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL")).apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo).error(R.drawable.bridge_app_main_logo)).into(userImage_iv);
            textViewUserId.setText("ID: " + userIDNumber);
            textViewUserName.setText("Name: " + userName);
            textViewMobileNumber.setText("Mobile: " + userPhoneNumber);
            textViewUser.setVisibility(View.GONE);
            textViewRank.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen directly.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the key; any other key returns false here
        // without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
  }
}
