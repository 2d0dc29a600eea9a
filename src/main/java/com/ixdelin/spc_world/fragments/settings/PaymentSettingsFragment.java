/*
 * Shows the member's saved payment accounts and lets each one be edited. onCreateView binds the
 * views and calls loadPaymentMethods, which fetches the list for the session's user and hands its
 * "payments" array to showPayments to build one tappable row per method. A tap opens
 * showEditDialog, whose validated Save calls submitPayment, and a successful submit calls
 * loadPaymentMethods again, so the list always shows what the server returned last. The session
 * manager and connectivity checker created in onCreateView are shared by every network step, so
 * they must exist before any load runs.
 */
package com.ixdelin.spc_world.fragments.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import androidx.fragment.app.Fragment;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment settings (form FRGID 02): the member's payment methods from online_payment.php
 * ("payments": ID, Method, and the saved account_name, bank, account_number), each editable; a
 * saved account goes to submitOnlinePayment.
 */
public class PaymentSettingsFragment extends Fragment {

    /**
     * Row container; showPayments empties and refills it on every load, so it only ever holds the
     * latest server list.
     */
    private LinearLayout linearLayoutList;
    /**
     * Visible only when the last loaded "payments" array had no entries.
     */
    private TextView textViewEmpty;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View mView = inflater.inflate(R.layout.fragment_payment_settings, container, false);
        // Holds the baseURL, userid and login values that every request in this class reads.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        linearLayoutList = mView.findViewById(R.id.lnr_paymentSettings_list);
        textViewEmpty = mView.findViewById(R.id.tv_paymentSettings_empty);
        // The load starts only after all views are bound, because its callbacks write into
        // linearLayoutList and textViewEmpty.
        loadPaymentMethods();
        return mView;
    }

    private void loadPaymentMethods() {
        // When offline, the method toasts and returns before any dialog is shown, so the rows
        // already on screen stay as they were.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Non-cancelable progress dialog; both onResponse and onFailure dismiss it first, so it
        // cannot be left open.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The service is built on the base URL stored in the session, and the list is requested by
        // user id alone.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getPaymentMethod(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        // A 2xx with a body is not enough: the JSON "error" field must also be 0
                        // before the list is drawn.
                        if (response.isSuccessful() && response.body() != null) {
                            JsonObject body = response.body();
                            if (body.get("error").getAsInt() == 0) {
                                // A body without "payments" is drawn as an empty array, which
                                // shows the empty text and no rows.
                                showPayments(body.has("payments") ? body.getAsJsonArray("payments") : new JsonArray());
                            } else {
                                // The server's own error_report is shown; text() turns a missing
                                // report into an empty toast instead of an exception.
                                Toast.makeText(getActivity(), text(body, "error_report"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Non-2xx status or an empty body: the HTTP code is logged and a
                            // generic toast is shown.
                            Log.e("PAYMENT_SETTINGS", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // Network or conversion failure; the cause is only logged.
                        dialog.dismiss();
                        Log.d("PAYMENT_SETTINGS", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showPayments(JsonArray payments) {
        // Old rows are removed first so a reload after saving does not add duplicates.
        linearLayoutList.removeAllViews();
        textViewEmpty.setVisibility(payments.size() == 0 ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (JsonElement element : payments) {
            // Final so the click listener below keeps this row's own object.
            final JsonObject payment = element.getAsJsonObject();
            // Inflated against the list for its layout params but not attached, so addView at the
            // end of the loop adds it exactly once.
            View row = inflater.inflate(R.layout.item_payment_setting, linearLayoutList, false);
            ImageView icon = row.findViewById(R.id.img_paymentSetting_icon);
            TextView method = row.findViewById(R.id.tv_paymentSetting_method);
            TextView account = row.findViewById(R.id.tv_paymentSetting_account);

            String methodName = text(payment, "Method");
            method.setText(methodName);
            icon.setImageResource(iconFor(methodName));
            String accountNumber = text(payment, "account_number");
            // No account number means "Not set"; otherwise the number comes first and name and
            // bank each get their own line only when non-empty, e.g. number "0123", name "", bank
            // "X" gives "0123\nX".
            if (accountNumber.isEmpty()) {
                account.setText("Not set");
            } else {
                String accountName = text(payment, "account_name");
                String bank = text(payment, "bank");
                account.setText(accountNumber
                        + (accountName.isEmpty() ? "" : "\n" + accountName)
                        + (bank.isEmpty() ? "" : "\n" + bank));
            }
            // The dialog is filled from this same JsonObject, so it shows the values from the last
            // load, not any edits made since.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditDialog(payment);
                }
            });
            linearLayoutList.addView(row);
        }
    }

    private void showEditDialog(JsonObject payment) {
        // An absent ID becomes "" and is sent that way in submitPayment.
        final String paymentId = text(payment, "ID");
        final String methodName = text(payment, "Method");
        // Bank mode is a case-insensitive substring test, so "Bank Account" matches; it decides
        // both whether the bank field is shown and whether it is required.
        final boolean isBank = methodName.toLowerCase().contains("bank");

        // No parent is given because the AlertDialog supplies the container for this view.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_payment_setting, null);
        final EditText editTextAccountName = dialogView.findViewById(R.id.et_paymentSetting_accountName);
        final EditText editTextBank = dialogView.findViewById(R.id.et_paymentSetting_bank);
        final EditText editTextAccountNumber = dialogView.findViewById(R.id.et_paymentSetting_accountNumber);
        editTextAccountName.setText(text(payment, "account_name"));
        editTextBank.setText(text(payment, "bank"));
        editTextAccountNumber.setText(text(payment, "account_number"));
        // For non-bank methods the bank field is hidden, and its prefilled text is ignored on
        // save.
        editTextBank.setVisibility(isBank ? View.VISIBLE : View.GONE);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(methodName)
                .setView(dialogView)
                .setPositiveButton("Save", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
        // Set after show, so an invalid form keeps the dialog open.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountName = editTextAccountName.getText().toString().trim();
                // Non-bank methods always send an empty bank, whatever the stored record held.
                String bank = isBank ? editTextBank.getText().toString().trim() : "";
                String accountNumber = editTextAccountNumber.getText().toString().trim();
                // Checks run name, then bank, then number; the first empty field gets an error and
                // the handler returns with the dialog still open.
                if (accountName.isEmpty()) {
                    editTextAccountName.setError("Account name required!");
                    return;
                }
                if (isBank && bank.isEmpty()) {
                    editTextBank.setError("Bank required!");
                    return;
                }
                if (accountNumber.isEmpty()) {
                    editTextAccountNumber.setError("Account number required!");
                    return;
                }
                // The edit dialog is closed before the request so the progress dialog is not
                // stacked under it.
                alertDialog.dismiss();
                submitPayment(paymentId, accountName, bank, accountNumber);
            }
        });
    }

    private void submitPayment(String paymentId, String accountName, String bank, String accountNumber) {
        // Offline means a toast and no request; the edit dialog is already gone, so the typed
        // values are not kept.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The save is authenticated with the stored user name, password and category, not the
        // userid the list was loaded with.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitOnlinePayment(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory"),
                        paymentId, accountName, bank, accountNumber)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // The server's error_report is shown for both success and rejection.
                            Toast.makeText(getActivity(), text(response.body(), "error_report"), Toast.LENGTH_SHORT).show();
                            if (response.body().get("error").getAsInt() == 0) {
                                // Only an error of 0 reloads, so the list picks up the saved
                                // account.
                                loadPaymentMethods();
                            }
                        } else {
                            Log.e("PAYMENT_SETTINGS", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("PAYMENT_SETTINGS", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The member's value under key, or "" when it is missing or null. */
    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A JSON number also comes back as its text, e.g. 5 becomes "5".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int iconFor(String method) {
        // Exact, case-sensitive match on the method name; text() never returns null, so the switch
        // is never handed null.
        switch (method) {
            case "bKash":
                return R.drawable.bkash;
            case "Nagad":
                return R.drawable.nogod;
            case "Rocket":
                return R.drawable.rocket;
            case "Upay":
                return R.drawable.upay;
            case "Bank Account":
                return R.drawable.ic_bank;
            case "By Cash":
                return R.drawable.ic_cash_on_delivery;
            default:
                // Any other name, including "" for a missing Method, gets the generic
                // payment-settings icon.
                return R.drawable.ic_payment_settings;
        }
    }
}
