/*
 * A GridLayoutManager that reports it can scroll in neither direction, so the RecyclerView using
 * it cannot be scrolled by touch or scroll calls; any scrolling must come from an enclosing
 * container. Its four visible-position finders only delegate to the superclass unchanged.
 */
package com.mivarex.market.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        // Delegates to GridLayoutManager without changes, as do the three finders below.
        return super.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        return super.findLastCompletelyVisibleItemPosition();
    }

    @Override
    public int findFirstVisibleItemPosition() {
        return super.findFirstVisibleItemPosition();
    }

    @Override
    public int findLastVisibleItemPosition() {
        return super.findLastVisibleItemPosition();
    }

    /**
     * RecyclerView checks this before any horizontal scroll, so returning false blocks both drags
     * and scrollBy.
     */
    @Override
    public boolean canScrollHorizontally() {
        //方法返回false禁止横向移动
        return false;
    }
    @Override
    public boolean canScrollVertically() {
        //方法返回false禁止垂直滚动
        return false;
    }
}
