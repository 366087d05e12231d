/*
 * Holds typed references to nine views of the activity_mine_gift layout and offers the ways to get
 * a binding for it. A binding comes from inflating the layout, with or without a parent, or from
 * binding a view that is already inflated. No data variables are declared, so the binding only
 * gives access to views. The non-deprecated factories forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ActivityMineGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView picTencent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout tencentLayout;

  @NonNull
  public final TextView textRedPoint;

  @NonNull
  public final FrameLayout tlToolbar;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ZoomViewPager viewPager;

  /**
   * The views come from the subclass; the base constructor receives only the component, the root
   * and the number of observed fields.
   */
  protected ActivityMineGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconDown, ImageView picTencent, SlidingTabLayout tabLayout,
      RelativeLayout tencentLayout, TextView textRedPoint, FrameLayout tlToolbar, View toolbar,
      TextView tvName, ZoomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDown = iconDown;
    this.picTencent = picTencent;
    this.tabLayout = tabLayout;
    this.tencentLayout = tencentLayout;
    this.textRedPoint = textRedPoint;
    this.tlToolbar = tlToolbar;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMineGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineGiftBinding>inflateInternal(inflater, R.layout.activity_mine_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root view is inflated without parent layout parameters.
    return ViewDataBinding.<ActivityMineGiftBinding>inflateInternal(inflater, R.layout.activity_mine_gift, null, false, component);
  }

  @NonNull
  public static ActivityMineGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_mine_gift layout.
    return (ActivityMineGiftBinding)bind(component, view, R.layout.activity_mine_gift);
  }
}
