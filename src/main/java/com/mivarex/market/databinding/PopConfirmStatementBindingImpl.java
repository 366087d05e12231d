/*
 * Implements the popup binding, which holds views only. The constructor maps nine views from the
 * inflated layout into the parent's fields, clears the root tag and requests a first bind. With no
 * variables and no observed fields, onFieldChange and executeBindings have nothing to apply. The
 * dirty word only records whether a pass is still pending.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class PopConfirmStatementBindingImpl extends PopConfirmStatementBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to one slot of the bindings array. Slot 0 is kept for the root, so these eight
    // ids take slots 1 to 8.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_ll, 1);
    sViewsWithIds.put(R.id.tv_quit, 2);
    sViewsWithIds.put(R.id.tv_continue, 3);
    sViewsWithIds.put(R.id.phone_info, 4);
    sViewsWithIds.put(R.id.tv_statement, 5);
    sViewsWithIds.put(R.id.autoUpdateCheckBox, 6);
    sViewsWithIds.put(R.id.autoLoginCheckBox, 7);
    sViewsWithIds.put(R.id.autoLoginCheckBox_txt, 8);
  }

  public PopConfirmStatementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array size: the root plus the eight ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PopConfirmStatementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local observable fields. The arguments follow the parent constructor's order, not
    // slot order; for example, slot 7 comes first, as autoLoginCheckBox.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.dialogShow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the dirty word with a single bit, so a pass stays pending until executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll call overwrites it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
