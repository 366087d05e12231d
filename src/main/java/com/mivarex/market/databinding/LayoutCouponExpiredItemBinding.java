/*
 * Abstract binding for the expired-coupon row: it holds the views of layout_coupon_expired_item
 * that row code uses directly, keeps the bindable coupon, and offers static inflate and bind
 * factories. Each inflate overload without a component forwards to the one taking
 * DataBindingUtil's default component, which calls inflateInternal with the row's layout id. bind
 * does the same for a view that is already inflated. A subclass supplies setCoupon and does all
 * view writing.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.Coupon;

public abstract class LayoutCouponExpiredItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout couponLayout1;

    @NonNull
    public final LinearLayout couponLayout2;

    @NonNull
    public final ImageView ivRobbedAll;

    @NonNull
    public final LinearLayout llayoutCouonDeadlinie;

    @NonNull
    public final TextView tvCouponContent;

    @NonNull
    public final TextView tvCouponDeadline;

    @NonNull
    public final TextView tvCouponValue;

    @Bindable
    protected Coupon mCoupon;

    /**
     * The views arrive already resolved by the subclass from its slot array; _localFieldCount is
     * how many observed objects the subclass may register.
     */
    protected LayoutCouponExpiredItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout couponLayout1, LinearLayout couponLayout2, ImageView ivRobbedAll,
        LinearLayout llayoutCouonDeadlinie, TextView tvCouponContent, TextView tvCouponDeadline,
        TextView tvCouponValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponLayout1 = couponLayout1;
        this.couponLayout2 = couponLayout2;
        this.ivRobbedAll = ivRobbedAll;
        this.llayoutCouonDeadlinie = llayoutCouonDeadlinie;
        this.tvCouponContent = tvCouponContent;
        this.tvCouponDeadline = tvCouponDeadline;
        this.tvCouponValue = tvCouponValue;
    }

    public abstract void setCoupon(@Nullable Coupon coupon);

    @Nullable
    public Coupon getCoupon() {
        return mCoupon;
    }

    @NonNull
    public static LayoutCouponExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCouponExpiredItemBinding>inflateInternal(inflater, R.layout.layout_coupon_expired_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCouponExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the row gets no container layout parameters and is not attached
        // anywhere.
        return ViewDataBinding.<LayoutCouponExpiredItemBinding>inflateInternal(inflater, R.layout.layout_coupon_expired_item, null, false, component);
    }

    public static LayoutCouponExpiredItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponExpiredItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of an inflated layout_coupon_expired_item for this cast to hold.
        return (LayoutCouponExpiredItemBinding)bind(component, view, R.layout.layout_coupon_expired_item);
    }
}
