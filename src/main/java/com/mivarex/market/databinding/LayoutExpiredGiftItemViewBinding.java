/*
 * Base binding for an expired gift list item. It holds the item's views and two bindable
 * variables: a Gifts item and an OnClickAdapter handler. The setters are abstract, so the
 * implementing class decides how setting either variable marks views dirty and schedules a rebind.
 * The getters here only return the stored fields. Static factories inflate the item layout or bind
 * an existing view, passing the default component unless one is given.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.Gifts;
import com.mivarex.market.core.view.textview.ExpandableTextView;

public abstract class LayoutExpiredGiftItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final ExpandableTextView tvGiftContent;

  @NonNull
  public final TextView tvGiftDeadline;

  @NonNull
  public final ExpandableTextView tvGiftInstruction;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Written by setExpiredItem. The subclass reads it while binding views and again when ivOpen is
   * clicked.
   */
  @Bindable
  protected Gifts mExpiredItem;

  /**
   * Read at click time. If it is null, clicks are ignored.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * tvGiftContent and tvGiftInstruction are the project's ExpandableTextView, while the other text
   * fields are plain TextViews.
   */
  protected LayoutExpiredGiftItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOpen, LinearLayout llView, TextView tvExpired,
      TextView tvGiftCode, ExpandableTextView tvGiftContent, TextView tvGiftDeadline,
      ExpandableTextView tvGiftInstruction, TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen = ivOpen;
    this.llView = llView;
    this.tvExpired = tvExpired;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftDeadline = tvGiftDeadline;
    this.tvGiftInstruction = tvGiftInstruction;
    this.tvGiftName = tvGiftName;
  }

  /**
   * Implementations must store the value in mExpiredItem, because getExpiredItem returns that
   * field.
   */
  public abstract void setExpiredItem(@Nullable Gifts expiredItem);

  @Nullable
  public Gifts getExpiredItem() {
    return mExpiredItem;
  }

  /**
   * Implementations must store the value in mOnClick, because getOnClick returns that field.
   */
  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutExpiredGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then inflates with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiredGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_expired_gift_item_view and returns the binding
    // typed by the explicit type argument.
    return ViewDataBinding.<LayoutExpiredGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_expired_gift_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExpiredGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it goes through the component overload, which inflates with a null root and
    // no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiredGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root element gets no layout params from a parent.
    return ViewDataBinding.<LayoutExpiredGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_expired_gift_item_view, null, false, component);
  }

  public static LayoutExpiredGiftItemViewBinding bind(@NonNull View view) {
    // For a view that already holds this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExpiredGiftItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (LayoutExpiredGiftItemViewBinding)bind(component, view, R.layout.layout_expired_gift_item_view);
  }
}
