/*
 * Typed references to the views of the activity_classify_page layout: two
 * ImageView/RelativeLayout/TextView fields, a LoadingLayout, a SlidingTabLayout and a
 * ZoomViewPager. It declares no bindable variables, so the binding acts only as a holder for these
 * views. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_classify_page id. When no component is passed, the
 * overloads use DataBindingUtil.getDefaultComponent().
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.ZoomViewPager;
import com.mivarex.market.core.view.tablayout.SlidingTabLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityClassifyPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Nothing in this binding changes the loading state; code holding the binding has to set it.
   */
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ZoomViewPager viewPagerClassify;

  protected ActivityClassifyPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnUp, RelativeLayout llTitle, LoadingLayout loading,
      SlidingTabLayout tabLayout, TextView tvTitle, ZoomViewPager viewPagerClassify) {
    // Stores each view as passed, with no null check; the base class receives the local field
    // count for its observer bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUp = btnUp;
    this.llTitle = llTitle;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPagerClassify = viewPagerClassify;
  }

  @NonNull
  public static ActivityClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their LayoutInflater.inflate
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyPageBinding>inflateInternal(inflater, R.layout.activity_classify_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ActivityClassifyPageBinding>inflateInternal(inflater, R.layout.activity_classify_page, null, false, component);
  }

  public static ActivityClassifyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityClassifyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_classify_page and casts it to
    // this type.
    return (ActivityClassifyPageBinding)bind(component, view, R.layout.activity_classify_page);
  }
}
