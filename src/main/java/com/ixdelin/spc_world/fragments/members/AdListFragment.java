/*
 * Lists the ads open to the member and passes a tapped ad to AdViewActivity. The view is built
 * once in onCreateView, but loadAds runs in every onResume, so the list is replaced in full each
 * time the screen comes back to the front, including after the opened activity closes. loadAds
 * clears adList only after a successful reply with a body, so a failed request leaves the previous
 * rows on screen. getAdPosition reads the tapped row by index from that same list.
 */
package com.ixdelin.spc_world.fragments.members;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.AdViewActivity;
import com.ixdelin.spc_world.adapter.AdListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.interfaces.OnAdListClick;
import com.ixdelin.spc_world.model.AdListModel;
import com.ixdelin.spc_world.model.AdModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works (FRGID "20", when the server's firestore flag is 0): the server's ads this member has not
 * done yet (getAdList). A tap opens AdViewActivity, whose submitAd credits the member; the list is
 * loaded again on resume, so a done ad drops out.
 */
public class AdListFragment extends Fragment implements OnAdListClick {

    /**
     * Rows shown by the adapter. They are replaced in place on each load and read by index in
     * getAdPosition.
     */
    private List<AdListModel> adList = new ArrayList<>();
    private AdListAdapter adListAdapter;
    /**
     * Visible only while adList is empty. Its text is set from the server's error report only on
     * an error reply; otherwise it keeps its earlier text.
     */
    private TextView emptyText;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public AdListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_list, container, false);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        emptyText = view.findViewById(R.id.adListFragmentEmpty);

        RecyclerView recyclerView = view.findViewById(R.id.rv_adListFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adListAdapter = new AdListAdapter(getContext(), adList, this);
        recyclerView.setAdapter(adListAdapter);
        return view;
    }

    /**
     * Loading here rather than in onCreateView refreshes the list every time the fragment resumes,
     * for example on return from AdViewActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAds();
    }

    private void loadAds() {
        // Offline, a toast is shown and the current rows stay.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAdList(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AdModel>() {
                        @Override
                        public void onResponse(@NonNull Call<AdModel> call, @NonNull Response<AdModel> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                // The list is cleared only once a successful body arrives, so an
                                // error reply shows an empty list with the error text.
                                adList.clear();
                                // A zero error code with a null report also leaves the list empty,
                                // and the empty view then keeps whatever text it had.
                                if (response.body().getError() == 0 && response.body().getReport() != null) {
                                    adList.addAll(response.body().getReport());
                                } else {
                                    emptyText.setText(response.body().getErrorReport());
                                }
                                adListAdapter.notifyDataSetChanged();
                                // Visibility follows the final list size, whichever branch ran
                                // above.
                                emptyText.setVisibility(adList.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                // An HTTP error keeps both the old rows and the empty view
                                // unchanged.
                                Log.e("ADLIST", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AdModel> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            Log.d("ADLIST", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAdPosition(int position) {
        // position indexes adList as it stood at the tap, so it is valid only while the adapter
        // shows this same list.
        AdListModel ad = adList.get(position);
        Intent intent = new Intent(getContext(), AdViewActivity.class);
        // Copies the ad's url, id, bonus, item id and video-or-link value into extras for the
        // activity.
        intent.putExtra("vUrl", ad.getUrl());
        intent.putExtra("workId", ad.getId());
        intent.putExtra("money", ad.getBonus());
        intent.putExtra("itemId", ad.getItem_id());
        intent.putExtra("VideoOrLink", ad.getVideoOrLink());
        // Every ad opened from this list carries isFirestore "0".
        intent.putExtra("isFirestore", "0");
        startActivity(intent);
    }
}
