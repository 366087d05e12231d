/*
 * Declares the typed holder for the game_item_icon_top_no_btn layout. It keeps the icon ImageView
 * and the title TextView, plus six bindable inputs: banner item, click adapter, tab name, click
 * parameters, immersion flag and focus color. Its setters are abstract, so a subclass decides how
 * each change reaches the views. The static inflate and bind methods are the entry points: every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and bind
 * narrows the base class lookup to this type.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemIconTopNoBtnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameTitle;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * Primitive, so it reads 0 until a value is set and, unlike the other inputs, can never be null.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass may watch and goes straight to ViewDataBinding.
   */
  protected GameItemIconTopNoBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGameIcon, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvGameTitle = tvGameTitle;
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
  public static GameItemIconTopNoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemIconTopNoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, but root still supplies layout
    // params during inflation.
    return ViewDataBinding.<GameItemIconTopNoBtnBinding>inflateInternal(inflater, R.layout.game_item_icon_top_no_btn, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemIconTopNoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemIconTopNoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout params from a container and is returned
    // detached.
    return ViewDataBinding.<GameItemIconTopNoBtnBinding>inflateInternal(inflater, R.layout.game_item_icon_top_no_btn, null, false, component);
  }

  public static GameItemIconTopNoBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemIconTopNoBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to build for the view, and the cast
    // narrows its result to this type.
    return (GameItemIconTopNoBtnBinding)bind(component, view, R.layout.game_item_icon_top_no_btn);
  }
}
