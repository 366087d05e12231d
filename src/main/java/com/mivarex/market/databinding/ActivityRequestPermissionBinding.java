/*
 * Typed binding for activity_request_permission whose single public view is the TextView
 * btnGoOpen. Each static factory either inflates R.layout.activity_request_permission through
 * ViewDataBinding.inflateInternal or wraps an existing view with bind. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). ActivityRequestPermissionBindingImpl passes
 * the TextView in through the protected constructor.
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

/**
 * Binding for R.layout.activity_request_permission: the button that opens the app settings.
 */
public abstract class ActivityRequestPermissionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, from slot 1 of the mapped bindings.
   */
  @NonNull
  public final TextView btnGoOpen;

  protected ActivityRequestPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGoOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOpen = btnGoOpen;
  }

  /**
   * root may be null. With attachToRoot true, the inflated tree becomes a child of root.
   */
  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_request_permission, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attach flag go straight to inflateInternal; the type argument fixes the returned
    // binding type.
    return ViewDataBinding.<ActivityRequestPermissionBinding>inflateInternal(inflater, R.layout.activity_request_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_request_permission, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityRequestPermissionBinding>inflateInternal(inflater, R.layout.activity_request_permission, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; nothing new is inflated.
   */
  public static ActivityRequestPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRequestPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for the view, and the result is
    // cast to this type.
    return (ActivityRequestPermissionBinding)bind(component, view, R.layout.activity_request_permission);
  }
}
