/*
 * Declares the views and the single bindable value of the off-line subscribe row, plus static
 * factories that inflate R.layout.layout_subscribe_item_off_line or bind an already inflated view
 * of it. The subclass supplies setOffLineData and the view updates. This class holds the four view
 * references, which are set once in the constructor, and the field that setter fills.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.MySubscribe;

public abstract class LayoutSubscribeItemOffLineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Holds a MySubscribe directly rather than a view model; getOffLineData returns what the setter
   * last stored, or null before any call.
   */
  @Bindable
  protected MySubscribe mOffLineData;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the view arguments arrive
   * already found by the subclass.
   */
  protected LayoutSubscribeItemOffLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, ImageView ivRemove, RelativeLayout rlLayout,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.ivRemove = ivRemove;
    this.rlLayout = rlLayout;
    this.tvName = tvName;
  }

  public abstract void setOffLineData(@Nullable MySubscribe offLineData);

  @Nullable
  public MySubscribe getOffLineData() {
    return mOffLineData;
  }

  /**
   * Uses the default DataBindingComponent; the deprecated overload below takes it as a plain
   * Object and does the inflation.
   */
  @NonNull
  public static LayoutSubscribeItemOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSubscribeItemOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeItemOffLineBinding>inflateInternal(inflater, R.layout.layout_subscribe_item_off_line, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds binding.getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutSubscribeItemOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSubscribeItemOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeItemOffLineBinding>inflateInternal(inflater, R.layout.layout_subscribe_item_off_line, null, false, component);
  }

  /**
   * The view must be the root of the off-line item layout; the result of the base bind call is
   * cast to this type.
   */
  public static LayoutSubscribeItemOffLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSubscribeItemOffLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSubscribeItemOffLineBinding)bind(component, view, R.layout.layout_subscribe_item_off_line);
  }
}
