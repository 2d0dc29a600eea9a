/*
 * Requests the home products for the given type as soon as it is constructed and keeps no state.
 * Each reply ends in exactly one of onEcoHomeProductRequestSuccess with body.getProducts() or
 * onEcoHomeProductRequestError with a text.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.spc_world.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home products (getEcoHomeProducts) and reports the list. type is "0" for the shop, "1"
 * for the pharmacy.
 */
public class InvokeEcoHomeProductsApi {

    public InvokeEcoHomeProductsApi(String baseUrl, String type, final OnEcoHomeProductRequestComplete requestComplete) {
        ApiUtils.getApiService(baseUrl).getEcoHomeProducts(type).enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                ECOShoppingProductModel body = response.body();
                // error 0 in the body is the server's success flag; a 2xx reply with any other
                // value reports body.getErrorReport() instead.
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    requestComplete.onEcoHomeProductRequestSuccess(body.getProducts());
                } else if (body != null) {
                    requestComplete.onEcoHomeProductRequestError(body.getErrorReport());
                } else {
                    requestComplete.onEcoHomeProductRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                // A network or parsing failure passes the exception message, which may be null.
                requestComplete.onEcoHomeProductRequestError(t.getMessage());
            }
        });
    }
}
