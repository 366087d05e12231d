/*
 * Implements the single-title item binding by recording changed variables in a bit mask and
 * applying only the affected view updates when the framework calls executeBindings. Setting the
 * title marks bit 0x1 and setting the immersion flag marks 0x2. invalidateAll sets 0x8, which both
 * view masks include, so a full pass updates both the text and the color.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TencentZoneItemSingleTitleBindingImpl extends TencentZoneItemSingleTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public TencentZoneItemSingleTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The layout has two binding slots: index 0 is the root LinearLayout and index 1 is the name
    // text view; no view is looked up by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TencentZoneItemSingleTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x8 and requests a pass, so the first
    // executeBindings updates every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id returns false, so callers can tell the variable does not belong to this layout;
    // the int branch unboxes, so a null or non-Integer value throws.
    if (95 == variableId) {
      setTitle((com.mivarex.market.data.TencentZoneSingleTitle) variable);
    }
    else if (50 == variableId) {
      setIsImmersionOn((java.lang.Boolean) variable);
    }
    else if (34 == variableId) {
      setFocusColor((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable com.mivarex.market.data.TencentZoneSingleTitle Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
    this.mIsImmersionOn = IsImmersionOn;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  /**
   * Only stores the value: no dirty bit is set, and executeBindings does not read it.
   */
  public void setFocusColor(int FocusColor) {
    this.mFocusColor = FocusColor;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so a setter that runs during this pass
    // schedules a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mivarex.market.data.TencentZoneSingleTitle title = mTitle;
    java.lang.Boolean isImmersionOn = mIsImmersionOn;
    java.lang.String titleName = null;
    boolean isImmersionOnGetValue = false;

    // Mask 0x9 means title-or-all. For example, a lone setTitle leaves 0x1, which passes here but
    // fails the 0xa check below, so only the text changes. A null title sets the text to null.
    if ((dirtyFlags & 0x9L) != 0) {
        if(title != null ) {
            titleName = title.getName();
        }
    }

    if ((dirtyFlags & 0xaL) != 0) {

        // A null flag unboxes to false.
        isImmersionOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, titleName);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvName, isImmersionOnGetValue);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
