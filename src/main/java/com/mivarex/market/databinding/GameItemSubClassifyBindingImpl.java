/*
 * Binds the sub-classify item layout, whose single mapped view is the root GuideLayoutView exposed
 * as layoutGuide. The setters only store the five variables, and setVariable dispatches to them by
 * numeric id. executeBindings clears the dirty mask without touching any view, so a rebind pass
 * never changes what is shown. The only observed slot is 0, where a change reported with field id
 * 0 sets bit 0x1.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.viewmodels.BannerModel;

public class GameItemSubClassifyBindingImpl extends GameItemSubClassifyBinding  {

    /**
     * Null tables tell mapBindings that there are no included layouts and no extra views to look
     * up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the object counts as having pending bindings until the
     * constructor's invalidateAll replaces the mask.
     */
    private long mDirtyFlags = -1L;

    public GameItemSubClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 sizes the bindings array; index 0 holds the root GuideLayoutView, which is
        // passed up as layoutGuide.
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GameItemSubClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.mivarex.market.view.GuideLayoutView) bindings[0]
            );
        // Clears the tag that marked the view for mapBindings, then tags the root with this
        // binding so the binding can be found from the view later.
        this.layoutGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit; any nonzero value makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 32L;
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
        // An unknown id leaves every field unchanged and returns false. A known id with a value of
        // the wrong type fails on the cast.
        if (68 == variableId) {
            setPageFrom((VerticalAnalyticsKt) variable);
        }
        else if (16 == variableId) {
            setClickParams((AnalyticsExposureClickEntity) variable);
        }
        else if (88 == variableId) {
            setTabName((String) variable);
        }
        else if (64 == variableId) {
            setOnClick((OnClickAdapter) variable);
        }
        else if (6 == variableId) {
            setBannerItem((BannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter only stores the value: it sets no dirty bit and requests no rebind.
     */
    public void setPageFrom(@Nullable VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
    }
    public void setTabName(@Nullable String TabName) {
        this.mTabName = TabName;
    }
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }
    public void setBannerItem(@Nullable BannerModel BannerItem) {
        this.mBannerItem = BannerItem;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is handled; any other slot returns false, meaning the change needs no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((BannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
        // Only field id 0 marks the binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears pending work under the lock; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
