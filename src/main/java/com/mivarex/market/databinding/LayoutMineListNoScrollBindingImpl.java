/*
 * Concrete binding for the non-scrolling list section; it keeps the six variables in fields and
 * never writes to a view. Setters store their value without setting a dirty bit or requesting a
 * rebind. executeBindings only clears mDirtyFlags, so rebinding after any setter leaves the
 * ListSingleHorizontalView as it was. Other code can reach the variables only through the
 * inherited getters.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Home;

public class LayoutMineListNoScrollBindingImpl extends LayoutMineListNoScrollBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds the layout view and slot 0 the root LinearLayout, which gives the two slots
        // mapBindings is asked for.
        sViewsWithIds.put(R.id.layout, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMineListNoScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMineListNoScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivarex.market.view.ListSingleHorizontalView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x40; hasPendingBindings reports true
                // until executeBindings zeroes it.
                mDirtyFlags = 0x40L;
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
        // Ids not handled here return false, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            // A null value throws NullPointerException when the cast unboxes it to int.
            setFocusColor((int) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.Home) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below only assigns its field; no property change is notified, unlike the
     * scrollable variant.
     */
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
    }
    public void setTabName(@Nullable String TabName) {
        this.mTabName = TabName;
    }
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }
    public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
    }
    public void setData(@Nullable Home Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits under the lock and binds nothing, so the flags set by invalidateAll
        // matter only to hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
