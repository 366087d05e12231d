/*
 * Declares the binding for the big-image banner layout. It holds the two views the layout exposes
 * and five bindable variables, which callers fill through abstract setters that a subclass
 * implements. The static inflate and bind methods create or attach a binding for
 * R.layout.mine_banner_big_image through ViewDataBinding. The overloads without a component
 * argument pass DataBindingUtil's default component. Each getter returns the protected field, so
 * it reflects whatever the subclass setter last stored there.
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

public abstract class MineBannerBigImageBinding extends ViewDataBinding {
  /**
   * The banner view taken from the mapped layout. It is assigned once in the constructor and then
   * never reassigned.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final LinearLayout frameBanner;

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
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
   * updateRegistration. The view arguments come from the subclass after it has mapped the inflated
   * layout.
   */
  protected MineBannerBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, LinearLayout frameBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frameBanner = frameBanner;
  }

  /**
   * The setter is implemented by the subclass, which decides whether storing a value also
   * schedules a rebind.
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

  /**
   * Inflates with the default component. With attachToRoot true, the new view is added to root, as
   * LayoutInflater does.
   */
  @NonNull
  public static MineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<MineBannerBigImageBinding>inflateInternal(inflater, R.layout.mine_banner_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static MineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBannerBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view comes back detached and the caller
    // must add getRoot() itself.
    return ViewDataBinding.<MineBannerBigImageBinding>inflateInternal(inflater, R.layout.mine_banner_big_image, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, instead of inflating
   * a new one.
   */
  public static MineBannerBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBannerBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the given view.
    return (MineBannerBigImageBinding)bind(component, view, R.layout.mine_banner_big_image);
  }
}
