/*
 * Implements the medium banner item binding with a dirty bit mask. Setters store a variable, set
 * its bit and request a rebind, and executeBindings later reads and clears the mask to update only
 * the affected views. The banner is also registered as the observed object in slot 0, so a
 * whole-object change on it sets the banner bit again. Bit 0x10 is the full-invalidation bit: it
 * attaches the card click listener. That listener calls _internalCallbackOnClick, which reads the
 * current variables at click time and forwards a banner jump to the click handler.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the shared listener object can call back into this
 * binding with its source id.
 */
public class GameItemHorizontalSlideMediumPicBindingImpl extends GameItemHorizontalSlideMediumPicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1 and reused on every pass, so the card
     * always gets the same listener instance.
     */
    private final android.view.View.OnClickListener mCallback95;

    public GameItemHorizontalSlideMediumPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 3 views by binding index; the private
        // constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameItemHorizontalSlideMediumPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the outer layout, 1 the card and 2 the image; one observable slot is reserved
        // for the banner.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags the inflated views carried, so they hold no leftover binding markers.
        this.cardview.setTag(null);
        this.ivIcon.setTag(null);
        this.layout.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback95 = new OnClickListener(this, 1);
        // Runs last, so the first pass sees every view reference and the listener already in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, not every bit. That is enough for a full refresh because each
                // update block tests a mask that contains 0x10 (0x11 for the image, 0x10 for the
                // listener).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or observed change until the next executeBindings clears the mask.
     */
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
        // Ids 16, 6, 88 and 64 select clickParams, bannerItem, tabName and onClick; any other id
        // changes nothing and returns false.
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

    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, so this causes a pass but no view
            // update; the value matters only when the card is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Moves observable slot 0 to the new banner, so later notifications from it reach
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

    /**
     * Slot 0 is the only observed object. Returning true tells the base class the change needs a
     * rebind.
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
        switch (fieldId) {
            // Field id 0 is the whole-object notification; other field ids from the banner are
            // ignored and return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter running concurrently sets its
            // bit for a later pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.String bannerItemBannerUrl = null;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String tabName = mTabName;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;

        // 0x11 combines a new banner (0x1) with a full invalidation (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }
                // If either the banner or its content is null, the URL stays null and is still
                // passed to the image loader.
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.url
                    bannerItemBannerUrl = bannerItemBanner.getUrl();
                }
        }
        // The listener is attached only on a full invalidation, because the listener object itself
        // never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cardview.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The same default drawable is resolved twice from the image's context and passed in
            // both drawable positions, with 0.0f as the last argument.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivIcon, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_big_img_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_big_img_corner_default), 0.0f);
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



        // A click does nothing unless both a handler and a banner are set at the moment of the
        // click.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            bannerItemJavaLangObjectNull = (bannerItem) != (null);
            if (bannerItemJavaLangObjectNull) {


                // Passes the tapped view, the banner content, true and -1, together with the
                // current tab name and click params, either of which may be null.
                onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), true, clickParams, -1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerItem
        flag 1 (0x2L): clickParams
        flag 2 (0x4L): tabName
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
