/*
 * Declares the views and the bindable state of the layout_tencent_zone layout: a RoundImageView
 * and a GesturesRecyclerView, plus the Home data, click adapter, tab name and analytics parameters
 * that a concrete subclass turns into view updates and click handling. Getters return the stored
 * fields. The setters are abstract, so every assignment goes through the subclass, which marks its
 * dirty bits and requests a rebind. Static inflate and bind methods use this layout's resource id
 * and fall back to the default binding component.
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
import com.mivarex.market.core.view.banner.RoundImageView;
import com.mivarex.market.core.view.recycler.GesturesRecyclerView;

public abstract class LayoutTencentZoneBinding extends ViewDataBinding {

  public final RoundImageView ivGameIcon;
  @NonNull
  public final GesturesRecyclerView recyclerView;
  /**
   * The subclass setters write these fields; reading them through the getters does not start a
   * rebind.
   */
  @Bindable
  protected Home mData;
  @Bindable
  protected OnClickAdapter mOnClick;
  @Bindable
  protected String mTabName;
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * ivGameIcon and recyclerView are final and fixed at construction; only the bindable fields
   * change afterwards.
   */
  protected LayoutTencentZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivGameIcon, GesturesRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutTencentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Home getData() {
    return mData;
  }

  /**
   * Abstract so that the concrete binding can record which input changed before the views are
   * updated.
   */
  public abstract void setData(@Nullable Home data);

  @NonNull
  @Deprecated
  public static LayoutTencentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a specific DataBindingComponent supply binding adapters; the
    // three-argument form passes the default one.
    return ViewDataBinding.<LayoutTencentZoneBinding>inflateInternal(inflater, R.layout.layout_tencent_zone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTencentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @NonNull
  @Deprecated
  public static LayoutTencentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so no layout parameters from a container are applied and
    // nothing is attached.
    return ViewDataBinding.<LayoutTencentZoneBinding>inflateInternal(inflater, R.layout.layout_tencent_zone, null, false, component);
  }

  public static LayoutTencentZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public String getTabName() {
    return mTabName;
  }

  public abstract void setTabName(@Nullable String tabName);

  @Deprecated
  public static LayoutTencentZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view with this layout's resource id and casts it to this type.
    return (LayoutTencentZoneBinding) bind(component, view, R.layout.layout_tencent_zone);
  }

  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);
}
