/*
 * Declares the views and bindable values of the on-line subscribe row, and the static factories
 * that inflate R.layout.layout_subscribe_item_on_line or bind an existing view of it. The
 * constructor stores five views that the subclass has found. The abstract setters are implemented
 * in the subclass, while each getter here returns the protected field those setters fill. Unlike
 * the plain subscribe item, it has no row layout field and adds a pageFrom value.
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
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.SubscribeItemViewModel;

public abstract class LayoutSubscribeItemOnLineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final CommonProgressButton btnSubscribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * The row data arrives as a SubscribeItemViewModel, as in the plain subscribe item, not as a
   * bare MySubscribe like the off-line row.
   */
  @Bindable
  protected SubscribeItemViewModel mOnLineData;

  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Typed by the VerticalAnalyticsKt class; it stays null until setPageFrom is called.
   */
  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * A primitive, so getPosIndex returns 0 before setPosIndex is called.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * _localFieldCount is how many observed slots the subclass uses; each view reference is final
   * and is set once here.
   */
  protected LayoutSubscribeItemOnLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, CommonProgressButton btnSubscribe,
      TextView tvName, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnSubscribe = btnSubscribe;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  public abstract void setOnLineData(@Nullable SubscribeItemViewModel onLineData);

  @Nullable
  public SubscribeItemViewModel getOnLineData() {
    return mOnLineData;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  /**
   * Passes the default component to the deprecated overload, which inflates into root and attaches
   * the view when attachToRoot is true.
   */
  @NonNull
  public static LayoutSubscribeItemOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSubscribeItemOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeItemOnLineBinding>inflateInternal(inflater, R.layout.layout_subscribe_item_on_line, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false; the caller places binding.getRoot() itself.
   */
  @NonNull
  public static LayoutSubscribeItemOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSubscribeItemOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeItemOnLineBinding>inflateInternal(inflater, R.layout.layout_subscribe_item_on_line, null, false, component);
  }

  /**
   * The view has to be the root of the on-line item layout; the base bind result is cast to this
   * type.
   */
  public static LayoutSubscribeItemOnLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSubscribeItemOnLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSubscribeItemOnLineBinding)bind(component, view, R.layout.layout_subscribe_item_on_line);
  }
}
