/*
 * Gives typed, non-null references to the seven views of the must-have install screen. Callers get
 * an instance from an inflate overload, which inflates R.layout.activity_necessary_install, or
 * from bind, which wraps a view tree already inflated from that layout. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component. The
 * twin then hands the layout id to ViewDataBinding. The constructor assigns each field once, so
 * the references stay fixed for the binding's life.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.activity_necessary_install: skip button, banner, network notice, the must-have list and the install-all button.
 */
public abstract class ActivityNecessaryInstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textJumpOver;

  @NonNull
  public final TextView textNetStatus;

  @NonNull
  public final TextView tvAllInstall;

  /**
   * The view arguments arrive in alphabetical order of field name, so a subclass must pass them in
   * exactly this order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityNecessaryInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBanner, LoadingLayout loading, MonitorRecyclerView recycler, SmartRefreshLayout refreshLayout, TextView textJumpOver, TextView textNetStatus, TextView tvAllInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.loading = loading;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.textJumpOver = textJumpOver;
    this.textNetStatus = textNetStatus;
    this.tvAllInstall = tvAllInstall;
  }

  @NonNull
  public static ActivityNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_necessary_install, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNecessaryInstallBinding>inflateInternal(inflater, R.layout.activity_necessary_install, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_necessary_install, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNecessaryInstallBinding>inflateInternal(inflater, R.layout.activity_necessary_install, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one; the view must be the root of this
   * layout.
   */
  public static ActivityNecessaryInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNecessaryInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for this view; the result is
    // cast to this type.
    return (ActivityNecessaryInstallBinding)bind(component, view, R.layout.activity_necessary_install);
  }
}
