/*
 * Binds a list item that shows one banner's app: its icon, name, a tag label and a progress
 * button, all read from the banner model's app info. Setters store a variable, set a dirty bit and
 * request a rebind. Two observers, on the banner model and on its app info, also set dirty bits
 * when those objects report changes. executeBindings later takes and clears the bits, reads the
 * model chain with null checks and updates only the views whose mask matches. Clicks on the row or
 * the button reach _internalCallbackOnClick, which reads the click-time variables and forwards to
 * the click adapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivarex.bsamagent.butler.data.APPStatus;
import com.mivarex.market.ImageViewAdapterKt;
import com.mivarex.market.R;
import com.mivarex.market.ViewBindingAdapter;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.ViewBindAdapter;
import com.mivarex.market.core.data.AppInfo;
import com.mivarex.market.core.data.Banners;
import com.mivarex.market.detail.CommonBtnBindAdapter;

/**
 * Implements the callback Listener so both click listeners built in the constructor report back
 * here, tagged with their source id.
 */
public class ItemNoMoreCanScrollBindingImpl extends ItemNoMoreCanScrollBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Source id 1, set on the root layout, leads to a banner jump.
     */
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 2, set on the progress button, leads to a game download.
     */
    private final android.view.View.OnClickListener mCallback7;

    public ItemNoMoreCanScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views of the layout into an array, indices 0 to 4,
        // used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNoMoreCanScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slot 0 to the banner model and slot 1 to its app
        // info.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the mapped views once they are captured.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first frame runs a full bind, including attaching the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit; it is part of every view mask below and is the
                // only bit that attaches listeners.
                mDirtyFlags = 0x400L;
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
        // Each known variable id goes to its typed setter; an unknown id returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // setFocusColor takes an int, so passing a null Integer here throws
            // NullPointerException on unboxing.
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
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }

    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 matches mask 0x72b only, so a new focus colour refreshes the button status
            // but not the icon, title or tag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        // Bit 0x10 here, like 0x40 for tab name and 0x80 for onClick, is in no view mask; these
        // values only matter when a click is handled.
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Moves observer slot 0 from any previous model to this one, so later changes on it arrive
        // through onFieldChange.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the banner model, slot 1 the app info registered during executeBindings;
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only field id 0 on the model counts; it sets the same bit as replacing the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Field id 0 sets 0x2, which refreshes icon, title and button; ids 3 and 86 set 0x100 and
        // 0x200, which lie only in mask 0x72b and so refresh just the button status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the bind sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int focusColor = mFocusColor;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        boolean isImmersionOnUnboxed = false;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        boolean bannerItemBannerAppInfo$releaseType1 = false;
        Banners BannerItemBanner = null;
        AppInfo bannerItemBannerAppInfo = null;
        APPStatus appInfoStatus = null;
        boolean appInfoSubscribe = false;
        int bannerItemBannerAppInfoReleaseType = 0;
        java.lang.String appInfoAppName = null;
        java.lang.String appInfoAppIcon = null;

        // 0x72b covers model, app info, focus colour, immersion, app info fields 3 and 86, and
        // full refresh; all values used by the views are read in this block.
        if ((dirtyFlags & 0x72bL) != 0) {

                // A null Boolean unboxes to false.
                isImmersionOnUnboxed = ViewDataBinding.safeUnbox(isImmersionOn);

                if (bannerItem != null) {
                    // read bannerItem.banner
                    BannerItemBanner = bannerItem.getBanner();
                }


                if (BannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = BannerItemBanner.getAppInfo();
                }
                // Re-registers slot 1 on whatever app info is current, or drops it when the chain
                // yields null, so a replaced app info stops being observed.
                updateRegistration(1, bannerItemBannerAppInfo);

                // Name and icon are read only when model, app info or full refresh is dirty,
                // matching the views that use them.
                if ((dirtyFlags & 0x403L) != 0) {
                    if (bannerItemBannerAppInfo != null) {
                        // read bannerItem.banner.appInfo.appName
                        appInfoAppName = bannerItemBannerAppInfo.getAppName();
                        // read bannerItem.banner.appInfo.appIcon
                        appInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
                    }
                }

                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.subscribe
                    appInfoSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    appInfoStatus = bannerItemBannerAppInfo.getAppStatus();
                }


                // Left false when release type is 0 or the app info is missing; e.g. type 1 gives
                // true, type 2 gives false.
                if (bannerItemBannerAppInfoReleaseType != 0) {
                    // read bannerItem.banner.appInfo.releaseType == 1
                    bannerItemBannerAppInfo$releaseType1 = (bannerItemBannerAppInfoReleaseType) == (1);
                }
        }
        // Listeners are set once per full refresh; they read variables at click time, so later
        // setter calls need no reattach.
        if ((dirtyFlags & 0x400L) != 0) {
            this.button.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x72bL) != 0) {
            // Example: with isImmersionOn null and no app info, the button gets a null status,
            // false immersion, false release flag and false subscribe, plus the current focus
            // colour.
            CommonBtnBindAdapter.updateBtnStatus(this.button, appInfoStatus, 0, (java.lang.String)null, false, isImmersionOnUnboxed, focusColor, bannerItemBannerAppInfo$releaseType1, appInfoSubscribe);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, appInfoAppIcon);
            TextViewBindingAdapter.setText(this.tvGameTitle, appInfoAppName);
        }
        // The tag label depends on the banner only, so mask 0x401 is model or full refresh.
        if ((dirtyFlags & 0x401L) != 0) {
            ViewBindAdapter.innerTestIconTag(this.mboundView2, BannerItemBanner);
        }
        // Title colour follows immersion alone, bit 0x20 or full refresh.
        if ((dirtyFlags & 0x420L) != 0) {
            ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, isImmersionOnUnboxed);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // bannerItem
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        // bannerItem != null
        boolean bannerItemJavaLangObjectNull = false;
        // tabName
        java.lang.String tabName = mTabName;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;


        // Both cases do nothing unless onClick and bannerItem are set; the last argument -1 is
        // passed unchanged in both.
        switch (sourceId) {
            case 1: {
                {
                    // is onClick != null
                    onClickJavaLangObjectNull = (onClick) != (null);
                    if (onClickJavaLangObjectNull) {
                        // is bannerItem != null
                        bannerItemJavaLangObjectNull = (bannerItem) != (null);
                        if (bannerItemJavaLangObjectNull) {


                            // Row click hands the tab name, clicked view, banner and click params
                            // to the adapter's banner jump.
                            onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), (false), clickParams, (-1));
                        }
                    }
                }
                break;
            }
            case 2: {
                {
                    // is onClick != null
                    onClickJavaLangObjectNull = (onClick) != (null);
                    if (onClickJavaLangObjectNull) {
                        // is bannerItem != null
                        bannerItemJavaLangObjectNull = (bannerItem) != (null);
                        if (bannerItemJavaLangObjectNull) {


                            // Button click passes a string resource read from the button's
                            // resources along with the banner and click params.
                            onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), clickParams, (-1));
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
