/*
 * Wraps layout_single_title_horizontal, whose only exposed view is a ListSingleHorizontalView
 * named layout. The binding is created either by inflation or by binding an existing view.
 * Overloads without a component supply DataBindingUtil's default component and call the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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
import com.mivarex.market.view.ListSingleHorizontalView;

/**
 * Binding for R.layout.layout_single_title_horizontal.
 */
public abstract class LayoutSingleTitleHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ListSingleHorizontalView layout;

  /**
   * _localFieldCount tells the base class how many observable fields to listen to.
   */
  protected LayoutSingleTitleHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, ListSingleHorizontalView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static LayoutSingleTitleHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component. If root is null, nothing is
    // attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_single_title_horizontal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSingleTitleHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleTitleHorizontalBinding>inflateInternal(inflater, R.layout.layout_single_title_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleTitleHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_single_title_horizontal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSingleTitleHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the caller adds getRoot() to the hierarchy.
    return ViewDataBinding.<LayoutSingleTitleHorizontalBinding>inflateInternal(inflater, R.layout.layout_single_title_horizontal, null, false, component);
  }

  public static LayoutSingleTitleHorizontalBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one found inside a larger hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSingleTitleHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (LayoutSingleTitleHorizontalBinding)bind(component, view, R.layout.layout_single_title_horizontal);
  }
}
