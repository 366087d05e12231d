/*
 * Implements the promotion row. Each setter stores its variable, sets that variable's dirty bit,
 * notifies listeners and requests a rebind; executeBindings later copies the item's data into the
 * icon, the texts and the button. The item is observed in slot 0 and its data object in slot 1, so
 * changes on either one add further dirty bits through onFieldChange. Setters and change callbacks
 * add bits to a 64-bit dirty word under synchronized(this), and executeBindings takes and clears
 * them in one step. Clicks on the root and the button reach _internalCallbackOnClick, which reads
 * the current variables at click time.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivarex.bsamagent.butler.data.APPStatus;
import com.mivarex.market.ImageViewAdapterKt;
import com.mivarex.market.R;
import com.mivarex.market.ViewBindingAdapter;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Promotion;
import com.mivarex.market.detail.CommonBtnBindAdapter;
import com.mivarex.market.generated.callback.OnClickListener;
import com.mivarex.market.home.viewmodel.PromotionViewModel;

public class PromotionItemIconLeftBindingImpl extends PromotionItemIconLeftBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no extra ids, so every bound view is found through its
    // binding tag. This fills slots 0 to 5.
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * The root LinearLayout from slot 0. It receives the row click listener.
   */
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * The click listeners are built once, in the constructor. Their ids, 2 for the button and 1 for
   * the root, select the case in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback45;
  @Nullable
  private final android.view.View.OnClickListener mCallback44;

  public PromotionItemIconLeftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0, then the icon, title, description, size and button at 1 to 5, as
    // the casts below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PromotionItemIconLeftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 observable slots: 0 for the item and 1 for its data object.
    super(bindingComponent, root, 2
        , (com.mivarex.market.core.view.CommonProgressButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing these tags removes the markers that were used to find the views, which frees each
    // view's tag.
    this.button.setTag(null);
    this.ivGameIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGameDesc.setTag(null);
    this.tvGameSize.setTag(null);
    this.tvGameTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback45 = new OnClickListener(this, 2);
    mCallback44 = new OnClickListener(this, 1);
    // Sets bit 0x40 and requests the first pass. This must come after the listeners are created,
    // because that first pass attaches them to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is in both masks used by executeBindings, and it is the only bit that attaches
        // the click listeners.
        mDirtyFlags = 0x40L;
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

  /**
   * Unknown ids return false and change nothing. Id 71 is unboxed for setPosIndex, so a null value
   * throws NullPointerException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setClickParams((AnalyticsExposureClickEntity) variable);
    }
    else if (71 == variableId) {
      setPosIndex((Integer) variable);
    }
    else if (76 == variableId) {
      setPromotionItem((PromotionViewModel) variable);
    }
    else if (64 == variableId) {
      setOnClick((OnClickAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * These setters store the value, mark their own bit under the lock, notify observers with the
   * same id that setVariable uses, and schedule a rebind. Bits 0x4, 0x8 and 0x10 fall in neither
   * mask in executeBindings, so setClickParams, setPosIndex and setOnClick change no view. Their
   * values are only read when a click is handled.
   */
  @Override
  public void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams) {
    this.mClickParams = clickParams;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setPosIndex(int posIndex) {
    this.mPosIndex = posIndex;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setPromotionItem(@Nullable PromotionViewModel promotionItem) {
    // Moves the change listener from the old item to the new one, or drops it when the new item is
    // null. This happens before the field is stored, so only the current item's changes reach
    // onChangePromotionItem.
    updateRegistration(0, promotionItem);
    this.mPromotionItem = promotionItem;
    synchronized(this) {
      // Bit 0x1 is in both masks, so a new item refreshes the button as well as the icon and all
      // three texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable OnClickAdapter onClick) {
    this.mOnClick = onClick;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  /**
   * Routes change events by observable slot: 0 is the item and 1 is its data object. Any other
   * slot is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePromotionItem((PromotionViewModel) object, fieldId);
      case 1 :
        return onChangePromotionItemData((Promotion) object, fieldId);
    }
    return false;
  }
  private boolean onChangePromotionItem(PromotionViewModel PromotionItem, int fieldId) {
    // Only field id 0 on the item marks it dirty. Other field ids return false and cause no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePromotionItemData(Promotion PromotionItemData, int fieldId) {
    // Field id 0 sets 0x2, which refreshes everything read from the data. Field id 3 sets 0x20,
    // which is only in the 0x63 mask and so refreshes just the button. Example: a field-3 change
    // leaves the dirty word at 0x20; 0x20 & 0x63 is nonzero but 0x20 & 0x43 is 0, so the icon and
    // texts are left as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the dirty bits in one locked step. Bits set while the views are being
    // updated are kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Promotion promotionItemData = null;
    String promotionItemDataBrief = null;
    String promotionItemDataAppIcon = null;
    APPStatus appStatus = null;
    int promotionItemDataReleaseType = 0;
    boolean promotionItemDataIsSubscribe = false;
    boolean promotionItemDataReleaseTypeInt1 = false;
    String promotionItemDataSize = null;
    String promotionItemDataAppName = null;
    // The field is read once into a local, so the whole pass works with a single item reference.
    PromotionViewModel promotionItem = mPromotionItem;

    // 0x63 is 0x40 | 0x20 | 0x2 | 0x1, meaning a full invalidation, a field-3 data change, a data
    // change or a new item. Any one of these re-reads the data and the button's inputs.
    if ((dirtyFlags & 0x63L) != 0) {
      // read promotionItem.data
      promotionItemData = (promotionItem != null) ? promotionItem.getData() : null;
      // Re-registers slot 1 on the current data object on every such pass, so the listener follows
      // the item when its data object is replaced. A null data object clears the registration.
      updateRegistration(1, promotionItemData);

      // When the data is null, releaseType stays 0, so the release-type flag below is false,
      // subscription stays false and appStatus stays null.
      if (promotionItemData != null) {
        // read promotionItem.data.releaseType
        promotionItemDataReleaseType = promotionItemData.getReleaseType();
        // read promotionItem.data.isSubscribe
        promotionItemDataIsSubscribe = promotionItemData.getIsSubscribe();
        // read promotionItem.data.appStatus
        appStatus = promotionItemData.getAppStatus();
      }

      // read promotionItem.data.releaseType == 1
      promotionItemDataReleaseTypeInt1 = (promotionItemDataReleaseType) == (1);

      // 0x43 leaves out 0x20, so the icon and text values are read only for a full, data or item
      // change. With null data they stay null and are bound as null.
      if ((dirtyFlags & 0x43L) != 0 && promotionItemData != null) {
        // read promotionItem.data.appIcon
        promotionItemDataAppIcon = promotionItemData.getAppIcon();
        // read promotionItem.data.appName
        promotionItemDataAppName = promotionItemData.getAppName();
        // read promotionItem.data.size
        promotionItemDataSize = promotionItemData.getSize();
        // read promotionItem.data.brief
        promotionItemDataBrief = promotionItemData.getBrief();
      }
    }
    // Listeners are attached only when bit 0x40 is set, as after the constructor's invalidateAll
    // call, not on every pass.
    if ((dirtyFlags & 0x40L) != 0) {
      this.button.setOnClickListener(mCallback45);
      this.mboundView0.setOnClickListener(mCallback44);
    }
    if ((dirtyFlags & 0x63L) != 0) {
      // The button status is refreshed under the same 0x63 mask that was used to read its inputs,
      // so a field-3 data change alone still updates it.
      CommonBtnBindAdapter.updateBtnStatus(this.button, appStatus, 0, (String) null, false, false, 0, promotionItemDataReleaseTypeInt1, promotionItemDataIsSubscribe);
    }
    if ((dirtyFlags & 0x43L) != 0) {
      // The icon and the three texts use the narrower 0x43 mask, which matches the mask under
      // which their values were read.
      ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, promotionItemDataAppIcon);
      TextViewBindingAdapter.setText(this.tvGameDesc, promotionItemDataBrief);
      ViewBindingAdapter.getGameSize(this.tvGameSize, promotionItemDataSize);
      TextViewBindingAdapter.setText(this.tvGameTitle, promotionItemDataAppName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id each OnClickListener was built with: 1 for the root and 2 for the button.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // promotionItem
        com.mivarex.market.home.viewmodel.PromotionViewModel promotionItem = mPromotionItem;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // posIndex
        int posIndex = mPosIndex;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // promotionItem != null
        boolean promotionItemJavaLangObjectNull = false;

        // The handler runs only when both onClick and the item are non-null. A null clickParams is
        // passed on unchanged, and posIndex is whatever was last set, 0 by default.
        onClickJavaLangObjectNull = (onClick) != (null);
        promotionItemJavaLangObjectNull = (promotionItem) != (null);
        if ((onClickJavaLangObjectNull) && (promotionItemJavaLangObjectNull)) {
            // read promotionItem::data
            com.mivarex.market.core.data.Promotion promotionItemData = promotionItem.getData();
            // A root click calls onToDetail with the item's data as read at click time, so each
            // click sees the current data.
            onClick.onToDetail(promotionItemData, clickParams, posIndex);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // promotionItem
        com.mivarex.market.home.viewmodel.PromotionViewModel promotionItem = mPromotionItem;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // posIndex
        int posIndex = mPosIndex;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // promotionItem != null
        boolean promotionItemJavaLangObjectNull = false;

        onClickJavaLangObjectNull = (onClick) != (null);
        promotionItemJavaLangObjectNull = (promotionItem) != (null);
        if ((onClickJavaLangObjectNull) && (promotionItemJavaLangObjectNull)) {
            // A button click passes downloadGame the clicked view, the item's data, the
            // R.string.task_subfrom_game_list text resolved from the button's resources, the click
            // parameters and the position.
            onClick.downloadGame(callbackArg_0, promotionItem.getData(), this.button.getResources().getString(R.string.task_subfrom_game_list), clickParams, posIndex);
        }
        break;
      }
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll call replaces this with 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
