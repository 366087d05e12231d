/*
 * Concrete binding for the comment-and-likes item. Setters record which variables changed in a bit
 * mask, and executeBindings reads that mask once to decide which views to refresh. A position of
 * zero hides mboundView5, and the message item drives the avatar, the time text and the title
 * through ViewBindingAdapter methods. Two click listeners forward clicks on the drag item and the
 * right item to the current handler, passing the current item and position. The mask is guarded by
 * synchronizing on the binding.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.generated.callback.OnClickListener;

public class FragmentCommentLikesItemBindingImpl extends FragmentCommentLikesItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fcli_read has an id but no expression, so it sits at slot 7, after the bound views at
        // slots 0 to 6, and goes to the parent constructor with no tag clearing.
        sViewsWithIds.put(R.id.fcli_read, 7);
    }

    // views
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private OnClickListener mCallback36;
    private OnClickListener mCallback37;

    public FragmentCommentLikesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 views, one per slot from 0 to 7,
        // which the private constructor then casts in place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCommentLikesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable object is tracked, which is why
        // onFieldChange returns false; slot 0 holds the swipe layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.mivarex.market.core.view.SwipeDelLayout) bindings[0]
            );
        // Clearing each tag drops the marker that mapBindings used to find the view.
        this.dragItem.setTag(null);
        this.fcliImage.setTag(null);
        this.fcliTime.setTag(null);
        this.fcliTitle.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.rightItem.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass installs the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; flag 0x8 on its own makes every mask test in
                // executeBindings pass, since 0x9, 0xc and 0x8 all include it.
                mDirtyFlags = 0x8L;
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
        // The numbers must match the binding variable ids for position, onClickEvent and
        // messageItem. For position, the value must be a non-null Integer, because the cast
        // unboxes it. An unknown id returns false, so the caller can tell the variable is not in
        // this layout.
        if (72 == variableId) {
            setPosition((int) variable);
        }
        else if (65 == variableId) {
            setOnClickEvent((com.mivarex.market.mine.message.CommentAndLikesFragment.OnClickItemEvent) variable);
        }
        else if (57 == variableId) {
            setMessageItem((com.mivarex.market.core.data.WelfareNotice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Each setter sets only its own bit, then notifies observers of the property and asks
            // for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setOnClickEvent(@Nullable com.mivarex.market.mine.message.CommentAndLikesFragment.OnClickItemEvent OnClickEvent) {
        // No view depends on the handler; the click callbacks read mOnClickEvent when the click
        // happens, so a new handler takes effect at once.
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setMessageItem(@Nullable com.mivarex.market.core.data.WelfareNotice MessageItem) {
        this.mMessageItem = MessageItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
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
            // Copying the mask and then clearing it under the lock means setters called during
            // this pass mark new work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.mivarex.market.mine.message.CommentAndLikesFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
        com.mivarex.market.core.data.WelfareNotice messageItem = mMessageItem;
        java.lang.Long createTime = null;
        long createTimeUnboxed = 0;
        boolean bIsFirstPosition0 = false;
        java.lang.String messageItemUserInfoHeaderImg = null;
        int mboundView5Visibility = 0;
        com.mivarex.market.core.data.UserInfo messageItemUserInfo = null;

        // Runs when position changed or on a full refresh. For example, position 0 makes
        // mboundView5 GONE and position 3 makes it VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read position == 0
                bIsFirstPosition0 = (position) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(bIsFirstPosition0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read position == 0 ? View.GONE : View.VISIBLE
                mboundView5Visibility = ((bIsFirstPosition0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when messageItem changed or on a full refresh. A null item leaves createTime and
        // the user info null, and a null user info leaves the header image null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (messageItem != null) {
                    // read messageItem.createTime
                    createTime = messageItem.getCreateTime();
                    // read messageItem.userInfo
                    messageItemUserInfo = messageItem.getUserInfo();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(messageItem.createTime)
                createTimeUnboxed = ViewDataBinding.safeUnbox(createTime);


                if (messageItemUserInfo != null) {
                    // read messageItem.userInfo.headerImg
                    messageItemUserInfoHeaderImg = messageItemUserInfo.getHeaderImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.dragItem.setOnClickListener(mCallback36);
            this.rightItem.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.mivarex.market.ViewBindingAdapter.loadAvatar(this.fcliImage, messageItemUserInfoHeaderImg);
            com.mivarex.market.ViewBindingAdapter.setTimeDifference(this.fcliTime, createTimeUnboxed);
            com.mivarex.market.ViewBindingAdapter.commentAndLikes(this.fcliTitle, messageItem);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView5.setVisibility(mboundView5Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is the drag item
        // and 2 is the right item.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // onClickEvent
                com.mivarex.market.mine.message.CommentAndLikesFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
                // messageItem
                com.mivarex.market.core.data.WelfareNotice messageItem = mMessageItem;
                // onClickEvent != null
                boolean onClickEventJavaLangObjectNull = false;

                // A null handler makes the click do nothing; the item and position passed on are
                // the current field values, not those from the last rebind.
                onClickEventJavaLangObjectNull = (onClickEvent) != (null);
                if (onClickEventJavaLangObjectNull) {

                    onClickEvent.onClickItem(messageItem, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // onClickEvent
                com.mivarex.market.mine.message.CommentAndLikesFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
                // messageItem
                com.mivarex.market.core.data.WelfareNotice messageItem = mMessageItem;
                // onClickEvent != null
                boolean onClickEventJavaLangObjectNull = false;

                onClickEventJavaLangObjectNull = (onClickEvent) != (null);
                if (onClickEventJavaLangObjectNull) {

                    onClickEvent.onClickDelete(messageItem, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): onClickEvent
        flag 2 (0x4L): messageItem
        flag 3 (0x8L): null
        flag 4 (0x10L): position == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): position == 0 ? View.GONE : View.VISIBLE
    */
}
