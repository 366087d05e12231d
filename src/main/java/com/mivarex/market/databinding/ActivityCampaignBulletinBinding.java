/*
 * Gives typed access to the views of the activity_campaign_bulletin layout and declares four
 * bindable variables: campaign data, click handler, route source and click analytics params. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When no component is given, the overloads pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract: the concrete subclass stores
 * each value in the matching protected field and schedules a rebind. The getters here return that
 * field, so they reflect the most recent setter call.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.CampaignDetailData;
import com.mivarex.market.core.view.CommonProgressButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityCampaignBulletinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actSize;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonProgressButton btnInstall;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A binding for the included banner layout rather than a view; on each rebind the concrete
   * subclass forwards the data and the three other variables to it.
   */
  @NonNull
  public final ItemCampaignBannerBinding itemCampaignBanner;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RelativeLayout llBottomInfoBar;

  @NonNull
  public final RelativeLayout llBulletinIcon;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBulletinDetail;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTV;

  /**
   * Backing fields for the bindable variables; each stays null until its setter runs, and the
   * getters return them unchanged.
   */
  @Bindable
  protected CampaignDetailData mData;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mRouteSource;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  protected ActivityCampaignBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivIcon, AppCompatTextView actSize, AppCompatTextView actvName,
      AppBarLayout appBarLayout, CommonProgressButton btnInstall, ImageView btnUp,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      ItemCampaignBannerBinding itemCampaignBanner, ImageView ivComment,
      RelativeLayout llBottomInfoBar, RelativeLayout llBulletinIcon, LoadingLayout loading,
      SmartRefreshLayout refresh, RecyclerView rvBulletinDetail, ShadowLayout shadowView,
      Toolbar toolbar, TextView toolbarTitleTV) {
    // The local field count sizes the observer slots the base class keeps for this binding's
    // observable inputs. Every view argument is stored exactly as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivIcon = acivIcon;
    this.actSize = actSize;
    this.actvName = actvName;
    this.appBarLayout = appBarLayout;
    this.btnInstall = btnInstall;
    this.btnUp = btnUp;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.itemCampaignBanner = itemCampaignBanner;
    this.ivComment = ivComment;
    this.llBottomInfoBar = llBottomInfoBar;
    this.llBulletinIcon = llBulletinIcon;
    this.loading = loading;
    this.refresh = refresh;
    this.rvBulletinDetail = rvBulletinDetail;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
    this.toolbarTitleTV = toolbarTitleTV;
  }

  /**
   * The concrete subclass stores the value in mData, starts observing it and schedules a rebind;
   * null is accepted and clears the data-derived views on the next pass.
   */
  public abstract void setData(@Nullable CampaignDetailData data);

  @Nullable
  public CampaignDetailData getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setRouteSource(@Nullable String routeSource);

  @Nullable
  public String getRouteSource() {
    return mRouteSource;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @NonNull
  public static ActivityCampaignBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload, the same as the four-argument form with the app-wide default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCampaignBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding runtime. When attachToRoot is false, root only
    // supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCampaignBulletinBinding>inflateInternal(inflater, R.layout.activity_campaign_bulletin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCampaignBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCampaignBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent-derived layout parameters and is left
    // detached.
    return ViewDataBinding.<ActivityCampaignBulletinBinding>inflateInternal(inflater, R.layout.activity_campaign_bulletin, null, false, component);
  }

  public static ActivityCampaignBulletinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCampaignBulletinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the binding found for the
    // view belongs to activity_campaign_bulletin.
    return (ActivityCampaignBulletinBinding)bind(component, view, R.layout.activity_campaign_bulletin);
  }
}
