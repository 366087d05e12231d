/*
 * Declares the typed binding for the item_permissions_info layout. It exposes the divider view and
 * holds one bindable PermissionData variable. Subclasses supply setData and the logic that pushes
 * the value into the views. The static inflate overloads inflate the layout, optionally attaching
 * it to a parent, and the bind overloads wrap a view that is already inflated. Each overload falls
 * back to DataBindingUtil's default component when none is passed, and all of them end in a
 * ViewDataBinding call keyed by the layout id.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;
import com.mivarex.market.detail.data.PermissionData;

public abstract class ItemPermissionsInfoBinding extends ViewDataBinding {
  @NonNull
  public final View lineDivider;

  /**
   * Holds the last value passed to setData, which may be null; getData returns it as stored.
   */
  @Bindable
  protected PermissionData mData;

  protected ItemPermissionsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineDivider = lineDivider;
  }

  public abstract void setData(@Nullable PermissionData data);

  @Nullable
  public PermissionData getData() {
    return mData;
  }

  @NonNull
  public static ItemPermissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionsInfoBinding>inflateInternal(inflater, R.layout.item_permissions_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes are not applied until the caller adds the
    // returned view to a container.
    return ViewDataBinding.<ItemPermissionsInfoBinding>inflateInternal(inflater, R.layout.item_permissions_info, null, false, component);
  }

  public static ItemPermissionsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPermissionsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by item_permissions_info, so the cast assumes the view was inflated from
    // that layout.
    return (ItemPermissionsInfoBinding)bind(component, view, R.layout.item_permissions_info);
  }
}
