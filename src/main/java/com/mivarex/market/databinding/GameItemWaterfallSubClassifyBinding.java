/*
 * Wraps the game_item_waterfall_sub_classify layout: twenty public view references fixed at
 * construction, eight bindable variables held in protected fields, and static inflate and bind
 * factories. The variables hold up to four BannerModel items, named One to Four, plus a single
 * click adapter, tab name, click parameter object and position index; the view names follow the
 * same One to Four and 1 to 4 numbering. Getters only read the fields, and values reach the views
 * only through a subclass's implementation of the abstract setters. Callers inflate or bind first,
 * then assign the variables.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivarex.market.core.view.banner.RoundImageView;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemWaterfallSubClassifyBinding extends ViewDataBinding {
  /**
   * The four RelativeLayout containers numbered 1 to 4; as final fields they cannot be replaced
   * after the constructor runs.
   */
  @NonNull
  public final RelativeLayout ivGameWaterfall1;

  @NonNull
  public final RelativeLayout ivGameWaterfall2;

  @NonNull
  public final RelativeLayout ivGameWaterfall3;

  @NonNull
  public final RelativeLayout ivGameWaterfall4;

  /**
   * Three and Four use RoundImageView, while One and Two use AppCompatImageView.
   */
  @NonNull
  public final RoundImageView ivGameWaterfallFour;

  @NonNull
  public final TextView ivGameWaterfallFourSubtitle;

  @NonNull
  public final TextView ivGameWaterfallFourTitle;

  @NonNull
  public final AppCompatImageView ivGameWaterfallOne;

  @NonNull
  public final TextView ivGameWaterfallOneSubtitle;

  @NonNull
  public final TextView ivGameWaterfallOneTitle;

  @NonNull
  public final AppCompatImageView ivGameWaterfallOneTitleImage;

  @NonNull
  public final RoundImageView ivGameWaterfallThree;

  @NonNull
  public final TextView ivGameWaterfallThreeSubtitle;

  @NonNull
  public final TextView ivGameWaterfallThreeTitle;

  @NonNull
  public final AppCompatImageView ivGameWaterfallTwo;

  /**
   * Three further images in the Two naming group, beside ivGameWaterfallTwo itself.
   */
  @NonNull
  public final AppCompatImageView ivGameWaterfallTwoImage1;

  @NonNull
  public final AppCompatImageView ivGameWaterfallTwoImage2;

  @NonNull
  public final AppCompatImageView ivGameWaterfallTwoImage3;

  @NonNull
  public final TextView ivGameWaterfallTwoSubtitle;

  @NonNull
  public final TextView ivGameWaterfallTwoTitle;

  /**
   * Each of the four banner slots is set on its own and starts null; a getter returns null for a
   * slot never set.
   */
  @Bindable
  protected BannerModel mBannerItemOne;

  @Bindable
  protected BannerModel mBannerItemTwo;

  @Bindable
  protected BannerModel mBannerItemThree;

  @Bindable
  protected BannerModel mBannerItemFour;

  /**
   * Single fields, not one per banner slot.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * Primitive int, so getPosIndex returns 0 until setPosIndex runs.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * Receives each view already found in the inflated tree, in the order listed; _localFieldCount
   * sizes the base class's table of observed objects.
   */
  protected GameItemWaterfallSubClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout ivGameWaterfall1, RelativeLayout ivGameWaterfall2,
      RelativeLayout ivGameWaterfall3, RelativeLayout ivGameWaterfall4,
      RoundImageView ivGameWaterfallFour, TextView ivGameWaterfallFourSubtitle,
      TextView ivGameWaterfallFourTitle, AppCompatImageView ivGameWaterfallOne,
      TextView ivGameWaterfallOneSubtitle, TextView ivGameWaterfallOneTitle,
      AppCompatImageView ivGameWaterfallOneTitleImage, RoundImageView ivGameWaterfallThree,
      TextView ivGameWaterfallThreeSubtitle, TextView ivGameWaterfallThreeTitle,
      AppCompatImageView ivGameWaterfallTwo, AppCompatImageView ivGameWaterfallTwoImage1,
      AppCompatImageView ivGameWaterfallTwoImage2, AppCompatImageView ivGameWaterfallTwoImage3,
      TextView ivGameWaterfallTwoSubtitle, TextView ivGameWaterfallTwoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameWaterfall1 = ivGameWaterfall1;
    this.ivGameWaterfall2 = ivGameWaterfall2;
    this.ivGameWaterfall3 = ivGameWaterfall3;
    this.ivGameWaterfall4 = ivGameWaterfall4;
    this.ivGameWaterfallFour = ivGameWaterfallFour;
    this.ivGameWaterfallFourSubtitle = ivGameWaterfallFourSubtitle;
    this.ivGameWaterfallFourTitle = ivGameWaterfallFourTitle;
    this.ivGameWaterfallOne = ivGameWaterfallOne;
    this.ivGameWaterfallOneSubtitle = ivGameWaterfallOneSubtitle;
    this.ivGameWaterfallOneTitle = ivGameWaterfallOneTitle;
    this.ivGameWaterfallOneTitleImage = ivGameWaterfallOneTitleImage;
    this.ivGameWaterfallThree = ivGameWaterfallThree;
    this.ivGameWaterfallThreeSubtitle = ivGameWaterfallThreeSubtitle;
    this.ivGameWaterfallThreeTitle = ivGameWaterfallThreeTitle;
    this.ivGameWaterfallTwo = ivGameWaterfallTwo;
    this.ivGameWaterfallTwoImage1 = ivGameWaterfallTwoImage1;
    this.ivGameWaterfallTwoImage2 = ivGameWaterfallTwoImage2;
    this.ivGameWaterfallTwoImage3 = ivGameWaterfallTwoImage3;
    this.ivGameWaterfallTwoSubtitle = ivGameWaterfallTwoSubtitle;
    this.ivGameWaterfallTwoTitle = ivGameWaterfallTwoTitle;
  }

  /**
   * Abstract, like the other seven setters; the getters return whatever the subclass stored.
   */
  public abstract void setBannerItemOne(@Nullable BannerModel bannerItemOne);

  @Nullable
  public BannerModel getBannerItemOne() {
    return mBannerItemOne;
  }

  public abstract void setBannerItemTwo(@Nullable BannerModel bannerItemTwo);

  @Nullable
  public BannerModel getBannerItemTwo() {
    return mBannerItemTwo;
  }

  public abstract void setBannerItemThree(@Nullable BannerModel bannerItemThree);

  @Nullable
  public BannerModel getBannerItemThree() {
    return mBannerItemThree;
  }

  public abstract void setBannerItemFour(@Nullable BannerModel bannerItemFour);

  @Nullable
  public BannerModel getBannerItemFour() {
    return mBannerItemFour;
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

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the view is not added to it.
   */
  @NonNull
  public static GameItemWaterfallSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameItemWaterfallSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.game_item_waterfall_sub_classify and types the result through the type
    // argument.
    return ViewDataBinding.<GameItemWaterfallSubClassifyBinding>inflateInternal(inflater, R.layout.game_item_waterfall_sub_classify, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemWaterfallSubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameItemWaterfallSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameItemWaterfallSubClassifyBinding>inflateInternal(inflater, R.layout.game_item_waterfall_sub_classify, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and inflates nothing.
   */
  public static GameItemWaterfallSubClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemWaterfallSubClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this type.
    return (GameItemWaterfallSubClassifyBinding)bind(component, view, R.layout.game_item_waterfall_sub_classify);
  }
}
