/*
 * Gives typed references to the title bar and the six permission rows of
 * R.layout.activity_permission_management. Callers obtain an instance through inflate, which
 * inflates that layout, or through bind, which wraps a view tree already inflated from it.
 * Overloads without a component use DataBindingUtil's default, and every path ends in
 * ViewDataBinding with this layout id. All seven fields are set once in the constructor and are
 * final, so a rebind never replaces them.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Binding for R.layout.activity_permission_management: title bar and one row per permission group.
 */
public abstract class ActivityPermissionManagementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemApplicationList;

  @NonNull
  public final LinearLayout itemAudio;

  @NonNull
  public final LinearLayout itemCalendar;

  @NonNull
  public final LinearLayout itemCamera;

  @NonNull
  public final LinearLayout itemLocation;

  @NonNull
  public final LinearLayout itemStorage;

  /**
   * Typed as a plain View, unlike the six LinearLayout rows.
   */
  @NonNull
  public final View titleLayout;

  /**
   * Parameters follow alphabetical field order, with titleLayout last; a subclass must pass the
   * views in this order.
   */
  protected ActivityPermissionManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemApplicationList, LinearLayout itemAudio, LinearLayout itemCalendar, LinearLayout itemCamera, LinearLayout itemLocation, LinearLayout itemStorage, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemApplicationList = itemApplicationList;
    this.itemAudio = itemAudio;
    this.itemCalendar = itemCalendar;
    this.itemCamera = itemCamera;
    this.itemLocation = itemLocation;
    this.itemStorage = itemStorage;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityPermissionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_permission_management, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionManagementBinding>inflateInternal(inflater, R.layout.activity_permission_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_permission_management, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionManagementBinding>inflateInternal(inflater, R.layout.activity_permission_management, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPermissionManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPermissionManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the result is
    // cast to this type.
    return (ActivityPermissionManagementBinding)bind(component, view, R.layout.activity_permission_management);
  }
}
