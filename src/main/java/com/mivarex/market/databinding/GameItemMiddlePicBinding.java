/*
 * Declares the typed holder for the game_item_middle_pic layout. It exposes its single image view
 * and four bindable inputs: banner item, click adapter, tab name and click parameters. Its setters
 * are abstract, so a subclass turns each change into view updates. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind narrows the base lookup to this
 * type.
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

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemMiddlePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * Receives the image view already found by the subclass; _localFieldCount is the number of
   * observable slots passed on to ViewDataBinding.
   */
  protected GameItemMiddlePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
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

  @NonNull
  public static GameItemMiddlePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemMiddlePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the result is not added to root, though root still provides layout
    // params for inflation.
    return ViewDataBinding.<GameItemMiddlePicBinding>inflateInternal(inflater, R.layout.game_item_middle_pic, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemMiddlePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemMiddlePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params and is returned detached.
    return ViewDataBinding.<GameItemMiddlePicBinding>inflateInternal(inflater, R.layout.game_item_middle_pic, null, false, component);
  }

  public static GameItemMiddlePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemMiddlePicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base lookup builds for the view, and the cast narrows
    // it to this type.
    return (GameItemMiddlePicBinding)bind(component, view, R.layout.game_item_middle_pic);
  }
}
