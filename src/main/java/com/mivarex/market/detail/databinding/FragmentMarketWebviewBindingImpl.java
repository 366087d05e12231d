/*
 * Implements FragmentMarketWebviewBinding by finding the layout's views once and then keeping
 * contentLl's background in step with the two bound values. Each setter stores its value, sets its
 * own bit in mDirtyFlags and asks for a rebind: 0x1 for preBgColor, 0x2 for isImmersionOn, with
 * 0x4 marking a full invalidate. executeBindings later takes and clears those bits under the
 * object's lock, then paints contentLl with preBgColor when immersion is on, or with the white
 * color resource otherwise. setVariable routes BR variable ids to the same setters.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class FragmentMarketWebviewBindingImpl extends FragmentMarketWebviewBinding {

    /**
     * No included layouts take part in this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root RelativeLayout) and slot
        // 1 (contentLl) are not listed here and are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.loading_error_linear, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.load_image, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMarketWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array so it has one slot for each index from 0 to 5 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMarketWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are watched, so changes arrive only
        // through the setters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.mivarex.market.core.view.DetailsWebView) bindings[4]
            );
        // Clears the tags that were used to find these views; setRootTag then marks root so the
        // binding can be looked up from it later.
        this.contentLl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so contentLl gets a background even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither setter but falls inside the 0x7 mask that executeBindings
                // checks, so it forces a full recompute. It also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        if (BR.preBgColor == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws here instead of
            // returning false.
            setPreBgColor((int) variable);
        }
        else if (BR.isImmersionOn == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreBgColor(int PreBgColor) {
        this.mPreBgColor = PreBgColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind batches work, so several setter calls before the next frame lead to a
        // single executeBindings.
        notifyPropertyChanged(BR.preBgColor);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isImmersionOn);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means a setter that runs
            // mid-binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int preBgColor = mPreBgColor;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        int isImmersionOnPreBgColorContentLlColorWhite = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn)
            androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = ViewDataBinding.safeUnbox(isImmersionOn);


            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // read isImmersionOn ? preBgColor : @color/white
            isImmersionOnPreBgColorContentLlColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) ? (preBgColor) : (getColorFromResource(this.contentLl, R.color.white)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits reapplies the background, so changing only preBgColor while
            // immersion is off writes white again. Converters wraps the int color in a
            // ColorDrawable.
            ViewBindingAdapter.setBackground(this.contentLl, Converters.convertColorToDrawable(isImmersionOnPreBgColorContentLlColorWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
