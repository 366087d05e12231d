/*
 * Implements the comment-title binding with one dirty bitmask; each pass shows the filter's
 * comment count in tvCount through ViewBindingAdapter.commentCount. setData is the only input. The
 * filter object itself is not observed, so a change inside it shows only after setData is called
 * again or the binding is invalidated.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.ViewBindingAdapter;
import com.mivarex.market.data.BulletinCommentFilter;

public class ItemBulletinCommentTitleBindingImpl extends ItemBulletinCommentTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public ItemBulletinCommentTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root and 1 is tvCount, both found by layout tag, while 2 and 3 are
        // the radio buttons found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBulletinCommentTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for change notices, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioButton) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and bit 1 marks a new data value; the pass checks both
            // through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26, the data variable, is accepted; a value that is not a BulletinCommentFilter
        // throws ClassCastException.
        if (26 != variableId) {
            return false;
        }
        setData((BulletinCommentFilter) variable);
        return true;
    }

    @Override
    public void setData(@Nullable BulletinCommentFilter Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int commentCount;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BulletinCommentFilter data = this.mData;
        // A null filter gives a count of 0. For example, setData(null) sets bit 1, so tvCount is
        // still updated, with 0.
        if ((dirtyFlags & 3) == 0 || data == null) {
            commentCount = 0;
        } else {
            commentCount = data.getCommentCount();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.commentCount(this.tvCount, commentCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The radio buttons are only looked up; executeBindings binds no values to them.
        sViewsWithIds.put(R.id.rb_earliest, 2);
        sViewsWithIds.put(R.id.rb_up_to_date, 3);
    }
}
