/*
 * Lets the user move an amount between funds through a Retrofit service built from the session's
 * base URL. onCreateView binds the views, reads the OWN flag and loads fund info, which fills the
 * title, the balance and the minimum field. The submit button then checks the amount against that
 * minimum and opens a confirmation popup, and only the popup's confirm text sends the transfer.
 * Both requests choose the own or the agent endpoint from the same flag, so the flag is set before
 * getOwnFundInfo runs. The server's report from a transfer is shown in a toast and spoken through
 * a TextToSpeech engine, which onDestroy shuts down.
 */
package com.ixdelin.spc_world.fragments.settings;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.OwnFundInfo;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.DeviceIDAssist;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfers an amount from the earn fund to the C-wallet. The entered amount is checked against a
 * server-supplied minimum and confirmed in a popup before the request is sent. Form 41 (Agent Fund
 * Transfer) uses the agent methods with a send type; form 30 (Own Transfer, {@link #ownTransfer()})
 * their plain siblings getOwnFundInfo / submitWonTransfer, which take no send type.
 */
public class EarntoCwalletTransferFragment extends Fragment implements View.OnClickListener {
    /**
     * True for the own transfer. It is read from the OWN argument in onCreateView and stays false
     * when the fragment has no arguments, which selects the agent endpoints and shows the
     * send-type checkboxes.
     */
    private boolean own;

    /**
     * Builds the own-transfer variant by putting OWN=true in the arguments; creating the fragment
     * with its plain constructor gives the agent variant instead.
     */
    public static EarntoCwalletTransferFragment ownTransfer() {
        EarntoCwalletTransferFragment fragment = new EarntoCwalletTransferFragment();
        Bundle args = new Bundle();
        args.putBoolean("OWN", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lower bound for the amount, copied from the fund info response. It stays 0 until that
     * response succeeds, so until then any amount that is not negative passes the check.
     */
    private int minimamBlnc = 0;
    /**
     * Send type for the agent request: "0" after the registration box is clicked, "1" after the
     * purchase box, and empty until either is clicked. The own request does not use it.
     */
    private String send_type = "";
    /**
     * Trimmed amount text, read each time submit is pressed.
     */
    private String wonAmo = "";
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    @BindView(R.id.et_WonFundTransfer_Amount)
    EditText editTextAmount;
    @BindView(R.id.btn_WonFundTransfer_Submit)
    Button buttonSubmit;
    @BindView(R.id.ownFundBalance)
    TextView ownFundBalance;
    @BindView(R.id.ownFundTitle)
    TextView ownFundTitle;
    @BindView(R.id.chk_registration)
    CheckBox registration_chk;
    @BindView(R.id.chk_purchase)
    CheckBox purchase_chk;
    private View mView;
    /**
     * Engine created by initializeTTS for each spoken report; each call replaces the reference
     * held here.
     */
    private TextToSpeech mTts;
    /**
     * Log tag used both for speech and for the transfer request logs.
     */
    private String TAG = "TTS";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_agent_won_earn_to_cwallet_fund, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Binding has to come before the lines below, which use the bound checkboxes and text
        // views.
        ButterKnife.bind(this, mView);
        // Own mode hides the send-type label and both checkboxes, since the own request sends no
        // send type.
        own = getArguments() != null && getArguments().getBoolean("OWN");
        if (own) {
            mView.findViewById(R.id.txt_WonFundTransfer_As).setVisibility(View.GONE);
            registration_chk.setVisibility(View.GONE);
            purchase_chk.setVisibility(View.GONE);
        }

        // The two boxes act as a radio pair. A click always leaves the clicked box checked, even
        // when the click toggled an already checked box off, and it clears the other box.
        registration_chk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registration_chk.setChecked(true);
                purchase_chk.setChecked(false);

                registration_chk.setText("Registration Point");
                send_type="0";

            }
        });

        purchase_chk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registration_chk.setChecked(false);
                purchase_chk.setChecked(true);

                purchase_chk.setText("Purchase Point");
                send_type="1";
            }
        });

        // Loads the title, balance and minimum as soon as the view is built; a submit pressed
        // before the reply arrives is checked against the initial minimum of 0.
        getOwnFundInfo();
        buttonSubmit.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_WonFundTransfer_Submit:
                // The amount is compared as a number. For example, "50" with a minimum of
                // 100 shows "Minimum amount 100".
                wonAmo = editTextAmount.getText().toString().trim();
                if (!wonAmo.isEmpty()) {
                    // Only an amount strictly below the minimum is rejected: with a minimum of
                    // 100, "100" goes on to the popup while "99.5" shows the error.
                    if (Double.parseDouble(wonAmo) < minimamBlnc) {
                        editTextAmount.setError("Minimum amount " + minimamBlnc);
                    } else {
                        showConfirmationPopup(wonAmo);
                    }

                } else {
                    // Empty input focuses the field and marks it with an error, and nothing is
                    // sent.
                    editTextAmount.requestFocus();
                    editTextAmount.setError("Please Enter amount!");
                }
                break;
        }
    }

    /**
     * Second step before sending. The dialog is not cancelable, so back or an outside tap cannot
     * dismiss it; only the close image or the confirm text do, and only confirm sends the
     * transfer.
     */
    private void showConfirmationPopup(String wonAmo) {
        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_wontransfer_confirmation, null);
        ImageView closeImage = popupView.findViewById(R.id.img_popup_WonTransfer_close);
        TextView confirmText = popupView.findViewById(R.id.txt_popup_WonTransfer_Confirm);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupConfirmation.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is queued before the popup is dismissed; its result arrives later
                // through the callbacks in submitWonTransfer.
                submitWonTransfer(wonAmo);
                popupConfirmation.dismiss();
            }
        });
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(popupView);
        popupConfirmation.show();
    }

    /**
     * Sends the transfer when a connection is available, otherwise shows a Snackbar on the
     * fragment's view. Own mode calls submitWonTransfer with the amount and a device ID, and agent
     * mode calls submitAgentWonTransfer3 with the current send_type instead. Credentials, category
     * and base URL all come from the session details.
     */
    private void submitWonTransfer(String tAmount) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // This progress dialog cannot be cancelled; it stays up until one of the callbacks
            // dismisses it.
            final com.afollestad.materialdialogs.MaterialDialog materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            Log.d(TAG, "send_type: "+send_type);
            Log.d(TAG, "KEY_USERNAME: "+ appSessionManager.getUserDetails().get("UserName"));
            Log.d(TAG, "KEY_BASEURL: "+ appSessionManager.getUserDetails().get("baseURL"));
            Log.d(TAG, "KEY_CATEGORY: "+ appSessionManager.getUserDetails().get("UserCategory"));
            Log.d(TAG, "tAmount: "+tAmount);

            (own ? ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitWonTransfer(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            tAmount, new DeviceIDAssist().getUniqueIMEIId(getActivity()))
                    : ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitAgentWonTransfer3(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            send_type,
                            tAmount)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Once the fragment is no longer added, getActivity() can return null, so the
                    // reply is dropped rather than touching views or making toasts.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // A 2xx reply carries its own status. Error 0 means the transfer went
                        // through, so the report is spoken and shown and the amount field is
                        // cleared; any other value speaks the report and shows it after "Error!".
                        if (response.body().get("error").getAsInt() == 0) {
                            initializeTTS(response.body().get("error_report").getAsString());
                            editTextAmount.setText("");
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        } else {
                            initializeTTS(response.body().get("error_report").getAsString());
                            Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Non-2xx replies only log the HTTP code; the body is not read.
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    materialDialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the fund's title, balance and minimum for the session's user id, from the own or
     * agent endpoint according to the flag. It runs inside onCreateView, where getView() still
     * returns null, so a missing connection is reported with a toast rather than the Snackbar used
     * in submitWonTransfer.
     */
    private void getOwnFundInfo() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final com.afollestad.materialdialogs.MaterialDialog materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            String userId = appSessionManager.getUserDetails().get("userid");
            (own ? ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getOwnFundInfo(userId)
                    : ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAgentOwnFundInfo(userId))
                    .enqueue(new Callback<OwnFundInfo>() {
                        @Override
                        public void onResponse(Call<OwnFundInfo> call, Response<OwnFundInfo> response) {
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    ownFundTitle.setText(response.body().getTitle());
                                    ownFundBalance.setText("Remaining balance: "+response.body().getBalance());
                                    // The minimum is set nowhere else; a reply with a nonzero
                                    // error leaves the earlier minimum in place.
                                    minimamBlnc = response.body().getMinimum();
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WON_TRANSFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<OwnFundInfo> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            materialDialog.dismiss();
                            Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new engine for each report. Speaking waits for onInit because the engine is not
     * ready when the constructor returns. The report is spoken only when initialization succeeds
     * and the Bengali (Bangladesh) locale is available; otherwise a toast reports the failure.
     */
    void initializeTTS(String speech) {
        // TextToSpeech.OnInitListener
        mTts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR
                if (status == TextToSpeech.SUCCESS) {
                    // Set preferred language to Bengali (Bangladesh).
                    // If a language is not be available, the result will indicate it.
                    int result = mTts.setLanguage(new Locale("bn", "BD"));

                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // Language data is missing or the language is not supported.
                        Toast.makeText(getContext(), "This language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        // The TTS engine has been successfully initialized.
                        Log.v("TTS", "onInit succeeded");
                        speak(speech);
                    }
                } else {
                    // Initialization failed.
                    Toast.makeText(getContext(), "Initialization failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Plays the text on the media stream and flushes anything still queued. API 21 and later take
     * a Bundle of parameters and speak at 0.7 of the normal rate; older versions take a string map
     * and speak at 0.5.
     */
    void speak(String speech) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            mTts.speak(speech, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> hash = new HashMap<String, String>();
            hash.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);

            mTts.speak(speech, TextToSpeech.QUEUE_FLUSH, hash);
        }
    }

    /**
     * Stops any speech in progress and frees the engine held in mTts, if one was created, when the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }
}
