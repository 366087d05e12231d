/*
 * Connects the views of a web-view fragment layout to two bound values, preBgColor and
 * isImmersionOn, and uses them to paint the background of contentLl. Each setter stores its value,
 * sets a bit in mDirtyFlags under a lock, notifies property listeners and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step, then applies the result.
 * invalidateAll, called from the constructor, marks a full refresh, so the first pass always sets
 * the background.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class FragmentMarsWebviewBindingImpl extends FragmentMarsWebviewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to their slots in the bindings array. Slots 0 and 1, the root and the
        // content frame, are not in this map; the constructor reads them from the array by index.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.loading_error_linear, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.load_image, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMarsWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMarsWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.mivarex.marsweb.ui.MarsWeb) bindings[4]
            );
        this.contentLl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on the two views read by slot, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh. It lies inside the 0x7 mask tested in
                // executeBindings, so the background is recomputed even if neither variable was
                // ever set.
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
            // The cast unboxes, so passing null for preBgColor throws NullPointerException instead
            // of returning false.
            setPreBgColor((int) variable);
        }
        else if (BR.isImmersionOn == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids leave the binding's state unchanged and return false.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block means a setter running during the
            // pass sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int preBgColor = mPreBgColor;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        boolean isImmersionOnSafeUnbox = false;
        int bgColorValue = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isImmersionOn takes the white
            // branch.
            isImmersionOnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            if((dirtyFlags & 0x7L) != 0) {
                if(isImmersionOnSafeUnbox) {
                        // Bits 0x10 and 0x8 record which branch was chosen; the rest of this
                        // method does not read them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }


        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isImmersionOn true with preBgColor 0xFF202020 gives that color. False or
            // null gives the white color resource whatever preBgColor holds.
            bgColorValue = ((isImmersionOnSafeUnbox) ? (preBgColor) : (getColorFromResource(contentLl, R.color.white)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The color is wrapped in a ColorDrawable and set as the background whenever bit 0x1,
            // 0x2 or 0x4 was dirty, so changing either variable repaints.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLl, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColorValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preBgColor
        flag 1 (0x2L): isImmersionOn
        flag 2 (0x4L): null
        flag 3 (0x8L): isImmersionOn ? preBgColor : @color/white
        flag 4 (0x10L): isImmersionOn ? preBgColor : @color/white
    flag mapping end*/
}
