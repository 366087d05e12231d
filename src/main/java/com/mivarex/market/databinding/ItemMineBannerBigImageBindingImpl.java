/*
 * Binds a BannerModel to a single rounded image inside a clickable frame. Setters store their
 * value, set a dirty bit and request a rebind. A change reported by the observed banner model sets
 * bit 0x1 through onFieldChange. executeBindings takes and clears the bits, reloads the image from
 * banner.url when 0x1 or the full-rebind bit 0x40 is set, and attaches the click listener only on
 * a full rebind. A click calls bannerJump with the values current at that moment.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ItemMineBannerBigImageBindingImpl extends ItemMineBannerBigImageBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.mivarex.market.core.view.banner.RoundImageView mboundView1;
    /**
     * Source id 1 and the only callback, so _internalCallbackOnClick does not switch on sourceId.
     */
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 2 tagged views: slot 0 is the root frame and slot 1 the image.
     */
    public ItemMineBannerBigImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMineBannerBigImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the banner model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mivarex.market.core.view.banner.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x40 is in both masks of executeBindings, so it forces the image reload and the listener
     * attach.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 21, which the home banner binding accepts, falls through to false here.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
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

    /**
     * Only stores the value, with no dirty bit and no rebind.
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }

    /**
     * Bits 0x4, 0x8, 0x10 and 0x20 from this and the three setters after setBannerItem fall
     * outside 0x41 and 0x40. The pass they request updates no view, and their values are read on
     * click.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * updateRegistration(0, ...) moves observation to the new model; bit 0x1 makes the next pass
     * read banner.url again.
     */
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists. fieldId 0, meaning all properties, marks 0x1, while other field ids
     * return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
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

    /**
     * Copying and clearing the flags under the lock leaves any bit set during this pass for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.String tabName = mTabName;
        java.lang.String bannerItemImage = null;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        int posIndex = mPosIndex;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        // 0x41 is the banner-model bit 0x1 or the full-rebind bit 0x40. A null model or banner
        // leaves bannerItemImage null, and loadImage receives a null url.
        if ((dirtyFlags & 0x41L) != 0) {

                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }

                if (bannerItemBanner != null) {
                    // read bannerItem.banner.url
                    bannerItemImage = bannerItemBanner.getUrl();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback26);
        }
        // The default drawable is passed for both drawable arguments; the last argument is 0f
        // here, where the home banner passes 9f.
        if ((dirtyFlags & 0x41L) != 0) {

                // read AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_home_banner_default)
                com.mivarex.market.ImageViewAdapterKt.loadImage(mboundView1, bannerItemImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_home_banner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_home_banner_default), 0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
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
        boolean javaLangObjectNullOnClick = false;
        // bannerItem != null
        boolean javaLangObjectNullBannerItem = false;

        javaLangObjectNullOnClick = (onClick) != (null);
        javaLangObjectNullBannerItem = (bannerItem) != (null);
        // The click does nothing unless onClick and bannerItem are both non-null; the banner
        // itself is passed without a null check.
        if (javaLangObjectNullOnClick && javaLangObjectNullBannerItem) {

            // read onClick.bannerJump(tabName, view, bannerItem.banner, false, clickParams, posIndex)
            onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, posIndex);
        }
    }
}
