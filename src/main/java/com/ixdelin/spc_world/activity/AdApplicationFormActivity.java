/*
 * Screen where a signed-in user applies for an advertisement by filling a four-field form that is
 * checked and then stored in Firestore. onCreate reads the user id and account phone from
 * AppSessionManager and binds the views. onClick checks the fields, builds a map from the trimmed
 * inputs plus those session values and a seconds timestamp, and writes it to Firestore. On success
 * the screen closes; on failure an error toast is shown and the form stays open.
 */
package com.ixdelin.spc_world.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class AdApplicationFormActivity extends AppCompatActivity implements View.OnClickListener {

    private Button buttonSubmitAdv;

    private String acPhoneNumber, userID;

    private EditText editTextName, editTextPhoneNumber, editTextAdvLink, editTextDescription;

    /**
     * Obtained when the field is initialized, before onCreate runs.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_application_form);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appSessionManager = new AppSessionManager(this);

        // Read once per creation; userID later names the Firestore document, and acPhoneNumber is
        // stored apart from the phone typed into the form.
        userID = appSessionManager.getUserDetails().get("userid");
        acPhoneNumber = appSessionManager.getUserDetails().get("userPhoneNumber");

        editTextName = findViewById(R.id.et_applicantName);
        editTextPhoneNumber = findViewById(R.id.et_applicantPhoneNo);
        editTextAdvLink = findViewById(R.id.et_applicantLink);
        editTextDescription = findViewById(R.id.et_applicantDescription);

        buttonSubmitAdv = findViewById(R.id.btn_applyAdv);
        // The activity is its own click listener, and onClick tells views apart by id.
        buttonSubmitAdv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_applyAdv) {
            // Checks run top to bottom and return at the first failure, so only one field is
            // flagged per tap. Lengths are measured after trimming, so "  ab " counts as 2
            // characters and fails the 3-character minimum.
            if (editTextName.getText().toString().trim().length() < 3) {
                editTextName.setError("Error!");
                Toasty.error(this, "Name not valid!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a length check of at least 8 trimmed characters; the content is not required to
            // be digits.
            if (editTextPhoneNumber.getText().toString().trim().length() < 8) {
                editTextPhoneNumber.setError("Error!");
                Toasty.error(this, "Phone number not valid!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The link only has to be non-blank after trimming; its format is not checked.
            if (TextUtils.isEmpty(editTextAdvLink.getText().toString().trim())) {
                editTextAdvLink.setError("Error!");
                Toasty.error(this, "Link not valid!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (editTextDescription.getText().toString().trim().length() < 20) {
                editTextDescription.setError("Error!");
                Toasty.error(this, "Description not valid!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Values are read and trimmed again from the views rather than reused from the checks
            // above.
            Map<String, Object> data = new HashMap<>();
            data.put("userid", userID);
            data.put("name", editTextName.getText().toString().trim());
            data.put("ac_phone", acPhoneNumber);
            data.put("phone", editTextPhoneNumber.getText().toString().trim());
            data.put("link", editTextAdvLink.getText().toString().trim());
            data.put("description", editTextDescription.getText().toString().trim());
            data.put("timestmp", String.valueOf(getCurrentTimeStmp()));

            // set() replaces the whole document at UserAdvRequest/userID, so a second request from
            // the same user overwrites the first instead of adding another.
            db.collection("UserAdvRequest").document(userID)
                    .set(data)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(getApplicationContext(), "Successfully posted", Toast.LENGTH_SHORT).show();
                            // The screen closes only after a confirmed write; on failure it stays
                            // open with the inputs intact so the user can retry.
                            finish();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Toasty.error(AdApplicationFormActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow was enabled in onCreate, so its tap is handled here.
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Converts milliseconds to whole Unix seconds by integer division, which truncates: 5999 ms
     * becomes 5.
     */
    private long getCurrentTimeStmp() {

        long time = System.currentTimeMillis();
        long tsLong = time / 1000;

        return tsLong;


    }
}
