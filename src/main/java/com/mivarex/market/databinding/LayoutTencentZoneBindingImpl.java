/*
 * Renders the zone header. executeBindings loads the Home item's background URL into the rounded
 * icon with a default drawable, and attaches the icon's click listener on a full rebind. Each of
 * the four setters sets its own dirty bit and requests a rebind, but only a data change or a full
 * rebind touches a view. The click callback reads the tab name, click adapter and analytics
 * parameters at tap time and passes them to modelBgJump. The flag mapping at the end of the class
 * lists each bit.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutTencentZoneBindingImpl extends LayoutTencentZoneBinding   implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view has no binding expression, so it is found by id and placed in slot 2;
        // the icon (slot 1) and the root FrameLayout (slot 0) come from their binding tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Built with source id 1; every tap on the icon ends in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback35;

    public LayoutTencentZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTencentZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: no variable is registered for change notices, so only calls
        // to the setters lead to rebinds.
        super(bindingComponent, root, 0
            , (com.mivarex.market.core.view.banner.RoundImageView) bindings[1]
            , (com.mivarex.market.core.view.recycler.GesturesRecyclerView) bindings[2]
            );
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks that executeBindings tests, so a full rebind both
                // reloads the image and reattaches the listener.
                mDirtyFlags = 0x10L;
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
        // Each listed id matches the id its setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.Home) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x1; the new value is used on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setData(@Nullable com.mivarex.market.core.data.Home Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is part of mask 0x18, so replacing the data reloads the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is registered, so every field change is ignored.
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
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.core.data.Home data = mData;
        java.lang.String dataBackgroundUrl = null;

        // For example, after setData alone the flags are 0x8, and 0x8 & 0x18 is nonzero, so the
        // URL is read while the listener branch (0x10) is skipped. Null data leaves the URL null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (data != null) {
                    // read data.backgroundUrl
                    dataBackgroundUrl = data.getBackgroundUrl();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivGameIcon.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both drawable arguments are the same default resource, resolved through
            // AppCompatResources each time the image loads; the final argument is 0F.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivGameIcon, dataBackgroundUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGameIcon.getContext(), R.drawable.tencent_ic_home_bg_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGameIcon.getContext(), R.drawable.tencent_ic_home_bg_default), 0F);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClickAdapter = mOnClick;
        com.mivarex.market.core.data.Home data = mData;
        // onClickAdapter != null
        boolean onClickAdapterJavaLangObjectNull = false;



        // With no adapter set, the tap does nothing; otherwise the values current at tap time are
        // passed on, and any of them may be null.
        onClickAdapterJavaLangObjectNull = (onClickAdapter) != (null);
        if (onClickAdapterJavaLangObjectNull) {



            onClickAdapter.modelBgJump(tabName, callbackArg_0, data, clickParams);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickParams
        flag 1 (0x2L): tabName
        flag 2 (0x4L): onClick
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
