/*
 * Binds one gift row from a TencentGifts item: it shows the item's name, limits the content text
 * to 2 or 10 lines by the item's open state, sets the button text from its limited flag, and sends
 * taps on the open icon to the OnClickAdapter. Setters store their value, set bits in mDirtyFlags
 * and call requestRebind, which leads to executeBindings. executeBindings takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The item is registered as
 * observed field 0, so its own change notices reach onFieldChange and set bits as well.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutTencentItemViewBindingImpl extends LayoutTencentItemViewBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are found by id and placed in slots 5 and 6 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_view, 5);
        sViewsWithIds.put(R.id.item_line, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built with source id 1, this single listener forwards every tap on the icon to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public LayoutTencentItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array with the layout's views: slot 0 is the root
        // RelativeLayout, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTencentItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the gift item, at local id 0, is
        // watched.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mivarex.market.core.view.textview.LabelTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivOpen.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvTencentGift.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings installs the click listener and
        // reads every item property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone already opens every branch of
                // executeBindings, because each mask tested there (0x31, 0x20, 0x21) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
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
        // Ids 91 and 64 match the ids their setters pass to notifyPropertyChanged; any id not
        // listed returns false, so a caller can tell the variable is not handled here.
        if (91 == variableId) {
            setTencentGiftItem((com.mivarex.market.core.data.TencentGifts) variable);
        }
        else if (71 == variableId) {
            setPosIndex((Integer) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (11 == variableId) {
            setBlock((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTencentGiftItem(@Nullable com.mivarex.market.core.data.TencentGifts TencentGiftItem) {
        // Moves observation in slot 0 to the new item, so change notices come from it and no
        // longer from the previous one.
        updateRegistration(0, TencentGiftItem);
        this.mTencentGiftItem = TencentGiftItem;
        synchronized(this) {
            // Bit 0x1 makes executeBindings read the name, the limited flag and the open state
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit and executeBindings never reads it, so no view
     * changes.
     */
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        // No mask in executeBindings tests bit 0x4; the click callback reads mOnClick at tap time,
        // so a new adapter takes effect on the next tap without any view update.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Like setPosIndex, this only stores the value and requests no rebind.
     */
    public void setBlock(@Nullable java.lang.String Block) {
        this.mBlock = Block;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the gift item, is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTencentGiftItem((com.mivarex.market.core.data.TencentGifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTencentGiftItem(com.mivarex.market.core.data.TencentGifts TencentGiftItem, int fieldId) {
        // fieldId 0 sets the same bit as replacing the item, so all three item values are read
        // again. fieldId 67 sets only 0x10, which refreshes the line limit but leaves the name and
        // button text as they are. Any other property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.TencentGifts tencentGiftItem = mTencentGiftItem;
        boolean tencentGiftItemLimited = false;
        java.lang.String tencentGiftItemName = null;
        boolean tencentGiftItemOpen = false;
        int tencentGiftItemOpenMaxLines = 0;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        // Mask 0x31 covers a replaced item, an open-state notice and a full rebind.
        if ((dirtyFlags & 0x31L) != 0) {

                // The name and limited flag are read only when the item itself changed or on a
                // full rebind; a null item leaves them null and false. For example, flags of 0x10
                // skip this block but still reach the isOpen read below.
                if ((dirtyFlags & 0x21L) != 0 && tencentGiftItem != null) {
                    // read tencentGiftItem.limited
                    tencentGiftItemLimited = tencentGiftItem.getLimited();
                    // read tencentGiftItem.name
                    tencentGiftItemName = tencentGiftItem.getName();
                }
                if (tencentGiftItem != null) {
                    // read tencentGiftItem.open
                    tencentGiftItemOpen = tencentGiftItem.isOpen();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(tencentGiftItemOpen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // an opened item shows up to 10 lines, a closed one 2
                tencentGiftItemOpenMaxLines = ((tencentGiftItemOpen) ? (10) : (2));
        }
        // The listener does not depend on the item or the adapter, so it is attached only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivOpen.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvContent.setMaxLines(tencentGiftItemOpenMaxLines);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, tencentGiftItemName);
            // The limited flag chooses the button text through the project's binding adapter; a
            // null item passes false.
            com.mivarex.market.core.ViewBindAdapter.setTencentGiftBtnText(this.tvTencentGift, tencentGiftItemLimited);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback. With no adapter set
     * the tap is ignored, and a null item is passed through as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mivarex.market.core.data.TencentGifts tencentGiftItem = mTencentGiftItem;
        com.mivarex.market.adapter.OnClickAdapter onClickAdapter = mOnClick;
        // onClickAdapter != null
        boolean onClickAdapterJavaLangObjectNull = false;



        onClickAdapterJavaLangObjectNull = (onClickAdapter) != (null);
        if (onClickAdapterJavaLangObjectNull) {


            onClickAdapter.openMore(callbackArg_0, tencentGiftItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
