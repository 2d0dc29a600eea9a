/*
 * Hands a home category, as a string, to the registered listener.
 */
package com.ixdelin.spc_world.interfaces;

public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String category);
}
