/*
 * Gives typed access to the views of the R.layout.fragment_app_mine layout and holds two bindable
 * inputs: a MineViewModel and a Boolean collapse flag. Callers get an instance from one of the
 * inflate overloads or from bind. Each of these ends in ViewDataBinding.inflateInternal or the
 * base bind, using that same layout id. The concrete subclass in this document locates the views,
 * passes them to the protected constructor and attaches the click handling. The view fields are
 * final and set once, so they keep pointing at the same views for the binding's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.mine.MineViewModel;
import com.mivarex.market.view.MineItemVIew;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentAppMineBinding extends ViewDataBinding {
  /**
   * Set only through the abstract setViewModel. getViewModel returns whatever was stored last,
   * which is null until the first call.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false. setIsCollapse writes it and
   * getIsCollapse reads it back.
   */
  @Bindable
  protected Boolean mIsCollapse;

  public final RoundedImageView avatar;

  public final MonitorRecyclerView bottomRecycler;

  public final MonitorRecyclerView couponRecycler;

  public final MonitorRecyclerView giftRecycler;

  public final MineItemVIew itemBook;

  public final LinearLayout itemLl;

  public final MineItemVIew itemUpdate;

  public final ImageView ivMineIcvip;

  public final MonitorRecyclerView recycler;

  public final LinearLayout recyclerLl;

  public final RelativeLayout relativeBg;

  public final RelativeLayout relativeCenterBg;

  public final RelativeLayout rlCoupon;

  public final RelativeLayout rlGift;

  public final RelativeLayout rlMineCouponTitle;

  public final RelativeLayout rlMineGiftTitle;

  public final RelativeLayout rlVipPrivilege;

  public final NestedScrollView scrollView;

  public final TextView tvMineCouponTitle;

  public final TextView tvMineGiftTitle;

  public final TextView tvMyselfCenter;

  public final TextView tvNickname;

  public final TextView tvPhone;

  public final TextView tvVipLive;

  /**
   * Receives the views the subclass already located, in parameter order, and stores each in its
   * matching field. _localFieldCount tells the base class how many observable fields it tracks,
   * and the subclass passes 0.
   */
  protected FragmentAppMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, MonitorRecyclerView bottomRecycler, MonitorRecyclerView couponRecycler,
      MonitorRecyclerView giftRecycler, MineItemVIew itemBook, LinearLayout itemLl,
      MineItemVIew itemUpdate, ImageView ivMineIcvip, MonitorRecyclerView recycler,
      LinearLayout recyclerLl, RelativeLayout relativeBg, RelativeLayout relativeCenterBg,
      RelativeLayout rlCoupon, RelativeLayout rlGift, RelativeLayout rlMineCouponTitle,
      RelativeLayout rlMineGiftTitle, RelativeLayout rlVipPrivilege, NestedScrollView scrollView,
      TextView tvMineCouponTitle, TextView tvMineGiftTitle, TextView tvMyselfCenter,
      TextView tvNickname, TextView tvPhone, TextView tvVipLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottomRecycler = bottomRecycler;
    this.couponRecycler = couponRecycler;
    this.giftRecycler = giftRecycler;
    this.itemBook = itemBook;
    this.itemLl = itemLl;
    this.itemUpdate = itemUpdate;
    this.ivMineIcvip = ivMineIcvip;
    this.recycler = recycler;
    this.recyclerLl = recyclerLl;
    this.relativeBg = relativeBg;
    this.relativeCenterBg = relativeCenterBg;
    this.rlCoupon = rlCoupon;
    this.rlGift = rlGift;
    this.rlMineCouponTitle = rlMineCouponTitle;
    this.rlMineGiftTitle = rlMineGiftTitle;
    this.rlVipPrivilege = rlVipPrivilege;
    this.scrollView = scrollView;
    this.tvMineCouponTitle = tvMineCouponTitle;
    this.tvMineGiftTitle = tvMineGiftTitle;
    this.tvMyselfCenter = tvMyselfCenter;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvVipLive = tvVipLive;
  }

  /**
   * Implementations decide whether a new view model triggers a rebind. The subclass here marks a
   * dirty bit and requests one.
   */
  public abstract void setViewModel(MineViewModel viewModel);

  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass here only stores the value.
   */
  public abstract void setIsCollapse(Boolean isCollapse);

  public Boolean getIsCollapse() {
    return mIsCollapse;
  }

  @NonNull
  public static FragmentAppMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAppMineBinding>inflateInternal(inflater, R.layout.fragment_app_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not attached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<FragmentAppMineBinding>inflateInternal(inflater, R.layout.fragment_app_mine, null, false, component);
  }

  public static FragmentAppMineBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_app_mine, for example by a fragment's
    // own inflater. The view must come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentAppMineBinding)bind(component, view, R.layout.fragment_app_mine);
  }
}
