package com.ixdelin.spc_world.adapter;

import android.content.Context;

import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;

/**
 * The shop's local cart: the pharmacy adapter's tables and methods over the shop's own database
 * file, so the two carts stay apart.
 */
public class BridgeDatabaseAdapter extends PharmacyDatabaseAdapter {

    public static final String DATABASE_NAME = "BRIDGE.db";

    public BridgeDatabaseAdapter(Context context) {
        super(context, DATABASE_NAME);
    }
}
