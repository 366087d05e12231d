/*
 * Exposes the three views of the fragment_offline_subscribe layout (a loading layout, a recycler
 * and a refresh layout) and offers static factories for the binding. Overloads that take no
 * component supply DataBindingUtil's default component. They end in ViewDataBinding, which
 * inflates R.layout.fragment_offline_subscribe, or binds an existing view, and returns the
 * concrete subclass with these fields filled.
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

public abstract class FragmentOfflineSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Only stores views the subclass has already located. _localFieldCount tells the base how many
   * observable fields to track.
   */
  protected FragmentOfflineSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loading, MonitorRecyclerView recycler,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentOfflineSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true, the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed straight to the base inflate along with the layout id.
    return ViewDataBinding.<FragmentOfflineSubscribeBinding>inflateInternal(inflater, R.layout.fragment_offline_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so no parent layout params are
    // applied to the root.
    return ViewDataBinding.<FragmentOfflineSubscribeBinding>inflateInternal(inflater, R.layout.fragment_offline_subscribe, null, false, component);
  }

  public static FragmentOfflineSubscribeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_offline_subscribe, since the base bind is keyed by that
    // layout id before the cast.
    return (FragmentOfflineSubscribeBinding)bind(component, view, R.layout.fragment_offline_subscribe);
  }
}
