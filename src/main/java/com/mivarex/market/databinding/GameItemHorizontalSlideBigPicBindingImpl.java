/*
 * Binds a horizontally scrolled big-picture game card from a BannerModel and the AppInfo of its
 * banner. The card shows a banner image, app icon, name, title, category and size texts, and a
 * download button. Setters record changes as bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits and refreshes groups of views by mask. The banner's
 * superRule chooses which of two blocks is visible. The BannerModel (local field 1) and its
 * AppInfo (local field 0) are observed, and AppInfo notifications for fieldIds 0, 3 and 86 set
 * different bits. Card and button clicks reach _internalCallbackOnClick as source ids 1 and 2,
 * which lead to bannerJump and downloadGame.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.generated.callback.OnClickListener;

public class GameItemHorizontalSlideBigPicBindingImpl extends GameItemHorizontalSlideBigPicBinding implements    OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This container is VISIBLE only when the banner's superRule is 2; otherwise it is GONE.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback14, source id 2, is attached to the button; mCallback13, source id 1, is attached
     * to the card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public GameItemHorizontalSlideBigPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 tagged views are indexed 0 to 9. The constructor below maps 9 to the button, 1 to
        // the card, 5 to the icon, 2 to the picture, 7 to the category, 6 to the game name, 8 to
        // the size and 3 to the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameItemHorizontalSlideBigPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: the banner's AppInfo and the
        // BannerModel.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.cardview.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCategory.setTag(null);
        this.tvGameName.setTag(null);
        this.tvSize.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // invalidateAll runs last so that both listeners exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-pass bit; every mask tested in executeBindings (0xf0b, 0x802,
                // 0x803 and 0x800) contains it.
                mDirtyFlags = 0x800L;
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
        // An id that is not listed changes nothing and returns false.
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // The Integer is unboxed into setFocusColor(int), so passing null for this id throws
            // NullPointerException.
            setFocusColor((java.lang.Integer) variable);
        }
        else if (39 == variableId) {
            setGameListConstants((com.mivarex.market.core.GameListConstants) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        // The value is only stored: no dirty bit is set, no notification is sent and no rebind is
        // requested. setGameListConstants below works the same way.
        this.mPageFrom = PageFrom;
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // 0x8 appears only in mask 0xf0b, so a new focus colour reruns the button status
            // update without reloading images or texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setGameListConstants(@Nullable com.mivarex.market.core.GameListConstants GameListConstants) {
        this.mGameListConstants = GameListConstants;
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            // The bits 0x20, 0x40 and 0x80 for tabName, onClick and clickParams are in none of the
            // masks. These values matter only when a click handler reads the fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // 0x100 appears only in mask 0xf0b, so a change of the immersion flag restyles the
            // button and nothing else.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Registering local field 1 first moves the observer from the previous BannerModel to the
        // new one before the new one is stored.
        updateRegistration(1, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // 0x2 is in every data mask, so a new item refreshes all views.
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
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // fieldId 0 sets 0x1, fieldId 86 sets 0x200 and fieldId 3 sets 0x400; any other field
        // returns false and causes no rebind. 0x1 is in masks 0xf0b and 0x803, so a whole-AppInfo
        // change redoes the button, icon, name and title. 0x200 and 0x400 appear only in 0xf0b and
        // redo the button status alone.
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
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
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
            // Copying and clearing under the lock lets a setter that races with this pass set bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int focusColor = mFocusColor;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        boolean immersionOn = false;
        int bannerItemBannerSuperRule = 0;
        int bannerItemBannerReleaseType = 0;
        boolean isSubscribe = false;
        boolean bannerItemBannerReleaseType1 = false;
        int floorPageType = 0;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        boolean bannerItemBannerSuperRule2 = false;
        boolean bannerItemBannerSuperRule4 = false;
        int mboundView4Visibility = 0;
        int tvTitleVisibility = 0;
        java.lang.String bannerItemBannerAppInfoTitle = null;
        com.mivarex.bsamagent.butler.data.APPStatus status = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        java.lang.String bannerUrl = null;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;
        java.lang.String bannerItemBannerAppInfoAppName = null;

        // Example: a focus colour change alone gives 0x8. 0x8 & 0xf0b is nonzero, so this block
        // rereads the banner and AppInfo. 0x8 & 0x802 and 0x8 & 0x803 are zero, so the URL,
        // superRule, icon, name, title and floorPageType are not reread, and only updateBtnStatus
        // runs below.
        if ((dirtyFlags & 0xf0bL) != 0) {
            // read isImmersionOn
            immersionOn = ViewDataBinding.safeUnbox(isImmersionOn);

            if (bannerItem != null) {
                // read bannerItem.banner
                bannerItemBanner = bannerItem.getBanner();
            }
            if ((dirtyFlags & 0x802L) != 0) {

                // Without a banner, superRule stays 0, so both comparisons below fail and both
                // mboundView4 and tvTitle become GONE.
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.url
                    bannerUrl = bannerItemBanner.getUrl();
                    // read bannerItem.banner.superRule
                    bannerItemBannerSuperRule = bannerItemBanner.getSuperRule();
                }

                // read (bannerItem.banner.superRule) == 2
                bannerItemBannerSuperRule2 = (bannerItemBannerSuperRule) == (2);
                // read (bannerItem.banner.superRule) == 4
                bannerItemBannerSuperRule4 = (bannerItemBannerSuperRule) == (4);
                // These bits record which side of each superRule comparison was taken, and they
                // are written only to the local copy; mDirtyFlags is unchanged.
                if((dirtyFlags & 0x802L) != 0) {
                    if(bannerItemBannerSuperRule2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x802L) != 0) {
                    if(bannerItemBannerSuperRule4) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read (bannerItem.banner.superRule) == 2 ? View.VISIBLE : View.GONE
                mboundView4Visibility = ((bannerItemBannerSuperRule2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (bannerItem.banner.superRule) == 4 ? View.VISIBLE : View.GONE
                tvTitleVisibility = ((bannerItemBannerSuperRule4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
            // Local field 0 is registered again with the current AppInfo, null included. This
            // keeps the observer on the AppInfo being shown, so its field notifications reach
            // onChangeBannerItemBannerAppInfo.
            updateRegistration(0, bannerItemBannerAppInfo);


                // With no AppInfo, isSubscribe stays false, releaseType stays 0 (so the
                // release-type flag is false) and status stays null; these defaults still reach
                // updateBtnStatus.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.isSubscribe
                    isSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    bannerItemBannerReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    status = bannerItemBannerAppInfo.getAppStatus();
                }

                // read bannerItem.banner.appInfo.releaseType == 1
                bannerItemBannerReleaseType1 = (bannerItemBannerReleaseType) == (1);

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
            if ((dirtyFlags & 0x802L) != 0) {

                // floorPageType stays 0 without a BannerModel; the category and size adapters
                // receive it.
                if (bannerItem != null) {
                    // read bannerItem.floorPageType
                    floorPageType = bannerItem.getFloorPageType();
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The listeners are attached only on a full pass, so data changes never rebind them.
            this.button.setOnClickListener(mCallback14);
            this.cardview.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xf0bL) != 0) {

            // The button receives the app status, the immersion flag, the focus colour, whether
            // releaseType equals 1 and the subscribe flag. The 0, the null String and the false
            // are constants.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, status, 0, (java.lang.String)null, false, immersionOn, focusColor, bannerItemBannerReleaseType1, isSubscribe);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, bannerItemBannerAppInfoAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bannerItemBannerAppInfoTitle);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // Two separate Drawable instances of the same resource are loaded, one for each
            // drawable argument.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivPic, bannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_big_img_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_big_img_corner_default), 0f);
            this.mboundView4.setVisibility(mboundView4Visibility);
            // The category and size texts are worked out by the adapters from the whole banner
            // plus floorPageType, not from a single field.
            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribe(this.tvCategory, bannerItemBanner, floorPageType, true, false);
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTime(this.tvSize, bannerItemBanner, floorPageType);
            // Example: superRule 4 shows tvTitle and hides mboundView4, and superRule 2 does the
            // reverse. Any other value, including 0 when there is no banner, hides both.
            this.tvTitle.setVisibility(tvTitleVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the card and 2 is the button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // tabName
                java.lang.String tabName = mTabName;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;
                // bannerItem.banner
                com.mivarex.market.core.data.Banners bannerItemBanner = null;



                // A card click does nothing without an OnClickAdapter or a BannerModel. Otherwise
                // bannerJump receives the tab name, the clicked view, the model's banner, false,
                // the click params and -1.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    bannerItemJavaLangObjectNull = (bannerItem) != (null);
                    if (bannerItemJavaLangObjectNull) {


                        if (bannerItem != null) {
                            // read bannerItem.banner
                            bannerItemBanner = bannerItem.getBanner();
                        }


                        onClick.bannerJump(tabName, callbackArg_0, bannerItemBanner, false, clickParams, -1);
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
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull1 = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    bannerItemJavaLangObjectNull1 = (bannerItem) != (null);
                    if (bannerItemJavaLangObjectNull1) {



                        // bannerItem is non-null here because of the check above. Instead of the
                        // tab name, downloadGame receives the task_subfrom_game_list string, read
                        // through the button's resources, together with the click params and -1.
                        onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), clickParams, -1);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
