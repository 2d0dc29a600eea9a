/*
 * Reports a category detail request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestSuccess(Object result);
    void onEcoCategoryDetailRequestError(String message);
}
