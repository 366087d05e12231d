/*
 * Abstract binding for the home search layout. It keeps final references to the layout's views,
 * exposes one bindable click-event variable, and offers static factories that either inflate
 * layout_home_search or wrap a view that is already inflated. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. The setter is abstract:
 * LayoutHomeSearchBindingImpl stores the value, marks it dirty and schedules a rebind, while the
 * getter here only returns the stored field.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.search.SearchGameActivity;

public abstract class LayoutHomeSearchBinding extends ViewDataBinding {
    /**
     * Only setClickEvent in the subclass writes this field. A null value makes the next binding
     * pass remove the click listeners from changeWord and clearHistory.
     */
    @Bindable
    protected SearchGameActivity.OnClickEvent mClickEvent;
    public final TextView changeWord;
    public final TextView clearHistory;
    public final RelativeLayout historyLayout;
    public final MonitorRecyclerView historyRecycleView;
    public final LinearLayout homeSearchLayout;
    public final LinearLayout hotWordRVLayout;
    public final MonitorRecyclerView hotWordRecycleView;
    public final LinearLayout recommendRVLayout;
    public final MonitorRecyclerView recommendRecyclerView;
    public final LinearLayout searchDataLayout;
    /**
     * Each view argument goes into the final field of the same name. The subclass takes them from
     * its mapped bindings array and passes 0 as the local field count, because it observes no
     * fields.
     */
    protected LayoutHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView changeWord, TextView clearHistory, RelativeLayout historyLayout,
        MonitorRecyclerView historyRecycleView, LinearLayout homeSearchLayout,
        LinearLayout hotWordRVLayout, MonitorRecyclerView hotWordRecycleView,
        LinearLayout recommendRVLayout, MonitorRecyclerView recommendRecyclerView,
        LinearLayout searchDataLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeWord = changeWord;
        this.clearHistory = clearHistory;
        this.historyLayout = historyLayout;
        this.historyRecycleView = historyRecycleView;
        this.homeSearchLayout = homeSearchLayout;
        this.hotWordRVLayout = hotWordRVLayout;
        this.hotWordRecycleView = hotWordRecycleView;
        this.recommendRVLayout = recommendRVLayout;
        this.recommendRecyclerView = recommendRecyclerView;
        this.searchDataLayout = searchDataLayout;
    }
    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind, so the views change
     * only in the later binding pass.
     */
    public abstract void setClickEvent(@Nullable SearchGameActivity.OnClickEvent clickEvent);
    @Nullable
    public SearchGameActivity.OnClickEvent getClickEvent() {
        return mClickEvent;
    }

    /**
     * Uses the default component and passes root and attachToRoot through to inflation unchanged.
     */
    @NonNull
    public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeSearchBinding>inflateInternal(inflater, R.layout.layout_home_search, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent: the overload it reaches passes a null root and false for
     * attachToRoot, so the caller must add the root view to a hierarchy itself.
     */
    @NonNull
    public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeSearchBinding>inflateInternal(inflater, R.layout.layout_home_search, null, false, component);
    }
    /**
     * Meant for a view tree already inflated from layout_home_search; the overload below casts
     * whatever binding it finds to this type.
     */
    public static LayoutHomeSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHomeSearchBinding)bind(component, view, R.layout.layout_home_search);
    }
}
