/*
 * Declares the typed view holder for the game_item_icon_left2 layout. It holds an icon view and
 * four text views (title, description, size, category) plus seven bindable variables covering the
 * promotion entry, click handling, analytics context and theming (a focus colour and an immersion
 * flag). Instances come from the static inflate and bind factories, which pass the layout resource
 * to ViewDataBinding. A subclass implements the abstract setters, and the getters return the
 * protected fields those setters write.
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
import com.mivarex.market.home.viewmodel.PromotionViewModel;

/**
 * Abstract so that a layout-specific subclass supplies the setters and the binding pass; this
 * class keeps the public view references and variable storage.
 */
public abstract class GameItemIconLeft2Binding extends ViewDataBinding {
  /**
   * Receives the app icon URL from the promotion data.
   */
  @NonNull
  public final AppCompatImageView ivGameIcon;

  /**
   * Filled by setCategoryOrSubscribe from the promotion data and the immersion flag.
   */
  @NonNull
  public final TextView tvGameCategory;

  @NonNull
  public final TextView tvGameDesc;

  /**
   * Filled by setSizeOrOnlineTime from the promotion data, and also recoloured when the immersion
   * flag changes.
   */
  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameTitle;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * A primitive int, so it defaults to 0 and cannot be null, unlike the boxed immersion flag.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Boxed value; the subclass reads it with safeUnbox, so null behaves as false.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  /**
   * Observable view model. The subclass watches both this object and the data object it holds.
   */
  @Bindable
  protected PromotionViewModel mPromotion;

  @Bindable
  protected String mTabName;

  /**
   * The subclass passes 2 local fields: one slot for the promotion view model and one for its
   * data.
   */
  protected GameItemIconLeft2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivGameIcon, TextView tvGameCategory, TextView tvGameDesc,
      TextView tvGameSize, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvGameCategory = tvGameCategory;
    this.tvGameDesc = tvGameDesc;
    this.tvGameSize = tvGameSize;
    this.tvGameTitle = tvGameTitle;
  }

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  /**
   * Takes a plain int. When set through setVariable, an Integer is cast and unboxed first.
   */
  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setPromotion(@Nullable PromotionViewModel promotion);

  @Nullable
  public PromotionViewModel getPromotion() {
    return mPromotion;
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

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; the parent is required here even when attachToParent is
   * false.
   */
  @NonNull
  public static GameItemIconLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemIconLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<GameItemIconLeft2Binding>inflateInternal(inflater, R.layout.game_item_icon_left2, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static GameItemIconLeft2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemIconLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameItemIconLeft2Binding>inflateInternal(inflater, R.layout.game_item_icon_left2, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static GameItemIconLeft2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemIconLeft2Binding bind(@NonNull View view, @Nullable Object component) {
    return (GameItemIconLeft2Binding)bind(component, view, R.layout.game_item_icon_left2);
  }
}
