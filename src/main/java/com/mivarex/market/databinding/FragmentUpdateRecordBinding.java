/*
 * Gives typed access to the views of the fragment_update_record layout: a LoadingLayout at its
 * root and a MonitorRecyclerView inside it. It also builds such a binding from a LayoutInflater or
 * from a view that already exists. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin passes the
 * layout id to the data binding library, which returns the concrete subclass registered for that
 * layout. The constructor fills both view fields before the object reaches the caller, so they can
 * be read as soon as a factory returns.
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

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentUpdateRecordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  protected FragmentUpdateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loading, MonitorRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot pass through unchanged. A non-null root gives the
    // inflated view its layout params, and attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateRecordBinding>inflateInternal(inflater, R.layout.fragment_update_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false. The view comes back detached and without
    // parent layout params, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateRecordBinding>inflateInternal(inflater, R.layout.fragment_update_record, null, false, component);
  }

  public static FragmentUpdateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUpdateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding class to build for the view. The
    // cast then narrows the result to this type.
    return (FragmentUpdateRecordBinding)bind(component, view, R.layout.fragment_update_record);
  }
}
