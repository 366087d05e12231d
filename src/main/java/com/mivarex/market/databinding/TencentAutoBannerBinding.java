/*
 * Gives typed access to the tencent_auto_banner layout: a BannerView inside a LinearLayout frame.
 * It also holds five bindable values, namely the banner model, a click adapter, a tab name, a
 * page-origin value and click parameters. The concrete subclass implements the abstract setters,
 * and each getter returns the matching protected field. Callers create the binding with an inflate
 * overload or attach it to an existing view with bind, where the default-component overloads
 * forward to the Object-typed ones.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.banner.BannerView;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class TencentAutoBannerBinding extends ViewDataBinding {
  /**
   * The banner widget, found by its view id.
   */
  @NonNull
  public final BannerView banner;

  /**
   * The root LinearLayout of the layout, which holds the banner.
   */
  @NonNull
  public final LinearLayout frameBanner;

  /**
   * Banner data for this item, and the only one of the five values watched as an observable field,
   * in slot 0.
   */
  @Bindable
  protected BannerModel mBannerItem;

  /**
   * Click handler supplied by the caller and kept for the layout.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Tab name kept next to the click data.
   */
  @Bindable
  protected String mTabName;

  /**
   * Kept with the click parameters and the tab name.
   */
  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  /**
   * Parameters kept for a click on the banner.
   */
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * The subclass passes 1 as _localFieldCount, one observed slot for the banner model.
   */
  protected TencentAutoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, LinearLayout frameBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frameBanner = frameBanner;
  }

  /**
   * Implemented by the subclass; getBannerItem returns what was stored.
   */
  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @NonNull
  public static TencentAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TencentAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters.
    return ViewDataBinding.<TencentAutoBannerBinding>inflateInternal(inflater, R.layout.tencent_auto_banner, root, attachToRoot, component);
  }

  @NonNull
  public static TencentAutoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TencentAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null container with false leaves the tree unattached.
    return ViewDataBinding.<TencentAutoBannerBinding>inflateInternal(inflater, R.layout.tencent_auto_banner, null, false, component);
  }

  public static TencentAutoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TencentAutoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from tencent_auto_banner.
    return (TencentAutoBannerBinding)bind(component, view, R.layout.tencent_auto_banner);
  }
}
