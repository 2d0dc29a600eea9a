/*
 * Runs a product search for the query given at construction, using a type that defaults to "0"
 * unless the three-argument constructor sets another. EcoProductSearchDataResponse shows loading,
 * then calls InvokeEcoProductSearchApi with the token, query and type. On either outcome it stops
 * loading before handing the view the result list or the error message.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.interfaces.OnEcoProductSearchListView;
import com.ixdelin.spc_world.interfaces.OnEcoProductSearchRequestComplete;
import com.ixdelin.spc_world.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {

    private OnEcoProductSearchListView onEcoProductSearchListView;

    private String search;

    private String type = "0";

    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView, String productsearch) {
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.search = productsearch;
    }

    /** type: "0" shop, "1" pharmacy. */
    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView, String productsearch, String type) {
        // This chains to the two-argument constructor so the view and query are set in one place,
        // then replaces the default type with the given one, unchecked.
        this(onEcoProductSearchListView, productsearch);
        this.type = type;
    }

    public void EcoProductSearchDataResponse(String token) {
        onEcoProductSearchListView.onEcoProductSearchStartLoading();
        new InvokeEcoProductSearchApi(token, search, type, new OnEcoProductSearchRequestComplete() {

            @Override
            public void onEcoProductSearchRequestSuccess(Object result) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                // Search results reach the view through onEcoHomeCategoryReqData, so renaming that
                // view method requires changing this call as well.
                onEcoProductSearchListView.onEcoHomeCategoryReqData((List) result);
            }

            @Override
            public void onEcoProductSearchRequestError(String message) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(message);
            }
        });
    }

}
