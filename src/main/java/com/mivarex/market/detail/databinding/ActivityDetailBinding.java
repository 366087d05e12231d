/*
 * Exposes the LoadingLayout that forms the whole activity_detail layout and holds a GameDetailData
 * variable named data. setData is left to the concrete binding, and getData returns whatever it
 * stored. The static inflate and bind methods create the binding, with the short overloads
 * supplying DataBindingUtil's default component.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.data.GameDetailData;
import com.mivarex.market.detail.R;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.activity_detail: the loading frame around the detail fragment container.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  /**
   * Written by the concrete setData and read back through getData; it is null until set.
   */
  @Bindable
  protected GameDetailData mData;

  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }

  /**
   * Each concrete binding decides what storing a new value triggers.
   */
  public abstract void setData(@Nullable GameDetailData data);

  @Nullable
  public GameDetailData getData() {
    return mData;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot reach LayoutInflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_detail.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
