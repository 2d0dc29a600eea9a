/*
 * Receives the results of loading a category's detail list: loading start and stop, the loaded
 * items, or a message to show.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> data);
    void onEcoCategoryDetailStartLoading();
    void onEcoCategoryDetailStopLoading();
    void onEcoCategoryDetailShowMessage(String message);
}
