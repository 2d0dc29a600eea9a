/*
 * Collects a scholarship application from a form with five fields and hands it to FirebaseAddApply
 * together with the session user ID. The submit button checks a minimum length for each field.
 * When all pass, it passes the texts to the helper, clears the form, shows a success toast and
 * finishes. The toast appears right after firestoreAdd returns, without waiting on any result from
 * it. The action bar Up button also closes the screen.
 */
package com.ixdelin.spc_world.scholarship.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.scholarship.utils.FirebaseAddApply;
import com.ixdelin.spc_world.store.AppSessionManager;

public class ApplyActivity extends AppCompatActivity {
    EditText nameSC, edQualification, aboutSC, contactSC, porfolioSC;
    Button apply;
    FirebaseAddApply firebaseAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        apply = findViewById(R.id.FB_POP);
        // Helper that performs the write for a valid submission.
        firebaseAdd = new FirebaseAddApply();
        nameSC = findViewById(R.id.student_name_main);
        edQualification = findViewById(R.id.educational_qualification_main);
        aboutSC = findViewById(R.id.about_main);
        contactSC = findViewById(R.id.contact_main);
        porfolioSC = findViewById(R.id.portfolio_main);
        // The user ID is read once at creation and captured by the click listener, so the session
        // at creation time is the one attached to the application.
        AppSessionManager sessionManager = new AppSessionManager(ApplyActivity.this);
        String userID = sessionManager.getUserDetails().get("userid");
        String userPhoneNumber = sessionManager.getUserDetails().get("userPhoneNumber");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minimum lengths for each field before submitting
                if (nameSC.getText().toString().length() >= 5
                        && edQualification.getText().toString().length() >= 10
                        && aboutSC.getText().toString().length() >= 10
                        && contactSC.getText().toString().length() >= 10
                        && porfolioSC.getText().toString().length() >= 5) {
                    // Receives the Application object rather than this activity as its context.
                    // The texts are read again here; they are the same values that passed the
                    // checks.
                    firebaseAdd.firestoreAdd(getApplication(),
                            nameSC.getText().toString(), edQualification.getText().toString(),
                            aboutSC.getText().toString(),
                            contactSC.getText().toString(),
                            porfolioSC.getText().toString(),
                            userID);
                    // Fields are cleared before finish() closes the screen.
                    nameSC.setText("");
                    edQualification.setText("");
                    aboutSC.setText("");
                    contactSC.setText("");
                    porfolioSC.setText("");
                    Toast.makeText(ApplyActivity.this, "Applied successfully.", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // Shown when any field is too short. For example, a contact of "12345" has 5
                    // characters, below the required 10, so nothing is sent.
                    Toast.makeText(getApplicationContext(), "PLease fill up the fields correctly", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate arrives as android.R.id.home.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
