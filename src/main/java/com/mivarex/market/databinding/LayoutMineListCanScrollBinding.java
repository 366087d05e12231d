/*
 * Declares the typed binding for a list section with a title row, a GesturesRecyclerView and two
 * text views. It also declares six bindable variables that a subclass turns into view updates.
 * Getters return the protected fields directly, while the setters are abstract so the subclass can
 * mark what changed and schedule a rebind. The static inflate and bind overloads all resolve
 * through ViewDataBinding with layout_mine_list_can_scroll, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Home;
import com.mivarex.market.core.view.recycler.GesturesRecyclerView;

public abstract class LayoutMineListCanScrollBinding extends ViewDataBinding {
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected Home mData;

  /**
   * Primitive int, so it stays 0 until setFocusColor is called.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Boxed and nullable; the subclass treats null as false when binding.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * Receives more-link clicks together with the current data and tab name.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  public final LinearLayout llTitle;

  public final GesturesRecyclerView recyclerView;

  public final TextView tvMore;

  public final TextView tvName;

  /**
   * View references arrive already located, so they are assigned once and stay final.
   */
  protected LayoutMineListCanScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTitle, GesturesRecyclerView recyclerView,
      TextView tvMore, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  /**
   * In the subclass, data supplies the title, the more-link text and the more-link visibility.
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
  public static LayoutMineListCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineListCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineListCanScrollBinding>inflateInternal(inflater, R.layout.layout_mine_list_can_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineListCanScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineListCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutMineListCanScrollBinding>inflateInternal(inflater, R.layout.layout_mine_list_can_scroll, null, false, component);
  }

  public static LayoutMineListCanScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineListCanScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view of this layout rather than inflating one.
    return (LayoutMineListCanScrollBinding)bind(component, view, R.layout.layout_mine_list_can_scroll);
  }
}
