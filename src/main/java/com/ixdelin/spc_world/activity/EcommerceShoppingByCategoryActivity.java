package com.ixdelin.spc_world.activity;

import com.ixdelin.spc_world.activity.LandingPage.Landing_EcoProductDetails_Activity;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.spc_world.pharmacy.PharmacyByCategoryActivity;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;

/**
 * One category of the shop (extra "category"): the pharmacy category screen with shop products
 * (type "0"), the shop's cart, details, search and checkout.
 */
public class EcommerceShoppingByCategoryActivity extends PharmacyByCategoryActivity {

    @Override
    protected String getShopType() {
        return "0";
    }

    @Override
    protected PharmacyDatabaseAdapter openCart() {
        return new BridgeDatabaseAdapter(this);
    }

    @Override
    protected Class<?> getDetailsScreen() {
        return Landing_EcoProductDetails_Activity.class;
    }

    @Override
    protected Class<?> getCartScreen() {
        return EcoCartCheckOutActivity.class;
    }

    @Override
    protected Class<?> getSearchScreen() {
        return EcoSearchProductActivity.class;
    }
}
