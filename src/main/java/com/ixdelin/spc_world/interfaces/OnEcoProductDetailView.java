/*
 * Screen side of a product detail load: receives the parsed details model, loading start and stop
 * signals, and message text.
 */
package com.ixdelin.spc_world.interfaces;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    void onEcoProductDetailData(ECOShoppingProductDetailsModel data);
    void onEcoProductDetailStartLoading();
    void onEcoProductDetailStopLoading();
    void onEcoProductDetailShowMessage(String message);
}
