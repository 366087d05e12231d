/*
 * Concrete binding for the expired gift item. It fills the superclass's view fields from mapped
 * slots and tracks changes with a dirty-flag word. In executeBindings it pushes the item's title,
 * code, deadline and gift-type styling into the views. Setting expiredItem or onClick raises a
 * flag and requests a rebind. Because expiredItem is registered as observable field 0, property
 * changes on it also raise flags through onFieldChange. A click on ivOpen goes through mCallback55
 * to _internalCallbackOnClick, which calls onClick.openMore with the current item.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutExpiredGiftItemViewBindingImpl extends LayoutExpiredGiftItemViewBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no data expressions are mapped by id here (slots 7 to 10). Slots 1 to 6
        // hold views the binding writes to.
        sViewsWithIds.put(R.id.ll_view, 7);
        sViewsWithIds.put(R.id.tv_expired, 8);
        sViewsWithIds.put(R.id.tv_gift_content, 9);
        sViewsWithIds.put(R.id.tv_gift_instruction, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public LayoutExpiredGiftItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, bound views at 1 to 6, and id-mapped views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutExpiredGiftItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setExpiredItem fills
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // These views were located during mapBindings; their tags are cleared once they are
        // captured into fields.
        this.ivOpen.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGiftCode.setTag(null);
        this.tvGiftDeadline.setTag(null);
        this.tvGiftName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It passes all three masks in executeBindings (0xd,
                // 0x9 and 0x8), so every view is rewritten and the click listener is attached.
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
        // 30: expiredItem
        if (30 == variableId) {
            setExpiredItem((com.mivarex.market.core.data.Gifts) variable);
        }
        // 64: onClick
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            // Returning false for an unknown id tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpiredItem(@Nullable com.mivarex.market.core.data.Gifts ExpiredItem) {
        // Registers the new item as observable field 0 and drops the listener on the previous
        // item, so property changes on the current item reach onFieldChange. A null item leaves
        // nothing registered.
        updateRegistration(0, ExpiredItem);
        this.mExpiredItem = ExpiredItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 30 changed, separately from the view
        // refresh that requestRebind schedules.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        // onClick is not observed and no view depends on bit 0x2. The click callback reads
        // mOnClick when the click happens, so a new handler takes effect without any view being
        // redrawn.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // expiredItem is the only registered local field, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeExpiredItem((com.mivarex.market.core.data.Gifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpiredItem(com.mivarex.market.core.data.Gifts ExpiredItem, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Treats a general property change like replacing the item: bit 0x1 refreshes
                    // the title, deadline, styling and code.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    // Field id 12 sets only 0x4. That bit passes the 0xd mask but not 0x9, so only
                    // tvGiftCode is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false tells the base class that no rebind is needed for other property ids.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change made while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String expiredItemTitle = null;
        com.mivarex.market.core.data.Gifts expiredItem = mExpiredItem;
        int expiredItemGiftType = 0;
        java.lang.String expiredItemCDKey = null;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        long expiredItemExpiredEnd = 0;
        boolean valuesvar_expiredItemGiftType6 = false;
        android.graphics.drawable.Drawable drawableBackgroundTypedElseDrawableBgItemCommentValuesvar_expiredItemGiftType6 = null;
        int intexpiredItemGiftType6ViewVISIBLEViewGONE = 0;

        // 0xd is 0x1, 0x4 and 0x8 combined: the item was replaced, field 12 changed, or a full
        // refresh is due. The inner 0x9 test drops 0x4 and limits the reads to values that depend
        // on the item as a whole.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null item the defaults stay: giftType 0, a null title and expiredEnd 0.
                // Since 0 is not 6, the styling takes the plain branch.
                if (expiredItem != null) {
                    // read expiredItem.giftType
                    expiredItemGiftType = expiredItem.getGiftType();
                    // read expiredItem.title
                    expiredItemTitle = expiredItem.getTitle();
                    // read expiredItem.expiredEnd
                    expiredItemExpiredEnd = expiredItem.getExpiredEnd();
                }


                // read expiredItem.giftType == 6
                valuesvar_expiredItemGiftType6 = expiredItemGiftType == 6;
            if((dirtyFlags & 0x9L) != 0) {
                if(valuesvar_expiredItemGiftType6) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read expiredItem.giftType == 6 ? @drawable/bg_gift_item_comment_vip_2 : @drawable/bg_item_comment
                drawableBackgroundTypedElseDrawableBgItemCommentValuesvar_expiredItemGiftType6 = valuesvar_expiredItemGiftType6 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_gift_item_comment_vip_2) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_item_comment);
                // read expiredItem.giftType == 6 ? View.VISIBLE : View.GONE
                intexpiredItemGiftType6ViewVISIBLEViewGONE = (valuesvar_expiredItemGiftType6) ? (View.VISIBLE) : (View.GONE);
            }
                // The code is read under the outer 0xd test only, so a field-12 change updates it
                // without reloading the drawable or the other values.
                if (expiredItem != null) {
                    // read expiredItem.CD_Key
                    expiredItemCDKey = expiredItem.getCDKey();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback55 is final, so it only needs attaching on a full refresh.
            this.ivOpen.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // giftType 6 gives bg_gift_item_comment_vip_2 and makes mboundView1 and mboundView2
            // VISIBLE. Any other value, such as 0 from a null item, gives bg_item_comment and sets
            // both to GONE.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, drawableBackgroundTypedElseDrawableBgItemCommentValuesvar_expiredItemGiftType6);
            this.mboundView1.setVisibility(intexpiredItemGiftType6ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(intexpiredItemGiftType6ViewVISIBLEViewGONE);
            // Passes expiredEnd to the project's ViewBindAdapter.getExpiredTime for
            // tvGiftDeadline; with a null item the value passed is 0.
            com.mivarex.market.core.ViewBindAdapter.getExpiredTime(this.tvGiftDeadline, expiredItemExpiredEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, expiredItemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a field-12 change leaves dirtyFlags at 0x4. 0x4 & 0x9 is 0, so the block
            // above is skipped, but 0x4 & 0xd is non-zero, so only this text is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftCode, expiredItemCDKey);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens, so the latest setExpiredItem and setOnClick
        // values apply even before a pending rebind runs.
        com.mivarex.market.core.data.Gifts expiredItem = mExpiredItem;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // onClick != null
        boolean javaLangObjectNull = false;



        // With no handler the click is dropped. The item is passed on as it stands, even if it is
        // null.
        javaLangObjectNull = (onClick) != (null);
        if (javaLangObjectNull) {




            onClick.openMore(callbackArg_0, expiredItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
