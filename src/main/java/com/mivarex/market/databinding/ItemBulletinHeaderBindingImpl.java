/*
 * Fills the three TextViews of a bulletin header from a BulletinHeader. setData stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock, reads provider, act time and act title from the data, and writes all three to their views.
 * Nothing is observed, so the views change only after setData or invalidateAll.
 */
package com.mivarex.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBulletinHeaderBindingImpl extends ItemBulletinHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks new data and 0x2 a full rebind; the field starts as all ones until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemBulletinHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: 0 the root LinearLayout, 1 title, 2 provider and 3 time, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBulletinHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProvider.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because the only check in executeBindings, mask 0x3,
                // includes it.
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
        // 26 is the data variable's id; any other id is rejected with false.
        if (26 == variableId) {
            setData((com.mivarex.market.data.BulletinHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mivarex.market.data.BulletinHeader Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        java.lang.String dataProvider = null;
        java.lang.Integer dataActTime = null;
        java.lang.String dataActTitle = null;
        com.mivarex.market.data.BulletinHeader data = mData;



        // Null data leaves all three values null, and they are still written, so the views get
        // null instead of keeping the previous item's values.
        dataJavaLangObjectNull = (data) != (null);
        // For example, flags of 0x1 after setData with non-null data pass the mask, so the three
        // getters are called once here.
        if ((dirtyFlags & 0x3L) != 0 && dataJavaLangObjectNull) {




                // read data.provider
                dataProvider = data.getProvider();
                // read data.actTime
                dataActTime = data.getActTime();
                // read data.actTitle
                dataActTitle = data.getActTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProvider, dataProvider);
            // actTime is an Integer and may be null; it goes to the project's own adapter rather
            // than to setText.
            com.mivarex.market.ViewBindingAdapter.updataTime(this.tvTime, dataActTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataActTitle);
        }
    }
}
