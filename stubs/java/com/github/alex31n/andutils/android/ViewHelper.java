// Stand-in for andutils (com.github.alex31n.andutils): ViewHelper, small view helpers.
package com.github.alex31n.andutils.android;

import android.view.View;

public final class ViewHelper {

    private ViewHelper() {
    }

    /** Makes the view visible. */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
