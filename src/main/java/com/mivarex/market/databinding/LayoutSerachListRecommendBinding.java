/*
 * Exposes the RecyclerView of layout_serach_list_recommend as the field recycler. It builds the
 * binding either by inflating the layout or by wrapping views already inflated from it. The
 * non-deprecated inflate and bind methods add DataBindingUtil's default component and forward to
 * the overloads that take a component. Those overloads delegate to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;

/**
 * Binding for R.layout.layout_serach_list_recommend: the recommended list under the search results.
 */
public abstract class LayoutSerachListRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass supplies the recycler it found; the field is set once here and never reassigned.
   */
  protected LayoutSerachListRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static LayoutSerachListRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; when attachToRoot is true and root is
    // non-null, the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_serach_list_recommend, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSerachListRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSerachListRecommendBinding>inflateInternal(inflater, R.layout.layout_serach_list_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSerachListRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_serach_list_recommend, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSerachListRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<LayoutSerachListRecommendBinding>inflateInternal(inflater, R.layout.layout_serach_list_recommend, null, false, component);
  }

  public static LayoutSerachListRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSerachListRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout_serach_list_recommend; the result is cast to this
    // type.
    return (LayoutSerachListRecommendBinding)bind(component, view, R.layout.layout_serach_list_recommend);
  }
}
