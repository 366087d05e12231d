/*
 * Declares the typed view handles for the online-subscribe fragment layout and the static entry
 * points that inflate that layout or attach to an already inflated one. The constructor only
 * stores the three views that a concrete subclass has located. The inflate and bind overloads all
 * resolve through ViewDataBinding with R.layout.fragment_online_subscribe, and the shorter forms
 * fill in the default binding component.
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

public abstract class FragmentOnlineSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final ezy.ui.layout.LoadingLayout loading;
    @NonNull
    public final com.mivarex.market.core.view.recycler.MonitorRecyclerView recycler;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable-field
     * tracking from it.
     */
    protected FragmentOnlineSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ezy.ui.layout.LoadingLayout loading
        , com.mivarex.market.core.view.recycler.MonitorRecyclerView recycler
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recycler = recycler;
        this.refresh = refresh;
    }
    @NonNull
    public static FragmentOnlineSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent so the inflated root gets layout params from it; the root is
        // attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnlineSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnlineSubscribeBinding>inflateInternal(inflater, R.layout.fragment_online_subscribe, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnlineSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnlineSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated detached, so it gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentOnlineSubscribeBinding>inflateInternal(inflater, R.layout.fragment_online_subscribe, null, false, component);
    }
    public static FragmentOnlineSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnlineSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_online_subscribe, because the cast assumes the
        // returned binding is for that layout.
        return (FragmentOnlineSubscribeBinding)bind(component, view, R.layout.fragment_online_subscribe);
    }
}
