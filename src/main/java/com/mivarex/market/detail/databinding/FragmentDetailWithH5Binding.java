/*
 * Declares the typed binding for the fragment_detail_with_h5 layout: ten view references fixed at
 * construction and ten bindable variables that the layout's expressions read. Subclasses must
 * supply every setter; the getters here only return the stored field. Instances come from the
 * static inflate and bind methods. Each of them passes the fragment_detail_with_h5 layout id to
 * ViewDataBinding, and uses DataBindingUtil's default component when the caller gives none.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.CoreConstant;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.GameDetailData;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.core.view.MarqueeText;
import com.mivarex.market.core.view.ZoomViewPager;
import com.mivarex.market.core.view.tablayout.SlidingTabLayout;
import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;

public abstract class FragmentDetailWithH5Binding extends ViewDataBinding {
  /**
   * Final references to views in the inflated layout, each set once by the constructor and
   * annotated as never null.
   */
  @NonNull
  public final MarqueeText appNameTV;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final RelativeLayout h5Title;

  @NonNull
  public final CommonProgressButton installBtn;

  @NonNull
  public final ImageView llComment;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final View privacyContainer;

  /**
   * This is the binding of the included right_title layout, not a plain view, so that layout's
   * variables and pending work belong to this nested binding.
   */
  @NonNull
  public final RightTitleBinding rightLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ZoomViewPager viewPagerDetail;

  /**
   * Backing fields for the layout variables. The getters below return whatever a setter last
   * stored here, or the Java default (0 for the colour, null for the rest) before any set.
   */
  @Bindable
  protected int mFocusColor;

  @Bindable
  protected Boolean mFromOutDeepLink;

  @Bindable
  protected CoreConstant mConstant;

  @Bindable
  protected String mGameDetailBgImage;

  @Bindable
  protected GameDetailData mData;

  @Bindable
  protected ClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected String mLastInterfaceName;

  @Bindable
  protected Boolean mIsBox;

  /**
   * Takes the root view, the number of observed local fields and the child views the caller has
   * already located, then stores them in the final fields once the base class is set up.
   */
  protected FragmentDetailWithH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeText appNameTV, ImageView btnUp, RelativeLayout h5Title, CommonProgressButton installBtn,
      ImageView llComment, LinearLayout llDetail, View privacyContainer,
      RightTitleBinding rightLayout, SlidingTabLayout tabLayout, ZoomViewPager viewPagerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameTV = appNameTV;
    this.btnUp = btnUp;
    this.h5Title = h5Title;
    this.installBtn = installBtn;
    this.llComment = llComment;
    this.llDetail = llDetail;
    this.privacyContainer = privacyContainer;
    this.rightLayout = rightLayout;
    this.tabLayout = tabLayout;
    this.viewPagerDetail = viewPagerDetail;
  }

  /**
   * Left abstract so the implementing binding decides whether a new value marks the layout for
   * rebinding; the matching getter only reads the field back.
   */
  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setFromOutDeepLink(@Nullable Boolean fromOutDeepLink);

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
   * Inflates fragment_detail_with_h5 under the given parent, attaching it only when attachToRoot
   * is true, with the default binding component.
   */
  @NonNull
  public static FragmentDetailWithH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailWithH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailWithH5Binding>inflateInternal(inflater, R.layout.fragment_detail_with_h5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentDetailWithH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailWithH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflater has no parent whose layout params it could apply to
    // the root view.
    return ViewDataBinding.<FragmentDetailWithH5Binding>inflateInternal(inflater, R.layout.fragment_detail_with_h5, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_detail_with_h5 instead of inflating a new one.
   */
  public static FragmentDetailWithH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDetailWithH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast is needed; the layout id
    // selects which binding it builds.
    return (FragmentDetailWithH5Binding)bind(component, view, R.layout.fragment_detail_with_h5);
  }
}
