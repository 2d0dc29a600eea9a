/*
 * Requests one product as soon as it is constructed and keeps no state. Each reply ends in exactly
 * one of onEcoProductDetailRequestSuccess with the whole body or onEcoProductDetailRequestError
 * with a text.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.spc_world.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one product (getEcoProductDetails) and reports the whole reply. type is "0" for the shop,
 * "1" for the pharmacy.
 */
public class InvokeEcoProductDetailApi {

    public InvokeEcoProductDetailApi(String baseUrl, String productId, String type, final OnEcoProductDetailsRequestComplete requestComplete) {
        ApiUtils.getApiService(baseUrl).getEcoProductDetails(productId, type).enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                ECOShoppingProductDetailsModel body = response.body();
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    // The whole body is handed over rather than a single field, so the listener
                    // reads the product from the model itself.
                    requestComplete.onEcoProductDetailRequestSuccess(body);
                } else if (body != null) {
                    requestComplete.onEcoProductDetailRequestError(body.getErrorReport());
                } else {
                    // A non-2xx status or an empty body becomes "Error " plus the code, e.g.
                    // "Error 404".
                    requestComplete.onEcoProductDetailRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                requestComplete.onEcoProductDetailRequestError(t.getMessage());
            }
        });
    }
}
