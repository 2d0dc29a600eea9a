/*
 * Reads two coordinates from the intent, shows them as text and, once the map is ready, marks them
 * and centres the camera there. Both coordinates are parsed in onCreate before getMapAsync is
 * requested, so onMapReady sees the final values. If either is missing or not a number, the text
 * says so and the map gets no marker.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdelin.spc_world.R;

/**
 * Shows a tracked person's last place on a map. Extras "lat" and "longe": decimal degrees as
 * text, from TrackingListAdapter.
 */
public class TrackNowActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Boxed so that null can mean missing or unparseable; lat and lon are only ever used together.
     */
    private Double lat;
    private Double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_now);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_trackNow);
        toolbar.setTitle("Track Now");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        lat = parse(getIntent().getStringExtra("lat"));
        lon = parse(getIntent().getStringExtra("longe"));

        TextView textViewPosition = findViewById(R.id.txt_trackNow_Position);
        if (lat != null && lon != null) {
            textViewPosition.setText("Position: " + lat + ", " + lon);
        } else {
            textViewPosition.setText("No position known.");
        }

        // the map is the framework MapFragment, as in ReportDetailsActivity
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapTrackNow);
        // If the fragment is not in the layout, getMapAsync is skipped and onMapReady never runs.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Trims first, so " 23.5 " gives 23.5; null input and text such as "north" give null instead
     * of throwing.
     */
    private static Double parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With no valid position, the map is left at its default camera and without a marker.
        if (lat == null || lon == null) {
            return;
        }
        LatLng latLng = new LatLng(lat, lon);
        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("Last position")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
        // moveCamera jumps without animation; 15 is the zoom level, close enough to show the
        // streets around the marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
