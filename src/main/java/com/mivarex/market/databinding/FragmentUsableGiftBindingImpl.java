/*
 * Concrete binding for fragment_usable_gift, a layout with no variables. Its constructor maps the
 * view tree into a three-slot array and passes the slots to the parent constructor. Only dirty
 * flags are tracked, and executeBindings just clears them.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class FragmentUsableGiftBindingImpl extends FragmentUsableGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        // Refresh takes slot 1 and recycler takes slot 2. Slot 0 is kept for the root, which is
        // found by its layout tag.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public FragmentUsableGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds three entries, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUsableGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes the views in the order loading, recycler, refresh. So slot 2 goes
        // second and slot 1 third; swapping these indexes would cast the wrong view and throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ezy.ui.layout.LoadingLayout) bindings[0]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the layout tag on the root that mapBindings relied on to fill slot 0.
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings. requestRebind then
                // schedules the pass that zeroes it.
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
            // There are no expressions to evaluate, so resetting the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
