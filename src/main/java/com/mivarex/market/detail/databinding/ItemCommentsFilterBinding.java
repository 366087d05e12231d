/*
 * Declares the typed handle for the comments filter row layout: five view references fixed at
 * construction and three bound values, commentCount, isImmersionOn and focusColor, whose setters a
 * subclass supplies. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.item_comments_filter, so callers get a binding for that layout without naming the
 * implementing class.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;

public abstract class ItemCommentsFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final RadioButton rbBest;

  @NonNull
  public final RadioButton rbEarliest;

  @NonNull
  public final RadioButton rbScore;

  @NonNull
  public final TextView tvCount;

  /**
   * The three bound values are protected fields that the subclass writes in its setters; the
   * getters below only read them.
   */
  @Bindable
  protected Integer mCommentCount;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mFocusColor;

  /**
   * _localFieldCount goes to ViewDataBinding and tells it how many observable fields the subclass
   * tracks.
   */
  protected ItemCommentsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout filterLayout, RadioButton rbBest, RadioButton rbEarliest, RadioButton rbScore,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.rbBest = rbBest;
    this.rbEarliest = rbEarliest;
    this.rbScore = rbScore;
    this.tvCount = tvCount;
  }

  public abstract void setCommentCount(@Nullable Integer commentCount);

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  public Integer getCommentCount() {
    return this.mCommentCount;
  }

  public Boolean getIsImmersionOn() {
    return this.mIsImmersionOn;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return this.mFocusColor;
  }

  @NonNull
  public static ItemCommentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Either way, root, if given,
    // supplies the layout parameters.
    return ViewDataBinding.<ItemCommentsFilterBinding>inflateInternal(inflater, R.layout.item_comments_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemCommentsFilterBinding>inflateInternal(inflater, R.layout.item_comments_filter, null, false, component);
  }

  public static ItemCommentsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the lookup by layout id to this type.
    return (ItemCommentsFilterBinding)bind(component, view, R.layout.item_comments_filter);
  }
}
