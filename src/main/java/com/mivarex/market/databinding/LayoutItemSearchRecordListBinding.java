/*
 * Declares the TextView and the String variable of a search history row. A subclass supplies
 * setData to store the word and trigger a rebind, and getData returns the last stored word. The
 * static inflate overloads create a fresh binding for the layout, and the bind overloads attach
 * one to an existing view. Both go through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Binding for R.layout.layout_item_search_record_list: one word of the search history.
 */
public abstract class LayoutItemSearchRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRecord;

  @Bindable
  protected String mData;

  /**
   * Subclasses pass the TextView they already resolved from the layout; _localFieldCount counts
   * the observable fields they watch.
   */
  protected LayoutItemSearchRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecord = tvRecord;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static LayoutItemSearchRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_search_record_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemSearchRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout becomes a child of root; otherwise root, which may
    // be null, only provides layout parameters.
    return ViewDataBinding.<LayoutItemSearchRecordListBinding>inflateInternal(inflater, R.layout.layout_item_search_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSearchRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_search_record_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemSearchRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used and nothing is attached; the caller places the returned root view.
    return ViewDataBinding.<LayoutItemSearchRecordListBinding>inflateInternal(inflater, R.layout.layout_item_search_record_list, null, false, component);
  }

  public static LayoutItemSearchRecordListBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutItemSearchRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under the search record layout id and casts it to this class.
    return (LayoutItemSearchRecordListBinding)bind(component, view, R.layout.layout_item_search_record_list);
  }
}
