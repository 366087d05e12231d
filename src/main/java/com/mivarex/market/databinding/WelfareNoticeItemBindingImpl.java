/*
 * Implements the welfare notice row binding with one dirty bit per variable: 0x1 for position, 0x2
 * for the click handler, 0x4 for the notice and 0x8 for a full refresh. executeBindings hides the
 * slot 4 view for the first row, fills the time and title texts, and attaches the two click
 * listeners only on a full refresh. Clicks go through two callback objects that call
 * _internalCallbackOnClick with source id 1 or 2. That method reads the current handler, notice
 * and position and forwards them.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class WelfareNoticeItemBindingImpl extends WelfareNoticeItemBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image and read-marker views have no expressions, so they are found by id into slots 6
    // and 7. The other slots are 0 swipe layout, 1 drag item, 2 title, 3 time, 4 a plain View and
    // 5 the right item.
    sViewsWithIds.put(R.id.mci_image, 6);
    sViewsWithIds.put(R.id.mci_read, 7);
  }
  // views
  @NonNull
  private final View mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback19;
  /**
   * Both callbacks dispatch to this object; the int passed at construction becomes the sourceId
   * that picks the handler method.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback20;

  public WelfareNoticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WelfareNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.mivarex.market.core.view.SwipeDelLayout) bindings[0]
        );
    this.dragItem.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mciTime.setTag(null);
    this.mciTitle.setTag(null);
    this.rightItem.setTag(null);
    this.swipeLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
    // Created before invalidateAll, so they already exist when the first pass attaches them.
    mCallback20 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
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
    // Any other id returns false; the position branch unboxes, so a null or non-Integer value
    // throws.
    if (72 == variableId) {
      setPosition((int) variable);
    }
    else if (65 == variableId) {
      setOnClickEvent((com.mivarex.market.mine.message.WelfareNoticeFragment.OnClickItemEvent) variable);
    }
    else if (57 == variableId) {
      setMessageItem((com.mivarex.market.core.data.WelfareNotice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  /**
   * No view update depends on bit 0x2 alone; a new handler takes effect because clicks read
   * mOnClickEvent when they happen.
   */
  public void setOnClickEvent(@Nullable com.mivarex.market.mine.message.WelfareNoticeFragment.OnClickItemEvent OnClickEvent) {
    this.mOnClickEvent = OnClickEvent;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  public void setMessageItem(@Nullable com.mivarex.market.core.data.WelfareNotice MessageItem) {
    this.mMessageItem = MessageItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a setter that runs during this pass schedules a
    // new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = mPosition;
    com.mivarex.market.mine.message.WelfareNoticeFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
    com.mivarex.market.core.data.WelfareNotice messageItem = mMessageItem;
    boolean positionBoolean = false;
    int positionBooleanViewGONEViewVISIBLE = 0;
    java.lang.String messageItemContentContent = null;
    java.lang.Long messageItemCreateTime = null;
    com.mivarex.market.core.data.WelfareNoticeContent messageItemContent = null;
    long messageItemCreateTimeGetValue = 0L;

    if ((dirtyFlags & 0x9L) != 0) {
        // Runs after setPosition or a full refresh. For example, position 0 gives GONE for the
        // slot 4 view and position 3 gives VISIBLE.
        positionBoolean = (position) == (0);
        if ((dirtyFlags & 0x9L) != 0) {
            if(positionBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        positionBooleanViewGONEViewVISIBLE = ((positionBoolean) ? (View.GONE) : (View.VISIBLE));
    }

    if ((dirtyFlags & 0xcL) != 0) {
        // With a null notice both reads are skipped, so the time adapter receives 0 from safeUnbox
        // and the title text is set to null.
        if(messageItem != null) {
            // read messageItem.createTime
            messageItemCreateTime = messageItem.getCreateTime();
            // read messageItem.content
            messageItemContent = messageItem.getContent();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(messageItem.createTime)
        messageItemCreateTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(messageItemCreateTime);

        if(messageItemContent != null) {
            // read messageItem.content.content
            messageItemContentContent = messageItemContent.getContent();
        }
    }
    // Only the full-refresh bit reaches here, so the listeners are attached by the constructor's
    // invalidateAll and later setters never attach them again.
    if ((dirtyFlags & 0x8L) != 0) {

        this.dragItem.setOnClickListener(mCallback19);
        this.rightItem.setOnClickListener(mCallback20);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.mboundView4.setVisibility((positionBooleanViewGONEViewVISIBLE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Mask 0xc means a notice change or a full refresh; the time view is filled by the app's
        // adapter from the unboxed create time.
        com.mivarex.market.ViewBindingAdapter.setTimeDifference(this.mciTime, messageItemCreateTimeGetValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mciTitle, messageItemContentContent);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Listener 1
    if (sourceId == 1)
    {
      // The fields are read at click time, not from the last pass, so a handler or notice set
      // since then is used even before its rebind runs.
      java.lang.Integer position = mPosition;
      com.mivarex.market.mine.message.WelfareNoticeFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
      com.mivarex.market.core.data.WelfareNotice messageItem = mMessageItem;



      boolean onClickEventBoolean = false;
      int JavaDataBinding = 0;

      JavaDataBinding = position;

      // A click with no handler set does nothing.
      onClickEventBoolean = onClickEvent != null;
      if (onClickEventBoolean) {
          onClickEvent.onClickItem(messageItem, JavaDataBinding);
      }
    }
    // Listener 2
    else if (sourceId == 2)
    {
      // Source 2 is the right item's listener; it reports the same notice and position, but to
      // onClickDelete.
      java.lang.Integer position = mPosition;
      com.mivarex.market.mine.message.WelfareNoticeFragment.OnClickItemEvent onClickEvent = mOnClickEvent;
      com.mivarex.market.core.data.WelfareNotice messageItem = mMessageItem;



      boolean onClickEventBoolean = false;
      int JavaDataBinding = 0;

      JavaDataBinding = position;

      onClickEventBoolean = onClickEvent != null;
      if (onClickEventBoolean) {
          onClickEvent.onClickDelete(messageItem, JavaDataBinding);
      }
    }
  }

  /**
   * Returns false because the layout observes no fields; the local field count passed to the
   * superclass is 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
