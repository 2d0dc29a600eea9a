/*
 * Shows the company's descriptive text as HTML in a single TextView. The text is fetched from the
 * company-info endpoint at the session's base URL. onCreateView inflates the layout, finds the
 * TextView and immediately calls companyBasicInfo(). That method checks connectivity, shows a
 * blocking progress dialog and enqueues the request. The callback renders the "about_us" field or
 * shows a toast; without a connection, only a snackbar appears.
 */
package com.ixdelin.spc_world.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCompanyFragment extends Fragment {
    /**
     * Holds the last "about_us" string received, kept as raw HTML.
     */
    private String companyText;
    private TextView aboutCompany;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about_company, container, false);
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        // Must be found before the request starts, because the response callback writes into this
        // view.
        aboutCompany = rootView.findViewById(R.id.aboutCompany);

        companyBasicInfo();
        return rootView;
    }

    void companyBasicInfo() {
        if (internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getConpanyInfo().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject object = response.body();
                        // The body is expected to carry an integer "error" field, where 0 means
                        // success, and a string "about_us" field with HTML content.
                        if (object.get("error").getAsInt() == 0) {
                            companyText = object.get("about_us").getAsString();

                            // FROM_HTML_MODE_COMPACT is only accepted from API level N on; older
                            // devices use the single-argument fromHtml.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                aboutCompany.setText(Html.fromHtml(companyText, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                aboutCompany.setText(Html.fromHtml(companyText));
                            }
                        } else {
                            // A non-zero error code leaves the text view unchanged and only shows
                            // a generic toast.
                            Log.e("HOME", "Wrong Login Information");
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    } else {
                        // A non-successful HTTP response just closes the progress dialog, with no
                        // message.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("HOME", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // getView() is still null while onCreateView runs, so anchor to the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
