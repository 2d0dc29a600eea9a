package com.ixdelin.spc_world.interfaces;

/**
 * A product tile was tapped; id is the product's id.
 */
public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String id);
}
