/*
 * Binds a banner entry to the big-picture slide card: picture, icon, name, title, category, size
 * text and a progress button. Each setter stores its variable, sets its dirty bit and requests a
 * rebind. Two observable slots watch the BannerModel (slot 1) and its banner's AppInfo (slot 0),
 * so their change notices set bits too. executeBindings snapshots and clears the mask, reads only
 * the banner fields that the set bits need, then pushes them to the views. Clicks on the card and
 * the button come back through _internalCallbackOnClick, which reads the current variables at
 * click time.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.GameListConstants;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.generated.callback.OnClickListener;
import com.mivarex.market.viewmodels.BannerModel;

public class GameItemTencentSlideBigPicBindingImpl extends GameItemTencentSlideBigPicBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 9 and 10 are located by id rather than by tag; they fill the tvReservations and
     * tvOnlineTime slots, which get no bound value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_reservations, 9);
        sViewsWithIds.put(R.id.tv_online_time, 10);
    }
    /**
     * Root LinearLayout at index 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both listeners are created once in the constructor and reused. Ids 1 and 2 select the card
     * branch and the button branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * All bits stay set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GameItemTencentSlideBigPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 sizes the bindings array, indices 0 to 10.
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GameItemTencentSlideBigPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the banner's AppInfo, 1 for the BannerModel.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.cardview.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.tvGameName.setTag(null);
        this.tvSize.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll, so the first pass can attach them under the
        // 0x800 bit.
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-invalidate bit. It is in every mask in executeBindings, so the
                // next pass refreshes all views and reattaches the click listeners.
                mDirtyFlags = 2048L;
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
        if (68 == variableId) {
            setPageFrom((VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // The value is unboxed, so a null variable throws here instead of being ignored.
            setFocusColor((int) variable);
        }
        else if (39 == variableId) {
            setGameListConstants((GameListConstants) variable);
        }
        else if (88 == variableId) {
            setTabName((String) variable);
        }
        else if (64 == variableId) {
            setOnClick((OnClickAdapter) variable);
        }
        else if (16 == variableId) {
            setClickParams((AnalyticsExposureClickEntity) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((Boolean) variable);
        }
        else if (6 == variableId) {
            setBannerItem((BannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored: no dirty bit or rebind, and neither executeBindings nor the click handler reads
     * mPageFrom. setGameListConstants behaves the same way.
     */
    public void setPageFrom(@Nullable VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    /**
     * Bit 0x8 is only in the 0xf0b mask, so a new color refreshes just the progress button.
     */
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setGameListConstants(@Nullable GameListConstants GameListConstants) {
        this.mGameListConstants = GameListConstants;
    }
    /**
     * Bits 0x20, 0x40 and 0x80 appear in no mask of executeBindings. These three setters therefore
     * cause a pass that updates no view; their values matter only when a click reads them.
     */
    public void setTabName(@Nullable String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable BannerModel BannerItem) {
        // Moves slot 1 to observe the new model in place of the old one, so later changes on it
        // arrive through onChangeBannerItem.
        updateRegistration(1, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // 0x2 is in the 0x802, 0x803 and 0xf0b masks, so a new banner item refreshes every
            // view except the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
            case 1 :
                return onChangeBannerItem((BannerModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids 0, 86 and 3 set bits 0x1, 0x200 and 0x400; any other id returns false. 0x1 is in
     * both 0x803 and 0xf0b, so a whole-object change reloads icon, name and title as well as the
     * button. 0x200 and 0x400 are only in 0xf0b and refresh just the button.
     */
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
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
            // Copying and zeroing the mask under the lock means a setter called during this pass
            // sets fresh bits and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int focusColor = mFocusColor;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        BannerModel bannerItem = mBannerItem;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;
        java.lang.String bannerItemBannerUrl = null;
        int bannerItemBannerSuperRule = 0;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        boolean bannerItemBannerAppInfoIsSubscribe = false;
        java.lang.String bannerItemBannerAppInfoTitle = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        int bannerItemFloorPageType = 0;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        int bannerItemBannerAppInfoReleaseType = 0;
        boolean bannerItemBannerAppInfoReleaseTypeInt1 = false;
        boolean bannerItemBannerSuperRuleInt4 = false;
        boolean safeUnboxIsImmersionOn = false;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatus = null;
        int boxingViewGetVisibilityBannerItemBannerSuperRuleInt4Int8Int0 = 0;

        // 0xf0b is the union of every bit that reads banner data, so an unchanged banner skips all
        // reads below. When bannerItem, its banner or the AppInfo is null, the views get the
        // locals' defaults of null, 0 or false.
        if ((dirtyFlags & 0xf0bL) != 0) {

                // read ViewDataBinding.safeUnbox(isImmersionOn)
                safeUnboxIsImmersionOn = ViewDataBinding.safeUnbox(isImmersionOn);
                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }


                // The URL and superRule are read again only on a new item or a full invalidate.
                if ((dirtyFlags & 0x802L) != 0) {
                    if (bannerItemBanner != null) {
                        // read bannerItem.banner.url
                        bannerItemBannerUrl = bannerItemBanner.getUrl();
                        // read bannerItem.banner.superRule
                        bannerItemBannerSuperRule = bannerItemBanner.getSuperRule();
                    }


                    // read (bannerItem.banner.superRule) == (4)
                    bannerItemBannerSuperRuleInt4 = (bannerItemBannerSuperRule) == (4);
                    // Bits 0x2000 and 0x1000 record which branch was taken; no mask below tests
                    // them.
                    if((dirtyFlags & 0x802L) != 0) {
                        if(bannerItemBannerSuperRuleInt4) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Example: a superRule of 4 gives 0 (View.VISIBLE), so the title shows. Any
                    // other value, including 0 when the banner is null, gives 8 (View.GONE).
                    boxingViewGetVisibilityBannerItemBannerSuperRuleInt4Int8Int0 = bannerItemBannerSuperRuleInt4 ? (0) : (8);

                }

                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
                // Runs whenever the outer mask matches, pointing slot 0 at the current AppInfo, or
                // at nothing when it is null, so field changes keep arriving for the object now
                // shown.
                updateRegistration(0, bannerItemBannerAppInfo);


                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.isSubscribe
                    bannerItemBannerAppInfoIsSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    bannerItemBannerAppInfoAppStatus = bannerItemBannerAppInfo.getAppStatus();
                }
                // read (bannerItem.banner.appInfo.releaseType) == (1)
                bannerItemBannerAppInfoReleaseTypeInt1 = (bannerItemBannerAppInfoReleaseType) == (1);
                // Icon, name and title also refresh on a whole-object AppInfo change (0x1), but
                // not on the narrower field changes 0x200 and 0x400.
                if ((dirtyFlags & 0x803L) != 0) {
                    if (bannerItemBannerAppInfo != null) {
                        // read bannerItem.banner.appInfo.appIcon
                        bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
                        // read bannerItem.banner.appInfo.appName
                        bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                        // read bannerItem.banner.appInfo.title
                        bannerItemBannerAppInfoTitle = bannerItemBannerAppInfo.getTitle();
                    }
                }
                // floorPageType is read only on a new item or a full invalidate, and stays 0 when
                // bannerItem is null.
                if ((dirtyFlags & 0x802L) != 0) {
                    if (bannerItem != null) {
                        // read bannerItem.floorPageType
                        bannerItemFloorPageType = bannerItem.getFloorPageType();
                    }
                }
        }
        // Only a full invalidate reattaches the listeners, which never change after construction.
        if ((dirtyFlags & 0x800L) != 0) {

            this.button.setOnClickListener(mCallback66);
            this.cardview.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0xf0bL) != 0) {

            // Runs on any outer-mask bit. A releaseType of 1 becomes true for its boolean
            // argument; a null AppInfo passes a null status and false flags.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, bannerItemBannerAppInfoAppStatus, 0, (java.lang.String)null, false, safeUnboxIsImmersionOn, focusColor, bannerItemBannerAppInfoReleaseTypeInt1, bannerItemBannerAppInfoIsSubscribe);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, bannerItemBannerAppInfoAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bannerItemBannerAppInfoTitle);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The same corner drawable is passed for both drawable arguments.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivPic, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_big_img_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_big_img_corner_default), 0.0f);
            // Both adapters get the whole banner and floorPageType, which is 0 when bannerItem is
            // null.
            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribe(this.tvCategory, bannerItemBanner, bannerItemFloorPageType, true, false);
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTime(this.tvSize, bannerItemBanner, bannerItemFloorPageType);
            this.tvTitle.setVisibility(boxingViewGetVisibilityBannerItemBannerSuperRuleInt4Int8Int0);
        }
    }
    // source 1: card click, source 2: button click
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Values are read at click time, so a variable set since the last pass takes effect
            // even though its dirty bit updates no view.
            case 1: {
                // localize variables for thread safety
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                BannerModel bannerItem = mBannerItem;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // tabName
                java.lang.String tabName = mTabName;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                // Nothing happens unless both onClick and bannerItem are set; tabName and
                // clickParams are passed on even when null.
                if (onClickJavaLangObjectNull) {
                    if (bannerItemJavaLangObjectNull) {




                        onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, -1);
                    }
                }
                break;
            }
            // Same null checks as the card branch, but tabName is not used; the string argument
            // comes from the task_subfrom_game_list resource, read through the button's resources.
            case 2: {
                // localize variables for thread safety
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                BannerModel bannerItem = mBannerItem;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull) {
                    if (bannerItemJavaLangObjectNull) {




                        onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), clickParams, -1);
                    }
                }
                break;
            }
        }
    }
}
