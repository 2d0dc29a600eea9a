/*
 * Sends an amount from one of the member's wallets to another member. onCreateView binds the
 * views, wires the spinner, search icon and submit button, and calls loadMethods to fill the
 * spinner. Picking a wallet sets methodId, clears the receiver and calls loadInfo, which stores
 * the minimum and charge and hides the form when transfers are stopped. searchReceiver turns typed
 * text into receiverId and receiverName, directly or through a picker, and validateAndConfirm
 * checks wallet, receiver, amount and password before a confirm dialog calls submitTransfer. On
 * success the form is cleared and loadInfo runs again; the fields below carry the state between
 * these steps.
 */
package com.ixdelin.spc_world.fragments.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.SearchDataModel;
import com.ixdelin.spc_world.Networks.Model.SendToSearchModel;
import com.ixdelin.spc_world.R;
import androidx.fragment.app.Fragment;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.DeviceIDAssist;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallet transfer to another member (form FRGID 04). The wallet comes from
 * getFundTransferMethods ("methods": ID, Name); its rules from getFundTransferInfo(userid, wallet)
 * (balance, minimum, charge, permission 1 = stopped by admin); the receiver is found with
 * getSendToList(userid, wallet, typed text); the transfer is sent with submitFundTransfer.
 */
public class WalletTransferFragment extends Fragment {

