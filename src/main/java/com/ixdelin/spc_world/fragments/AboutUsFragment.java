/*
 * Shows the app's version name together with company details and a product list fetched from the
 * about-us service. onCreateView binds the annotated views with ButterKnife and fills the version
 * from the package info. It then calls downLoadAboutUsData(), which requests data for the user's
 * category stored in the session. On success the callback loads the logo with Glide, sets the name
 * and description, copies the products into plModel, and calls initializedField() to attach the
 * list adapter.
 */
package com.ixdelin.spc_world.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.AboutUsModel;
import com.ixdelin.spc_world.Networks.Model.AboutUsProductListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AboutUsProductsAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {

    /**
     * Root view of the inflated layout, which ButterKnife binds against.
     */
    private View mView;

    @BindView(R.id.txt_AboutUS_VersionName)
    TextView textViewVersionName;

    @BindView(R.id.img_AboutUS_ArtificialLogo)
    ImageView imageViewCompanyLogo;

    @BindView(R.id.txt_AboutUS_CompanyName)
    TextView textViewCompanyName;

    @BindView(R.id.txt_AboutUS_CompanyDescription)
    TextView textViewCompanyDescription;

    @BindView(R.id.productList_recyclerview)
    RecyclerView recyclerView;

    private AboutUsProductsAdapter plAdapter;
    /**
     * Filled only from a successful response and passed to the adapter in initializedField(), so
     * it must be populated before that call.
     */
    private List<AboutUsProductListModel> plModel;


    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_about_us, container, false);

        // Must run before any @BindView field is used, including the version text set just below.
        ButterKnife.bind(this, mView);

        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            // If the package lookup fails, the exception is only printed and the version view
            // keeps its layout text.
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            textViewVersionName.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        downLoadAboutUsData();

        return mView;
    }

    void downLoadAboutUsData() {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Unlike the other screens, this call does not use the session's base URL; it passes
            // only the stored "UserCategory" to the about-us service.
            ApiUtils.getAboutUsService().aboutUs(appSessionManager.getUserDetails().get("UserCategory"))
                    .enqueue(new Callback<AboutUsModel>() {
                        @Override
                        public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {

                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    // A new list is created on each successful response, so the
                                    // products shown reflect only the latest response.
                                    plModel = new ArrayList<>();
                                    plModel.addAll(response.body().getProducts());

                                    // The bundled logo is shown while the remote image loads and
                                    // also if it fails to load.
                                    RequestOptions options = new RequestOptions()
                                            .error(R.drawable.artificial_soft_logo)
                                            .placeholder(R.drawable.artificial_soft_logo);

                                    Glide.with(getActivity())
                                            .load(response.body().getLogo())
                                            .apply(options).into(imageViewCompanyLogo);

                                    textViewCompanyName.setText(response.body().getCompanyName());
                                    textViewCompanyDescription.setText(response.body().getAboutUs());
                                    // Called after plModel is filled and the text views are set,
                                    // so the adapter starts with the full product list.
                                    initializedField();

                                } else {
                                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }

                            // Reached after both the success and the error branches, so the dialog
                            // always closes once a response arrives.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AboutUsModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("ABOUTUS", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            // getView() is still null while onCreateView runs, so anchor to the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a new adapter over plModel and attaches it with a vertical linear layout, a default
     * item animator and a vertical divider.
     */
    void initializedField() {
        plAdapter = new AboutUsProductsAdapter(plModel, getActivity());
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(plAdapter);
    }
}
