/*
 * Binds a title row made of a name label and a "more" label inside a LinearLayout, driven by six
 * settable variables. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose masks they hit. A click on the "more" label runs through one callback into
 * _internalCallbackOnClick, which passes the current title, tab name and click params to the
 * OnClickAdapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Implements the callback listener so that the click wrapper built in the constructor can call
 * back into this object.
 */
public class ItemSingleTitleBindingImpl extends ItemSingleTitleBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback24;

    public ItemSingleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for three views, with no included layouts and no extra id
        // table, and returns them in an array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSingleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only markers for finding views during mapBindings, so they are cleared
        // once the views are captured.
        this.mboundView0.setTag(null);
        this.tvMore.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass attaches the click listener and sets
        // every text, visibility and color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any bits already set rather than adding to them. Every
                // mask tested in executeBindings includes 0x40, so this one bit forces every
                // branch to run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter. An unknown id returns false and leaves
        // the state untouched.
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            // The Integer is unboxed for the int setter, so passing null here throws a
            // NullPointerException.
            setFocusColor((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setTitle((com.mivarex.market.core.data.SingleTitle) variable);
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
     * The bits set by clickParams (0x1), tabName (0x10) and onClick (0x20) match no mask in
     * executeBindings, so these values change no view; they are only read when a click happens.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The setter notifies property listeners first, then schedules a rebind; several setters
        // called in a row are applied in a single later pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setTitle(@Nullable com.mivarex.market.core.data.SingleTitle Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. A setter that runs while the views
            // are being updated then sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps one pass consistent even if a setter changes a
        // field midway.
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.SingleTitle title = mTitle;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = false;
        int colorWhithB3FFFFFFColorBlack31373B = 0;
        int isImmersionOnFocusColorColorBlue0C92F3 = 0;
        boolean titleMore = false;
        java.lang.String titleMoreTitle = null;
        int titleMoreInt8Int0 = 0;
        java.lang.String titleName = null;

        // Mask 0x46 covers isImmersionOn, focusColor and full invalidation. For example,
        // setFocusColor alone leaves 0x4, which hits this mask but not 0x42, so only the "more"
        // label's color is recomputed. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x46L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn)
                androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            if((dirtyFlags & 0x46L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) {
                        // These higher bits record which branch was chosen, and only in the local
                        // copy; mDirtyFlags is not changed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) {
                        // tvName supplies the context used to resolve the color resource.
                        colorWhithB3FFFFFFColorBlack31373B = getColorFromResource(this.tvName, R.color.whith_B3FFFFFF);
                }
                else {
                        colorWhithB3FFFFFFColorBlack31373B = getColorFromResource(this.tvName, R.color.black_31373B);
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // With a null title the defaults stay in place: titleMore is false, so the "more"
                // label becomes GONE and both texts are set to null.
                if (title != null) {
                    // read title.more
                    titleMore = title.isMore();
                    // read title.moreTitle
                    titleMoreTitle = title.getMoreTitle();
                    // read title.name
                    titleName = title.getName();
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(titleMore) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read title.more ? View.VISIBLE : View.GONE
                titleMoreInt8Int0 = ((titleMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: with isImmersionOn true and focusColor 0xFF112233, the "more" label gets
        // 0xFF112233; with false or null it gets the blue_0C92F3 resource.
        if ((dirtyFlags & 0x46L) != 0) {

                // immersion mode keeps the focus color, otherwise the default blue is used
                if(androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) {
                        isImmersionOnFocusColorColorBlue0C92F3 = focusColor;
                }
                else {
                        isImmersionOnFocusColorColorBlue0C92F3 = getColorFromResource(this.tvMore, R.color.blue_0C92F3);
                }
        }

        // The click wrapper never changes, so it is attached only on full invalidation. Replacing
        // the OnClickAdapter needs no rebind because the adapter is read at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvMore.setOnClickListener(mCallback24);
        }

        // setTitle alone leaves 0x8, which hits only this mask and 0x48 above. Text and visibility
        // are refreshed while both colors stay as they were.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, titleMoreTitle);
            this.tvMore.setVisibility(titleMoreInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, titleName);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.tvMore.setTextColor(isImmersionOnFocusColorColorBlue0C92F3);
        }
        // Only isImmersionOn or full invalidation changes the name label's color; focusColor has
        // no effect here.
        if ((dirtyFlags & 0x42L) != 0) {

            this.tvName.setTextColor(colorWhithB3FFFFFFColorBlack31373B);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // title
        com.mivarex.market.core.data.SingleTitle title = mTitle;
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // tabName
        java.lang.String tabName = mTabName;
        // onClick != null
        boolean androidxDatabindingViewDataBindingSafeUnboxOnClickJavaLangObjectNull = false;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;



        // A null adapter makes the click do nothing. Title, tab name and click params are read
        // from the fields at click time, so the latest values are passed even if no rebind has run
        // yet.
        androidxDatabindingViewDataBindingSafeUnboxOnClickJavaLangObjectNull = (onClick) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxOnClickJavaLangObjectNull) {




            onClick.onHomeMoreClick(callbackArg_0, title, tabName, clickParams);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickParams
        flag 1 (0x2L): isImmersionOn
        flag 2 (0x4L): focusColor
        flag 3 (0x8L): title
        flag 4 (0x10L): tabName
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn) ? focusColor : @color/blue_0C92F3
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn) ? focusColor : @color/blue_0C92F3
        flag 9 (0x200L): title.more ? View.VISIBLE : View.GONE
        flag 10 (0x400L): title.more ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn) ? @color/whith_B3FFFFFF : @color/black_31373B
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn) ? @color/whith_B3FFFFFF : @color/black_31373B
    flag mapping end*/
}
