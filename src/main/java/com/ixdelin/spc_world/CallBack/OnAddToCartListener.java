/*
 * Tells the host which list position's product to add to the cart.
 */
package com.ixdelin.spc_world.CallBack;

public interface OnAddToCartListener {
    void getProductToAddCart(int position);
}
