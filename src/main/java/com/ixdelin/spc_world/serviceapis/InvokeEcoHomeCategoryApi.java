/*
 * Requests the categories for the given type as soon as it is constructed and keeps no state. Each
 * reply ends in exactly one of onEcoHomeCategoryRequestSuccess with body.getCategories() or
 * onEcoHomeCategoryRequestError with a text.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.spc_world.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home categories (getEcoHomeCategories) and reports the list. type is "0" for the shop,
 * "1" for the pharmacy.
 */
public class InvokeEcoHomeCategoryApi {

    public InvokeEcoHomeCategoryApi(String baseUrl, String type, final OnEcoHomeCategoryRequestComplete requestComplete) {
        ApiUtils.getApiService(baseUrl).getEcoHomeCategories(type).enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                ECOShoppingHomeCategoryModel body = response.body();
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    requestComplete.onEcoHomeCategoryRequestSuccess(body.getCategories());
                } else if (body != null) {
                    requestComplete.onEcoHomeCategoryRequestError(body.getErrorReport());
                } else {
                    // Retrofit leaves body() null for non-2xx statuses, so a 404 ends here as
                    // "Error 404" rather than in the report branch.
                    requestComplete.onEcoHomeCategoryRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // Covers network and parsing failures; getMessage() may be null, and that null is
                // passed on as it is.
                requestComplete.onEcoHomeCategoryRequestError(t.getMessage());
            }
        });
    }
}
