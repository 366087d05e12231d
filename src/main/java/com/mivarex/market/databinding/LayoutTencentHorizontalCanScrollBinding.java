/*
 * Declares the typed view references and bindable values for a horizontally scrolling gift layout,
 * and leaves every setter abstract so a concrete binding class decides how each value reaches the
 * views. The constructor receives views that are already located and passes the root and
 * observable slot count to ViewDataBinding. Static inflate methods build the binding from
 * R.layout.layout_tencent_horizontal_can_scroll, and bind wraps a view that is already inflated.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.TencentGifts;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.core.view.recycler.GesturesRecyclerView;
import com.mivarex.market.core.view.textview.LabelTextView;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class LayoutTencentHorizontalCanScrollBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, before any setter can use them.
   */
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView receiveGift;

  @NonNull
  public final GesturesRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout tencentGiftLayout;

  @NonNull
  public final LabelTextView tvContent;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvGiftName;

  /**
   * The getters here only return what a subclass setter last stored, which is null until a setter
   * runs.
   */
  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected TencentGifts mTencentGifts;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected String mTabName;

  /**
   * A primitive, so it reads 0 before setPosIndex runs; mFocusColor below behaves the same way.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * Boxed, so it can be null; unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mFocusColor;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass will register.
   */
  protected LayoutTencentHorizontalCanScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProgressButton button, ImageView ivOpen, TextView receiveGift,
      GesturesRecyclerView recyclerView, RelativeLayout tencentGiftLayout, LabelTextView tvContent,
      TextView tvGameTitle, TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivOpen = ivOpen;
    this.receiveGift = receiveGift;
    this.recyclerView = recyclerView;
    this.tencentGiftLayout = tencentGiftLayout;
    this.tvContent = tvContent;
    this.tvGameTitle = tvGameTitle;
    this.tvGiftName = tvGiftName;
  }

  /**
   * Each setter is left to the subclass, and the matching getter only reads the protected field.
   */
  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  public abstract void setTencentGifts(@Nullable TencentGifts tencentGifts);

  @Nullable
  public TencentGifts getTencentGifts() {
    return mTencentGifts;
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

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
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
  public static LayoutTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // params, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal creates, and the generic type gives the
    // return type without a cast.
    return ViewDataBinding.<LayoutTencentHorizontalCanScrollBinding>inflateInternal(inflater, R.layout.layout_tencent_horizontal_can_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTencentHorizontalCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view is created without layout params from a container.
    return ViewDataBinding.<LayoutTencentHorizontalCanScrollBinding>inflateInternal(inflater, R.layout.layout_tencent_horizontal_can_scroll, null, false, component);
  }

  public static LayoutTencentHorizontalCanScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTencentHorizontalCanScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view; the result is cast
    // to this type.
    return (LayoutTencentHorizontalCanScrollBinding)bind(component, view, R.layout.layout_tencent_horizontal_can_scroll);
  }
}
