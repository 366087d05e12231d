/*
 * Abstract binding for the item_necessary_install_app_item layout: it holds the frame group and
 * icon views found during binding plus a bindable AppInfo, and leaves setAppInfo to the generated
 * subclass. Its static inflate and bind factories route to ViewDataBinding; the overloads without
 * a component argument pass DataBindingUtil's default component and forward to the deprecated ones
 * taking an Object component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.AppInfo;

public abstract class ItemNecessaryInstallAppItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameGroup;

  @NonNull
  public final AppCompatImageView icon;

  @Bindable
  protected AppInfo mAppInfo;

  protected ItemNecessaryInstallAppItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameGroup, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameGroup = frameGroup;
    this.icon = icon;
  }

  /**
   * The subclass registers the value for change tracking and schedules a rebind; getAppInfo only
   * returns the stored field, null until set.
   */
  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  @Nullable
  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  @NonNull
  public static ItemNecessaryInstallAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNecessaryInstallAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the inflated root is not
    // added to it.
    return ViewDataBinding.<ItemNecessaryInstallAppItemBinding>inflateInternal(inflater, R.layout.item_necessary_install_app_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNecessaryInstallAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNecessaryInstallAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ItemNecessaryInstallAppItemBinding>inflateInternal(inflater, R.layout.item_necessary_install_app_item, null, false, component);
  }

  public static ItemNecessaryInstallAppItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNecessaryInstallAppItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is bound under this layout's id, so it has to come from
    // item_necessary_install_app_item for the cast to hold.
    return (ItemNecessaryInstallAppItemBinding)bind(component, view, R.layout.item_necessary_install_app_item);
  }
}
