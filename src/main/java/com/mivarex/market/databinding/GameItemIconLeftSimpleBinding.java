/*
 * Declares the typed binding for game_item_icon_left_simple, a layout that exposes a button, an
 * icon and two text views, with the same seven bindable variables as the icon-left binding. A
 * concrete subclass implements the setters and writes the protected fields, and the getters only
 * read them back. Static inflate and bind methods create or attach an instance. The overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemIconLeftSimpleBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Protected so that the subclass setter can assign it. getBannerItem returns whatever was last
   * stored, or null before any set.
   */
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
   * This is a primitive int, so it reads 0 until setFocusColor runs, and it can never be null.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Only four views are taken here, unlike the icon-left binding, which also receives category and
   * size text views.
   */
  protected GameItemIconLeftSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonProgressButton button, AppCompatImageView ivGameIcon, TextView tvGameDesc,
      TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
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
  public static GameItemIconLeftSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the caller must add the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemIconLeftSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameItemIconLeftSimpleBinding>inflateInternal(inflater, R.layout.game_item_icon_left_simple, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemIconLeftSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemIconLeftSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new root has no parent layout
    // parameters until it is attached.
    return ViewDataBinding.<GameItemIconLeftSimpleBinding>inflateInternal(inflater, R.layout.game_item_icon_left_simple, null, false, component);
  }

  /**
   * Attaches to an existing view, which must be the root of game_item_icon_left_simple, instead of
   * inflating a new one.
   */
  public static GameItemIconLeftSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemIconLeftSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding mapped to
    // game_item_icon_left_simple.
    return (GameItemIconLeftSimpleBinding)bind(component, view, R.layout.game_item_icon_left_simple);
  }
}
