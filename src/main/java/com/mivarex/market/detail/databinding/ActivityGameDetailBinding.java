/*
 * Declares typed handles to the views of the activity_game_detail layout, plus eleven bindable
 * values that the layout's expressions read, with abstract setters so a subclass decides how each
 * value reaches the views. Callers get an instance through inflate, which builds a new view tree
 * from the layout, or through bind, which attaches to an existing tree. Both paths end in the
 * ViewDataBinding helpers with this layout id and an optional binding component. After
 * construction the view fields are final and keep pointing at the same views. The bindable fields
 * change only through their setters and are read back through the matching getters.
 */
package com.mivarex.market.detail.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivarex.market.core.CoreConstant;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.GameDetailData;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.core.view.MarqueeText;
import com.mivarex.market.core.view.ZoomViewPager;
import com.mivarex.market.core.view.tablayout.SlidingTabLayout;
import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.databinding.RightTitleBinding;
import java.lang.Boolean;

/**
 * Binding for R.layout.activity_game_detail.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MarqueeText appNameTV;

  @NonNull
  public final View appStatusBar;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout fullPlayerContainer;

  @NonNull
  public final CommonProgressButton installBtn;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  /**
   * Typed as an ImageView, so it offers image methods and not layout-container ones, whatever its
   * prefix suggests.
   */
  @NonNull
  public final ImageView llComment;

  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final View llDetailMask;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout onlineTimeDesc;

  @NonNull
  public final TextView reservations;

  /**
   * A nested binding object for an included layout rather than a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final RightTitleBinding rightLayout;

  @NonNull
  public final RelativeLayout scrollContentLl;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View videoView;

  @NonNull
  public final ZoomViewPager viewPagerDetail;

  /**
   * Primitive int, so getFocusColor returns 0 until a subclass stores a value, while the object
   * fields below start as null.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Boxed Boolean, so null is a third state besides true and false; unboxing it while unset throws
   * NullPointerException, and the same holds for mIsImmersionOn and mIsBox.
   */
  @Bindable
  protected Boolean mFromOutDeepLink;

  @Bindable
  protected CoreConstant mConstant;

  @Bindable
  protected String mGameDetailBgImage;

  /**
   * Its setter accepts null, so layout expressions and callers of getData must handle a missing
   * value.
   */
  @Bindable
  protected GameDetailData mData;

  @Bindable
  protected ClickAdapter mOnClick;

  @Bindable
  protected String mAppTitle;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected String mLastInterfaceName;

  @Bindable
  protected Boolean mIsBox;

  /**
   * Receives the views already found in the inflated tree and stores them in parameter order;
   * _localFieldCount tells the base class how many observable fields it tracks. Several parameters
   * share a type (two CommonProgressButton, two AppCompatImageView, three RelativeLayout), so
   * swapping arguments of the same type would compile and silently wire the wrong view.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, MarqueeText appNameTV, View appStatusBar, ImageView btnUp, CommonProgressButton button, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, RelativeLayout fullPlayerContainer, CommonProgressButton installBtn, AppCompatImageView ivIcon, AppCompatImageView ivTitleIcon, ImageView llComment, RelativeLayout llDetail, View llDetailMask, LinearLayout llScore, LinearLayout onlineTimeDesc, TextView reservations, RightTitleBinding rightLayout, RelativeLayout scrollContentLl, SlidingTabLayout tabLayout, Toolbar toolbar, TextView tvTitle, View videoView, ZoomViewPager viewPagerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appNameTV = appNameTV;
    this.appStatusBar = appStatusBar;
    this.btnUp = btnUp;
    this.button = button;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fullPlayerContainer = fullPlayerContainer;
    this.installBtn = installBtn;
    this.ivIcon = ivIcon;
    this.ivTitleIcon = ivTitleIcon;
    this.llComment = llComment;
    this.llDetail = llDetail;
    this.llDetailMask = llDetailMask;
    this.llScore = llScore;
    this.onlineTimeDesc = onlineTimeDesc;
    this.reservations = reservations;
    this.rightLayout = rightLayout;
    this.scrollContentLl = scrollContentLl;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewPagerDetail = viewPagerDetail;
  }

  /**
   * Abstract: the subclass stores the value and decides when the views refresh; the getter below
   * only returns whatever was last stored in mFocusColor.
   */
  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setFromOutDeepLink(@Nullable Boolean fromOutDeepLink);

  /**
   * Returns null until a subclass stores a value, and also after null is passed to the setter.
   */
  @Nullable
  public Boolean getFromOutDeepLink() {
    return mFromOutDeepLink;
  }

  public abstract void setConstant(@Nullable CoreConstant constant);

  @Nullable
  public CoreConstant getConstant() {
    return mConstant;
  }

  public abstract void setGameDetailBgImage(@Nullable String gameDetailBgImage);

  @Nullable
  public String getGameDetailBgImage() {
    return mGameDetailBgImage;
  }

  public abstract void setData(@Nullable GameDetailData data);

  @Nullable
  public GameDetailData getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable ClickAdapter onClick);

  @Nullable
  public ClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setAppTitle(@Nullable String appTitle);

  @Nullable
  public String getAppTitle() {
    return mAppTitle;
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

  public abstract void setLastInterfaceName(@Nullable String lastInterfaceName);

  @Nullable
  public String getLastInterfaceName() {
    return mLastInterfaceName;
  }

  public abstract void setIsBox(@Nullable Boolean isBox);

  @Nullable
  public Boolean getIsBox() {
    return mIsBox;
  }

  /**
   * Uses the default binding component, the one registered through
   * DataBindingUtil.setDefaultComponent, or null if none was registered.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_game_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_game_detail; when attachToRoot is false, root
    // only supplies layout params and the returned tree is not yet added to it.
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params until the caller adds
   * it to a container.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_game_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree built from activity_game_detail; the layout id
   * tells the lookup which binding class to create for it.
   */
  public static ActivityGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameDetailBinding)bind(component, view, R.layout.activity_game_detail);
  }
}
