/*
 * Declares the typed binding for a list section whose layout holds one ListSingleHorizontalView,
 * exposed as the layout field. It also declares six bindable variables with getters and abstract
 * setters. The subclass only stores these variables, so callers read them back through the
 * getters. Inflate and bind overloads resolve through ViewDataBinding with
 * layout_mine_list_no_scroll, defaulting to DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Home;
import com.mivarex.market.view.ListSingleHorizontalView;

public abstract class LayoutMineListNoScrollBinding extends ViewDataBinding {
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected Home mData;

  /**
   * Primitive, so it stays 0 until set.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Boxed and nullable; null is a valid stored value.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  /**
   * The only view reference; it sits in slot 1 of the subclass's bindings array.
   */
  public final ListSingleHorizontalView layout;

  /**
   * Receives the located view from the subclass, so layout is final.
   */
  protected LayoutMineListNoScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListSingleHorizontalView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  /**
   * Stored only; nothing in the subclass reads it back during binding.
   */
  public abstract void setData(@Nullable Home data);

  @Nullable
  public Home getData() {
    return mData;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setIsImmersionOn(@Nullable Boolean IsImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  @NonNull
  public static LayoutMineListNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new root detached, and root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineListNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineListNoScrollBinding>inflateInternal(inflater, R.layout.layout_mine_list_no_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineListNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineListNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view.
    return ViewDataBinding.<LayoutMineListNoScrollBinding>inflateInternal(inflater, R.layout.layout_mine_list_no_scroll, null, false, component);
  }

  public static LayoutMineListNoScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineListNoScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating.
    return (LayoutMineListNoScrollBinding)bind(component, view, R.layout.layout_mine_list_no_scroll);
  }
}
