package com.ixdelin.spc_world.CallBack;

/**
 * A list row was tapped; position is the row's index.
 */
public interface RecycleViewItemClickListener {
    void onItemClick(int position);
}
