package com.ixdelin.spc_world.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's id as sent with logins and orders: the Android id, or "" when there is none.
 */
public class DeviceIDAssist {

    @SuppressLint("HardwareIds")
    public String getUniqueIMEIId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
