/*
 * Gives typed access to the views of the layout_dialog_system_login layout: a title, the user
 * block with avatar, nickname and phone, the login and failure text, the auto-login check box with
 * its label, and cancel and login buttons. The layout declares no bindable variables, so callers
 * read and change these views directly, for example reading the check box state or setting click
 * listeners. Instances come from the inflate overloads, which build the layout through
 * ViewDataBinding, or from bind on a view already inflated from it.
 */
package com.mivarex.market.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutDialogSystemLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox autoLoginCheckBox;

  @NonNull
  public final LinearLayout autoLoginCheckBoxLayout;

  @NonNull
  public final TextView autoLoginCheckBoxTxt;

  /**
   * A RoundedImageView from the makeramen library rather than a plain ImageView, so code that
   * loads the avatar gets that type.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final TextView receiveFailContent;

  @NonNull
  public final RelativeLayout systemUserLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Receives views already found in the inflated layout by the subclass, in this parameter order,
   * and keeps them as final fields; _localFieldCount goes to ViewDataBinding for observable
   * tracking.
   */
  protected LayoutDialogSystemLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox autoLoginCheckBox,
      LinearLayout autoLoginCheckBoxLayout, TextView autoLoginCheckBoxTxt, RoundedImageView avatar,
      Button buttonCancel, Button buttonLogin, TextView dialogTitle, LinearLayout loginContent,
      TextView receiveFailContent, RelativeLayout systemUserLayout, TextView tvNickname,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoginCheckBox = autoLoginCheckBox;
    this.autoLoginCheckBoxLayout = autoLoginCheckBoxLayout;
    this.autoLoginCheckBoxTxt = autoLoginCheckBoxTxt;
    this.avatar = avatar;
    this.buttonCancel = buttonCancel;
    this.buttonLogin = buttonLogin;
    this.dialogTitle = dialogTitle;
    this.loginContent = loginContent;
    this.receiveFailContent = receiveFailContent;
    this.systemUserLayout = systemUserLayout;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static LayoutDialogSystemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogSystemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_dialog_system_login and returns its binding; root
    // and attachToRoot mean the same as in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutDialogSystemLoginBinding>inflateInternal(inflater, R.layout.layout_dialog_system_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogSystemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogSystemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a window or container.
    return ViewDataBinding.<LayoutDialogSystemLoginBinding>inflateInternal(inflater, R.layout.layout_dialog_system_login, null, false, component);
  }

  public static LayoutDialogSystemLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogSystemLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_dialog_system_login.
    return (LayoutDialogSystemLoginBinding)bind(component, view, R.layout.layout_dialog_system_login);
  }
}
