/*
 * Gives typed access to the views of activity_use_coupon_to_game: a recycler list, a
 * LoadingLayout, a SmartRefreshLayout, a FrameLayout and a toolbar View. It also holds two
 * bindable variables, a click listener and a Coupon. The inflate methods build a new view tree and
 * bind wraps an existing one, with the component-less overloads passing
 * DataBindingUtil.getDefaultComponent() along. Setting the variables is left to the concrete
 * subclass through abstract setters, while the getters read the protected fields directly.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.Coupon;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.mine.coupon.UseCouponToGameActivity.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.activity_use_coupon_to_game.
 */
public abstract class ActivityUseCouponToGameBinding extends ViewDataBinding {
  @NonNull
  public final MonitorRecyclerView allCanUseCouponGameRecyclerView;

  @NonNull
  public final LoadingLayout couponLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout tlToolbar;

  @NonNull
  public final View toolbar;

  @Bindable
  protected OnClickListener mClickEvent;

  @Bindable
  protected Coupon mCoupon;

  /**
   * The five views come in already cast from the inflated tree; the two variables are not
   * constructor arguments and start null.
   */
  protected ActivityUseCouponToGameBinding(Object _bindingComponent, View _root, int _localFieldCount, MonitorRecyclerView allCanUseCouponGameRecyclerView, LoadingLayout couponLoading, SmartRefreshLayout refreshLayout, FrameLayout tlToolbar, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCanUseCouponGameRecyclerView = allCanUseCouponGameRecyclerView;
    this.couponLoading = couponLoading;
    this.refreshLayout = refreshLayout;
    this.tlToolbar = tlToolbar;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete subclass stores the listener and decides which views it affects, and
   * getClickEvent reads back that stored value.
   */
  public abstract void setClickEvent(@Nullable OnClickListener clickEvent);

  @Nullable
  public OnClickListener getClickEvent() {
    return mClickEvent;
  }

  /**
   * Null is accepted. While no coupon has been stored, getCoupon returns null because the field
   * keeps its default.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ActivityUseCouponToGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_use_coupon_to_game, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUseCouponToGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityUseCouponToGameBinding>inflateInternal(inflater, R.layout.activity_use_coupon_to_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseCouponToGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_use_coupon_to_game, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUseCouponToGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUseCouponToGameBinding>inflateInternal(inflater, R.layout.activity_use_coupon_to_game, null, false, component);
  }

  public static ActivityUseCouponToGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUseCouponToGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating one; the layout id picks the
    // binding type before the cast.
    return (ActivityUseCouponToGameBinding)bind(component, view, R.layout.activity_use_coupon_to_game);
  }
}
