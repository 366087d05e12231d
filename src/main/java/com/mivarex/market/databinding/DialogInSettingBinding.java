/*
 * Gives typed access to the views of dialog_in_setting: a content TextView, a RecyclerView and the
 * cancel and continue TextViews. inflate creates a new tree from the layout and bind wraps an
 * existing one. Each overload without a component passes DataBindingUtil.getDefaultComponent() to
 * the one that takes it. The concrete subclass resolves the four views and passes them through the
 * protected constructor, so the public fields stay fixed for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;

/**
 * Binding for R.layout.dialog_in_setting: the message, an optional list and the two buttons.
 */
public abstract class DialogInSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  /**
   * The fields are final and set once here. _localFieldCount goes to the base class, which sizes
   * its tracking of observed fields from it.
   */
  protected DialogInSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, RecyclerView recycler, TextView tvCancel, TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogInSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_in_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogInSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<DialogInSettingBinding>inflateInternal(inflater, R.layout.dialog_in_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_in_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogInSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view to a container itself
    // when it needs one.
    return ViewDataBinding.<DialogInSettingBinding>inflateInternal(inflater, R.layout.dialog_in_setting, null, false, component);
  }

  public static DialogInSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogInSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type for the existing view before the cast.
    return (DialogInSettingBinding)bind(component, view, R.layout.dialog_in_setting);
  }
}
