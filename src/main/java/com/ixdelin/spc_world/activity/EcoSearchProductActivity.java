package com.ixdelin.spc_world.activity;

import com.ixdelin.spc_world.activity.LandingPage.Landing_EcoProductDetails_Activity;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.spc_world.pharmacy.PharmacySearchProductActivity;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;

/**
 * Product search of the shop: the pharmacy search screen with shop products (type "0"), the
 * shop's cart, details and checkout.
 */
public class EcoSearchProductActivity extends PharmacySearchProductActivity {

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
}
