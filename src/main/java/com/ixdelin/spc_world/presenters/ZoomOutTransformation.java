/*
 * ViewPager calls transformPage for each page with its offset from the centre, and the page is
 * scaled, shifted and faded from that one number.
 */
package com.ixdelin.spc_world.presenters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Slider page transformer: pages shrink and fade as they move away from the centre.
 */
public class ZoomOutTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // off screen
            page.setAlpha(0f);
            return;
        }
        // Shrinks linearly and clamps at 0.85. Position 0.1 gives 0.9, and any |position| ≥ 0.15
        // gives 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // Half the space the shrink frees on each axis. A 1000×1600 page at scale 0.9 frees 50
        // horizontally and 80 vertically.
        float verticalMargin = page.getHeight() * (1 - scale) / 2;
        float horizontalMargin = page.getWidth() * (1 - scale) / 2;
        // Shifts the page back toward the centre across the gap the shrink leaves. With the
        // numbers above, 50 − 80/2 = 10 pixels.
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale 0.85–1 onto alpha 0.5–1. Scale 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
