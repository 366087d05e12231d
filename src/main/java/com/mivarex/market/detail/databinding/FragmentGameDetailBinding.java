/*
 * Declares the typed view holder for the R.layout.fragment_game_detail layout. Its public final
 * fields give direct access to the layout's views. Its protected @Bindable fields hold the values
 * the layout's expressions read: the GameDetails, Gifts, Coupon and DetailPromotion models, two
 * Boolean switches, two int colors, two strings, a GameDetailFragment.OnClickEvent and a
 * ClickAdapter. Each value is written through an abstract setter that a concrete subclass
 * implements, and read back through a plain getter. Instances come from the static inflate or bind
 * factories, which pass the layout id to ViewDataBinding so the data-binding library returns the
 * concrete subclass with every view field filled.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.core.data.Coupon;
import com.mivarex.market.core.data.DetailPromotion;
import com.mivarex.market.core.data.GameDetails;
import com.mivarex.market.core.data.Gifts;
import com.mivarex.market.core.view.textview.ExpandableTextView;
import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.GameDetailFragment;

/**
 * Callers hold this abstract type, while the concrete subclass decides how each bound value
 * reaches the views; because the view fields are final, a different view tree needs a new binding
 * rather than reassignment.
 */
public abstract class FragmentGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponLayout1;

  @NonNull
  public final LinearLayout couponLayout2;

  @NonNull
  public final LinearLayout exchangeCodeLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View gamelistLine;

  /**
   * This field is the TextView; the method getCoupon() further down returns the Coupon model, so
   * binding.getCoupon and binding.getCoupon() are different members despite sharing a name.
   */
  @NonNull
  public final TextView getCoupon;

  @NonNull
  public final ExpandableTextView giftContentMethod;

  @NonNull
  public final RelativeLayout giftLayout;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final ExpandableTextView giftUsageMethod;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGiftRobbedAll;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRobbedAll;

  @NonNull
  public final RelativeLayout llGameSize;

  @NonNull
  public final RelativeLayout llVersion;

  @NonNull
  public final LinearLayout llayoutContent;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final ProgressBar pbarCoutpon;

  @NonNull
  public final ProgressBar pbarGift;

  @NonNull
  public final View permissionLine;

  @NonNull
  public final View privacyLine;

  @NonNull
  public final AppCompatImageView promotionPic;

  @NonNull
  public final TextView receiveGift;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativePermission;

  @NonNull
  public final RelativeLayout relativePrivacy;

  @NonNull
  public final RelativeLayout rlCouponCountdown;

  @NonNull
  public final RelativeLayout rlCouponSnapUp;

  @NonNull
  public final RelativeLayout rlGiftSnapUp;

  @NonNull
  public final ExpandableTextView tvAppDescTV;

  @NonNull
  public final TextView tvAppGameSize;

  @NonNull
  public final TextView tvAppGameSizeTv;

  @NonNull
  public final TextView tvAppProvider;

  @NonNull
  public final TextView tvAppProviderTV;

  @NonNull
  public final TextView tvAppUpdateAt;

  @NonNull
  public final TextView tvAppUpdateAtTV;

  @NonNull
  public final ExpandableTextView tvAppUpdateTV;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionTv;

  @NonNull
  public final TextView tvCampaign;

  @NonNull
  public final View tvCouponLine;

  @NonNull
  public final TextView tvCouponRobbed;

  @NonNull
  public final TextView tvCouponStar;

  @NonNull
  public final TextView tvCouponStar2;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvGiftRobbed;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final LinearLayout welfareLayout;

  @Bindable
  protected GameDetails mData;

  @Bindable
  protected Gifts mGifts;

  @Bindable
  protected Coupon mCoupon;

  @Bindable
  protected DetailPromotion mDetailPromotion;

  /**
   * mIsBox and mIsImmersionOn are boxed Booleans, so they can be null as well as true or false;
   * getIsBox and getIsImmersionOn return that null unchanged, and a caller that unboxes them must
   * check for it first.
   */
  @Bindable
  protected Boolean mIsBox;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mFocusColor;

  @Bindable
  protected int mPreBgColor;

  @Bindable
  protected String mTermValidity;

  @Bindable
  protected String mPromotionEndTime;

  @Bindable
  protected GameDetailFragment.OnClickEvent mClickEvent;

  @Bindable
  protected ClickAdapter mClick;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of watched observable fields
   * with it. Every other argument is a view reference copied into the field of the same name.
   */
  protected FragmentGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout couponLayout1, LinearLayout couponLayout2, LinearLayout exchangeCodeLayout,
      FrameLayout flContent, View gamelistLine, TextView getCoupon,
      ExpandableTextView giftContentMethod, RelativeLayout giftLayout, TextView giftText,
      ExpandableTextView giftUsageMethod, ImageView ivArrow, ImageView ivGiftRobbedAll,
      ImageView ivMore, ImageView ivRobbedAll, RelativeLayout llGameSize, RelativeLayout llVersion,
      LinearLayout llayoutContent, LinearLayout moreLayout, NestedScrollView nsvRoot,
      ProgressBar pbarCoutpon, ProgressBar pbarGift, View permissionLine, View privacyLine,
      AppCompatImageView promotionPic, TextView receiveGift, RecyclerView recycler,
      RelativeLayout relativePermission, RelativeLayout relativePrivacy,
      RelativeLayout rlCouponCountdown, RelativeLayout rlCouponSnapUp, RelativeLayout rlGiftSnapUp,
      ExpandableTextView tvAppDescTV, TextView tvAppGameSize, TextView tvAppGameSizeTv,
      TextView tvAppProvider, TextView tvAppProviderTV, TextView tvAppUpdateAt,
      TextView tvAppUpdateAtTV, ExpandableTextView tvAppUpdateTV, TextView tvAppVersion,
      TextView tvAppVersionTv, TextView tvCampaign, View tvCouponLine, TextView tvCouponRobbed,
      TextView tvCouponStar, TextView tvCouponStar2, TextView tvCouponValue,
      TextView tvGiftRobbed, TextView tvMore, TextView tvName, TextView tvPermission,
      TextView tvPrivacy, TextView tvTimeHour, TextView tvTimeMinute, TextView tvTimeSecond,
      TextView tvUpdate, LinearLayout welfareLayout) {
    // ViewDataBinding records the component and the root view here, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout1 = couponLayout1;
    this.couponLayout2 = couponLayout2;
    this.exchangeCodeLayout = exchangeCodeLayout;
    this.flContent = flContent;
    this.gamelistLine = gamelistLine;
    this.getCoupon = getCoupon;
    this.giftContentMethod = giftContentMethod;
    this.giftLayout = giftLayout;
    this.giftText = giftText;
    this.giftUsageMethod = giftUsageMethod;
    this.ivArrow = ivArrow;
    this.ivGiftRobbedAll = ivGiftRobbedAll;
    this.ivMore = ivMore;
    this.ivRobbedAll = ivRobbedAll;
    this.llGameSize = llGameSize;
    this.llVersion = llVersion;
    this.llayoutContent = llayoutContent;
    this.moreLayout = moreLayout;
    this.nsvRoot = nsvRoot;
    this.pbarCoutpon = pbarCoutpon;
    this.pbarGift = pbarGift;
    this.permissionLine = permissionLine;
    this.privacyLine = privacyLine;
    this.promotionPic = promotionPic;
    this.receiveGift = receiveGift;
    this.recycler = recycler;
    this.relativePermission = relativePermission;
    this.relativePrivacy = relativePrivacy;
    this.rlCouponCountdown = rlCouponCountdown;
    this.rlCouponSnapUp = rlCouponSnapUp;
    this.rlGiftSnapUp = rlGiftSnapUp;
    this.tvAppDescTV = tvAppDescTV;
    this.tvAppGameSize = tvAppGameSize;
    this.tvAppGameSizeTv = tvAppGameSizeTv;
    this.tvAppProvider = tvAppProvider;
    this.tvAppProviderTV = tvAppProviderTV;
    this.tvAppUpdateAt = tvAppUpdateAt;
    this.tvAppUpdateAtTV = tvAppUpdateAtTV;
    this.tvAppUpdateTV = tvAppUpdateTV;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionTv = tvAppVersionTv;
    this.tvCampaign = tvCampaign;
    this.tvCouponLine = tvCouponLine;
    this.tvCouponRobbed = tvCouponRobbed;
    this.tvCouponStar = tvCouponStar;
    this.tvCouponStar2 = tvCouponStar2;
    this.tvCouponValue = tvCouponValue;
    this.tvGiftRobbed = tvGiftRobbed;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPermission = tvPermission;
    this.tvPrivacy = tvPrivacy;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvUpdate = tvUpdate;
    this.welfareLayout = welfareLayout;
  }

  /**
   * The setters are abstract so the subclass controls how a new value is stored and shown; the
   * getters only read the fields, so getData returns null until a setter has written mData.
   */
  public abstract void setData(GameDetails data);

  public GameDetails getData() {
    return mData;
  }

  public abstract void setGifts(Gifts gifts);

  public Gifts getGifts() {
    return mGifts;
  }

  public abstract void setCoupon(Coupon coupon);

  public Coupon getCoupon() {
    return mCoupon;
  }

  public abstract void setDetailPromotion(DetailPromotion detailPromotion);

  public DetailPromotion getDetailPromotion() {
    return mDetailPromotion;
  }

  public abstract void setIsBox(Boolean isBox);

  public Boolean getIsBox() {
    return mIsBox;
  }

  public abstract void setIsImmersionOn(Boolean isImmersionOn);

  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  /**
   * mFocusColor and mPreBgColor are primitive ints, so their getters return 0 before any setter
   * runs; as an ARGB color, 0 is fully transparent.
   */
  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setPreBgColor(int preBgColor);

  public int getPreBgColor() {
    return mPreBgColor;
  }

  public abstract void setTermValidity(String termValidity);

  public String getTermValidity() {
    return mTermValidity;
  }

  public abstract void setPromotionEndTime(String promotionEndTime);

  public String getPromotionEndTime() {
    return mPromotionEndTime;
  }

  public abstract void setClickEvent(GameDetailFragment.OnClickEvent clickEvent);

  public GameDetailFragment.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  public abstract void setClick(ClickAdapter click);

  public ClickAdapter getClick() {
    return mClick;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; when it is false, root only
   * supplies layout parameters. Either way the returned binding wraps the layout's own root view.
   */
  @NonNull
  @Deprecated
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailBinding>inflateInternal(inflater, R.layout.fragment_game_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and the caller must attach
   * binding.getRoot() itself.
   */
  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailBinding>inflateInternal(inflater, R.layout.fragment_game_detail, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_game_detail, for example by a fragment
   * given that layout id; view must be the root of that layout.
   */
  public static FragmentGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type for the layout id, hence the cast.
    return (FragmentGameDetailBinding)bind(component, view, R.layout.fragment_game_detail);
  }
}
