/*
 * Requests the per-category product rows as soon as it is constructed and keeps no state. Each
 * reply ends in exactly one of onEcoHomeProductRequestSuccess with body.getCategories() or
 * onEcoHomeProductRequestError with a text.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.HomeCategoryModel;
import com.ixdelin.spc_world.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home rows of products per category (getProductByCategoryHome) and reports the list.
 * type is "0" for the shop, "1" for the pharmacy.
 */
public class InvokeHomeCategoryProductsApi {

    public InvokeHomeCategoryProductsApi(String baseUrl, String type, final OnEcoHomeProductRequestComplete requestComplete) {
        // Uses the same listener type as InvokeEcoHomeProductsApi, so a listener given to both
        // receives both results through the same two methods.
        ApiUtils.getApiService(baseUrl).getProductByCategoryHome(type).enqueue(new Callback<HomeCategoryModel>() {
            @Override
            public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                HomeCategoryModel body = response.body();
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    requestComplete.onEcoHomeProductRequestSuccess(body.getCategories());
                } else if (body != null) {
                    requestComplete.onEcoHomeProductRequestError(body.getErrorReport());
                } else {
                    // A non-2xx status or an empty body becomes "Error " plus the code, e.g.
                    // "Error 502".
                    requestComplete.onEcoHomeProductRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                requestComplete.onEcoHomeProductRequestError(t.getMessage());
            }
        });
    }
}
