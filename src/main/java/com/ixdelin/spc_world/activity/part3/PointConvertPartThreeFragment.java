/*
 * Runs a withdrawal form inside a fragment: it loads the user's withdraw settings and payment
 * methods from the server, lets the user pick a receiving agent, works out the charges and submits
 * the request. Calculate checks the password, amount, agent and payment method, then either shows
 * the charges at once or, when the server's image flag is 1, first takes a camera photo that has
 * to pass face detection through the FaceDetactCallback. Confirm then submits either directly or
 * after a one-time code popup, depending on the server's otp flag. When the image flag is 1, the
 * submission is a multipart request that carries the photo. Shared fields (fullInfoObj,
 * paymentArr, wtdAmount, bitmap, nidCheck, isOTPEnable, lat and lon) carry state between these
 * asynchronous steps, so the loads and the photo have to finish before later steps read them.
 */
package com.ixdelin.spc_world.activity.part3;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.mlkit.vision.common.InputImage;
import com.ixdelin.spc_world.CallBack.FaceDetactCallback;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.OTPMainModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SearchAgentListActivity;
import com.ixdelin.spc_world.dialog.TransientDialog;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.FaceAnalyzer;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for clicks on the agent field and the three form buttons, and implements
 * FaceDetactCallback so the face check on a captured photo can report back through faceDetect.
 */
public class PointConvertPartThreeFragment extends Fragment implements View.OnClickListener, FaceDetactCallback {

    // Here information from server
    private JsonObject fullInfoObj;
    /**
     * Entry i here matches spinner position i + 1, because position 0 holds the "Select Option"
     * placeholder, so every lookup subtracts one from the selected position.
     */
    private JsonArray paymentArr;

