/*
 * Gives the gift dialog layout's views as final fields and offers static factories that inflate
 * the layout or bind a view that was already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or the base bind method. Forms without a component argument pass
 * DataBindingUtil's default component; forms with one are marked deprecated. The class has no
 * bindable variables, only view references.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;

public abstract class LayoutDialogTencentGiftBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView receiveFailContent;

  @NonNull
  public final LinearLayout receiveSuccessLayout;

  @NonNull
  public final RecyclerView rvCodeList;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExchangePath;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvRedemptionCode;

  /**
   * Subclasses pull each view out of the inflated hierarchy and pass it here. _localFieldCount
   * goes to the base class, which uses it to size its tracking of observed objects.
   */
  protected LayoutDialogTencentGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCancel, TextView dialogTitle, TextView receiveFailContent,
      LinearLayout receiveSuccessLayout, RecyclerView rvCodeList, TextView tvCopy,
      TextView tvExchangePath, TextView tvExpirationTime, TextView tvRedemptionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.dialogTitle = dialogTitle;
    this.receiveFailContent = receiveFailContent;
    this.receiveSuccessLayout = receiveSuccessLayout;
    this.rvCodeList = rvCodeList;
    this.tvCopy = tvCopy;
    this.tvExchangePath = tvExchangePath;
    this.tvExpirationTime = tvExpirationTime;
    this.tvRedemptionCode = tvRedemptionCode;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only uses root for layout
   * params. The default component is filled in before delegating.
   */
  @NonNull
  public static LayoutDialogTencentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogTencentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly for
    // R.layout.layout_dialog_tencent_gift.
    return ViewDataBinding.<LayoutDialogTencentGiftBinding>inflateInternal(inflater, R.layout.layout_dialog_tencent_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogTencentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent to attach to, so it goes through the component overload that
    // inflates with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogTencentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflater has no parent to build layout params
    // from for the layout's root element.
    return ViewDataBinding.<LayoutDialogTencentGiftBinding>inflateInternal(inflater, R.layout.layout_dialog_tencent_gift, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  public static LayoutDialogTencentGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogTencentGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (LayoutDialogTencentGiftBinding)bind(component, view, R.layout.layout_dialog_tencent_gift);
  }
}
