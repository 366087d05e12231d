/*
 * Resolves all thirteen views of the update-manage layout in one mapBindings pass, passes twelve
 * of them to the base constructor and keeps the RelativeLayout root in a private field. The layout
 * carries no variables, so setVariable reports success without storing anything and onFieldChange
 * ignores every change. executeBindings only resets the dirty flag that invalidateAll set.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class FragmentUpdateManageBindingImpl extends FragmentUpdateManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each of the twelve IDs gets its own slot from 1 to 12; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.open_rl, 2);
        sViewsWithIds.put(R.id.auto_ll, 3);
        sViewsWithIds.put(R.id.button_open, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.txt_show_all, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.text_ignore_app, 8);
        sViewsWithIds.put(R.id.text_update_record, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.fl_content, 11);
        sViewsWithIds.put(R.id.tv_one_click_update, 12);
    }
    /**
     * Every bit is set until construction calls invalidateAll, which leaves just 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUpdateManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 plus the twelve slots in the table above; a smaller count would leave
        // no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order; for example, autoLl comes from slot 3
        // and buttonOpen from slot 4, so these casts must change together with the table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (ezy.ui.layout.LoadingLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // The root is not among the base fields, so it is kept here and its tag is cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