    // Request UI Section
    @BindView(R.id.txt_WithdrawForm_Balance)
    TextView textViewCurrentBalance;
    @BindView(R.id.et_WithdrawForm_Amount)
    EditText editTextAmount;
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd)
    Spinner spinnerPaymentOption;
    @BindView(R.id.btn_WithdrawForm_Calculate)
    Button buttonCalculate;

    // Calculation Module
    @BindView(R.id.lnr_CalculationModule)
    LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.txt_WithdrawForm_RequestMoney)
    TextView textViewRequestMoney;

    @BindView(R.id.txt_WithdrawForm_RequestChargeName)
    TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestCharge)
    TextView textViewRequestCharge;

    @BindView(R.id.txt_WithdrawForm_SystemChargeName)
    TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_SystemCharge)
    TextView textViewSystemCharge;

    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble)
    TextView textViewNetWithdrawable;
    @BindView(R.id.btn_WithdrawForm_Confirm)
    Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel)
    Button buttonCancel;
    /**
     * Compared with the "UserPass" value from the session in calculateInfo before any other check
     * runs.
     */
    @BindView(R.id.et_Withdraw_pass)
    EditText passwordET;

    // Payment Module
    @BindView(R.id.lnr_PaymentModule)
    LinearLayout linearLayoutPaymentModule;

    View mView;
    /**
     * Spinner items: the placeholder first, then each payment's "Method" text in server order.
     */
    private List<String> paymentMtdList = new ArrayList<>();

    @BindView(R.id.tv_FundTransferOption_SendTo)
    TextView textViewSendTo;
    /**
     * Stays empty until the agent search returns a result; calculateInfo refuses to continue while
     * it is empty, and the value is sent as the agent id on submit.
     */
    private String receiverId = "";

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Hidden until a photo passes face detection, then shows that photo.
     */
    @BindView(R.id.nidImage)
    ImageView nidImage;
    /**
     * Camera thumbnail from the request-709 result; submitWithdrawWithNid resizes and uploads it,
     * so a photo has to be taken before a submission that needs one.
     */
    Bitmap bitmap;

    /**
     * "1" means the photo step is required. It starts as "1" and is replaced by the server's
     * "image" value once the info load succeeds.
     */
    private String nidCheck = "1";
    private static final int SELECT_PICTURE = 3999;

    /**
     * Both stay 0.0 when no location is obtained, and are joined as "lat,lon", for example
     * "0.0,0.0", in every submission.
     */
    double lat = 0.0;
    double lon = 0.0;
    /**
     * Server-provided title shown as the message of the alert that comes before the camera.
     */
    private String withdrawAlert;
    @BindView(R.id.withdrawAlertTxt)
    TextView withdrawAlertTxt;

    /**
     * The session and connectivity helpers are created before the loads because both loads use
     * them; the two loads are asynchronous, so their results land after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_point_conver_part_three, container, false);
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        loadInfoData();
        loadPaymentMethods();
        getLocation();

        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        textViewSendTo.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onClick(View view) {
        // The ids of the four views given this listener choose the action.
        switch (view.getId()) {
            case R.id.tv_FundTransferOption_SendTo:
                // Request code 420 ties this launch to the agent branch in onActivityResult, which
                // stores the returned id and name.
                Intent i = new Intent(getActivity(), SearchAgentListActivity.class);
                i.putExtra("FUNDTYPE", "1");
                startActivityForResult(i, 420);
                break;
            // Resets the amount and the spinner to the placeholder and hides the charges; the
            // chosen agent, the password and any photo are left as they are.
            case R.id.btn_WithdrawForm_Cancel:
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);
                linearLayoutCalculationModule.setVisibility(View.GONE);
                break;
            case R.id.btn_WithdrawForm_Calculate:
                calculateInfo();
                break;
            case R.id.btn_WithdrawForm_Confirm:
                // Repeats the amount and payment-option checks but reads "minimum" straight from
                // fullInfoObj, so the info load has to have succeeded before this button is used.
                String wtdAmount = editTextAmount.getText().toString().trim();
                if (wtdAmount.length() > 0) {
                    // The trimmed text has to parse as a number; anything else makes
                    // Double.valueOf throw.
                    double wAmount = Double.valueOf(wtdAmount);
                    int wMinimum = fullInfoObj.get("minimum").getAsInt();
                    // With a minimum of 500, an amount of 499.5 gets the minimum toast and 500
                    // continues.
                    if (wAmount >= wMinimum) {
                        if (spinnerPaymentOption.getSelectedItemPosition() > 0) {
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            // The trimmed text, not the parsed number, is passed on and later sent
                            // to the server unchanged.
                            showConfirmPopup(spinnerPaymentOption.getSelectedItemPosition(), wtdAmount);
                        } else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + wMinimum, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order (password, loaded info, amount, minimum, agent, payment
     * option) and the first one that fails stops the method with its own message.
     */
    private void calculateInfo() {
        if (!passwordET.getText().toString().trim().equals(appSessionManager.getUserDetails().get("UserPass"))) {
            passwordET.setError("Wrong Password!");
            return;
        }

        // Null while loadInfoData is in progress or after a failed call, since that method clears
        // it before each request.
        if (fullInfoObj == null) {
            Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
            return;
        }

        String amount = editTextAmount.getText().toString().trim();
        if (amount.length() > 0) {
            // Kept in a field so faceDetect can reuse the amount after the camera returns.
            wtdAmount = Double.valueOf(amount);
            int wMinimum = fullInfoObj.get("minimum").getAsInt();
            if (wtdAmount >= wMinimum) {
                if (receiverId.equals(null) || receiverId.length() <= 0) {
                    textViewSendTo.setError("Agent Field Blank!");
                    return;
                }
                if (spinnerPaymentOption.getSelectedItemPosition() > 0) {
                    // With the photo step required, the charges are not shown here; they appear
                    // only once faceDetect reports a face.
                    if (nidCheck.equals("1")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setCancelable(false);
                        builder.setMessage(withdrawAlert);
                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the camera; Cancel only closes the alert and
                                        // leaves the charges hidden.
                                        getCameraImage();
                                    }
                                });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                        // Without the photo step, the charges are shown straight away for the
                        // selected method.
                        calculateCharge(spinnerPaymentOption.getSelectedItemPosition(), wtdAmount);
                    }


                } else {
                    linearLayoutCalculationModule.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Minimum withdraw amount is: " + wMinimum, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Boxed and null until calculateInfo stores an amount; faceDetect unboxes it, so calculateInfo
     * has to run before any photo result arrives.
     */
    private Double wtdAmount;

    private void loadInfoData() {
        // Cleared first so calculateInfo rejects requests until a fresh response arrives.
        fullInfoObj = null;
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            Call<JsonObject> infoObjectCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getWithdrawInfo(appSessionManager.getUserDetails().get("userid"));
            infoObjectCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // The otp flag is read before the error code is checked, so it is updated
                        // even when the server reports an error.
                        isOTPEnable = response.body().get("otp").getAsInt();
                        int error = response.body().get("error").getAsInt();
                        // Stored whatever the error value; the balance, permission, image flag and
                        // title are applied only when error is 0.
                        fullInfoObj = response.body();
                        if (error == 0) {
                            textViewCurrentBalance.setText("Your Balance: " + response.body().get("balance").getAsString());

                            // A permission value of 1 disables Calculate, which also blocks the
                            // photo and charge steps.
                            if (response.body().get("permission").getAsInt() == 1) {
                                buttonCalculate.setEnabled(false);
                                Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                            }

                            // The integer flag is kept as text, so only an exact 1 from the server
                            // turns into the "1" that the photo checks compare against.
                            nidCheck = String.valueOf(response.body().get("image").getAsInt());

                            withdrawAlertTxt.setText(response.body().get("title").getAsString());
                            withdrawAlert = response.body().get("title").getAsString();

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WITHDRAW_FORM", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The progress dialog is closed after both the success and the error branch.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("WITHDRAW_FORM", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a connection, an indefinite snackbar offers RETRY, which runs this whole
            // method again.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadInfoData();
                }
            });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Runs once from onCreateView, and its no-connection branch shows only a toast with no retry.
     */
    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            Call<JsonObject> infoObjectCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getPaymentMethod(appSessionManager.getUserDetails().get("userid"));
            infoObjectCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            paymentArr = response.body().get("payments").getAsJsonArray();
                            // An empty list sets no adapter; the spinner then has no selection, so
                            // the "> 0" option checks fail with the select prompt.
                            if (paymentArr.size() > 0) {
                                // The placeholder at position 0 is why valid choices start at 1.
                                paymentMtdList.add("Select Option");
                                for (int i = 0; i < paymentArr.size(); i++) {
                                    JsonObject paymentObj = paymentArr.get(i).getAsJsonObject();
                                    paymentMtdList.add(paymentObj.get("Method").getAsString());
                                }
                                spinnerPaymentOption.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("PAYMENT_METHOD", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies two percentage deductions one after the other. With an amount of 1000, a withdraw
     * charge of 2 and a payment charge of 1.5, the first step gives 1000 - 20 = 980 and the second
     * gives 980 - 14.7 = 965.3.
     */
    private void calculateCharge(int selectedItemPosition, double wtdAmount) {
        // The withdraw charge comes from the server as text and is parsed as a percentage.
        double withdrawCharge = Double.valueOf(fullInfoObj.get("charge").getAsString());
        double requestChargePrice = wtdAmount - ((withdrawCharge * wtdAmount) / 100);
        textViewRequestChargeName.setText("Withdraw Charge (" + withdrawCharge + "%)");
        textViewRequestCharge.setText("" + requestChargePrice);

        // The spinner position minus one picks the matching paymentArr entry, whose "Charge" is
        // applied to what is left after the first deduction.
        double systemCharge = paymentArr.get(selectedItemPosition - 1).getAsJsonObject().get("Charge").getAsDouble();
        double systemChargePrice = requestChargePrice - ((systemCharge * requestChargePrice) / 100);
        textViewSystemChargeName.setText("Payment System Charge (" + systemCharge + ")");
        textViewRequestMoney.setText("" + wtdAmount);
        textViewSystemCharge.setText("" + systemChargePrice);
        // The net withdrawable line shows the same figure as the system charge line.
        textViewNetWithdrawable.setText("" + systemChargePrice);
    }

    /**
     * The otp flag loaded with the info decides the route after Confirm, and nidCheck then chooses
     * between the photo and the plain submission.
     */
    private void showConfirmPopup(final int paymentPosition, final String wtdAmount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Confirmation for Withdraw");
        builder.setMessage("Are you sure to withdraw of you account?");
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No code is needed, so the request is submitted at once.
                if (isOTPEnable == 0) {
                    if (nidCheck.equals("1")) {
                        submitWithdrawWithNid(paymentPosition, wtdAmount, receiverId);
                        dialog.dismiss();
                    } else {
                        submitWithdraw(paymentPosition, wtdAmount, receiverId);
                        dialog.dismiss();
                    }
                } else if (isOTPEnable == 1) {
                    transmitOTP(paymentPosition, wtdAmount, receiverId);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 2 means no info response has set it yet; the server sets 0 or 1 through its "otp" field.
     */
    private int isOTPEnable = 2;
    /**
     * Code sent back by the server and compared with what the user types in the popup.
     */
    private int tempOTP = 0;
    /**
     * Kept as a field so onDestroy can cancel a running countdown.
     */
    private CountDownTimer timer;

    /**
     * Asks the server for a code with "1" as the second argument; when the response carries a
     * nonzero error, only the progress dialog closes.
     */
    private void transmitOTP(final int paymentPosition, final String wtdAmount, String receiverId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            Call<OTPMainModel> infoObjectCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getOTPCode(appSessionManager.getUserDetails().get("userid"), "1");
            infoObjectCall.enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // The expected code is stored before the popup opens, so the popup
                            // compares against this value.
                            tempOTP = response.body().getOTP();
                            Toast.makeText(getActivity(), " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            popupOTPUI(paymentPosition, wtdAmount, receiverId);
                        }
                    } else {
                        Log.e("WON_TRANSFER_OTP", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("WON_TRANSFER_OTP", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The popup cannot be cancelled, so it closes only after a correct code or when the countdown
     * ends.
     */
    private void popupOTPUI(final int paymentPosition, final String wtdAmount, final String agentID) {
        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        final View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_otp_confirm_layout, null);
        final TextView tv_popup_otpTimer = (TextView) popupView.findViewById(R.id.tv_popup_otp_timer);
        final EditText et_popup_otpCode = (EditText) popupView.findViewById(R.id.et_popup_otp_code);
        TextView txt_popup_OTP_Confirm = (TextView) popupView.findViewById(R.id.txt_popup_OTP_Confirm);

        // Counts 60000 ms in 1000 ms steps, and the label shows whole seconds left: 30000 ms
        // remaining shows "30 Sec".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_popup_otpTimer.setText(millisUntilFinished / 1000 + " Sec");
            }

            @Override
            public void onFinish() {
                getActivity().finish();
                popupConfirmation.dismiss();
            }
        }.start();

        txt_popup_OTP_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputOTP = et_popup_otpCode.getText().toString().trim();
                int otpCode;
                // Empty or non-numeric input shows the same error as a wrong code.
                try {
                    otpCode = Integer.parseInt(inputOTP);
                } catch (NumberFormatException e) {
                    et_popup_otpCode.setError("OTP not matched!");
                    return;
                }
                // The timer is cancelled before submitting so onFinish cannot close the activity
                // during the upload.
                if (otpCode == tempOTP) {
                    timer.cancel();
                    popupConfirmation.dismiss();

                    if (nidCheck.equals("1")) {
                        submitWithdrawWithNid(paymentPosition, wtdAmount, receiverId);
                    } else {
                        submitWithdraw(paymentPosition, wtdAmount, receiverId);
                    }

                } else {
                    et_popup_otpCode.setError("OTP not matched!");
                }
            }
        });

        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(popupView);
        popupConfirmation.show();
    }

    /**
     * Sends the withdrawal as plain fields; the payment id and charge come from the paymentArr
     * entry for the chosen position, and the withdraw charge comes from the loaded info.
     */
    private void submitWithdraw(int paymentPosition, String wtdAmount, String receiverId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            JsonObject paymentObj = paymentArr.get(paymentPosition - 1).getAsJsonObject();
            String paymentId = paymentObj.get("ID").getAsString();
            double payCharge = paymentObj.get("Charge").getAsDouble();
            String withdrawCharge = fullInfoObj.get("charge").getAsString();

            // Holds 0.0 values if location was never obtained.
            String longlat = lat + "," + lon;
            Log.e("RES",
                    "payid: " + paymentId + "// payCharge:"
                            + payCharge + " // withdrawCharge:"
                            + withdrawCharge + " // withdrawAmo:"
                            + wtdAmount);

            // The session supplies the user name, password and category with each request.
            Call<JsonObject> withdrawCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitAgentWithdraw(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            "", appSessionManager.getUserDetails().get("UserCategory"),
                            paymentId,
                            withdrawCharge,
                            wtdAmount,
                            payCharge + "",
                            receiverId, longlat);

            withdrawCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // On success, the server message is spoken and shown, the form is reset,
                        // and the info is reloaded to refresh the balance and flags.
                        if (response.body().get("error").getAsInt() == 0) {

                            initializeTTS(response.body().get("error_report").getAsString());
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            editTextAmount.setText("");
                            spinnerPaymentOption.setSelection(0);
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            loadInfoData();

                        } else {

                            // On a server error, the report is spoken and shown and the form is
                            // left filled in for another try.
                            initializeTTS(response.body().get("error_report").getAsString());
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // A non-2xx reply is only logged, and the user sees the progress dialog
                        // close with no message.
                        Log.e("SUB_WITHDRAW", "Error :" + response.code());
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("SUB_WITHDRAW", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    // Text-to-speech engine for reading server messages aloud
    private TextToSpeech mTts;
    private String TAG = "TTS";

    void initializeTTS(final String speech) {
        // A new engine is built on every call and stored in mTts, so onDestroy shuts down the most
        // recent one; setup is asynchronous and speech starts only inside onInit.
        mTts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Asks for a Bengali (Bangladesh) voice; if its data is missing or
                    // unsupported, a toast appears and nothing is spoken.
                    int result = mTts.setLanguage(new Locale("bn", "BD"));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getContext(), "This language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.v(TAG, "onInit succeeded");
                        speak(speech);
                    }
                } else {
                    Toast.makeText(getContext(), "Initialization failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * QUEUE_FLUSH drops anything still being spoken. Audio goes to the music stream, at rate 0.7
     * on Lollipop and newer and 0.5 on older versions.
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
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(speech, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }


    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null) return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The search screen returns the agent's id, which is kept for submission, and a name,
        // which is shown in the field.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
        }

        if (requestCode == 709 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // A camera intent without an output location returns a small bitmap under "data",
                // and this is what gets resized and uploaded later.
                bitmap = (Bitmap) data.getExtras().get("data");
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                // The fragment, which implements FaceDetactCallback, is handed to FaceAnalyzer
                // with the image; faceDetect is the method that handles the outcome.
                new FaceAnalyzer(this, image, bitmap);
            } catch (Exception e) {
                // Any failure here is only printed, so the charges stay hidden until Calculate is
                // pressed again.
                e.printStackTrace();
            }
        }
    }


    private void getLocation() {
        try {
            // The permission request is asynchronous, so this call reads location without waiting
            // for the user's answer.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION
                        },
                        101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GpsTrackerAssist gps = new GpsTrackerAssist(getActivity());

        // Check if GPS enabled
        if (gps.canGetLocation()) {

            // The coordinates are stored only when the tracker reports it can get a location.
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();

            lat = latitude;
            lon = longitude;

        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            gps.showSettingsAlert();
        }
    }

    /**
     * No output location is set, so the result comes back as a thumbnail read in the request-709
     * branch of onActivityResult.
     */
    void getCameraImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, 709);
    }

    /**
     * Expects bitmap to hold a captured photo. It resizes the photo to at most 200 pixels on its
     * longer side, encodes it as JPEG at quality 100, writes it to a cache file and sends it with
     * the form fields as multipart parts.
     */
    void submitWithdrawWithNid(int paymentPosition, String wtdAmount, String receiverId) {
        Bitmap mImage = getResizedBitmap(bitmap, 200);

        JsonObject paymentObj = paymentArr.get(paymentPosition - 1).getAsJsonObject();
        String paymentId = paymentObj.get("ID").getAsString();
        double payCharge = paymentObj.get("Charge").getAsDouble();
        String withdrawCharge = fullInfoObj.get("charge").getAsString();

        String longlat = lat + "," + lon;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        mImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] lImage = bytes.toByteArray();
        // The current time in milliseconds, as text, names the cache file, so each upload gets its
        // own file name.
        String SendTime = new Timestamp(System.currentTimeMillis()).getTime() + "";

        MultipartBody.Part body = null;
        try {
            File f = new File(getActivity().getCacheDir(), SendTime);
            if (!f.exists())
                f.createNewFile();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(lImage);
            fos.flush();
            fos.close();

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), f);
            // The file goes in the "image" part under its own name; if writing throws, body stays
            // null and the call below is still made with it.
            body = MultipartBody.Part.createFormData("image", f.getName(), requestFile);
            Log.e("exception ", "not exception here");

        } catch (Exception e) {
            Log.e("exception ", "exception here");
            e.printStackTrace();
        }

        // Each form value is wrapped as a text/plain part in the order the service method takes
        // them.
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserName"));
        RequestBody userPass = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserPass"));
        RequestBody categoryName = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserCategory"));
        RequestBody paymentID = RequestBody.create(MediaType.parse("text/plain"), paymentId);
        RequestBody withChargeBody = RequestBody.create(MediaType.parse("text/plain"), withdrawCharge);
        RequestBody withAmountBody = RequestBody.create(MediaType.parse("text/plain"), wtdAmount);
        RequestBody payChargeBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(payCharge));
        RequestBody agentIdBody = RequestBody.create(MediaType.parse("text/plain"), receiverId);
        RequestBody longLat = RequestBody.create(MediaType.parse("text/plain"), longlat);


        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.Uploading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).show();


        Call<JsonObject> register = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitAgentWithdrawWithNid(userName, userPass, body, categoryName, paymentID, withChargeBody, withAmountBody, payChargeBody, agentIdBody, longLat);
        register.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Log.e("send profile image", "success");
                    dialog.dismiss();
                    Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();


                    // Only an error value of 0 finishes the activity; otherwise the server's
                    // report is shown and the form stays open.
                    if (response.body().get("error").getAsInt() == 0) {
                        getActivity().finish();
                    }

                } else {
                    Log.e("send_image", response.code() + "! stuck up ..");
                    dialog.dismiss();
                    // An unsuccessful response carries no parsed body
                    String errorReport = response.body() != null
                            ? response.body().get("error_report").getAsString()
                            : "Error!";
                    new TransientDialog(getActivity()).showTransientDialogWithOutAction("Error ...", errorReport);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("send_image", t.getLocalizedMessage() + "//" + t.toString());
                dialog.dismiss();

                new TransientDialog(getActivity()).showTransientDialogWithOutAction("Error ...", t.getMessage());
            }
        });

    }


    /**
     * Keeps the aspect ratio and fixes the longer side at maxSize. For 400x300 with a max of 200,
     * the ratio is 1.333 and the result is 200x150; for 300x400 it is 150x200. A square photo
     * takes the else branch and becomes 200x200.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * On success, the photo is shown and the charges are worked out from the stored wtdAmount and
     * the current spinner position. On failure, only a toast appears, and Calculate has to be
     * pressed again to retake the photo.
     */
    public void faceDetect(boolean isFaceDetect, Bitmap imageBitmap) {
        if (isFaceDetect) {
            Toasty.success(getActivity(), "Face detect successfully!", Toast.LENGTH_SHORT).show();
            nidImage.setImageBitmap(imageBitmap);
            nidImage.setVisibility(View.VISIBLE);

            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
            calculateCharge(spinnerPaymentOption.getSelectedItemPosition(), wtdAmount);
        } else {
            Toasty.error(getActivity(), "Face not found. Please take photo perfectly!", Toast.LENGTH_SHORT).show();
        }
    }

}
