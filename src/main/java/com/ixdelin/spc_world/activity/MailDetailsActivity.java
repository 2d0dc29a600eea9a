/*
 * Shows a single mail fetched from the server by its id and, for inbox mail, reports it as read.
 * onCreate reads and normalizes the two extras. loadMail then checks connectivity, shows a modal
 * progress dialog and sends the session's credentials with the mail id. On a successful answer the
 * four text views are filled, and only then, and only for inbox mail, markRead sends a second
 * request whose outcome is just logged. The mail id and type are kept in fields so both requests
 * use the same values.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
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
import com.ixdelin.spc_world.Networks.Model.MailDetailsModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One mail of the mail box. Extras: "MAILID" and "MAILTYPE" ("inbox" or "outbox"). An inbox mail
 * is marked read on the server once it is shown.
 */
public class MailDetailsActivity extends AppCompatActivity {

    /**
     * Intent extra keys and type values that callers use to open this screen. Any type other than
     * TYPE_OUTBOX, including a missing one, is treated as TYPE_INBOX.
     */
    public static final String EXTRA_MAIL_ID = "MAILID";
    public static final String EXTRA_MAIL_TYPE = "MAILTYPE";
    public static final String TYPE_INBOX = "inbox";
    public static final String TYPE_OUTBOX = "outbox";

    /**
     * Label before the correspondent's name: "From:" for inbox mail, "To:" for outbox mail. The
     * ButterKnife fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.from_h)
    TextView textViewFrom_h;
    @BindView(R.id.txt_outbox_messageFrom)
    TextView textViewMsgFrom;
    @BindView(R.id.txt_outbox_messageSubject)
    TextView textViewMsgSubject;
    @BindView(R.id.txt_outbox_messageBody)
    TextView textViewMsgBody;

    private TextView textViewDate;
    private String mailId;
    private String mailType;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_mailDetails);
        toolbar.setTitle("Mail");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Binding must follow setContentView, because the annotated views exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        textViewDate = findViewById(R.id.txt_mailDetails_Date);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        mailId = getIntent().getStringExtra(EXTRA_MAIL_ID);
        // Normalizes the type so later checks only compare against TYPE_INBOX. For example, null
        // or "sent" becomes "inbox"; only exactly "outbox" stays outbox.
        mailType = TYPE_OUTBOX.equals(getIntent().getStringExtra(EXTRA_MAIL_TYPE)) ? TYPE_OUTBOX : TYPE_INBOX;
        textViewFrom_h.setText(TYPE_INBOX.equals(mailType) ? "From:" : "To:");

        // With no id, the toast is shown and the screen stays open with empty fields; no request
        // is made.
        if (mailId == null || mailId.isEmpty()) {
            Toast.makeText(this, "No mail to show!", Toast.LENGTH_SHORT).show();
            return;
        }
        loadMail();
    }

    private void loadMail() {
        // When offline, nothing is requested and no dialog is shown, so the fields stay empty.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The non-cancelable dialog blocks the screen until one of the two callbacks dismisses it,
        // which each does as its first step.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The session map supplies the server base URL and the credentials, and it is read again
        // for each value.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getDetailsMail(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"),
                        mailId)
                .enqueue(new Callback<MailDetailsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<MailDetailsModel> call, @NonNull Response<MailDetailsModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            MailDetailsModel mail = response.body();
                            // An error code of 0 means the body carries the mail; any other value
                            // carries a report to show instead.
                            if (mail.getError() == 0) {
                                textViewMsgFrom.setText(mail.getName());
                                textViewMsgSubject.setText(mail.getSubject());
                                textViewMsgBody.setText(mail.getMessage());
                                textViewDate.setText(mail.getDate());
                                // Marking read happens only after the mail is actually displayed,
                                // so a failed load never marks it.
                                if (TYPE_INBOX.equals(mailType)) {
                                    markRead();
                                }
                            } else {
                                // Concatenating with "" turns a null report into the text "null"
                                // instead of throwing.
                                Toast.makeText(MailDetailsActivity.this, "" + mail.getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // HTTP errors and empty bodies are logged with the status code and
                            // shown to the user as a generic message.
                            Log.e("MAIL_DETAILS", "Error :" + response.code());
                            Toast.makeText(MailDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MailDetailsModel> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("MAIL_DETAILS", "onFailure: " + t.getMessage());
                        Toast.makeText(MailDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Tells the server the inbox mail was read; the screen does not wait for the answer.
     */
    private void markRead() {
        // Sends the same mail id plus the type, which is always "inbox" here because loadMail
        // calls this only for inbox mail.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getReadMailData(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"),
                        mailId, mailType)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // Failures are only logged; the user sees nothing, and the shown mail
                        // stays on screen.
                        if (!response.isSuccessful()) {
                            Log.e("MAIL_DETAILS", "read Error :" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        Log.d("MAIL_DETAILS", "read onFailure: " + t.getMessage());
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to whatever opened this screen.
        onBackPressed();
        return true;
    }
}
