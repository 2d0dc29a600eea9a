/*
 * Shows the signed-in member's profile. The name and photo come straight from the session, and the
 * rest comes from one request to getProfileInfo. onCreateView fills the header from the session
 * and binds an empty list to the adapter. It then calls loadProfile, which sends the stored userid
 * and replaces the list's contents with the returned lines. There is no paging. Each failure path
 * only dismisses the progress dialog and shows a toast.
 */
package com.ixdelin.spc_world.fragments.members;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.ProfileInfoAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.ProfileListModel;
import com.ixdelin.spc_world.model.ProfileModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile (FRGID "19"): the member's photo and name from the session, then the title/details
 * lines of getProfileInfo.
 */
public class ProfileInfoFragment extends Fragment {

    /**
     * Bound to the adapter once; loadProfile refills it in place with clear and addAll.
     */
    private List<ProfileListModel> profileList = new ArrayList<>();
    private ProfileInfoAdapter profileInfoAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public ProfileInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_info, container, false);
        ImageView imageViewPhoto = view.findViewById(R.id.img_profileInfo_Photo);
        TextView textViewName = view.findViewById(R.id.txt_profileInfo_Name);
        RecyclerView profileRecycler = view.findViewById(R.id.rv_profileInfo);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        // Shown before the request, so the name appears even when the network fails.
        textViewName.setText(appSessionManager.getUserDetails().get("userFullName"));
        String imagePath = appSessionManager.getUserDetails().get("profileImageURL");
        // The image is loaded only when the session has a path. The path is appended to baseURL,
        // and the default image shows as a placeholder while Glide loads.
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(this)
                    .load(appSessionManager.getUserDetails().get("baseURL") + imagePath)
                    .placeholder(R.drawable.profile_default_img)
                    .into(imageViewPhoto);
        }

        // Starts empty and is filled when loadProfile's response arrives.
        profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);
        profileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        profileRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        profileRecycler.setAdapter(profileInfoAdapter);

        // Called once per view creation.
        loadProfile();
        return view;
    }

    /**
     * With no connection it only shows a toast, leaving the list empty and the session header as
     * it is.
     */
    private void loadProfile() {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Unlike the paged member screens, this request sends only the stored userid, with no
            // user name or password.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getProfileInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<ProfileModel>() {
                        @Override
                        public void onResponse(@NonNull Call<ProfileModel> call, @NonNull Response<ProfileModel> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == 0 && response.body().getProfile() != null) {
                                    // Clearing first makes a repeated load replace the lines
                                    // instead of appending a second copy.
                                    profileList.clear();
                                    profileList.addAll(response.body().getProfile());
                                    profileInfoAdapter.notifyDataSetChanged();
                                } else {
                                    // The empty-string prefix turns any returned report into text,
                                    // so a null report shows as "null".
                                    Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // The HTTP status is logged; the user only sees a general error.
                                Log.e("PROFILE_INFO", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ProfileModel> call, @NonNull Throwable t) {
                            // Covers network failures and failures to read the response.
                            progressDialog.dismiss();
                            Log.d("PROFILE_INFO", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
