/*
 * Shows the member's fund transfers in pages of ten and switches between sent and received with
 * two buttons. showType is the one way to start a fresh list: it stores the type, disables the
 * button for that type, resets paging, passes the type to the adapter and fetches offset 0.
 * parseData appends each page, and the adapter's bottom-reached callback asks for the next one,
 * while reachedEnd and loading keep extra or overlapping requests from starting. Tapping a row
 * passes that row's id to ReportDetailsActivity.
 */
package com.ixdelin.spc_world.fragments.members;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.ReportDetailsActivity;
import com.ixdelin.spc_world.adapter.FundTransferAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer Report (FRGID "06"): the member's sent or received fund transfers, ten per page. A row
 * opens ReportDetailsActivity with its trnId.
 */
public class FundTransferReportFragment extends Fragment implements RecycleViewItemClickListener {

    // values of the "type" field of transfer_report.php
    public static final String TYPE_SENT = "send";
    public static final String TYPE_RECEIVED = "receive";

    /**
     * Rows of the current type. showType clears them and parseData extends them, each change
     * followed by notifyDataSetChanged.
     */
    private List<FundTransferReportDataModel.TransferRow> transferList = new ArrayList<>();
    private FundTransferAdapter transferAdapter;
    /**
     * The button for the shown type is disabled and the other enabled, so a tap on the enabled one
     * always switches the type.
     */
    private Button buttonSent, buttonReceived;

    /**
     * Sent as the type filter with every page request and changed only through showType.
     */
    private String type = TYPE_SENT;
    /**
     * Offset of the last requested page, in steps of ten; the fourth page is requested as "30,10".
     */
    private int loadMore = 0;
    /**
     * True after a short or empty page. Together with loading, it decides whether the
     * bottom-reached listener may fetch.
     */
    private boolean reachedEnd = false;
    /**
     * True while a page request is in flight.
     */
    private boolean loading = false;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public FundTransferReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_transfer_report, container, false);
        RecyclerView transferRecycler = view.findViewById(R.id.rv_transferReport);
        buttonSent = view.findViewById(R.id.btn_transferReport_Sent);
        buttonReceived = view.findViewById(R.id.btn_transferReport_Received);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        transferAdapter = new FundTransferAdapter(getContext(), transferList, this);
        transferRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        transferRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        transferRecycler.setAdapter(transferAdapter);
        // Requests the next page at offset plus ten only when more rows may exist and no request
        // is running: 0, then 10, then 20.
        transferAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                if (!reachedEnd && !loading) {
                    loadMore += 10;
                    parseData(loadMore);
                }
            }
        });

        buttonSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType(TYPE_SENT);
            }
        });
        buttonReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType(TYPE_RECEIVED);
            }
        });

        // Starting through showType sets the first button states as well as loading the first
        // page, with sent shown first.
        showType(TYPE_SENT);
        return view;
    }

    /**
     * Switches the type, drops all rows and starts again from offset 0.
     */
    private void showType(String newType) {
        type = newType;
        buttonSent.setEnabled(!TYPE_SENT.equals(type));
        buttonReceived.setEnabled(!TYPE_RECEIVED.equals(type));
        loadMore = 0;
        reachedEnd = false;
        loading = false;
        // The adapter gets the type before the refresh below, so the redraw already sees the new
        // type.
        transferAdapter.setType(type);
        transferList.clear();
        // Clearing and notifying first makes rows of the old type vanish before the new page
        // loads.
        transferAdapter.notifyDataSetChanged();
        parseData(0);
    }

    private void parseData(int offset) {
        // Offline, nothing changes except a toast, and loading stays as it was.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            loading = true;
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The range goes as "offset,10", and the type filter goes as "send" or "receive".
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferReport(appSessionManager.getUserDetails().get("userid"), offset + "," + 10, type)
                    .enqueue(new Callback<FundTransferReportDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<FundTransferReportDataModel> call, @NonNull Response<FundTransferReportDataModel> response) {
                            progressDialog.dismiss();
                            loading = false;
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == 0 && response.body().getReport() != null
                                        && !response.body().getReport().isEmpty()) {
                                    // Fewer than ten rows marks the last page. A page of 4 stops
                                    // paging, while a page of 10 allows one more request, even if
                                    // that one comes back empty.
                                    reachedEnd = response.body().getReport().size() < 10;
                                    transferList.addAll(response.body().getReport());
                                    transferAdapter.notifyDataSetChanged();
                                } else {
                                    // An error or empty page ends paging. The toast depends on
                                    // whether any rows were shown before.
                                    reachedEnd = true;
                                    Toast.makeText(getContext(), transferList.isEmpty() ? "No transfer yet!" : "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // reachedEnd keeps its value on HTTP errors.
                                Log.e("TRANSFER_REPORT", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<FundTransferReportDataModel> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            // Cleared on failure as well, or the pager would stay blocked.
                            loading = false;
                            Log.d("TRANSFER_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), ReportDetailsActivity.class);
        // position indexes transferList, and the tapped row's id is sent as trnId.
        intent.putExtra("trnId", transferList.get(position).getId());
        startActivity(intent);
    }
}
