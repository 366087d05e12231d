/*
 * Declares typed view handles and a click-event variable for the activity_mine_coupon layout. Its
 * factory methods create the binding either by inflating that layout or by attaching to a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id, and the non-deprecated overloads just supply DataBindingUtil's default
 * component. The concrete subclass fills the final fields through the protected constructor and
 * implements setClickEvent.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.ZoomViewPager;
import com.mivarex.market.core.view.tablayout.SlidingTabLayout;
import com.mivarex.market.mine.coupon.MyCouponActivity;

public abstract class ActivityMineCouponBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final RelativeLayout rlayoutExchange;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FrameLayout tlToolbar;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ZoomViewPager viewPager;

  /**
   * Holds the listener that the subclass wires to the search box and the exchange view;
   * getClickEvent reads it, and it is assigned only in setClickEvent.
   */
  @Bindable
  protected MyCouponActivity.OnClickListener mClickEvent;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the subclass
   * passes 0.
   */
  protected ActivityMineCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView exchange, RelativeLayout rlayoutExchange,
      SlidingTabLayout tabLayout, FrameLayout tlToolbar, View toolbar, ZoomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.exchange = exchange;
    this.rlayoutExchange = rlayoutExchange;
    this.tabLayout = tabLayout;
    this.tlToolbar = tlToolbar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setClickEvent(@Nullable MyCouponActivity.OnClickListener clickEvent);

  @Nullable
  public MyCouponActivity.OnClickListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityMineCouponBinding>inflateInternal(inflater, R.layout.activity_mine_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCouponBinding>inflateInternal(inflater, R.layout.activity_mine_coupon, null, false, component);
  }

  @NonNull
  public static ActivityMineCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_mine_coupon layout, so that the
    // returned binding is of this type.
    return (ActivityMineCouponBinding)bind(component, view, R.layout.activity_mine_coupon);
  }
}
