/*
 * Declares the binding contract for the gift row layout layout_gift_mine. It has four view fields
 * filled through the constructor, seven bindable variables whose setters a subclass implements,
 * and static helpers that inflate or bind the layout. Each getter returns the value last stored by
 * its setter. Every static helper ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.Gifts;
import com.mivarex.market.core.data.MineGift;
import com.mivarex.market.core.data.MineTencentGift;
import com.mivarex.market.core.data.TencentGifts;

public abstract class LayoutGiftMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftTime;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvCopyd;

  /**
   * mMineGift and mMineTencentGift are the two icon sources; LayoutGiftMineBindingImpl uses
   * mMineGift whenever it is not null.
   */
  @Bindable
  protected MineGift mMineGift;

  @Bindable
  protected MineTencentGift mMineTencentGift;

  /**
   * mNearlyGift and mTencentGift are the two sources for name, expiry time and copied code, and a
   * non-null mNearlyGift is preferred over mTencentGift.
   */
  @Bindable
  protected Gifts mNearlyGift;

  @Bindable
  protected TencentGifts mTencentGift;

  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * As an int it reads 0 until setPosIndex runs. It and mBlock are handed to the click adapter
   * together with the copied code.
   */
  @Bindable
  protected int mPosIndex;

  @Bindable
  protected String mBlock;

  /**
   * _localFieldCount is the number of observable slots the subclass registers variables in; it
   * goes straight to ViewDataBinding.
   */
  protected LayoutGiftMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftName, TextView giftTime, AppCompatImageView ivGameIcon, TextView tvCopyd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftName = giftName;
    this.giftTime = giftTime;
    this.ivGameIcon = ivGameIcon;
    this.tvCopyd = tvCopyd;
  }

  public abstract void setMineGift(@Nullable MineGift mineGift);

  @Nullable
  public MineGift getMineGift() {
    return mMineGift;
  }

  public abstract void setMineTencentGift(@Nullable MineTencentGift mineTencentGift);

  @Nullable
  public MineTencentGift getMineTencentGift() {
    return mMineTencentGift;
  }

  public abstract void setNearlyGift(@Nullable Gifts nearlyGift);

  @Nullable
  public Gifts getNearlyGift() {
    return mNearlyGift;
  }

  public abstract void setTencentGift(@Nullable TencentGifts tencentGift);

  @Nullable
  public TencentGifts getTencentGift() {
    return mTencentGift;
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
  public static LayoutGiftMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload takes
    // one explicitly.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftMineBinding>inflateInternal(inflater, R.layout.layout_gift_mine, root, attachToParent, component);
  }

  @NonNull
  public static LayoutGiftMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LayoutGiftMineBinding>inflateInternal(inflater, R.layout.layout_gift_mine, null, false, component);
  }

  public static LayoutGiftMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is layout_gift_mine.
    return (LayoutGiftMineBinding)bind(component, view, R.layout.layout_gift_mine);
  }
}
