/*
 * Sends the search as soon as the object is constructed and keeps no state. Each reply ends in
 * exactly one of onEcoProductSearchRequestSuccess with body.getProducts() or
 * onEcoProductSearchRequestError with a text.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.spc_world.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches products by text (getEcoProductSearchList) and reports the list. type is "0" for the
 * shop, "1" for the pharmacy.
 */
public class InvokeEcoProductSearchApi {

    public InvokeEcoProductSearchApi(String baseUrl, String search, String type, final OnEcoProductSearchRequestComplete requestComplete) {
        // Each new object sends its own request and none is cancelled, so replies to earlier
        // searches are still delivered to their own listener, in whatever order they arrive.
        ApiUtils.getApiService(baseUrl).getEcoProductSearchList(search, type).enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                ECOShoppingProductSearchModel body = response.body();
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    requestComplete.onEcoProductSearchRequestSuccess(body.getProducts());
                } else if (body != null) {
                    requestComplete.onEcoProductSearchRequestError(body.getErrorReport());
                } else {
                    requestComplete.onEcoProductSearchRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // A network or parsing failure passes the exception message, which may be null.
                requestComplete.onEcoProductSearchRequestError(t.getMessage());
            }
        });
    }
}
