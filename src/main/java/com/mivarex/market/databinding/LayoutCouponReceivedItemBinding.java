/*
 * Abstract binding for layout_coupon_received_item. It holds three TextView fields for a coupon's
 * value, title and deadline, plus one bindable Coupon, and leaves setCoupon to a subclass. Every
 * static inflate and bind overload uses R.layout.layout_coupon_received_item. The short forms
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call
 * inflateInternal or bind.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.Coupon;

/**
 * Binding for R.layout.layout_coupon_received_item: value, title and deadline of a received coupon.
 */
public abstract class LayoutCouponReceivedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponDeadline;

  @NonNull
  public final TextView tvCouponValue;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Stores the views as the subclass hands them in. LayoutCouponReceivedItemBindingImpl follows
   * the parameter order content, deadline, value by passing slots 2, 3 and 1.
   */
  protected LayoutCouponReceivedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCouponContent, TextView tvCouponDeadline, TextView tvCouponValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponContent = tvCouponContent;
    this.tvCouponDeadline = tvCouponDeadline;
    this.tvCouponValue = tvCouponValue;
  }

  /**
   * In LayoutCouponReceivedItemBindingImpl this stores the value in mCoupon, starts observing it,
   * marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    // Returns the last coupon passed to setCoupon, or null before any call.
    return mCoupon;
  }

  @NonNull
  public static LayoutCouponReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_coupon_received_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCouponReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case there is no parent to attach to.
    return ViewDataBinding.<LayoutCouponReceivedItemBinding>inflateInternal(inflater, R.layout.layout_coupon_received_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponReceivedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_coupon_received_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCouponReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutCouponReceivedItemBinding>inflateInternal(inflater, R.layout.layout_coupon_received_item, null, false, component);
  }

  public static LayoutCouponReceivedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCouponReceivedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view to this type, so view must come from
    // layout_coupon_received_item.
    return (LayoutCouponReceivedItemBinding)bind(component, view, R.layout.layout_coupon_received_item);
  }
}
