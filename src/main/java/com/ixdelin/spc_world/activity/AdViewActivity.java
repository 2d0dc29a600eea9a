/*
 * Shows one ad task chosen by the "VideoOrLink" extra, then lets the user claim it once a
 * five-second countdown ends. onCreate copies the intent extras into fields and picks a display
 * mode: a page in the WebView, a muted YouTube video, or an external link opened in another app
 * with a warning. It then starts the countdown that keeps the submit button hidden and wires the
 * button. The click routes by the "isFirestore" extra: "1" writes a viewer entry to Firestore, and
 * any other value posts the claim to the REST API built from the session's base URL. Both submit
 * paths read the fields set in onCreate, so they rely on it having run first.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.AdModel;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewActivity extends AppCompatActivity {
    private AppSessionManager appSessionManager;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Filled from intent extras in onCreate. vUrl is what gets shown, workId and money go to the
     * REST claim, itemId names the Firestore ad document, and VideoOrLink picks the display mode.
     */
    String workId, money, itemId, VideoOrLink, vUrl;
    private TextView countTimerText;
    private ProgressBar adProgressBar;
    private Button adSubmit;
    private TextView adTextAd;
    private WebView webView;
    /**
     * Compared with "1" on submit to choose the Firestore path; any other non-null value takes the
     * REST path.
     */
    private String isFirestore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);
        appSessionManager = new AppSessionManager(this);
        firebaseFirestore = FirebaseFirestore.getInstance();
        //findViewById

        countTimerText = findViewById(R.id.countTimerText);
        adProgressBar = findViewById(R.id.adProgressBar);
        webView = findViewById(R.id.webView);
        adTextAd = findViewById(R.id.adText);

        adSubmit = findViewById(R.id.adSubmit);

        if (getIntent() != null){
            vUrl = getIntent().getStringExtra("vUrl");
            workId = getIntent().getStringExtra("workId");
            money = getIntent().getStringExtra("money");
            itemId = getIntent().getStringExtra("itemId");
            VideoOrLink = getIntent().getStringExtra("VideoOrLink");
            isFirestore = getIntent().getStringExtra("isFirestore");
        }

        // Mode codes are "0" for a web page, "1" for a YouTube video, and "2" and "3" for external
        // links with a warning. Any other code shows nothing extra, but the countdown and the
        // submit button below still run.
        if (VideoOrLink.equals("0")){
            //video url
            webView.setVisibility(View.VISIBLE);

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app, and JavaScript is enabled so script-driven pages render.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(vUrl);
        }else if (VideoOrLink.equals("1")){
            //youtube url

            YouTubePlayerView youTubePlayerView;
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // Observing the activity lifecycle lets the player view pause and release itself along
            // with the activity.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {

                    // loadVideo takes a YouTube video id, so in this mode vUrl holds an id;
                    // playback starts at second 0 and is muted.
                    youTubePlayer.loadVideo(vUrl, 0);
                    youTubePlayer.mute();
                }
            });

        }else if (VideoOrLink.equals("2")){
            //facebook like
            adTextAd.setTextColor(Color.parseColor("#3b5998"));
            // Codes 2 and 3 follow the same pattern: a colored notice stays on screen while the
            // link opens in another app, leaving this activity underneath so the user can come
            // back and submit.
            adTextAd.setVisibility(View.VISIBLE);
            adTextAd.setText("If you submit without liking the facebook page, your account will be suspended permanently.");
            // ACTION_VIEW lets the system pick an app for vUrl. This activity stays in the back
            // stack, and the countdown keeps running while the user is away.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vUrl));
            startActivity(browserIntent);
            Toast.makeText(this,"Our team will review your like. If you do not do it, your account will be suspended permanently",Toast.LENGTH_LONG).show();

        }else if (VideoOrLink.equals("3")){
            //Youtube subscribe
            adTextAd.setTextColor(Color.parseColor("#c4302b"));
            adTextAd.setVisibility(View.VISIBLE);
            adTextAd.setText("If you submit without subscribing youtube channel, your account will be suspended permanently.");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vUrl));
            startActivity(browserIntent);
            Toast.makeText(this,"Our team will review your subscription. If you do not do it, your account will be suspended permanently",Toast.LENGTH_LONG).show();

        }

        // Counts down 5000 ms in 1000 ms steps, and each tick reapplies the waiting state. The
        // label uses integer division, so 4987 ms left shows as 4, and the first tick shows 5 or 4
        // depending on timing. Submit stays hidden until onFinish.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                adSubmit.setVisibility(View.GONE);
                countTimerText.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Ending the countdown hides the timer views and reveals the submit button.
                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                adSubmit.setVisibility(View.VISIBLE);

            }
        }.start();


        adSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirestore.equals("1")){
                    submitAdFirestore();
                }else {
                    submitAd();
                }
            }
        });


    }

    /**
     * Records the view by adding a document that holds the user id to AdList/{itemId}/ViewerList.
     * add() generates a fresh document id, so each successful call creates a new entry. A
     * non-cancelable dialog blocks input until the task completes. On success the user returns to
     * AdListActivity and this screen finishes; on failure the exception text is shown and the
     * screen stays open for another try.
     */
    private void submitAdFirestore() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false).show();

        Map<String, Object> addUser = new HashMap<>();
        // The session's "userid" value is stored under the key "userId".
        addUser.put("userId",appSessionManager.getUserDetails().get("userid"));


        firebaseFirestore.collection("AdList")
                .document(itemId)
                .collection("ViewerList").add(addUser).addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
            @Override
            public void onComplete(@NonNull Task<DocumentReference> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(AdViewActivity.this, "Submitted! Your bonus will be added by admin after reviewing!! ", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    Intent intent = new Intent(AdViewActivity.this, AdListActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String error = task.getException().toString();
                    Toast.makeText(AdViewActivity.this, "FireStore ERROR : " + error, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the claim (session user id, workId, money) to the REST API when the session is logged
     * in; otherwise the click does nothing. The dialog stays up until Retrofit calls back through
     * either method, and both paths dismiss it.
     */
    private void submitAd() {
        if (appSessionManager.isLoggedIn()) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false).show();
            // The service is built from the base URL kept in the session, so the API host follows
            // the logged-in session.
            APIService mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mService.submitAd(appSessionManager.getUserDetails().get("userid"),workId,money).enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {
                        // The body's error field carries the server's verdict. A value of 0 means
                        // the claim was accepted and the screen closes back to the previous one;
                        // any other value shows its errorReport and leaves the screen open.
                        if (response.body().getError() == 0) {
                            Toast.makeText(AdViewActivity.this, "Submitted! Your bonus will be added by admin after reviewing!! ", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(AdViewActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // an unsuccessful response has no parsed body
                        Toast.makeText(AdViewActivity.this, "Error! " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    // Called on network or conversion failures, when there is no response to read;
                    // only a generic message is shown.
                    dialog.dismiss();
                    Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
