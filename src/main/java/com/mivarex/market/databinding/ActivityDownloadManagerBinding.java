/*
 * Holds the one id-bearing view of activity_download_manager, the toolbar, and offers static ways
 * to inflate the layout or attach to an inflated view. Overloads without a component supply
 * DataBindingUtil's default component and call the overload that takes one. Those end in
 * ViewDataBinding's inflateInternal or bind, each with R.layout.activity_download_manager.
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
 * Binding for R.layout.activity_download_manager: title bar and the fragment container.
 */
public abstract class ActivityDownloadManagerBinding extends ViewDataBinding {
  @NonNull
  public final View toolbar;

  protected ActivityDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View toolbar) {
    // _localFieldCount goes straight to ViewDataBinding; the implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component filled in before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_download_manager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated, and the type argument fixes the cast of the result.
    return ViewDataBinding.<ActivityDownloadManagerBinding>inflateInternal(inflater, R.layout.activity_download_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_download_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<ActivityDownloadManagerBinding>inflateInternal(inflater, R.layout.activity_download_manager, null, false, component);
  }

  public static ActivityDownloadManagerBinding bind(@NonNull View view) {
    // bind(view) is bind(view, default component).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_download_manager.
    return (ActivityDownloadManagerBinding)bind(component, view, R.layout.activity_download_manager);
  }
}
