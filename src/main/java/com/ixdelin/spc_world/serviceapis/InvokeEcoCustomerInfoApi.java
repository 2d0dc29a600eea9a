/*
 * Sends the registration as soon as the object is constructed and keeps no state of its own. Each
 * reply ends in exactly one listener call: onEcoCustomerInfoRequestSuccess with the whole parsed
 * body, or onEcoCustomerInfoRequestError with the body's report, an HTTP status text or the
 * exception message.
 */
package com.ixdelin.spc_world.serviceapis;

import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.spc_world.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a guest customer for a checkout (submitEcoCustomerInfo) and reports the whole reply,
 * which carries the new userid.
 */
public class InvokeEcoCustomerInfoApi {

    public InvokeEcoCustomerInfoApi(String baseUrl, String uniqueId, String deviceId, String name,
                                    String mobile, String address, String refer, String password,
                                    final OnEcoCustomerInfoRequestComplete requestComplete) {
        // The seven strings reach submitEcoCustomerInfo in the constructor's order, so swapping
        // two arguments at a call site still compiles but sends the values under the wrong fields.
        ApiUtils.getApiService(baseUrl).submitEcoCustomerInfo(uniqueId, deviceId, name, mobile, address, refer, password)
                .enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                        ECOShoppingCustomerInfoModel body = response.body();
                        if (response.isSuccessful() && body != null && body.getError() == 0) {
                            requestComplete.onEcoCustomerInfoRequestSuccess(body);
                        } else if (body != null) {
                            requestComplete.onEcoCustomerInfoRequestError(body.getErrorReport());
                        } else {
                            // Reached for a non-2xx status or an empty 2xx body; a 409 reply, for
                            // example, is reported as "Error 409".
                            requestComplete.onEcoCustomerInfoRequestError("Error " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                        requestComplete.onEcoCustomerInfoRequestError(t.getMessage());
                    }
                });
    }
}
