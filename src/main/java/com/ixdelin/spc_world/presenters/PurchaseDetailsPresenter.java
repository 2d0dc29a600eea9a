/*
 * Runs one asynchronous request per call and reports through OnParsedDataView: onStartLoading,
 * then onStopLoading, then either the voucher's lines or a message.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.spc_world.interfaces.OnParsedDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the lines of one voucher (getVoucherReport) and hands the view a
 * List<PurchaseDetailsListModel>.
 */
public class PurchaseDetailsPresenter {

    private OnParsedDataView onParsedDataView;

    public PurchaseDetailsPresenter(OnParsedDataView onParsedDataView) {
        this.onParsedDataView = onParsedDataView;
    }

    /**
     * baseUrl goes straight to ApiUtils without a null check, so the caller must supply a usable
     * one.
     */
    public void getPurchaseDetailsDataResponse(String baseUrl, String voucher) {
        onParsedDataView.onStartLoading();
        ApiUtils.getApiService(baseUrl).getVoucherReport(voucher).enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {
                onParsedDataView.onStopLoading();
                PurchaseDetailsModel body = response.body();
                // Data is passed only for a 2xx reply with error 0 and a non-null report. Any
                // other parsed body shows its error_report.
                if (response.isSuccessful() && body != null && body.getError() == 0 && body.getReport() != null) {
                    onParsedDataView.onResponseData(body.getReport());
                } else if (body != null) {
                    onParsedDataView.onShowMessage(body.getErrorReport());
                } else {
                    // Reached when Retrofit gives no body, as for a non-2xx code; the message is
                    // then e.g. "Error 500".
                    onParsedDataView.onShowMessage("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                onParsedDataView.onStopLoading();
                onParsedDataView.onShowMessage(t.getMessage());
            }
        });
    }
}
