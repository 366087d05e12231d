/*
 * Wraps the inflated about-screen layout: the constructor stores three looked-up views in public
 * final fields, and the ConstKt variable is kept in mConstString for binding expressions. The
 * static inflate and bind methods are the entry points. Each overload without a component fills in
 * DataBindingUtil's default component and delegates, so every path ends in ViewDataBinding
 * inflating or binding R.layout.activity_about.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.util.ConstKt;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemUpdate;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Protected so the implementing binding's setter can write it; getConstString returns it
   * unchanged, and it is null until a value is set.
   */
  @Bindable
  protected ConstKt mConstString;

  /**
   * The view arguments must arrive in this exact order from the caller's bindings array, so
   * reordering these parameters means reordering the super call that supplies them.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemUpdate, View titleLayout, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUpdate = itemUpdate;
    this.titleLayout = titleLayout;
    this.tvVersion = tvVersion;
  }

  /**
   * Implemented by the concrete binding, whose setVariable routes the matching variable id here.
   */
  public abstract void setConstString(@Nullable ConstKt constString);

  @Nullable
  public ConstKt getConstString() {
    return mConstString;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast only fixes the static type; inflateInternal builds the binding registered for
    // R.layout.activity_about.
    return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root detached and without layout
    // params from any container.
    return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, _bindingComponent);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds to a view that has already been inflated instead of inflating a new one.
    return (ActivityAboutBinding)bind(_bindingComponent, view, R.layout.activity_about);
  }
}
