/*
 * Declares the views and bound variables for a row of usable gifts: an icon, a RelativeLayout, a
 * RecyclerView and two TextViews, plus an Integer count and a MineGift. A subclass implements the
 * two abstract setters, and the getters return the stored fields. The static inflate methods
 * create a binding for the layout, and bind attaches one to an existing view. Both default to
 * DataBindingUtil's default component.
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
import com.mivarex.market.core.data.MineGift;
import java.lang.Integer;

/**
 * Binding for R.layout.layout_mine_usable_gift_item: an app of the usable gifts with its gift count and gift list.
 */
public abstract class LayoutMineUsableGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * rlContent and rvGiftItem receive no bound values; code reaches them only through these fields.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvGiftItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * This is a boxed Integer and may be null; the subclass converts it with safeUnbox, which yields
   * 0 for null, before display.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected MineGift mUsableGift;

  /**
   * The subclass passes the five views already cast, in the order icon, content layout, list,
   * count, name.
   */
  protected LayoutMineUsableGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon, RelativeLayout rlContent, RecyclerView rvGiftItem, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.rvGiftItem = rvGiftItem;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  /**
   * Abstract, so redrawing tvCount depends on the subclass.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setUsableGift(@Nullable MineGift usableGift);

  @Nullable
  public MineGift getUsableGift() {
    return mUsableGift;
  }

  @NonNull
  public static LayoutMineUsableGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_mine_usable_gift_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMineUsableGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row joins root; otherwise root, which may be null, only
    // provides layout parameters.
    return ViewDataBinding.<LayoutMineUsableGiftItemBinding>inflateInternal(inflater, R.layout.layout_mine_usable_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineUsableGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_mine_usable_gift_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMineUsableGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root view where it belongs.
    return ViewDataBinding.<LayoutMineUsableGiftItemBinding>inflateInternal(inflater, R.layout.layout_mine_usable_gift_item, null, false, component);
  }

  public static LayoutMineUsableGiftItemBinding bind(@NonNull View view) {
    // Attaches to an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMineUsableGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under the usable gift layout id and casts it to this class.
    return (LayoutMineUsableGiftItemBinding)bind(component, view, R.layout.layout_mine_usable_gift_item);
  }
}
