/*
 * Declares the views and bindable variables of layout game_item_horizontal_slide_big_pic, along
 * with the static ways to obtain a binding for it. Eight view references are final and handed in
 * through the constructor. The eight @Bindable fields are protected so that the concrete subclass
 * can store them in its setters, while this class supplies the getters. The inflate overloads
 * create the view tree, and bind wraps a view that has already been inflated; the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.GameListConstants;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemHorizontalSlideBigPicBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGameIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  /**
   * This is a primitive int, so it reads 0 until a value is set.
   */
  @Bindable
  protected int mFocusColor;

  @Bindable
  protected GameListConstants mGameListConstants;

  @Bindable
  protected String mTabName;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * This is a boxed Boolean and may be null; the subclass's binding pass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * Every text, image and visibility in the item is derived from this model and from its banner's
   * AppInfo.
   */
  @Bindable
  protected BannerModel mBannerItem;

  protected GameItemHorizontalSlideBigPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProgressButton button, CardView cardview,
      androidx.appcompat.widget.AppCompatImageView ivGameIcon, ImageView ivPic,
      TextView tvCategory, TextView tvGameName, TextView tvSize, TextView tvTitle) {
    // _localFieldCount is the number of observable objects the subclass can register; the subclass
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardview = cardview;
    this.ivGameIcon = ivGameIcon;
    this.ivPic = ivPic;
    this.tvCategory = tvCategory;
    this.tvGameName = tvGameName;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  public abstract void setFocusColor(int focusColor);

  public abstract void setGameListConstants(@Nullable GameListConstants gameListConstants);

  @Nullable
  public GameListConstants getGameListConstants() {
    return mGameListConstants;
  }

  public abstract void setTabName(@Nullable String tabName);

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  public int getFocusColor() {
    return mFocusColor;
  }

  @NonNull
  public static GameItemHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component, so both overloads
    // yield the same binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot behave as
    // they do in LayoutInflater.inflate.
    return ViewDataBinding.<GameItemHorizontalSlideBigPicBinding>inflateInternal(inflater, R.layout.game_item_horizontal_slide_big_pic, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view tree is detached and its root gets no layout
    // params from any parent.
    return ViewDataBinding.<GameItemHorizontalSlideBigPicBinding>inflateInternal(inflater, R.layout.game_item_horizontal_slide_big_pic, null, false, component);
  }

  public static GameItemHorizontalSlideBigPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemHorizontalSlideBigPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from game_item_horizontal_slide_big_pic, because the layout
    // id selects the binding that is built and the cast expects this type.
    return (GameItemHorizontalSlideBigPicBinding)bind(component, view, R.layout.game_item_horizontal_slide_big_pic);
  }
}
