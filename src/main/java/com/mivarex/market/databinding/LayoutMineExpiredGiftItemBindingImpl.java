/*
 * Binds an expired-gift row: the gift's app icon and app name go into the icon and name views,
 * while the content container and gift recycler are only located. setExpiredGift marks bit 0x2 and
 * requests a rebind. executeBindings swaps the flags out under the lock and, when 0x2 or the
 * full-refresh bit 0x4 is set, reads the gift once and pushes both values. The constructor's
 * invalidateAll ensures the first pass runs even if no gift is ever set.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

@SuppressWarnings("unchecked")
public class LayoutMineExpiredGiftItemBindingImpl extends LayoutMineExpiredGiftItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id into slots 3 and 4, so neither has a tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.rv_gift_item, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMineExpiredGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, and the constructor reads indices 0 through 4 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMineExpiredGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither variable is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside executeBindings' 0x6 mask.
                mDirtyFlags = 0x4L;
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
        // 23 and 29 are the ids the matching setters use. Any other id returns false and changes
        // nothing.
        if (23 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setExpiredGift((com.mivarex.market.core.data.MineGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
    }
    @Override
    public void setExpiredGift(@Nullable com.mivarex.market.core.data.MineGift ExpiredGift) {
        // The reference is stored before the dirty bit is set, so the scheduled pass reads the new
        // gift.
        this.mExpiredGift = ExpiredGift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps a change made mid-pass for the next pass instead of
            // clearing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.MineGift expiredGiftAppIcon = mExpiredGift;
        java.lang.String expiredGiftAppIconGetAppIcon = null;
        java.lang.String expiredGiftAppNameGetAppName = null;

        // 0x6 is the gift bit 0x2 plus the full bit 0x4. For example, the constructor's first pass
        // has 0x4 and enters here with a null gift.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null gift leaves both strings null, and those nulls are still passed to the
                // icon loader and the name view.
                if (expiredGiftAppIcon != null) {
                    // read expiredGiftAppIcon.appIcon
                    expiredGiftAppIconGetAppIcon = expiredGiftAppIcon.getAppIcon();
                    // read expiredGiftAppIcon.appName
                    expiredGiftAppNameGetAppName = expiredGiftAppIcon.getAppName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivIcon, expiredGiftAppIconGetAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, expiredGiftAppNameGetAppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): expiredGift
    flag mapping end*/
}
