/*
 * Implements the guide item binding, a LinearLayout row that holds an icon and a name. Setters
 * record dirty bits and request a rebind. executeBindings reads and clears those bits, then loads
 * the icon and name from the banner and picks the text colour from the immersion flag. The banner
 * model is also observed in slot 0, so a whole-object change on it marks the banner bit again.
 * Tapping the row calls bannerJump on the click adapter with the current tab name, banner, click
 * params and position.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.generated.callback.OnClickListener;
import com.mivarex.market.viewmodels.BannerModel;

public class ItemGuideBindingImpl extends ItemGuideBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected: slot 0 is the root LinearLayout, slot 1 is the icon and slot 2 is
    // the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field is declared, and setBannerItem uses it for the banner model.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ivGameIcon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGuideName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new OnClickListener(this, 1);
    // Sets the invalidate bit so the first pass attaches the row listener and fills in the icon,
    // name and colour.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x80 alone is enough because every test in executeBindings includes it: 0x81, 0x80 and
      // 0x84.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
    }
    else if (50 == variableId) {
      setIsImmersionOn((java.lang.Boolean) variable);
    }
    else if (34 == variableId) {
      // Casting the Object to int unboxes an Integer, so a null value throws NullPointerException.
      setFocusColor((int) variable);
    }
    else if (6 == variableId) {
      setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
    }
    else if (71 == variableId) {
      setPosIndex((int) variable);
    }
    else if (88 == variableId) {
      setTabName((java.lang.String) variable);
    }
    else if (64 == variableId) {
      setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
    }
    else {
      // False means the id belongs to no variable of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
    this.mClickParams = ClickParams;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
    this.mIsImmersionOn = IsImmersionOn;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setFocusColor(int FocusColor) {
    // Only stores the value; it sets no dirty bit, sends no notification and requests no rebind,
    // and executeBindings does not read it.
    this.mFocusColor = FocusColor;
  }

  @Override
  public void setBannerItem(@Nullable BannerModel BannerItem) {
    // Registers the new model in observed slot 0 before storing it, so later changes on the model
    // reach onFieldChange.
    updateRegistration(0, BannerItem);
    this.mBannerItem = BannerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setPosIndex(int PosIndex) {
    this.mPosIndex = PosIndex;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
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
    // Slot 0 is the only slot, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
    // field id 0 means any property of the observed model changed
    if (fieldId == 0) {
      // Marking the banner bit makes the next pass reload the icon and name, and returning true
      // reports that a rebind is needed.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change to one named property is not acted on here, so it does not refresh the row.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the lock, so bits set during the pass survive for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
    java.lang.Boolean isImmersionOn = mIsImmersionOn;
    com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
    int posIndex = mPosIndex;
    java.lang.String tabName = mTabName;
    com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
    boolean isImmersionOnUnboxed = false;
    java.lang.String bannerItemBannerName = null;
    com.mivarex.market.core.data.Banners bannerItemBanner = null;
    java.lang.String bannerItemBannerUrl = null;

    // Each step of bannerItem.banner.name and .url is null-checked, so a missing model or banner
    // leaves both as null instead of throwing.
    if ((dirtyFlags & 0x81L) != 0) {
      if(bannerItem != null) {
        // read bannerItem.banner
        bannerItemBanner = bannerItem.getBanner();
      }


      if(bannerItemBanner != null) {
        // read bannerItem.banner.name
        bannerItemBannerName = bannerItemBanner.getName();
        // read bannerItem.banner.url
        bannerItemBannerUrl = bannerItemBanner.getUrl();
      }
    }
    // Example: after setIsImmersionOn(true) alone, dirty is 0x4. Since 0x4 & 0x84 is nonzero the
    // colour is applied, and since 0x4 & 0x81 is zero the icon and name are left as they are.
    if ((dirtyFlags & 0x84L) != 0) {

        // read isImmersionOn, null counts as false
        isImmersionOnUnboxed = ViewDataBinding.safeUnbox(isImmersionOn);
    }

    if ((dirtyFlags & 0x81L) != 0) {
      // The call still runs when the url is null, passing the same default drawable twice and 0f.
      com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivGameIcon, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivGameIcon.getContext(), R.drawable.tencent_ic_home_bg_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivGameIcon.getContext(), R.drawable.tencent_ic_home_bg_default), 0f);
      // A null name clears the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideName, bannerItemBannerName);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // The row listener depends on no variable, so it is attached only on a full invalidate.
      this.mboundView0.setOnClickListener(mCallback17);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // Only the colour is reapplied here; the name's text keeps whatever the 0x81 branch last
      // set.
      com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvGuideName, isImmersionOnUnboxed);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickParams
    com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
    // tabName
    java.lang.String tabName = mTabName;
    // onClick
    com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
    // bannerItem
    com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
    // posIndex
    int posIndex = mPosIndex;



    // null != onClick
    boolean onClickJavaLangObjectNull = false;
    // null != bannerItem
    boolean bannerItemJavaLangObjectNull = false;


    // The tap does nothing unless both the click adapter and the banner model are set.
    onClickJavaLangObjectNull = (onClick) != (null);
    bannerItemJavaLangObjectNull = (bannerItem) != (null);
    if (onClickJavaLangObjectNull) {
      if (bannerItemJavaLangObjectNull) {




        // getBanner() may still return null here, and true is a fixed argument. The tab name,
        // click params and position are read only at tap time, never in executeBindings.
        onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), true, clickParams, posIndex);
      }
    }
  }

  // Listeners
  private final View.OnClickListener mCallback17;
  // dirty flag
  private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): bannerItem
      flag 1 (0x2L): clickParams
      flag 2 (0x4L): isImmersionOn
      flag 3 (0x8L): focusColor
      flag 4 (0x10L): posIndex
      flag 5 (0x20L): tabName
      flag 6 (0x40L): onClick
      flag 7 (0x80L): null
    flag mapping end*/
}
