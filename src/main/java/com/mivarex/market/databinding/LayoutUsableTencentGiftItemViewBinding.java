/*
 * Declares the views and bindable variables for the Tencent gift list item layout. It mirrors the
 * usable-gift binding, with a TencentGifts item in place of Gifts and no open-arrow image. The
 * setters are abstract, so storing a value and scheduling a refresh are left to a subclass, and
 * the getters only return what was stored. Every static inflate and bind path targets
 * R.layout.layout_usable_tencent_gift_item_view, with the no-component overloads supplying
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutUsableTencentGiftItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llayoutGiftDeadlinie;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final TextView tvGiftDeadline;

  /**
   * Here the instruction view is a plain TextView, unlike the ExpandableTextView of the same name
   * in the usable-gift binding, so code shared between the two cannot rely on expand behaviour.
   */
  @NonNull
  public final TextView tvGiftInstruction;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftQuery;

  /**
   * Null until setUsableTencentGiftItem runs; mPosIndex below likewise reads 0 until its setter
   * runs.
   */
  @Bindable
  protected TencentGifts mUsableTencentGiftItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected int mPosIndex;

  @Bindable
  protected String mBlock;

  /**
   * The views are assigned strictly by parameter position; five of them are TextViews, so passing
   * them in another order would swap views without any type error.
   */
  protected LayoutUsableTencentGiftItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llView, LinearLayout llayoutGiftDeadlinie,
      TextView tvGiftCode, TextView tvGiftDeadline, TextView tvGiftInstruction, TextView tvGiftName,
      TextView tvGiftQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
    this.llayoutGiftDeadlinie = llayoutGiftDeadlinie;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftDeadline = tvGiftDeadline;
    this.tvGiftInstruction = tvGiftInstruction;
    this.tvGiftName = tvGiftName;
    this.tvGiftQuery = tvGiftQuery;
  }

  public abstract void setUsableTencentGiftItem(@Nullable TencentGifts usableTencentGiftItem);

  @Nullable
  public TencentGifts getUsableTencentGiftItem() {
    return mUsableTencentGiftItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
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
  public static LayoutUsableTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsableTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only lends layout parameters; with true the inflated view
    // is also added to root.
    return ViewDataBinding.<LayoutUsableTencentGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_usable_tencent_gift_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUsableTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsableTencentGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return the view detached and without parent layout parameters.
    return ViewDataBinding.<LayoutUsableTencentGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_usable_tencent_gift_item_view, null, false, component);
  }

  public static LayoutUsableTencentGiftItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUsableTencentGiftItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the lookup returns a binding for that layout.
    return (LayoutUsableTencentGiftItemViewBinding)bind(component, view, R.layout.layout_usable_tencent_gift_item_view);
  }
}
