/*
 * Shows the logged-in member's dashboard: a profile header from the stored session, rotating
 * section buttons that open MainActivity with a section key, and shortcuts to report, form and
 * social pages. Creation starts the animations, asks the server for a text to read aloud in
 * Bengali, fills the header, and fetches blood requests that appear in a popup only when the list
 * is not empty. Every resume asks the server for a status that can send the user to a maintenance,
 * blocked or login screen, refreshes the message count, and picks where the ad count comes from:
 * the server's value or a live Firestore count of today's ads the user has not yet viewed. The
 * firestore field set by that response also decides which ad screen worksView opens. The Firestore
 * listener is removed on pause and the speech engine is shut down on destroy. Every request takes
 * its base URL and credentials from the session map under keys such as "baseURL" and "userid".
 */
package com.ixdelin.spc_world.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.spc_world.Networks.Model.BloodRequstDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.BloodRequestListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State here is shared between the Retrofit and Firestore callbacks and the click handlers, and
 * those callbacks write to the views held in these fields.
 */
public class DashboardActivity extends AppCompatActivity {
    private CircleImageView dashboardUserImage;
    private TextView userDetailsName,userNoID,adCountTv,msgCountTv;
    private ImageView joingImg,transcationImg,teamImg,shopImg,supportImg,otherImg,dashboardUserID;
    /**
     * Tag for the speech log lines in speak and onDestroy.
     */
    private static final String TAG = "speech";
    AppSessionManager appSessionManager;
    TextToSpeech mTts;
    CheckInternetConnection internetConnection;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Registration returned by getAdlistFirestore. It stays null until a status response carries a
     * non-zero firestore flag, and onPause uses it to stop the listener.
     */
    private ListenerRegistration adListListener;
    /**
     * Stays 0 until the first status response arrives. A value of 0 means the ad count comes from
     * the server and worksView opens the report screen with FRGID 20. Any other value means the
     * count comes from Firestore and worksView opens AdListActivity.
     */
    private int firestore;
    /**
     * Used by getFacebookPageURL both as the web fallback and inside the newer app deep link.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplecompany";
    /**
     * Used only for the page-id deep link that older Facebook app versions get.
     */
    public static String FACEBOOK_PAGE_ID = "examplecompany";
    /**
     * Raw strings from the status response. msg_count is always written to msgCountTv, and
     * work_count is shown only when firestore is 0.
     */
    private String msg_count,work_count;
    /**
     * Written by each viewer-list query. It is set to 1 when at least one viewer document matched
     * this user, and stays 0 when none matched.
     */
    private int trackAd=0;
    /**
     * The adapter holds this same list object. For that reason new data replaces its contents in
     * place with clear and addAll, and the list reference is never swapped.
     */
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    private BloodRequestListAdapter bloodReqAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_joiningdashboard);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager = new AppSessionManager(DashboardActivity.this);
        internetConnection = new CheckInternetConnection();
        // Subscribes to the "GENERAL" messaging topic on every creation, so pushes sent to that
        // topic reach this device.
        FirebaseMessaging.getInstance().subscribeToTopic("GENERAL");
        firebaseFirestore = FirebaseFirestore.getInstance();

        dashboardUserImage = (CircleImageView) findViewById(R.id.dashboardUserImage);
        userDetailsName = (TextView) findViewById(R.id.userDetailsName);
        userNoID = (TextView) findViewById(R.id.userNoID);

        joingImg = (ImageView)findViewById(R.id.imageView10);
        transcationImg = (ImageView)findViewById(R.id.imageView11);
        teamImg = (ImageView)findViewById(R.id.imageView12);
        shopImg = (ImageView)findViewById(R.id.imageView13);
        supportImg = (ImageView)findViewById(R.id.imageView14);
        otherImg = (ImageView)findViewById(R.id.imageView15);

        adCountTv = (TextView)findViewById(R.id.adCount);
        msgCountTv = (TextView)findViewById(R.id.msgCountTv);

        // rotateAnimation must run after the image views are looked up. The speech and blood list
        // loaders only start network calls, so their results arrive later on the main thread.
        rotateAnimation();
        loadTextToSpeech();
        loadProfileInfo();
        loadBloodListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation. This way the counts refresh and any
        // maintenance, block or forced-logout redirect applies after returning from another
        // screen.
        getMaintananceStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad listener is added again by the status check of the next resume.
        if (adListListener != null) {
            adListListener.remove();
        }
    }

    // method to load all button animation
    private void rotateAnimation() {
        // Each Animation object is shared by three views, so each group of three starts and turns
        // together.
        Animation rotateClockwise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        Animation rotateAntiClockwise = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_anticlockwise);
        //clockwise animation
        joingImg.startAnimation(rotateClockwise);
        teamImg.startAnimation(rotateClockwise);
        supportImg.startAnimation(rotateClockwise);
        //anticlockwise animation
        transcationImg.startAnimation(rotateAntiClockwise);
        shopImg.startAnimation(rotateAntiClockwise);
        otherImg.startAnimation(rotateAntiClockwise);
    }
    //show user profile image and name
    private void loadProfileInfo() {
        // When the session is not logged in, the header keeps whatever the layout defines.
        if(appSessionManager.isLoggedIn()) {
            Glide.with(DashboardActivity.this)
                    .load(appSessionManager.getUserDetails().get("baseURL")+appSessionManager.getUserDetails().get("profileImageURL"))
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_user_male)
                            .placeholder(R.drawable.bridge_app_main_logo)
                            .fitCenter())
                    .into(dashboardUserImage);

            // Shows the stored user name after a "User: " prefix.
            userNoID.setText("User: "+appSessionManager.getUserDetails().get("UserName"));

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // The flag form is required from API 24 (N) on.
                userDetailsName.setText(Html.fromHtml(appSessionManager.getUserDetails().get("userFullName"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                // Parsing as HTML means markup or entities in the stored full name are rendered,
                // not shown as raw text.
                userDetailsName.setText(Html.fromHtml(appSessionManager.getUserDetails().get("userFullName")));
            }
        }
    }

    // dashboard buttons open the main screen with the chosen section
    public void joinBtn(View view) {
        Intent intent = new Intent(DashboardActivity.this,MainActivity.class);
        intent.putExtra("dashItem","join");
        startActivity(intent);
    }

    public void transactionBtn(View view) {
        Intent intent = new Intent(DashboardActivity.this,MainActivity.class);
        intent.putExtra("dashItem","trans");
        startActivity(intent);
    }

    public void teamBtn(View view) {
        Intent intent = new Intent(DashboardActivity.this,MainActivity.class);
        intent.putExtra("dashItem","team");
        startActivity(intent);
    }

    public void shopBtn(View view) {
        Intent intent = new Intent(DashboardActivity.this,MainActivity.class);
        intent.putExtra("dashItem","shop");
        startActivity(intent);
    }

    public void supportBtn(View view) {
        Intent intent = new Intent(DashboardActivity.this,MainActivity.class);
        intent.putExtra("dashItem","help");
        startActivity(intent);
    }

    public void otherBtn(View view) {
        Intent intent = new Intent(DashboardActivity.this,MainActivity.class);
        intent.putExtra("dashItem","other");
        startActivity(intent);
    }
    //load Profile info (as dynamic generate)
    public void profileInfo(View view) {
        // FRGID is passed as a string. The same report screen is opened with "20" for ads and "31"
        // for notices.
        Intent intent = new Intent(DashboardActivity.this,MemberReportLoadActivity.class);
        intent.putExtra("FRGID","19");
        startActivity(intent);
    }
    //get maintaance status
    public void getMaintananceStatus(){

        // Sends the stored user id and password with the request. The callback runs on the main
        // thread, so it can update views directly.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getMaintenanceStatus(appSessionManager.getUserDetails().get("userid"),
                        appSessionManager.getUserDetails().get("UserPass"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.isSuccessful()){
                            // An error value of 0 means the body carries the status fields read
                            // below. Any other value shows the server's error_report text in a
                            // toast.
                            if(response.body().get("error").getAsInt() == 0){
                                String server_status = response.body().get("server_status").getAsString();
                                String user_block = response.body().get("user_block").getAsString();
                                //firestore
                                firestore = response.body().get("firestore").getAsInt();
                                Log.d("firestore",""+firestore);
                                //update count msg
                                msg_count = response.body().get("new_message").getAsString();
                                work_count = response.body().get("work").getAsString();
                                // The message count is updated before the redirect checks, so it
                                // is written even when the activity is about to finish.
                                msgCountTv.setText(msg_count);
                                //Maintainance
                                if(server_status.equals("1")){
                                    finish();
                                    startActivity(new Intent(DashboardActivity.this, UnderDevelopmentActivity.class));
                                }else if(user_block.equals("1")){
                                    finish();
                                    startActivity(new Intent(DashboardActivity.this, BlockAccountActivity.class));
                                }else {
                                    // For example, firestore 0 with work "5" shows 5 in adCountTv.
                                    // A value of 1 instead registers the Firestore listener, which
                                    // writes its own count.
                                    if(firestore == 0){
                                        adCountTv.setText(work_count);
                                    }else{
                                        getAdlistFirestore();
                                    }


                                    // A login_status of 1 is checked only when the server is up
                                    // and the user is not blocked. It clears the session and
                                    // returns to login the same way logOut does.
                                    if(response.body().get("login_status").getAsInt() == 1){
                                        appSessionManager.logoutUser();
                                        finish();
                                        Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    }
                                }
                            }else{
                                Toasty.error(DashboardActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx response only logs its code, so both counts keep their
                            // earlier text.
                            Log.e("Maintenance_LOG", response.code() + "! Error");
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Maintenance_LOG", "onFailure: "+t.getMessage());
                    }
                });
    }
    private void getAdlistFirestore(){
        //today date info
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        //get firestore listener
        adListListener = firebaseFirestore.collection("AdList")
                .whereEqualTo("Date",""+simpleDateFormat.format(date))
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    // Listens to today's ads while the screen shows. Each event counts all of
                    // them afresh, in a count of its own.
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        // The snapshot is null when the listener reports an error, and empty when
                        // there are no ads today. In both cases the count text is left unchanged.
                        if(queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                            // A one-element array lets the anonymous completion listeners
                            // increment a counter that a captured local could not change. A fresh
                            // array per event means each event starts counting from zero.
                            final int[] worksCount = {0};
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                //here id is advertisement id (different every post)
                                String adId = doc.getId();
                                firebaseFirestore
                                        .collection("AdList")
                                        .document(adId)
                                        .collection("ViewerList")
                                        .whereEqualTo("userId",appSessionManager.getUserDetails().get("userid"))
                                        .get()
                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                            @Override
                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                // A failed query neither counts its ad nor updates
                                                // the text.
                                                if(task.isSuccessful()){
                                                    trackAd = 0;
                                                    // The loop only detects whether any document came
                                                    // back. One or more results leave trackAd at 1,
                                                    // which marks the ad as viewed.
                                                    for(QueryDocumentSnapshot dc: task.getResult()){
                                                        trackAd = 1;
                                                    }

                                                    // For example, with three ads today of which the
                                                    // user viewed one, the two unviewed completions
                                                    // raise the count to 1, then 2. Because the text is
                                                    // set after each completion, it ends at "2" once all
                                                    // three have finished.
                                                    if(trackAd == 0){
                                                        worksCount[0]++;
                                                    }
                                                    adCountTv.setText(""+worksCount[0]);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
    }
    private void loadBloodListData() {

        // create popup window for display blood request list
        AlertDialog popupBloodListRequest = new AlertDialog.Builder(DashboardActivity.this).create();
        View promptsView = getLayoutInflater().inflate(R.layout.dialog_layout_blood_request_list, null);

        RecyclerView rvBloodRequestList = (RecyclerView) promptsView.findViewById(R.id.rv_bloodRequestList);
        Button bloodRequestCancelBtn = (Button)promptsView.findViewById(R.id.blood_request_list_cancel_button);

        // The adapter is attached while dataModel is still empty. It fills later when the response
        // callback calls notifyDataSetChanged.
        bloodReqAdapter = new BloodRequestListAdapter(dataModel, DashboardActivity.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DashboardActivity.this);
        rvBloodRequestList.setLayoutManager(mLayoutManager);
        rvBloodRequestList.setItemAnimator(new DefaultItemAnimator());
        rvBloodRequestList.addItemDecoration(new DividerItemDecoration(DashboardActivity.this, LinearLayoutManager.VERTICAL));
        rvBloodRequestList.setAdapter(bloodReqAdapter);

        // The cancel button is the in-dialog way to close it. setCancelable(true) below also lets
        // back or an outside tap close it.
        bloodRequestCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupBloodListRequest.dismiss();
            }
        });
        // Sends the stored user id, user name and user category to request the list.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .bloodRequestList(appSessionManager.getUserDetails().get("userid"),
                        appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<BloodRequstDataModel>() {
                    @Override
                    public void onResponse(Call<BloodRequstDataModel> call, Response<BloodRequstDataModel> response) {
                        if (response.isSuccessful()){

                            if(response.body().getError() == 0){

                                // An empty list leaves the dialog unshown and the old list
                                // contents untouched.
                                if(response.body().getBloodList().size() > 0) {
                                    dataModel.clear();
                                    dataModel.addAll(response.body().getBloodList());
                                    bloodReqAdapter.notifyDataSetChanged();

                                    popupBloodListRequest.setCancelable(true);
                                    // The inflated view is attached only now, just before the
                                    // first show.
                                    popupBloodListRequest.setView(promptsView);
                                    popupBloodListRequest.show();

                                }

                            }else {
                                // When the server returns an error value other than 0, no list is
                                // shown.
                                popupBloodListRequest.dismiss();
                            }
                        }else {
                            // an unsuccessful response has no body
                            Log.d("BLOODREQLIST", "onFailure: "+response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<BloodRequstDataModel> call, Throwable t) {
                        Log.d("BLOODREQLIST", "onFailure: "+t.getMessage());
                    }
                });
    }

    //open ads
    public  void worksView(View view) {
        // Reads the flag left by the latest status response. Before any response arrives it is 0,
        // so the report screen opens.
        if(firestore == 0){
            Intent intent = new Intent(DashboardActivity.this,MemberReportLoadActivity.class);
            intent.putExtra("FRGID","20");
            startActivity(intent);
        }else {
            startActivity(new Intent(DashboardActivity.this, AdListActivity.class));
        }

    }

    /**
     * Notices load in the report screen with FRGID 31, while messages use the form screen with
     * FRGID 32.
     */
    public void viewNotice(View view) {
        Intent intent = new Intent(DashboardActivity.this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID","31");
        startActivity(intent);
    }

    public void viewMsg(View view) {
        Intent intent = new Intent(DashboardActivity.this, MemberFormLoadActivity.class);
        intent.putExtra("FRGID","32");
        startActivity(intent);
    }

    public void logOut(View view) {

        // Confirmation dialog. Only the positive button ends the session, and Cancel just closes
        // the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title dialog
        alertDialogBuilder.setTitle("Log Out?");

        // set pesan dari dialog
        alertDialogBuilder
                .setMessage("Are you sure about log out?")
                .setIcon(R.drawable.ic_logout)
                .setPositiveButton("Log Out",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // jika tombol diklik, maka akan menutup activity ini
                        appSessionManager.logoutUser();
                        finish();
                        Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                    }
                })
                .setNegativeButton("Cancel",null);

        // membuat alert dialog dari builder
        AlertDialog alertDialog = alertDialogBuilder.create();

        // menampilkan alert dialog
        alertDialog.show();
        alertDialogBuilder.setCancelable(true);
    }

    public void facebook(View view) {
        // Opens whichever URL getFacebookPageURL picks, either an app deep link or the plain web
        // page.
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(getFacebookPageURL(this)));
        startActivity(facebookIntent);
    }
    //to know the installed version of the facebook
    //if Facebook is not installed the page opens through the web browser
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed.
            // That case falls through to the plain web URL.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Installed versions with a version code at or above this threshold get a facewebmodal
            // link wrapping the page URL. Lower codes get a link built from the page id.
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    public void youTube(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
        // setPackage limits this view intent to the YouTube app.
        intent.setPackage("com.google.android.youtube");
        startActivity(intent);
    }

    public void twitter(View view) {
        Intent intent;
        try {
            // Used only as a presence check. Any exception, including the app not being installed,
            // switches to the web profile URL.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=example_company"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_company"));
        }
        startActivity(intent);
    }
    //load text to speech
    public void loadTextToSpeech() {
        // Without a connection no request is sent, so no speech is played on this screen.
        if (internetConnection.isInternetAvailable(DashboardActivity.this)){

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getTextToSpeech(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if(response.isSuccessful()){
                                if(response.body().get("error").getAsInt() == 0){
                                    //response Filde from server
                                    final String spechString = response.body().get("my_speech").getAsString();

                                    // The engine starts asynchronously, and speech begins only
                                    // once onInit reports SUCCESS. mTts is assigned when the
                                    // constructor returns, so the listener uses it through the
                                    // field.
                                    mTts = new TextToSpeech(DashboardActivity.this,
                                            new TextToSpeech.OnInitListener() {
                                                @Override
                                                public void onInit(int status) {
                                                    //status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
                                                    if (status == TextToSpeech.SUCCESS) {
                                                        // we can use  setLanguage() to pass args of type Locale, such as setLanguage(Locale.CHINESE);
                                                        // returns LANG_MISSING_DATA and LANG_NOT_SUPPORTED

                                                        int result = mTts.setLanguage(new Locale("bn", "BD"));
                                                        // TTS library can be incomplete or unavailable
                                                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                            Toasty.error(DashboardActivity.this, "This language is not supported",Toast.LENGTH_SHORT).show();

                                                        }else {
                                                            Log.v("TTS", "onInit succeeded");
                                                            //SPEEK SYSTEM
                                                            speak(spechString);
                                                        }

                                                    } else {
                                                        Toasty.error(DashboardActivity.this, "Initialization failed",Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                    // Setting volume of speech

                                    DashboardActivity.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {

                        }
                    });
        }
    }

    //speek
    @SuppressWarnings("deprecation")
     void speak(String data) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);// how fast you want to speak - less than normal speed 1.0
            // The utterance id is null because no progress listener is registered to identify it.
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, bundle, null);

        } else {
            Log.v(TAG, "Speak old API");
            // Pre-21 devices only have the overload that takes a map of string parameters, so the
            // stream number is passed as text.
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Don't forget to shutdown mTts!
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            // Stops any speech in progress, then releases the engine, which cannot be used after
            // shutdown.
            mTts.stop();
            mTts.shutdown();
        }
    }



}
