package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.viewmodels.BannerModel;

/**
 * Abstract binding for item_tencent_horizontal_can_scroll. Subclasses implement the setters and
 * write the views.
 */
public abstract class ItemTencentHorizontalCanScrollBinding extends ViewDataBinding {
  /** Variables */
  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected Boolean mIsImmersionOn;

  public final AppCompatImageView ivGameIcon;

  public final ImageView ivSlide;

  public final TextView tvGameTitle;

  /**
   * _localFieldCount is how many observable objects the binding can watch at once.
   */
  protected ItemTencentHorizontalCanScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivGameIcon, ImageView ivSlide, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.ivSlide = ivSlide;
    this.tvGameTitle = tvGameTitle;
  }

  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  @NonNull
  public static ItemTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Either way, root supplies the
    // layout params.
    return ViewDataBinding.<ItemTencentHorizontalCanScrollBinding>inflateInternal(inflater, R.layout.item_tencent_horizontal_can_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemTencentHorizontalCanScrollBinding>inflateInternal(inflater, R.layout.item_tencent_horizontal_can_scroll, null, false, component);
  }

  public static ItemTencentHorizontalCanScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTencentHorizontalCanScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or binding fails.
    return (ItemTencentHorizontalCanScrollBinding)bind(component, view, R.layout.item_tencent_horizontal_can_scroll);
  }
}
