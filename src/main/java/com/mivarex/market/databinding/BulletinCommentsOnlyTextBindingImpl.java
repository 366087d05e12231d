/*
 * Binds a text-only comment row: data supplies the avatar, the nickname and a grade based on
 * position, and item drives the expandable comment text. Setters set a dirty bit and request a
 * rebind. executeBindings takes a snapshot of the bits and updates only the views tied to the
 * changed variable. data is observed in slot 0, so a property change on it sets bit 0x1 again
 * through onFieldChange, while item is read again only when it is set again.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class BulletinCommentsOnlyTextBindingImpl extends BulletinCommentsOnlyTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_content and rl_view carry no bound expressions, so they are found by id at indices 5
        // and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.rl_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BulletinCommentsOnlyTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views: 0 root, 1 icon, 2 name, 3 grade, 4 comment text, and 5 and 6 the layouts,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BulletinCommentsOnlyTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by data.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvGrade.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Bit 0x4 is in both masks that executeBindings tests, so the first pass fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, since 0x4 already covers them.
                mDirtyFlags = 0x4L;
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
        // Id 52 routes to item and 26 to data; any other id returns false.
        if (52 == variableId) {
            setItem((com.mivarex.market.core.view.textview.ViewModelWithFlag) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.CommentList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mivarex.market.core.view.textview.ViewModelWithFlag Item) {
        // item is not registered, so changes inside it go unseen until setItem is called again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.mivarex.market.core.data.CommentList Data) {
        // Moves slot 0's observation from the previous CommentList to the new one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mivarex.market.core.data.CommentList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.CommentList Data, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object changed, so the next pass reads all of data again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.view.textview.ViewModelWithFlag item = mItem;
        com.mivarex.market.core.data.CommentList data = mData;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataUserInfoHeaderImg = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataUserInfoNickName = null;
        int DataPosition = 0;
        com.mivarex.market.core.data.UserInfo dataUserInfo = null;

        // 0x5 = 0x4 | 0x1: a full invalidate or a data change. For example, after setItem alone
        // (0x2) this block and the avatar, name and grade updates are skipped, and only the
        // comment text is bound again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.position
                    DataPosition = data.getPosition();
                    // read data.userInfo
                    dataUserInfo = data.getUserInfo();
                }


                // With null data or userInfo, avatar and nickname stay null and the grade position
                // stays 0; they are still passed to the adapters.
                if (dataUserInfo != null) {
                    // read data.userInfo.nickName
                    androidxDatabindingViewDataBindingSafeUnboxDataUserInfoNickName = dataUserInfo.getNickName();
                    // read data.userInfo.headerImg
                    androidxDatabindingViewDataBindingSafeUnboxDataUserInfoHeaderImg = dataUserInfo.getHeaderImg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mivarex.market.ViewBindingAdapter.userIcon(this.ivUserIcon, androidxDatabindingViewDataBindingSafeUnboxDataUserInfoHeaderImg);
            com.mivarex.market.ViewBindingAdapter.tvGrade(this.tvGrade, DataPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, androidxDatabindingViewDataBindingSafeUnboxDataUserInfoNickName);
        }
        // 0x6 = 0x4 | 0x2: a full invalidate or a new item; data changes alone leave the comment
        // text as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            com.mivarex.market.ViewBindingAdapter.bindContent(this.tvCommentContent, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): item
    flag mapping end*/
}
