/*
 * Screen side of the home category load: receives the parsed category list, loading start and stop
 * signals, and messages to show.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> data);
    void onEcoHomeCategoryStartLoading();
    void onEcoHomeCategoryStopLoading();
    void onEcoHomeCategoryShowMessage(String message);
}
