/*
 * Declares the typed handle to the layout_item_winning_recorder_list row: one exposed view,
 * appIcon, and one bound value, a DrawInfo record. An instance comes from inflate, which creates
 * the row from R.layout.layout_item_winning_recorder_list, or from bind, which wraps an existing
 * view. LayoutItemWinningRecorderListBindingImpl implements setData and writes the record into the
 * row.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.data.DrawInfo;
import com.mivarex.market.detail.R;

public abstract class LayoutItemWinningRecorderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  /**
   * Holds the record last passed to setData. getData returns it even if the views have not yet
   * been refreshed.
   */
  @Bindable
  protected DrawInfo mData;

  /**
   * Receives the icon view already found in the inflated tree; _localFieldCount is 0 in the
   * implementation because nothing is observed.
   */
  protected LayoutItemWinningRecorderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
  }

  /**
   * The implementation stores the record, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable DrawInfo data);

  @Nullable
  public DrawInfo getData() {
    return mData;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static LayoutItemWinningRecorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemWinningRecorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row under the given parent and adds it to that parent only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutItemWinningRecorderListBinding>inflateInternal(inflater, R.layout.layout_item_winning_recorder_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemWinningRecorderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemWinningRecorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutItemWinningRecorderListBinding>inflateInternal(inflater, R.layout.layout_item_winning_recorder_list, null, false, component);
  }

  /**
   * Wraps an already inflated row instead of creating a new one.
   */
  public static LayoutItemWinningRecorderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutItemWinningRecorderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from layout_item_winning_recorder_list.
    return (LayoutItemWinningRecorderListBinding)bind(component, view, R.layout.layout_item_winning_recorder_list);
  }
}
