/*
 * Binds the auto-banner item: a frame holding one image, loaded from the banner's deep link, with
 * one click that forwards to the click adapter's bannerJump. The setters that matter store the
 * value, OR a bit into mDirtyFlags and request a rebind. The banner model is watched through local
 * slot 0, so its changes also set a bit. executeBindings takes and clears the bits under the lock
 * and reloads the image only for a model change or a full invalidation. The click reads the fields
 * when it happens.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class TencentItemAutoBannerBindingImpl extends TencentItemAutoBannerBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView bannerImage;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Built once with id 1 and attached to the root frame on a full invalidation. The image view
     * itself gets no listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackBanner;

    public TencentItemAutoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: 0 is the root frame, 1 the banner image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TencentItemAutoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by bannerItem.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBanner = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings, so a full invalidation refreshes the
                // listener and the image together.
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
        // Unknown ids return false. A value of the wrong type fails its cast.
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
        else if (21 == variableId) {
            setConstant((com.mivarex.market.core.CoreConstant) variable);
        }
        else if (71 == variableId) {
            // Unboxed into setPosIndex(int), so a null value for this id throws
            // NullPointerException.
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
     * Only stored. It sets no bit, requests no rebind, and nothing in this class reads it;
     * setConstant behaves the same.
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    /**
     * The bits from this setter and from setPosIndex, setTabName and setOnClick (0x4, 0x10, 0x20,
     * 0x40) fall outside every mask in executeBindings. Their values are used only when the click
     * is handled.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Watching the new model lets its field id 0 changes set 0x1 through onChangeBannerItem.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setConstant(@Nullable com.mivarex.market.core.CoreConstant Constant) {
        this.mConstant = Constant;
    }
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Other field ids are ignored and return false, so they cause no rebind.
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
            // Taken and cleared under the lock, so bits set by a setter during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerItemBannerDeepLink = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams = this.mClickParams;
        com.mivarex.market.viewmodels.BannerModel mBannerItem = this.mBannerItem;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        int mPosIndex = this.mPosIndex;
        java.lang.String mTabName = this.mTabName;
        com.mivarex.market.adapter.OnClickAdapter mOnClick = this.mOnClick;

        // 0x81 means a model change or a full invalidation. The deep link is read only then, and
        // stays null when the model or its banner is null.
        if ((dirtyFlags & 0x81L) != 0) {



                if (mBannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = mBannerItem.getBanner();
                }


                if (bannerItemBanner != null) {
                    // read bannerItem.banner.deepLink
                    bannerItemBannerDeepLink = bannerItemBanner.getDeepLink();
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {

            // Attached once per full invalidation. The handler reads the current fields, so
            // setters never need to reattach it.
            this.rootLayout.setOnClickListener(mCallbackBanner);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The image always comes from the deep link, never from a banner url. The home banner
            // default drawable fills both drawable arguments.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.bannerImage, bannerItemBannerDeepLink, androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.ic_home_banner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.ic_home_banner_default), 9.0f);
        }
    }
    /**
     * There is one listener, so sourceId is not checked. The fields are copied to locals first,
     * and the jump happens only when onClick and bannerItem are both set. Example: if posIndex was
     * never set, 0 is passed as the position.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams = null;
        // tabName
        java.lang.String mTabName = null;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter mOnClick = null;
        // bannerItem != null
        boolean bannerItemJavaLangObjectNull = false;
        // bannerItem
        com.mivarex.market.viewmodels.BannerModel mBannerItem = null;
        // posIndex
        int mPosIndex = 0;



        mClickParams = this.mClickParams;
        mTabName = this.mTabName;
        mOnClick = this.mOnClick;
        mBannerItem = this.mBannerItem;
        mPosIndex = this.mPosIndex;

        onClickJavaLangObjectNull = (mOnClick) != (null);
        bannerItemJavaLangObjectNull = (mBannerItem) != (null);
        if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {

            mOnClick.bannerJump(mTabName, callbackArg_0, mBannerItem.getBanner(), false, mClickParams, mPosIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
