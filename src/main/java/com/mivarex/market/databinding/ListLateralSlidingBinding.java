/*
 * Declares the abstract binding for the list_lateral_sliding layout. It holds a final reference to
 * its TransformersTabLayout plus seven bindable variables: bannerItem, onClick, tabName, pageFrom,
 * clickParams, isImmersionOn and focusColor. Getters return the protected fields, while the
 * setters are abstract and left to the subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id; the overloads without a component
 * pass DataBindingUtil's default one.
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
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.tablayout.TransformersTabLayout;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class ListLateralSlidingBinding extends ViewDataBinding {
  @NonNull
  public final TransformersTabLayout lateralSlidingLayout;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * A primitive int, so unlike the other variables it reads 0 before any setter call and can never
   * be null.
   */
  @Bindable
  protected int mFocusColor;

  protected ListLateralSlidingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransformersTabLayout lateralSlidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lateralSlidingLayout = lateralSlidingLayout;
  }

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

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  @NonNull
  public static ListLateralSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLateralSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLateralSlidingBinding>inflateInternal(inflater, R.layout.list_lateral_sliding, root, attachToRoot, component);
  }

  @NonNull
  public static ListLateralSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLateralSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, it passes a null root and attachToRoot false, so the inflated view
    // comes back unattached.
    return ViewDataBinding.<ListLateralSlidingBinding>inflateInternal(inflater, R.layout.list_lateral_sliding, null, false, component);
  }

  public static ListLateralSlidingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLateralSlidingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_lateral_sliding, since bind is
    // asked for that layout id.
    return (ListLateralSlidingBinding)bind(component, view, R.layout.list_lateral_sliding);
  }
}
