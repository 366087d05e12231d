/*
 * Declares the binding for the game_item_rank_tab layout. It exposes the one tab TextView, holds
 * the Banners variable a subclass binds into it, and offers static inflate and bind factories.
 * Each factory hands the layout id game_item_rank_tab to the data binding library and casts what
 * it returns.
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
import com.mivarex.market.core.data.Banners;

public abstract class GameItemRankTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView textTab;

    /**
     * Written by the subclass's setTab; getTab returns it as last assigned.
     */
    @Bindable
    protected Banners mTab;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected GameItemRankTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTab = textTab;
    }
    public abstract void setTab(@Nullable Banners Tab);

    @Nullable
    public Banners getTab() {
        return mTab;
    }

    @NonNull
    public static GameItemRankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemRankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GameItemRankTabBinding)ViewDataBinding.<GameItemRankTabBinding>inflateInternal(inflater, R.layout.game_item_rank_tab, root, attachToRoot, component);
    }
    @NonNull
    public static GameItemRankTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemRankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GameItemRankTabBinding)ViewDataBinding.<GameItemRankTabBinding>inflateInternal(inflater, R.layout.game_item_rank_tab, null, false, component);
    }
    /**
     * The view must be the root of an already inflated game_item_rank_tab layout.
     */
    public static GameItemRankTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameItemRankTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (GameItemRankTabBinding)bind(component, view, R.layout.game_item_rank_tab);
    }
}
