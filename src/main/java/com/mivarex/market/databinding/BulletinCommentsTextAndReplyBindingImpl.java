/*
 * Binds a comment row with a reply line to a CommentList and a ViewModelWithFlag. setData and
 * setItem each set one bit in mDirtyFlags and request a rebind, and the CommentList is also
 * watched as local field 0, so its notifications set the same data bit. executeBindings takes and
 * clears the bits, then updates the user, grade and reply views for data changes and the content
 * view for item changes. Every use of the flags is synchronized on this binding.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class BulletinCommentsTextAndReplyBindingImpl extends BulletinCommentsTextAndReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only rl_content and rl_view are found by id, in slots 6 and 7; the other bound views
        // fill slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 6);
        sViewsWithIds.put(R.id.rl_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public BulletinCommentsTextAndReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: the root in slot 0, and slots 1 to 7 passed to the superclass in its
        // parameter order, with slot 4 as the content view and slot 5 as the reply view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BulletinCommentsTextAndReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once each view has been located in the array.
        this.ivUserIcon.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvCommentReply.setTag(null);
        this.tvGrade.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass matches both masks and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any other pending bits yet still matches 0x5 and 0x6, so nothing is
                // left stale.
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
        // Matches the ids used by notifyPropertyChanged in setItem and setData; any other id
        // returns false and leaves the binding untouched.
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

    public void setItem(@Nullable com.mivarex.market.core.view.textview.ViewModelWithFlag Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setData(@Nullable com.mivarex.market.core.data.CommentList Data) {
        // Moves the observer from the old CommentList to the new one before the field is updated;
        // null just removes the old registration.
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
        // Field id 0 sets the data bit and returns true so a rebind is scheduled; any other field
        // id is ignored.
        switch (fieldId) {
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
            // Clearing inside the lock means changes made during this pass set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPosition = 0;
        java.lang.String dataUserInfoNickName = null;
        com.mivarex.market.core.view.textview.ViewModelWithFlag item = mItem;
        com.mivarex.market.core.data.UserInfo userInfo = null;
        java.lang.String dataUserInfoHeaderImg = null;
        com.mivarex.market.core.data.CommentList data = mData;

        // Example: if only setItem ran, the flags are 0x2; 0x2 & 0x5 = 0, so the user, grade and
        // reply views are skipped, and 0x2 & 0x6 = 0x2 rebinds the content view.
        if ((dirtyFlags & 0x5L) != 0) {

                // Without data or user info, position stays 0 and both strings stay null, and
                // these defaults are still sent to the views.
                if (data != null) {
                    // read [data.position]
                    dataPosition = data.getPosition();
                    // read [data.userInfo]
                    userInfo = data.getUserInfo();
                }


                if (userInfo != null) {
                    // read [data.userInfo.nickName]
                    dataUserInfoNickName = userInfo.getNickName();
                    // read [data.userInfo.headerImg]
                    dataUserInfoHeaderImg = userInfo.getHeaderImg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mivarex.market.ViewBindingAdapter.userIcon(this.ivUserIcon, dataUserInfoHeaderImg);
            // commentReply receives the whole CommentList, which may be null, and reruns on any
            // data change.
            com.mivarex.market.ViewBindingAdapter.commentReply(this.tvCommentReply, data);
            com.mivarex.market.ViewBindingAdapter.tvGrade(this.tvGrade, dataPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataUserInfoNickName);
        }
        // The content view depends only on item, so a CommentList change alone never rebinds it.
        if ((dirtyFlags & 0x6L) != 0) {

            com.mivarex.market.ViewBindingAdapter.bindContent(this.tvCommentContent, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
