/*
 * Connects the contact screen's layout to two copy-data values, email and QQ, by passing each to
 * ViewBindingAdapter.copyToClipboard along with its view. Each setter sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then reads and clears those bits under the same lock and
 * reapplies only the values whose bits, or the full-refresh bit 0x8, are set. The constructor
 * finishes mapping the views before it calls invalidateAll.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class ActivityMineContactBindingImpl extends ActivityMineContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills a six-slot array: slots 0 to 2 hold the root and the two copy views
        // found through their binding tags, and slots 3 to 5 hold the id-only views listed here.
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.tv_qq, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMineContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopyEmail.setTag(null);
        this.tvCopyQq.setTag(null);
        // Clearing the tags drops the markers mapBindings used to find these views; setRootTag
        // stores this binding on the root so a later bind on the same view can reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so in the constructor the all-ones initial value
                // becomes just the full-refresh bit, and the first executeBindings applies both
                // values.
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
        // An unknown id returns false and changes nothing, so the caller can tell the variable was
        // not accepted.
        if (28 == variableId) {
            setEmailValue((com.mivarex.market.mine.MineContactActivity.CopyData) variable);
        }
        else if (79 == variableId) {
            setQqValue((com.mivarex.market.mine.MineContactActivity.CopyData) variable);
        }
        else if (101 == variableId) {
            setWeChatValue((com.mivarex.market.mine.MineContactActivity.CopyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailValue(@Nullable com.mivarex.market.mine.MineContactActivity.CopyData EmailValue) {
        this.mEmailValue = EmailValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setQqValue(@Nullable com.mivarex.market.mine.MineContactActivity.CopyData QqValue) {
        this.mQqValue = QqValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setWeChatValue(@Nullable com.mivarex.market.mine.MineContactActivity.CopyData WeChatValue) {
        // Only stores the value: no dirty bit is set and executeBindings never reads mWeChatValue,
        // so no view changes.
        this.mWeChatValue = WeChatValue;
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
            mDirtyFlags = 0;
        }
        com.mivarex.market.mine.MineContactActivity.CopyData emailValue = mEmailValue;
        com.mivarex.market.mine.MineContactActivity.CopyData qqValue = mQqValue;
        // Mask 0xb covers the email, QQ and full-refresh bits. Example: after only setQqValue the
        // flags are 0x2; 0x2 & 0x9 is 0, so the email view is skipped, while 0x2 & 0xa is nonzero,
        // so only the QQ view is rebound.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {

                    com.mivarex.market.ViewBindingAdapter.copyToClipboard(this.tvCopyEmail, emailValue);
                }
                if ((dirtyFlags & 0xaL) != 0) {

                    com.mivarex.market.ViewBindingAdapter.copyToClipboard(this.tvCopyQq, qqValue);
                }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailValue
        flag 1 (0x2L): qqValue
        flag 3 (0x8L): null
    flag mapping end*/
}
