/*
 * Concrete binding for game_item_auto_banner. It maps the root LinearLayout and the BannerView
 * into slots and routes setVariable ids to the five typed setters. It watches the banner model
 * through observed field slot 0. Dirty flags record pending work, and executeBindings only clears
 * them.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.viewmodels.BannerModel;

public class GameItemAutoBannerBindingImpl extends GameItemAutoBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the banner is looked up by id, in slot 1. The root LinearLayout takes slot 0 by its
        // layout tag.
        sViewsWithIds.put(R.id.banner, 1);
    }

    public GameItemAutoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameItemAutoBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0. onFieldChange maps that slot to the
        // banner model.
        super(bindingComponent, root, 1
            , (com.mivarex.market.core.view.banner.BannerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's layout tag now that mapBindings has resolved slot 0.
        this.frameBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20 in place of the all-ones start value. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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

    // variable ids are the generated BR constants
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(88, "x") casts the value to String and calls setTabName. A value of
        // the wrong type throws ClassCastException, and an id that no branch matches returns false
        // so the caller can tell it was ignored.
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

    public void setPageFrom(@Nullable VerticalAnalyticsKt PageFrom) {
        // Each setter below only assigns its field, so the value is visible through the matching
        // getter right away.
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
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((BannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
        // A fieldId of 0 signals that every property of the observed model changed. That sets bit
        // 0x1 and returns true, which makes the library schedule a rebind. Any other fieldId
        // returns false and leaves the flags alone.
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
            // Resets every bit. No view expression reads the variables, so clearing the flags is
            // the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
