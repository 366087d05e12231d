/*
 * Abstract binding for the row in layout_coupon_mine_item: it holds that layout's name, time, icon
 * and receive views plus three bindable inputs, a coupon, a list position and a block string. The
 * setters are abstract, and a subclass performs the view writes; the getters only return the
 * stored fields. The static inflate overloads without a component forward to those taking
 * DataBindingUtil's default component, which inflate the layout through inflateInternal. bind
 * wraps an existing view of that layout.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.Coupon;

public abstract class LayoutCouponMineItemBinding extends ViewDataBinding {

    @Bindable
    protected String mBlock;

    @Bindable
    protected Coupon mCouponMine;

    /**
     * A primitive int, so it reads 0 until setPosIndex is called.
     */
    @Bindable
    protected int mPosIndex;

    @NonNull
    public final TextView couponName;

    @NonNull
    public final TextView couponTime;

    @NonNull
    public final AppCompatImageView ivGameIcon;

    @NonNull
    public final TextView tvReceive;

    /**
     * The views arrive resolved by the subclass; _localFieldCount is the number of observed-object
     * slots it registers.
     */
    protected LayoutCouponMineItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView couponName, TextView couponTime,
        AppCompatImageView ivGameIcon, TextView tvReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponName = couponName;
        this.couponTime = couponTime;
        this.ivGameIcon = ivGameIcon;
        this.tvReceive = tvReceive;
    }

    public abstract void setCouponMine(@Nullable Coupon couponMine);

    @Nullable
    public Coupon getCouponMine() {
        return mCouponMine;
    }

    public abstract void setPosIndex(int posIndex);

    public int getPosIndex() {
        return mPosIndex;
    }

    public abstract void setBlock(@Nullable String block);

    @Nullable
    public String getBlock() {
        return mBlock;
    }

    @NonNull
    public static LayoutCouponMineItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponMineItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<LayoutCouponMineItemBinding>inflateInternal(inflater, R.layout.layout_coupon_mine_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCouponMineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponMineItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutCouponMineItemBinding>inflateInternal(inflater, R.layout.layout_coupon_mine_item, null, false, component);
    }

    public static LayoutCouponMineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponMineItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated layout_coupon_mine_item for this cast to hold.
        return (LayoutCouponMineItemBinding)bind(component, view, R.layout.layout_coupon_mine_item);
    }
}
