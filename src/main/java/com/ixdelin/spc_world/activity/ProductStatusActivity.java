package com.ixdelin.spc_world.activity;

import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.model.ProductAcceptModel;

import retrofit2.Call;

/**
 * Read-only report of the agent's product orders and their status (getProductsStatus): the
 * accept screen without a row action. A row tap opens the voucher.
 */
public class ProductStatusActivity extends ProductAcceptActivity {

    @Override
    protected String getScreenTitle() {
        return "Product Report";
    }

    @Override
    protected String getMode() {
        return "status";
    }

    @Override
    protected Call<ProductAcceptModel> getListCall(APIService apiService, String userId, String limit, String search) {
        return apiService.getProductsStatus(userId, limit, search);
    }
}
