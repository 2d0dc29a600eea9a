/*
 * Sends customer details (address id, first and last name, email, contact number, address and
 * postal code) together with a token through InvokeEcoCustomerInfoApi, then passes the outcome to
 * the view. On success the result is cast to ECOShoppingCustomerInfoModel and delivered before
 * loading stops. On error, loading stops first and then the message is shown.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.spc_world.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.spc_world.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.spc_world.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {

    private OnEcoCustomerInfoView onEcoCustomerInfoView;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView) {
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }

    public void customerInfoDataResponse(String addressId, String token, String firstName,
                                         String lastName, String email,
                                         String contactNumber, String address,
                                         String postalCode) {
        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();
        new InvokeEcoCustomerInfoApi(addressId,
                token,
                firstName,
                lastName,
                email,
                contactNumber,
                address,
                postalCode,
                new OnEcoCustomerInfoRequestComplete() {
                    @Override
                    public void onEcoCustomerInfoRequestSuccess(Object result) {
                        // The model is delivered before the loading indicator stops, the reverse
                        // of the error path, so the view receives the data while still in its
                        // loading state.
                        onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) result);
                        onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                    }

                    @Override
                    public void onEcoCustomerInfoRequestError(String message) {
                        onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                        onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(message);
                    }
                });
    }

}
