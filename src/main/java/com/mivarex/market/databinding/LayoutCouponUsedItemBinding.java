/*
 * Abstract binding for layout_coupon_used_item. It exposes three TextView fields for a used
 * coupon's value, title and deadline and a bindable Coupon that getCoupon returns. A subclass
 * implements setCoupon. Every static inflate and bind overload targets
 * R.layout.layout_coupon_used_item, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that call inflateInternal or
 * bind.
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
 * Binding for R.layout.layout_coupon_used_item: value, title and deadline of a used coupon.
 */
public abstract class LayoutCouponUsedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponDeadline;

  @NonNull
  public final TextView tvCouponValue;

  /**
   * Written by the subclass's setCoupon and read by getCoupon. It holds null until a coupon is
   * set.
   */
  @Bindable
  protected Coupon mCoupon;

  /**
   * LayoutCouponUsedItemBindingImpl passes slots 2, 3 and 1 into content, deadline and value in
   * this order.
   */
  protected LayoutCouponUsedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCouponContent, TextView tvCouponDeadline, TextView tvCouponValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponContent = tvCouponContent;
    this.tvCouponDeadline = tvCouponDeadline;
    this.tvCouponValue = tvCouponValue;
  }

  /**
   * The implementation stores the value and requests a rebind but does not observe the coupon, so
   * edits inside it need another call.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static LayoutCouponUsedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_coupon_used_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCouponUsedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no parent to act on.
    return ViewDataBinding.<LayoutCouponUsedItemBinding>inflateInternal(inflater, R.layout.layout_coupon_used_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponUsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_coupon_used_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCouponUsedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must place the returned root view into a hierarchy itself.
    return ViewDataBinding.<LayoutCouponUsedItemBinding>inflateInternal(inflater, R.layout.layout_coupon_used_item, null, false, component);
  }

  public static LayoutCouponUsedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCouponUsedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_coupon_used_item layout.
    return (LayoutCouponUsedItemBinding)bind(component, view, R.layout.layout_coupon_used_item);
  }
}
