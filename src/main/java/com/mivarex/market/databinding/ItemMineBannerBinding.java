/*
 * Declares the bindable state for the item_mine_banner layout: a Banners object bound directly
 * rather than through a banner model, plus click adapter, tab name, click params and position. It
 * keeps the GuideLayoutView handed in by the subclass constructor. Setters are abstract and left
 * to the subclass. The static inflate and bind helpers resolve to R.layout.item_mine_banner and
 * use the default component when none is given.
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
import com.mivarex.market.core.data.Banners;
import com.mivarex.market.view.GuideLayoutView;

public abstract class ItemMineBannerBinding extends ViewDataBinding {
  @Bindable
  protected Banners mBanner;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * Primitive int, so it is 0 until set.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * Final and assigned once in the constructor, so callers reach the guide view directly from the
   * binding.
   */
  @NonNull
  public final GuideLayoutView mineGuide;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected ItemMineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuideLayoutView mineGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineGuide = mineGuide;
  }

  public abstract void setBanner(@Nullable Banners banner);

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  public abstract void setTabName(@Nullable String tabName);

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  public abstract void setPosIndex(int posIndex);

  @Nullable
  public Banners getBanner() {
    return mBanner;
  }

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public int getPosIndex() {
    return mPosIndex;
  }

  @NonNull
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBannerBinding>inflateInternal(inflater, R.layout.item_mine_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBannerBinding>inflateInternal(inflater, R.layout.item_mine_banner, null, false, component);
  }

  /**
   * Wraps an already inflated item_mine_banner view, using the default component.
   */
  public static ItemMineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineBannerBinding)bind(component, view, R.layout.item_mine_banner);
  }
}
