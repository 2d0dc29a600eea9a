/*
 * Lets the member write a mail to one receiver and send it through getMailSendData. readReceiver
 * sets the receiver's id, name and category from the launching intent, or onActivityResult sets
 * them later from the search screen, and showReceiver redraws the To line after each change.
 * sendMail checks the receiver, subject, body and connection in that order and sends with the
 * stored login details. The screen closes only when the server answers with error 0.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a mail. The receiver comes from the caller ("ACTIONIDENTY" "ADMINLIST" with
 * RECEIVERNAME, RECEIVERCATEGORY, RECEIVERID; "search_result" with RECEIVERID, SENDERNAME), or is
 * picked here: the search icon asks SearchUserActivity, the button opens the help line list.
 */
public class ComposeMailActivity extends AppCompatActivity {

    /**
     * Request code for the search screen; onActivityResult takes a result only when it carries
     * this code, so other results leave the receiver unchanged.
     */
    private static final int SEARCH_RECEIVER = 420;

    @BindView(R.id.txt_composeMail_SendTo)
    TextView textViewSendTo;
    @BindView(R.id.btn_composeMail_AdminList)
    Button buttonAdminList;
    @BindView(R.id.img_composeMail_SendTo)
    ImageView imageViewSendTo;
    @BindView(R.id.et_composeMail_Subject)
    EditText editTextMailSubject;
    @BindView(R.id.et_composeMail_body)
    EditText editTextMailBody;

    /**
     * An empty id means no receiver is chosen: the To line stays blank and sendMail refuses to
     * send.
     */
    private String receiverId = "";
    private String receiverName = "";
    /**
     * Sent to the server with the receiver id; only the ADMINLIST launch can set another value,
     * and every other path sets member.
     */
    private String receiverCategory = "member";

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_mail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_composeMail);
        toolbar.setTitle("Compose Mail");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Binding must come after setContentView and before readReceiver, since showReceiver
        // writes to textViewSendTo, which is null until bound.
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        readReceiver(getIntent());

        imageViewSendTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComposeMailActivity.this, SearchUserActivity.class);
                // The search screen's reply is handled in onActivityResult under SEARCH_RECEIVER.
                intent.putExtra("FUNDTYPE", "1");
                startActivityForResult(intent, SEARCH_RECEIVER);
            }
        });

        buttonAdminList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the help line list opens a new compose screen for the admin that is tapped
                Intent intent = new Intent(ComposeMailActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "17");
                startActivity(intent);
                // Closing here leaves only the compose screen that the list opens, instead of two
                // compose screens stacked on the back stack.
                finish();
            }
        });

        findViewById(R.id.btn_composeMail_Send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail();
            }
        });
    }

    private void readReceiver(Intent intent) {
        // With an unknown action, or none at all, both branches are skipped and the defaults
        // remain, so the To line is blank.
        String action = intent.getStringExtra("ACTIONIDENTY");
        if ("ADMINLIST".equals(action)) {
            receiverId = valueOf(intent.getStringExtra("RECEIVERID"));
            receiverName = valueOf(intent.getStringExtra("RECEIVERNAME"));
            String category = intent.getStringExtra("RECEIVERCATEGORY");
            // A missing or empty category falls back to member.
            receiverCategory = category != null && !category.isEmpty() ? category : "member";
        } else if ("search_result".equals(action)) {
            receiverId = valueOf(intent.getStringExtra("RECEIVERID"));
            // SearchDetailsActivity names the person it shows SENDERNAME
            receiverName = valueOf(intent.getStringExtra("SENDERNAME"));
            receiverCategory = "member";
        }
        showReceiver();
    }

    private void showReceiver() {
        // Shows the name when there is one and the id otherwise; for example, id 1023 with no name
        // shows 1023.
        if (receiverId.isEmpty()) {
            textViewSendTo.setText("");
        } else {
            textViewSendTo.setText(receiverName.isEmpty() ? receiverId : receiverName);
        }
    }

    /**
     * Turns a missing extra into an empty string so that the isEmpty checks elsewhere never meet
     * null.
     */
    private static String valueOf(String s) {
        return s != null ? s : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or a result without data leaves the current receiver as it was.
        if (requestCode == SEARCH_RECEIVER && resultCode == RESULT_OK && data != null) {
            // Reads the picked user from the result's id and name extras; a missing id clears the
            // receiver.
            receiverId = valueOf(data.getStringExtra("id"));
            receiverName = valueOf(data.getStringExtra("name"));
            receiverCategory = "member";
            showReceiver();
        }
    }

    private void sendMail() {
        // Both texts are trimmed, so a subject or body of only spaces counts as empty.
        String subject = editTextMailSubject.getText().toString().trim();
        String body = editTextMailBody.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one error shows at a time;
        // the network is checked last.
        if (receiverId.isEmpty()) {
            Toast.makeText(this, "Choose a receiver first!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (subject.isEmpty()) {
            editTextMailSubject.setError("Write a subject");
            editTextMailSubject.requestFocus();
            return;
        }
        if (body.isEmpty()) {
            editTextMailBody.setError("Write a message");
            editTextMailBody.requestFocus();
            return;
        }
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The member cannot cancel this dialog, so each callback below must dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getMailSendData(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"),
                        receiverId, receiverCategory, subject, body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        // A reply counts only when it is an HTTP success whose body holds an error
                        // field; anything else falls to the generic Error message.
                        if (response.isSuccessful() && response.body() != null && response.body().has("error")) {
                            JsonObject result = response.body();
                            // error_report is optional and may be JSON null; either way it becomes
                            // an empty string, and the default message is used instead.
                            String report = result.has("error_report") && !result.get("error_report").isJsonNull()
                                    ? result.get("error_report").getAsString() : "";
                            // Only error 0 closes the screen; any other value keeps the typed mail
                            // so the member can try again.
                            if (result.get("error").getAsInt() == 0) {
                                Toast.makeText(ComposeMailActivity.this, report.isEmpty() ? "Mail sent!" : report, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ComposeMailActivity.this, report.isEmpty() ? "Mail not sent!" : report, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("COMPOSE_MAIL", "Error :" + response.code());
                            Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        // Called when no HTTP answer arrived, for example when the request could
                        // not reach the server.
                        Log.d("COMPOSE_MAIL", "onFailure: " + t.getMessage());
                        Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back and returns to the screen that opened the composer.
        onBackPressed();
        return true;
    }
}
