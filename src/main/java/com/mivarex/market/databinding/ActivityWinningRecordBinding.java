/*
 * Declares the binding type for the winning-record layout, holding final references to six of its
 * views. Static inflate and bind methods create a binding for that layout or attach one to a view
 * already built from it. Each convenience overload fills in DataBindingUtil's default component
 * and forwards to a deprecated overload that takes the component as an Object. That overload then
 * calls into ViewDataBinding with R.layout.activity_winning_record.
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
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityWinningRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, after locating the views; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ActivityWinningRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnUp, RelativeLayout llTitle, LoadingLayout loading, MonitorRecyclerView recycler,
      SmartRefreshLayout refresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUp = btnUp;
    this.llTitle = llTitle;
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_winning_record and returns the binding built for
    // it, cast to this type.
    return ViewDataBinding.<ActivityWinningRecordBinding>inflateInternal(inflater, R.layout.activity_winning_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent, so the returned root view is detached and
    // takes no layout params from a parent.
    return ViewDataBinding.<ActivityWinningRecordBinding>inflateInternal(inflater, R.layout.activity_winning_record, null, false, component);
  }

  public static ActivityWinningRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityWinningRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast assumes the view
    // came from R.layout.activity_winning_record.
    return (ActivityWinningRecordBinding)bind(component, view, R.layout.activity_winning_record);
  }
}
