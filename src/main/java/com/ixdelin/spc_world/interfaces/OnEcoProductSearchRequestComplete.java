/*
 * Reports a product search request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestSuccess(Object result);
    void onEcoProductSearchRequestError(String message);
}
