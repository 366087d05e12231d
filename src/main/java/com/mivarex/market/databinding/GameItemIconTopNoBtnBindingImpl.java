/*
 * Keeps the icon-and-title banner row in step with its inputs. The setters for banner item, tab
 * name, click parameters, immersion flag and click adapter each store the value and OR a bit into
 * mDirtyFlags under the object lock. Each then announces the property and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The banner item and the AppInfo reached through it are also watched as observables, so
 * their change events set bits the same way. A click on the root LinearLayout goes to
 * _internalCallbackOnClick, which hands the current click inputs to OnClickAdapter.bannerJump.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.generated.callback.OnClickListener;
import com.mivarex.market.viewmodels.BannerModel;

public class GameItemIconTopNoBtnBindingImpl extends GameItemIconTopNoBtnBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both null: the layout has no included layouts and no extra id-only views for mapBindings to
    // collect.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One listener instance for the row; its clicks reach _internalCallbackOnClick with source id 1.
   */
  @NonNull
  private final View.OnClickListener mCallback85;

  /**
   * Bits: 0x1 banner item, 0x2 watched AppInfo, 0x4 click params, 0x8 immersion flag, 0x20 tab
   * name, 0x40 click adapter, 0x80 full refresh. It starts as all ones, and the constructor's
   * invalidateAll narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public GameItemIconTopNoBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into an array of 3 views: root at index 0, icon at 1 and
    // title at 2, the slots the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GameItemIconTopNoBtnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for the banner item and 1 for its AppInfo, matching the ids used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing the tags drops the markers mapBindings used to find these views, leaving the views'
    // tags free for other code.
    this.ivGameIcon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGameTitle.setTag(null);
    // Stores this binding on the root, so a later bind on the same view returns it instead of
    // building a new one.
    setRootTag(root);
    // listeners
    mCallback85 = new OnClickListener(this, 1);
    // Runs after mCallback85 is created, because the first executeBindings attaches that listener
    // to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x80 is enough because every mask in executeBindings includes 0x80, so a full
        // refresh updates all views whatever other bits were set.
        mDirtyFlags = 0x80L;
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

  // variable ids come from the generated BR class
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are BR constants. An unknown id returns false, telling the caller this layout has no
    // such variable.
    if (16 == variableId) {
      setClickParams((AnalyticsExposureClickEntity) variable);
    }
    else if (50 == variableId) {
      setIsImmersionOn((Boolean) variable);
    }
    else if (34 == variableId) {
      setFocusColor((Integer) variable);
    }
    else if (6 == variableId) {
      setBannerItem((BannerModel) variable);
    }
    else if (88 == variableId) {
      setTabName((String) variable);
    }
    else if (64 == variableId) {
      setOnClick((OnClickAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
    this.mClickParams = ClickParams;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // The binding is itself observable, so listeners on it learn that this variable changed.
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
    this.mIsImmersionOn = IsImmersionOn;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setFocusColor(int FocusColor) {
    this.mFocusColor = FocusColor;
  }
  @Override
  public void setBannerItem(@Nullable BannerModel BannerItem) {
    // Moves observation of slot 0 from the old banner item to the new one before the field is
    // replaced.
    updateRegistration(0, BannerItem);
    this.mBannerItem = BannerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setTabName(@Nullable String TabName) {
    this.mTabName = TabName;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable OnClickAdapter OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true marks the binding dirty
    // and schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeBannerItem((BannerModel) object, fieldId);
      case 1 :
        return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
    }
    return false;
  }
  // field id 0 means that all properties changed
  private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
    // Only fieldId 0, meaning all properties, counts here; a change event for one named property
    // returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A setter running during the rest of this pass sets its
      // bit in the fresh flags and gets a later pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bannerItemBannerAppInfoAppIcon = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = false;
    com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
    com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
    java.lang.Boolean isImmersionOn = mIsImmersionOn;
    com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
    com.mivarex.market.core.data.Banners bannerItemBanner = null;
    java.lang.String tabName = mTabName;
    java.lang.String bannerItemBannerAppInfoAppName = null;
    com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

    // Mask 0x88 covers an immersion-flag change or a full refresh. safeUnbox turns a null Boolean
    // into false.
    if ((dirtyFlags & 0x88L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn)
      androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
    }
    // Mask 0x83 covers a banner item change, an AppInfo change event or a full refresh. A null at
    // any step of banner item, banner or AppInfo leaves both icon URL and name null.
    if ((dirtyFlags & 0x83L) != 0) {

      if (bannerItem != null) {
        // read bannerItem.getBanner()
        bannerItemBanner = bannerItem.getBanner();
      }

      if (bannerItemBanner != null) {
        // read bannerItem.getBanner().getAppInfo()
        bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
      }
      // Runs even when the chain yields null, so the previously watched AppInfo is released and
      // slot 1 follows whatever object now sits under the banner.
      updateRegistration(1, bannerItemBannerAppInfo);

      if (bannerItemBannerAppInfo != null) {
        // read bannerItem.getBanner().getAppInfo().getAppIcon()
        bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
        // read bannerItem.getBanner().getAppInfo().getAppName()
        bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
      }
    }
    // Example: after only setBannerItem, dirtyFlags is 0x1. Since 0x1 & 0x83 is nonzero, icon and
    // title reload; since 0x1 & 0x88 is zero, the title color is left alone.
    if ((dirtyFlags & 0x83L) != 0) {
      com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
    }
    // Attached only on a full refresh. The listener itself never changes, because it reads the
    // click inputs at click time.
    if ((dirtyFlags & 0x80L) != 0) {
      this.mboundView0.setOnClickListener(mCallback85);
    }
    // Guarded by the same 0x88 mask that filled the unboxed flag above, so the flag is always
    // computed before it is used here.
    if ((dirtyFlags & 0x88L) != 0) {
      com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn);
    }
  }

  /**
   * Reads the fields when the click happens, not when the listener was attached, so the latest
   * setter values are used.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onClick != null
    boolean onClickJavaLangObjectNull = false;
    // bannerItem != null
    boolean bannerItemJavaLangObjectNull = false;
    // clickParams
    com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
    // bannerItem
    com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
    // tabName
    java.lang.String tabName = mTabName;
    // onClick
    com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

    onClickJavaLangObjectNull = (onClick) != (null);
    bannerItemJavaLangObjectNull = (bannerItem) != (null);
    // Does nothing unless both the click adapter and the banner item are set. The tab name, click
    // params and the result of getBanner() may be null and are passed on as they are, with false
    // and -1 as fixed arguments.
    if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {
      onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, -1);
    }
  }
}
