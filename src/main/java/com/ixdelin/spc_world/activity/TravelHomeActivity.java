/*
 * Collects a travel offer (from, to, date, person limit, fee, days) and writes it with the session
 * user's id, phone and name to the Firestore collection "TravelPosts". The document id is the user
 * id, so set replaces any earlier post by the same user rather than adding another. The date field
 * is filled from a date picker, and the submit button checks minimum lengths before writing.
 */
package com.ixdelin.spc_world.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TravelHomeActivity extends AppCompatActivity {

    TextView travelDate;
    EditText travelFrom,travelTo,personLimit,personFee,travelDays;
    Button submit_tour;
    int year;
    int month;
    int day;
    /**
     * Firestore instance taken when the activity object is created.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    int counter = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_home);
        travelFrom = findViewById(R.id.travel_from_start);
        travelTo = findViewById(R.id.travel_to_end);
        travelDate = findViewById(R.id.travel_date);
        personLimit = findViewById(R.id.travel_person_limit);
        personFee = findViewById(R.id.travel_cost);
        travelDays = findViewById(R.id.travel_days);
        submit_tour = findViewById(R.id.button_submit_tour);
        AppSessionManager sessionManager = new AppSessionManager(this);
        // Read once in onCreate and captured by the submit listener below.
        String userID = sessionManager.getUserDetails().get("userid");
        String number = sessionManager.getUserDetails().get("userPhoneNumber");
        String nameUser = sessionManager.getUserDetails().get("userFullName");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        travelDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Today's date is stored each time so the picker opens on the current day.
                    Calendar cal = Calendar.getInstance();
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(TravelHomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Picker months count from 0, hence month + 1; day 5 with month index 11
                        // shows as "5/12/" followed by the year.
                        travelDate.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year));
                    }
                },year,month,day);
                dialog.setTitle("Please select date");
                dialog.show();
            }
        });
        submit_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimum lengths: 2 for from, to and date, 3 for fee, 1 for limit and days; a fee
                // of "99" is rejected while "100" passes.
                if (travelFrom.getText().toString().length() < 2 ||
                        travelTo.getText().toString().length() < 2 ||
                        travelDate.getText().toString().length() < 2 ||
                        personFee.getText().toString().length() < 3 ||
                        personLimit.getText().toString().length() < 1 ||
                        travelDays.getText().toString().length() < 1) {
                    Toast.makeText(TravelHomeActivity.this, "Please fill up the all fields.", Toast.LENGTH_LONG).show();
                } else {
                    Map<String, String> post = new HashMap<>();
                    post.put("Name", nameUser);
                    post.put("userId", userID);
                    post.put("contact", number);
                    post.put("from", travelFrom.getText().toString());
                    post.put("to", travelTo.getText().toString());
                    post.put("date", travelDate.getText().toString());
                    post.put("limit", personLimit.getText().toString());
                    post.put("fee", personFee.getText().toString());
                    post.put("duration", travelDays.getText().toString());
                    // Seconds since the epoch, stored as text like every other value.
                    post.put("timestmp", String.valueOf(getCurrentTimeStmp()) );

                    // Only success is handled, with a toast and closing the screen; a failed write
                    // shows nothing and keeps the form open.
                    db.collection("TravelPosts").document(userID).set(post).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(getApplicationContext(), "Successfully posted", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }

            }
        });
    }

    private long getCurrentTimeStmp() {
        return System.currentTimeMillis() / 1000;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // For the up arrow, runs the back action and then finish.
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
