/*
 * Callback that reports a tapped item's view and its position.
 */
package com.ixdelin.spc_world.activity.allservice.data.listener;

import android.view.View;

public interface BuyItemClickListener {
    void onItemClick(View view, int position);
}
