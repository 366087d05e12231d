/*
 * Declares the binding contract for the title-above banner layout: an icon image view, a title
 * text view, the same four bindable fields as the pure banner binding, and abstract setters for
 * them. Every inflate and bind overload resolves R.layout.game_item_big_pic_title_above_banner.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the component
 * versions. Getters return the stored fields and do not start a binding pass.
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

public abstract class GameItemBigPicTitleAboveBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * The subclass resolves both views and hands them in; _localFieldCount is the number of observed
   * objects it tracks.
   */
  protected GameItemBigPicTitleAboveBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementation can mark dirty bits and request a rebind when the value
   * changes.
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

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @NonNull
  public static GameItemBigPicTitleAboveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root straight away; passing false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemBigPicTitleAboveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameItemBigPicTitleAboveBannerBinding>inflateInternal(inflater, R.layout.game_item_big_pic_title_above_banner, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemBigPicTitleAboveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemBigPicTitleAboveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<GameItemBigPicTitleAboveBannerBinding>inflateInternal(inflater, R.layout.game_item_big_pic_title_above_banner, null, false, component);
  }

  public static GameItemBigPicTitleAboveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemBigPicTitleAboveBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the title-above banner layout.
    return (GameItemBigPicTitleAboveBannerBinding)bind(component, view, R.layout.game_item_big_pic_title_above_banner);
  }
}
