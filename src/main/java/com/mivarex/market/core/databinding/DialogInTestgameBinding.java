/*
 * Gives typed access to the content, tvCancel and tvContinue text views of the dialog_in_testgame
 * layout, which has no bindable variables. Instances come from the inflate overloads, which build
 * the layout through ViewDataBinding, or from bind on a view already inflated from it. Callers
 * then set text and listeners on the views directly.
 */
package com.mivarex.market.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.R;

public abstract class DialogInTestgameBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  /**
   * Stores the three views the subclass found in the inflated layout; _localFieldCount is passed
   * on to ViewDataBinding for observable tracking.
   */
  protected DialogInTestgameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView tvCancel, TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogInTestgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInTestgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInTestgameBinding>inflateInternal(inflater, R.layout.dialog_in_testgame, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInTestgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInTestgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view itself.
    return ViewDataBinding.<DialogInTestgameBinding>inflateInternal(inflater, R.layout.dialog_in_testgame, null, false, component);
  }

  public static DialogInTestgameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInTestgameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_in_testgame.
    return (DialogInTestgameBinding)bind(component, view, R.layout.dialog_in_testgame);
  }
}
