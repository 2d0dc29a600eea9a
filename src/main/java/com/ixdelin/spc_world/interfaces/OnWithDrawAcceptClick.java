package com.ixdelin.spc_world.interfaces;

/**
 * A row's action button: the row's id and the action's status code.
 */
public interface OnWithDrawAcceptClick {
    void getWithDrawAcceptItem(String id, String status);
}
