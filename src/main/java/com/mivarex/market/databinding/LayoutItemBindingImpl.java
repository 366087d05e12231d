/*
 * Concrete binding for layout_item. It finds its FrameLayout root and ImageView by tag, and on
 * each pass where the image string changed or everything was invalidated, it loads that string
 * into the image view through ViewBindingAdapter.loadImageSmallDefault with a fixed 7.0f argument.
 * setImageString sets bit 0x1 and invalidateAll sets 0x2; executeBindings clears both under the
 * lock before checking the 0x3 mask.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutItemBindingImpl extends LayoutItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: both views carry binding tags, so mapping fills slots 0 and 1 from tags
        // alone.
        sViewsWithIds = null;
    }
    /**
     * Kept private because the parent class declares no view fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts a first pass, so the image loader runs once even if setImageString is never
        // called, in which case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 44 is the id for imageString, matching the id passed to notifyPropertyChanged. Other ids
        // return false and change nothing.
        if (44 == variableId) {
            setImageString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageString(@Nullable String ImageString) {
        this.mImageString = ImageString;
        synchronized(this) {
            // Uses OR so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
            // Takes the snapshot and resets the flags under one lock, so a later change is left
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageString = mImageString;

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass where either bit is set, including a pass after invalidateAll
            // where the string has not changed.
            com.mivarex.market.ViewBindingAdapter.loadImageSmallDefault(this.mboundView1, imageString, 7.0f);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
