/*
 * Concrete binding for list_lateral_sliding_item that captures its one tagged view and keeps the
 * seven variables in plain fields. A dirty-flag word, guarded by synchronized(this), records
 * pending work. invalidateAll sets it, and a field-0 change on observable slot 0 marks bit 0x1.
 * executeBindings only clears the word, so no view is written from these variables, and
 * hasPendingBindings goes false after each pass.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListLateralSlidingItemBindingImpl extends ListLateralSlidingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-mapped views exist here, so mapBindings fills just index
        // 0 from the tagged view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListLateralSlidingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested, and index 0 becomes listLateralSlidingItemView in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListLateralSlidingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves the single observable slot that onFieldChange checks as slot 0.
        super(bindingComponent, root, 1
            , (com.mivarex.market.view.ListDoubleVerticalView) bindings[0]
            );
        // Clears the tag used to find the view during mapping before the root is linked to this
        // binding.
        this.listLateralSlidingItemView.setTag(null);
        setRootTag(root);
        // The field initializer leaves every flag bit set, and this call overwrites that with 0x80
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80; nothing later tests this bit individually, since
                // executeBindings zeroes the whole word.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is still set, which holds from invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the seven known ids and turns false for any other, letting callers detect
        // an unrelated variable.
        boolean variableSet = true;
        // pageFrom
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        // clickParams
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        // tabName
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        // onClick
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        // isImmersionOn
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        // focusColor
        else if (34 == variableId) {
            // Unboxing a null Integer here throws NullPointerException, because setFocusColor
            // takes a primitive int.
            setFocusColor((java.lang.Integer) variable);
        }
        // bannerItem
        else if (6 == variableId) {
            setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        // Stores the value only; unlike an observable setter it neither dirties the binding nor
        // asks for a rebind.
        this.mPageFrom = PageFrom;
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        this.mBannerItem = BannerItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one dispatched; other slot ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only field id 0 marks the binding dirty with bit 0x1 and returns true; other ids leave
        // the flags alone.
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
        synchronized(this) {
            // Clears all bits under the lock and updates no views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
