package com.ixdelin.spc_world.CallBack;

/**
 * Row actions that reach a person by phone.
 */
public interface SearchSmsCallListener {
    void makeCall(String mobile);

    void makeSms(String mobile);
}
