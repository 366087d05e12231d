/*
 * Binds a gift row that shows one of two gift kinds and one of two icon sources, and copies a gift
 * code when the copy view is clicked. Each setter stores its variable, raises its own dirty bit
 * and schedules a pass. executeBindings turns those bits into branch bits that choose nearlyGift
 * over tencentGift for name and time, and mineGift over mineTencentGift for the icon. nearlyGift
 * and tencentGift are also observed, so their change notifications raise the same bits. The click
 * path uses no flags and reads the current fields when the click happens.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutGiftMineBindingImpl extends LayoutGiftMineBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: the five slots of the bindings array are the root and the four views
     * this class binds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public LayoutGiftMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGiftMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for nearlyGift and slot 1 for tencentGift, matching the
        // updateRegistration calls in their setters.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.giftName.setTag(null);
        this.giftTime.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopyd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is created, because the first pass attaches mCallback23 to
        // tvCopyd.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It is part of both the 0x94 and 0x83 masks and
                // also gates the one-time listener attach.
                mDirtyFlags = 0x80L;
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
        // Any id other than the seven handled below returns false.
        boolean variableSet = true;
        if (59 == variableId) {
            setMineTencentGift((com.mivarex.market.core.data.MineTencentGift) variable);
        }
        else if (11 == variableId) {
            setBlock((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setMineGift((com.mivarex.market.core.data.MineGift) variable);
        }
        else if (62 == variableId) {
            setNearlyGift((com.mivarex.market.core.data.Gifts) variable);
        }
        else if (71 == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer variable throws here.
            setPosIndex((int) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (90 == variableId) {
            setTencentGift((com.mivarex.market.core.data.TencentGifts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit: nearlyGift 0x1, tencentGift 0x2, mineTencentGift 0x4, block 0x8,
     * mineGift 0x10, posIndex 0x20, onClick 0x40.
     */
    @Override
    public void setMineTencentGift(@Nullable com.mivarex.market.core.data.MineTencentGift MineTencentGift) {
        this.mMineTencentGift = MineTencentGift;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable java.lang.String Block) {
        this.mBlock = Block;
        synchronized(this) {
            // 0x8 is in no mask in executeBindings, so a new block only schedules a pass that
            // changes no view; the click handler reads mBlock directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setMineGift(@Nullable com.mivarex.market.core.data.MineGift MineGift) {
        this.mMineGift = MineGift;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setNearlyGift(@Nullable com.mivarex.market.core.data.Gifts NearlyGift) {
        // Observed in slot 0, so a change notification from this gift comes back through
        // onChangeNearlyGift and raises 0x1 again.
        updateRegistration(0, NearlyGift);
        this.mNearlyGift = NearlyGift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            // Like 0x8, bit 0x20 updates no view; posIndex is read only when a click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Like 0x8, bit 0x40 updates no view; the adapter is read only when a click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTencentGift(@Nullable com.mivarex.market.core.data.TencentGifts TencentGift) {
        // Observed in slot 1; its notifications raise 0x2 through onChangeTencentGift.
        updateRegistration(1, TencentGift);
        this.mTencentGift = TencentGift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNearlyGift((com.mivarex.market.core.data.Gifts) object, fieldId);
            case 1 :
                return onChangeTencentGift((com.mivarex.market.core.data.TencentGifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNearlyGift(com.mivarex.market.core.data.Gifts NearlyGift, int fieldId) {
        // Only field id 0 counts; any other field id returns false and no pass follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTencentGift(com.mivarex.market.core.data.TencentGifts TencentGift, int fieldId) {
        // Same rule as onChangeNearlyGift, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass raises bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.MineTencentGift mineTencentGift = mMineTencentGift;
        com.mivarex.market.core.data.MineGift mineGift = mMineGift;
        com.mivarex.market.core.data.Gifts nearlyGift = mNearlyGift;
        com.mivarex.market.core.data.TencentGifts tencentGift = mTencentGift;
        // Despite their names, the JavaLangObjectNull booleans are true when the object is not
        // null.
        boolean mineGiftJavaLangObjectNull = false;
        boolean nearlyGiftJavaLangObjectNull = false;
        long nearlyGiftExpiredEnd = 0;
        java.lang.String tencentGiftExpirationTime = null;
        java.lang.String mineTencentGiftAppIcon = null;
        java.lang.String mineGiftAppIcon = null;
        java.lang.String nearlyGiftTitle = null;
        java.lang.String tencentGiftGiftName = null;
        java.lang.String giftNameText = null;
        java.lang.String iconUrl = null;

        // 0x94 = 0x80 | 0x10 | 0x4, so a full refresh, a new mineGift or a new mineTencentGift
        // each recompute the icon.
        if ((dirtyFlags & 0x94L) != 0) {

            // read mineGift != null
            mineGiftJavaLangObjectNull = (mineGift) != (null);
            if((dirtyFlags & 0x94L) != 0) {
                if(mineGiftJavaLangObjectNull) {
                        // The branch bit records the icon source, 0x800 for mineGift and 0x400 for
                        // mineTencentGift, so only that source's appIcon is read below. Example:
                        // setMineGift(null) raises 0x10, the test is false, 0x400 is set, and
                        // iconUrl becomes mineTencentGift.appIcon, or null if mineTencentGift is
                        // null too.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x83 = 0x80 | 0x2 | 0x1, so a full refresh or a change to either gift recomputes name
        // and time.
        if ((dirtyFlags & 0x83L) != 0) {

            // read nearlyGift != null
            nearlyGiftJavaLangObjectNull = (nearlyGift) != (null);
            if((dirtyFlags & 0x83L) != 0) {
                if(nearlyGiftJavaLangObjectNull) {
                        // 0x200 selects nearlyGift.title and 0x100 selects tencentGift.gift_name.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Both time inputs are read whichever gift wins. A missing nearlyGift leaves
                // expiredEnd at 0, a missing tencentGift leaves the expiration time null, and
                // getMineGiftExpiredTime receives both.
                if (nearlyGift != null) {
                    // read nearlyGift.expiredEnd
                    nearlyGiftExpiredEnd = nearlyGift.getExpiredEnd();
                }
                if (tencentGift != null) {
                    // read tencentGift.expiration_time
                    tencentGiftExpirationTime = tencentGift.getExpiration_time();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (mineTencentGift != null) {
                    // read mineTencentGift.appIcon
                    mineTencentGiftAppIcon = mineTencentGift.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (mineGift != null) {
                    // read mineGift.appIcon
                    mineGiftAppIcon = mineGift.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (nearlyGift != null) {
                    // read nearlyGift.title
                    nearlyGiftTitle = nearlyGift.getTitle();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (tencentGift != null) {
                    // read tencentGift.gift_name
                    tencentGiftGiftName = tencentGift.getGift_name();
                }
        }

        // Example: with nearlyGift titled A and tencentGift null, bit 0x1 passes 0x83, 0x200 is
        // set, nearlyGiftTitle is A and giftNameText is A.
        if ((dirtyFlags & 0x83L) != 0) {

                // read nearlyGift != null ? nearlyGift.title : tencentGift.gift_name
                giftNameText = ((nearlyGiftJavaLangObjectNull) ? (nearlyGiftTitle) : (tencentGiftGiftName));
        }
        if ((dirtyFlags & 0x94L) != 0) {

                // read mineGift != null ? mineGift.appIcon : mineTencentGift.appIcon
                iconUrl = ((mineGiftJavaLangObjectNull) ? (mineGiftAppIcon) : (mineTencentGiftAppIcon));
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftName, giftNameText);
            com.mivarex.market.core.ViewBindAdapter.getMineGiftExpiredTime(this.giftTime, nearlyGiftExpiredEnd, tencentGiftExpirationTime, false);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Runs only when an icon input changed, so a change to name or time alone does not
            // reload the image.
            com.mivarex.market.ViewBindingAdapter.loadImageSmallRound(this.ivGameIcon, iconUrl);
        }
        // Attached once, on the pass after invalidateAll. The listener reads the fields at click
        // time, so later variable changes need no reattach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvCopyd.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nearlyGift != null
        boolean nearlyGiftJavaLangObjectNull = false;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // posIndex
        int posIndex = mPosIndex;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // tencentGift != null
        boolean tencentGiftJavaLangObjectNull = false;
        // tencentGift.cdkeys
        java.util.List<java.lang.String> tencentGiftCdkeys = null;
        // tencentGift.cdkeys != null
        boolean tencentGiftCdkeysJavaLangObjectNull = false;
        // nearlyGift
        com.mivarex.market.core.data.Gifts nearlyGift = mNearlyGift;
        // block
        java.lang.String block = mBlock;
        // tencentGift
        com.mivarex.market.core.data.TencentGifts tencentGift = mTencentGift;



        // With no adapter set, the click does nothing.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            nearlyGiftJavaLangObjectNull = (nearlyGift) != (null);
            // nearlyGift is preferred, matching the name shown; its own code getter supplies the
            // key.
            if (nearlyGiftJavaLangObjectNull) {


                onClick.copyToClipboard(callbackArg_0, nearlyGift.getCDKey(), nearlyGift, posIndex, block);
            }
            else {


                tencentGiftJavaLangObjectNull = (tencentGift) != (null);
                // tencentGift is used only when nearlyGift is null. A null tencentGift or a null
                // cdkeys list ends the click with nothing copied.
                if (tencentGiftJavaLangObjectNull) {


                    tencentGiftCdkeys = tencentGift.getCdkeys();

                    tencentGiftCdkeysJavaLangObjectNull = (tencentGiftCdkeys) != (null);
                    if (tencentGiftCdkeysJavaLangObjectNull) {


                        // Only element 0 of the key list is copied, through
                        // ViewDataBinding.getFromList. posIndex and block are passed as they stand
                        // at click time.
                        onClick.copyToClipboard(callbackArg_0, getFromList(tencentGiftCdkeys, 0), tencentGift, posIndex, block);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
