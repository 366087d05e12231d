/*
 * Implements the comments filter row binding. It shows the comment count in tvCount and colors
 * that text by the immersion setting. isImmersionOn and commentCount each have their own dirty
 * bit, and executeBindings uses two masks. A count change only resets the text (mask 0xc), and an
 * immersion change only recolors it (mask 0x9). Bit 0x8 from invalidateAll lies in both masks, so
 * the first pass does both. focusColor is stored but never sets a bit.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class ItemCommentsFilterBindingImpl extends ItemCommentsFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three radio buttons are mapped by id, to slots 2 to 4. Slot 0 is the root
        // filterLayout and slot 1 is tvCount; both are reached by index.
        sViewsWithIds.put(R.id.rb_score, 2);
        sViewsWithIds.put(R.id.rb_earliest, 3);
        sViewsWithIds.put(R.id.rb_best, 4);
    }

    public ItemCommentsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: rbBest comes from slot 4, rbEarliest
        // from 3 and rbScore from 2, the reverse of the id map above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.filterLayout.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, tested by both masks in executeBindings.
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
        if (BR.isImmersionOn == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (BR.focusColor == variableId) {
            // The cast unboxes, so a null focusColor throws NullPointerException.
            setFocusColor((int) variable);
        }
        else if (BR.commentCount == variableId) {
            // commentCount may be null; unlike focusColor, it is passed through boxed.
            setCommentCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isImmersionOn);
        super.requestRebind();
    }
    @Override
    public void setFocusColor(int FocusColor) {
        // Only stores the value for getFocusColor. No dirty bit is set and no rebind is requested.
        this.mFocusColor = FocusColor;
    }
    @Override
    public void setCommentCount(@Nullable java.lang.Integer CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentCount);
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed together under the lock, so bits set by a concurrent
            // setter survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        java.lang.Integer commentCount = mCommentCount;
        int tvCountAndroidColorBlack66000000TvCountWhithB3FFFFFF = 0;
        java.lang.String allCountCommentCount = null;
        boolean isImmersionOnSafeUnbox = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps a null isImmersionOn to false.
            isImmersionOnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            if((dirtyFlags & 0x9L) != 0) {
                if(isImmersionOnSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }


        if ((dirtyFlags & 0xcL) != 0) {

            // The all_count string resource is formatted with commentCount as its argument.
            // Example: setCommentCount(42) sets bit 0x4 and passes the 0xc mask, so the text
            // becomes all_count formatted with 42. The 0x9 blocks are skipped, so the text color
            // stays as it was.
            allCountCommentCount = this.tvCount.getResources().getString(R.string.all_count, commentCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // True picks whith_B3FFFFFF; false or null picks black_66000000.
            tvCountAndroidColorBlack66000000TvCountWhithB3FFFFFF = ((isImmersionOnSafeUnbox) ? (getColorFromResource(tvCount, R.color.whith_B3FFFFFF)) : (getColorFromResource(tvCount, R.color.black_66000000)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, allCountCommentCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs only when the immersion bit or the full-refresh bit is set.
            this.tvCount.setTextColor(tvCountAndroidColorBlack66000000TvCountWhithB3FFFFFF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isImmersionOn
        flag 1 (0x2L): unused
        flag 2 (0x4L): commentCount
        flag 3 (0x8L): null
        flag 4 (0x10L): isImmersionOn ? @color/whith_B3FFFFFF : @color/black_66000000
        flag 5 (0x20L): isImmersionOn ? @color/whith_B3FFFFFF : @color/black_66000000
    flag mapping end*/
}
