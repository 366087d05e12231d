/*
 * Fills the settings-row binding: setItemData stores the string, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings copies the string into the content text view. Bit 0x2 is the full
 * refresh set by invalidateAll, so the first bind writes the text even if no item data was set.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class ItemSettingPlayVideoBindingImpl extends ItemSettingPlayVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The arrow has an id but no binding expression, so it is mapped here at index 2 instead of
    // through a layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.right_arrow_blue, 2);
  }

  public ItemSettingPlayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views map to indices 0 to 2: row layout, content text and arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSettingPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange below always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Only the two tagged views need their binding tags cleared; the arrow was found by id.
    this.content.setTag(null);
    this.llItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 53 is known; any other id returns false.
    if (53 == variableId) {
      setItemData((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable String ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock before reading the value.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemData = mItemData;
    // Mask 0x3 is item data or full refresh; e.g. after setItemData, dirty is 0x1 and the text is
    // written, a null string included.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemData);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
