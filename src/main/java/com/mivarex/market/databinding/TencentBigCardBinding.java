/*
 * Gives typed access to the tencent_big_card layout and holds the values a concrete subclass binds
 * into it. The views are a progress button, a rounded card image, an icon, and a title and
 * description text. Seven bindable values sit in protected fields: the banner model, a click
 * adapter, a tab name, a page-origin value, click parameters, a nullable Boolean immersion switch
 * and an int focus color. Each value has an abstract setter for the subclass and a getter that
 * reads the field back. Inflate and bind create the binding, and the default-component overloads
 * forward to the Object-typed ones that pass the layout id to ViewDataBinding.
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
import com.mivarex.market.core.view.banner.RoundImageView;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class TencentBigCardBinding extends ViewDataBinding {
  /**
   * Progress-style button shown on the card.
   */
  @NonNull
  public final CommonProgressButton button;

  /**
   * Large card image, a RoundImageView.
   */
  @NonNull
  public final RoundImageView ivBigcardIcon;

  /**
   * Separate icon next to the title and description.
   */
  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Banner data shown on the card.
   */
  @Bindable
  protected BannerModel mBannerItem;

  /**
   * Click handler kept for the layout.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Tab name kept alongside the click data.
   */
  @Bindable
  protected String mTabName;

  /**
   * Page-origin value kept with the click parameters.
   */
  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  /**
   * Parameters kept for a click on the card.
   */
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code that reads it must handle
   * null before unboxing.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * A primitive int, so it is 0 until setFocusColor is called, and it cannot be null.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * The view arguments follow the order of the public fields, and the subclass supplies them in
   * that order.
   */
  protected TencentBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonProgressButton button, RoundImageView ivBigcardIcon, AppCompatImageView ivGameIcon,
      TextView tvGameDesc, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivBigcardIcon = ivBigcardIcon;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameTitle = tvGameTitle;
  }

  /**
   * Implemented by the subclass, which decides whether setting it triggers a rebind.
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

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  /**
   * Takes a primitive, so a null color cannot be passed here.
   */
  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  @NonNull
  public static TencentBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TencentBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false only borrows root's layout parameters.
    return ViewDataBinding.<TencentBigCardBinding>inflateInternal(inflater, R.layout.tencent_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static TencentBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TencentBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the caller attaches the root view itself.
    return ViewDataBinding.<TencentBigCardBinding>inflateInternal(inflater, R.layout.tencent_big_card, null, false, component);
  }

  public static TencentBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TencentBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from tencent_big_card.
    return (TencentBigCardBinding)bind(component, view, R.layout.tencent_big_card);
  }
}
