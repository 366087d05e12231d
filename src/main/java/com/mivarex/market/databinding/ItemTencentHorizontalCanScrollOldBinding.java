package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.BannerModel;

/**
 * Abstract binding for item_tencent_horizontal_can_scroll_old, with a progress button, icon and
 * title. Subclasses implement the setters and view updates.
 */
public abstract class ItemTencentHorizontalCanScrollOldBinding extends ViewDataBinding {
  /** Variables */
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
   * posIndex and focusColor are primitive ints. They read 0 until set and have no null state.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * Unlike the ints above, this Boolean can be null.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mFocusColor;

  public final CommonProgressButton button;

  public final AppCompatImageView ivGameIcon;

  public final TextView tvGameTitle;

  protected ItemTencentHorizontalCanScrollOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProgressButton button, AppCompatImageView ivGameIcon,
      TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
    this.tvGameTitle = tvGameTitle;
  }

  /**
   * Setters are abstract. Getters only return the last stored value and trigger no rebind.
   */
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

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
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

  @NonNull
  public static ItemTencentHorizontalCanScrollOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTencentHorizontalCanScrollOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Either way, root supplies the
    // layout params.
    return ViewDataBinding.<ItemTencentHorizontalCanScrollOldBinding>inflateInternal(inflater, R.layout.item_tencent_horizontal_can_scroll_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTencentHorizontalCanScrollOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTencentHorizontalCanScrollOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemTencentHorizontalCanScrollOldBinding>inflateInternal(inflater, R.layout.item_tencent_horizontal_can_scroll_old, null, false, component);
  }

  public static ItemTencentHorizontalCanScrollOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTencentHorizontalCanScrollOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_tencent_horizontal_can_scroll_old, or binding fails.
    return (ItemTencentHorizontalCanScrollOldBinding)bind(component, view, R.layout.item_tencent_horizontal_can_scroll_old);
  }
}
