/*
 * Pushes a Coupon, a position index and a block string into one layout_coupon_mine_item row. Each
 * setter stores its value, ORs in its own dirty bit, notifies its property id and requests a
 * rebind. executeBindings then takes and clears the bits and refreshes only the views whose inputs
 * changed. Icon, title and expiry time depend on the coupon alone. The click hook on tvReceive
 * uses all three values and is attached only when coupon and block are both non-null. No field is
 * observed, so later changes inside a Coupon reach the views only after a setter or invalidateAll
 * runs.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of layout_coupon_mine_item.
 */
public class LayoutCouponMineItemBindingImpl extends LayoutCouponMineItemBinding {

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

    public LayoutCouponMineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 and four tagged views at 1 to 4. There are no
        // id-only views or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCouponMineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2, 3, 1 and 4 to the superclass in the order of its constructor parameters.
        // Slot 1 is the one cast to an image view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivGameIcon.setTag(null);
        this.couponName.setTag(null);
        this.couponTime.setTag(null);
        this.tvReceive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit tied to no variable. Setting only it still enters both branches,
                // because 0x8 & 0x9 and 0x8 & 0xf are each non-zero.
                mDirtyFlags = 0x8L;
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
        // Ids 25, 71 and 11 select couponMine, posIndex and block. Any other id returns false and
        // changes nothing.
        if (25 == variableId) {
            setCouponMine((com.mivarex.market.core.data.Coupon) variable);
        }
        else if (71 == variableId) {
            // setPosIndex takes an int, so a null Integer here throws NullPointerException on
            // unboxing.
            setPosIndex((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setBlock((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponMine(@Nullable com.mivarex.market.core.data.Coupon CouponMine) {
        this.mCouponMine = CouponMine;
        synchronized(this) {
            // Bits are OR-ed, so several setters before a rebind all stay set until
            // executeBindings clears them together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 71 is announced before the rebind is requested. The views do not change until
        // executeBindings runs.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setBlock(@Nullable java.lang.String Block) {
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.mivarex.market.core.data.Coupon couponMine = mCouponMine;
        int posIndex = mPosIndex;
        java.lang.String block = mBlock;
        // 0x9 combines the coupon bit with the full-refresh bit. For example, if only setPosIndex
        // ran, the flags are 0x2 and 0x2 & 0x9 is 0, so the icon, title and time are left as they
        // are.
        if ((dirtyFlags & 0x9L) != 0) {
            com.mivarex.market.ViewBindingAdapter.loadNormalMineAppIcon(this.ivGameIcon, couponMine != null ? couponMine.getIcon() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponName, couponMine != null ? couponMine.getCouponTitle() : null);
            // When there is no coupon, the adapters receive a null icon, a null title and an
            // expiry of 0L.
            com.mivarex.market.core.ViewBindAdapter.getMineCouponExpiredTime(this.couponTime, couponMine != null ? couponMine.getExpiredEnd() : 0L, false);
        }
        // 0xf covers all four bits. In the example above, 0x2 & 0xf is non-zero, so the click hook
        // is rebuilt with the new index.
        if ((dirtyFlags & 0xfL) != 0) {
            // If either value is null, nothing is called on tvReceive, and it keeps whatever an
            // earlier bind left on it.
            if (couponMine != null && block != null) {
                com.mivarex.market.core.ViewBindAdapter.onCouponClicked(this.tvReceive, couponMine, posIndex, block);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponMine
        flag 1 (0x2L): posIndex
        flag 2 (0x4L): block
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
