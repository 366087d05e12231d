/*
 * Binds a WinningRecord, a time string and a click adapter onto a prize-record row of eleven
 * mapped views. Setters and observed record changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the view
 * groups whose masks they hit. Taps on ivOpen go through one generated callback that hands the
 * current record to the click adapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutWinningRecordItemBindingImpl extends LayoutWinningRecordItemBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views found only
        // by id, so mapBindings locates every view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Created once in the constructor with source id 1 and attached to ivOpen on the first full
     * binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public LayoutWinningRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of binding slots, and indices 0 to 10 below match the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutWinningRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots to allocate, and slot 0 later holds the
        // WinningRecord.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.appIcon.setTag(null);
        this.ivOpen.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCode.setTag(null);
        this.tvGiftDeadline.setTag(null);
        this.tvGiftInstruction.setTag(null);
        this.tvGiftQuery.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets 0x20, which every mask tested in executeBindings contains, so the
        // first pass binds all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x20 alone reaches every branch of
                // executeBindings.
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
        // Returns false for any id other than 102, 64 and 94, leaving those variables unset.
        boolean variableSet = true;
        if (102 == variableId) {
            setWinningRecord((com.mivarex.market.core.data.WinningRecord) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (94 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWinningRecord(@Nullable com.mivarex.market.core.data.WinningRecord WinningRecord) {
        // Moves the slot 0 observer onto the new record, so its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, WinningRecord);
        this.mWinningRecord = WinningRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        // No branch of executeBindings tests 0x2, because the adapter is read from mOnClick only
        // when ivOpen is tapped.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        // 0x4 falls only in mask 0x24, so a new time redraws just tvTime.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWinningRecord((com.mivarex.market.core.data.WinningRecord) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWinningRecord(com.mivarex.market.core.data.WinningRecord WinningRecord, int fieldId) {
        // 0: whole object changed, 67: awardType changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // Setting 0x18 hits every record mask. For example, with 0x18, 0x39 updates texts,
            // icon and tvGiftQuery, 0x29 (via 0x8) updates the ivOpen image, and 0x31 (via 0x10)
            // updates mboundView9, code and deadline. Because 0x20 is absent, the listener is not
            // reattached.
            synchronized(this) {
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int winningRecordAwardType = 0;
        boolean winningRecordAwardTypeInt1 = false;
        int winningRecordAwardTypeInt1ViewVISIBLEViewGONE = 0;
        int winningRecordIsOpenViewVISIBLEViewGONE = 0;
        boolean winningRecordIsOpen = false;
        boolean winningRecordIsOpen1 = false;
        java.lang.String winningRecordAwardName = null;
        java.lang.String winningRecordAppIcon = null;
        java.lang.String winningRecordCDKey = null;
        java.lang.String winningRecordTitle = null;
        com.mivarex.market.core.data.WinningRecord winningRecord = mWinningRecord;
        java.util.Date winningRecordCouponExpiredEnd = null;
        java.lang.String winningRecordUseContent = null;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String time = mTime;

        if ((dirtyFlags & 0x39L) != 0) {

            // With a null record, awardType stays 0, so the awardType == 1 test below is false and
            // tvGiftQuery is GONE. This block covers 0x29 and 0x31 too, so awardType is always
            // read before the later blocks use it.
            if (winningRecord != null) {
                // read winningRecord.awardType
                winningRecordAwardType = winningRecord.getAwardType();
            }
            if ((dirtyFlags & 0x39L) != 0) {
                // read winningRecord.awardType == 1
                winningRecordAwardTypeInt1 = winningRecordAwardType == 1;
                if(winningRecordAwardTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read winningRecord.awardType == 1 ? View.VISIBLE : View.GONE
                winningRecordAwardTypeInt1ViewVISIBLEViewGONE = ((winningRecordAwardTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (winningRecord != null) {
                    // read winningRecord.title
                    winningRecordTitle = winningRecord.getTitle();
                    // read winningRecord.awardName
                    winningRecordAwardName = winningRecord.getAwardName();
                    // read winningRecord.appIcon
                    winningRecordAppIcon = winningRecord.getAppIcon();
                    // read winningRecord.useContent
                    winningRecordUseContent = winningRecord.getUseContent();
                }
            }
            // CD key, deadline and isOpen are read only for bits 0x1, 0x10 or 0x20. A null record
            // leaves isOpen false and mboundView9 GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                if (winningRecord != null) {
                    // read winningRecord.CDKey
                    winningRecordCDKey = winningRecord.getCDKey();
                    // read winningRecord.couponExpiredEnd
                    winningRecordCouponExpiredEnd = winningRecord.getCouponExpiredEnd();
                    // read winningRecord.isOpen
                    winningRecordIsOpen = winningRecord.isOpen();
                }
                if(winningRecordIsOpen) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read winningRecord.isOpen ? View.VISIBLE : View.GONE
                winningRecordIsOpenViewVISIBLEViewGONE = ((winningRecordIsOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isOpen is read again into its own local because the ivOpen image uses mask 0x29,
            // which can be set without 0x31.
            if ((dirtyFlags & 0x29L) != 0) {
                if (winningRecord != null) {
                    // read winningRecord.isOpen
                    winningRecordIsOpen1 = winningRecord.isOpen();
                }
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // With a null record every value passed in this block is null, which clears the texts
            // and leaves the icon to loadNormalAppIcon's null handling.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, winningRecordAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftInstruction, winningRecordUseContent);
            this.tvGiftQuery.setVisibility(winningRecordAwardTypeInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, winningRecordAwardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, winningRecordTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation.
            this.ivOpen.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Receives awardType from the 0x39 block, which always runs when any 0x29 bit is set.
            com.mivarex.market.core.ViewBindAdapter.isShowOpenImg(this.ivOpen, winningRecordIsOpen1, winningRecordAwardType);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView9.setVisibility(winningRecordIsOpenViewVISIBLEViewGONE);
            // Both adapters receive the isOpen value read under 0x31, the same value that sets
            // mboundView9's visibility.
            com.mivarex.market.core.ViewBindAdapter.setCDKye(this.tvCode, winningRecordCDKey, winningRecordIsOpen);
            com.mivarex.market.core.ViewBindAdapter.setWingEndTime(this.tvGiftDeadline, winningRecordCouponExpiredEnd, winningRecordIsOpen, winningRecordAwardType);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // winningRecord
        com.mivarex.market.core.data.WinningRecord winningRecord = mWinningRecord;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;



        // sourceId is not checked because only one callback exists. The record is passed even when
        // it is null, and the adapter is called only when one is set.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {



            onClick.openMore(callbackArg_0, winningRecord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
