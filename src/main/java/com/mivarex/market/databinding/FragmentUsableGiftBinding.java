/*
 * Gives typed access to the three views of the fragment_usable_gift layout: a LoadingLayout at the
 * root, a SmartRefreshLayout and a MonitorRecyclerView. It also creates the binding either by
 * inflating the layout or by binding a view that already exists. Each overload without a component
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin
 * passes R.layout.fragment_usable_gift to the data binding library, and the library returns its
 * concrete subclass for that layout. All three view fields are final and set in the constructor,
 * so none changes after creation.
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

public abstract class FragmentUsableGiftBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  /**
   * The refresh container sits between the root and the list. Its pull-to-refresh behaviour
   * belongs to the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  protected FragmentUsableGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loading, MonitorRecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentUsableGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params, and attachToRoot true also adds
    // the view to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUsableGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsableGiftBinding>inflateInternal(inflater, R.layout.fragment_usable_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsableGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUsableGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsableGiftBinding>inflateInternal(inflater, R.layout.fragment_usable_gift, null, false, component);
  }

  public static FragmentUsableGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUsableGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast narrows
    // the result to this type.
    return (FragmentUsableGiftBinding)bind(component, view, R.layout.fragment_usable_gift);
  }
}
