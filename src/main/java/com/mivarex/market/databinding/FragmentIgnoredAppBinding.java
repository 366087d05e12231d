/*
 * Exposes the three views of the fragment_ignored_app layout (a loading layout, a recycler and a
 * refresh layout) and provides static factories that build the binding. Each inflate and bind
 * overload that takes no component fills in DataBindingUtil's default component. The call is then
 * handed to ViewDataBinding, which inflates R.layout.fragment_ignored_app, or attaches to an
 * existing view, and returns the concrete binding.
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
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentIgnoredAppBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The views arrive already located by the concrete subclass; this constructor only stores them.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentIgnoredAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loading, MonitorRecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentIgnoredAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true, the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIgnoredAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIgnoredAppBinding>inflateInternal(inflater, R.layout.fragment_ignored_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIgnoredAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIgnoredAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so no parent layout params
    // are applied to the root.
    return ViewDataBinding.<FragmentIgnoredAppBinding>inflateInternal(inflater, R.layout.fragment_ignored_app, null, false, component);
  }

  public static FragmentIgnoredAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIgnoredAppBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_ignored_app layout; the base bind is keyed by that
    // layout id.
    return (FragmentIgnoredAppBinding)bind(component, view, R.layout.fragment_ignored_app);
  }
}
