/*
 * Gives typed access to the one exposed view of layout_no_more_can_scroll, its
 * GesturesRecyclerView. It can build the binding by inflating the layout or by wrapping views that
 * were already inflated. Every inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component. It then forwards to the deprecated overload that takes a
 * component, which hands the work to ViewDataBinding.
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
import com.mivarex.market.core.view.recycler.GesturesRecyclerView;

/**
 * Binding for R.layout.layout_no_more_can_scroll: a horizontal list that hands the gesture back at its ends.
 */
public abstract class LayoutNoMoreCanScrollBinding extends ViewDataBinding {
  @NonNull
  public final GesturesRecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the Impl
   * passes 0.
   */
  protected LayoutNoMoreCanScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, GesturesRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_no_more_can_scroll, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps its views in the matching binding. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutNoMoreCanScrollBinding>inflateInternal(inflater, R.layout.layout_no_more_can_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_no_more_can_scroll, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and takes no layout parameters from
    // any container.
    return ViewDataBinding.<LayoutNoMoreCanScrollBinding>inflateInternal(inflater, R.layout.layout_no_more_can_scroll, null, false, component);
  }

  public static LayoutNoMoreCanScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNoMoreCanScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_no_more_can_scroll.
    return (LayoutNoMoreCanScrollBinding)bind(component, view, R.layout.layout_no_more_can_scroll);
  }
}
