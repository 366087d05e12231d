/*
 * Declares the binding for a consumption record row: seven view references, two bindable values (a
 * ConsumptionRecord and a time string) and static factories. The setters are abstract and left to
 * a subclass that knows how each value maps onto the views. Every inflate and bind overload ties
 * the result to layout_consumption_record_item; the overloads without a component argument pass
 * the default binding component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.ConsumptionRecord;

public abstract class LayoutConsumptionRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSucess;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned by getConsumptionRecord; the subclass setter stores into it before it requests a
   * rebind.
   */
  @Bindable
  protected ConsumptionRecord mConsumptionRecord;

  @Bindable
  protected String mTime;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount is the number of
   * observed slots the subclass tracks, which is zero for this row.
   */
  protected LayoutConsumptionRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, ImageView ivCopy, TextView tvMoney,
      TextView tvName, TextView tvOrderNumber, TextView tvSucess, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.ivCopy = ivCopy;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSucess = tvSucess;
    this.tvTime = tvTime;
  }

  public abstract void setConsumptionRecord(@Nullable ConsumptionRecord consumptionRecord);

  @Nullable
  public ConsumptionRecord getConsumptionRecord() {
    return mConsumptionRecord;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static LayoutConsumptionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the root is not added to parent, though parent can still supply
    // its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsumptionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutConsumptionRecordItemBinding>inflateInternal(inflater, R.layout.layout_consumption_record_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutConsumptionRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsumptionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<LayoutConsumptionRecordItemBinding>inflateInternal(inflater, R.layout.layout_consumption_record_item, null, false, component);
  }

  public static LayoutConsumptionRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConsumptionRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one; the result is cast to
    // this binding type.
    return (LayoutConsumptionRecordItemBinding)bind(component, view, R.layout.layout_consumption_record_item);
  }
}
