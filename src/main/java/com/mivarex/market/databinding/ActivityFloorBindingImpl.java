/*
 * Concrete binding for activity_floor: it locates ten views once at construction, then keeps only
 * dirty-flag bookkeeping, since the layout has no variables or expressions. The public constructor
 * walks the tree with mapBindings and the static id-to-slot table. The private one casts each slot
 * into the parent's fields, and invalidateAll schedules one rebind whose executeBindings only
 * clears the flags.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_floor.
 */
public class ActivityFloorBindingImpl extends ActivityFloorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1. For example, R.id.recycler maps to 8, which is why the recycler argument reads
        // bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivarex.market.R.id.ll_title, 1);
        sViewsWithIds.put(com.mivarex.market.R.id.btn_up, 2);
        sViewsWithIds.put(com.mivarex.market.R.id.fl_header, 3);
        sViewsWithIds.put(com.mivarex.market.R.id.iv_header_img, 4);
        sViewsWithIds.put(com.mivarex.market.R.id.iv_back, 5);
        sViewsWithIds.put(com.mivarex.market.R.id.loading_view, 6);
        sViewsWithIds.put(com.mivarex.market.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.mivarex.market.R.id.recycler, 8);
        sViewsWithIds.put(com.mivarex.market.R.id.player_container, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFloorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, the root plus nine id slots, so it must stay above the highest
        // slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFloorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (ezy.ui.layout.LoadingLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so the all-ones start value is replaced by flag 0
        // and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means an invalidation that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so every id is refused and false is returned.
        variableSet = false;
            return variableSet;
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
            // The flags are read and cleared under the lock, so an invalidation arriving later is
            // kept for the next pass; no view depends on them, so nothing more happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
