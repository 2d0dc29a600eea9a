/*
 * Screen side of a customer info load: receives the parsed model, loading start and stop signals,
 * and message text.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel data);
    void onEcoCustomerInfoStartLoading();
    void onEcoCustomerInfoStopLoading();
    void onEcoCustomerInfoShowMessage(String message);
}
