/*
 * Screen side of the slide list load: receives the parsed slides, loading start and stop signals,
 * and message text.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> data);
    void onECOSlideListStartLoading();
    void onECOSlideListStopLoading();
    void onECOSlideListShowMessage(String message);
}
