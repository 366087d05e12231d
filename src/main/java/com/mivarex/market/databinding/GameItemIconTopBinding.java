/*
 * Declares the base binding for the game_item_icon_top layout. It exposes three views, a progress
 * button, an icon and a title, as final fields set by the constructor, and holds seven bindable
 * variables that the subclass's setters fill. Getters return those protected fields directly. The
 * static inflate and bind methods create or attach a binding for that layout, either through the
 * default component or through one passed in.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Each setter is abstract, so storing a value and scheduling view updates are left to the
 * subclass; the getters only read back what a setter stored.
 */
public abstract class GameItemIconTopBinding extends ViewDataBinding {
    @NonNull
    public final com.mivarex.market.core.view.CommonProgressButton button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGameIcon;
    @NonNull
    public final TextView tvGameTitle;

    /**
     * Each stays null until its setter runs.
     */
    @Bindable
    protected com.mivarex.market.viewmodels.BannerModel mBannerItem;
    @Bindable
    protected com.mivarex.market.adapter.OnClickAdapter mOnClick;
    @Bindable
    protected java.lang.String mTabName;
    @Bindable
    protected com.mivarex.market.core.util.VerticalAnalyticsKt mPageFrom;
    @Bindable
    protected com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams;
    @Bindable
    protected java.lang.Boolean mIsImmersionOn;
    /**
     * As a primitive, mFocusColor reads 0 until setFocusColor is called.
     */
    @Bindable
    protected int mFocusColor;

    /**
     * The local field count passes on to ViewDataBinding, which sizes its observation slots by it.
     */
    protected GameItemIconTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mivarex.market.core.view.CommonProgressButton button
        , androidx.appcompat.widget.AppCompatImageView ivGameIcon
        , TextView tvGameTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.ivGameIcon = ivGameIcon;
        this.tvGameTitle = tvGameTitle;
    }
    public abstract void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem);
    @Nullable
    public com.mivarex.market.viewmodels.BannerModel getBannerItem() {
        return mBannerItem;
    }
    public abstract void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick);
    @Nullable
    public com.mivarex.market.adapter.OnClickAdapter getOnClick() {
        return mOnClick;
    }
    public abstract void setTabName(@Nullable java.lang.String TabName);
    @Nullable
    public java.lang.String getTabName() {
        return mTabName;
    }
    public abstract void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom);
    @Nullable
    public com.mivarex.market.core.util.VerticalAnalyticsKt getPageFrom() {
        return mPageFrom;
    }
    public abstract void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams);
    @Nullable
    public com.mivarex.market.core.data.AnalyticsExposureClickEntity getClickParams() {
        return mClickParams;
    }
    public abstract void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn);
    @Nullable
    public java.lang.Boolean getIsImmersionOn() {
        return mIsImmersionOn;
    }
    public abstract void setFocusColor(int FocusColor);
    public int getFocusColor() {
        return mFocusColor;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static GameItemIconTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemIconTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.game_item_icon_top into root, attaching only when
        // attachToRoot is true, and returns the typed binding.
        return ViewDataBinding.<GameItemIconTopBinding>inflateInternal(inflater, R.layout.game_item_icon_top, root, attachToRoot, component);
    }
    @NonNull
    public static GameItemIconTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemIconTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is created detached and the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<GameItemIconTopBinding>inflateInternal(inflater, R.layout.game_item_icon_top, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static GameItemIconTopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameItemIconTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have come from
        // R.layout.game_item_icon_top.
        return (GameItemIconTopBinding)bind(component, view, R.layout.game_item_icon_top);
    }
}
