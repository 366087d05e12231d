/*
 * Declares the view references for the main activity layout: a search bar, message and update
 * badges, a text banner, content and player containers, and a NestedRadioGroup of six tab items,
 * each paired with an icon, a label and a Lottie selection animation. The protected constructor
 * takes all thirty-seven views and only stores them. A click-event handler from AppMainActivity is
 * the one bindable variable. The static inflate and bind overloads fill in the default binding
 * component and delegate to ViewDataBinding for R.layout.activity_app_main.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivarex.market.AppMainActivity;
import com.mivarex.market.R;
import com.mivarex.market.core.view.banner.TextBannerView;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;

public abstract class ActivityAppMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Each tab comes as an icon, a selected-state animation and a label. For the mine tab, the icon
   * and label are named myIcon and myTv while its animation is mineSelectedAnimation, so search
   * for both names when editing that tab.
   */
  @NonNull
  public final ImageView appsIcon;

  @NonNull
  public final LottieAnimationView appsSelectedAnimation;

  @NonNull
  public final TextView appsTv;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final LottieAnimationView gameSelectedAnimation;

  @NonNull
  public final TextView gameTv;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LottieAnimationView homeSelectedAnimation;

  @NonNull
  public final TextView homeTv;

  /**
   * Typed as plain View, so callers must cast it to reach any methods of its actual layout class.
   */
  @NonNull
  public final View installedBannerRoot;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout messageCenter;

  @NonNull
  public final LottieAnimationView mineSelectedAnimation;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final TextView myTv;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final LottieAnimationView rankSelectedAnimation;

  @NonNull
  public final TextView rankTv;

  /**
   * Six tab items, one per section, declared next to rgMenu, the NestedRadioGroup of the same
   * library.
   */
  @NonNull
  public final NestedRadioLayout rbApps;

  @NonNull
  public final NestedRadioLayout rbGame;

  @NonNull
  public final NestedRadioLayout rbHome;

  @NonNull
  public final NestedRadioLayout rbMine;

  @NonNull
  public final NestedRadioLayout rbRank;

  @NonNull
  public final NestedRadioLayout rbWelfare;

  @NonNull
  public final NestedRadioGroup rgMenu;

  /**
   * This CoordinatorLayout field is a separate reference from getRoot(), which returns the _root
   * passed to the constructor; the two are not necessarily the same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView searchTip;

  /**
   * Plain TextViews for the message count and update badge; nothing in this class writes their
   * text or visibility.
   */
  @NonNull
  public final TextView textMessageNum;

  @NonNull
  public final TextView textUpdateRedPoint;

  @NonNull
  public final TextBannerView tvBanner;

  @NonNull
  public final ImageView welfareIcon;

  @NonNull
  public final LottieAnimationView welfareSelectedAnimation;

  @NonNull
  public final TextView welfareTv;

  /**
   * Null until setClickEvent is called; getClickEvent returns this field directly.
   */
  @Bindable
  protected AppMainActivity.OnClickEvent mClickEvent;

  /**
   * Parameters follow the alphabetical order of the field names, and the positional call supplying
   * them must match that order exactly. Several neighbours share a type, such as the
   * LottieAnimationView and TextView arguments, so a swap would still compile but would wire the
   * wrong views.
   */
  protected ActivityAppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView appsIcon,
      LottieAnimationView appsSelectedAnimation, TextView appsTv, FrameLayout flContent,
      ImageView gameIcon, LottieAnimationView gameSelectedAnimation, TextView gameTv,
      ImageView homeIcon, LottieAnimationView homeSelectedAnimation, TextView homeTv,
      View installedBannerRoot, FrameLayout layoutDownload, LinearLayout llSearch,
      FrameLayout messageCenter, LottieAnimationView mineSelectedAnimation, ImageView myIcon,
      TextView myTv, FrameLayout playerContainer, ImageView rankIcon,
      LottieAnimationView rankSelectedAnimation, TextView rankTv, NestedRadioLayout rbApps,
      NestedRadioLayout rbGame, NestedRadioLayout rbHome, NestedRadioLayout rbMine,
      NestedRadioLayout rbRank, NestedRadioLayout rbWelfare, NestedRadioGroup rgMenu,
      CoordinatorLayout rootView, TextView searchTip, TextView textMessageNum,
      TextView textUpdateRedPoint, TextBannerView tvBanner, ImageView welfareIcon,
      LottieAnimationView welfareSelectedAnimation, TextView welfareTv) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appsIcon = appsIcon;
    this.appsSelectedAnimation = appsSelectedAnimation;
    this.appsTv = appsTv;
    this.flContent = flContent;
    this.gameIcon = gameIcon;
    this.gameSelectedAnimation = gameSelectedAnimation;
    this.gameTv = gameTv;
    this.homeIcon = homeIcon;
    this.homeSelectedAnimation = homeSelectedAnimation;
    this.homeTv = homeTv;
    this.installedBannerRoot = installedBannerRoot;
    this.layoutDownload = layoutDownload;
    this.llSearch = llSearch;
    this.messageCenter = messageCenter;
    this.mineSelectedAnimation = mineSelectedAnimation;
    this.myIcon = myIcon;
    this.myTv = myTv;
    this.playerContainer = playerContainer;
    this.rankIcon = rankIcon;
    this.rankSelectedAnimation = rankSelectedAnimation;
    this.rankTv = rankTv;
    this.rbApps = rbApps;
    this.rbGame = rbGame;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbRank = rbRank;
    this.rbWelfare = rbWelfare;
    this.rgMenu = rgMenu;
    this.rootView = rootView;
    this.searchTip = searchTip;
    this.textMessageNum = textMessageNum;
    this.textUpdateRedPoint = textUpdateRedPoint;
    this.tvBanner = tvBanner;
    this.welfareIcon = welfareIcon;
    this.welfareSelectedAnimation = welfareSelectedAnimation;
    this.welfareTv = welfareTv;
  }

  /**
   * Abstract, so storing the handler and triggering any rebind are left to the implementing
   * binding.
   */
  public abstract void setClickEvent(@Nullable AppMainActivity.OnClickEvent clickEvent);

  @Nullable
  public AppMainActivity.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.activity_app_main, attaching it to root only when
    // attachToRoot is true, and returns the binding created for that layout; the cast fixes its
    // type.
    return (ActivityAppMainBinding)ViewDataBinding.<ActivityAppMainBinding>inflateInternal(inflater, R.layout.activity_app_main, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityAppMainBinding)ViewDataBinding.<ActivityAppMainBinding>inflateInternal(inflater, R.layout.activity_app_main, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, for example by setContentView, instead of
   * inflating again.
   */
  public static ActivityAppMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAppMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityAppMainBinding)bind(_bindingComponent, view, R.layout.activity_app_main);
  }
}
