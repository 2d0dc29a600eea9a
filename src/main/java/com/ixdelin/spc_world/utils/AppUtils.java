/*
 * Helpers built on PackageManager: one checks whether a package is installed, and the other opens
 * a Facebook URL in the Facebook app when it is installed and enabled, otherwise as a plain view
 * intent.
 */
package com.ixdelin.spc_world.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class AppUtils {

    public static boolean isAppInstalled(Context context, String appPackage) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only the NameNotFoundException matters here; a successful lookup means the package
            // is installed.
            packageManager.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static void openFacebookLink(Context context, String url) {
        // A null, empty or non-Facebook URL (checked case-insensitively) does nothing at all.
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("facebook")) {
            Uri uri = Uri.parse(url);
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                if (applicationInfo.enabled) {
                    // The URL is appended unencoded after href=.
                    uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                }
            } catch (PackageManager.NameNotFoundException e) {
                uri = Uri.parse(url);
            }
            // This throws ActivityNotFoundException if no app can handle the resulting URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
