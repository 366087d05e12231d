/*
 * Binds a banner model's picture into a single image inside a card, and forwards taps on the card
 * to the click adapter's bannerJump. Setters OR bits into mDirtyFlags (0x1 banner, 0x2 click
 * params, 0x4 tab name, 0x8 click adapter, 0x10 full rebind) and request a rebind. executeBindings
 * takes and clears the bits under the lock, reloads the image only for 0x1 or 0x10, and attaches
 * the listener only for 0x10. The banner model is observed as local field 0, so its own change
 * reports also set 0x1.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class GameItemBigPicPureBannerBindingImpl extends GameItemBigPicPureBannerBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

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
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Tap handler for the card, with source id 1, calling back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public GameItemBigPicPureBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves two views: index 0 is the root card and index 1 is the image handed to the
        // super constructor, which observes 1 local field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameItemBigPicPureBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, matched by both the image mask 0x11 and the
                // listener check.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (6 == variableId) {
            setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Click params (0x2), tab name (0x4) and click adapter (0x8) match no mask in
            // executeBindings and are read only when a tap happens. For example, setOnClick alone
            // leaves the flags at 0x8, and the rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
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
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Observes the new model as local field 0 before storing it, so its notifications reach
        // onFieldChange.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only property id 0 of the model sets 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing in the same locked step keeps any bits set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        java.lang.String bannerItemBannerUrl = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;

        if ((dirtyFlags & 0x11L) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // read bannerItem.banner
                    if (bannerItem != null) {
                        bannerItemBanner = bannerItem.getBanner();
                    }


                    // A null model or banner leaves the URL null, which is still passed to
                    // loadImage, so the view is rebound with no URL.
                    if (bannerItemBanner != null) {
                        // read bannerItem.banner.url
                        bannerItemBannerUrl = bannerItemBanner.getUrl();
                    }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Both drawable arguments get the same corner drawable resource.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivIcon, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_big_img_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_big_img_corner_default), 0.0f);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind; partial rebinds keep it.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // bannerItem
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // bannerItem != null
        boolean bannerItemJavaLangObjectNull = false;
        // tabName
        java.lang.String tabName = mTabName;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        // Does nothing unless both the click adapter and the banner model are set. Passes true and
        // -1 to bannerJump, along with the tab name and click params current at tap time.
        onClickJavaLangObjectNull = (onClick) != (null);
        bannerItemJavaLangObjectNull = (bannerItem) != (null);
        if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {
            onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), true, clickParams, -1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
