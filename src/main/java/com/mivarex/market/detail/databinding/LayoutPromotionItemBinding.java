/*
 * Declares the typed view holder for the promotion item layout. It exposes six views that the
 * binding base resolves from the layout, and six bindable variables: the promotion data, two click
 * handlers, a position, a validity text and a collapse state. A concrete subclass implements the
 * setters that schedule view refreshes. Callers get an instance through inflate, which builds the
 * views from layout_promotion_item, or through bind, which wraps an existing tree of that layout.
 * Both paths go to the ViewDataBinding base, using the default binding component unless one is
 * passed.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.data.DetailPromotion;
import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.GameDetailFragment;

public abstract class LayoutPromotionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout linOperate;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final AppCompatImageView promotionPic;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * The bindable variables are written only through the abstract setters below, and each getter
   * returns the last stored value. mPosIndex starts at 0, and the object-typed ones start as null.
   */
  @Bindable
  protected DetailPromotion mDetailPromotion;

  @Bindable
  protected GameDetailFragment.OnClickEvent mClickEvent;

  @Bindable
  protected int mPosIndex;

  @Bindable
  protected String mTermValidity;

  @Bindable
  protected ClickAdapter mClick;

  @Bindable
  protected Boolean mIsCollapse;

  /**
   * The subclass resolves these views from the inflated tree before calling here. _localFieldCount
   * is the number of observable fields it tracks, and it is passed straight to the base.
   */
  protected LayoutPromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageArrow, LinearLayout linOperate, LinearLayout promotionLayout,
      AppCompatImageView promotionPic, TextView promotionTitle, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArrow = imageArrow;
    this.linOperate = linOperate;
    this.promotionLayout = promotionLayout;
    this.promotionPic = promotionPic;
    this.promotionTitle = promotionTitle;
    this.tvWord = tvWord;
  }

  /**
   * The implementation stores the promotion and schedules a rebind. A null promotion hides the
   * content row on the next binding pass.
   */
  public abstract void setDetailPromotion(@Nullable DetailPromotion detailPromotion);

  @Nullable
  public DetailPromotion getDetailPromotion() {
    return mDetailPromotion;
  }

  public abstract void setClickEvent(@Nullable GameDetailFragment.OnClickEvent clickEvent);

  @Nullable
  public GameDetailFragment.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * This position is handed back to the click adapter when the row is tapped.
   */
  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  public abstract void setTermValidity(@Nullable String termValidity);

  @Nullable
  public String getTermValidity() {
    return mTermValidity;
  }

  public abstract void setClick(@Nullable ClickAdapter click);

  @Nullable
  public ClickAdapter getClick() {
    return mClick;
  }

  /**
   * A null value is unboxed to false when the binding pass reads it.
   */
  public abstract void setIsCollapse(@Nullable Boolean isCollapse);

  @Nullable
  public Boolean getIsCollapse() {
    return mIsCollapse;
  }

  @NonNull
  public static LayoutPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new tree is added to root or
    // only gets its layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPromotionItemBinding>inflateInternal(inflater, R.layout.layout_promotion_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<LayoutPromotionItemBinding>inflateInternal(inflater, R.layout.layout_promotion_item, null, false, component);
  }

  public static LayoutPromotionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPromotionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view is expected to be the root of a
    // layout_promotion_item tree.
    return (LayoutPromotionItemBinding)bind(component, view, R.layout.layout_promotion_item);
  }
}