    /**
     * Its entries are methodNames, so a spinner position is also an index into methodIds.
     */
    private Spinner spinnerMethod;
    private TextView textViewBalance, textViewInfo, textViewReceiver;
    private EditText editTextReceiver, editTextAmount, editTextComment, editTextPassword;
    private LinearLayout linearLayoutForm;
    private Button buttonSubmit;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /** Method ids in spinner order; index 0 is the header "0". */
    private final List<String> methodIds = new ArrayList<>();
    /**
     * Parallel to methodIds, same length and order; index 0 holds the "Select Wallet" label.
     */
    private final List<String> methodNames = new ArrayList<>();
    /**
     * "" means no wallet is chosen; searchReceiver and validateAndConfirm stop while it is empty.
     */
    private String methodId = "";
    /**
     * "" until a receiver is chosen; reset on every wallet change and after a successful transfer.
     */
    private String receiverId = "";
    private String receiverName = "";
    /**
     * Set by loadInfo; before any info loads it stays 0, so only the positive-amount check
     * applies.
     */
    private double minimum = 0;
    /**
     * Kept as the server's text, then shown in the confirm dialog and sent unchanged.
     */
    private String charge = "0";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View mView = inflater.inflate(R.layout.fragment_wallet_transfer, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        spinnerMethod = mView.findViewById(R.id.spnr_walletTransfer_method);
        textViewBalance = mView.findViewById(R.id.tv_walletTransfer_balance);
        textViewInfo = mView.findViewById(R.id.tv_walletTransfer_info);
        textViewReceiver = mView.findViewById(R.id.tv_walletTransfer_receiver);
        editTextReceiver = mView.findViewById(R.id.et_walletTransfer_receiver);
        editTextAmount = mView.findViewById(R.id.et_walletTransfer_amount);
        editTextComment = mView.findViewById(R.id.et_walletTransfer_comment);
        editTextPassword = mView.findViewById(R.id.et_walletTransfer_password);
        linearLayoutForm = mView.findViewById(R.id.lnr_walletTransfer_form);
        buttonSubmit = mView.findViewById(R.id.btn_walletTransfer_submit);
        ImageView imageViewSearch = mView.findViewById(R.id.img_walletTransfer_search);

        spinnerMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header. Choosing it only empties methodId; the receiver,
                // minimum and info text from the earlier wallet stay until another wallet is
                // picked.
                if (position > 0 && position < methodIds.size()) {
                    methodId = methodIds.get(position);
                    // Search results depend on the wallet, so a receiver found under the previous
                    // wallet is dropped before the new wallet's info loads.
                    clearReceiver();
                    loadInfo();
                } else {
                    methodId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchReceiver();
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndConfirm();
            }
        });

        // Runs after every listener is set; the spinner is empty until this response arrives.
        loadMethods();
        return mView;
    }

    /**
     * Shared non-cancelable progress dialog; each caller dismisses it in both onResponse and
     * onFailure.
     */
    private MaterialDialog showProgress() {
        return new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * Folds the connectivity check and its toast into one call, so every request method can just
     * return on false.
     */
    private boolean online() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            return true;
        }
        Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void loadMethods() {
        if (!online()) {
            return;
        }
        final MaterialDialog dialog = showProgress();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getFundTransferMethods()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            JsonObject body = response.body();
                            if (body.get("error").getAsInt() == 0) {
                                // Both lists are rebuilt with the header first, so spinner
                                // position equals list index; e.g. methods [{ID:"3",Name:"Main"}]
                                // gives methodIds ["0","3"], and position 1 selects "3".
                                methodIds.clear();
                                methodNames.clear();
                                methodIds.add("0");
                                methodNames.add("Select Wallet");
                                // A missing "methods" array leaves only the header in the spinner.
                                JsonArray methods = body.has("methods") ? body.getAsJsonArray("methods") : new JsonArray();
                                for (JsonElement element : methods) {
                                    JsonObject method = element.getAsJsonObject();
                                    methodIds.add(text(method, "ID"));
                                    methodNames.add(text(method, "Name"));
                                }
                                spinnerMethod.setAdapter(new ArrayAdapter<>(getActivity(),
                                        android.R.layout.simple_spinner_dropdown_item, methodNames));
                            } else {
                                Toast.makeText(getActivity(), text(body, "error_report"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WALLET_TRANSFER", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("WALLET_TRANSFER", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadInfo() {
        if (!online()) {
            return;
        }
        final MaterialDialog dialog = showProgress();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getFundTransferInfo(appSessionManager.getUserDetails().get("userid"), methodId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            JsonObject body = response.body();
                            if (body.get("error").getAsInt() == 0) {
                                // The stored minimum is parsed with number(), e.g. "1,000" becomes
                                // 1000.0, while the info line shows the server's raw text.
                                minimum = number(body, "minimum");
                                // Without a "charge" key the charge is "0"; it is kept as text
                                // because it is only displayed and sent back.
                                charge = body.has("charge") ? text(body, "charge") : "0";
                                textViewBalance.setText("Balance: " + text(body, "balance"));
                                textViewInfo.setText("Minimum transfer: " + text(body, "minimum") + "   Charge: " + charge);
                                // Only permission 1 hides the form; a missing key or any other
                                // value shows it.
                                boolean stopped = body.has("permission") && body.get("permission").getAsInt() == 1;
                                linearLayoutForm.setVisibility(stopped ? View.GONE : View.VISIBLE);
                                if (stopped) {
                                    Toast.makeText(getActivity(), "Transfer inactive by Admin!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), text(body, "error_report"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WALLET_TRANSFER", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("WALLET_TRANSFER", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void searchReceiver() {
        String receiver = editTextReceiver.getText().toString().trim();
        // The wallet is checked first because the search request is scoped to it.
        if (methodId.isEmpty()) {
            Toast.makeText(getActivity(), "Please select a wallet.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (receiver.isEmpty()) {
            editTextReceiver.setError("Type the receiver!");
            return;
        }
        if (!online()) {
            return;
        }
        final MaterialDialog dialog = showProgress();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getSendToList(appSessionManager.getUserDetails().get("userid"), methodId, receiver)
                .enqueue(new Callback<SendToSearchModel>() {
                    @Override
                    public void onResponse(@NonNull Call<SendToSearchModel> call, @NonNull Response<SendToSearchModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            SendToSearchModel body = response.body();
                            List<SearchDataModel> receivers = body.getReceivers();
                            // A non-zero error is reported before the receiver list is looked at.
                            if (body.getError() != 0) {
                                Toast.makeText(getActivity(), "" + body.getErrorReport(), Toast.LENGTH_SHORT).show();
                            } else if (receivers == null || receivers.isEmpty()) {
                                Toast.makeText(getActivity(), "No member found!", Toast.LENGTH_SHORT).show();
                            } else if (receivers.size() == 1) {
                                chooseReceiver(receivers.get(0));
                            } else {
                                pickReceiver(receivers);
                            }
                        } else {
                            Log.e("WALLET_TRANSFER", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SendToSearchModel> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("WALLET_TRANSFER", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void pickReceiver(final List<SearchDataModel> receivers) {
        String[] labels = new String[receivers.size()];
        for (int i = 0; i < receivers.size(); i++) {
            // Each label is "name (user)", e.g. name "A" and user "m01" give "A (m01)".
            labels[i] = receivers.get(i).getName() + " (" + receivers.get(i).getUser() + ")";
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("Choose receiver")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes labels, which were built in the same order as receivers.
                        chooseReceiver(receivers.get(which));
                    }
                })
                .show();
    }

    private void chooseReceiver(SearchDataModel receiver) {
        // Nulls are stored as "" so the emptiness checks elsewhere work; a receiver whose id is
        // null counts as no receiver in validateAndConfirm.
        receiverId = receiver.getId() == null ? "" : receiver.getId();
        receiverName = receiver.getName() == null ? "" : receiver.getName();
        // Clears the "Receiver required!" error that validateAndConfirm may have set.
        textViewReceiver.setError(null);
        // The user part in brackets is added only when it is not null.
        textViewReceiver.setText("Receiver: " + receiverName
                + (receiver.getUser() == null ? "" : " (" + receiver.getUser() + ")"));
    }

    private void clearReceiver() {
        receiverId = "";
        receiverName = "";
        textViewReceiver.setText("");
    }

    /**
     * Checks run wallet, receiver, amount, minimum, password; the first failure marks its field
     * and stops, and only a fully valid form reaches the confirm dialog.
     */
    private void validateAndConfirm() {
        if (methodId.isEmpty()) {
            Toast.makeText(getActivity(), "Please select a wallet.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (receiverId.isEmpty()) {
            textViewReceiver.setError("Receiver required!");
            Toast.makeText(getActivity(), "Please find the receiver.", Toast.LENGTH_SHORT).show();
            return;
        }
        final String amount = editTextAmount.getText().toString().trim();
        double value;
        try {
            // "10.5" parses, while "" or "abc" throws and marks the amount field; the trimmed
            // text, not the parsed double, is what gets sent.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            editTextAmount.setError("Amount not valid!");
            return;
        }
        // With minimum 50, an amount of 49.99 fails with "Minimum transfer amount is: 50.0"; the
        // value <= 0 test catches zero and negatives when minimum is still 0.
        if (value <= 0 || value < minimum) {
            editTextAmount.setError("Minimum transfer amount is: " + minimum);
            return;
        }
        // The typed password is compared, after trimming, to the one stored in the session; the
        // request itself sends the stored value.
        if (!editTextPassword.getText().toString().trim().equals(appSessionManager.getUserDetails().get("UserPass"))) {
            editTextPassword.setError("Wrong Password!");
            return;
        }
        // Nothing is sent until Confirm is tapped; Cancel has no listener and only closes the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("Confirm transfer")
                .setMessage("Send " + amount + " to " + receiverName + "?\nCharge: " + charge)
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitTransfer(amount);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void submitTransfer(String amount) {
        if (!online()) {
            return;
        }
        // Location and device id are read when the transfer is submitted; geo is sent as
        // "latitude,longitude".
        GpsTrackerAssist gps = new GpsTrackerAssist(getActivity());
        String geo = gps.getLatitude() + "," + gps.getLongitude();
        String deviceId = new DeviceIDAssist().getUniqueIMEIId(getActivity());

        final MaterialDialog dialog = showProgress();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitFundTransfer(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        "",
                        appSessionManager.getUserDetails().get("UserCategory"),
                        methodId,
                        receiverId,
                        amount,
                        charge,
                        editTextComment.getText().toString().trim(),
                        geo,
                        deviceId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // The server's error_report is shown whether the transfer succeeded or
                            // not.
                            Toast.makeText(getActivity(), text(response.body(), "error_report"), Toast.LENGTH_SHORT).show();
                            if (response.body().get("error").getAsInt() == 0) {
                                // On success every input and the receiver are cleared and loadInfo
                                // refreshes the balance; the chosen wallet stays selected.
                                editTextAmount.setText("");
                                editTextComment.setText("");
                                editTextPassword.setText("");
                                editTextReceiver.setText("");
                                clearReceiver();
                                loadInfo();
                            }
                        } else {
                            Log.e("WALLET_TRANSFER", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("WALLET_TRANSFER", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The value under key as text, or "" when it is missing or null. */
    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** The value under key as a number, or 0 when it is missing or not a number. */
    private static double number(JsonObject object, String key) {
        try {
            // Commas are stripped before parsing, e.g. "1,250.50" gives 1250.5; "" or other
            // non-numeric text gives 0.
            return Double.parseDouble(text(object, key).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
