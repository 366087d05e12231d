/*
 * Binds a left-aligned double-title list header from a Home item, a tab name, an immersion flag
 * and a click adapter. Each setter records its value and a dirty bit under the lock, then requests
 * a rebind. executeBindings consumes the bits and updates the two TextViews, their colours and the
 * click listener according to which masks match. A click on the ShadowLayout root reaches
 * _internalCallbackOnClick, which passes the view, the current HomeItem and TabName to
 * onHomeMoreClick.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ListDoubleTitleLeftBindingImpl extends ListDoubleTitleLeftBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds the double view found by id; the tagged views take slots 0 to 2.
        sViewsWithIds.put(R.id.double_view, 3);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout shadowLayout;
    @Nullable
    private final android.view.View.OnClickListener onClickCallback25;

    public ListDoubleTitleLeftBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the ShadowLayout root, 1 the description TextView, 2 the name TextView
        // and 3 the vertical double view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListDoubleTitleLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivarex.market.view.ListDoubleVerticalView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        // Clearing the tags after mapping leaves each view with no leftover binding tag.
        this.shadowLayout.setTag(null);
        this.tvSubjectDesc.setTag(null);
        this.tvSubjectName.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback25 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this single bit makes the next
                // pass refresh text, colours and the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, even bits such as 0x8 that no mask in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            // A null Integer cannot be unboxed for setFocusColor(int) and throws
            // NullPointerException.
            setFocusColor((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setHomeItem((com.mivarex.market.core.data.Home) variable);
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

    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        // The rebind request comes after the dirty bit is set, so the pass it schedules sees the
        // bit.
        super.requestRebind();
    }
    public void setFocusColor(int Focus_color) {
        // Stores only: no dirty bit, no notifyPropertyChanged and no rebind, and no view here
        // reads mFocusColor.
        this.mFocusColor = Focus_color;
    }
    public void setHomeItem(@Nullable com.mivarex.market.core.data.Home HomeItem) {
        this.mHomeItem = HomeItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        synchronized(this) {
            // Taking the flags and zeroing them inside one synchronized block means a concurrent
            // setter's bit goes either into this pass or into the next, never nowhere.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.core.data.Home homeItem = mHomeItem;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean safeUnboxIsImmersionOn = false;
        boolean homeItemNotNull = false;
        java.lang.String resourceDesc = null;
        java.lang.String name = null;

        // Example: after setHomeItem only, dirtyFlags is 0x4. 0x4 & 0x21 is zero, so the colours
        // stay; 0x4 & 0x24 is nonzero, so both texts are reset; and 0x4 & 0x20 is zero, so the
        // listener is untouched.
        if ((dirtyFlags & 0x21L) != 0) {



                // A null immersion flag unboxes to false.
                safeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // read HomeItem != null
                homeItemNotNull = (homeItem) != (null);
            // A null HomeItem leaves resourceDesc and name null, and both are still passed to
            // setText below.
            if (homeItemNotNull) {

                    // read HomeItem.getResourceDesc()
                    resourceDesc = homeItem.getResourceDesc();
                    // read HomeItem.getName()
                    name = homeItem.getName();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Here the click listener sits on the ShadowLayout root, not on an inner layout, so
            // the whole item is the click target.
            this.shadowLayout.setOnClickListener(onClickCallback25);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectDesc, resourceDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectName, name);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The colour adapters run only when the flag or a full rebind is dirty, so a text
            // change does not reapply colours.
            com.mivarex.market.ViewBindingAdapter.setGameTagColor(this.tvSubjectDesc, safeUnboxIsImmersionOn);
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvSubjectName, safeUnboxIsImmersionOn);
        }
    }
    /**
     * Fields are read at click time, not from the last bound values; if mOnClick is null the click
     * is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // HomeItem
        com.mivarex.market.core.data.Home homeItem = mHomeItem;
        // TabName
        java.lang.String tabName = mTabName;
        // OnClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // OnClick != null
        boolean onClickNotNull = false;



        onClickNotNull = (onClick) != (null);
        if (onClickNotNull) {
            // OnClick.onHomeMoreClick(view, HomeItem, TabName)
            onClick.onHomeMoreClick(callbackArg_0, homeItem, tabName);
        }
    }
    // dirty flag bits: 0x1 IsImmersionOn, 0x4 HomeItem, 0x8 TabName, 0x10 OnClick, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
