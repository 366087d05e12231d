/*
 * Declares the typed binding for the expired-gift item layout. It holds four view references found
 * in the inflated view tree, two bindable variables with plain getters, and abstract setters that
 * a subclass implements to move values into the views. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by layout_mine_expired_tencent_gift_item, which selects the concrete
 * binding for that layout. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;
import com.mivarex.market.core.data.MineTencentGift;

public abstract class LayoutMineExpiredTencentGiftItemBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setCount; whether it reaches any view depends on the subclass.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected MineTencentGift mExpiredTencentGift;

  public final AppCompatImageView ivIcon;

  public final RelativeLayout rlContent;

  public final RecyclerView rvGiftItem;

  public final TextView tvName;

  /**
   * The subclass locates the views first and hands them in here, so the public view fields are
   * final and fixed for the binding's lifetime.
   */
  protected LayoutMineExpiredTencentGiftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, RelativeLayout rlContent,
      RecyclerView rvGiftItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.rvGiftItem = rvGiftItem;
    this.tvName = tvName;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setExpiredTencentGift(@Nullable MineTencentGift expiredTencentGift);

  @Nullable
  public MineTencentGift getExpiredTencentGift() {
    return mExpiredTencentGift;
  }

  @NonNull
  public static LayoutMineExpiredTencentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineExpiredTencentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineExpiredTencentGiftItemBinding>inflateInternal(inflater, R.layout.layout_mine_expired_tencent_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineExpiredTencentGiftItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineExpiredTencentGiftItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the new root gets no parent layout parameters and is left
    // detached.
    return ViewDataBinding.<LayoutMineExpiredTencentGiftItemBinding>inflateInternal(inflater, R.layout.layout_mine_expired_tencent_gift_item, null, false, component);
  }

  public static LayoutMineExpiredTencentGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineExpiredTencentGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return (LayoutMineExpiredTencentGiftItemBinding)bind(component, view, R.layout.layout_mine_expired_tencent_gift_item);
  }
}
