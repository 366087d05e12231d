/*
 * Turns a Gifts item into the usable-gift row: the background and two badge images follow whether
 * the item is VIP, the name, deadline and code texts follow its fields, and two click targets
 * forward to an OnClickAdapter. Each setter stores a value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. The gift is registered as observable field 0, so changes it reports
 * arrive in onFieldChange and mark bits without a new setter call. Clicks read the current item,
 * adapter, position and block when they happen, so those values need no view refresh to take
 * effect.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets the two OnClickListener instances call back into
 * _internalCallbackOnClick with source ids 1 and 2.
 */
public class LayoutUsableGiftItemViewBindingImpl extends LayoutUsableGiftItemViewBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without a bound expression are found by id; slots 0 to 7 (root, the two badge
        // images, ivOpen, tvGiftQuery, tvGiftName, tvGiftCode, tvGiftDeadline) are filled from
        // their layout tags instead.
        sViewsWithIds.put(R.id.ll_view, 8);
        sViewsWithIds.put(R.id.llayout_gift_deadlinie, 9);
        sViewsWithIds.put(R.id.tv_gift_content, 10);
        sViewsWithIds.put(R.id.tv_gift_instruction, 11);
    }
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;

    public LayoutUsableGiftItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 to 7 located by tag plus 8 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutUsableGiftItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which setUsableGiftItem fills with the gift
        // item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views during mapping are cleared now that the references
        // are held in fields.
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
        this.tvGiftQuery.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        mCallback75 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask tested in executeBindings includes 0x20, so the
                // next pass refreshes every bound view and attaches both listeners; the
                // constructor's call replaces the all-ones start value with this.
                mDirtyFlags = 0x20L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // stores nothing and returns false.
        if (11 == variableId) {
            setBlock((String) variable);
        }
        else if (71 == variableId) {
            // The Object is unboxed to int, so it must be a non-null Integer.
            setPosIndex((int) variable);
        }
        else if (97 == variableId) {
            setUsableGiftItem((com.mivarex.market.core.data.Gifts) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlock(@Nullable String Block) {
        // Bits 0x2, 0x4 and 0x8 from setBlock, setPosIndex and setOnClick are not tested in
        // executeBindings; those values matter only when a click is handled.
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setUsableGiftItem(@Nullable com.mivarex.market.core.data.Gifts UsableGiftItem) {
        // Re-points observed slot 0 from the previous gift to this one, so changes the new gift
        // reports reach onFieldChange with localFieldId 0.
        updateRegistration(0, UsableGiftItem);
        this.mUsableGiftItem = UsableGiftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUsableGiftItem((com.mivarex.market.core.data.Gifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsableGiftItem(com.mivarex.market.core.data.Gifts UsableGiftItem, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id from the gift marks nothing and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one consistent set of
        // values.
        java.lang.String block = mBlock;
        int posIndex = mPosIndex;
        com.mivarex.market.core.data.Gifts usableGiftItem = mUsableGiftItem;
        int usableGiftItemGiftType = 0;
        java.lang.String usableGiftItemTitle = null;
        java.lang.String usableGiftItemCDKey = null;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean usableGiftItemIsVip = false;
        long usableGiftItemExpiredEnd = 0;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableBgItemCommentJavaLangObjectNullUsableGiftItemGetGiftTypeVipMboundView0AndroidDrawableBgGiftItemCommentVipMboundView0AndroidDrawableBgItemComment = null;
        int mboundView1AndroidViewVISIBLEMboundView1AndroidViewGONEMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = 0;

        // Bit map: 0x1 whole gift, 0x10 gift field 12, 0x20 full refresh. Example: after
        // invalidateAll dirtyFlags is 0x20, so 0x31, 0x21 and 0x20 all match and every view is
        // set; after a field-12 change it is 0x10, so only the 0x31 blocks run.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // With a null gift the defaults stand: type 0, title null, expiredEnd 0, so the
                // row gets the plain background, hidden badges and an empty name.
                if (usableGiftItem != null) {
                    // read usableGiftItem.giftType
                    usableGiftItemGiftType = usableGiftItem.getGiftType();
                    // read usableGiftItem.title
                    usableGiftItemTitle = usableGiftItem.getTitle();
                    // read usableGiftItem.expiredEnd
                    usableGiftItemExpiredEnd = usableGiftItem.getExpiredEnd();
                }

                // gift type 6 is shown as a VIP gift
                usableGiftItemIsVip = (usableGiftItemGiftType) == (6);
                if((dirtyFlags & 0x21L) != 0) {
                    if(usableGiftItemIsVip) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read usableGiftItemIsVip ? @drawable/bg_gift_item_comment_vip : @drawable/bg_item_comment
                mboundView0AndroidDrawableBgItemCommentJavaLangObjectNullUsableGiftItemGetGiftTypeVipMboundView0AndroidDrawableBgGiftItemCommentVipMboundView0AndroidDrawableBgItemComment = ((usableGiftItemIsVip) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), com.mivarex.market.R.drawable.bg_gift_item_comment_vip)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), com.mivarex.market.R.drawable.bg_item_comment)));
                // Both badge images share this single value, VISIBLE for a VIP gift and GONE
                // otherwise.
                mboundView1AndroidViewVISIBLEMboundView1AndroidViewGONEMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = (usableGiftItemIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // The code is read for any of the 0x31 bits, including 0x10 alone; a null gift leaves
            // it null, which clears tvGiftCode.
            if (usableGiftItem != null) {
                // read usableGiftItem.cDKey
                usableGiftItemCDKey = usableGiftItem.getCDKey();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh; ivOpen sends source 1 and tvGiftQuery
            // sends source 2.
            this.ivOpen.setOnClickListener(mCallback74);
            this.tvGiftQuery.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableBgItemCommentJavaLangObjectNullUsableGiftItemGetGiftTypeVipMboundView0AndroidDrawableBgGiftItemCommentVipMboundView0AndroidDrawableBgItemComment);
            this.mboundView1.setVisibility(mboundView1AndroidViewVISIBLEMboundView1AndroidViewGONEMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE);
            this.mboundView2.setVisibility(mboundView1AndroidViewVISIBLEMboundView1AndroidViewGONEMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE);
            // Turning expiredEnd into the deadline text is left to ViewBindAdapter.getExpiredTime,
            // which receives 0 when the gift is null.
            com.mivarex.market.core.ViewBindAdapter.getExpiredTime(this.tvGiftDeadline, usableGiftItemExpiredEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, usableGiftItemTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftCode, usableGiftItemCDKey);
        }
    }
    // callback 1 opens more, callback 2 copies the code
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at click time, so values set after the last binding pass
        // still apply.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // usableGiftItem
                com.mivarex.market.core.data.Gifts usableGiftItem = mUsableGiftItem;

                // onClick != null
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                // Only the adapter is checked here, so openMore can receive a null gift.
                if (onClickJavaLangObjectNull) {
                    onClick.openMore(callbackArg_0, usableGiftItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // usableGiftItem
                com.mivarex.market.core.data.Gifts usableGiftItem = mUsableGiftItem;
                // block
                java.lang.String block = mBlock;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // posIndex
                int posIndex = mPosIndex;

                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // usableGiftItem != null
                boolean usableGiftItemJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                usableGiftItemJavaLangObjectNull = (usableGiftItem) != (null);
                // Both the adapter and the gift must be non-null, since the code passed on comes
                // from getCDKey on the gift; otherwise the click does nothing.
                if (onClickJavaLangObjectNull) {
                    if (usableGiftItemJavaLangObjectNull) {
                        onClick.copyToClipboard(callbackArg_0, usableGiftItem.getCDKey(), usableGiftItem, posIndex, block);
                    }
                }
                break;
            }
        }
    }
}
