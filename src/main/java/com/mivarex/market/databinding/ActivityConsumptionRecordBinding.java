/*
 * Holds the four id-bearing views of activity_consumption_record and offers static ways to inflate
 * the layout or bind an inflated view. Overloads without a component pass DataBindingUtil's
 * default component to the overload that takes one. Every inflate path ends in ViewDataBinding's
 * inflateInternal, and every bind path in ViewDataBinding's bind, each with
 * R.layout.activity_consumption_record.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.activity_consumption_record: back button, loading frame and the refreshable record list.
 */
public abstract class ActivityConsumptionRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final LoadingLayout loading;

  /**
   * Typed as MonitorRecyclerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MonitorRecyclerView recycler;

  /**
   * Typed as SmartRefreshLayout; its place in the view tree is set by the layout file.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The parameters follow field-name order, which the implementing class matches when it passes
   * its slots.
   */
  protected ActivityConsumptionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnUp, LoadingLayout loading, MonitorRecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUp = btnUp;
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component filled in; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_consumption_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component through; the type argument only fixes the cast of the result.
    return ViewDataBinding.<ActivityConsumptionRecordBinding>inflateInternal(inflater, R.layout.activity_consumption_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_consumption_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a view with no parent and no parent-based
    // layout params.
    return ViewDataBinding.<ActivityConsumptionRecordBinding>inflateInternal(inflater, R.layout.activity_consumption_record, null, false, component);
  }

  public static ActivityConsumptionRecordBinding bind(@NonNull View view) {
    // bind(view) is bind(view, default component).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityConsumptionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_consumption_record.
    return (ActivityConsumptionRecordBinding)bind(component, view, R.layout.activity_consumption_record);
  }
}
