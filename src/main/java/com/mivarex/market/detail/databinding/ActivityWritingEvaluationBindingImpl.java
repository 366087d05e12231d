/*
 * Builds the writing-evaluation binding, ties the send view to the current OnClickEvent and keeps
 * the three included bindings in step with this one. mapBindings fills a six-slot array; the
 * constructor hands slots 1 to 5 to the base class and registers the includes as contained
 * bindings. setClickEvent and invalidateAll set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then reads and clears those bits, attaches the shared click listener, passes the
 * handler down to evaluationApp and runs pending work in each include. Clicks arrive through
 * _internalCallbackOnClick, which forwards them to whatever handler is stored at that moment.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_writing_evaluation.
 */
public class ActivityWritingEvaluationBindingImpl extends ActivityWritingEvaluationBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, contains three includes that land in array slots 2, 3 and 4 with the
        // listed layouts; the size 6 matches the array length given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"writing_evaluation_app", "writing_evaluation_article", "dialog_comment"},
            new int[] {2, 3, 4},
            new int[] {com.mivarex.market.detail.R.layout.writing_evaluation_app, com.mivarex.market.detail.R.layout.writing_evaluation_article, com.mivarex.market.detail.R.layout.dialog_comment});
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar gets slot 5; send, at slot 1, has no entry here, so mapBindings finds it through
        // the tag the layout gives it, which the constructor later clears.
        sViewsWithIds.put(com.mivarex.market.detail.R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener instance is reused across rebinds; it calls back into _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWritingEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWritingEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves flags 0x1, 0x2 and 0x4 for the included bindings;
        // onFieldChange handles none of them and returns false.
        super(bindingComponent, root, 3
            , (com.mivarex.market.detail.databinding.DialogCommentBinding) bindings[4]
            , (com.mivarex.market.detail.databinding.WritingEvaluationAppBinding) bindings[2]
            , (com.mivarex.market.detail.databinding.WritingEvaluationArticleBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        // Registering the includes as contained bindings ties them to this binding, so they are
        // tracked and rebound along with it.
        setContainedBinding(this.evaluationApp);
        setContainedBinding(this.evaluationArticle);
        setContainedBinding(this.dialogComment);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
        // Runs last, once mCallback1 exists, because the first executeBindings attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, the full-refresh bit; because executeBindings tests the handler
                // with mask 0x18, a full refresh also pushes the click handler down.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full refresh reaches every part of the
        // screen.
        evaluationApp.invalidateAll();
        evaluationArticle.invalidateAll();
        dialogComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, checked in order and stopping at the first one that
        // has some.
        if (evaluationApp.hasPendingBindings()) {
            return true;
        }
        if (evaluationArticle.hasPendingBindings()) {
            return true;
        }
        if (dialogComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id this binding links to clickEvent, the same id it passes to
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Sets only 0x8, so the next executeBindings passes the handler to evaluationApp but
            // does not reattach the send listener.
            mDirtyFlags |= 0x8L;
        }
        // Observers of property 15 are told before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to each include too, so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        evaluationApp.setLifecycleOwner(lifecycleOwner);
        evaluationArticle.setLifecycleOwner(lifecycleOwner);
        dialogComment.setLifecycleOwner(lifecycleOwner);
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
            // Reads and clears the flags under the lock, so a change made during this pass sets
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes one snapshot of the handler, so both uses below see the same value.
        com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent clickEvent = mClickEvent;
        // Worked example: after invalidateAll the flags are 0x10, so 0x10 & 0x10 attaches the
        // listener and 0x10 & 0x18 passes the handler down; after only setClickEvent the flags are
        // 0x8, so the listener step is skipped and only the handler step runs.
        if ((dirtyFlags & 0x10L) != 0) {
            this.send.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.evaluationApp.setClickEvent(clickEvent);
        }
        // Runs the includes' pending work after this binding's own, so evaluationApp sees the
        // handler passed just above in the same pass.
        executeBindingsOn(evaluationApp);
        executeBindingsOn(evaluationArticle);
        executeBindingsOn(dialogComment);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the field at click time, so a handler set after the last rebind is still
                // used; with no handler set the click does nothing.
                com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent clickEvent = mClickEvent;
                if (clickEvent != null) {
                    clickEvent.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluationApp
        flag 1 (0x2L): evaluationArticle
        flag 2 (0x4L): dialogComment
        flag 3 (0x8L): clickEvent
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
