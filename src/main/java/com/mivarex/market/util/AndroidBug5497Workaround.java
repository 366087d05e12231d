/*
 * Keeps an activity's content above the soft keyboard by shrinking its first content child to the
 * window's visible height. Calling assistActivity builds an instance whose global-layout listener
 * keeps it reachable. On each layout pass the visible display frame is measured; when its height
 * has changed, the child's layout-params height is set from the gap between root and visible
 * heights, and a new layout is requested.
 */
package com.mivarex.market.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity (Activity activity) {
        // The instance is not returned; the listener registered in the constructor is what keeps
        // it in use.
        new AndroidBug5497Workaround(activity);
    }
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        // The activity's content view must already be set, or getChildAt(0) finds no child.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The listener and this method share one params object, so later height edits act on the
        // child's own params.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping unchanged heights stops the requestLayout below from setting off endless layout
        // passes.
        if (usableHeightNow != usableHeightPrevious) {
            int rootView = mChildOfContent.getRootView().getHeight();
            //计算布局变化前后的高度差，间接判断键盘隐藏或显示
            int heightDifference = rootView - usableHeightNow;
            // Root 2000 and visible 1200 give a gap of 800, above 500, so the height becomes 1200;
            // visible 1950 gives 50, so the full 2000 is restored.
            if (heightDifference > (rootView / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = rootView - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = rootView;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    //计算可见内容高度
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by system UI such as the keyboard.
        return r.bottom - r.top;
    }
}
