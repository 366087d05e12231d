/*
 * Declares the typed handle to the views of the layout_gift_item layout and the four values that
 * layout is bound to: a Gifts record, an int status, a click handler and a collapse flag. An
 * instance comes from inflate, which builds the view tree from R.layout.layout_gift_item, or from
 * bind, which attaches to a view that is already inflated. LayoutGiftItemBindingImpl supplies the
 * setters and writes the values into the views. The getters return only the last value given to a
 * setter, which may not yet be on screen.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.data.Gifts;
import com.mivarex.market.core.view.textview.ExpandableTextView;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.GameDetailFragment;

/**
 * Exposes as public final fields those views of the item that callers may need directly, whether
 * or not any value is bound to them.
 */
public abstract class LayoutGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exchangeCodeLayout;

  @NonNull
  public final RelativeLayout giftContentLayout;

  @NonNull
  public final ExpandableTextView giftContentMethod;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ExpandableTextView giftUsageMethod;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView ivGiftRobbedAll;

  @NonNull
  public final LinearLayout linOperate;

  @NonNull
  public final LinearLayout llayoutContent;

  @NonNull
  public final ProgressBar pbarGift;

  @NonNull
  public final TextView receiveGift;

  @NonNull
  public final RelativeLayout rlGiftSnapUp;

  @NonNull
  public final TextView tvGiftRobbed;

  @NonNull
  public final TextView tvWord;

  /**
   * Set only through setGifts. The field is protected so the implementing subclass can store the
   * value there and read it back when binding.
   */
  @Bindable
  protected Gifts mGifts;

  @Bindable
  protected int mStatus;

  @Bindable
  protected GameDetailFragment.OnClickEvent mClickEvent;

  /**
   * A Boolean rather than a boolean, so it can be null. The implementation unboxes null as false,
   * so an unset flag behaves like an expanded item.
   */
  @Bindable
  protected Boolean mIsCollapse;

  /**
   * Receives views that were already located in the inflated tree. _localFieldCount is the number
   * of observable values the binding tracks: the implementation passes 1, for the Gifts record.
   */
  protected LayoutGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout exchangeCodeLayout, RelativeLayout giftContentLayout,
      ExpandableTextView giftContentMethod, LinearLayout giftLayout, TextView giftText,
      TextView giftTitle, ExpandableTextView giftUsageMethod, ImageView imageArrow,
      ImageView ivGiftRobbedAll, LinearLayout linOperate, LinearLayout llayoutContent,
      ProgressBar pbarGift, TextView receiveGift, RelativeLayout rlGiftSnapUp,
      TextView tvGiftRobbed, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeCodeLayout = exchangeCodeLayout;
    this.giftContentLayout = giftContentLayout;
    this.giftContentMethod = giftContentMethod;
    this.giftLayout = giftLayout;
    this.giftText = giftText;
    this.giftTitle = giftTitle;
    this.giftUsageMethod = giftUsageMethod;
    this.imageArrow = imageArrow;
    this.ivGiftRobbedAll = ivGiftRobbedAll;
    this.linOperate = linOperate;
    this.llayoutContent = llayoutContent;
    this.pbarGift = pbarGift;
    this.receiveGift = receiveGift;
    this.rlGiftSnapUp = rlGiftSnapUp;
    this.tvGiftRobbed = tvGiftRobbed;
    this.tvWord = tvWord;
  }

  /**
   * The implementation stores the value, marks the views that depend on the gift as dirty and
   * schedules a rebind, so views change later and not during this call.
   */
  public abstract void setGifts(@Nullable Gifts gifts);

  @Nullable
  public Gifts getGifts() {
    return mGifts;
  }

  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  public abstract void setClickEvent(@Nullable GameDetailFragment.OnClickEvent clickEvent);

  @Nullable
  public GameDetailFragment.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  public abstract void setIsCollapse(@Nullable Boolean isCollapse);

  @Nullable
  public Boolean getIsCollapse() {
    return mIsCollapse;
  }

  /**
   * Uses the default binding component, so callers need none of their own.
   */
  @NonNull
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_gift_item under the given parent. It adds the result to that parent only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutGiftItemBinding>inflateInternal(inflater, R.layout.layout_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so any layout parameters of the root are not
    // resolved against a parent.
    return ViewDataBinding.<LayoutGiftItemBinding>inflateInternal(inflater, R.layout.layout_gift_item, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static LayoutGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_gift_item.
    return (LayoutGiftItemBinding)bind(component, view, R.layout.layout_gift_item);
  }
}
