/*
 * Screen callbacks for search results. The data method has the same name and erasure as
 * OnEcoHomeCategoryListView's, so no class can implement both interfaces.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> data);
    void onEcoProductSearchStartLoading();
    void onEcoProductSearchStopLoading();
    void onEcoProductSearchMessage(String message);
}
