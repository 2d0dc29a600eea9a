package com.ixdelin.spc_world.CallBack;

/**
 * Told when a list has bound its last row, so the host can load the next page.
 */
public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
