/*
 * Fills a horizontal game item from a BannerModel: the app icon, a tag label and the app name come
 * from bannerItem.banner.appInfo, and the title color follows the immersion flag. The banner item
 * and its AppInfo are watched as observables in slots 0 and 1, so a change reported by either one
 * sets a dirty bit through onFieldChange, while the setters set bits directly. executeBindings
 * takes and clears the bits under the lock and refreshes only the views whose masks match. It also
 * re-registers the AppInfo watcher each time the banner branch runs.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ItemTencentHorizontalCanScrollBindingImpl extends ItemTencentHorizontalCanScrollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_slide is looked up by id into index 4. No binding expression touches it, so its tag
        // is not cleared below.
        sViewsWithIds.put(R.id.iv_slide, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.mivarex.market.core.view.textview.RoundTextView mboundView2;

    public ItemTencentHorizontalCanScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the four tagged views at indexes 0 to 3 and iv_slide at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTencentHorizontalCanScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for bannerItem and 1 for bannerItem.banner.appInfo.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mivarex.market.core.view.textview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no variable behind it. Both masks used later, 0xb and 0xc, include it,
                // so this forces a full refresh.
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
        // Returns false for ids outside this layout and leaves the binding unchanged.
        if (50 == variableId) {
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

    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Moves the slot-0 watcher to the new item before storing it, so notifications from the
        // previous item no longer reach onFieldChange.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // 0x1 is part of mask 0xb only, so a new item reloads the icon, tag and name but not
            // the title color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; an unknown slot returns false and asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only field id 0 marks the item dirty; notifications with any other id return false and
        // trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns the 0xb block, so an AppInfo change redraws the icon, tag and
                    // name; 0xc, and with it the title color, is not touched.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = false;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        int bannerItemBannerAppInfoTgzTag = 0;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null isImmersionOn unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
        }
        if ((dirtyFlags & 0xbL) != 0) {





                // Each step of bannerItem.banner.appInfo is null-checked. A null anywhere leaves
                // the icon and name null and the tag at 0.
                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
                // Runs every time this block runs, so the slot-1 watcher always follows the
                // AppInfo currently reached; a null value just drops the old watcher.
                updateRegistration(1, bannerItemBannerAppInfo);


                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.appIcon
                    bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
                    // read bannerItem.banner.appInfo.tgzTag
                    bannerItemBannerAppInfoTgzTag = bannerItemBannerAppInfo.getTgzTag();
                    // read bannerItem.banner.appInfo.appName
                    bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                }
        }
        // Example: an AppInfo change sets 0x2. Since 0x2 & 0xb is nonzero these three views
        // refresh, and since 0x2 & 0xc is zero the color call below is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
            com.mivarex.market.core.ViewBindAdapter.gameIconTag(this.mboundView2, bannerItemBannerAppInfoTgzTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The color choice is left to setGameTitleColor, which receives only the unboxed flag.
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): bannerItem
        flag 1 (0x2L): bannerItem.banner.appInfo
        flag 2 (0x4L): isImmersionOn
        flag 3 (0x8L): null
    flag mapping end*/
}
