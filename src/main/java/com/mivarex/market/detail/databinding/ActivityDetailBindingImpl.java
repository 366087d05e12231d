/*
 * Concrete binding for activity_detail, where the root view itself is the LoadingLayout, so
 * mapBindings needs one slot and no id table. The data variable can be set through setData or
 * setVariable, but no expression reads it. setData only stores the value, and executeBindings just
 * clears the dirty bits set by invalidateAll.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_detail.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; slot 0 is the root that mapBindings finds.
        sViewsWithIds = null;
    }
    // views

    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.layout.LoadingLayout) bindings[0]
            );
        // The root is the LoadingLayout, so its tag is cleared here rather than on a separate root
        // field.
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag; bit 0x1 is mapped to data, but setData
                // never raises it.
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
        // Only id 26 is accepted and routed to setData; any other id returns false.
        if (26 == variableId) {
            setData((com.mivarex.market.core.data.GameDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mivarex.market.core.data.GameDetailData Data) {
        // Storing the value is all this does; no rebind is requested, and getData returns the
        // value afterwards.
        this.mData = Data;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
