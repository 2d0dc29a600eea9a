/*
 * Starts a slide-list request and passes its outcome to the view. The view is first told to show
 * loading, then InvokeECOSlideListApi is constructed with the token, type and a callback. On
 * either outcome the callback stops loading and then hands the view the result list or the error
 * message.
 */
package com.ixdelin.spc_world.presenters;

import com.ixdelin.spc_world.interfaces.OnEcoSlideListRequestComplete;
import com.ixdelin.spc_world.interfaces.OnEcoSlideListView;
import com.ixdelin.spc_world.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {

    OnEcoSlideListView mView;

    public ECOSlidelistPresenter(OnEcoSlideListView view) {
        this.mView = view;
    }

    public void ecoSlideListDataResponse(String token, String type) {
        mView.onECOSlideListStartLoading();
        new InvokeECOSlideListApi(token, type, new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object result) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListReqData((List) result);
            }

            @Override
            public void onEcoRequestError(String message) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(message);
            }
        });
    }
}
