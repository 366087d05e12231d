/*
 * Wraps the game_item_video layout: nine public view references fixed at construction, seven
 * bindable variables held in protected fields, and static inflate and bind factories that return
 * an instance of a concrete subclass. The getters here only read the fields, and writes go through
 * the abstract setters, so a subclass decides how each new value reaches the views. Callers first
 * inflate the layout through a factory or bind an already inflated view, then assign the variables
 * through the setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvReservations;

  /**
   * Banner data for the card; it stays null until setBannerItem runs, and the getter returns that
   * null unchanged.
   */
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
   * Boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * Primitive int, so getFocusColor returns 0 until a value is set.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Receives the views already located in the inflated tree; _localFieldCount sizes the base
   * class's table of observed objects that a subclass may register.
   */
  protected GameItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonProgressButton button, ImageView ivCover, AppCompatImageView ivIcon,
      ImageView ivPlayer, RelativeLayout playerContainer, TextView tvGameDesc, TextView tvGameTitle,
      TextView tvOnlineTime, TextView tvReservations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivPlayer = ivPlayer;
    this.playerContainer = playerContainer;
    this.tvGameDesc = tvGameDesc;
    this.tvGameTitle = tvGameTitle;
    this.tvOnlineTime = tvOnlineTime;
    this.tvReservations = tvReservations;
  }

  /**
   * Abstract, like the other six setters: each subclass chooses whether storing a value also marks
   * views for rebinding.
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
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static GameItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.game_item_video and returns its binding, typed through the type argument.
    return ViewDataBinding.<GameItemVideoBinding>inflateInternal(inflater, R.layout.game_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameItemVideoBinding>inflateInternal(inflater, R.layout.game_item_video, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and inflates nothing.
   */
  public static GameItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the game_item_video layout id, and the result is cast to this type.
    return (GameItemVideoBinding)bind(component, view, R.layout.game_item_video);
  }
}
