/*
 * Abstract binding for the message_center_item row. It holds final references to the swipe
 * container, the draggable row, the right-hand item, the title, content and time texts, the image
 * and a read-marker view, plus three bindable variables: a click handler, the LocalMessageInfo and
 * the row position. The subclass constructor supplies the views, getters return the stored
 * variables and setters are abstract. The inflate and bind factories resolve to
 * message_center_item, using DataBindingUtil's default component unless one is passed.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.LocalMessageInfo;
import com.mivarex.market.core.view.SwipeDelLayout;
import com.mivarex.market.mine.message.RemindFragment;

public abstract class MessageCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dragItem;

  @NonNull
  public final TextView mciContent;

  @NonNull
  public final ImageView mciImage;

  @NonNull
  public final View mciRead;

  @NonNull
  public final SwipeDelLayout mciSwipe;

  @NonNull
  public final TextView mciTime;

  @NonNull
  public final TextView mciTitle;

  @NonNull
  public final TextView rightItem;

  @Bindable
  protected RemindFragment.OnClickItemEvent mOnClickEvent;

  @Bindable
  protected LocalMessageInfo mMessageItem;

  @Bindable
  protected int mPosition;

  protected MessageCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dragItem, TextView mciContent, ImageView mciImage, View mciRead,
      SwipeDelLayout mciSwipe, TextView mciTime, TextView mciTitle, TextView rightItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragItem = dragItem;
    this.mciContent = mciContent;
    this.mciImage = mciImage;
    this.mciRead = mciRead;
    this.mciSwipe = mciSwipe;
    this.mciTime = mciTime;
    this.mciTitle = mciTitle;
    this.rightItem = rightItem;
  }

  public abstract void setOnClickEvent(@Nullable RemindFragment.OnClickItemEvent onClickEvent);

  @Nullable
  public RemindFragment.OnClickItemEvent getOnClickEvent() {
    return mOnClickEvent;
  }

  public abstract void setMessageItem(@Nullable LocalMessageInfo messageItem);

  @Nullable
  public LocalMessageInfo getMessageItem() {
    return mMessageItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated four-argument overload does the actual
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageCenterItemBinding>inflateInternal(inflater, R.layout.message_center_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached row view.
    return ViewDataBinding.<MessageCenterItemBinding>inflateInternal(inflater, R.layout.message_center_item, null, false, component);
  }

  public static MessageCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts after binding with the message_center_item id, so the view must come from that layout.
    return (MessageCenterItemBinding)bind(component, view, R.layout.message_center_item);
  }
}
