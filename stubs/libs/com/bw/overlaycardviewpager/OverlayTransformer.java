// Stand-in for the overlaycardviewpager library (com.bw.overlaycardviewpager), written from its callers
// (the big-picture slide delegates): a ViewPager page transformer that stacks the next pages as cards
// behind the current one.
package com.bw.overlaycardviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OverlayTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.1f;
    private static final float OFFSET_FRACTION = 0.06f;

    private final int overlayCount;

    /** @param overlayCount how many pages after the current one stay visible as stacked cards */
    public OverlayTransformer(int overlayCount) {
        this.overlayCount = overlayCount;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        if (position <= 0f) {
            // The current page, or one sliding out to the left: laid out normally.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
            page.setTranslationZ(0f);
            page.setClickable(true);
            return;
        }
        // A following page: pulled back under the current one, a little smaller and shifted right
        // per step, so the stack shows its edges. Pages past overlayCount are hidden.
        float scale = 1f - SCALE_STEP * position;
        page.setTranslationX(-width * position + width * OFFSET_FRACTION * position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationZ(-position);
        page.setClickable(false);
        if (position <= overlayCount - 1) {
            page.setAlpha(1f);
        } else if (position < overlayCount) {
            page.setAlpha(overlayCount - position);
        } else {
            page.setAlpha(0f);
        }
    }
}
