/*
 * Connects the coupon-to-game screen layout to a binding object. A static table maps view ids to
 * array slots, and the constructor takes the matched views and passes them to the parent binding.
 * A long of dirty flags records what still needs rebinding. Two variables, a click listener and a
 * coupon, can be stored through setVariable, but executeBindings writes nothing to any view and
 * only clears the flags.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ActivityUseCouponToGameBindingImpl extends ActivityUseCouponToGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout view id to its slot in the bindings array that mapBindings
        // fills; slots 0 and 1 are absent, so those views are not found through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.couponLoading, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.allCanUseCouponGameRecyclerView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUseCouponToGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5 used by the private constructor; mapBindings scans root
        // once and returns the views as an Object array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUseCouponToGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[5]
            , (ezy.ui.layout.LoadingLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags after mapping leaves these views' tags free for other code; setRootTag
        // then ties this binding to root.
        this.mboundView0.setTag(null);
        this.tlToolbar.setTag(null);
        setRootTag(root);
        // Sets the starting flag and schedules the first rebind, so a fresh binding reports
        // pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier flags are replaced by the single 0x4
                // bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the change handler and executeBindings use, so a flag set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 15 and 24 return false so the caller knows this layout has no such
        // variable; an object of the wrong type for 15 or 24 throws ClassCastException.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.mine.coupon.UseCouponToGameActivity.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setCoupon((com.mivarex.market.core.data.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.mivarex.market.mine.coupon.UseCouponToGameActivity.OnClickListener ClickEvent) {
        // Only stores the listener; no dirty flag is set and no rebind is requested.
        this.mClickEvent = ClickEvent;
    }
    @Override
    public void setCoupon(@Nullable com.mivarex.market.core.data.Coupon Coupon) {
        this.mCoupon = Coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((com.mivarex.market.core.data.Coupon) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(com.mivarex.market.core.data.Coupon Coupon, int fieldId) {
        // Only field id 0 sets the coupon bit 0x1; any other field id returns false and leaves the
        // flags unchanged.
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
        synchronized(this) {
            // No view expressions are bound, so a pass just resets every flag to zero, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 2 (0x4L): null
    flag mapping end*/
}
