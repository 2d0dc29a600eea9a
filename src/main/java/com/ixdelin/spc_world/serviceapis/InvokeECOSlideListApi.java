/*
 * Sends the slide request as soon as the object is constructed and keeps no state, so the instance
 * is not needed afterwards. Each reply ends in exactly one listener call: onEcoRequestSuccess with
 * the slides, or onEcoRequestError with the body's report, an HTTP status text or the exception
 * message.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.spc_world.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home slides (getEcoSlideList) and reports the list. type is "0" for the shop, "1" for
 * the pharmacy.
 */
public class InvokeECOSlideListApi {

    public InvokeECOSlideListApi(String baseUrl, String type, final OnEcoSlideListRequestComplete requestComplete) {
        ApiUtils.getApiService(baseUrl).getEcoSlideList(type).enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                ECOShoppingSlideDataModel body = response.body();
                // Success needs a 2xx status, a parsed body and error 0; Retrofit's body() is null
                // for non-2xx statuses, so the next branch covers only a 2xx reply with a non-zero
                // error.
                if (response.isSuccessful() && body != null && body.getError() == 0) {
                    requestComplete.onEcoRequestSuccess(body.getSlides());
                } else if (body != null) {
                    requestComplete.onEcoRequestError(body.getErrorReport());
                } else {
                    requestComplete.onEcoRequestError("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                requestComplete.onEcoRequestError(t.getMessage());
            }
        });
    }
}
