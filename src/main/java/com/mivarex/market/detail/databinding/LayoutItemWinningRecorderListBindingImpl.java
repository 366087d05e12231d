/*
 * Binds one DrawInfo record to a row of the winning-record list: the app icon, award name, title
 * and creation time. setData stores the record, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and, when either bit
 * is set, writes all four views together. The record is not observed, so a change inside a
 * DrawInfo that is already bound reaches the views only after setData or invalidateAll is called
 * again.
 */
package com.mivarex.market.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.BR;

public class LayoutItemWinningRecorderListBindingImpl extends LayoutItemWinningRecorderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all five slots are located through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutItemWinningRecorderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 5 slots: 0 is the root, 1 the icon, and 2–4 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemWinningRecorderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no change listener is registered on the record.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.appIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, which the 0x3 mask in executeBindings always matches.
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
        // data is the only variable this row accepts; any other id returns false.
        if (BR.data == variableId) {
            setData((com.mivarex.market.core.data.DrawInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mivarex.market.core.data.DrawInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetTitle = null;
        com.mivarex.market.core.data.DrawInfo data = mData;
        java.lang.String dataGetAppIcon = null;
        java.lang.String dataGetAwardName = null;
        long dataGetCreatedAt = 0;

        // With a null record the strings stay null and createdAt stays 0. The icon loader then
        // receives null, the texts are cleared and createdAt is formatted from 0.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (data != null) {
                        // read data.getTitle()
                        dataGetTitle = data.getTitle();
                        // read data.getAppIcon()
                        dataGetAppIcon = data.getAppIcon();
                        // read data.getAwardName()
                        dataGetAwardName = data.getAwardName();
                        // read data.getCreatedAt()
                        dataGetCreatedAt = data.getCreatedAt();
                    }
        }
        // Uses the same mask as the read above, so the views are written exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(appIcon, data.getAppIcon())
                    com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, dataGetAppIcon);
                    // read androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, data.getAwardName())
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetAwardName);
                    // read androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, data.getTitle())
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetTitle);
                    // read com.mivarex.market.core.ViewBindAdapter.createdAt(mboundView4, data.getCreatedAt())
                    com.mivarex.market.core.ViewBindAdapter.createdAt(this.mboundView4, dataGetCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
