// Stand-in for the radiogrouplib library (com.kyle.radiogrouplib), written from its caller (AppMainActivity's
// tab bar): a LinearLayout whose NestedRadioLayout descendants, at any depth, form one radio group.
// Checking one unchecks the others, and the OnCheckedChangeListener hears the newly checked id.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class NestedRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    private boolean updating;

    public NestedRadioGroup(Context context) {
        super(context);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Called by a NestedRadioLayout of this group when its checked state changes. */
    void onChildCheckedChanged(NestedRadioLayout child, boolean checked) {
        if (updating) {
            return;
        }
        if (!checked) {
            if (child.getId() == checkedId) {
                checkedId = View.NO_ID;
            }
            return;
        }
        updating = true;
        try {
            uncheckOthers(this, child);
        } finally {
            updating = false;
        }
        checkedId = child.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }

    private static void uncheckOthers(ViewGroup parent, NestedRadioLayout keep) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedRadioLayout && child != keep) {
                ((NestedRadioLayout) child).setChecked(false);
            }
            if (child instanceof ViewGroup && !(child instanceof NestedRadioGroup)) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }
}
