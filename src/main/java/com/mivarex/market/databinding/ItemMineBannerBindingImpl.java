/*
 * Concrete binding for a layout whose only mapped view is a GuideLayoutView root, and it accepts
 * five variables through setVariable. Each setter only stores its value in the inherited field:
 * none marks a dirty bit or requests a rebind, and executeBindings only clears the dirty mask
 * without writing to any view. hasPendingBindings therefore turns true only through invalidateAll,
 * which the constructor calls once, and the next executeBindings pass resets it.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Banners;

public class ItemMineBannerBindingImpl extends ItemMineBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemMineBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a one-slot array; with no includes and no id map, slot 0
        // holds the root itself, which the private constructor casts to GuideLayoutView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMineBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no variable is registered for change callbacks and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.mivarex.market.view.GuideLayoutView) bindings[0]
            );
        this.mineGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask works here; it makes hasPendingBindings report true until
                // executeBindings resets the mask to 0.
                mDirtyFlags = 0x20L;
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
        // Each recognised id goes to its typed setter, and a value of the wrong type fails the
        // cast with ClassCastException; unrecognised ids return false so the caller can tell the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setBanner((Banners) variable);
        }
        else if (16 == variableId) {
            setClickParams((AnalyticsExposureClickEntity) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (71 == variableId) {
            setPosIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banners Banner) {
        this.mBanner = Banner;
    }
    @Override
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
    }
    @Override
    public void setTabName(@Nullable String TabName) {
        this.mTabName = TabName;
    }
    @Override
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }
    @Override
    public void setPosIndex(@Nullable int PosIndex) {
        this.mPosIndex = PosIndex;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
