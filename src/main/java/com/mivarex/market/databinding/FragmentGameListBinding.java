/*
 * Declares the typed handle for the fragment_game_list layout: four views with ids, two nullable
 * Boolean bindable variables, and static factories that inflate the layout or attach to an
 * existing view. A concrete subclass implements the setters and decides how the flags reach the
 * views.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentGameListBinding extends ViewDataBinding {
    /**
     * The views are assigned once in the constructor, in the order the subclass passes them, and
     * never change afterwards.
     */
    public final View gamelistLine;
    public final LoadingLayout loading;
    public final MonitorRecyclerView recycler;
    public final SmartRefreshLayout refreshLayout;


    /**
     * These flags are boxed, so null is a legal value and the getters return it unchanged.
     */
    @Bindable
    protected Boolean mIsImmersionOn;
    @Bindable
    protected Boolean mIsDetail;

    protected FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View gamelistLine
            , LoadingLayout loading
            , MonitorRecyclerView recycler
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamelistLine = gamelistLine;
        this.loading = loading;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    public Boolean getIsImmersionOn() {
        return mIsImmersionOn;
    }

    /**
     * Abstract so the subclass can record the change and refresh its views; the getter only
     * reflects what was last stored.
     */
    public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

    public Boolean getIsDetail() {
        return mIsDetail;
    }

    public abstract void setIsDetail(@Nullable Boolean isDetail);

    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_game_list with the given component and returns its
        // binding; the root is attached only when attachToRoot is true.
        return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false inflates the layout detached, without layout parameters
        // from a container.
        return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, null, false, component);
    }

    public static FragmentGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_game_list; the base bind finds the binding
        // registered for that layout id.
        return (FragmentGameListBinding) bind(component, view, R.layout.fragment_game_list);
    }
}
