/*
 * Fills the value, title and deadline views of a used-coupon row from one Coupon. setCoupon stores
 * the coupon, sets bit 0x1 and requests a rebind. executeBindings clears the bits and, when bit
 * 0x1 or the full-refresh bit 0x2 is set, rewrites all three views. The local field count is 0 and
 * onFieldChange handles no slot, so the coupon is not observed. The views change only through
 * setCoupon or invalidateAll.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of layout_coupon_used_item.
 */
public class LayoutCouponUsedItemBindingImpl extends LayoutCouponUsedItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCouponUsedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three TextViews at 1 to 3, located by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCouponUsedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no object is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCouponValue.setTag(null);
        this.tvCouponContent.setTag(null);
        this.tvCouponDeadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start with the full-refresh bit. 0x2 & 0x3 is non-zero, so
                // the first bind writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only id accepted here. Every other id returns false.
        if (24 == variableId) {
            setCoupon((com.mivarex.market.core.data.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable com.mivarex.market.core.data.Coupon Coupon) {
        // No registration happens, unlike the received-item binding, so property changes on this
        // coupon do not mark anything dirty.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles no slot and always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.Coupon coupon = mCoupon;
        // For example, setCoupon(c) gives flags 0x1, and 0x1 & 0x3 is non-zero, so the title,
        // discount text and expiry are all refreshed from c.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponContent, coupon != null ? coupon.getCouponTitle() : null);
            com.mivarex.market.core.ViewBindAdapter.updateDiscountText(this.tvCouponValue, coupon);
            // A null coupon gives a null title, a null argument to updateDiscountText and an
            // expiry of 0L.
            com.mivarex.market.core.ViewBindAdapter.getExpiredTime(this.tvCouponDeadline, coupon != null ? coupon.getExpiredEnd() : 0L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
