/*
 * Reports a customer info request's untyped result or its error message.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestSuccess(Object result);
    void onEcoCustomerInfoRequestError(String message);
}
