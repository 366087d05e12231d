/*
 * Binds the game_item_big_pic_icon_above_banner layout. It gives typed access to six child views:
 * a CommonProgressButton, a game icon, a picture, and text views for category, size and title. It
 * also holds seven variables: a BannerModel, an OnClickAdapter, a tab name, a VerticalAnalyticsKt,
 * an AnalyticsExposureClickEntity, a Boolean immersion switch and an int focus color. Each setter
 * is abstract and left to a concrete subclass, while each getter just returns the protected field
 * that setter writes. The static factories inflate the layout or bind an existing view. Those
 * without a component use DataBindingUtil.getDefaultComponent() before handing the layout id to
 * the data binding library.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class GameItemBigPicIconAboveBannerBinding extends ViewDataBinding {
  /**
   * All six view fields are final and assigned once in the constructor from the views the subclass
   * resolves.
   */
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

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

  /**
   * A boxed Boolean, so it can be null as well as true or false. Callers that unbox the getter's
   * result must handle null.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * A primitive int, so it can never be null and reads 0 until setFocusColor stores another value.
   */
  @Bindable
  protected int mFocusColor;

  protected GameItemBigPicIconAboveBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProgressButton button, AppCompatImageView ivGameIcon,
      ImageView ivPic, TextView tvCategory, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
    this.ivPic = ivPic;
    this.tvCategory = tvCategory;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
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

  /**
   * Accepts null, which getIsImmersionOn then returns unchanged.
   */
  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  /**
   * Takes a plain int, so the color cannot be cleared to null, only overwritten.
   */
  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  @NonNull
  public static GameItemBigPicIconAboveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params, and attachToRoot true also adds
    // the view to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GameItemBigPicIconAboveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameItemBigPicIconAboveBannerBinding>inflateInternal(inflater, R.layout.game_item_big_pic_icon_above_banner, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemBigPicIconAboveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned view has no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GameItemBigPicIconAboveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameItemBigPicIconAboveBannerBinding>inflateInternal(inflater, R.layout.game_item_big_pic_icon_above_banner, null, false, component);
  }

  public static GameItemBigPicIconAboveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameItemBigPicIconAboveBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // narrows the result to this type.
    return (GameItemBigPicIconAboveBannerBinding)bind(component, view, R.layout.game_item_big_pic_icon_above_banner);
  }
}
