package com.ixdelin.spc_world.interfaces;

/**
 * A list row was tapped; position is the row's index.
 */
public interface OnAdListClick {
    void getAdPosition(int position);
}
