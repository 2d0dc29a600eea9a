/*
 * Fetches details for the product given at construction, using a type that defaults to "0" unless
 * the three-argument constructor supplies another. ecoProductDetailDataResponse shows loading,
 * then calls InvokeEcoProductDetailApi with the token, product id and type. On success it casts
 * the result to ECOShoppingProductDetailsModel, and on either outcome it stops loading before the
 * view gets the data or a message.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.spc_world.interfaces.OnEcoProductDetailView;
import com.ixdelin.spc_world.interfaces.OnEcoProductDetailsRequestComplete;
import com.ixdelin.spc_world.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {

    private OnEcoProductDetailView onEcoProductDetailView;

    private String productId;

    private String type = "0";

    public EcoProductDetailsPresenter(String productId, OnEcoProductDetailView onEcoProductDetailView) {
        this.onEcoProductDetailView = onEcoProductDetailView;
        this.productId = productId;
    }

    /** type: "0" shop, "1" pharmacy. */
    public EcoProductDetailsPresenter(String productId, String type, OnEcoProductDetailView onEcoProductDetailView) {
        // This delegates to the two-argument constructor, which leaves type at "0", and then
        // overwrites it. The given type is stored without any check, so null or any other string
        // is sent to the API as it is.
        this(productId, onEcoProductDetailView);
        this.type = type;
    }

    public void ecoProductDetailDataResponse(String token) {
        onEcoProductDetailView.onEcoProductDetailStartLoading();
        new InvokeEcoProductDetailApi(token, this.productId, this.type, new OnEcoProductDetailsRequestComplete() {

            @Override
            public void onEcoProductDetailRequestSuccess(Object result) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) result);
            }

            @Override
            public void onEcoProductDetailRequestError(String message) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(message);
            }
        });
    }

}
