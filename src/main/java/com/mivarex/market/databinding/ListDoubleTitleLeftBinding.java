/*
 * Declares the typed binding for list_double_title_left: final fields for the views the Impl
 * passes in, @Bindable protected fields for the variables, abstract setters the Impl implements,
 * and getters. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.list_double_title_left, using DataBindingUtil's default component when none
 * is given.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.Home;

public abstract class ListDoubleTitleLeftBinding extends ViewDataBinding {
  @NonNull
  public final com.mivarex.market.view.ListDoubleVerticalView doubleView;

  @NonNull
  public final TextView tvSubjectDesc;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Boxed, so it may be null; the Impl passes it through safeUnbox, where null becomes false.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * A primitive int, so it reads 0 until set, and setVariable must receive a non-null Integer for
   * it.
   */
  @Bindable
  protected int mFocusColor;

  @Bindable
  protected Home mHomeItem;

  @Bindable
  protected String mTabName;

  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * The Impl calls this with the views it mapped; because the fields are final, the same views
   * serve the binding for its whole life.
   */
  protected ListDoubleTitleLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mivarex.market.view.ListDoubleVerticalView doubleView, TextView tvSubjectDesc,
      TextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleView = doubleView;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjectName = tvSubjectName;
  }

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  public abstract void setFocusColor(int focusColor);

  public abstract void setHomeItem(@Nullable Home homeItem);

  public abstract void setTabName(@Nullable String tabName);

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  /**
   * Getters return whatever the last setter stored, even if executeBindings has not yet applied it
   * to the views.
   */
  @Nullable
  public Home getHomeItem() {
    return mHomeItem;
  }

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public int getFocusColor() {
    return mFocusColor;
  }

  @NonNull
  public static ListDoubleTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new view to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDoubleTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListDoubleTitleLeftBinding>inflateInternal(inflater, R.layout.list_double_title_left, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListDoubleTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDoubleTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListDoubleTitleLeftBinding>inflateInternal(inflater, R.layout.list_double_title_left, null, false, bindingComponent);
  }

  @NonNull
  public static ListDoubleTitleLeftBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the cast holds only if the view came from
    // list_double_title_left.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDoubleTitleLeftBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListDoubleTitleLeftBinding)bind(bindingComponent, view, R.layout.list_double_title_left);
  }
}
