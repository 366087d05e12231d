/*
 * Declares the views and variables for the item_campaign_banner layout: a progress button, two
 * RelativeLayouts, two image views and two text views, plus four bindable inputs (campaign data, a
 * click adapter, a route source string and analytics click parameters). Each variable has a
 * protected field and a public getter here. Its setter is abstract and is implemented by the
 * concrete binding that the inflate and bind factories return. Every factory passes
 * R.layout.item_campaign_banner to the ViewDataBinding helpers and casts the result to this type.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.CommonProgressButton;

public abstract class ItemCampaignBannerBinding extends ViewDataBinding {

    @NonNull
    public final CommonProgressButton itemInstallButtonInImg;
    @NonNull
    public final RelativeLayout itemRl;
    @NonNull
    public final AppCompatImageView itemRlAcivIcon;
    @NonNull
    public final AppCompatTextView itemRlActSize;
    @NonNull
    public final AppCompatTextView itemRlActvName;
    @NonNull
    public final AppCompatImageView ivImg;
    @NonNull
    public final RelativeLayout shadowLl;

    /**
     * Views arrive already located by the subclass in this parameter order; they are stored once
     * and never reassigned.
     */
    protected ItemCampaignBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonProgressButton itemInstallButtonInImg, RelativeLayout itemRl, AppCompatImageView itemRlAcivIcon
        , AppCompatTextView itemRlActSize, AppCompatTextView itemRlActvName, AppCompatImageView ivImg
        , RelativeLayout shadowLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInstallButtonInImg = itemInstallButtonInImg;
        this.itemRl = itemRl;
        this.itemRlAcivIcon = itemRlAcivIcon;
        this.itemRlActSize = itemRlActSize;
        this.itemRlActvName = itemRlActvName;
        this.ivImg = ivImg;
        this.shadowLl = shadowLl;
    }

    /**
     * The concrete setter also registers the data as observed, so later property changes on it can
     * trigger rebinds.
     */
    public abstract void setData(@Nullable com.mivarex.market.core.data.CampaignDetailData data);

    @Nullable
    public com.mivarex.market.core.data.CampaignDetailData getData() {
        return mData;
    }

    @Bindable
    @Nullable
    protected com.mivarex.market.core.data.CampaignDetailData mData;

    /**
     * The adapter is not used to draw anything; it receives the install-button click.
     */
    public abstract void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick);

    @Nullable
    public com.mivarex.market.adapter.OnClickAdapter getOnClick() {
        return mOnClick;
    }

    @Bindable
    @Nullable
    protected com.mivarex.market.adapter.OnClickAdapter mOnClick;

    /**
     * The route source is read at click time and handed to the click adapter together with the
     * data.
     */
    public abstract void setRouteSource(@Nullable java.lang.String RouteSource);

    @Nullable
    public java.lang.String getRouteSource() {
        return mRouteSource;
    }

    @Bindable
    @Nullable
    protected java.lang.String mRouteSource;

    /**
     * No view shows these parameters; they are forwarded on install-button clicks.
     */
    public abstract void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams);

    @Nullable
    public com.mivarex.market.core.data.AnalyticsExposureClickEntity getClickParams() {
        return mClickParams;
    }

    @Bindable
    @Nullable
    protected com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams;


    @NonNull
    public static ItemCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCampaignBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return (ItemCampaignBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_campaign_banner, null, false, component);
    }

    @NonNull
    public static ItemCampaignBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCampaignBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is also added to root.
        return (ItemCampaignBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_campaign_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCampaignBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCampaignBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds this layout instead of inflating a new one.
        return (ItemCampaignBannerBinding)bind(component, view, R.layout.item_campaign_banner);
    }
}
