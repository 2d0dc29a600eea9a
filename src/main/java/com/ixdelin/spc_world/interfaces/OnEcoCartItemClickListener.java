package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void setTotalPrice(String totalPrice);
    void removeSingleEcoCart(int sqliteId);
    void updateEcoCartQty(EcoCartListModel ecoCart);
    // Only the pharmacy checkout shows a point total.
    default void setTotalPoint(String totalPoint) {
    }
}
