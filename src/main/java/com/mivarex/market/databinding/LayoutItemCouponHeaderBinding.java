/*
 * Declares the single TextView and the single String variable of the coupon header row. A subclass
 * implements setHeader to store the string and schedule a rebind, and getHeader returns whatever
 * was stored last. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding. They use DataBindingUtil's default component when the caller gives none.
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

/**
 * Binding for R.layout.layout_item_coupon_header: the heading above a coupon group.
 */
public abstract class LayoutItemCouponHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected String mHeader;

  /**
   * Only subclasses call this, passing the view already found in the inflated layout;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutItemCouponHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static LayoutItemCouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_coupon_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemCouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<LayoutItemCouponHeaderBinding>inflateInternal(inflater, R.layout.layout_item_coupon_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_coupon_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemCouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned binding's root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutItemCouponHeaderBinding>inflateInternal(inflater, R.layout.layout_item_coupon_header, null, false, component);
  }

  public static LayoutItemCouponHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutItemCouponHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view under the coupon header layout id
    // and casts the result to this class.
    return (LayoutItemCouponHeaderBinding)bind(component, view, R.layout.layout_item_coupon_header);
  }
}
