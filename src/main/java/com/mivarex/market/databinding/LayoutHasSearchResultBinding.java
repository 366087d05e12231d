/*
 * Declares the binding for the search-result layout layout_has_search_result. It has four view
 * fields set once through the constructor, one bindable click-event variable, and static inflate
 * and bind helpers that all resolve to that layout id. Subclasses supply setClickEvent, and
 * getClickEvent returns whatever it last stored.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.search.SearchGameActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class LayoutHasSearchResultBinding extends ViewDataBinding {
  /**
   * The four views are final and non-null because the constructor receives them from the
   * subclass's bindings array.
   */
  @NonNull
  public final LinearLayout hasSearchResultLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MonitorRecyclerView resultRecyclerView;

  @NonNull
  public final LoadingLayout searchLoading;

  @Bindable
  protected SearchGameActivity.OnClickEvent mClickEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; it is passed straight to
   * ViewDataBinding.
   */
  protected LayoutHasSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hasSearchResultLayout, SmartRefreshLayout refreshLayout,
      MonitorRecyclerView resultRecyclerView, LoadingLayout searchLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasSearchResultLayout = hasSearchResultLayout;
    this.refreshLayout = refreshLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.searchLoading = searchLoading;
  }

  public abstract void setClickEvent(@Nullable SearchGameActivity.OnClickEvent clickEvent);

  @Nullable
  public SearchGameActivity.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static LayoutHasSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload takes
    // one explicitly.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHasSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutHasSearchResultBinding>inflateInternal(inflater, R.layout.layout_has_search_result, root, attachToParent, component);
  }

  @NonNull
  public static LayoutHasSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHasSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutHasSearchResultBinding>inflateInternal(inflater, R.layout.layout_has_search_result, null, false, component);
  }

  public static LayoutHasSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHasSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from layout_has_search_result.
    return (LayoutHasSearchResultBinding)bind(component, view, R.layout.layout_has_search_result);
  }
}
