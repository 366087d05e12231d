/*
 * Shows a banner image inside a CardView and forwards clicks on the card. Each of the four setters
 * stores its value and ORs a bit into mDirtyFlags under the lock, then notifies and requests a
 * rebind. executeBindings takes and clears the bits, reloads the image only when the banner item
 * changed or a full refresh is pending, and attaches the click listener only on a full refresh.
 * The banner item is watched as an observable in slot 0, so its all-properties change event also
 * marks the image dirty.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.generated.callback.OnClickListener;
import com.mivarex.market.viewmodels.BannerModel;

public class GameItemMiddlePicBindingImpl extends GameItemMiddlePicBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final CardView mboundView0;

  @NonNull
  private final View.OnClickListener mCallback50;

  /**
   * Bits: 0x1 banner item, 0x2 click params, 0x4 tab name, 0x8 click adapter, 0x10 full refresh.
   * The constructor's invalidateAll replaces the initial all-ones value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public GameItemMiddlePicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 2 views here: the card root at index 0 and the image at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GameItemMiddlePicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, 0, used for the banner item by setBannerItem and onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        );
    this.ivIcon.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback50 = new OnClickListener(this, 1);
    // Called after mCallback50 exists, since the first pass attaches it to the card.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of both masks in executeBindings, so this alone reloads the image and
        // reattaches the listener.
        mDirtyFlags = 0x10L;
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
    // BR ids; any other id returns false, so the caller knows this layout lacks that variable.
    if (16 == variableId) {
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
  public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
    this.mClickParams = ClickParams;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setTabName(@Nullable String TabName) {
    this.mTabName = TabName;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable OnClickAdapter OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  @Override
  public void setBannerItem(@Nullable BannerModel BannerItem) {
    // Stops watching the previous banner item and starts watching the new one in slot 0.
    updateRegistration(0, BannerItem);
    this.mBannerItem = BannerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBannerItem((BannerModel) object, fieldId);
    }
    return false;
  }
  // field id 0 means that all properties changed
  private boolean onChangeBannerItem(BannerModel BannerItem, int fieldId) {
    // Only the all-properties event, fieldId 0, sets bit 0x1; any single-property event returns
    // false and causes no rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter called mid-pass raises a new
      // bit and a later pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bannerItemBannerUrl = null;
    com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
    java.lang.String tabName = mTabName;
    com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
    com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
    com.mivarex.market.core.data.Banners bannerItemBanner = null;

    // Mask 0x11 covers a banner item change or a full refresh; a null banner item or a null banner
    // leaves the URL null.
    if ((dirtyFlags & 0x11L) != 0) {

      if (bannerItem != null) {
        // read bannerItem.getBanner()
        bannerItemBanner = bannerItem.getBanner();
      }

      if (bannerItemBanner != null) {
        // read bannerItem.getBanner().getUrl()
        bannerItemBannerUrl = bannerItemBanner.getUrl();
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Example: after only setTabName, dirtyFlags is 0x4, and 0x4 & 0x11 is zero, so the image is
      // not reloaded. Both drawable arguments get the same default corner drawable, with 0f as the
      // last argument.
      com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivIcon, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_middle_img_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_middle_img_corner_default), 0f);
    }
    // The listener is set only on a full refresh, since it reads its inputs when clicked.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView0.setOnClickListener(mCallback50);
    }
  }

  /**
   * Copies the fields at click time, so the values last given to the setters are the ones sent.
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
    // Calls bannerJump only when both the click adapter and the banner item are non-null. It
    // passes true where the icon row passes false, and the tab name, click params and getBanner()
    // result unchecked.
    if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {
      onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), true, clickParams, -1);
    }
  }
}
