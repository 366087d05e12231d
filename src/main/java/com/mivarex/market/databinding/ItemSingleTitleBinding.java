/*
 * Declares the binding for a single-title row with a name text and a "more" text view, plus six
 * bindable variables: title, click adapter, tab name, immersion flag, focus colour and click
 * parameters. Getters return the stored fields, while every setter is abstract so a subclass
 * decides how each value reaches the views. Static inflate and bind methods build an instance from
 * the single-title layout.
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
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.SingleTitle;

public abstract class ItemSingleTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * The bindable fields start as Java defaults: null for objects and 0 for the focus colour.
   */
  @Bindable
  protected SingleTitle mTitle;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * Primitive int, so the colour always has a value and getFocusColor never returns null.
   */
  @Bindable
  protected int mFocusColor;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  protected ItemSingleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore, TextView tvName) {
    // Local field count is supplied by the subclass and fixes the number of observer slots in the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  public abstract void setTitle(@Nullable SingleTitle title);

  @Nullable
  public SingleTitle getTitle() {
    return mTitle;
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

  /**
   * A nullable Boolean, so null is a possible third state alongside true and false.
   */
  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setClickParams(
      @Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @NonNull
  public static ItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the single-title layout into parent, attaching it only when attachToParent is true.
    return ViewDataBinding.<ItemSingleTitleBinding>inflateInternal(inflater, R.layout.item_single_title, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemSingleTitleBinding>inflateInternal(inflater, R.layout.item_single_title, null, false, component);
  }

  public static ItemSingleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of the single-title layout and casts the result.
    return (ItemSingleTitleBinding)bind(component, view, R.layout.item_single_title);
  }
}
