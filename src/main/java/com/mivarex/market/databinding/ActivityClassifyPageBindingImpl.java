/*
 * Connects the views of activity_classify_page to the fields of ActivityClassifyPageBinding and
 * tracks whether a rebind is pending. The constructor gathers seven views into an array, passes
 * slots 1 to 6 to the parent, and marks the binding dirty. The layout takes no variables and
 * observes no fields, so a rebind only clears the dirty flags.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_classify_page.
 */
public class ActivityClassifyPageBindingImpl extends ActivityClassifyPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivarex.market.R.id.ll_title, 1);
        sViewsWithIds.put(com.mivarex.market.R.id.btn_up, 2);
        sViewsWithIds.put(com.mivarex.market.R.id.tv_title, 3);
        sViewsWithIds.put(com.mivarex.market.R.id.loading, 4);
        sViewsWithIds.put(com.mivarex.market.R.id.tab_layout, 5);
        sViewsWithIds.put(com.mivarex.market.R.id.view_pager_classify, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassifyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the casts follow the parent's parameter order, not slot
        // order, so slot 2 (btn_up) comes first and slot 1 (ll_title) is cast to RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (ezy.ui.layout.LoadingLayout) bindings[4]
            , (com.mivarex.market.core.view.tablayout.SlidingTabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.mivarex.market.core.view.ZoomViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no entry in sViewsWithIds, and its tag is cleared once it is bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to 0x1; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Returns false for every variable id, since the layout declares none.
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
            // Taking and clearing the flags under the same lock leaves hasPendingBindings false
            // afterwards.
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
