/*
 * Builds the layout_dialog_system_login binding. The constructor locates the root FrameLayout and
 * twelve child views by id through mapBindings and passes the children to the base class in its
 * parameter order. The layout has no variables or observed fields, so the single dirty bit only
 * tracks whether a pass is pending, and executeBindings just clears it.
 */
package com.mivarex.market.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.R;

public class LayoutDialogSystemLoginBindingImpl extends LayoutDialogSystemLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is a slot in the array returned by mapBindings; slot 0 is left for the root, so
    // slots 1 to 12 are children.
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.system_user_layout, 2);
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.tv_nickname, 4);
    sViewsWithIds.put(R.id.tv_phone, 5);
    sViewsWithIds.put(R.id.login_content, 6);
    sViewsWithIds.put(R.id.receive_fail_content, 7);
    sViewsWithIds.put(R.id.autoLoginCheckBox_layout, 8);
    sViewsWithIds.put(R.id.autoLoginCheckBox, 9);
    sViewsWithIds.put(R.id.autoLoginCheckBox_txt, 10);
    sViewsWithIds.put(R.id.button_cancel, 11);
    sViewsWithIds.put(R.id.button_login, 12);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutDialogSystemLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 covers the root in slot 0 plus the twelve children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutDialogSystemLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the view types in the layout, because a mismatch throws
    // ClassCastException here when the binding is created.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the bit makes hasPendingBindings true until the next executeBindings.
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
      // Reports every id as accepted, though nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views are written; clearing the flag only ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
