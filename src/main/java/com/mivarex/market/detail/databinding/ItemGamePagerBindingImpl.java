/*
 * Holds an image, a list of images and a ClickAdapter for one pager card, and passes all three to
 * ClickAdapter.goGallery when ivPage is tapped. Setters only record a value and a dirty bit.
 * executeBindings attaches the click listener on a full pass and writes nothing else to the views,
 * because the click handler reads the fields at tap time.
 */
package com.mivarex.market.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.detail.BR;

public class ItemGamePagerBindingImpl extends ItemGamePagerBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings fills a 2-slot array with the CardView root at 0
        // and ivPage at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemGamePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGamePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so none of the values is watched for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivPage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit and the only bit executeBindings tests, so it alone
                // attaches the listener.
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
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.mivarex.market.detail.ClickAdapter) variable);
        }
        else if (BR.images == variableId) {
            setImages((java.util.ArrayList<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            // The new image takes effect at the next tap, when the click handler reads mImage; bit
            // 0x1 by itself changes no view in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.detail.ClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setImages(@Nullable java.util.ArrayList<java.lang.String> Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.images);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Image = mImage;
        com.mivarex.market.detail.ClickAdapter OnClick = mOnClick;
        java.util.ArrayList<java.lang.String> Images = mImages;
        // Changes to image, onClick or images (0x1, 0x2, 0x4) leave the views untouched; only the
        // full-pass bit does anything here.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivPage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Reading the fields now passes the latest values; for example, an adapter set after
            // the last bind still receives the tap.
            java.lang.String Image = mImage;
            com.mivarex.market.detail.ClickAdapter OnClick = mOnClick;
            java.util.ArrayList<java.lang.String> Images = mImages;
            // OnClick != null
            boolean onClickJavaLangObjectNull = false;


        onClickJavaLangObjectNull = (OnClick) != (null);
        // Without an adapter the tap is ignored; a null image or list is passed to goGallery as it
        // is.
        if (onClickJavaLangObjectNull) {
            if (onClickJavaLangObjectNull) {
                OnClick.goGallery(callbackArg_0, Image, Images);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): onClick
        flag 2 (0x4L): images
        flag 3 (0x8L): null
    flag mapping end*/
}
