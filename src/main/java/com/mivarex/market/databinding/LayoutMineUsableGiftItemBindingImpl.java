/*
 * Shows a MineGift and a count in a usable-gift row: the gift's app icon goes to ivIcon, its app
 * name to tvName and the count to tvCount. Each setter ORs its own bit into mDirtyFlags (0x1 for
 * count, 0x2 for gift) and requests a rebind. invalidateAll sets 0x4, and the constructor calls it
 * last so the first pass fills all three views. executeBindings copies and clears the flags under
 * the instance lock, then updates only the views whose inputs changed.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of layout_mine_usable_gift_item.
 */
public class LayoutMineUsableGiftItemBindingImpl extends LayoutMineUsableGiftItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_content and rv_gift_item have ids but no bound values; listing them here puts them in
        // slots 4 and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivarex.market.R.id.rl_content, 4);
        sViewsWithIds.put(com.mivarex.market.R.id.rv_gift_item, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMineUsableGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 is the root LinearLayout, 1 the icon, 2 the name, 3 the count, and 4
        // and 5 are the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMineUsableGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the four views that carry bound values; the views in slots 4
        // and 5 keep theirs.
        this.mboundView0.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and the 0x5 mask, so a single call refreshes icon, name
                // and count.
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
        // 23 and 96 are the ids the two setters hand to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (96 == variableId) {
            setUsableGift((com.mivarex.market.core.data.MineGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setUsableGift(@Nullable com.mivarex.market.core.data.MineGift UsableGift) {
        this.mUsableGift = UsableGift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so nothing is watched here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Doing the snapshot and the reset in one lock keeps a setter call made during the
            // pass for its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        com.mivarex.market.core.data.MineGift usableGift = mUsableGift;
        // This fires on a gift change or after invalidateAll. For example, setUsableGift alone
        // leaves 0x2, which refreshes icon and name but skips tvCount because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null gift still triggers both calls, passing null for the icon and for the name.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivIcon, usableGift != null ? usableGift.getAppIcon() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, usableGift != null ? usableGift.getAppName() : null);
        }
        // setCount(3) alone leaves 0x1: 0x1 & 0x6 is 0, so icon and name are kept, while 0x1 & 0x5
        // is nonzero, so textGiftCount receives 3.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null count into 0 for the int argument.
            com.mivarex.market.ViewBindingAdapter.textGiftCount(this.tvCount, androidx.databinding.ViewDataBinding.safeUnbox(count));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): usableGift
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
