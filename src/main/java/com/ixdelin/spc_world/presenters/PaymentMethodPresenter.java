/*
 * Fetches the list of payment methods with Retrofit and reports to the view in order: start
 * loading, stop loading, then either the list or a message. The constructor starts the request by
 * itself when the view is a Context, reading the base URL and id from AppSessionManager. Any other
 * view must call paymentMethodDataResponse itself.
 */
package com.ixdelin.spc_world.presenters;

import android.content.Context;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.PaymentMethodModel;
import com.ixdelin.spc_world.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the company's payment methods (getPaymentMethodList) as soon as it is made. The view is a
 * screen: its session gives the base URL and the member id ("0" for a guest).
 */
public class PaymentMethodPresenter {

    private OnPaymentMethodModelListView onPaymentMethodModelListView;

    public PaymentMethodPresenter(OnPaymentMethodModelListView onPaymentMethodModelListView) {
        this.onPaymentMethodModelListView = onPaymentMethodModelListView;
        // A view that is not a Context gets no automatic request, since the session store is built
        // from a Context.
        if (onPaymentMethodModelListView instanceof Context) {
            HashMap<String, String> user = new AppSessionManager((Context) onPaymentMethodModelListView).getUserDetails();
            String userId = user.get("userid");
            paymentMethodDataResponse(user.get("baseURL"), userId == null ? "0" : userId);
        }
    }

    public void paymentMethodDataResponse(String baseUrl, String userId) {
        // Without a base URL no call is made, and the view receives no callback at all, not even
        // start loading.
        if (baseUrl == null) {
            return;
        }
        onPaymentMethodModelListView.onPaymentMethodStartLoading();
        ApiUtils.getApiService(baseUrl).getPaymentMethodList(userId).enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                onPaymentMethodModelListView.onPaymentMethodStopLoading();
                PaymentMethodModel body = response.body();
                // All four conditions must hold. A 2xx reply with error 0 but no payments list
                // falls through to the message branch.
                if (response.isSuccessful() && body != null && body.getError() == 0 && body.getPayments() != null) {
                    onPaymentMethodModelListView.onPaymentMethodResponseData(body.getPayments());
                } else if (body != null) {
                    onPaymentMethodModelListView.onPaymentMethodShowMessage(body.getErrorReport());
                } else {
                    // No parsed body, so the HTTP code is shown instead, e.g. "Error 404".
                    onPaymentMethodModelListView.onPaymentMethodShowMessage("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                onPaymentMethodModelListView.onPaymentMethodStopLoading();
                onPaymentMethodModelListView.onPaymentMethodShowMessage(t.getMessage());
            }
        });
    }
}
