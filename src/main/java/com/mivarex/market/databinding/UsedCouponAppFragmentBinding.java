/*
 * Defines the binding for the used-coupon fragment layout and exposes its loading wrapper, refresh
 * container and recycler view as final fields. It has no bindable variables. Every static inflate
 * and bind factory resolves to R.layout.used_coupon_app_fragment and returns the concrete subclass
 * cast to this type.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class UsedCouponAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout couponLoading;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final MonitorRecyclerView usedCouponRecyclerView;

  /**
   * Receives the three views the subclass already found in the inflated tree, in the order of
   * their binding slots.
   */
  protected UsedCouponAppFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout couponLoading, SmartRefreshLayout refresh,
      MonitorRecyclerView usedCouponRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLoading = couponLoading;
    this.refresh = refresh;
    this.usedCouponRecyclerView = usedCouponRecyclerView;
  }

  /**
   * Convenience overload that passes the default DataBindingComponent; when attachToRoot is true
   * the inflated tree is added to root.
   */
  @NonNull
  public static UsedCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UsedCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsedCouponAppFragmentBinding>inflateInternal(inflater, R.layout.used_coupon_app_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static UsedCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UsedCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UsedCouponAppFragmentBinding>inflateInternal(inflater, R.layout.used_coupon_app_fragment, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it creates no views.
   */
  public static UsedCouponAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsedCouponAppFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UsedCouponAppFragmentBinding)bind(component, view, R.layout.used_coupon_app_fragment);
  }
}
