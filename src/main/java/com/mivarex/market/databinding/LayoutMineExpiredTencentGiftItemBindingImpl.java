/*
 * Concrete binding for the expired-gift item, showing the gift's app icon and app name. Setters
 * record which variable changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and pushes values into ivIcon and tvName only when the gift
 * bit or the full-refresh bit 0x4 is set. The count variable is stored but never read while
 * binding.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;
import com.mivarex.market.core.data.MineTencentGift;

public class LayoutMineExpiredTencentGiftItemBindingImpl extends LayoutMineExpiredTencentGiftItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the bindings array: 0 root LinearLayout, 1 ivIcon, 2 tvName, 3
        // rl_content, 4 rv_gift_item, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.rv_gift_item, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMineExpiredTencentGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMineExpiredTencentGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each bound view once it is located; the root's tag is then set by
        // setRootTag.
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
                // Assigns rather than ORs, replacing the all-ones initial value with just the
                // full-refresh bit.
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
        // Ids unknown to this layout return false, so the caller can tell the variable was not
        // accepted.
        if (23 == variableId) {
            setCount((Integer) variable);
        }
        else if (31 == variableId) {
            setExpiredTencentGift((com.mivarex.market.core.data.MineTencentGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mCount.
     */
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
    }
    public void setExpiredTencentGift(@Nullable MineTencentGift ExpiredTencentGift) {
        this.mExpiredTencentGift = ExpiredTencentGift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a setter running during this pass marks
        // its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // expiredTencentGift
        MineTencentGift expiredTencentGift = mExpiredTencentGift;
        // expiredTencentGift.appIcon
        String expiredTencentGiftAppIcon = null;
        // expiredTencentGift.appName
        String expiredTencentGiftAppName = null;

        // 0x6 is the gift bit 0x2 plus the full-refresh bit 0x4. After only setExpiredTencentGift,
        // dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the gift is read. A null gift leaves both
        // strings null, and those nulls are still passed to the views below.
        if ((dirtyFlags & 0x6L) != 0 && expiredTencentGift != null) {
            expiredTencentGiftAppName = expiredTencentGift.getAppName();
            expiredTencentGiftAppIcon = expiredTencentGift.getAppIcon();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivIcon, expiredTencentGiftAppIcon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, expiredTencentGiftAppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: expiredTencentGift
        0x4L: null
    flag mapping end*/
}
