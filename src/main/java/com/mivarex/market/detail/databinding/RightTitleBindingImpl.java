/*
 * Concrete right-title binding that gives each of the three tappable views its own click callback
 * and forwards every tap to the current DetailActivity.OnClickEvent. Setting the handler marks bit
 * 0x1 and schedules a rebind. The listeners, however, are installed only on the full pass that
 * invalidateAll starts with bit 0x2. Because each callback reads mClickEvent when the tap happens,
 * replacing the handler needs no reinstall. Callback ids 1, 2 and 3 belong to the search icon, the
 * first animation view and the black animation view.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.BR;

public class RightTitleBindingImpl extends RightTitleBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: all four views are found through their binding tags, at
        // indices 0 to 3.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each clickable view has its own listener, tagged with the source id that is passed back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public RightTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the container at 0, the search icon at 1, and the two animation views
        // at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RightTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.animationView.setTag(null);
        this.blackAnimationView.setTag(null);
        this.ivSearch.setTag(null);
        this.rightTitleLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one that installs the listeners, so setting it alone gives a
                // complete first pass.
                mDirtyFlags = 0x2L;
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
        // Only clickEvent is accepted. Any other id returns false and changes nothing.
        if (BR.clickEvent == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.DetailActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on 0x2, so the pass changes no view. The new
     * handler is used from the next tap on.
     */
    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.DetailActivity.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.detail.ui.DetailActivity.OnClickEvent clickEvent = mClickEvent;

        // Listeners are set only on a full pass. They hold no reference to the handler, so they
        // never need rebinding when it changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.animationView.setOnClickListener(mCallback6);
            this.blackAnimationView.setOnClickListener(mCallback7);
            this.ivSearch.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases pass the tapped view to handleClick, which leaves the handler to tell
        // the views apart. A null handler ignores the tap, and an unknown sourceId matches no case
        // and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickEvent
                com.mivarex.market.detail.ui.DetailActivity.OnClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;
                // clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.handleClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickEvent
                com.mivarex.market.detail.ui.DetailActivity.OnClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;
                // clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.handleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickEvent
                com.mivarex.market.detail.ui.DetailActivity.OnClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;
                // clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.handleClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
