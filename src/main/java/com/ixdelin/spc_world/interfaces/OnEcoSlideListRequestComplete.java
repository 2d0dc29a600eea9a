/*
 * Reports a slide list request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoSlideListRequestComplete {
    void onEcoRequestSuccess(Object result);
    void onEcoRequestError(String message);
}
