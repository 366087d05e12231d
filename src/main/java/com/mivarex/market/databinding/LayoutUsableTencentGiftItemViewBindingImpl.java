/*
 * Binds a gift row to a TencentGifts object, filling four text views from it and attaching a click
 * listener to the query view. A position, an OnClickAdapter and a block string are stored
 * alongside the gift. Each setter, and the observer on the gift, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes those bits, clears them, and updates only the
 * views whose bits are set. A click reaches _internalCallbackOnClick, which reads the fields as
 * they are at click time and hands the first cd key to the adapter's copyToClipboard.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Implements OnClickListener.Listener so that the single listener created with source id 1 calls
 * back into _internalCallbackOnClick on this object.
 */
public class LayoutUsableTencentGiftItemViewBindingImpl extends LayoutUsableTencentGiftItemViewBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_view and llayout_gift_deadlinie carry no binding expressions, so mapBindings locates
        // them by resource id and stores them in slots 6 and 7 rather than finding them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 6);
        sViewsWithIds.put(R.id.llayout_gift_deadlinie, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback56;

    public LayoutUsableTencentGiftItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array: slots 0 to 5 hold
        // the tagged bound views, and slots 6 and 7 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutUsableTencentGiftItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the gift, is ever registered. The
        // casts must follow the superclass constructor's parameter order, which is why the array
        // indices are not sequential.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so they are not left on the
        // views after setup.
        this.mboundView0.setTag(null);
        this.tvGiftCode.setTag(null);
        this.tvGiftDeadline.setTag(null);
        this.tvGiftInstruction.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvGiftQuery.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it again.
        setRootTag(root);
        // listeners
        mCallback56 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Has to come after mCallback56 is assigned, because the binding pass it schedules
        // attaches that listener to tvGiftQuery.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with just 0x10. Every mask that
                // executeBindings tests includes 0x10, so a full invalidation still re-reads the
                // gift and re-attaches the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends each known variable id to its typed setter and returns false for any other id. For id
     * 71 the Integer is unboxed into setPosIndex(int), so passing null there throws a
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            setUsableTencentGiftItem((com.mivarex.market.core.data.TencentGifts) variable);
        }
        else if (71 == variableId) {
            setPosIndex((java.lang.Integer) variable);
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

    @Override
    public void setUsableTencentGiftItem(@Nullable com.mivarex.market.core.data.TencentGifts UsableTencentGiftItem) {
        // Moves the slot-0 observer to the new gift, so that onFieldChange hears about changes to
        // this object and no longer hears about the previous one.
        updateRegistration(0, UsableTencentGiftItem);
        this.mUsableTencentGiftItem = UsableTencentGiftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners, using the same id that setVariable uses
        // for the gift.
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        // No branch in executeBindings tests bit 0x2. The position never reaches a view and is
        // read only when a click happens; the onClick and block setters work the same way.
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable java.lang.String Block) {
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. A change reported from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUsableTencentGiftItem((com.mivarex.market.core.data.TencentGifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsableTencentGiftItem(com.mivarex.market.core.data.TencentGifts UsableTencentGiftItem, int fieldId) {
        // Field id 0 is the data-binding id for all properties, so a whole-object change marks bit
        // 0x1. A change to a single named property returns false and triggers no rebind.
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
        // The bits are read and reset inside one lock. A setter that runs afterwards sets fresh
        // bits and schedules another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        java.util.List<java.lang.String> usableTencentGiftItemCdKeyJavaLangStringO = null;
        com.mivarex.market.core.data.TencentGifts usableTencentGiftItem = mUsableTencentGiftItem;
        java.lang.String usableTencentGiftItemExpiration_timeJavaLangObjectObjectNull = null;
        java.lang.String usableTencentGiftItemExchange_pathJavaLangObjectObjectNull = null;
        java.lang.String usableTencentGiftItemGift_nameJavaLangObjectObjectNull = null;

        // The mask 0x11 matches either the gift bit 0x1 or the full-invalidation bit 0x10. For
        // example, after invalidateAll the flags are 0x10, and 0x10 & 0x11 is non-zero, so this
        // branch runs.
        if ((dirtyFlags & 0x11L) != 0) {



                // When the gift is null, all four values stay null and are still written to the
                // views in the next block, replacing whatever text those views showed before.
                if (usableTencentGiftItem != null) {
                    // read UsableTencentGiftItem.cdkeys
                    usableTencentGiftItemCdKeyJavaLangStringO = usableTencentGiftItem.getCdkeys();
                    // read UsableTencentGiftItem.expiration_time
                    usableTencentGiftItemExpiration_timeJavaLangObjectObjectNull = usableTencentGiftItem.getExpiration_time();
                    // read UsableTencentGiftItem.exchange_path
                    usableTencentGiftItemExchange_pathJavaLangObjectObjectNull = usableTencentGiftItem.getExchange_path();
                    // read UsableTencentGiftItem.gift_name
                    usableTencentGiftItemGift_nameJavaLangObjectObjectNull = usableTencentGiftItem.getGift_name();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The whole cd-key list is passed to showTencentCode, which decides how tvGiftCode
            // presents it.
            com.mivarex.market.core.ViewBindAdapter.showTencentCode(this.tvGiftCode, usableTencentGiftItemCdKeyJavaLangStringO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftDeadline, usableTencentGiftItemExpiration_timeJavaLangObjectObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftInstruction, usableTencentGiftItemExchange_pathJavaLangObjectObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, usableTencentGiftItemGift_nameJavaLangObjectObjectNull);
        }
        // mCallback56 never changes, so the listener only needs attaching when everything has been
        // invalidated.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvGiftQuery.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The click uses the current fields rather than the values from the last binding pass, so
        // a setter that runs just before the click still takes effect.
        com.mivarex.market.core.data.TencentGifts usableTencentGiftItem = mUsableTencentGiftItem;
        int posIndex = mPosIndex;
        java.lang.String block = mBlock;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // is onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                // is UsableTencentGiftItem != null
                boolean usableTencentGiftItemJavaLangObjectNull = (usableTencentGiftItem) != (null);



                // Nothing happens if either the adapter or the gift is null. Nothing happens
                // either if the gift's cd-key list is null, which is checked below.
                if (onClickJavaLangObjectNull && usableTencentGiftItemJavaLangObjectNull) {
                    // getter call
                    java.util.List<java.lang.String> usableTencentGiftItemCdKeyJavaLangStringO = usableTencentGiftItem.getCdkeys();
                    // is UsableTencentGiftItem.cdkeys != null
                    boolean usableTencentGiftItemCdKeyJavaLangObjectNull = (usableTencentGiftItemCdKeyJavaLangStringO) != (null);
                    if(usableTencentGiftItemCdKeyJavaLangObjectNull) {
                        // value = UsableTencentGiftItem.cdkeys.get(0)
                        java.lang.String usableTencentGiftItemCdKeyGetJavaLangStringOIn = getFromList(usableTencentGiftItemCdKeyJavaLangStringO, 0);


                        onClick.copyToClipboard(callbackArg_0, usableTencentGiftItemCdKeyGetJavaLangStringOIn, usableTencentGiftItem, posIndex, block);
                    }
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): usableTencentGiftItem
        flag 1 (0x2L): posIndex
        flag 2 (0x4L): onClick
        flag 3 (0x8L): block
        flag 4 (0x10L): null
    flag mapping end*/
}
