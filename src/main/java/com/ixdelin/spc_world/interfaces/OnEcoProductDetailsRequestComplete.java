/*
 * Reports a product detail request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestSuccess(Object result);
    void onEcoProductDetailRequestError(String message);
}
