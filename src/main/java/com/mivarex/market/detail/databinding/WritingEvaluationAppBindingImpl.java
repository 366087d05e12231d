/*
 * Concrete review-writing binding whose views carry no binding expressions. It resolves the views
 * into fields, stores the click-event handler and keeps the dirty-flag bookkeeping. Its binding
 * pass only clears pending flags, so the views' content and listeners come from whatever code uses
 * these fields.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class WritingEvaluationAppBindingImpl extends WritingEvaluationAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six child views are found by id into slots 1 to 6. Slot 0 is the root, the only view
        // that carries a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rtBar, 1);
        sViewsWithIds.put(R.id.rtBar_tv, 2);
        sViewsWithIds.put(R.id.writing_rl, 3);
        sViewsWithIds.put(R.id.writing, 4);
        sViewsWithIds.put(R.id.text_length, 5);
        sViewsWithIds.put(R.id.textCount, 6);
    }

    public WritingEvaluationAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WritingEvaluationAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Only the root's marker tag is reset, because it is the only tagged view.
        this.writingEvaluationAppLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes hasPendingBindings return true until the first pass has run.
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
        if (BR.clickEvent == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent ClickEvent) {
        // Only stores the handler. No dirty bit or rebind follows, because no binding reads it.
        this.mClickEvent = ClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the only effect of a binding pass here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
