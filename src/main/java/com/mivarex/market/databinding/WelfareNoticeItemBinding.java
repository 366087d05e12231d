/*
 * Defines the binding for a swipe-to-delete welfare notice row. It exposes the row's views: the
 * swipe container, the draggable item, the image, the read marker, the time and title texts, and
 * the right-side action text. It also holds three bindable variables: a click handler, the notice
 * shown and the row position. The setters are abstract, so the implementing subclass controls
 * dirty tracking, and the static factories inflate or bind R.layout.welfare_notice_item.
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
import com.mivarex.market.core.data.WelfareNotice;
import com.mivarex.market.core.view.SwipeDelLayout;
import com.mivarex.market.mine.message.WelfareNoticeFragment.OnClickItemEvent;

public abstract class WelfareNoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dragItem;

  @NonNull
  public final ImageView mciImage;

  @NonNull
  public final View mciRead;

  @NonNull
  public final TextView mciTime;

  @NonNull
  public final TextView mciTitle;

  @NonNull
  public final TextView rightItem;

  @NonNull
  public final SwipeDelLayout swipeLayout;

  @Bindable
  protected OnClickItemEvent mOnClickEvent;

  @Bindable
  protected WelfareNotice mMessageItem;

  @Bindable
  protected int mPosition;

  /**
   * Stores the views the subclass found in the inflated row; the local field count goes straight
   * to ViewDataBinding.
   */
  protected WelfareNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dragItem, ImageView mciImage, View mciRead, TextView mciTime,
      TextView mciTitle, TextView rightItem, SwipeDelLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragItem = dragItem;
    this.mciImage = mciImage;
    this.mciRead = mciRead;
    this.mciTime = mciTime;
    this.mciTitle = mciTitle;
    this.rightItem = rightItem;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Implementations keep the handler, which is called when the row or its right-side item is
   * clicked; getOnClickEvent returns null until a handler is set.
   */
  public abstract void setOnClickEvent(@Nullable OnClickItemEvent onClickEvent);

  @Nullable
  public OnClickItemEvent getOnClickEvent() {
    return mOnClickEvent;
  }

  public abstract void setMessageItem(@Nullable WelfareNotice messageItem);

  @Nullable
  public WelfareNotice getMessageItem() {
    return mMessageItem;
  }

  /**
   * The position is a plain int, so the getter returns 0 until a value is set.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Passes the default DataBindingComponent; the four-argument overload is the one that inflates.
   */
  @NonNull
  public static WelfareNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelfareNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelfareNoticeItemBinding>inflateInternal(inflater, R.layout.welfare_notice_item, root, attachToRoot, component);
  }

  @NonNull
  public static WelfareNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelfareNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelfareNoticeItemBinding>inflateInternal(inflater, R.layout.welfare_notice_item, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of creating one.
   */
  public static WelfareNoticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfareNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WelfareNoticeItemBinding)bind(component, view, R.layout.welfare_notice_item);
  }
}
