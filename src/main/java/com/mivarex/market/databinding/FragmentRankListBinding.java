/*
 * Holds typed references to the five views of the rank-list fragment layout: a NestedScrollView, a
 * tab RecyclerView, a LoadingLayout, a SmartRefreshLayout and a MonitorRecyclerView. Subclasses
 * locate the views and pass them in. Callers get an instance through the inflate overloads, which
 * inflate R.layout.fragment_rank_list, or through bind on a view already inflated from that
 * layout. The overloads that take a component are deprecated, and the others delegate to them with
 * DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class FragmentRankListBinding extends ViewDataBinding {
    @NonNull
    public final ezy.ui.layout.LoadingLayout loading;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final com.mivarex.market.core.view.recycler.MonitorRecyclerView recycler;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabRecycler;
    /**
     * The fields are final and assigned only here, so the set of views is fixed for the life of
     * the binding.
     */
    protected FragmentRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ezy.ui.layout.LoadingLayout loading
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.mivarex.market.core.view.recycler.MonitorRecyclerView recycler
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView tabRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.nestedScrollView = nestedScrollView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.tabRecycler = tabRecycler;
    }
    @NonNull
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout params, and the root is added to it only if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the detached variant below, and both pass the
        // rank-list layout id.
        return ViewDataBinding.<FragmentRankListBinding>inflateInternal(inflater, R.layout.fragment_rank_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view itself.
        return ViewDataBinding.<FragmentRankListBinding>inflateInternal(inflater, R.layout.fragment_rank_list, null, false, component);
    }
    public static FragmentRankListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRankListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of fragment_rank_list; the cast to this type depends on that.
        return (FragmentRankListBinding)bind(component, view, R.layout.fragment_rank_list);
    }
}
