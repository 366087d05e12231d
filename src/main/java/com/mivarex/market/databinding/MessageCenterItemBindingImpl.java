/*
 * Binds a message-center row. Each setter records its value (position, click handler or message),
 * sets its own dirty bit, notifies observers and requests a rebind. executeBindings snapshots and
 * clears the flags, then redoes only the parts whose bits are set: mboundView3 is hidden at
 * position 0, the time text gets the message creation time, and a full invalidate attaches click
 * listeners to the row and right-hand views. Clicks come back through _internalCallbackOnClick,
 * which forwards the current message and position to onClickItem or onClickDelete when a handler
 * is set.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Implementing this Listener lets the click listeners built in the constructor call back into
 * _internalCallbackOnClick.
 */
public class MessageCenterItemBindingImpl extends MessageCenterItemBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression are found by id and stored at fixed bindings indices 5 to 8,
        // while indices 0 to 4 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mci_image, 5);
        sViewsWithIds.put(R.id.mci_title, 6);
        sViewsWithIds.put(R.id.mci_content, 7);
        sViewsWithIds.put(R.id.mci_read, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Both listeners are built once and reused on every bind; each carries its own source id.
     */
    private final android.view.View.OnClickListener mCallback46;

    public MessageCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the tagged views at 0 to 4 and the id-mapped views at 5
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked. Index 0 is the root
        // SwipeDelLayout, and index 3 has no public field and is kept in mboundView3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (com.mivarex.market.core.view.SwipeDelLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the mapping tags on every tagged view before setRootTag links the root to this
        // binding.
        this.dragItem.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mciSwipe.setTag(null);
        this.mciTime.setTag(null);
        this.rightItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Source id 1 goes with dragItem and id 2 with rightItem, and _internalCallbackOnClick
        // switches on these ids.
        mCallback46 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Runs last so both listener fields exist before any binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means everything: it is in every mask tested in executeBindings and is
                // the only bit that attaches click listeners.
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
        // position
        if (72 == variableId) {
            // A null Integer for this id throws NullPointerException when it is unboxed for
            // setPosition.
            setPosition((java.lang.Integer) variable);
        }
        // onClickEvent
        else if (65 == variableId) {
            setOnClickEvent((com.mivarex.market.mine.message.RemindFragment.OnClickItemEvent) variable);
        }
        // messageItem
        else if (57 == variableId) {
            setMessageItem((com.mivarex.market.core.data.LocalMessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        // Sets bit 0x1 under the lock, then notifies observers of the position property and
        // schedules a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setOnClickEvent(@Nullable com.mivarex.market.mine.message.RemindFragment.OnClickItemEvent OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // Bit 0x2 is in no mask checked by executeBindings, so a new handler changes no view;
            // clicks read mOnClickEvent at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setMessageItem(@Nullable com.mivarex.market.core.data.LocalMessageInfo MessageItem) {
        this.mMessageItem = MessageItem;
        synchronized(this) {
            // Bit 0x4 feeds only the time text, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during the pass
            // sets fresh bits and requests another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.mivarex.market.mine.message.RemindFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
        com.mivarex.market.core.data.LocalMessageInfo messageItem = mMessageItem;
        java.lang.Long messageItemCreateTime = null;
        int mboundView3VisibilityBoolean1ViewGONEViewVISIBLE = 0;
        boolean messageItemCreateTimePosition0 = false;
        long messageItemCreateTimeLong = 0;

        // Mask 0x9 is a position change (0x1) or a full invalidate (0x8). For example, position 0
        // gives View.GONE for mboundView3 and position 2 gives View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


                // read position == 0
                messageItemCreateTimePosition0 = (position) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(messageItemCreateTimePosition0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read position == 0 ? View.GONE : View.VISIBLE
                mboundView3VisibilityBoolean1ViewGONEViewVISIBLE = ((messageItemCreateTimePosition0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc is a message change (0x4) or a full invalidate. A null item or a null
        // createTime yields null, which safeUnbox turns into 0.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read messageItem != null ? messageItem.createTime : null
                    messageItemCreateTime = ((messageItem) != (null)) ? (messageItem.getCreateTime()) : (null);


                    // read ViewDataBinding.safeUnbox(messageItem != null ? messageItem.createTime : null)
                    messageItemCreateTimeLong = ViewDataBinding.safeUnbox(messageItemCreateTime);
        }
        // Listeners are attached only on a full invalidate, because the same two objects serve for
        // the life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.dragItem.setOnClickListener(mCallback46);
            this.rightItem.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setVisibility(mboundView3VisibilityBoolean1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the unboxed creation time, 0 when it is absent, to the time-difference
            // adapter for mciTime.
            com.mivarex.market.ViewBindingAdapter.setTimeDifference(this.mciTime, messageItemCreateTimeLong);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // messageItem
        com.mivarex.market.core.data.LocalMessageInfo messageItem = mMessageItem;
        // onClickEvent
        com.mivarex.market.mine.message.RemindFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
        // onClickEvent != null
        boolean onClickEventJavaLangObjectNull = false;
        // position
        int position = mPosition;



        // The fields are read into locals when the click happens, so the handler gets the current
        // message, handler and position even if no rebind has run since they were set. Id 1 is the
        // row click and id 2 the right-hand view.
        switch(sourceId) {
            case 1: {

                    // onClickEvent != null
                    onClickEventJavaLangObjectNull = (onClickEvent) != (null);
                // With no handler set, the click is ignored.
                if (onClickEventJavaLangObjectNull) {

                    onClickEvent.onClickItem(messageItem, position);
                }
                break;
            }
            case 2: {

                    // onClickEvent != null
                    onClickEventJavaLangObjectNull = (onClickEvent) != (null);
                if (onClickEventJavaLangObjectNull) {

                    // Takes the same message and position as a row click but calls onClickDelete
                    // instead of onClickItem.
                    onClickEvent.onClickDelete(messageItem, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
