package com.ixdelin.spc_world.CallBack;

/**
 * A uni tree row was tapped: the id of the member to show the tree of.
 */
public interface OnUniTreeItemClick {
    void getUniTreeItem(String subId);
}
