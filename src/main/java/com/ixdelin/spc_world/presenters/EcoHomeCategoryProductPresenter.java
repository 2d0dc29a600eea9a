/*
 * Requests home category products through InvokeHomeCategoryProductsApi and forwards the outcome
 * to the view. Both callbacks hand the list or message to the view first and stop loading
 * afterward. Every other presenter here stops loading first on its error path.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.spc_world.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.spc_world.serviceapis.InvokeHomeCategoryProductsApi;

import java.util.List;

public class EcoHomeCategoryProductPresenter {

    private OnEcoHomeCategoryProductView onEcoHomeCategoryProductView;

    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView onEcoHomeCategoryProductView) {
        this.onEcoHomeCategoryProductView = onEcoHomeCategoryProductView;
    }

    /**
     * The parameters arrive as type, token and are passed on to the API as token, type.
     */
    public void getHomeCategoryProducts(String type, String token) {
        onEcoHomeCategoryProductView.onEcoHomeCategoryProductStartLoading();
        new InvokeHomeCategoryProductsApi(token, type, new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object result) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductReqData((List) result);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }

            @Override
            public void onEcoHomeProductRequestError(String message) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductShowMessage(message);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }
        });
    }

}
