/*
 * Binds a Coupon, a block string and a position index to one available-coupon list row. The
 * coupon's title, expiredEnd, discount text and rule go into TextViews, and its rxType and useType
 * pick the row background and which of three child views show. All three inputs are also handed to
 * the tvReceive click hook. Each setter stores its value, sets its own bit in mDirtyFlags and asks
 * for a rebind; executeBindings later snapshots and clears those bits and rewrites only the views
 * whose inputs changed. A coupon bit (0x1) or the invalidate bit (0x8) redoes every view, while a
 * block (0x2) or posIndex (0x4) bit reruns only the tvReceive hook.
 */
package com.mivarex.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mivarex.market.R;
import com.mivarex.market.core.ViewBindAdapter;
import com.mivarex.market.core.data.Coupon;

public class LayoutCouponAvailableItemBindingImpl extends LayoutCouponAvailableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Views with plain ids and no bound expression get fixed slots 9 to 11 of the 12-slot
        // bindings array; slots 0 to 8 hold the views that the bindings below write.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_layout_1, 9);
        sViewsWithIds.put(R.id.coupon_layout_2, 10);
        sViewsWithIds.put(R.id.llayout_couon_deadlinie, 11);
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

    public LayoutCouponAvailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-element array indexed by slot; the private
        // constructor then casts each slot to its view type, so these slot numbers must agree with
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCouponAvailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots, and slot 0 is the one setCoupon registers
        // the coupon in; the other arguments pass the id-bearing layouts and the bound TextViews
        // up to the superclass fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Marks everything dirty before any input is set; invalidateAll below then replaces this
        // with the single invalidate bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; every bound view below gets the same
        // treatment.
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
        this.tvReceive.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone falls inside both the 0x9 and 0xf masks
                // of executeBindings, so every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including an input change not yet flushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 11 = block, 24 = coupon, 71 = posIndex
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException, and a null posIndex is unboxed for setPosIndex(int) and throws
        // NullPointerException.
        boolean variableSet = true;
        if (11 == variableId) {
            setBlock((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setCoupon((com.mivarex.market.core.data.Coupon) variable);
        }
        else if (71 == variableId) {
            setPosIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlock(@Nullable java.lang.String Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x2 passes only the 0xf test in executeBindings, so a new block reruns just the
            // tvReceive click hook.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setCoupon(@Nullable com.mivarex.market.core.data.Coupon Coupon) {
        // Moves the slot-0 change listener to this coupon before storing it, so later changes the
        // coupon reports reach onFieldChange.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            // Bit 0x1 passes both the 0x9 and 0xf tests, so a new coupon redraws every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            // Like block, bit 0x4 reruns only the tvReceive hook.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, holding the coupon, is the only observed slot; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((com.mivarex.market.core.data.Coupon) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the coupon dirty and returns true, which asks
     * the base class to rebind; a property-specific id returns false and leaves the views
     * unchanged.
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
        // Reading and clearing under the same lock the setters use means a bit set during this
        // pass is kept for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String block = mBlock;
        Coupon coupon = mCoupon;
        // Inputs are read once so every view write in this pass sees one consistent set of values.
        int posIndex = mPosIndex;
        Drawable mboundView0Background = null;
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

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null coupon the defaults stand: null title, deadline 0 and both types 0,
                // which gives bg_normal_coupon, hides mboundView1 and mboundView4, shows
                // mboundView2, and passes the null coupon on to the ViewBindAdapter calls.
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
                // Bits from 0x1000 up are set only on the local copy, never on the field; 0x1000
                // means rxType is not 6, the one case where the rxType == 9 test below has to run.
                if(couponTypeTwo) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // useType 1 makes mboundView4 VISIBLE and mboundView2 GONE; any other value, 0
                // included, does the reverse.
                if(couponTypeOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }

                // read coupon.useType == 1 ? View.GONE : View.VISIBLE
                mboundView2Visibility = ((couponTypeOne) ? (View.GONE) : (View.VISIBLE));
                // read coupon.useType == 1 ? View.VISIBLE : View.GONE
                mboundView4Visibility = ((couponTypeOne) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // read coupon.rxType == 9
            couponMarked = couponType == 9;
        }
        // couponMarked ends true for rxType 6 or 9. For example, rxType 9 reaches here already
        // true from the 0x1000 branch and gets bg_normal_coupon_2 with mboundView1 VISIBLE, while
        // rxType 3 stays false and gets bg_normal_coupon with mboundView1 GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            // read coupon.rxType == 6 ? true : coupon.rxType == 9
            couponMarked = ((couponTypeTwo) ? (true) : (couponMarked));
            if(couponMarked) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            // AppCompatResources resolves the drawable with the root view's context.
            mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(), ((couponMarked) ? (R.drawable.bg_normal_coupon_2) : (R.drawable.bg_normal_coupon)));
            mboundView1Visibility = ((couponMarked) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // All coupon-derived views are written together, and only when the coupon or
            // invalidate bit was set; the ViewBindAdapter helpers get the raw coupon, or the
            // extracted title and expiredEnd, not preformatted text.
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            ViewBindAdapter.updateCouponRule(this.mboundView5, coupon);
            TextViewBindingAdapter.setText(this.tvCouponContent, couponContent);
            ViewBindAdapter.getExpiredTime(this.tvCouponDeadline, couponDeadline);
            ViewBindAdapter.updateDiscountText(this.tvCouponValue, coupon);
        }
        // Runs on any of the four input bits, because the hook needs coupon, posIndex and block
        // together; a change to any one of them rebinds it with all three.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindAdapter.onCouponClicked(this.tvReceive, coupon, posIndex, block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): block
        flag 2 (0x4L): posIndex
        flag 3 (0x8L): null
        flag 4 (0x10L): coupon.useType == 1 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): coupon.useType == 1 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): marked coupon ? R.drawable.bg_normal_coupon_2 : R.drawable.bg_normal_coupon
        flag 7 (0x80L): marked coupon ? R.drawable.bg_normal_coupon_2 : R.drawable.bg_normal_coupon
        flag 8 (0x100L): coupon.useType == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): coupon.useType == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): marked coupon ? View.VISIBLE : View.GONE
        flag 11 (0x800L): marked coupon ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): coupon.rxType == 6 ? true : coupon.rxType == 9
        flag 13 (0x2000L): coupon.rxType == 6 ? true : coupon.rxType == 9
    flag mapping end*/
}
