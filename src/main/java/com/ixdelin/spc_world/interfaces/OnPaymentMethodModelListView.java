/*
 * Screen side of a payment method load: receives the parsed method list, loading start and stop
 * signals, and message text.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> data);
    void onPaymentMethodStartLoading();
    void onPaymentMethodStopLoading();
    void onPaymentMethodShowMessage(String message);
}
