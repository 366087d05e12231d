// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout, 1.x API), written from its
// callers (the list screens): a layout around one content view (the list) with a header above it and a
// ClassicsFooter below it. Pulling the content down past the header height, with the content at its top,
// refreshes (OnRefreshListener); pulling it up past the footer height at its end, or scrolling a
// RecyclerView to its end, loads more (OnLoadMoreListener), unless load-more is off or there is no more
// data. The layout stays refreshing/loading until the screen calls finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Moves the content, a plain TextView header and the footer together by one translation offset,
 * driven by its own touch handling and a ValueAnimator, and calls the refresh or load-more
 * listener when a pull passes the header or footer height. Unlike the library, it takes no part in
 * nested scrolling, has no pluggable header class and shows fixed English header texts; it sees a
 * pull only through onInterceptTouchEvent and onTouchEvent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;

    private static final String HEADER_PULLING = "Pull down to refresh";
    private static final String HEADER_RELEASE = "Release to refresh";
    private static final String HEADER_REFRESHING = "Refreshing...";
    private static final float DRAG_RATE = 0.5f;
    private static final long BACK_DURATION = 250L;

    private final float density;
    private final int touchSlop;
    private final TextView header;
    private ClassicsFooter footer;
    private View content;

    private int headerHeight;
    private int footerHeight;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private int spinner;
    private ValueAnimator spinnerAnimator;

    private float downY;
    private boolean dragging;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final RecyclerView.OnScrollListener autoLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(100 * density);
        footerHeight = Math.round(60 * density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        addView(header);
        addView(new ClassicsFooter(context));
    }

    /** The first other child is the content; a ClassicsFooter child replaces the default footer. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsFooter) {
            if (footer != null) {
                removeView(footer);
            }
            footer = (ClassicsFooter) child;
            updateFooter(false);
        } else if (child != header && content == null) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View scrollable = scrollableView();
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).removeOnScrollListener(autoLoadMoreListener);
            ((RecyclerView) scrollable).addOnScrollListener(autoLoadMoreListener);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- settings -------------------------------------------------------------------------------

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = Math.round(heightDp * density);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float heightDp) {
        footerHeight = Math.round(heightDp * density);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter(false);
        return this;
    }

    // ---- finishing ------------------------------------------------------------------------------

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored in this stub; the library passes it to the header's onFinish,
     * which can show a failed state.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == STATE_REFRESHING || state == STATE_PULL_DOWN) {
            state = STATE_NONE;
            animateSpinner(0);
        }
        return this;
    }

    /**
     * The success flag is ignored in this stub, so the footer never shows a failed state; the
     * library passes it to the footer's onFinish.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == STATE_LOADING || state == STATE_PULL_UP) {
            state = STATE_NONE;
            animateSpinner(0);
        }
        updateFooter(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore(true);
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore() || state != STATE_NONE) {
            return false;
        }
        startLoading();
        return true;
    }

    // ---- refresh / load ----------------------------------------------------------------------

    private boolean canRefresh() {
        return headerHeight > 0 && refreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && footerHeight > 0 && loadMoreListener != null;
    }

    private void startRefreshing() {
        state = STATE_REFRESHING;
        header.setText(HEADER_REFRESHING);
        animateSpinner(headerHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoading() {
        state = STATE_LOADING;
        updateFooter(false);
        animateSpinner(-footerHeight);
        loadMoreListener.onLoadMore(this);
    }

    private void updateFooter(boolean released) {
        if (footer != null) {
            footer.showState(state == STATE_LOADING, noMoreData, released);
        }
    }

    // ---- touch --------------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    /** Starts a pull when the finger has moved past the touch slop toward an end the list is at. */
    private void startDragIfPulled(MotionEvent ev) {
        if (state != STATE_NONE) {
            return;
        }
        float dy = ev.getY() - downY;
        View scrollable = scrollableView();
        if (dy > touchSlop && canRefresh() && !scrollable.canScrollVertically(-1)) {
            state = STATE_PULL_DOWN;
            dragging = true;
        } else if (dy < -touchSlop && enableLoadMore && footerHeight > 0
                && !scrollable.canScrollVertically(1)) {
            state = STATE_PULL_UP;
            dragging = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the touch: the pull is detected here instead.
        if (!dragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return state == STATE_NONE;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
                return false;
            }
            startDragIfPulled(ev);
            if (!dragging) {
                return true;
            }
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_PULL_DOWN) {
                    setSpinner(Math.max(0, Math.round(dy * DRAG_RATE)));
                    header.setText(spinner >= headerHeight ? HEADER_RELEASE : HEADER_PULLING);
                } else {
                    setSpinner(Math.min(0, Math.round(dy * DRAG_RATE)));
                    updateFooter(-spinner >= footerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == STATE_PULL_DOWN && released && spinner >= headerHeight) {
                    startRefreshing();
                } else if (state == STATE_PULL_UP && released && -spinner >= footerHeight && canLoadMore()) {
                    startLoading();
                } else {
                    state = STATE_NONE;
                    animateSpinner(0);
                    updateFooter(false);
                }
                return true;
            default:
                return true;
        }
    }

    /** The view whose scroll position decides whether a pull may start: the content or a list in it. */
    private View scrollableView() {
        if (content == null) {
            return this;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof NestedScrollView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    // ---- spinner (the offset of the content) ---------------------------------------------------

    private void animateSpinner(int target) {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        spinnerAnimator = ValueAnimator.ofInt(spinner, target);
        spinnerAnimator.setDuration(BACK_DURATION);
        spinnerAnimator.addUpdateListener(a -> setSpinner((Integer) a.getAnimatedValue()));
        spinnerAnimator.start();
    }

    private void setSpinner(int value) {
        spinner = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        if (footer != null) {
            footer.setTranslationY(value);
        }
    }

    // ---- layout -------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentHeight = content.getMeasuredHeight();
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        header.measure(exactWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (footer != null) {
            footer.measure(exactWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? height : resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, -headerHeight, width, 0);
        if (footer != null) {
            footer.layout(0, height, width, height + footerHeight);
        }
    }
}
