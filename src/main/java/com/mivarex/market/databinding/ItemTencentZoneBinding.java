/*
 * Declares the typed binding for the item_tencent_zone layout. It exposes the button and icon
 * views and holds the bindable banner item, click adapter, tab name, click params, position,
 * immersion flag and focus color. Their setters are left abstract for a subclass. The static
 * inflate and bind methods all route to ViewDataBinding with this layout id, and the shorter forms
 * supply DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.BannerModel;

/**
 * Every setter is abstract, so storing a value and refreshing any view depend on the concrete
 * subclass. The getters just return the protected fields.
 */
public abstract class ItemTencentZoneBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final ImageView ivGameIcon;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * mPosIndex and mFocusColor are primitives and default to 0, while the other bindable fields
   * start null.
   */
  @Bindable
  protected int mPosIndex;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mFocusColor;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The two views come
   * from the caller and are stored as final fields.
   */
  protected ItemTencentZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonProgressButton button, ImageView ivGameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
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

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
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
  public static ItemTencentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The layout is inflated with root as its parent and is attached
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTencentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_tencent_zone and returns its binding typed as this class.
    return ViewDataBinding.<ItemTencentZoneBinding>inflateInternal(inflater, com.mivarex.market.R.layout.item_tencent_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTencentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTencentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent and is not
    // attached.
    return ViewDataBinding.<ItemTencentZoneBinding>inflateInternal(inflater, com.mivarex.market.R.layout.item_tencent_zone, null, false, component);
  }

  public static ItemTencentZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTencentZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by this layout's id and casts the result to this type.
    return (ItemTencentZoneBinding)bind(component, view, com.mivarex.market.R.layout.item_tencent_zone);
  }
}
