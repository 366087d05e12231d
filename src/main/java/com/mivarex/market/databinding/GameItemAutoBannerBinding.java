/*
 * Binds the game_item_auto_banner layout, which has a LinearLayout root (frameBanner) holding a
 * BannerView. Besides the two views it keeps five variables for the item: a BannerModel, an
 * OnClickAdapter, a tab name, a VerticalAnalyticsKt and an AnalyticsExposureClickEntity. The
 * setters are abstract and implemented by the concrete subclass, and each getter returns whatever
 * that setter last stored. @Bindable gives each field a BR id, and the subclass's setVariable
 * dispatches on those ids. The static factories inflate the layout or bind an existing view, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.banner.BannerView;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemAutoBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  /**
   * This is the root view of the layout, not a child found by id.
   */
  @NonNull
  public final LinearLayout frameBanner;

  /**
   * Protected so the subclass setters can write it directly. It stays null until a setter or
   * setVariable assigns it.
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

  protected GameItemAutoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, LinearLayout frameBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frameBanner = frameBanner;
  }

  /**
   * The subclass stores the model in mBannerItem, which getBannerItem returns.
   */
  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    // Returns null until a model has been set.
    return mBannerItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  /**
   * The value may be null. The getter returns whatever was last passed, null included.
   */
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

  /**
   * The subclass assigns the click parameters to mClickParams without copying them, so later
   * changes to the entity are visible through getClickParams.
   */
  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @NonNull
  public static GameItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout params, and attachToRoot true also adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GameItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameItemAutoBannerBinding>inflateInternal(inflater, R.layout.game_item_auto_banner, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, which suits callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GameItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameItemAutoBannerBinding>inflateInternal(inflater, R.layout.game_item_auto_banner, null, false, component);
  }

  public static GameItemAutoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameItemAutoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library creates for this view. The result is
    // cast to this type.
    return (GameItemAutoBannerBinding)bind(component, view, R.layout.game_item_auto_banner);
  }
}
