/*
 * Declares the view fields and bindable variables for the usable-gift list item layout. The
 * setters are left abstract, so a concrete binding decides how each change is stored and
 * scheduled. Callers get an instance through the static inflate or bind methods, which all resolve
 * to R.layout.layout_usable_gift_item_view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers then set the gift, click adapter, position and
 * block, and read them back through the getters.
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

public abstract class LayoutUsableGiftItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llayoutGiftDeadlinie;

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

  @NonNull
  public final TextView tvGiftQuery;

  /**
   * Each of these fields holds the last value handed to its setter; the getters return it as
   * stored, so it reads null, or 0 for mPosIndex, until a setter has run.
   */
  @Bindable
  protected Gifts mUsableGiftItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected int mPosIndex;

  @Bindable
  protected String mBlock;

  /**
   * The views arrive already located by the concrete binding; _localFieldCount tells the base
   * class how many observable fields that binding will register.
   */
  protected LayoutUsableGiftItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOpen, LinearLayout llView,
      LinearLayout llayoutGiftDeadlinie, TextView tvGiftCode, ExpandableTextView tvGiftContent,
      TextView tvGiftDeadline, ExpandableTextView tvGiftInstruction, TextView tvGiftName,
      TextView tvGiftQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen = ivOpen;
    this.llView = llView;
    this.llayoutGiftDeadlinie = llayoutGiftDeadlinie;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftDeadline = tvGiftDeadline;
    this.tvGiftInstruction = tvGiftInstruction;
    this.tvGiftName = tvGiftName;
    this.tvGiftQuery = tvGiftQuery;
  }

  /**
   * The concrete setter in LayoutUsableGiftItemViewBindingImpl also marks a dirty bit and requests
   * a rebind, so assigning the field directly would skip the view refresh.
   */
  public abstract void setUsableGiftItem(@Nullable Gifts usableGiftItem);

  @Nullable
  public Gifts getUsableGiftItem() {
    return mUsableGiftItem;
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
  public static LayoutUsableGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only lends layout parameters; with true the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsableGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUsableGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_usable_gift_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUsableGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as calling the component overload below
    // with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsableGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUsableGiftItemViewBinding>inflateInternal(inflater, R.layout.layout_usable_gift_item_view, null, false, component);
  }

  public static LayoutUsableGiftItemViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the lookup returns a binding for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUsableGiftItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutUsableGiftItemViewBinding)bind(component, view, R.layout.layout_usable_gift_item_view);
  }
}
