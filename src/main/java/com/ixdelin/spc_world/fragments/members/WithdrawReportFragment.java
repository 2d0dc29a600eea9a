/*
 * Shows the member's withdraws as a list that grows ten at a time. onCreateView binds the list to
 * WithdrawReportAdapter and requests the first page. The adapter's bottom callback then asks
 * parseData for the next offset. Paging is controlled by loadMore, reachedEnd and loading, which
 * the bottom callback and the response callbacks share. These allow only one request at a time and
 * stop further requests once a page comes back short or empty. Every request sends the stored user
 * name, password and category.
 */
package com.ixdelin.spc_world.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.WithdrawReportAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Withdraw Report (FRGID "05"): the member's withdraws, ten per page, the next page when the
 * last row shows.
 */
public class WithdrawReportFragment extends Fragment {

    /**
     * Grows only through addAll in onResponse, and the adapter draws from it.
     */
    private List<WithdrawReportDataModel.WithdrawRow> withdrawList = new ArrayList<>();
    private RecyclerView withdrawRecycler;
    private WithdrawReportAdapter withdrawAdapter;

    /**
     * Offset of the last page requested: 0, then 10, 20 and so on.
     */
    private int loadMore = 0;
    // set when the server has no more rows, so the bottom stops asking
    private boolean reachedEnd = false;
    /**
     * Set in parseData only after the connectivity check passes, and cleared by both callbacks.
     */
    private boolean loading = false;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public WithdrawReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        withdrawRecycler = view.findViewById(R.id.rv_withdrawReport);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        withdrawAdapter = new WithdrawReportAdapter(withdrawList, getContext());
        withdrawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        withdrawRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        withdrawRecycler.setAdapter(withdrawAdapter);
        // The guard drops bottom reaches while a page is loading or after the end. Otherwise the
        // offset advances by 10 and the next page is requested.
        withdrawAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                if (!reachedEnd && !loading) {
                    loadMore += 10;
                    parseData(loadMore);
                }
            }
        });

        // The first page is requested when the view is built.
        parseData(0);
        return view;
    }

    /**
     * Requests ten rows from offset. Without a connection it shows a toast and returns, leaving
     * loading false.
     */
    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            loading = true;
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL is read from the session on each call, as are the credentials.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawReport(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            offset + "," + 10)
                    .enqueue(new Callback<WithdrawReportDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<WithdrawReportDataModel> call, @NonNull Response<WithdrawReportDataModel> response) {
                            progressDialog.dismiss();
                            // Cleared before the checks, so only reachedEnd can stop further
                            // pages.
                            loading = false;
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == 0 && response.body().getReport() != null
                                        && !response.body().getReport().isEmpty()) {
                                    // A full page of 10 keeps paging open; a page of 6 marks the
                                    // end.
                                    reachedEnd = response.body().getReport().size() < 10;
                                    withdrawList.addAll(response.body().getReport());
                                    withdrawAdapter.notifyDataSetChanged();
                                } else {
                                    // An error code, a null report or an empty report ends paging.
                                    // The toast tells an empty screen apart from the end of a
                                    // filled list.
                                    reachedEnd = true;
                                    Toast.makeText(getContext(), withdrawList.isEmpty() ? "No withdraw yet!" : "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // An HTTP error or an empty body leaves reachedEnd unchanged.
                                Log.e("WITHDRAW_REPORT", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<WithdrawReportDataModel> call, @NonNull Throwable t) {
                            // Only the dialog and loading are reset, so a later bottom reach can
                            // send another request.
                            progressDialog.dismiss();
                            loading = false;
                            Log.d("WITHDRAW_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
