/*
 * Loads one page of products for a category. The view shows loading, then
 * InvokeEcoProductCategoryApi is built with the token, category id, page number, type and a
 * callback. On success or error, loading stops first, and then the list or the message goes to the
 * view.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.spc_world.interfaces.OnEcoCategoryDetailRequestComplete;
import com.ixdelin.spc_world.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

public class EcoCategoryWiseProductPresenter {

    private OnEcoCategoryDetailListView onEcoCategoryDetailListView;

    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView) {
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;
    }

    /**
     * Each call creates a new request and nothing here cancels an earlier one, so callbacks for
     * several pages can all reach the same view.
     */
    public void ecoCategoryWiseProductDataResponse(String token, String productCategoryID, String pageNo, String type) {
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();
        new InvokeEcoProductCategoryApi(token,productCategoryID, pageNo, type, new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object result) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) result);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String message) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(message);
            }
        });
    }

}
