/*
 * Holds the two id-bearing views of activity_collection and offers static ways to inflate the
 * layout or attach to an already inflated view. Each inflate or bind overload without a component
 * fills in DataBindingUtil's default component and calls the overload that takes one. Those end in
 * ViewDataBinding's inflateInternal or bind, always with R.layout.activity_collection.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Binding for R.layout.activity_collection: title bar, fragment container and video player container.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null, per the annotation.
   */
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Typed only as View, so its child views must be looked up from it.
   */
  @NonNull
  public final View toolbar;

  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout playerContainer, View toolbar) {
    // _localFieldCount goes straight to ViewDataBinding; the implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) returns a detached view, with parent supplying
    // only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_collection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast of the result; the layout id picks what is inflated.
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater) ends as inflateInternal(inflater, layout, null, false, default component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_collection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_collection.
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
