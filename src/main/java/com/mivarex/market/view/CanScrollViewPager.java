/*
 * A ViewPager whose swipe paging can be turned off at run time, and whose one-argument
 * setCurrentItem always switches pages without animation.
 */
package com.mivarex.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanScrollViewPager extends ViewPager {

    /**
     * Paging starts enabled until setScrollable(false) is called.
     */
    private boolean isCanScroll = true;

    public CanScrollViewPager(Context context) {
        super(context);
    }

    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Every plain setCurrentItem call skips the slide animation; the two-argument overload
        // still honours its flag.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the && short-circuits, super never sees the event, and returning false
        // leaves touches to the child pages.
        return (isCanScroll) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here stops the pager from consuming drags, so swipes cannot change the
        // page.
        return (isCanScroll) && super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable){
        isCanScroll = scrollable;
    }


}
