/*
 * Declares the binding for a promotion row with the icon on the left. It exposes the icon, three
 * text views and a progress button, plus four bindable variables that the subclass setters store
 * and propagate. The item to show, the click handler, the click parameters and the row position
 * are set independently, and each getter returns what was last stored. The static inflate and bind
 * methods create bindings for R.layout.promotion_item_icon_left through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.home.viewmodel.PromotionViewModel;

public abstract class PromotionItemIconLeftBinding extends ViewDataBinding {
  /**
   * The implementation refreshes this button's status from the item's data and sends its clicks to
   * the download handler.
   */
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * The item shown by this row. The implementation observes it in slot 0, so changes reported on
   * it trigger a rebind.
   */
  @Bindable
  protected PromotionViewModel mPromotionItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * The row's position. It is only read when a click is handled, and it is then passed to the
   * click handler together with the item's data.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * _localFieldCount is the number of observable slots to reserve. The implementation passes 2:
   * one slot for the item and one for its data object.
   */
  protected PromotionItemIconLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProgressButton button, AppCompatImageView ivGameIcon,
      TextView tvGameDesc, TextView tvGameSize, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameSize = tvGameSize;
    this.tvGameTitle = tvGameTitle;
  }

  public abstract void setPromotionItem(@Nullable PromotionViewModel promotionItem);

  @Nullable
  public PromotionViewModel getPromotionItem() {
    return mPromotionItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  /**
   * Takes a primitive int, so setVariable has to unbox its argument. A null Integer there throws
   * NullPointerException.
   */
  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  /**
   * Inflates with the default component. With attachToRoot true, the row is added to root.
   */
  @NonNull
  public static PromotionItemIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionItemIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns the binding the library creates for it.
    return ViewDataBinding.<PromotionItemIconLeftBinding>inflateInternal(inflater, R.layout.promotion_item_icon_left, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionItemIconLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionItemIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row detached, so the caller has to attach getRoot() itself.
    return ViewDataBinding.<PromotionItemIconLeftBinding>inflateInternal(inflater, R.layout.promotion_item_icon_left, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout.
   */
  public static PromotionItemIconLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionItemIconLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for this view.
    return (PromotionItemIconLeftBinding)bind(component, view, R.layout.promotion_item_icon_left);
  }
}
