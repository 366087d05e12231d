/*
 * Binds one Coupon to an expired-coupon list row. The coupon's title, expiredEnd, discount text
 * and rule go into TextViews, and its rxType and useType decide which of three child views are
 * visible. setCoupon and whole-object change reports from the coupon set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under a lock; if either
 * bit is set, it recomputes and writes every view. Unlike the available-coupon row there is no
 * background switch, no block or position input and no click hook.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivarex.market.R;
import com.mivarex.market.core.ViewBindAdapter;
import com.mivarex.market.core.data.Coupon;

public class LayoutCouponExpiredItemBindingImpl extends LayoutCouponExpiredItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold views with plain ids, iv_robbed_all among them; slots 0 to 7 hold the
        // views the bindings write.
        sViewsWithIds.put(R.id.coupon_layout_1, 8);
        sViewsWithIds.put(R.id.coupon_layout_2, 9);
        sViewsWithIds.put(R.id.llayout_couon_deadlinie, 10);
        sViewsWithIds.put(R.id.iv_robbed_all, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutCouponExpiredItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from root, which the private constructor casts slot by
        // slot, so the numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCouponExpiredItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, for the coupon. ivRobbedAll comes from slot 11 and is only
        // handed to the superclass; no binding here writes it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // All bits are set until invalidateAll below replaces them with the single invalidate bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view; each bound view below is treated the
        // same.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCouponContent.setTag(null);
        this.tvCouponDeadline.setTag(null);
        this.tvCouponValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the next executeBindings rewrites every
                // view.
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

    // variable id 24 = coupon
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 24 is accepted; anything else returns false and changes nothing, and a
        // non-Coupon value throws ClassCastException.
        boolean variableSet = true;
        if (24 == variableId) {
            setCoupon((com.mivarex.market.core.data.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable com.mivarex.market.core.data.Coupon Coupon) {
        // Moves the slot-0 listener to the new coupon before storing it, so its later change
        // reports reach onFieldChange.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((com.mivarex.market.core.data.Coupon) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the coupon dirty and returns true, which triggers a rebind;
     * property-specific ids return false.
     */
    private boolean onChangeCoupon(com.mivarex.market.core.data.Coupon Coupon, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a bit set by a concurrent setCoupon
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Coupon coupon = mCoupon;
        java.lang.String couponContent = null;
        long couponDeadline = 0L;
        int couponType = 0;
        int useType = 0;
        boolean couponTypeOne = false;
        boolean couponTypeTwo = false;
        boolean couponMarked = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null coupon leaves the defaults: null title, deadline 0 and types 0, which hides
            // mboundView1 and mboundView4 and shows mboundView2.
            if (coupon != null) {
                // read coupon.expiredEnd
                couponDeadline = coupon.getExpiredEnd();
                // read coupon.couponTitle
                couponContent = coupon.getCouponTitle();
                // read coupon.rxType
                couponType = coupon.getRxType();
                // read coupon.useType
                useType = coupon.getUseType();
            }

            // read coupon.rxType == 6
            couponTypeTwo = couponType == 6;
            // read coupon.useType == 1
            couponTypeOne = useType == 1;
            // 0x100 is set on the local copy only when rxType is not 6, so the rxType == 9 test
            // below runs just in that case.
            if(couponTypeTwo) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // useType 1 makes mboundView4 VISIBLE and mboundView2 GONE; any other value, 0
            // included, does the reverse.
            if(couponTypeOne) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }

            // read coupon.useType == 1 ? View.GONE : View.VISIBLE
            mboundView2Visibility = ((couponTypeOne) ? (View.GONE) : (View.VISIBLE));
            // read coupon.useType == 1 ? View.VISIBLE : View.GONE
            mboundView4Visibility = ((couponTypeOne) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // read coupon.rxType == 9
            couponMarked = couponType == 9;
        }
        // couponMarked is true for rxType 6 or 9. For example, rxType 6 short-circuits to true,
        // rxType 9 is already true from the test above, and rxType 4 stays false, so mboundView1
        // becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read coupon.rxType == 6 ? true : coupon.rxType == 9
            couponMarked = ((couponTypeTwo) ? (true) : (couponMarked));
            if(couponMarked) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            mboundView1Visibility = ((couponMarked) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every write happens together whenever either input bit was set; the ViewBindAdapter
            // helpers get the raw coupon or the extracted title and expiredEnd.
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            ViewBindAdapter.updateCouponRule(this.mboundView5, coupon);
            TextViewBindingAdapter.setText(this.tvCouponContent, couponContent);
            ViewBindAdapter.getExpiredTime(this.tvCouponDeadline, couponDeadline);
            ViewBindAdapter.updateDiscountText(this.tvCouponValue, coupon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): coupon.useType == 1 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): coupon.useType == 1 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): coupon.useType == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): coupon.useType == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): marked coupon ? View.VISIBLE : View.GONE
        flag 7 (0x80L): marked coupon ? View.VISIBLE : View.GONE
        flag 8 (0x100L): coupon.rxType == 6 ? true : coupon.rxType == 9
        flag 9 (0x200L): coupon.rxType == 6 ? true : coupon.rxType == 9
    flag mapping end*/
}
