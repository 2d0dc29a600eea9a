/*
 * Requests one page of a category as soon as it is constructed and keeps no state, so paging means
 * constructing a new object per page. Each reply ends in exactly one of
 * onEcoCategoryDetailRequestSuccess with body.getProducts() or onEcoCategoryDetailRequestError
 * with a text.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.spc_world.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page (limit "offset,count") of a category's products (getEcoProductsByCategory) and
 * reports the list. type is "0" for the shop, "1" for the pharmacy.
 */
public class InvokeEcoProductCategoryApi {

    /**
     * limit is sent unchanged; in the offset,count form the second page of ten is "10,10".
     */
    public InvokeEcoProductCategoryApi(String baseUrl, String category, String limit, String type, final OnEcoCategoryDetailRequestComplete requestComplete) {
        ApiUtils.getApiService(baseUrl).getEcoProductsByCategory(category, limit, type).enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                ECOShoppingCategoryDetailModel body = response.body();
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    requestComplete.onEcoCategoryDetailRequestSuccess(body.getProducts());
                } else if (body != null) {
                    requestComplete.onEcoCategoryDetailRequestError(body.getErrorReport());
                } else {
                    // A non-2xx status or an empty body becomes "Error " plus the code, e.g.
                    // "Error 500".
                    requestComplete.onEcoCategoryDetailRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                requestComplete.onEcoCategoryDetailRequestError(t.getMessage());
            }
        });
    }
}
