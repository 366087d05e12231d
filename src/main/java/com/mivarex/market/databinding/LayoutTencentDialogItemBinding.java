/*
 * Declares the binding for the layout_tencent_dialog_item layout and exposes its copy and
 * redemption-code text views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * none is given. A concrete subclass supplies the views taken from the inflated hierarchy.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class LayoutTencentDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvRedemptionCode;

  /**
   * The local field count is passed on to ViewDataBinding, and both views are final, so they are
   * set once here.
   */
  protected LayoutTencentDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCopy, TextView tvRedemptionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopy = tvCopy;
    this.tvRedemptionCode = tvRedemptionCode;
  }

  @NonNull
  public static LayoutTencentDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overload delegates to the Object-component overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTencentDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTencentDialogItemBinding>inflateInternal(inflater, R.layout.layout_tencent_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTencentDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTencentDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutTencentDialogItemBinding>inflateInternal(inflater, R.layout.layout_tencent_dialog_item, null, false, component);
  }

  public static LayoutTencentDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under this layout id and casts the result.
    return (LayoutTencentDialogItemBinding)bind(component, view, R.layout.layout_tencent_dialog_item);
  }
}
