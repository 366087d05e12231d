/*
 * Binds one clickable TextView row that shows a child category's name and passes taps to an
 * OnClickAdapter. Each of the six setters stores its value, sets its own bit in mDirtyFlags,
 * notifies the property and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the parts whose bits are set. Only the title changes what is drawn; the table
 * name, collection id, module id, parent info and click adapter are read from the fields when the
 * view is tapped. invalidateAll must run before the first pass so that the click listener gets
 * attached.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.generated.callback.OnClickListener;

public class ItemChildClassifyTitleBindingImpl extends ItemChildClassifyTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemChildClassifyTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the single view of this layout into a one-element array, and slot 0
        // is the root TextView that becomes tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChildClassifyTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the count of observed local fields means no model is watched, so
        // onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Setting the invalidate bit makes the first executeBindings pass both set the text and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet this one bit redoes every binding because
                // executeBindings tests 0x44 for the text and 0x40 for the listener; for example,
                // 0x40 & 0x44 = 0x40, which is nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter. A value of the wrong type throws
        // ClassCastException, and a null Integer for the int setters throws NullPointerException
        // on unboxing.
        if (89 == variableId) {
            setTableName((String) variable);
        }
        else if (17 == variableId) {
            setCollectionId((Integer) variable);
        }
        else if (95 == variableId) {
            setTitle((com.mivarex.market.core.data.ChildCategoryList) variable);
        }
        else if (61 == variableId) {
            setModuleId((Integer) variable);
        }
        else if (70 == variableId) {
            setParentInfo((com.mivarex.market.core.data.Categories) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id, and nothing is
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableName(@Nullable String TableName) {
        this.mTableName = TableName;
        synchronized(this) {
            // The bit is OR-ed under the lock, so it adds to bits from other setters until the
            // next pass consumes them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setCollectionId(int CollectionId) {
        this.mCollectionId = CollectionId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable com.mivarex.market.core.data.ChildCategoryList Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setModuleId(int ModuleId) {
        this.mModuleId = ModuleId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setParentInfo(@Nullable com.mivarex.market.core.data.Categories ParentInfo) {
        this.mParentInfo = ParentInfo;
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
        // No observable field is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableName = mTableName;
        int collectionId = mCollectionId;
        com.mivarex.market.core.data.ChildCategoryList title = mTitle;
        int moduleId = mModuleId;
        com.mivarex.market.core.data.Categories parentInfo = mParentInfo;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        // Mask 0x44 is the title bit or the invalidate bit, and a null title sets null text. For
        // example, after setTitle alone dirty is 0x4: 0x4 & 0x44 is nonzero so the name is shown,
        // while 0x4 & 0x40 is zero so the listener is not set again.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ((title) != (null)) ? (title.getCategoryName()) : (null));
        }
        // The listener depends on no variable, so only the invalidate bit reattaches it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tvName.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // tableName
        java.lang.String tableName = mTableName;
        // collectionId
        int collectionId = mCollectionId;
        // title
        com.mivarex.market.core.data.ChildCategoryList title = mTitle;
        // moduleId
        int moduleId = mModuleId;
        // parentInfo
        com.mivarex.market.core.data.Categories parentInfo = mParentInfo;



        // null != onClick
        boolean onClickJavaLangObjectNull = false;



        // With no OnClickAdapter the tap is ignored; the other values are passed on even when they
        // are null.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            // Passes the tapped view along with the title, parent info, table name and both ids as
            // they stand at tap time.
            onClick.onToParentChildClassifyListIndex(callbackArg_0, title, parentInfo, tableName, collectionId, moduleId);
        }
    }

    // Listeners
    private final View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): tableName
        flag 1 (0x2L): collectionId
        flag 2 (0x4L): title
        flag 3 (0x8L): moduleId
        flag 4 (0x10L): parentInfo
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
    flag mapping end*/
}
