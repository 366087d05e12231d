// Stand-in for the radiogrouplib library (com.kyle.radiogrouplib), written from its caller (AppMainActivity's
// tab bar): a checkable LinearLayout that acts as a radio button of the nearest NestedRadioGroup above
// it. A click checks it (never unchecks it), then runs the click listener the screen set; its children
// see the checked state through android:duplicateParentState.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class NestedRadioLayout extends LinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public NestedRadioLayout(Context context) {
        this(context, null);
    }

    public NestedRadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        NestedRadioGroup group = group();
        if (group != null) {
            group.onChildCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        if (!checked) {
            setChecked(true);
        }
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    private NestedRadioGroup group() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof NestedRadioGroup)) {
            parent = parent.getParent();
        }
        return (NestedRadioGroup) parent;
    }
}
