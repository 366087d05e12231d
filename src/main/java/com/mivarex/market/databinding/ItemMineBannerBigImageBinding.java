/*
 * Declares the bindable state for the item_mine_banner_big_image layout: click adapter, click
 * analytics params, banner model, page source, tab name and position. Each value has a plain
 * getter and an abstract setter that a subclass must supply. All the static inflate and bind
 * helpers resolve to R.layout.item_mine_banner_big_image; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.mivarex.market.viewmodels.BannerModel;

public abstract class ItemMineBannerBigImageBinding extends ViewDataBinding {
  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected String mTabName;

  /**
   * Primitive int, so it reads 0 until a setter stores a position.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * ItemMineBannerBigImageBindingImpl passes 1.
   */
  protected ItemMineBannerBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  public abstract void setTabName(@Nullable String tabName);

  public abstract void setPosIndex(int posIndex);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  public int getPosIndex() {
    return mPosIndex;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static ItemMineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBannerBigImageBinding>inflateInternal(inflater, R.layout.item_mine_banner_big_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemMineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBannerBigImageBinding>inflateInternal(inflater, R.layout.item_mine_banner_big_image, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ItemMineBannerBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBannerBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineBannerBigImageBinding)bind(component, view, R.layout.item_mine_banner_big_image);
  }
}
