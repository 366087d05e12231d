/*
 * Declares the binding for the layout_tencent_gift_item layout, with eleven views and six bindable
 * variables. The views include a progress button, an icon, several text views and a
 * MonitorRecyclerView. The variables hold the app info, the gift model, the click adapter,
 * analytics click parameters, a collapse flag and a count. Each variable has a public getter that
 * returns its protected field and an abstract setter that a concrete subclass implements. The
 * inflate and bind overloads all resolve to this layout id, using the default component when none
 * is given.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.AppInfo;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.home.viewmodel.TencentGiftsModel;

public abstract class LayoutTencentGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout linOperate;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final MonitorRecyclerView rvGiftItem;

  @NonNull
  public final TextView tvGameCategory;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWord;

  /**
   * The variables are protected so the subclass setters can write them directly; each getter below
   * just returns its field.
   */
  @Bindable
  protected AppInfo mAppInfo;

  @Bindable
  protected TencentGiftsModel mAppInfoItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * mIsCollapse and mCount are boxed, so they stay null until their setters are called, and
   * callers that unbox the getter results must check for null first.
   */
  @Bindable
  protected Boolean mIsCollapse;

  @Bindable
  protected Integer mCount;

  /**
   * The eleven views are assigned in parameter order, so the subclass must pass them in exactly
   * this order; five of them are TextViews, and swapping two of those would still compile.
   */
  protected LayoutTencentGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonProgressButton button, ImageView imageArrow, AppCompatImageView ivIcon,
      LinearLayout linOperate, RelativeLayout rlContent, MonitorRecyclerView rvGiftItem,
      TextView tvGameCategory, TextView tvGameDesc, TextView tvGameSize, TextView tvName,
      TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageArrow = imageArrow;
    this.ivIcon = ivIcon;
    this.linOperate = linOperate;
    this.rlContent = rlContent;
    this.rvGiftItem = rvGiftItem;
    this.tvGameCategory = tvGameCategory;
    this.tvGameDesc = tvGameDesc;
    this.tvGameSize = tvGameSize;
    this.tvName = tvName;
    this.tvWord = tvWord;
  }

  /**
   * Every setter is abstract, so the concrete binding decides which views a new value marks for
   * refresh.
   */
  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  @Nullable
  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  public abstract void setAppInfoItem(@Nullable TencentGiftsModel appInfoItem);

  @Nullable
  public TencentGiftsModel getAppInfoItem() {
    return mAppInfoItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setIsCollapse(@Nullable Boolean isCollapse);

  @Nullable
  public Boolean getIsCollapse() {
    return mIsCollapse;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static LayoutTencentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's root and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTencentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<LayoutTencentGiftItemBinding>inflateInternal(inflater, R.layout.layout_tencent_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTencentGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTencentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutTencentGiftItemBinding>inflateInternal(inflater, R.layout.layout_tencent_gift_item, null, false, component);
  }

  public static LayoutTencentGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under this layout id and casts the result to this type.
    return (LayoutTencentGiftItemBinding)bind(component, view, R.layout.layout_tencent_gift_item);
  }
}
