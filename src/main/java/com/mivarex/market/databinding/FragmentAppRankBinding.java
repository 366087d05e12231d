/*
 * Exposes the two views of R.layout.fragment_app_rank, a SlidingTabLayout and a ZoomViewPager, and
 * declares no bindable variables. Every inflate overload and both bind methods pass that layout id
 * to ViewDataBinding. The concrete subclass locates the views and supplies them to the protected
 * constructor, which stores them in final fields.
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

public abstract class FragmentAppRankBinding extends ViewDataBinding {
  public final SlidingTabLayout tabLayout;

  public final ZoomViewPager viewPagerRank;

  /**
   * Stores the views the subclass located. The subclass passes 0 for _localFieldCount because
   * nothing observable is bound.
   */
  protected FragmentAppRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ZoomViewPager viewPagerRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPagerRank = viewPagerRank;
  }

  @NonNull
  public static FragmentAppRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAppRankBinding>inflateInternal(inflater, R.layout.fragment_app_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root is left detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentAppRankBinding>inflateInternal(inflater, R.layout.fragment_app_rank, null, false, component);
  }

  public static FragmentAppRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind. The view must have been inflated from
    // fragment_app_rank.
    return (FragmentAppRankBinding)bind(component, view, R.layout.fragment_app_rank);
  }
}
