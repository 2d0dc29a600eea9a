// Stand-in for Android Simple Tooltip (io.github.douglasjunior.androidSimpleTooltip): its unit helper.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.res.Resources;

public final class SimpleTooltipUtils {

    private SimpleTooltipUtils() {
    }

    /** Density-independent pixels to pixels, by the display's density. */
    public static float pxFromDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
