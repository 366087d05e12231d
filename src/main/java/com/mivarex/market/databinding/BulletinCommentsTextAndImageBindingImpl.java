/*
 * Binds one comment row's views to a CommentList and a ViewModelWithFlag. setData and setItem
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and refreshes only the views whose inputs changed. The CommentList is also
 * observed as local field 0, so a change notification from it marks the data bit without a new
 * setData call. mDirtyFlags is shared by the setters, the listener and the binding pass, and every
 * access to it is guarded by synchronized(this).
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class BulletinCommentsTextAndImageBindingImpl extends BulletinCommentsTextAndImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two layout ids to fixed slots 6 and 7 of the bindings array, so mapBindings
        // finds those containers by id; the constructor casts exactly these slots to rlContent and
        // rlView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 6);
        sViewsWithIds.put(R.id.rl_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public BulletinCommentsTextAndImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 slots: slot 0 is the root
        // and slots 1 to 7 are handed to the superclass in the order of its constructor
        // parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BulletinCommentsTextAndImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been located in the bindings
        // array.
        this.ivUserIcon.setTag(null);
        this.llImg.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvGrade.setTag(null);
        this.tvUserName.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Leaves only bit 0x4 set, which matches both masks tested in executeBindings, so the
        // first pass binds every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending data or item bit, but 0x4 alone
                // still satisfies both 0x5 and 0x6, so no view is skipped.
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
        // Ids 52 and 26 are the same ids that setItem and setData pass to notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false, so callers can tell the
        // variable does not belong to this layout.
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
        // Registering before the assignment moves the change listener from the previous
        // CommentList to the new one; passing null only drops the old registration.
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
                // Local field 0 is the slot registered in setData, so change notifications from
                // the observed CommentList arrive here.
                return onChangeData((com.mivarex.market.core.data.CommentList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.CommentList Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the data bit; a notification for any other field returns false
            // and triggers no rebind.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPosition = 0;
        java.lang.String dataUserInfoNickName = null;
        com.mivarex.market.core.view.textview.ViewModelWithFlag item = mItem;
        com.mivarex.market.core.data.UserInfo userInfo = null;
        java.lang.String dataUserInfoHeaderImg = null;
        com.mivarex.market.core.data.CommentList data = mData;

        // Mask 0x5 is the data bit or the full-invalidate bit. For example, after setData alone
        // the flags are 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the data-driven
        // views are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null CommentList, or one whose user info is null, the adapters below
                // receive position 0 and null strings rather than values from an earlier pass.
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
            // addImage takes the whole CommentList, so it reruns on every data change, whichever
            // property of the list changed.
            com.mivarex.market.ViewBindingAdapter.addImage(this.llImg, data);
            com.mivarex.market.ViewBindingAdapter.tvGrade(this.tvGrade, dataPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataUserInfoNickName);
        }
        // Mask 0x6 is the item bit or the full-invalidate bit, so setItem alone refreshes only the
        // comment content view.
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
