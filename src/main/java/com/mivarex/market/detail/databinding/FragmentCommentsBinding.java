/*
 * Exposes the views of the fragment_comments layout: a LoadingLayout, a MonitorRecyclerView and a
 * SmartRefreshLayout, with no bindable values. Callers obtain it through inflate, which builds a
 * new tree from the layout, or through bind on an existing tree. Both paths go through the
 * ViewDataBinding helpers, and the view references stay fixed once the binding is built.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.detail.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.fragment_comments: loading frame and the refreshable comment list.
 */
public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final MonitorRecyclerView recycler;

  /**
   * A pull-to-refresh container from the SmartRefreshLayout library; nothing here registers its
   * refresh or load-more callbacks, so the caller must.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views in parameter order; two of them take different types, so a swapped argument
   * would not compile.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout loadingView, MonitorRecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the default binding component, or null when none is registered.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_comments, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not added
    // to it.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_comments, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  /**
   * The view must be the root of a tree built from fragment_comments; the layout id picks the
   * binding class to create.
   */
  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
