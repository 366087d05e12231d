/*
 * Exposes the three views of R.layout.fragment_classify_list, a LoadingLayout, a
 * SmartRefreshLayout and a MonitorRecyclerView, and declares no bindable variables. All inflate
 * overloads and both bind methods pass that layout id to ViewDataBinding. The concrete subclass
 * fills the fields through the protected constructor.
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

public abstract class FragmentClassifyListBinding extends ViewDataBinding {
  public final LoadingLayout loading;

  public final MonitorRecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the located views once. The fields are final, so a binding always refers to the same
   * view instances.
   */
  protected FragmentClassifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loading, MonitorRecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyListBinding>inflateInternal(inflater, R.layout.fragment_classify_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to derive layout parameters from.
    return ViewDataBinding.<FragmentClassifyListBinding>inflateInternal(inflater, R.layout.fragment_classify_list, null, false, component);
  }

  public static FragmentClassifyListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_classify_list, such as one a fragment created with
    // its own inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassifyListBinding)bind(component, view, R.layout.fragment_classify_list);
  }
}
