/*
 * Callback for a tap on a dashboard item, which is passed as an int id.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnDashboardClickListener {
    void onDashBoardItem(int id);
}
