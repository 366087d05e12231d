/*
 * Keeps the views of a comment row with a reply line and an action or image area in step with a
 * CommentList and a ViewModelWithFlag. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind, and executeBindings consumes those bits and pushes values through the
 * ViewBindingAdapter helpers. The CommentList is observed as local field 0, so its own change
 * notifications mark it dirty too. All reads and writes of the flags happen inside
 * synchronized(this).
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class BulletinCommentsTextAndReplyAndImgBindingImpl extends BulletinCommentsTextAndReplyAndImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 hold the two containers located by id; the constructor reads them as
        // rlContent and rlView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.rl_view, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public BulletinCommentsTextAndReplyAndImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 are the bound views, and 7 and 8 are the id-mapped
        // containers from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BulletinCommentsTextAndReplyAndImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.ivUserIcon.setTag(null);
        this.llAct.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvCommentReply.setTag(null);
        this.tvGrade.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set; both 0x5 and 0x6 match it, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The ids match those sent by notifyPropertyChanged in the two setters; an unknown id
        // returns false and changes nothing.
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
        // Re-registers local field 0 on the new CommentList before storing it, so notifications
        // from a replaced list no longer reach onFieldChange.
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
                // Other local field ids are ignored and report no change.
                return onChangeData((com.mivarex.market.core.data.CommentList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.CommentList Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the data bit; returning true lets the base class schedule a
            // rebind, while other field ids return false.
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
            // Taking a snapshot and zeroing the flags inside the lock keeps bits set by a
            // concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPosition = 0;
        java.lang.String dataUserInfoNickName = null;
        com.mivarex.market.core.view.textview.ViewModelWithFlag item = mItem;
        com.mivarex.market.core.data.UserInfo userInfo = null;
        java.lang.String dataUserInfoHeaderImg = null;
        com.mivarex.market.core.data.CommentList data = mData;

        // After a CommentList notification the flags are 0x1: 0x1 & 0x5 = 0x1, so the data views
        // rebind, while 0x1 & 0x6 = 0 leaves the content view alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null list or null user info leaves position 0 and null strings, which are
                // still passed to the adapters below.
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
            com.mivarex.market.ViewBindingAdapter.addImage(this.llAct, data);
            // addImage and commentReply receive the whole CommentList, which is null when no data
            // has been set.
            com.mivarex.market.ViewBindingAdapter.commentReply(this.tvCommentReply, data);
            com.mivarex.market.ViewBindingAdapter.tvGrade(this.tvGrade, dataPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataUserInfoNickName);
        }
        // Only the item bit or the full-invalidate bit reaches the content view; a data change
        // alone does not rebind it.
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
