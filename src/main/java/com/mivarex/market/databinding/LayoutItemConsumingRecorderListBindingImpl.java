/*
 * Binds one row of the consuming-record list from a ConsumingRecorderList: app icon, app name,
 * order number, a copy action on that number, and the pay status. The layout maps nine slots: the
 * root, five tagged views that carry bindings, and three views found only by id through
 * sViewsWithIds, which go to the superclass but are never updated here. setData stores the record
 * and sets bit 0x1. executeBindings clears the bits and refreshes all five bound views when bit
 * 0x1 or the full-refresh bit 0x2 is set. The record is not observed, so edits inside it appear
 * only after another setData or invalidateAll.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of layout_item_consuming_recorder_list.
 */
public class LayoutItemConsumingRecorderListBindingImpl extends LayoutItemConsumingRecorderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 6, 7 and 8, so
        // mapBindings stores them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivarex.market.R.id.right_ll, 6);
        sViewsWithIds.put(com.mivarex.market.R.id.count, 7);
        sViewsWithIds.put(com.mivarex.market.R.id.recorder_time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutItemConsumingRecorderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8. The highest index, 8, is the one given to
        // recorder_time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutItemConsumingRecorderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7 and 8 come from the id table. Slots 1 to 5 are the bound views whose tags are
        // cleared below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.orderNum.setTag(null);
        this.copy.setTag(null);
        this.payStatus.setTag(null);
        // Only the root and slots 1 to 5 have tags cleared, because the id-only views were found
        // without tags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. 0x2 & 0x3 is non-zero, so the first bind writes all
                // five views.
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
        if (26 == variableId) {
            // Id 26 is the only accepted id. A value of another type throws ClassCastException on
            // the cast.
            setData((com.mivarex.market.core.data.ConsumingRecorderList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mivarex.market.core.data.ConsumingRecorderList Data) {
        // The record is stored without registration, so property changes inside it do not set any
        // dirty bit.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        com.mivarex.market.core.data.ConsumingRecorderList data = mData;
        // For example, setData(null) sets the flags to 0x1, so this block runs with a null icon,
        // name and order number and a pay status of 0.
        if ((dirtyFlags & 0x3L) != 0) {
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, data != null ? data.getAppIcon() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, data != null ? data.getAppName() : null);
            com.mivarex.market.ViewBindingAdapter.getOrderNum(this.orderNum, data != null ? data.getOrderNum() : null);
            // The copy view receives the same order number as orderNum, read again from data.
            com.mivarex.market.ViewBindingAdapter.copyNumClick(this.copy, data != null ? data.getOrderNum() : null);
            com.mivarex.market.ViewBindingAdapter.getPayStatus(this.payStatus, data != null ? data.getPayStatus() : 0);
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
