/*
 * Declares the binding type for layout_tencent_item_view. It exposes six views of one gift row and
 * holds four bindable values (block, onClick, posIndex, tencentGiftItem) behind plain getters and
 * abstract setters. Its static inflate and bind factories pass this layout id to ViewDataBinding,
 * and the short forms use DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.TencentGifts;
import com.mivarex.market.core.view.textview.LabelTextView;

public abstract class LayoutTencentItemViewBinding extends ViewDataBinding {
  public final View itemLine;

  public final ImageView ivOpen;

  public final LinearLayout llView;

  public final LabelTextView tvContent;

  public final TextView tvGiftName;

  public final TextView tvTencentGift;

  /**
   * Getters only return the stored value and cause no rebind; assigning these fields happens in
   * the implementing class's setters.
   */
  @Bindable
  protected String mBlock;

  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * posIndex is a primitive, so it reads 0 until a value is set.
   */
  @Bindable
  protected int mPosIndex;

  @Bindable
  protected TencentGifts mTencentGiftItem;

  /**
   * The views arrive from the implementing class after it maps the layout, and _localFieldCount
   * sizes the table of objects it observes.
   */
  protected LayoutTencentItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemLine, ImageView ivOpen, LinearLayout llView,
      LabelTextView tvContent, TextView tvGiftName, TextView tvTencentGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
    this.ivOpen = ivOpen;
    this.llView = llView;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.tvTencentGift = tvTencentGift;
  }

  /**
   * The abstract setters leave storing each value and updating the views to the implementing
   * class.
   */
  public abstract void setBlock(@Nullable String block);

  @Nullable
  public String getBlock() {
    return mBlock;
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

  public abstract void setTencentGiftItem(@Nullable TencentGifts tencentGiftItem);

  @Nullable
  public TencentGifts getTencentGiftItem() {
    return mTencentGiftItem;
  }

  public static LayoutTencentItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutTencentItemViewBinding>inflateInternal(inflater, R.layout.layout_tencent_item_view, root, attachToRoot, component);
  }

  public static LayoutTencentItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false inflates the row with no parent, so it takes no layout parameters from
   * one.
   */
  @Deprecated
  public static LayoutTencentItemViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutTencentItemViewBinding>inflateInternal(inflater, R.layout.layout_tencent_item_view, null, false, component);
  }

  public static LayoutTencentItemViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from this layout; the component argument is passed straight
   * through.
   */
  @Deprecated
  public static LayoutTencentItemViewBinding bind(View view, Object component) {
    return (LayoutTencentItemViewBinding)bind(component, view, R.layout.layout_tencent_item_view);
  }
}
