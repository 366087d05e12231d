/*
 * Concrete binding for writing_evaluation_article, which has no variables and no observed fields.
 * mapBindings walks the inflated tree into a six-slot array: slot 0 is the root and slots 1 to 5
 * come from the id table. The private constructor casts each slot into the base-class fields.
 * Binding only clears a dirty flag, because there is nothing to push into views.
 */
package com.mivarex.market.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.gallery.SimpleLineGallery;

public class WritingEvaluationArticleBindingImpl extends WritingEvaluationArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings returns; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simple_gallery, 1);
        sViewsWithIds.put(R.id.writing_rl_article, 2);
        sViewsWithIds.put(R.id.writing_article, 3);
        sViewsWithIds.put(R.id.text_length, 4);
        sViewsWithIds.put(R.id.textCountArticle, 5);
    }

    public WritingEvaluationArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus the five ids above; sIncludes is null because the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WritingEvaluationArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the sViewsWithIds entries, e.g. textCountArticle was put at
        // 5, so bindings[5] is cast to TextView.
        super(bindingComponent, root, 0
            , (SimpleLineGallery) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            );
        // setRootTag then records this binding on the root view.
        this.writingEvaluationArticleLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used; it replaces the field's all-ones start value,
                // since the field initializer runs before this constructor body.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; this read shares the lock with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
