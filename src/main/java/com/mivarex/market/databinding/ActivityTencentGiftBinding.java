/*
 * Gives callers typed access to the views of activity_tencent_gift: a LoadingLayout, a
 * MonitorRecyclerView, a SmartRefreshLayout and a plain toolbar View. The static inflate methods
 * build a new view tree from the layout, and bind wraps a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones
 * that take one. The concrete subclass supplies the view references through the protected
 * constructor.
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

/**
 * Binding for R.layout.activity_tencent_gift: title bar, loading frame and the refreshable gift list.
 */
public abstract class ActivityTencentGiftBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already resolved and cast from the inflated tree.
   */
  protected ActivityTencentGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout loading, MonitorRecyclerView recycler, SmartRefreshLayout refresh, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTencentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tencent_gift, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTencentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTencentGiftBinding>inflateInternal(inflater, R.layout.activity_tencent_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTencentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root view are not turned into
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tencent_gift, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTencentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTencentGiftBinding>inflateInternal(inflater, R.layout.activity_tencent_gift, null, false, component);
  }

  public static ActivityTencentGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTencentGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type built for the view, and the cast narrows the result to
    // this class.
    return (ActivityTencentGiftBinding)bind(component, view, R.layout.activity_tencent_gift);
  }
}
