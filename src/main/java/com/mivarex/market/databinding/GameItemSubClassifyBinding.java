/*
 * Defines the typed binding base for the game_item_sub_classify layout. It holds the
 * GuideLayoutView and five bindable variables: banner item, click handler, tab name, page source
 * and click params. The getters return the stored fields, the setters are abstract, and the static
 * inflate and bind overloads create or attach an instance for that layout.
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
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.view.GuideLayoutView;
import com.mivarex.market.viewmodels.BannerModel;

/**
 * Subclasses must supply each abstract setter, and those setters decide whether a new value causes
 * a rebind.
 */
public abstract class GameItemSubClassifyBinding extends ViewDataBinding {
  @NonNull
  public final GuideLayoutView layoutGuide;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sizes the table of observed slots
   * that a subclass uses.
   */
  protected GameItemSubClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuideLayoutView layoutGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGuide = layoutGuide;
  }

  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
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

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  /**
   * Uses the default binding component; passing attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static GameItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.game_item_sub_classify and returns its binding. An inflated view from
    // another layout would not produce this type.
    return ViewDataBinding.<GameItemSubClassifyBinding>inflateInternal(inflater, R.layout.game_item_sub_classify, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<GameItemSubClassifyBinding>inflateInternal(inflater, R.layout.game_item_sub_classify, null, false, component);
  }

  public static GameItemSubClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemSubClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view's binding belongs to another layout.
    return (GameItemSubClassifyBinding)bind(component, view, R.layout.game_item_sub_classify);
  }
}
