/*
 * Fetches home categories. Loading is shown, then InvokeEcoHomeCategoryApi is created with a
 * callback, and either outcome stops loading before the category list or the error message is
 * passed to the view.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.spc_world.interfaces.OnEcoHomeCategoryRequestComplete;
import com.ixdelin.spc_world.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {

    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView) {
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    /**
     * The method takes type before token but passes them to the API as token, then type, so
     * callers must follow this method's order rather than the API's.
     */
    public void ecoHomeCategoryDataResponse(String type, String token) {
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();
        new InvokeEcoHomeCategoryApi(token, type, new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object result) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) result);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String message) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(message);
            }
        });
    }
}
