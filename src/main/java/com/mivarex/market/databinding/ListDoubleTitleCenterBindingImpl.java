/*
 * Binds a centred double-title list header: it holds a Home item, a tab name, an immersion flag
 * and a click adapter, and pushes them into two TextViews and a click listener on the inner
 * LinearLayout. Each setter stores its field, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes the flags and clears them under the lock, and redraws only the views
 * whose masks match. A click goes through onClickCallback81 to _internalCallbackOnClick, which
 * reads the current fields at click time and forwards them to the OnClickAdapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ListDoubleTitleCenterBindingImpl extends ListDoubleTitleCenterBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // double_view is the only view found by id, in slot 4; the views in the other slots have
        // their tags cleared by the constructor once mapped.
        sViewsWithIds.put(R.id.double_view, 4);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout shadowLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @Nullable
    private final android.view.View.OnClickListener onClickCallback81;

    public ListDoubleTitleCenterBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from root: 0 is the ShadowLayout root, 1 the
        // LinearLayout, 2 the name TextView, 3 the description TextView and 4 the double view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListDoubleTitleCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The super call takes the description before the
        // name, hence slot 3 before slot 2.
        super(bindingComponent, root, 0
            , (com.mivarex.market.view.ListDoubleHorizontalView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.tvSubjectDesc.setTag(null);
        this.tvSubjectName.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback81 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and so replaces the all-ones starting value. 0x20
                // alone is enough, because every mask in executeBindings (0x21, 0x24, 0x20)
                // contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8 and 0x10, which match none of the masks in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The first matching variable id wins; any other id leaves the binding untouched and
        // returns false.
        if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            // The Integer is unboxed for the int parameter, so a null value throws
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
        super.requestRebind();
    }
    public void setFocusColor(int Focus_color) {
        // Only stores the value, with no dirty bit, notification or rebind, and executeBindings
        // never reads mFocusColor, so the views do not change.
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
            // The flags are copied and cleared under the lock, so bits a setter adds while this
            // pass runs wait for the next pass instead of being lost.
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

        // Example: after only setIsImmersionOn, dirtyFlags is 0x1. 0x1 & 0x21 is nonzero, so the
        // colours refresh; 0x1 & 0x24 is zero, so the text stays; and the listener is not
        // reattached.
        if ((dirtyFlags & 0x21L) != 0) {



                // safeUnbox maps a null Boolean to false, so an unset flag reaches both colour
                // adapters as false.
                safeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // read HomeItem != null
                homeItemNotNull = (homeItem) != (null);
            // With a null HomeItem both strings stay null and are handed to setText that way.
            if (homeItemNotNull) {

                    // read HomeItem.getResourceDesc()
                    resourceDesc = homeItem.getResourceDesc();
                    // read HomeItem.getName()
                    name = homeItem.getName();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full rebind. Later setOnClick calls need no
            // reattachment, because the callback reads mOnClick when clicked.
            this.linearLayout.setOnClickListener(onClickCallback81);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectDesc, resourceDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectName, name);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.mivarex.market.ViewBindingAdapter.setGameTagColor(this.tvSubjectDesc, safeUnboxIsImmersionOn);
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvSubjectName, safeUnboxIsImmersionOn);
        }
    }
    /**
     * Reads HomeItem, TabName and OnClick at the moment of the click, so new values apply even
     * before the next rebind; with no OnClickAdapter set the click does nothing.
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
