/*
 * Screen side of the home product load: receives the parsed product list, loading start and stop
 * signals, and message text.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductListModel;

import java.util.List;

public interface OnEcoHomeProductListView {
    void onEcoHomeProductReqData(List<ECOShoppingProductListModel> data);
    void onEcoHomeProductStartLoading();
    void onEcoHomeProductStopLoading();
    void onEcoHomeProductShowMessage(String message);
}
