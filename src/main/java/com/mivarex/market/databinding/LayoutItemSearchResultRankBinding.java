/*
 * Declares the typed handle for the search-result rank layout: its recycler and title views, the
 * bindable title, and static inflate and bind factories that all use
 * R.layout.layout_item_search_result_rank. The concrete subclass supplies setTitle and the
 * rebinding. Factories without a component argument fall back to DataBindingUtil's default
 * component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;

/**
 * The abstract base class for the data binding used to display the search result rank.
 */
public abstract class LayoutItemSearchResultRankBinding extends ViewDataBinding {
    @NonNull
    public final MonitorRecyclerView rankRecyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Protected so the subclass setter can store it. getTitle returns the last value set, which
     * may not yet be shown if a rebind is pending.
     */
    @Bindable
    protected String mTitle;

    protected LayoutItemSearchResultRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                MonitorRecyclerView list, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankRecyclerView = list;
        this.tvTitle = title;
    }
    public String getTitle() {
        return mTitle;
    }
    public abstract void setTitle(@Nullable String title);
    @NonNull
    public static LayoutItemSearchResultRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemSearchResultRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemSearchResultRankBinding>inflateInternal(inflater, R.layout.layout_item_search_result_rank, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemSearchResultRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemSearchResultRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<LayoutItemSearchResultRankBinding>inflateInternal(inflater, R.layout.layout_item_search_result_rank, null, false, component);
    }

    public static LayoutItemSearchResultRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LayoutItemSearchResultRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of this layout for the cast to hold.
        return (LayoutItemSearchResultRankBinding)bind(component, view, R.layout.layout_item_search_result_rank);
    }
}
