/*
 * Declares the binding for an available-coupon row: seven view references, three bindable values
 * (a Coupon, a position index and a block string) and static factories tied to
 * layout_coupon_available_item. The setters are abstract, so a concrete subclass decides which
 * views each value updates and when it rebinds. The getters return whatever value was last stored.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.Coupon;

public abstract class LayoutCouponAvailableItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponLayout1;

  @NonNull
  public final LinearLayout couponLayout2;

  @NonNull
  public final LinearLayout llayoutCouonDeadlinie;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponDeadline;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvReceive;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Being a primitive, the position index reads 0 until a setter stores one.
   */
  @Bindable
  protected int mPosIndex;

  @Bindable
  protected String mBlock;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount tells the base class how
   * many observed slots the subclass tracks.
   */
  protected LayoutCouponAvailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout couponLayout1, LinearLayout couponLayout2,
      LinearLayout llayoutCouonDeadlinie, TextView tvCouponContent, TextView tvCouponDeadline,
      TextView tvCouponValue, TextView tvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout1 = couponLayout1;
    this.couponLayout2 = couponLayout2;
    this.llayoutCouonDeadlinie = llayoutCouonDeadlinie;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponDeadline = tvCouponDeadline;
    this.tvCouponValue = tvCouponValue;
    this.tvReceive = tvReceive;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  public abstract void setBlock(@Nullable String block);

  @Nullable
  public String getBlock() {
    return mBlock;
  }

  @NonNull
  public static LayoutCouponAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through so the root can take layout params from it even when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component argument goes through unchanged to inflateInternal along with this row's
    // layout id.
    return ViewDataBinding.<LayoutCouponAvailableItemBinding>inflateInternal(inflater, R.layout.layout_coupon_available_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutCouponAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<LayoutCouponAvailableItemBinding>inflateInternal(inflater, R.layout.layout_coupon_available_item, null, false, component);
  }

  public static LayoutCouponAvailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponAvailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one; the result is cast to
    // this binding type.
    return (LayoutCouponAvailableItemBinding)bind(component, view, R.layout.layout_coupon_available_item);
  }
}
