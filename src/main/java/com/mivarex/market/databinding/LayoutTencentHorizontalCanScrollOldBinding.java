/*
 * Declares the binding type for layout_tencent_horizontal_can_scroll_old, whose only exposed view
 * is a GesturesRecyclerView. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.GesturesRecyclerView;

public abstract class LayoutTencentHorizontalCanScrollOldBinding extends ViewDataBinding {
  /**
   * Assigned from the constructor argument that the concrete subclass passes after mapping the
   * layout's views.
   */
  public final GesturesRecyclerView recyclerView;

  protected LayoutTencentHorizontalCanScrollOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GesturesRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static LayoutTencentHorizontalCanScrollOldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentHorizontalCanScrollOldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutTencentHorizontalCanScrollOldBinding>inflateInternal(inflater, R.layout.layout_tencent_horizontal_can_scroll_old, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container.
   */
  public static LayoutTencentHorizontalCanScrollOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentHorizontalCanScrollOldBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutTencentHorizontalCanScrollOldBinding>inflateInternal(inflater, R.layout.layout_tencent_horizontal_can_scroll_old, null, false, component);
  }

  public static LayoutTencentHorizontalCanScrollOldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentHorizontalCanScrollOldBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from this layout, so the lookup yields this binding
    // type.
    return (LayoutTencentHorizontalCanScrollOldBinding)bind(component, view, R.layout.layout_tencent_horizontal_can_scroll_old);
  }
}
