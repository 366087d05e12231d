/*
 * Declares the binding for the confirm-statement popup layout and exposes its nine views as final
 * fields: two check boxes, one caption text, two linear layouts, three further text views and the
 * root RelativeLayout. The layout declares no bindable variables, so callers drive the popup by
 * working on these views directly. The static inflate and bind methods create a binding for
 * R.layout.pop_confirm_statement through ViewDataBinding. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class PopConfirmStatementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox autoLoginCheckBox;

  @NonNull
  public final TextView autoLoginCheckBoxTxt;

  @NonNull
  public final AppCompatCheckBox autoUpdateCheckBox;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * This is the root view of the layout; the implementation fills it from slot 0 of the mapped
   * bindings.
   */
  @NonNull
  public final RelativeLayout dialogShow;

  @NonNull
  public final LinearLayout phoneInfo;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvStatement;

  /**
   * Each view argument is stored in a final field, so a binding keeps the same view instances for
   * its whole lifetime.
   */
  protected PopConfirmStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox autoLoginCheckBox, TextView autoLoginCheckBoxTxt,
      AppCompatCheckBox autoUpdateCheckBox, LinearLayout bottomLl, RelativeLayout dialogShow,
      LinearLayout phoneInfo, TextView tvContinue, TextView tvQuit, TextView tvStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoginCheckBox = autoLoginCheckBox;
    this.autoLoginCheckBoxTxt = autoLoginCheckBoxTxt;
    this.autoUpdateCheckBox = autoUpdateCheckBox;
    this.bottomLl = bottomLl;
    this.dialogShow = dialogShow;
    this.phoneInfo = phoneInfo;
    this.tvContinue = tvContinue;
    this.tvQuit = tvQuit;
    this.tvStatement = tvStatement;
  }

  /**
   * Inflates with the default component. With attachToRoot true, the new view is added to root.
   */
  @NonNull
  public static PopConfirmStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopConfirmStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the popup layout and returns the binding the library creates for
    // it.
    return ViewDataBinding.<PopConfirmStatementBinding>inflateInternal(inflater, R.layout.pop_confirm_statement, root, attachToRoot, component);
  }

  @NonNull
  public static PopConfirmStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopConfirmStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its
    // container.
    return ViewDataBinding.<PopConfirmStatementBinding>inflateInternal(inflater, R.layout.pop_confirm_statement, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout.
   */
  public static PopConfirmStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopConfirmStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for this view.
    return (PopConfirmStatementBinding)bind(component, view, R.layout.pop_confirm_statement);
  }
}
