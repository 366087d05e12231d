/*
 * Binds the activity_game_manager layout, exposing its toolbar view as a field typed only as View.
 * Static inflate and bind factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking variants, which pass
 * R.layout.activity_game_manager to ViewDataBinding so it can build the concrete subclass.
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
 * Binding for R.layout.activity_game_manager: title bar and the fragment container.
 */
public abstract class ActivityGameManagerBinding extends ViewDataBinding {
  @NonNull
  public final View toolbar;

  /**
   * Called by the concrete subclass with the toolbar view it found in the tree; _localFieldCount
   * is the number of observable fields it watches.
   */
  protected ActivityGameManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGameManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_game_manager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGameManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns whatever ViewDataBinding builds for the layout id, cast to this type; any other
    // layout id would fail that cast.
    return ViewDataBinding.<ActivityGameManagerBinding>inflateInternal(inflater, R.layout.activity_game_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_game_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGameManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree is left detached.
    return ViewDataBinding.<ActivityGameManagerBinding>inflateInternal(inflater, R.layout.activity_game_manager, null, false, component);
  }

  public static ActivityGameManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGameManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_game_manager tree, or the cast cannot succeed.
    return (ActivityGameManagerBinding)bind(component, view, R.layout.activity_game_manager);
  }
}
