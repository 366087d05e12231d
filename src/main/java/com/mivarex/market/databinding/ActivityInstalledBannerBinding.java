/*
 * Binds the activity_installed_banner layout and exposes the LinearLayout with id
 * installed_banner_layout as installedBannerView. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins. Those hand
 * R.layout.activity_installed_banner to ViewDataBinding, which builds the concrete subclass. That
 * subclass supplies the view to the constructor below.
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
 * Binding for R.layout.activity_installed_banner: the banner that tells an app was installed.
 */
public abstract class ActivityInstalledBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout installedBannerView;

  /**
   * Subclass-only constructor; the view argument comes from slot 1 of the mapped bindings.
   */
  protected ActivityInstalledBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout installedBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installedBannerView = installedBannerView;
  }

  @NonNull
  public static ActivityInstalledBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the tree is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_installed_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInstalledBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast on return holds only because this layout id maps to an
    // ActivityInstalledBannerBinding implementation.
    return ViewDataBinding.<ActivityInstalledBannerBinding>inflateInternal(inflater, R.layout.activity_installed_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstalledBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_installed_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInstalledBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent keeps the tree detached and leaves its root layout params unresolved.
    return ViewDataBinding.<ActivityInstalledBannerBinding>inflateInternal(inflater, R.layout.activity_installed_banner, null, false, component);
  }

  public static ActivityInstalledBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInstalledBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated activity_installed_banner tree, because the layout id
    // picks the class.
    return (ActivityInstalledBannerBinding)bind(component, view, R.layout.activity_installed_banner);
  }
}
