/*
 * Loads the home product list. Loading is shown, then InvokeEcoHomeProductsApi runs with the
 * token, type and a callback of the same OnEcoHomeProductRequestComplete type that
 * EcoHomeCategoryProductPresenter uses. Each outcome stops loading before passing the list or the
 * message to the view.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.interfaces.OnEcoHomeProductListView;
import com.ixdelin.spc_world.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.spc_world.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {

    /**
     * This field is package-private, so other classes in the presenters package can read or
     * replace the view.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView onEcoHomeProductListView) {
        this.onEcoHomeProductListView = onEcoHomeProductListView;
    }

    public void ecoHomeProductDataResponse(String type, String token) {
        onEcoHomeProductListView.onEcoHomeProductStartLoading();
        new InvokeEcoHomeProductsApi(token, type, new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object result) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductReqData((List) result);
            }

            @Override
            public void onEcoHomeProductRequestError(String message) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(message);
            }
        });
    }

}
