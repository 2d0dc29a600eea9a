/*
 * Reports a home category request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestSuccess(Object result);
    void onEcoHomeCategoryRequestError(String message);
}
