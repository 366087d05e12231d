/*
 * Abstract binding type for fragment_app_home. It has no view fields or variables of its own and
 * only supplies the static entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_app_home, and both bind overloads end in
 * bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that do the work.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Binding for R.layout.fragment_app_home: the home tab frame.
 */
public abstract class FragmentAppHomeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass watches, and
   * FragmentAppHomeBindingImpl passes 0.
   */
  protected FragmentAppHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one. attachToRoot decides whether
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_app_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so the caller gets this type without a cast.
    return ViewDataBinding.<FragmentAppHomeBinding>inflateInternal(inflater, R.layout.fragment_app_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_app_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because no parent is passed, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentAppHomeBinding>inflateInternal(inflater, R.layout.fragment_app_home, null, false, component);
  }

  public static FragmentAppHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAppHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_app_home layout.
    return (FragmentAppHomeBinding)bind(component, view, R.layout.fragment_app_home);
  }
}
