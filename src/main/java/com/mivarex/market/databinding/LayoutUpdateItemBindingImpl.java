/*
 * Binds the update-list item layout by locating twenty-one views once: the root, plus twenty more
 * by id. It hands them to the fields of LayoutUpdateItemBinding. It holds no bound variables and
 * registers no observable fields, so this class writes no view content, and a binding pass only
 * clears the dirty flag. The constructor ends with invalidateAll, so one pass is pending until
 * executeBindings runs.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutUpdateItemBindingImpl extends LayoutUpdateItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array filled by mapBindings; slot 0 is left
        // for the root view, which the constructor reads as itemLinear.
        sViewsWithIds.put(R.id.relative_top_title, 1);
        sViewsWithIds.put(R.id.tv_top_title, 2);
        sViewsWithIds.put(R.id.tv_top_num, 3);
        sViewsWithIds.put(R.id.relative_infomation, 4);
        sViewsWithIds.put(R.id.app_icon, 5);
        sViewsWithIds.put(R.id.linear_install, 6);
        sViewsWithIds.put(R.id.btn_install, 7);
        sViewsWithIds.put(R.id.linear_info, 8);
        // tv_name is looked up through the detail module's R class, unlike the other ids, but it
        // still fills slot 9 of the same array.
        sViewsWithIds.put(com.mivarex.market.detail.R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.tv_size, 11);
        sViewsWithIds.put(R.id.tv_size_total, 12);
        sViewsWithIds.put(R.id.text_date, 13);
        sViewsWithIds.put(R.id.tv_upgrade_desc, 14);
        sViewsWithIds.put(R.id.txt_arrow_expand, 15);
        sViewsWithIds.put(R.id.ignore_linear, 16);
        sViewsWithIds.put(R.id.ignore, 17);
        sViewsWithIds.put(R.id.forever_ignore, 18);
        sViewsWithIds.put(R.id.dividerLine, 19);
        sViewsWithIds.put(R.id.boldDividerLine, 20);
    }
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutUpdateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 for the root plus slots 1 to 20 from sViewsWithIds, so
        // adding a view by id means adding an entry there and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutUpdateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields registered; the casts follow the base
        // constructor's parameter order, not the slot order, so a view whose type changes in the
        // layout needs its matching cast changed here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[20]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.mivarex.market.view.ShrinkTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        // bindings[0] is the root itself; its tag is cleared before setRootTag stores this binding
        // on the root.
        this.itemLinear.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag under the lock is the whole pass,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
