/*
 * Binds one parent-category row. parentInfo supplies the icon URL and name drawn into ivGameIcon
 * and tvGuideName. A click on the inner LinearLayout sends parentInfo, tableName, collectionId and
 * moduleId to the OnClickAdapter. Setters store a field, OR a bit into mDirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits under the lock before refreshing the views
 * whose masks match.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ListItemParentChildClassifyBindingImpl extends ListItemParentChildClassifyBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is the one view located by id, in slot 4, and unlike the other views it
        // gets no setTag(null) below.
        sViewsWithIds.put(R.id.child_recyclerview, 4);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout shadowLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @Nullable
    private final android.view.View.OnClickListener onClickCallback71;

    public ListItemParentChildClassifyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the ShadowLayout root, 1 the LinearLayout, 2 the icon, 3 the name
        // TextView and 4 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemParentChildClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivGameIcon.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.tvGuideName.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback71 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of both masks used later (0x50 and 0x40), so this one bit makes the
                // next pass reload the icon and name and attach the listener.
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
        // Ids are tested in this order and the first match wins; an unknown id changes nothing and
        // returns false.
        if (13 == variableId) {
            setChildInfo((com.mivarex.market.core.data.ChildCategoryList) variable);
        }
        else if (89 == variableId) {
            setTableName((java.lang.String) variable);
        }
        else if (61 == variableId) {
            // The int setters unbox the Integer, so a null value throws NullPointerException.
            setModuleId((java.lang.Integer) variable);
        }
        else if (17 == variableId) {
            setCollectionId((java.lang.Integer) variable);
        }
        else if (70 == variableId) {
            setParentInfo((com.mivarex.market.core.data.Categories) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildInfo(@Nullable com.mivarex.market.core.data.ChildCategoryList childInfo) {
        // Stored only: no dirty bit, no property notification and no rebind request.
        this.mChildInfo = childInfo;
    }
    @Override
    public void setTableName(@Nullable java.lang.String tableName) {
        this.mTableName = tableName;
        synchronized(this) {
            // 0x2, 0x4 and 0x8 match neither mask in executeBindings, so these setters schedule a
            // pass that changes no view. The click callback still sees the new values, because it
            // reads the fields live.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setModuleId(int moduleId) {
        this.mModuleId = moduleId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setCollectionId(int collectionId) {
        this.mCollectionId = collectionId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setParentInfo(@Nullable com.mivarex.market.core.data.Categories parentInfo) {
        this.mParentInfo = parentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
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
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means bits a setter adds during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableName = mTableName;
        int moduleId = mModuleId;
        int collectionId = mCollectionId;
        com.mivarex.market.core.data.Categories parentInfo = mParentInfo;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String categoryName = null;
        java.lang.String iconUrl = null;

        // 0x50 is parentInfo (0x10) plus full rebind (0x40). Example: setParentInfo gives 0x10,
        // and 0x10 & 0x50 is nonzero, so the icon and name reload. 0x10 & 0x40 is zero, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x50L) != 0) {



                // read parentInfo != null
                boolean parentInfoNotNull = false;
                // read parentInfo
                parentInfoNotNull = (parentInfo) != (null);
            // A null parentInfo leaves categoryName and iconUrl null, and both nulls are still
            // passed to the icon loader and setText.
            if (parentInfoNotNull) {

                    // read parentInfo.getCategoryName()
                    categoryName = parentInfo.getCategoryName();
                    // read parentInfo.getIconUrl()
                    iconUrl = parentInfo.getIconUrl();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The icon and the text share one mask, so both come from the same parentInfo read.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, iconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideName, categoryName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on a full rebind; a later setOnClick needs no
            // reattachment, because the callback reads mOnClick when clicked.
            this.linearLayout.setOnClickListener(onClickCallback71);
        }
    }
    /**
     * Reads all five fields at click time. A null OnClickAdapter drops the click, while a null
     * parentInfo or tableName is passed to onToParentChildClassifyList as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // tableName
        java.lang.String tableName = mTableName;
        // collectionId
        int collectionId = mCollectionId;
        // moduleId
        int moduleId = mModuleId;
        // parentInfo
        com.mivarex.market.core.data.Categories parentInfo = mParentInfo;
        // OnClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // OnClick != null
        boolean onClickNotNull = false;



        onClickNotNull = (onClick) != (null);
        if (onClickNotNull) {
            // OnClick.onToParentChildClassifyList(view, parentInfo, tableName, collectionId, moduleId)
            onClick.onToParentChildClassifyList(callbackArg_0, parentInfo, tableName, collectionId, moduleId);
        }
    }
    // dirty flag bits: 0x2 tableName, 0x4 moduleId, 0x8 collectionId, 0x10 parentInfo, 0x20 OnClick, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
