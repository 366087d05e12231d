/*
 * Defines the binding for the single-title list item layout. It keeps a reference to the name text
 * view and holds three bindable variables: a title object, a nullable immersion flag and an int
 * focus color. Their setters are abstract, so the implementing subclass decides how each change
 * schedules a rebind. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.tencent_zone_item_single_title, so each
 * instance is tied to that one layout.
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
import com.mivarex.market.data.TencentZoneSingleTitle;

public abstract class TencentZoneItemSingleTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected TencentZoneSingleTitle mTitle;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mFocusColor;

  /**
   * Called by the subclass with the views it found in the inflated tree; the local field count
   * goes straight to ViewDataBinding.
   */
  protected TencentZoneItemSingleTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations store the value and flag it dirty; getTitle returns whatever was last stored,
   * which is null until a title is set.
   */
  public abstract void setTitle(@Nullable TencentZoneSingleTitle title);

  @Nullable
  public TencentZoneSingleTitle getTitle() {
    return mTitle;
  }

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  /**
   * Passes the default DataBindingComponent; when attachToRoot is true the inflated tree is added
   * to root.
   */
  @NonNull
  public static TencentZoneItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TencentZoneItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TencentZoneItemSingleTitleBinding>inflateInternal(inflater, R.layout.tencent_zone_item_single_title, root, attachToRoot, component);
  }

  @NonNull
  public static TencentZoneItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TencentZoneItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TencentZoneItemSingleTitleBinding>inflateInternal(inflater, R.layout.tencent_zone_item_single_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static TencentZoneItemSingleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TencentZoneItemSingleTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TencentZoneItemSingleTitleBinding)bind(component, view, R.layout.tencent_zone_item_single_title);
  }
}
