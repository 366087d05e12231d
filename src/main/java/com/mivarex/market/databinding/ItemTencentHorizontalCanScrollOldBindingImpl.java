/*
 * Binds one banner entry to a row made of a root LinearLayout, a game icon, a tag label, a title
 * and a progress button, and sends taps on the row and on the button to an OnClickAdapter. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. Observable changes on
 * the BannerModel and its AppInfo arrive through onFieldChange and set bits too. executeBindings
 * then takes and clears the flags under the lock and updates only the views whose bit masks
 * overlap them. Click callbacks read the current fields when the tap happens, not the values from
 * the last bind.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Implements the callback Listener interface, so both click wrappers end in
 * _internalCallbackOnClick, where source id 1 or 2 tells them apart.
 */
public class ItemTencentHorizontalCanScrollOldBindingImpl extends ItemTencentHorizontalCanScrollOldBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings finds every view through
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tag label whose look comes from the app's tgzTag through gameIconTag.
     */
    @NonNull
    private final com.mivarex.market.core.view.textview.RoundTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 serves the whole row and mCallback2 the button. Both are built once in the
     * constructor and attached only when bit 0x800 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTencentHorizontalCanScrollOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 is the root row, 1 the icon, 2 the tag label, 3 the title
        // and 4 the button, which matches the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTencentHorizontalCanScrollOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed local fields: slot 0 holds the BannerModel and slot 1
        // its AppInfo.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each view's tag removes the marker that the mapping step used to find it.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mivarex.market.core.view.textview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 is in every mask that executeBindings tests
                // (0xe2b, 0x803, 0x820 and 0x800), so this single bit redraws every bound view and
                // reattaches the listeners. It also replaces the all-ones start value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or observed change until executeBindings takes the flags
            // and sets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the variable id and casts the value. An id not listed returns false, and a value
        // of the wrong type throws ClassCastException. Ids 34 and 71 need a non-null Integer
        // because their setters take int.
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            setFocusColor((java.lang.Integer) variable);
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
            setPosIndex((java.lang.Integer) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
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
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        // Only stores the value: it sets no dirty bit, sends no property notice and requests no
        // rebind.
        this.mPageFrom = PageFrom;
    }
    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 is in mask 0xe2b, so a new focus color redraws the button state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bits 0x10, 0x40, 0x80 and 0x100, set here and by the posIndex, tabName and onClick
            // setters, are in no mask that executeBindings tests. These values matter only when a
            // click handler reads them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // Bit 0x20 is in both 0xe2b and 0x820, so an immersion change refreshes both the
            // button state and the title color.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Registers the model in observed slot 0 before storing it, so its later change notices
        // reach onFieldChange. A new model replaces the old registration.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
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
        // Dispatches by observed slot: 0 for the BannerModel and 1 for its AppInfo. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Field 0 sets 0x2, which is in both 0xe2b and 0x803, so the icon, title, tag and button
        // all refresh. Field 3 sets 0x200 and field 86 sets 0x400; both bits are only in 0xe2b, so
        // they refresh just the button. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this bind leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same values.
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        int posIndex = mPosIndex;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean androidSafeUnboxIsImmersionOn = false;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;
        boolean bannerItemBannerAppInfoSubscribe = false;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatus = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        int bannerItemBannerAppInfoTgzTag = 0;
        int bannerItemBannerAppInfoReleaseType = 0;
        boolean bannerItemBannerAppInfoReleaseTypeInt1 = false;

        // 0xe2b is the union of bits 0x1, 0x2, 0x8, 0x20, 0x200, 0x400 and 0x800. A null Boolean
        // unboxes to false. A null model or banner leaves appInfo null and every derived value at
        // its default.
        if ((dirtyFlags & 0xe2bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn)
                androidSafeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);

                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }


                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
                // Re-registers slot 1 on the AppInfo reached now, so after the banner changes,
                // notices come from the new AppInfo rather than the old one.
                updateRegistration(1, bannerItemBannerAppInfo);

            // Name, icon and tgzTag are read only when the model bit, the AppInfo bit or the
            // full-invalidation bit is set. Example: after only setIsImmersionOn, dirtyFlags is
            // 0x20, and 0x20 & 0x803 is 0, so these stay null or zero and are not applied.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (bannerItemBannerAppInfo != null) {
                        // read bannerItem.banner.appInfo.appName
                        bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                        // read bannerItem.banner.appInfo.appIcon
                        bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
                        // read bannerItem.banner.appInfo.tgzTag
                        bannerItemBannerAppInfoTgzTag = bannerItemBannerAppInfo.getTgzTag();
                    }
            }
                // Subscribe, releaseType and appStatus are read on every pass that enters this
                // block, because the button update below uses them whichever of its bits is set.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.subscribe
                    bannerItemBannerAppInfoSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    bannerItemBannerAppInfoAppStatus = bannerItemBannerAppInfo.getAppStatus();
                }


                // read bannerItem.banner.appInfo.releaseType == 1
                bannerItemBannerAppInfoReleaseTypeInt1 = (bannerItemBannerAppInfoReleaseType) == (1);
        }

        // Only invalidateAll sets 0x800, so listeners are attached on the first bind and after any
        // later full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {

            this.button.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xe2bL) != 0) {

            // Refreshes the button from app status, immersion, focus color, the
            // releaseType-equals-1 check and subscribe. The 0, null and false arguments are fixed.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, bannerItemBannerAppInfoAppStatus, 0, (java.lang.String) null, false, androidSafeUnboxIsImmersionOn, focusColor, bannerItemBannerAppInfoReleaseTypeInt1, bannerItemBannerAppInfoSubscribe);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // Runs on 0x1, 0x2 or 0x800. With a null AppInfo, the icon URL and the title are null
            // and the tag value is 0.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
            com.mivarex.market.core.ViewBindAdapter.gameIconTag(this.mboundView2, bannerItemBannerAppInfoTgzTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            // Runs only on 0x20 or 0x800, so the title color follows the immersion flag and
            // nothing else.
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, androidSafeUnboxIsImmersionOn);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read the fields at tap time and do nothing unless both onClick and bannerItem
        // are non-null. The banner from getBanner() is passed on without its own null check.
        switch(sourceId) {
            case 1: {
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
                if (onClickJavaLangObjectNull) {

                    bannerItemJavaLangObjectNull = (bannerItem) != (null);
                    if (bannerItemJavaLangObjectNull) {

                        // A row tap hands the tab name, the tapped view, the banner, click params
                        // and position to bannerJump, along with a fixed false flag.
                        onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, posIndex);
                    }
                }
                break;
            }
            case 2: {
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
                if (onClickJavaLangObjectNull) {

                    bannerItemJavaLangObjectNull = (bannerItem) != (null);
                    if (bannerItemJavaLangObjectNull) {

                        // A button tap calls downloadGame with the task_subfrom_game_list string
                        // resource, read through the button's resources. tabName is not passed
                        // here.
                        onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), clickParams, posIndex);
                    }
                }
                break;
            }
        }
    }
}
