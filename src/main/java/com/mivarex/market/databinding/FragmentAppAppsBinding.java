/*
 * Gives typed access to fragment_app_apps, which exposes no child views and no variables, only the
 * root through the base class. inflate builds a new tree from the layout and bind wraps an
 * existing one. The overloads without a component forward DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_app_apps: the apps tab frame.
 */
public abstract class FragmentAppAppsBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so only the root and _localFieldCount reach the base class.
   */
  protected FragmentAppAppsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAppAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_app_apps, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAppAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppAppsBinding>inflateInternal(inflater, R.layout.fragment_app_apps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload called with the default component. It inflates with no
    // parent, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_app_apps, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAppAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppAppsBinding>inflateInternal(inflater, R.layout.fragment_app_apps, null, false, component);
  }

  public static FragmentAppAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAppAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type for the view before the cast.
    return (FragmentAppAppsBinding)bind(component, view, R.layout.fragment_app_apps);
  }
}
