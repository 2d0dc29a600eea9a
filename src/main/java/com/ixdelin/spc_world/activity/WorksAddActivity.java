/*
 * Submits an ad entry to the Firestore "AdList" collection. onCreate binds the form, reads the
 * device location into lat and lon, and wires the radio group and the submit button; submit will
 * not proceed until the URL or video option is chosen, then writes a map of the user id, form
 * texts, coordinates, the 0 or 1 choice and today's date as a new document. When location
 * permission is missing it is requested, and a grant triggers another location read.
 */
package com.ixdelin.spc_world.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorksAddActivity extends AppCompatActivity {
    EditText editTextTitle;
    EditText editTextBonus;
    EditText editTextId;
    EditText editTextUrl;
    RadioGroup radioGroupUrlOrVideo;
    RadioButton radioButtonUrlOrVideo;
    Button buttonSubmit;
    /**
     * Stay at 0.0 until a location read succeeds, so a submission made before then records "0.0,
     * 0.0" as Geo.
     */
    double lat=0.0,lon=0.0;

    AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_add);

        appSessionManager = new AppSessionManager(this);

        editTextBonus=findViewById(R.id.work_add_bonus);
        editTextTitle=findViewById(R.id.work_add_title);
        editTextId=findViewById(R.id.work_add_id);
        editTextUrl=findViewById(R.id.work_add_url);
        buttonSubmit=findViewById(R.id.work_add_submit);
        radioGroupUrlOrVideo=findViewById(R.id.work_add_radio_group);

        // Location is read here, and again in onRequestPermissionsResult once the user grants it.
        getLocation();
        radioGroupUrlOrVideo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Tracks the checked button; the submit handler reads the group's checked id
                // directly rather than this field.
                radioButtonUrlOrVideo=findViewById(i);
            }
        });
        // Clearing leaves no option checked, so the submit handler's default branch rejects a
        // submission until the user picks one.
        radioGroupUrlOrVideo.clearCheck();


        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adUrlOrVideoBtn="";
                // The URL option is stored as "0" and the video option as "1"; with nothing
                // checked the id matches neither case, so default shows an error and returns
                // before any write.
                switch (radioGroupUrlOrVideo.getCheckedRadioButtonId()){
                    case R.id.work_add_url_radio_button:
                        adUrlOrVideoBtn="0";
                        break;

                    case R.id.work_add_video_radio_button:
                        adUrlOrVideoBtn="1";
                        break;
                    default:
                        Toasty.error(WorksAddActivity.this,"Select a category",Toast.LENGTH_SHORT,true).show();
                        return;
                }


                // Day-first pattern in the device's default locale; the same formatter and date
                // produce the Date field below, so the logged and stored values match.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date dt = new Date();

                String cdate = sdf.format(dt);
                Log.d("cDate",""+cdate);

                Map<String, Object> mapAdd=new HashMap<>();
                mapAdd.put("UserId",appSessionManager.getUserDetails().get("userid"));
                mapAdd.put("Bonus",editTextBonus.getText().toString());
                mapAdd.put("Geo",lat+", "+lon);
                mapAdd.put("Title",editTextTitle.getText().toString());
                mapAdd.put("id",editTextId.getText().toString());
                mapAdd.put("Url",editTextUrl.getText().toString());
                mapAdd.put("VideoOrLink",adUrlOrVideoBtn);
                mapAdd.put("Date",sdf.format(dt));
                // add() stores the map under a document id Firestore generates; the user-entered
                // "id" is only a field. Both callbacks just show a toast, and the form is left as
                // typed.
                FirebaseFirestore.getInstance().collection("AdList")
                        .add(mapAdd)
                        .addOnSuccessListener(documentReference -> {
                            Toasty.success(WorksAddActivity.this,"Successfully Submitted",Toast.LENGTH_SHORT,true).show();
                        })
                        .addOnFailureListener(e -> {
                            Toasty.error(WorksAddActivity.this,"Failed to add",Toast.LENGTH_LONG,true).show();
                        });

            }
        });


    }
    private void getLocation() {
        try {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous and uses request code 101; the grant reads the
                // location again in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This read runs right after the permission request is sent, before any answer arrives,
        // using whatever GpsTrackerAssist can provide at that moment.
        double latitude;
        double longitude;
        GpsTrackerAssist gps = new GpsTrackerAssist(this);

        // check if GPS enabled
        if(gps.canGetLocation()){

            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            lat = latitude;
            lon = longitude;

        }else{
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested under code
        // 101; a denial leaves lat and lon as they were.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }


}
