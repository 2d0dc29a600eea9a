/*
 * Shows one fund transfer, named by the "trnId" intent extra, with its sender, receiver, amount,
 * date, sender photo and the sender's place on a map. onCreate binds the views, starts the map
 * load and, for a logged-in session, the report request. The reply fills the text views, parses
 * the geo string into lat and lon, stores senderName and calls markSender; onMapReady stores the
 * map and calls markSender as well. lat, lon, senderName and mMap are the state the two callbacks
 * share through markSender.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.ReportTrackModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {


    private Fragment mapTrackReportSender;
    private TextView fundTransAmount;
    private TextView fundTransDate;
    private TextView fundSenderName;
    private TextView fundSenderUser;
    private TextView fundSenderMobile;
    private TextView fundReceiverName;
    private TextView fundReceiverUser;
    private TextView fundReceiverMobile;

    /**
     * Transaction id from the launching intent, sent together with the session user id on the
     * report request.
     */
    private String trnId;
    private AppSessionManager appSessionManager;

    /**
     * Sender position, 0.0 until a reply with a geo value arrives.
     */
    private Double lat = 0.0, lon = 0.0;
    private ImageView fundSenderImg;
    /**
     * Null until onMapReady; markSender checks it before drawing.
     */
    GoogleMap mMap;
    private String senderName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        fundSenderName = (TextView) findViewById(R.id.fundSenderName);
        fundSenderUser = (TextView) findViewById(R.id.fundSenderUser);
        fundSenderMobile = (TextView) findViewById(R.id.fundSenderMobile);
        fundReceiverName = (TextView) findViewById(R.id.fundReceiverName);
        fundReceiverUser = (TextView) findViewById(R.id.fundReceiverUser);
        fundReceiverMobile = (TextView) findViewById(R.id.fundReceiverMobile);
        fundTransAmount = (TextView) findViewById(R.id.fundTransAmount);
        fundTransDate = (TextView) findViewById(R.id.fundTransDate);
        fundSenderImg = (ImageView) findViewById(R.id.fundSenderImg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarReportDetails);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Report Details");
        appSessionManager = new AppSessionManager(this);
        trnId = getIntent().getStringExtra("trnId");

        MapFragment mp = (MapFragment) getFragmentManager().findFragmentById(R.id.mapTrackReportSender);
        // The map request and the report request run side by side; the one that ends last marks
        // the sender's place.
        mp.getMapAsync(this);
        getReportDetails();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If the report has not arrived yet, lat and lon are still 0.0 and this call adds nothing;
        // the reply's own markSender call adds the marker later, so in either order at most one
        // marker results.
        mMap = googleMap;
        markSender();
    }

    private void markSender() {
        // The marker is skipped when both values stay 0.0, which covers a missing
        // or zero location, and while the map is not ready.
        if((lat!=0.0||lon!=0.0)&&mMap!=null){
            LatLng latLng = new LatLng(lat,lon);
            MarkerOptions markerOptions = new MarkerOptions();

            markerOptions.position(latLng);

            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));

            markerOptions.title(senderName);
            // Animates to zoom level 12 around the sender as the marker is added.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,12));
            mMap.addMarker(markerOptions);


        }
    }

    /**
     * Runs only for a logged-in session; otherwise there is no dialog and no request, and the
     * views are never filled.
     */
    private void getReportDetails() {

        if (appSessionManager.isLoggedIn()) {
            final MaterialDialog mDialog = new MaterialDialog
                    .Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL and the user id both come from the stored session; trnId is null if the
            // extra was absent.
            Call<ReportTrackModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getReportDetails(appSessionManager.getUserDetails().get("userid"), trnId);
            call.enqueue(new Callback<ReportTrackModel>() {
                @Override
                public void onResponse(Call<ReportTrackModel> call, Response<ReportTrackModel> response) {
                    if (response.isSuccessful()) {

                        fundSenderName.setText("From: " + response.body().getSenderName());
                        fundSenderUser.setText("User: " + response.body().getSenderUser());
                        fundSenderMobile.setText("Mobile: " + response.body().getSenderMobile());
                        fundReceiverName.setText("To: " + response.body().getReceiverName());
                        fundReceiverUser.setText("User: " + response.body().getReceiverUser());
                        fundReceiverMobile.setText("Mobile: " + response.body().getReceiverMobile());

                        fundTransAmount.setText("Amount: " + response.body().getFund());


                        fundTransDate.setText("Date: " + response.body().getTimes());

                        // The image field is a path joined to the base URL, and the placeholder
                        // shows while the image loads.
                        Glide.with(ReportDetailsActivity.this)
                                .load(appSessionManager.getUserDetails().get("baseURL") + response.body().getImage())
                                .placeholder(R.drawable.ic_user_male2)
                                .into(fundSenderImg);


                        String geo = response.body().getGeo();
                        // A transfer without a place (no geo) leaves both 0.0, so no marker.
                        String[] parts = geo == null || geo.isEmpty() ? new String[0] : geo.split(",");
                        // Index 0 goes to lat and every later index goes to lon: "23.8,90.4" gives
                        // lat 23.8 and lon 90.4, "23.8" alone sets only lat, and a third value
                        // would overwrite lon.
                        for (int i = 0;i < parts.length;i++) {
                            System.out.println(parts[i]);
                            if(i==0)
                                lat = Double.valueOf(parts[i]);
                            else
                                lon = Double.valueOf(parts[i]);
                        }

                        // Stored before markSender so that the marker title is the sender name
                        // rather than null.
                        senderName = response.body().getSenderName();
                        markSender();

                    } else {
                        // an unsuccessful response usually carries no parsed body
                        String errorText = response.body() != null ? response.body().getErrorReport() : "Something went wrong!";
                        Toast.makeText(ReportDetailsActivity.this, errorText, Toast.LENGTH_SHORT).show();
                    }
                    // Closed after either branch so the blocking dialog never outlives the reply.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ReportTrackModel> call, Throwable t) {
                    mDialog.dismiss();
                    Toast.makeText(ReportDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like the back button and closes this screen.
        onBackPressed();
        return true;
    }
}
