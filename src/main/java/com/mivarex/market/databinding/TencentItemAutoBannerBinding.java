/*
 * Declares the bindable state of the auto-banner item and the ways to inflate it or attach it to
 * its layout. The state is a banner model, a click adapter, a tab name, a page source, a constant
 * holder, click parameters and a position. Setters are abstract so the implementation can mark its
 * own dirty bits; getters just return the stored field. The inflate and bind overloads that take
 * no component use the default component from DataBindingUtil.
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
import com.mivarex.market.core.CoreConstant;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class TencentItemAutoBannerBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  @Bindable
  protected BannerModel mBannerItem;

  @Nullable
  @Bindable
  protected OnClickAdapter mOnClick;

  @Nullable
  @Bindable
  protected String mTabName;

  @Nullable
  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Nullable
  @Bindable
  protected CoreConstant mConstant;

  @Nullable
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * A primitive, so it reads 0 until setPosIndex is called.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * _localFieldCount sizes the observable slots that the implementation can watch.
   */
  protected TencentItemAutoBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setConstant(@Nullable CoreConstant constant);

  @Nullable
  public CoreConstant getConstant() {
    return mConstant;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  @NonNull
  public static TencentItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TencentItemAutoBannerBinding>inflateInternal(inflater, R.layout.tencent_item_auto_banner, root, attachToRoot, component);
  }

  @NonNull
  public static TencentItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentItemAutoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TencentItemAutoBannerBinding>inflateInternal(inflater, R.layout.tencent_item_auto_banner, null, false, component);
  }

  @NonNull
  public static TencentItemAutoBannerBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentItemAutoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TencentItemAutoBannerBinding)bind(component, view, R.layout.tencent_item_auto_banner);
  }
}
