/*
 * Collects a product choice, an agent and a referral ID for one company type and submits them as a
 * special pack purchase. The companyType extra read in initVariable drives loadInitialUIData,
 * which puts the fetched products into the spinner behind a placeholder row at index 0. The agent
 * arrives from the agent search screen through onActivityResult into receiverId. The referral ID
 * is checked against the server as the user types, and the result is shown as text in
 * textViewRefferalIDSugg. validatedData submits only when all three checks pass, and a successful
 * submit closes the screen.
 */
package com.ixdelin.spc_world.activity.SpecialProduct;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SearchAgentListActivity;
import com.ixdelin.spc_world.activity.part3.adapter.JoinPartThreePackageAdapter;
import com.ixdelin.spc_world.activity.part3.data.JoinProductModel;
import com.ixdelin.spc_world.activity.part3.data.JoinProductModelList;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialProductBuyActivity extends AppCompatActivity {


    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private EditText editTextRefferalID;
    private TextView textViewRefferalIDSugg;
    TextView textViewSendTo;
    private Spinner spinnerProductList;
    /**
     * validatedData fills referrelID and productName just before submitting, and companyType holds
     * the string id from the intent extra.
     */
    private String referrelID, productName, companyType;

    private JoinPartThreePackageAdapter joiningProductAdapter;
    /**
     * Backs the spinner. Once loaded, index 0 holds the placeholder, so spinner positions equal
     * list indices.
     */
    private ArrayList<JoinProductModelList> joiningProductModel = new ArrayList<>();


    /**
     * Stays empty until an agent is picked, and validatedData treats an empty value as no agent
     * chosen.
     */
    private String receiverId = "";
    String agantID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_product_buy);
        initVariable();
        initView();
    }

    private void initVariable() {
        // getStringExtra returns null when the extra is absent, and this value is passed unchanged
        // to both the product fetch and the submit.
        companyType = getIntent().getStringExtra("companyType");

    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_incomeDetails));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Special Product Buy");
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        textViewSendTo = findViewById(R.id.tv_FundTransferOption_SendTo);
        editTextRefferalID = findViewById(R.id.et_Join2_RefferalID);
        textViewRefferalIDSugg = findViewById(R.id.tv_Join2_RefferalIDSuggest);
        spinnerProductList = findViewById(R.id.spnr_Join_ProductList);
        // Must come after appSessionManager and checkInternetConnection are created, because it
        // uses both at once. The spinner has no adapter until the fetch succeeds.
        loadInitialUIData(companyType);


        //referId suggesion finder
        editTextRefferalID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // A check starts from three characters, and each later keystroke sends another
                // request. Shorter input clears the status text, so an earlier "OK" cannot pass
                // validatedData.
                if (s.length() > 2) {
                    checkExistingRefferID(s.toString());
                } else {
                    textViewRefferalIDSugg.setText("");
                }
            }
        });

        textViewSendTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecialProductBuyActivity.this, SearchAgentListActivity.class);
                intent.putExtra("FUNDTYPE", "1");
                // onActivityResult matches request code 420 to accept the picked agent.
                startActivityForResult(intent, 420);
            }

        });
        findViewById(R.id.btn_Join_Submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validatedData();
            }
        });
    }

    /**
     * Checks run in order: a real product (position 0 is the placeholder, and a spinner with no
     * adapter reports a negative position), then a non-empty agent id, then a referral status of
     * "ok" in any case. The first failed check is reported and stops the submission.
     */
    private void validatedData() {
        if (spinnerProductList.getSelectedItemPosition() > 0) {
            // For example, choosing the second server product selects position 2, and that entry's
            // code becomes productName.
            productName = joiningProductModel.get(spinnerProductList.getSelectedItemPosition()).getCode();
            if (!receiverId.equals(null) && receiverId.length() > 0) {
                agantID = receiverId;

                // Reads the status text set by checkExistingRefferID. Only "OK" passes, while
                // "...", "try another" or an empty field fail.
                if (textViewRefferalIDSugg.getText().toString().toLowerCase().equals("ok")) {
                    // The value sent is trimmed, while the server check used the untrimmed text.
                    referrelID = editTextRefferalID.getText().toString().trim();
                    submitJoiningForm(referrelID,
                            productName,
                            appSessionManager.getUserDetails().get("userid"),
                            agantID,
                            companyType);

                } else {
                    editTextRefferalID.setError("Referral ID field not Valid!");
                }

            } else {
                textViewSendTo.setError("Agent ID Not Valid!");
            }
        } else {
            Toast.makeText(SpecialProductBuyActivity.this, "Product Not selected!", Toast.LENGTH_SHORT).show();
        }

    }

    private void checkExistingRefferID(String refferelID) {
        // "..." does not match "ok", so submitting is blocked while a check is pending. With no
        // connection, no request is made and the status stays at "...".
        textViewRefferalIDSugg.setText("...");

        if (checkInternetConnection.isInternetAvailable(SpecialProductBuyActivity.this)) {

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getRefferelID("", refferelID)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // a reply for an id that has since been edited says nothing of the
                            // id in the field
                            if (!refferelID.equals(editTextRefferalID.getText().toString())) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // Only codes 0 and 1 change the status, and any other code leaves
                                // it at "...".
                                int error = response.body().get("error").getAsInt();
                                if (error == 0) {
                                    textViewRefferalIDSugg.setText("OK");
                                    textViewRefferalIDSugg.setTextColor(Color.parseColor("#009432"));
                                }
                                // referral ID not found
                                else if (error == 1) {
                                    textViewRefferalIDSugg.setText("try another");
                                    textViewRefferalIDSugg.setTextColor(Color.parseColor("#EA2027"));
                                }
                            } else {
                                Log.e("CHECK_REFFER", "Error :" + response.code());
                                Toast.makeText(SpecialProductBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // On failure the status stays at "...", which blocks submitting until
                            // the field is edited again.
                            Log.d("CHECK_REFFER", "onFailure: " + t.getMessage());
                            Toast.makeText(SpecialProductBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }

    /**
     * A progress dialog that cannot be cancelled covers the fetch, and every callback path
     * dismisses it. With no connection, neither the dialog nor the request is made, so the spinner
     * stays empty.
     */
    private void loadInitialUIData(String companyid) {

        if (checkInternetConnection.isInternetAvailable(SpecialProductBuyActivity.this)) {
            MaterialDialog dialog = new MaterialDialog.Builder(SpecialProductBuyActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getJoiningSpecial(appSessionManager.getUserDetails().get("userid"), companyid)
                    .enqueue(new Callback<JoinProductModel>() {
                        @Override
                        public void onResponse(Call<JoinProductModel> call, Response<JoinProductModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {


                                    // The placeholder goes in first so server products start at
                                    // index 1, which matches the position > 0 check in
                                    // validatedData. The list is not cleared; onCreate is the only
                                    // caller, once for each screen instance.
                                    joiningProductModel.add(0, new JoinProductModelList("Select a Product", "0"));
                                    joiningProductModel.addAll(response.body().getSearchResult());
                                    joiningProductAdapter = new JoinPartThreePackageAdapter(SpecialProductBuyActivity.this, joiningProductModel);
                                    spinnerProductList.setAdapter(joiningProductAdapter);
                                    // Sets the layout for rows in the open dropdown, separate from
                                    // the row shown when the spinner is closed.
                                    joiningProductAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                                } else {
                                    Toast.makeText(SpecialProductBuyActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("JOINING_DATA", "Error :" + response.code());
                                Toast.makeText(SpecialProductBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JoinProductModel> call, Throwable t) {
                            dialog.dismiss();
                            Log.d("JOINING_DATA", "onFailure: " + t.getMessage());
                            Toast.makeText(SpecialProductBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });


        }
    }


    /**
     * The "" + prefix turns a null value into the text "null" instead of passing null. companyTyp
     * and productCode are sent as given.
     */
    private void submitJoiningForm(String referrelID, String productCode, String userid, String agantID, String companyTyp) {
        if (checkInternetConnection.isInternetAvailable(SpecialProductBuyActivity.this)) {
            MaterialDialog dialog = new MaterialDialog.Builder(SpecialProductBuyActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitSpPackForm("" + userid,
                    "" + referrelID, "" + agantID, companyTyp, productCode)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // Error 0 shows the server's message and closes the screen. Any
                                // other code shows the message and keeps the form open so the user
                                // can correct it.
                                if (response.body().get("error").getAsInt() == 0) {
                                    Toast.makeText(SpecialProductBuyActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    finish();

                                } else {
                                    Toast.makeText(SpecialProductBuyActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("JOIN_SUBMIT", "Error :" + response.code());
                                Toast.makeText(SpecialProductBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            Log.d("JOIN_SUBMIT", "onFailure: " + t.getMessage());
                            Toast.makeText(SpecialProductBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    static final String TAG = "TTS";

    private TextToSpeech mTts;

    /**
     * The engine is ready only inside onInit, so speech is started from there and not straight
     * after construction. On success it selects Bangla for Bangladesh and speaks the given text.
     */
    void initializeTTS(final String speech) {

        mTts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    // LANG_MISSING_DATA and LANG_NOT_SUPPORTED mean the locale cannot be used, and
                    // any other result lets speech proceed.
                    int result = mTts.setLanguage(new Locale("bn", "BD"));

                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(SpecialProductBuyActivity.this, "This language is not supported",
                                Toast.LENGTH_SHORT).show();

                    } else {

                        Log.v(TAG, "onInit succeeded");
                        speak(speech);
                    }


                } else {
                    Toast.makeText(SpecialProductBuyActivity.this, "Initialization failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //used to speak the input string
    void speak(String speech) {

        // From API 21 speak takes a Bundle of parameters, and older levels take a HashMap of
        // strings. Both paths route audio to the music stream and use QUEUE_FLUSH, which drops
        // anything still queued. The speech rate is 0.7 on the newer path and 0.5 on the older
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Log.v(TAG, "Speak new API");
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            mTts.speak(speech, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(speech, TextToSpeech.QUEUE_FLUSH, hashMap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mTts is null unless initializeTTS has run, so the engine is stopped and released only
        // when one was created.
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the agent search result is handled. A cancelled pick keeps the previous receiverId
        // and label.
        if (requestCode == 420) {
            if (resultCode == RESULT_OK) {
                // The id is kept for submitting, while only the name is shown to the user.
                receiverId = data.getStringExtra("id");
                textViewSendTo.setText(data.getStringExtra("name"));
            }

        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back and pops this screen.
        onBackPressed();
        return true;
    }
}
