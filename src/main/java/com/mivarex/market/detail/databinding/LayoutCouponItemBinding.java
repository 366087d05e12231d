/*
 * Declares the typed binding for the layout_coupon_item layout. It holds twenty public view
 * references and four bindable variables: a click handler, a Coupon, a validity string and a
 * collapse flag. Subclasses implement the four setters and decide how each variable reaches the
 * views; the getters only return the last stored value. The static inflate and bind overloads fall
 * back to DataBindingUtil's default component and end in ViewDataBinding calls keyed by the layout
 * id. A view passed to bind must therefore come from this layout.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.data.Coupon;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.GameDetailFragment;

public abstract class LayoutCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout couponLayout1;

  @NonNull
  public final LinearLayout couponLayout2;

  @NonNull
  public final TextView couponTitle;

  /**
   * Shares its name with the getCoupon() accessor below, which returns the Coupon variable and not
   * this view.
   */
  @NonNull
  public final TextView getCoupon;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView ivRobbedAll;

  @NonNull
  public final LinearLayout linOperate;

  @NonNull
  public final ProgressBar pbarCoutpon;

  @NonNull
  public final RelativeLayout rlCouponCountdown;

  @NonNull
  public final RelativeLayout rlCouponSnapUp;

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
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvWord;

  /**
   * Each protected variable is stored by its subclass setter and read back unchanged by the
   * matching getter; each may be null.
   */
  @Bindable
  protected GameDetailFragment.OnClickEvent mClickEvent;

  @Bindable
  protected Coupon mCoupon;

  @Bindable
  protected String mTermValidity;

  /**
   * Boxed, so null is a possible value distinct from false; the subclass chooses how null is
   * treated.
   */
  @Bindable
  protected Boolean mIsCollapse;

  /**
   * Receives every view already resolved by the subclass. _localFieldCount is the number of
   * observable variables the subclass will register for change callbacks.
   */
  protected LayoutCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout couponLayout, LinearLayout couponLayout1, LinearLayout couponLayout2,
      TextView couponTitle, TextView getCoupon, ImageView imageArrow, ImageView ivRobbedAll,
      LinearLayout linOperate, ProgressBar pbarCoutpon, RelativeLayout rlCouponCountdown,
      RelativeLayout rlCouponSnapUp, View tvCouponLine, TextView tvCouponRobbed,
      TextView tvCouponStar, TextView tvCouponStar2, TextView tvCouponValue, TextView tvTimeHour,
      TextView tvTimeMinute, TextView tvTimeSecond, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout = couponLayout;
    this.couponLayout1 = couponLayout1;
    this.couponLayout2 = couponLayout2;
    this.couponTitle = couponTitle;
    this.getCoupon = getCoupon;
    this.imageArrow = imageArrow;
    this.ivRobbedAll = ivRobbedAll;
    this.linOperate = linOperate;
    this.pbarCoutpon = pbarCoutpon;
    this.rlCouponCountdown = rlCouponCountdown;
    this.rlCouponSnapUp = rlCouponSnapUp;
    this.tvCouponLine = tvCouponLine;
    this.tvCouponRobbed = tvCouponRobbed;
    this.tvCouponStar = tvCouponStar;
    this.tvCouponStar2 = tvCouponStar2;
    this.tvCouponValue = tvCouponValue;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvWord = tvWord;
  }

  /**
   * Kept abstract so the subclass can mark its own dirty bit and schedule a rebind whenever the
   * variable changes.
   */
  public abstract void setClickEvent(@Nullable GameDetailFragment.OnClickEvent clickEvent);

  @Nullable
  public GameDetailFragment.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  public abstract void setTermValidity(@Nullable String termValidity);

  @Nullable
  public String getTermValidity() {
    return mTermValidity;
  }

  public abstract void setIsCollapse(@Nullable Boolean isCollapse);

  @Nullable
  public Boolean getIsCollapse() {
    return mIsCollapse;
  }

  @NonNull
  public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCouponItemBinding>inflateInternal(inflater, R.layout.layout_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root to a container itself.
    return ViewDataBinding.<LayoutCouponItemBinding>inflateInternal(inflater, R.layout.layout_coupon_item, null, false, component);
  }

  public static LayoutCouponItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses layout_coupon_item, so the cast assumes the view was inflated from that
    // layout.
    return (LayoutCouponItemBinding)bind(component, view, R.layout.layout_coupon_item);
  }
}
