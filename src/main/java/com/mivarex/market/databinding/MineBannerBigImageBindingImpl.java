/*
 * Implements the banner binding. The constructor maps the inflated layout's views into an array,
 * hands the root and the banner to the parent, clears the root's tag and requests a first bind.
 * Each of the five setters only stores its value in the parent's field. executeBindings clears the
 * dirty word without updating any view. A dirty-flag word, guarded by synchronized(this), records
 * pending work between invalidateAll, onFieldChange and executeBindings, and hasPendingBindings
 * reads it.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.viewmodels.BannerModel;

public class MineBannerBigImageBindingImpl extends MineBannerBigImageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Only the banner has an id to map, and it goes to slot 1; slot
    // 0 is the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
  }

  public MineBannerBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 2-slot array: index 0 holds the tagged root LinearLayout
    // and index 1 holds the view with R.id.banner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MineBannerBigImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local observable field count, which matches the single slot 0 handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.mivarex.market.core.view.banner.BannerView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // Clearing the root's tag removes the marker the library used to locate the view, so the tag
    // is free after binding.
    this.frameBanner.setTag(null);
    setRootTag(root);
    // Sets a dirty bit and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any earlier bits are replaced by this single bit.
        // That bit is still enough to make hasPendingBindings return true.
        mDirtyFlags = 0x20L;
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
    if (68 == variableId) {
      setPageFrom((VerticalAnalyticsKt) variable);
    }
    else if (16 == variableId) {
      setClickParams((AnalyticsExposureClickEntity) variable);
    }
    else if (88 == variableId) {
      setTabName((String) variable);
    }
    else if (64 == variableId) {
      setOnClick((OnClickAdapter) variable);
    }
    else if (6 == variableId) {
      setBannerItem((BannerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom) {
    this.mPageFrom = pageFrom;
  }

  @Override
  public void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams) {
    this.mClickParams = clickParams;
  }

  @Override
  public void setTabName(@Nullable String tabName) {
    this.mTabName = tabName;
  }

  @Override
  public void setOnClick(@Nullable OnClickAdapter onClick) {
    this.mOnClick = onClick;
  }

  @Override
  public void setBannerItem(@Nullable BannerModel bannerItem) {
    this.mBannerItem = bannerItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBannerItem((BannerModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 on the banner item sets bit 0x1 and reports a change. Any other field id
   * returns false.
   */
  private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the dirty word under the lock, so hasPendingBindings returns false after a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x20 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
