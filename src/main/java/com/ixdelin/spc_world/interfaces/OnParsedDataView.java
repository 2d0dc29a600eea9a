/*
 * Generic screen callbacks: an untyped response, message text and loading signals.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnParsedDataView {
    void onResponseData(Object response);
    void onShowMessage(String message);
    void onStartLoading();
    void onStopLoading();
}
