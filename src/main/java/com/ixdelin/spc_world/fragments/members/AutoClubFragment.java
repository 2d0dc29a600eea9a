/*
 * Shows the auto club bonus report in pages of ten rows, under a header with the company logo, the
 * user's full name and the current date. onCreateView fills the header from the session details,
 * then initializedFields sets up the list and loads the page at offset 0. After that, the
 * adapter's bottom-reached callback raises loadMore by 10 and requests the next page. parseData
 * appends each page to dataModel, the list given to the adapter, so rows build up until the server
 * answers with a nonzero error, which is shown as "Reached the limit!".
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.AutoClubDataListModel;
import com.ixdelin.spc_world.Networks.Model.AutoClubDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AutoClubBonusListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoClubFragment extends Fragment {

    @BindView(R.id.img_AutoClubLogo)
    ImageView imageViewCompanyLogo;

    @BindView(R.id.txt_AutoClubCompanyName)
    TextView textViewCompanyName;

    @BindView(R.id.txt_AutoClubDate)
    TextView textViewDate;

    @BindView(R.id.rv_autoClubList)
    RecyclerView recyclerViewAutoClubList;

    View mView;
    private List<AutoClubDataListModel> dataModel = new ArrayList<>();

    // adapter for recyclerView
    private AutoClubBonusListAdapter mAdapter;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Offset of the last requested page: 0 first, then 10, 20 and so on.
     */
    int loadMore = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView =  inflater.inflate(R.layout.fragment_auto_club, container, false);

        // view initialization
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // set company logo
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") +
                        "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);

        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));

        // set date
        textViewDate.setText("FOR THE MONTH OF " + currentDate());


        initializedFields();

        return mView;
    }

    /**
     * Formats the current device date with the pattern dd MMM, yyyy (day, short month name, year)
     * in the default locale, so the header shows a full date.
     */
    private String currentDate() {

        final Calendar c = Calendar.getInstance();
        Date mDate = c.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");

        return sdf.format(mDate);

    }

    private void initializedFields(){
        mAdapter = new AutoClubBonusListAdapter(dataModel, getActivity());

        // recyclerview configuration
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAutoClubList.setAdapter(mAdapter);
        recyclerViewAutoClubList.setLayoutManager(mLayoutManager);

        // initially load the data; a view made again from the back stack starts from the first
        // page, so the rows and the offset of the old view are dropped
        dataModel.clear();
        loadMore = 0;
        parseData(0);

        // Each time the list bottom is reached, the offset moves on by one page of 10, so the
        // third time requests offset 30.
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // load the next page of 10 items
                loadMore += 10;
                parseData(loadMore);
            }
        });
    }

    /**
     * limit is the row offset; it is sent with a page size of 10 as "offset,10", so 20 gives
     * "20,10".
     */
    private void parseData(int limit) {

        if(checkInternetConnection.isInternetAvailable(getActivity())){
            // loading dialog
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // load auto club bonus list
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAutoClubBonusList(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    limit + "," + 10
            ).enqueue(new Callback<AutoClubDataModel>() {
                @Override
                public void onResponse(@NonNull Call<AutoClubDataModel> call, @NonNull final Response<AutoClubDataModel> response) {
                    // A reply that arrives after the fragment has left its activity is ignored,
                    // because toasts need a host.
                    if (!isAdded()) {
                        return;
                    }
                    if(response.isSuccessful()){
                        if(Objects.requireNonNull(response.body()).getError() == 0){

                            // Appends instead of replacing, so earlier pages stay in the list.
                            dataModel.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();

                        }else{

                            // A nonzero error value is treated as the end of the report.
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        Log.e("MATCHING_REPORT", "Error :" + response.code());

                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    // dismiss loading dialog
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<AutoClubDataModel> call, @NonNull Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    // dismiss loading dialog
                    dialog.dismiss();

                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());

                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        }else{
            // Offline, only a short snackbar is shown, with no retry; the request is not made.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
