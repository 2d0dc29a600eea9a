/*
 * Callbacks for accept and reject taps on a row, with its position.
 */
package com.ixdelin.spc_world.interfaces;

import android.view.View;

public interface JoinRequestAcceptedInterface {
    void onAcceptClick(View v, int position);

    void onRejectClick(View v, int position);
}
