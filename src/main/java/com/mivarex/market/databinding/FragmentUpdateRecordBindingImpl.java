/*
 * Concrete binding for fragment_update_record, a layout with no variables. The constructor maps
 * the view tree into an array, casts each slot to its view field and marks itself dirty.
 * executeBindings only clears that mark, because there is no data to copy into the views.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class FragmentUpdateRecordBindingImpl extends FragmentUpdateRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler is looked up by id and stored in slot 1. Slot 0 is the root, which
        // mapBindings finds by its layout tag rather than by an id.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public FragmentUpdateRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs two entries, one more than the highest slot: the root in 0 and the
        // recycler in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.layout.LoadingLayout) bindings[0]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[1]
            );
        // Clears the layout tag that mapBindings used to find the root slot.
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of the dirty flags with a single bit. Any
                // nonzero value makes hasPendingBindings return true until executeBindings clears
                // it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole binding pass here. The flag field starts with every
            // bit set, so a fresh binding reports pending work until this method first runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
