/*
 * Concrete binding for the must-have install layout. The constructor collects the root
 * RelativeLayout and seven id-tagged views into an eight-slot array and passes them to the
 * parent's fields. The layout declares no variables, so setVariable accepts no id and
 * executeBindings only clears the pending state. One long of dirty bits, guarded by
 * synchronized(this), drives the cycle: invalidateAll sets bit 0 and requests a rebind,
 * hasPendingBindings reports whether the bit is set, and executeBindings resets it.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_necessary_install.
 */
public class ActivityNecessaryInstallBindingImpl extends ActivityNecessaryInstallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 7, with slot 0 left for the root, hence the array size of
        // 8 below. For example, text_jump_over is slot 1, so bindings[1] becomes textJumpOver.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivarex.market.R.id.text_jump_over, 1);
        sViewsWithIds.put(com.mivarex.market.R.id.image_banner, 2);
        sViewsWithIds.put(com.mivarex.market.R.id.text_net_status, 3);
        sViewsWithIds.put(com.mivarex.market.R.id.loading, 4);
        sViewsWithIds.put(com.mivarex.market.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.mivarex.market.R.id.recycler, 6);
        sViewsWithIds.put(com.mivarex.market.R.id.tv_all_install, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNecessaryInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNecessaryInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slots are taken out
        // of sequence: image_banner from slot 2 goes first and tv_all_install from slot 7 goes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (ezy.ui.layout.LoadingLayout) bindings[4]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first rebind, so the binding starts with work pending.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under one lock, so an invalidateAll arriving afterwards
            // sets the bit again and is not lost.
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
