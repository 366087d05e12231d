/*
 * Binds a PermissionData's name and detail into the two TextViews of the permissions item,
 * tracking pending work in a dirty-flag word. setData stores the value, sets bit 0x1 and requests
 * a rebind. The constructor calls invalidateAll, which sets bit 0x2, so the first pass runs even
 * before any data arrives. executeBindings takes and clears the flags under the lock and reads the
 * getters only when either bit is set. A null PermissionData therefore leaves both strings null
 * and clears both texts.
 */
package com.mivarex.market.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class ItemPermissionsInfoBindingImpl extends ItemPermissionsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id; views 0 to 2 are found through their binding tags, so
        // mapBindings is given four slots.
        sViewsWithIds.put(R.id.line_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPermissionsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPermissionsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: changes inside a PermissionData show only after another
        // setData or invalidateAll.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the tag no longer
        // marks it for lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the refresh bit remains. Either bit satisfies
                // the 0x3 test, so both texts are redone.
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
        // Any other variable id leaves the binding unchanged and returns false, so the caller can
        // tell the value was not applied.
        if (BR.data == variableId) {
            setData((com.mivarex.market.detail.data.PermissionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mivarex.market.detail.data.PermissionData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock the setters use. A setData arriving during this
            // pass raises a fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDetail = null;
        com.mivarex.market.detail.data.PermissionData data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.detail
                    dataDetail = data.getDetail();
                    // read data.name
                    dataName = data.getName();
                }
        }
        // Uses the same 0x3 mask as the read above, so the texts are written only when the values
        // were just read. For example, a name of "Camera" lands in view 1 and its detail in view
        // 2.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
