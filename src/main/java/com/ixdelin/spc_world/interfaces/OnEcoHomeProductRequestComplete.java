/*
 * Reports a home product request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoHomeProductRequestComplete {
    void onEcoHomeProductRequestSuccess(Object result);
    void onEcoHomeProductRequestError(String message);
}
