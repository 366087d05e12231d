/*
 * Concrete promotion-item binding that records changed variables as bits in mDirtyFlags. On each
 * binding pass it pushes only the affected values into the views. Every setter except the
 * click-event one stores its value, sets its bit, notifies property listeners and requests a
 * rebind. executeBindings then snapshots and clears the mask under the object's lock, and uses the
 * set bits to update the titles, picture, row visibility, validity text and collapse arrow and
 * text. One click listener on the content row forwards taps to the click adapter, together with
 * the current promotion and position.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

/**
 * Implementing Listener lets the shared OnClickListener object call back into
 * _internalCallbackOnClick with its source id.
 */
public class LayoutPromotionItemBindingImpl extends LayoutPromotionItemBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots here: the title text takes slot
        // 8 and the operate container takes slot 9. Slots 0 to 7 hold the views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promotion_title, 8);
        sViewsWithIds.put(R.id.lin_operate, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public LayoutPromotionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, one for each view index from 0 to 9 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutPromotionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, so there is never an observable field change to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the marker tags that mapBindings used to find the bound views. The id-only views
        // at slots 8 and 9 carry no such tag.
        this.imageArrow.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.promotionLayout.setTag(null);
        this.promotionPic.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
        // Schedules a first pass right away, so the views are filled and the listener is installed
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x40 is enough for a full refresh. Each mask tested in
                // executeBindings (0x41, 0x60, 0x40, 0x48) includes 0x40, so every update runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from a setter or invalidateAll call
            // until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the generic entry point keyed by BR ids. It returns false, and changes nothing, for
     * any id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detailPromotion == variableId) {
            setDetailPromotion((com.mivarex.market.core.data.DetailPromotion) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent) variable);
        }
        else if (BR.posIndex == variableId) {
            // The cast unboxes the value, so null or a non-Integer passed for posIndex throws
            // here.
            setPosIndex((int) variable);
        }
        else if (BR.termValidity == variableId) {
            setTermValidity((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.mivarex.market.detail.ClickAdapter) variable);
        }
        else if (BR.isCollapse == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 drives the title, subtitle, picture and row visibility updates. The lock keeps this
     * write from racing the copy-and-clear step in executeBindings.
     */
    public void setDetailPromotion(@Nullable com.mivarex.market.core.data.DetailPromotion DetailPromotion) {
        this.mDetailPromotion = DetailPromotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailPromotion);
        super.requestRebind();
    }
    /**
     * Only stores the handler. No dirty bit is set and no rebind is requested, because no update
     * in executeBindings reads it.
     */
    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
    }
    /**
     * Sets bit 0x4, but no mask in executeBindings contains it. The new position takes effect at
     * the next tap, which reads mPosIndex directly.
     */
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.posIndex);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes only the validity text view.
     */
    public void setTermValidity(@Nullable java.lang.String TermValidity) {
        this.mTermValidity = TermValidity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.termValidity);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no binding mask either. The adapter is read from mClick at tap time.
     */
    public void setClick(@Nullable com.mivarex.market.detail.ClickAdapter Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x20 refreshes the arrow image and the expand text.
     */
    public void setIsCollapse(@Nullable java.lang.Boolean IsCollapse) {
        this.mIsCollapse = IsCollapse;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isCollapse);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A setter that runs during the pass sets a
        // fresh bit, which leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a single pass works from one consistent set
        // of values.
        com.mivarex.market.core.data.DetailPromotion detailPromotion = mDetailPromotion;
        int posIndex = mPosIndex;
        java.lang.String termValidity = mTermValidity;
        com.mivarex.market.detail.ClickAdapter click = mClick;
        java.lang.Boolean isCollapse = mIsCollapse;
        java.lang.String detailPromotionSubTitle = null;
        java.lang.String detailPromotionMainTitle = null;
        java.lang.String detailPromotionPicUrl = null;
        int detailPromotionNullGoneViewGONEViewVISIBLE = 0;
        boolean detailPromotionNull = false;
        boolean isCollapseBoolean1 = false;

        // Example: after setDetailPromotion(null), dirtyFlags is 0x1. Since 0x1 & 0x41 is nonzero,
        // the three text locals stay null and the visibility value becomes GONE.
        if ((dirtyFlags & 0x41L) != 0) {
                if (detailPromotion != null) {
                    // read detailPromotion.subTitle
                    detailPromotionSubTitle = detailPromotion.getSubTitle();
                    // read detailPromotion.mainTitle
                    detailPromotionMainTitle = detailPromotion.getMainTitle();
                    // read detailPromotion.picUrl
                    detailPromotionPicUrl = detailPromotion.getPicUrl();
                }
                // read (detailPromotion) == (null)
                detailPromotionNull = (detailPromotion) == (null);
                if (detailPromotionNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read ((detailPromotion) == (null)) ? (View.GONE) : (View.VISIBLE)
                detailPromotionNullGoneViewGONEViewVISIBLE = ((detailPromotionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null isCollapse into false, so both adapters receive a plain boolean.
        if ((dirtyFlags & 0x60L) != 0) {
            // read safeUnbox(isCollapse)
            isCollapseBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isCollapse);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.mivarex.market.core.ViewBindAdapter.setMoreImage(this.imageArrow, isCollapseBoolean1);
            com.mivarex.market.core.ViewBindAdapter.setExpandText(this.tvWord, isCollapseBoolean1);
        }
        // The listener is installed only on a full pass, because the callback object never changes
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        // Visibility and content are applied together. With a null promotion the row is hidden,
        // and the title setters and picture loader are handed null values.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView1.setVisibility(detailPromotionNullGoneViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailPromotionMainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailPromotionSubTitle);
            com.mivarex.market.ImageViewAdapterKt.loadPromotionIcon(this.promotionPic, detailPromotionPicUrl);
        }
        // The mask 0x48 matches on a full pass or after setTermValidity. The validity text does
        // not depend on the promotion.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, termValidity);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailPromotion
        com.mivarex.market.core.data.DetailPromotion detailPromotion = mDetailPromotion;
        // click
        com.mivarex.market.detail.ClickAdapter click = mClick;
        // posIndex
        int posIndex = mPosIndex;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // The fields are read at tap time, so the latest promotion and position are passed even if
        // no binding pass has run since they changed. A null adapter makes the tap a no-op, and
        // sourceId goes unused because there is only one callback.
        if (clickJavaLangObjectNull) {

            click.bannerJump(callbackArg_0, detailPromotion, posIndex, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailPromotion
        flag 1 (0x2L): clickEvent
        flag 2 (0x4L): posIndex
        flag 3 (0x8L): termValidity
        flag 4 (0x10L): click
        flag 5 (0x20L): isCollapse
        flag 6 (0x40L): null
        flag 7 (0x80L): detailPromotion == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): detailPromotion == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
