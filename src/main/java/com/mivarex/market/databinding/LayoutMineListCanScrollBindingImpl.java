/*
 * Implements the list-section binding. Each setter stores its variable, ORs a bit into mDirtyFlags
 * and requests a rebind; executeBindings later reads and clears those bits and updates only the
 * views whose inputs changed. data drives the title text and the more-link's text and visibility.
 * isImmersionOn picks the title color and decides whether focusColor or the blue_0C92F3 resource
 * colors the more-link. A click on the more-link goes through one callback object to onClick,
 * together with the current data and tabName.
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
import com.mivarex.market.core.data.Home;

public class LayoutMineListCanScrollBindingImpl extends LayoutMineListCanScrollBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the bindings array: 0 root, 1 tvName, 2 tvMore, 3 ll_title, 4
        // recycler_view, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback96;

    public LayoutMineListCanScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMineListCanScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.mivarex.market.core.view.recycler.GesturesRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMore.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Called after mCallback96 is created, so the listener attached under flag 0x40 already
        // exists when bindings first run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full refresh, and it is the only bit that attaches the click
                // listener.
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
        if (34 == variableId) {
            // Casting an Object to int unboxes an Integer, so a null value here throws
            // NullPointerException.
            setFocusColor((int) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.Home) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setData(@Nullable Home Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        // clickParams gets no bit and no rebind, and nothing in this class reads it.
        this.mClickParams = ClickParams;
    }
    public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setTabName(@Nullable String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            // The tabName and onClick bits are tested by no mask in executeBindings; the click
            // callback reads both fields directly when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a setter racing with this pass re-marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // focusColor
        int focusColor = mFocusColor;
        // data
        Home data = mData;
        // isImmersionOn
        Boolean isImmersionOn = mIsImmersionOn;
        // tabName
        String tabName = mTabName;
        // onClick
        OnClickAdapter onClick = mOnClick;
        // data.more
        boolean dataMore = false;
        // data.moreTitle
        String dataMoreTitle = null;
        // data.name
        String dataName = null;
        // data.more ? View.VISIBLE : View.GONE
        int dataMoreVISIBLEGONE = 0;
        // safeUnbox(isImmersionOn)
        boolean isImmersionOn1 = false;
        // isImmersionOn ? whith_B3FFFFFF : black_31373B
        int tvNameTextColor = 0;

        // 0x42 is data (0x2) or full refresh (0x40). With null data, dataMore stays false, so the
        // more-link becomes GONE and both texts are set to null.
        if ((dirtyFlags & 0x42L) != 0) {
            if (data != null) {
                dataMore = data.isMore();
                dataMoreTitle = data.getMoreTitle();
                dataName = data.getName();
            }
            dataMoreVISIBLEGONE = dataMore ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x49 covers focusColor (0x1), isImmersionOn (0x8) and full refresh (0x40); safeUnbox
        // turns a null isImmersionOn into false.
        if ((dirtyFlags & 0x49L) != 0) {
            isImmersionOn1 = ViewDataBinding.safeUnbox(isImmersionOn);
            // The title color is recomputed only for 0x48, so a focusColor-only change (0x1)
            // leaves tvName's color untouched.
            if ((dirtyFlags & 0x48L) != 0) {
                tvNameTextColor = isImmersionOn1 ?
                        getColorFromResource(tvName, R.color.whith_B3FFFFFF)
                        :
                        getColorFromResource(tvName,R.color.black_31373B);
            }
            // focusColor only applies to tvMore while immersion is on
            if (!isImmersionOn1) {
                // With immersion off, the blue_0C92F3 resource replaces the caller's value. For
                // example, focusColor 0xFFFF0000 with isImmersionOn null still gives tvMore that
                // resource color.
                focusColor = getColorFromResource(tvMore, R.color.blue_0C92F3);
            }
        }
        else {
            focusColor = 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on full refresh; the listener reads the variables when clicked, so
            // later changes to them need not reattach it.
            tvMore.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, dataMoreTitle);
            this.tvMore.setVisibility(dataMoreVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Uses the focusColor local computed above, which may be the resource fallback.
            this.tvMore.setTextColor(focusColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.tvName.setTextColor(tvNameTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tabName
        String tabName = mTabName;
        // onClick
        OnClickAdapter onClickAdapter = mOnClick;
        // data
        Home data = mData;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // Variables are read at click time, so a click sees the newest data and tabName even while
        // a rebind is pending. A null onClick makes the click do nothing. sourceId is not checked
        // because this class creates only one callback.
        onClickJavaLangObjectNull = (onClickAdapter) != (null);
        if (onClickJavaLangObjectNull) {
            onClickAdapter.onHomeMoreClick(callbackArg_0, data, tabName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: focusColor
        0x2L: data
        0x8L: isImmersionOn
        0x10L: tabName
        0x20L: onClick
        0x40L: null
    flag mapping end*/
}
