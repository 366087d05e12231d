/*
 * Declares the views and the bindable click-listener variable of the available-coupon fragment
 * layout: a loading wrapper, a refresh layout and a recycler view, held as final fields. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout resource, which builds the concrete subclass. The overloads without a component pass
 * DataBindingUtil's default one.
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
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.mine.coupon.MyCouponActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class AvailableCouponAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Written only through the abstract setter, so the subclass decides whether a change schedules a
   * rebind.
   */
  @Bindable
  protected MyCouponActivity.OnClickListener mClickEvent;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount tells the base class how
   * many observed slots to reserve.
   */
  protected AvailableCouponAppFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loading, MonitorRecyclerView recycler,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  public abstract void setClickEvent(@Nullable MyCouponActivity.OnClickListener clickEvent);

  @Nullable
  public MyCouponActivity.OnClickListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static AvailableCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the view to root, false uses root only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvailableCouponAppFragmentBinding>inflateInternal(inflater, R.layout.available_coupon_app_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableCouponAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the result is not attached and gets no parent layout params.
    return ViewDataBinding.<AvailableCouponAppFragmentBinding>inflateInternal(inflater, R.layout.available_coupon_app_fragment, null, false, component);
  }

  public static AvailableCouponAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableCouponAppFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or builds the binding for a view inflated from this layout; the cast holds only when
    // the layouts match.
    return (AvailableCouponAppFragmentBinding)bind(component, view, R.layout.available_coupon_app_fragment);
  }
}
