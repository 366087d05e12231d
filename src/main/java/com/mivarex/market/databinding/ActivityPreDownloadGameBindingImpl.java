/*
 * Concrete binding for the pre-download game layout. The constructor collects the root
 * LinearLayout, the title bar, the switch row and the game list into a four-slot array and passes
 * the three tagged views to the parent. No variables or observed fields are declared, so
 * setVariable returns false for any id and onFieldChange reports nothing. invalidateAll sets dirty
 * bit 0 under the lock and requests a rebind; executeBindings clears the bits, which makes
 * hasPendingBindings false.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_pre_download_game.
 */
public class ActivityPreDownloadGameBindingImpl extends ActivityPreDownloadGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to the title bar, the switch and the list; slot 0 is the root, so
        // mapBindings receives a size of 4.
        sViewsWithIds.put(com.mivarex.market.R.id.title_layout, 1);
        sViewsWithIds.put(com.mivarex.market.R.id.ssi_pre_download_switch, 2);
        sViewsWithIds.put(com.mivarex.market.R.id.rv_pre_download_game_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreDownloadGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPreDownloadGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically, so the list from slot 3 comes first and the
        // title bar from slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.mivarex.market.mine.SettingTextIconSwitchItem) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Copying and clearing under one lock means an invalidateAll that arrives afterwards sets
        // the bit again and is not lost.
        synchronized(this) {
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
