/*
 * Exposes the three views of the activity_welfare layout: a back image, a LoadingLayout frame and
 * a MonitorRecyclerView list. inflate builds a new tree from the layout and bind wraps an existing
 * one, both through the ViewDataBinding helpers. The layout declares no bindable values, so once
 * built the binding only hands out these fixed view references.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.detail.R;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.activity_welfare: back button, loading frame and the welfare list.
 */
public abstract class ActivityWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  /**
   * Stores the views found by the subclass in parameter order; they stay fixed for the life of the
   * binding.
   */
  protected ActivityWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnUp, LoadingLayout loading, MonitorRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUp = btnUp;
    this.loading = loading;
    this.recycler = recycler;
  }

  /**
   * Delegates to the four-argument form with the default binding component, or null when none is
   * registered.
   */
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_welfare, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true the new tree is added
    // under root.
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout params until the caller
   * adds it.
   */
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_welfare, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_welfare; the layout id picks which
   * binding class is created.
   */
  public static ActivityWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelfareBinding)bind(component, view, R.layout.activity_welfare);
  }
}
