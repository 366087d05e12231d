/*
 * Declares typed references to the tab layout, toolbar, divider and view pager of the
 * activity_mine_subscribe layout, plus factory methods that produce a binding for it. Inflation
 * goes through ViewDataBinding.inflateInternal, and bind attaches to an already inflated root;
 * both use the same layout id. The overloads without a component use DataBindingUtil's default. No
 * variables are declared, so callers use the binding only to reach these views.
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
import com.mivarex.market.core.view.ZoomViewPager;
import com.mivarex.market.core.view.tablayout.SlidingTabLayout;

public abstract class ActivityMineSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ZoomViewPager viewPager;

  /**
   * Called by a concrete subclass, which supplies each view; they are kept as final fields.
   */
  protected ActivityMineSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, View toolbar, View viewDivider, ZoomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMineSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMineSubscribeBinding>inflateInternal(inflater, R.layout.activity_mine_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSubscribeBinding>inflateInternal(inflater, R.layout.activity_mine_subscribe, null, false, component);
  }

  @NonNull
  public static ActivityMineSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_mine_subscribe
    // layout.
    return (ActivityMineSubscribeBinding)bind(component, view, R.layout.activity_mine_subscribe);
  }
}
