/*
 * Base binding for another expired gift list item. It gives six views of its layout and two
 * bindable variables: the item and an OnClickAdapter handler. The setters are abstract, and
 * implementations must write mExpiredTencentItem and mOnClick, since the getters return those
 * fields. Compared with the other expired item binding, it has no ivOpen or tvGiftContent, and
 * tvGiftInstruction is a plain TextView. Static factories inflate the layout or bind an existing
 * view, with the default component unless one is given.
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
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.TencentGifts;

public abstract class LayoutExpiredTencentGiftItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final TextView tvGiftDeadline;

  @NonNull
  public final TextView tvGiftInstruction;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Written by setExpiredTencentItem and read back by getExpiredTencentItem; it may be null.
   */
  @Bindable
  protected TencentGifts mExpiredTencentItem;

  /**
   * The handler variable, written by setOnClick; it may be null.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * The subclass supplies each view from the inflated hierarchy. _localFieldCount goes to the base
   * class, which uses it for tracking observed objects.
   */
  protected LayoutExpiredTencentGiftItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llView, TextView tvExpired, TextView tvGiftCode,
      TextView tvGiftDeadline, TextView tvGiftInstruction, TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
    this.tvExpired = tvExpired;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftDeadline = tvGiftDeadline;
    this.tvGiftInstruction = tvGiftInstruction;
    this.tvGiftName = tvGiftName;
  }

  /**
   * Implementations must store the value in mExpiredTencentItem so the getter sees it.
   */
  public abstract void setExpiredTencentItem(@Nullable TencentGifts expiredTencentItem);

  @Nullable
  public TencentGifts getExpiredTencentItem() {
    return mExpiredTencentItem;
  }

  /**
   * Implementations must store the value in mOnClick so getOnClick sees it.
   */
  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutExpiredTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then inflates with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiredTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_expired_tencent_gift_item_view through inflateInternal, typed by
    // the explicit type argument.
    return ViewDataBinding.<LayoutExpiredTencentGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_expired_tencent_gift_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExpiredTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it goes through the component overload with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiredTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root element gets no layout params from a parent.
    return ViewDataBinding.<LayoutExpiredTencentGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_expired_tencent_gift_item_view, null, false, component);
  }

  public static LayoutExpiredTencentGiftItemViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExpiredTencentGiftItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (LayoutExpiredTencentGiftItemViewBinding)bind(component, view, R.layout.layout_expired_tencent_gift_item_view);
  }
}
