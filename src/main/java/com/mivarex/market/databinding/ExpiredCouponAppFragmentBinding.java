/*
 * Gives typed access to the views of expired_coupon_app_fragment: a LoadingLayout, a
 * MonitorRecyclerView for the coupon list and a SmartRefreshLayout. The static inflate methods
 * create the tree from the layout, bind wraps one already inflated, and the overloads without a
 * component forward DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the
 * three view references once, through the protected constructor.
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

/**
 * Binding for R.layout.expired_coupon_app_fragment: loading frame and the refreshable expired coupon list.
 */
public abstract class ExpiredCouponAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout couponLoading;

  @NonNull
  public final MonitorRecyclerView expiredCouponRecyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The views arrive resolved and cast by the subclass. This class keeps them in final fields and
   * passes _localFieldCount to the base class.
   */
  protected ExpiredCouponAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout couponLoading, MonitorRecyclerView expiredCouponRecyclerView, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLoading = couponLoading;
    this.expiredCouponRecyclerView = expiredCouponRecyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static ExpiredCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both produce the same
    // kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.expired_coupon_app_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExpiredCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpiredCouponAppFragmentBinding>inflateInternal(inflater, R.layout.expired_coupon_app_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExpiredCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout_ attributes on the layout's root
    // are not turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.expired_coupon_app_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExpiredCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExpiredCouponAppFragmentBinding>inflateInternal(inflater, R.layout.expired_coupon_app_fragment, null, false, component);
  }

  public static ExpiredCouponAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExpiredCouponAppFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type for the view tree before the cast.
    return (ExpiredCouponAppFragmentBinding)bind(component, view, R.layout.expired_coupon_app_fragment);
  }
}
