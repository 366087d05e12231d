/*
 * Binds a banner card to a BannerModel. The card is a CardView root holding an ImageView, filled
 * from the banner's URL, and a TextView, filled from the banner's AppInfo title. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind; executeBindings takes and
 * clears those bits under the object's lock and updates only the views whose masks match. Two
 * objects are observed: the BannerModel in local field 0 and its banner's AppInfo in local field
 * 1, and onFieldChange turns their notifications into the same bits. A click on the card goes
 * through mCallback82 to _internalCallbackOnClick, which reads the current fields at click time
 * and forwards them to OnClickAdapter.bannerJump.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.generated.callback.OnClickListener;

public class GameItemBigPicTitleAboveBannerBindingImpl extends GameItemBigPicTitleAboveBannerBinding implements    OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    public GameItemBigPicTitleAboveBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 tagged views into an array indexed 0 to 2; the
        // private constructor takes index 0 as the root card, 1 as the image and 2 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameItemBigPicTitleAboveBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the base class is the number of observable local fields: the BannerModel
        // and its banner's AppInfo.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag records this binding on the root view, so a later lookup of the view finds
        // the same binding.
        setRootTag(root);
        // listeners
        mCallback82 = new OnClickListener(this, 1);
        // invalidateAll runs only after mCallback82 exists, so the first bind pass has a listener
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit, and every mask tested in executeBindings (0x21, 0x23,
                // 0x20) contains it. A full pass therefore re-reads the banner, reloads the image,
                // sets the title and attaches the click listener. Assigning rather than OR-ing
                // drops other pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits for clickParams, tabName and
            // onClick, which no view mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Numeric variable ids are mapped to the four setters. An id not listed changes nothing
        // and returns false, which tells the caller that the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (6 == variableId) {
            setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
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

    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested by executeBindings, so clickParams takes
            // effect only when a click reads mClickParams. The same holds for tabName (0x8) and
            // onClick (0x10).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Registering local field 0 before storing the value stops observing the previous
        // BannerModel, so later notifications from the new one reach onChangeBannerItem.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // Bit 0x1 matches both masks 0x21 and 0x23, so a new item refreshes both the image and
            // the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; an unknown local field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only fieldId 0 marks the item dirty. A notification for any other field returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // An AppInfo change sets 0x2, which only mask 0x23 matches, so the title is set again but
        // the image is not reloaded.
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
            // Flags are copied and cleared under the lock. A setter that races with this pass then
            // sets fresh bits that schedule the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        android.graphics.drawable.Drawable ivIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableIvIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableVarVar = null;
        android.graphics.drawable.Drawable ivIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableVarVar = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        java.lang.String bannerItemBannerAppInfoTitle = null;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String bannerItemBannerUrl = null;

        // Example: after setBannerItem, dirtyFlags is 0x1. 0x1 & 0x23 is nonzero, so the banner is
        // read, and 0x1 & 0x21 is nonzero, so the URL is read as well. After only an AppInfo
        // change (0x2), the banner is still read here because the title path needs it, but the URL
        // block is skipped.
        if ((dirtyFlags & 0x23L) != 0) {
            if (bannerItem != null) {
                // read bannerItem.banner
                bannerItemBanner = bannerItem.getBanner();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // 0x21 is a subset of 0x23, so bannerItemBanner has already been read whenever
                // this block runs.
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.url
                    bannerItemBannerUrl = bannerItemBanner.getUrl();
                }
        }


        if ((dirtyFlags & 0x23L) != 0) {

                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
            // Local field 1 is registered again with the current AppInfo, null included. This
            // moves the observer when the banner or its AppInfo is replaced, so title
            // notifications keep following the app that is shown.
            updateRegistration(1, bannerItemBannerAppInfo);


                // A missing banner or AppInfo leaves the title null, and that null is what setText
                // receives.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.title
                    bannerItemBannerAppInfoTitle = bannerItemBannerAppInfo.getTitle();
                }
        }
        // Two separate Drawable instances of the same resource are loaded, one for each drawable
        // argument of loadImage.
        if ((dirtyFlags & 0x21L) != 0) {

                // read @drawable/ic_big_img_corner_default
                ivIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableVarVar = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_big_img_corner_default);
                // read @drawable/ic_big_img_corner_default
                ivIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableIvIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableVarVar = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_big_img_corner_default);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivIcon, bannerItemBannerUrl, ivIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableIvIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableVarVar, ivIconAndroidDrawableDrawableIcBigImgCornerDefaultIvIconContextGetDrawableVarVar, 0f);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full-pass bit attaches the listener, so it is set on the first pass and
            // after each invalidateAll; data changes do not touch it.
            this.mboundView0.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bannerItemBannerAppInfoTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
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



        // Nothing happens when onClick or the BannerModel is null. Otherwise bannerJump receives
        // the tab name, the clicked view, whatever getBanner returns, false, the click params and
        // -1.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
