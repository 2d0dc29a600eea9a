/*
 * Adds an extra account to a multi-account session. It collects a username and password, checks
 * them against the login endpoint at the session's stored base URL, and hands the result to a
 * registered listener as a MultiLogin record. onActivityCreated sets up the session manager,
 * device id and location, then wires the add button to login(). login() validates the input, shows
 * a blocking progress dialog and enqueues the request. On success the callback builds the
 * MultiLogin from the typed credentials and the response, passes it to mListener when one is set,
 * and closes the dialog.
 */
package com.ixdelin.spc_world.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.alex31n.andutils.android.utils.AlertDialogUtils;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.LoginModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.data.db.entity.MultiLogin;
import com.ixdelin.spc_world.databinding.FragmentMultiSessionAddAccountDialogBinding;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.DeviceIDAssist;
import com.ixdelin.spc_world.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiSessionAddAccountDialogFragment extends DialogFragment {

    private static final String TAG = "MultiSessionAddAccountD";
    private FragmentMultiSessionAddAccountDialogBinding binding;
    AppSessionManager appSessionManager;

    /**
     * Coordinates stay at 0 when no location is available, so login then sends "0.0,0.0" as its
     * location string.
     */
    double lat = 0, lon = 0;
    private String deviceId = "";

    /**
     * Optional receiver of the new account; when it is null a successful login still closes the
     * dialog, but the account goes nowhere.
     */
    private MultiSessionAddAccountDialogFragment.OnListener mListener;

    public static MultiSessionAddAccountDialogFragment newInstance() {
        return new MultiSessionAddAccountDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_session_add_account_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // login() reads the base URL through appSessionManager, so it is created here, before the
        // add button gets its click listener.
        appSessionManager = new AppSessionManager(getContext());
        deviceId = new DeviceIDAssist().getUniqueIMEIId(getContext());

        // Location is read once, when the dialog is set up, so every login attempt from this
        // dialog sends the same snapshot.
        getLocation();
        binding.btnAdd.setOnClickListener(view -> login());
    }

    private void login() {
        final String baseURL = appSessionManager.getUserDetails().get("baseURL");
        final String username = binding.etUsername.getText().toString().trim();
        // Unlike the username, the password is not trimmed, so surrounding spaces count toward the
        // length check; for example "ab  " has length 4 and passes.
        final String password = binding.etPassword.getText().toString();


        if (!new CheckInternetConnection().isInternetAvailable(getContext())) {
            AlertDialogUtils.showServerErrorMessage(getContext());
            return;
        }

        // Each field's error is set or cleared on every failed check. With username "bob" and
        // password "abc", the username error is cleared and the password gets the minimum-length
        // message.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || password.length() < 4) {
            binding.inputUsername.setError(username.isEmpty() ? "Empty Username!" : null);

            if (TextUtils.isEmpty(password)) {
                binding.inputPassword.setError("Empty Password!");
            } else if (password.length() < 4) {
                binding.inputPassword.setError("Password must be at least 4 characters");
            } else {
                binding.inputPassword.setError(null);
            }

            return;
        }

        binding.inputUsername.setError(null);
        binding.inputPassword.setError(null);

        // Non-cancelable, so every callback path has to dismiss it or the screen stays blocked.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Sent to the server as "latitude,longitude".
        String loc = lat + "," + lon;

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getLoginData(username, password, "", loc, deviceId).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    // An error code of 0 means success and 1 shows the server's error report. Any
                    // other code, or a non-successful HTTP response, only removes the progress
                    // dialog, with no message.
                    if (response.body().getError() == 0) {
                        Log.d(TAG, "onResponse: logged in");
                        LoginModel loginModel = response.body();

                        // The response carries an image path relative to the base URL, so the two
                        // are concatenated into a full address.
                        String img = appSessionManager.getUserDetails().get("baseURL") + loginModel.getImageUrl();
                        // The record keeps the password as typed and stamps the current time.
                        MultiLogin multiLogin = new MultiLogin(username, password, loginModel.getName(), img, new Date());

                        if(mListener != null){
                            mListener.onAddAccount(multiLogin);
                        }

                        // Closes this dialog fragment; the progress dialog is closed separately
                        // just below.
                        dismiss();


                    } else if (response.body().getError() == 1) {
                        Toasty.error(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_LONG).show();
                    }
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                dialog.dismiss();
                AlertDialogUtils.show(getContext(), "Error", "Something went wrong!");
                Log.d("LOGIN", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fills lat/lon when the tracker can provide a position; otherwise the tracker shows its
     * settings prompt and the coordinates keep their previous values.
     */
    private void getLocation() {
        GpsTrackerAssist gps = new GpsTrackerAssist(getContext());

        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();

            lat = latitude;
            lon = longitude;

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
    }

    /**
     * Must be called before the user taps add, or a successful result is not delivered.
     */
    public void setListener(MultiSessionAddAccountDialogFragment.OnListener mListener) {
        this.mListener = mListener;
    }


    public interface OnListener {
        void onAddAccount(MultiLogin multiLogin);
    }

}
