/*
 * Gathers the twelve views of the update-manage fragment layout as final public fields. They
 * include a CommonProgressButton, a LoadingLayout, a MonitorRecyclerView, several containers and
 * four TextViews. The protected constructor receives the views already located and stores each
 * one, and no bindable variables are declared. Callers get an instance by inflating
 * R.layout.fragment_update_manage through the inflate overloads, with or without a parent, or by
 * calling bind on a view inflated from that layout. Each shortcut overload passes
 * DataBindingUtil's default component on to its deprecated counterpart.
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

public abstract class FragmentUpdateManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout autoLl;
    @NonNull
    public final com.mivarex.market.core.view.CommonProgressButton buttonOpen;
    @NonNull
    public final android.widget.FrameLayout flContent;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout linear;
    @NonNull
    public final ezy.ui.layout.LoadingLayout loading;
    @NonNull
    public final android.widget.RelativeLayout openRl;
    @NonNull
    public final com.mivarex.market.core.view.recycler.MonitorRecyclerView recycler;
    @NonNull
    public final android.widget.TextView textIgnoreApp;
    @NonNull
    public final android.widget.TextView textUpdateRecord;
    @NonNull
    public final android.widget.TextView tvOneClickUpdate;
    @NonNull
    public final android.widget.TextView txtShowAll;
    /**
     * Parameters arrive in alphabetical field order, the same order in which the fields are
     * declared. A caller must follow it exactly, because several parameters share a type and a
     * swap would still compile.
     */
    protected FragmentUpdateManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout autoLl
        , com.mivarex.market.core.view.CommonProgressButton buttonOpen
        , android.widget.FrameLayout flContent
        , android.view.View line
        , android.widget.LinearLayout linear
        , ezy.ui.layout.LoadingLayout loading
        , android.widget.RelativeLayout openRl
        , com.mivarex.market.core.view.recycler.MonitorRecyclerView recycler
        , android.widget.TextView textIgnoreApp
        , android.widget.TextView textUpdateRecord
        , android.widget.TextView tvOneClickUpdate
        , android.widget.TextView txtShowAll
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoLl = autoLl;
        this.buttonOpen = buttonOpen;
        this.flContent = flContent;
        this.line = line;
        this.linear = linear;
        this.loading = loading;
        this.openRl = openRl;
        this.recycler = recycler;
        this.textIgnoreApp = textIgnoreApp;
        this.textUpdateRecord = textUpdateRecord;
        this.tvOneClickUpdate = tvOneClickUpdate;
        this.txtShowAll = txtShowAll;
    }
    @NonNull
    public static FragmentUpdateManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent along so the inflated root takes its layout params; attachToRoot
        // decides whether the root is also added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUpdateManageBinding>inflateInternal(inflater, R.layout.fragment_update_manage, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUpdateManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the caller places the returned root.
        return ViewDataBinding.<FragmentUpdateManageBinding>inflateInternal(inflater, R.layout.fragment_update_manage, null, false, component);
    }
    public static FragmentUpdateManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUpdateManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_update_manage for the cast to hold.
        return (FragmentUpdateManageBinding)bind(component, view, R.layout.fragment_update_manage);
    }
}
