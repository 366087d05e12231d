/*
 * Exposes the single divider view of the coupon line layout, together with static entry points
 * that inflate the layout or attach to an existing view. The layout declares no variables, so the
 * class holds only that view handle. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads, which name the fixed layout resource.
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

public abstract class LayoutUseCouponLineBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  /**
   * The subclass passes 0 as the local field count, because there is nothing to observe.
   */
  protected LayoutUseCouponLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static LayoutUseCouponLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated line is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static LayoutUseCouponLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutUseCouponLineBinding>inflateInternal(inflater, R.layout.layout_use_coupon_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutUseCouponLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static LayoutUseCouponLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the line is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<LayoutUseCouponLineBinding>inflateInternal(inflater, R.layout.layout_use_coupon_line, null, false, bindingComponent);
  }

  public static LayoutUseCouponLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static LayoutUseCouponLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_use_coupon_line.
    return (LayoutUseCouponLineBinding)bind(bindingComponent, view, R.layout.layout_use_coupon_line);
  }
}
