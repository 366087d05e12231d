// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from its callers:
// the text footer under the list. Its texts are static so the application can set them once
// (AgentApp sets the loading and "nothing more" texts).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsFooter extends LinearLayout {

    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    public static String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    private final TextView title;
    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setTextSize(14);
        title.setText(REFRESH_FOOTER_PULLING);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the footer state: pulling (released = past the threshold), loading, or nothing more. */
    public void showState(boolean loading, boolean noMoreData, boolean released) {
        progress.setVisibility(loading && !noMoreData ? VISIBLE : GONE);
        if (noMoreData) {
            title.setText(REFRESH_FOOTER_NOTHING);
        } else if (loading) {
            title.setText(REFRESH_FOOTER_LOADING);
        } else {
            title.setText(released ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLING);
        }
    }
}
