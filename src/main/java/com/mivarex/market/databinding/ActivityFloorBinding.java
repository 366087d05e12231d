/*
 * Exposes the nine id-bearing views of the activity_floor layout as public final fields, and
 * offers static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Each factory without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to ViewDataBinding, which
 * builds the concrete binding that passes the located views into the constructor below.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Binding for R.layout.activity_floor: title bar or header image, loading frame, the floor list and the player container.
 */
public abstract class ActivityFloorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeaderImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only subclasses call this, with views already found in the inflated tree. Parameters follow
   * the field names alphabetically, not their place in the layout, so each argument must be
   * matched by name and type. _localFieldCount is how many observable fields the binding watches.
   */
  protected ActivityFloorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnUp, FrameLayout flHeader, ImageView ivBack, ImageView ivHeaderImg, LinearLayout llTitle, LoadingLayout loadingView, FrameLayout playerContainer, MonitorRecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUp = btnUp;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.ivHeaderImg = ivHeaderImg;
    this.llTitle = llTitle;
    this.loadingView = loadingView;
    this.playerContainer = playerContainer;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called; with
    // attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_floor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic cast assumes R.layout.activity_floor resolves to an ActivityFloorBinding;
    // pointing this at another layout would end in a ClassCastException on return.
    return ViewDataBinding.<ActivityFloorBinding>inflateInternal(inflater, R.layout.activity_floor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_floor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means nothing is attached and the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityFloorBinding>inflateInternal(inflater, R.layout.activity_floor, null, false, component);
  }

  public static ActivityFloorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFloorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_floor tree, because the layout id decides which
    // binding class is built for it.
    return (ActivityFloorBinding)bind(component, view, R.layout.activity_floor);
  }
}
