/*
 * Binds a horizontal row layout to a BannerModel item and a tencentGifts object. Setters store
 * values and raise bits in mDirtyFlags, and observed objects report their property changes through
 * onFieldChange. executeBindings then copies and clears those bits and refreshes only the views
 * whose masks overlap them. The app part shows name, category, size and a state-driven button from
 * bannerItem.banner.appInfo; the gift part shows a name, a collapsible description and its
 * visibility. Three views send clicks through numbered callbacks into _internalCallbackOnClick,
 * which forwards them to the OnClickAdapter with the current item, position and click entity.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Acting as the Listener of the numbered OnClickListener wrappers lets one method serve all three
 * clickable views, switching on the id each wrapper was built with.
 */
public class LayoutTencentHorizontalCanScrollBindingImpl extends LayoutTencentHorizontalCanScrollBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 holds recycler_view, located by its resource id; no expression in
        // executeBindings refers to it, so it is only exposed as a field.
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public LayoutTencentHorizontalCanScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must cover every index the private constructor reads, 0 through 11;
        // a smaller size would make those casts index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTencentHorizontalCanScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves observer slots for tencentGifts (0), bannerItem (1) and
        // bannerItem.banner.appInfo (2), the same ids used by updateRegistration and switched on
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.mivarex.market.core.view.recycler.GesturesRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.mivarex.market.core.view.textview.LabelTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Once mapBindings has placed each bound view, its layout tag is no longer needed, so each
        // one is reset to null.
        this.button.setTag(null);
        this.ivOpen.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.receiveGift.setTag(null);
        this.tencentGiftLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvGameTitle.setTag(null);
        this.tvGiftName.setTag(null);
        // setRootTag ties this binding to the root view, so a later lookup from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.mivarex.market.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to bind every view, including the click listeners that only the
        // full-refresh bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit: every mask tested in executeBindings contains
                // it, so this bit alone refreshes all views; the assignment replaces any bits
                // already pending rather than adding to them.
                mDirtyFlags = 0x1000L;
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
        // Each variable id maps to one setter; a null for focusColor (34) or posIndex (71) fails
        // when the cast unboxes it, so those two need a non-null Integer.
        if (34 == variableId) {
            setFocusColor((int) variable);
        }
        else if (92 == variableId) {
            setTencentGifts((com.mivarex.market.core.data.TencentGifts) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
        }
        else if (71 == variableId) {
            setPosIndex((int) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            // Unknown ids store nothing and return false, so the caller can tell this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocusColor(int FocusColor) {
        // focusColor raises 0x8, which is in mask 0x1c2e, so the button state is recomputed; 0x8 &
        // 0x1006 is 0, so the app text views are left as they are.
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setTencentGifts(@Nullable com.mivarex.market.core.data.TencentGifts TencentGifts) {
        // Registering in slot 0 moves the change listener from the previous gifts object to this
        // one, so its later property changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, TencentGifts);
        this.mTencentGifts = TencentGifts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        // Bits 0x10, 0x40, 0x80 and 0x100 (clickParams, posIndex, tabName, onClick) appear in no
        // executeBindings mask. These values change no view and are read only when a click
        // arrives, so the rebind they request updates nothing on screen.
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Slot 1 observes the item itself; the nested appInfo is registered separately in
        // executeBindings because the chain can reach a different object after each change.
        updateRegistration(1, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observer slot; each handler returns true only for property ids that
        // feed a view, which makes the library schedule a rebind, and false for the rest.
        switch (localFieldId) {
            case 0 :
                return onChangeTencentGifts((com.mivarex.market.core.data.TencentGifts) object, fieldId);
            case 1 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 2 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTencentGifts(com.mivarex.market.core.data.TencentGifts TencentGifts, int fieldId) {
        // Field id 0 means the whole object reported a change, so it raises the same bit as
        // calling the setter again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else     if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 86 (0x400) and property 3 (0x800) of appInfo fall only in mask 0x1c2e, so they
     * refresh the button state without resetting the name, category or size texts, which need 0x2,
     * 0x4 or 0x1000.
     */
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter that runs during this
            // pass raises fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read into locals once, so every view in this pass sees the same
        // snapshot.
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.TencentGifts tencentGifts = mTencentGifts;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        int posIndex = mPosIndex;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean open = false;
        boolean tencentGiftsJavaLangObjectNull = false;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        boolean boxUnboxIsImmersionOn = false;
        java.lang.String bannerItemBannerAppInfoCategoryName = null;
        java.lang.String bannerItemBannerAppInfoSize = null;
        boolean boxUnboxSubscribe = false;
        com.mivarex.bsamagent.butler.data.APPStatus appStatus = null;
        int bannerItemBannerAppInfoReleaseType = 0;
        boolean managerReleaseAppTypeInt1BannerItemBannerAppInfoReleaseType = false;
        boolean tencentGiftsLimited = false;
        java.lang.String tencentGiftsName = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        int tvContentMaxLines = 0;
        int tencentGiftLayoutVisibility = 0;

        // Mask 0x1c2e gathers the button-state inputs: full refresh, bannerItem, appInfo itself,
        // appInfo properties 86 and 3, focusColor and isImmersionOn. The chain
        // bannerItem.banner.appInfo is walked with null checks, so a missing link leaves the texts
        // null and the flags false.
        if ((dirtyFlags & 0x1c2eL) != 0) {

                // read isImmersionOn
                boxUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);

                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }


                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
            // Re-registering slot 2 on each pass through this block keeps the appInfo observer on
            // whatever object the chain currently reaches, including after bannerItem or its
            // banner is replaced.
            updateRegistration(2, bannerItemBannerAppInfo);

            // The texts depend only on which appInfo is present (0x2, 0x4) or on a full refresh,
            // so a change to appInfo property 86 or 3 skips these reads.
            if ((dirtyFlags & 0x1006L) != 0) {

                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.appName
                    bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                    // read bannerItem.banner.appInfo.categoryName
                    bannerItemBannerAppInfoCategoryName = bannerItemBannerAppInfo.getCategoryName();
                    // read bannerItem.banner.appInfo.size
                    bannerItemBannerAppInfoSize = bannerItemBannerAppInfo.getSize();
                }
            }

                // releaseType becomes a flag that is true only for the value 1; with no appInfo it
                // stays 0, so the flag is false and subscribe stays false as well.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.subscribe
                    boxUnboxSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    appStatus = bannerItemBannerAppInfo.getAppStatus();
                }


                // read ((bannerItem.banner.appInfo.releaseType) == (1))?(true):(false)
                managerReleaseAppTypeInt1BannerItemBannerAppInfoReleaseType = ((bannerItemBannerAppInfoReleaseType) == (1))?(true):(false);
        }
        // batch finished
        if ((dirtyFlags & 0x1201L) != 0) {

                // With no gifts object, open stays false and tvContent shows 2 lines; an open gift
                // allows 10.
                if (tencentGifts != null) {
                    // read tencentGifts.open
                    open = tencentGifts.isOpen();
                }
            if((dirtyFlags & 0x1201L) != 0) {
                if(open) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read open ? 10 : 2
                tvContentMaxLines = ((open) ? (10) : (2));
            // Only a full refresh or a new gifts object (0x1) gets here; a property 67 change
            // stops at the max-lines step above.
            if ((dirtyFlags & 0x1001L) != 0) {

                // tencentGifts == null
                tencentGiftsJavaLangObjectNull = (tencentGifts) == (null);
                if((dirtyFlags & 0x1001L) != 0) {
                    if(tencentGiftsJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Without gifts, limited stays false and the name stays null, and the adapters
                // below receive those values.
                if (tencentGifts != null) {
                    // read tencentGifts.limited
                    tencentGiftsLimited = tencentGifts.getLimited();
                    // read tencentGifts.name
                    tencentGiftsName = tencentGifts.getName();
                }

                // the gift layout is hidden when there are no gifts
                tencentGiftLayoutVisibility = ((tencentGiftsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // The callback objects are final and never change, so they are attached only under the
            // full-refresh bit; later passes leave them in place.
            this.button.setOnClickListener(mCallback8);
            this.ivOpen.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1c2eL) != 0) {

            // appStatus is passed together with the fixed arguments 0, null and false and with the
            // immersion, focus colour, release-type and subscribe values computed above.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, appStatus, 0, (java.lang.String)null, false, boxUnboxIsImmersionOn, focusColor, managerReleaseAppTypeInt1BannerItemBannerAppInfoReleaseType, boxUnboxSubscribe);
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bannerItemBannerAppInfoCategoryName);
            // The size goes through ViewBindAdapter.setGameSize instead of a plain setText, so
            // that adapter decides what mboundView3 shows.
            com.mivarex.market.core.ViewBindAdapter.setGameSize(this.mboundView3, bannerItemBannerAppInfoSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // receiveGift's label is picked by setTencentGiftBtnText from the limited flag, and
            // tencentGiftLayout's visibility follows from whether the gifts object is null.
            com.mivarex.market.core.ViewBindAdapter.setTencentGiftBtnText(this.receiveGift, tencentGiftsLimited);
            this.tencentGiftLayout.setVisibility(tencentGiftLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, tencentGiftsName);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.tvContent.setMaxLines(tvContentMaxLines);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the wrappers built in the constructor; an id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // posIndex
                int posIndex = mPosIndex;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                // The download is forwarded only when both the adapter and the item exist;
                // bannerItem.getBanner() can still be null and is passed on as is.
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {



                    // The string resource is resolved through button's resources on each click and
                    // passed to downloadGame with the click entity and the position.
                    onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), this.button.getResources().getString(R.string.task_subfrom_game_list), clickParams, posIndex);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // tabName
                java.lang.String tabName = mTabName;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // posIndex
                int posIndex = mPosIndex;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {



                    // Unlike case 1, this path also passes tabName and a fixed false to
                    // bannerJump; tabName and clickParams may be null here.
                    onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, posIndex);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // tencentGifts
                com.mivarex.market.core.data.TencentGifts tencentGifts = mTencentGifts;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                // Only the adapter has to exist; tencentGifts is forwarded even when null, leaving
                // that case to openMore.
                if (onClickJavaLangObjectNull) {



                    onClick.openMore(callbackArg_0, tencentGifts);
                }
                break;
            }
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
