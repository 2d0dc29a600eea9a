/*
 * Screen side of a home category product load: receives HomeCategoryListModel rows, loading start
 * and stop signals, and message text.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.HomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryProductView {
    void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> data);
    void onEcoHomeCategoryProductStartLoading();
    void onEcoHomeCategoryProductStopLoading();
    void onEcoHomeCategoryProductShowMessage(String message);
}
