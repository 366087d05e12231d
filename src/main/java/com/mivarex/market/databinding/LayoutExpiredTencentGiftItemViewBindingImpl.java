/*
 * Binds one expired Tencent gift item to four text views. setExpiredTencentItem stores the item,
 * watches it for change notifications and marks it dirty. executeBindings later copies the item's
 * cdkeys, expiration time, exchange path and gift name into the views. The dirty-flag long is
 * state shared by the setters, the change callbacks and the binding pass, and every access to it
 * is synchronized on the binding. Bit 0x1 marks the item as changed and bit 0x4 marks a full
 * refresh, and both lead to the same reads.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutExpiredTencentGiftItemViewBindingImpl extends LayoutExpiredTencentGiftItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and stored in fixed slots of the bindings
     * array: tv_expired in slot 5 and ll_view in slot 6. Slots 0 to 4 hold the root and the four
     * bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_expired, 5);
        sViewsWithIds.put(R.id.ll_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutExpiredTencentGiftItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0, the text views passed at 1 to 4 and the two id-only
        // views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutExpiredTencentGiftItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setExpiredTencentItem
        // registers the item in.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.tvGiftCode.setTag(null);
        this.tvGiftDeadline.setTag(null);
        this.tvGiftInstruction.setTag(null);
        this.tvGiftName.setTag(null);
        setRootTag(root);
        // Before this call the flag field holds every bit from its initializer. This narrows it to
        // 0x4, which still falls inside the 0x5 mask that executeBindings tests, so the first pass
        // fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules a later binding pass rather than binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a change notification since the last pass,
            // means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two this layout declares leave variableSet false, which tells the
        // caller the variable does not belong to this binding.
        if (32 == variableId) {
            setExpiredTencentItem((com.mivarex.market.core.data.TencentGifts) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpiredTencentItem(@Nullable com.mivarex.market.core.data.TencentGifts ExpiredTencentItem) {
        // Registering in slot 0 makes later change notifications from this item arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ExpiredTencentItem);
        this.mExpiredTencentItem = ExpiredTencentItem;
        synchronized(this) {
            // Bit 0x1 means the item changed; 0x1 & 0x5 is nonzero, so the next pass rereads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * executeBindings never reads mOnClick, so storing it needs no dirty bit and no rebind.
     */
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot falls through to false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeExpiredTencentItem((com.mivarex.market.core.data.TencentGifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpiredTencentItem(com.mivarex.market.core.data.TencentGifts ExpiredTencentItem, int fieldId) {
        // Only a notification with field id 0 marks the item dirty. Any other field id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass raises fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> expiredTencentItemCdkeys = null;
        java.lang.String expiredTencentItemExpirationTime = null;
        // Reading the field once into a local keeps every getter below on the same item even if
        // the setter runs meanwhile.
        com.mivarex.market.core.data.TencentGifts expiredTencentItem = mExpiredTencentItem;
        java.lang.String expiredTencentItemGiftName = null;
        java.lang.String expiredTencentItemExchangePath = null;

        // 0x5 is 0x1 (item set or changed) plus 0x4 (invalidateAll). After construction the flags
        // are 0x4, and 0x4 & 0x5 = 0x4, so the item is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the four locals stay null and the views below are bound with
                // null values.
                if (expiredTencentItem != null) {
                    // read expiredTencentItem.cdkeys
                    expiredTencentItemCdkeys = expiredTencentItem.getCdkeys();
                    // read expiredTencentItem.expiration_time
                    expiredTencentItemExpirationTime = expiredTencentItem.getExpiration_time();
                    // read expiredTencentItem.gift_name
                    expiredTencentItemGiftName = expiredTencentItem.getGift_name();
                    // read expiredTencentItem.exchange_path
                    expiredTencentItemExchangePath = expiredTencentItem.getExchange_path();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cdkeys list goes to a shared adapter that decides how the code is shown; the
            // other three fields are set as plain text.
            com.mivarex.market.core.ViewBindAdapter.showTencentCode(this.tvGiftCode, expiredTencentItemCdkeys);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftDeadline, expiredTencentItemExpirationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftInstruction, expiredTencentItemExchangePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, expiredTencentItemGiftName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
