/*
 * Declares the typed view holder for the game_item_horizontal_slide_medium_pic layout. It holds
 * three view references (a card, an image and the outer linear layout) and four bindable
 * variables: a banner, click analytics parameters, a click handler and a tab name. Callers get an
 * instance through the static inflate or bind factories, which pass the layout resource to
 * ViewDataBinding. A concrete subclass implements the abstract setters, and the getters return the
 * protected fields that those setters write.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.viewmodels.BannerModel;

/**
 * Abstract so that a layout-specific subclass supplies the setters and the binding pass, while
 * this class owns the view references and variable storage.
 */
public abstract class GameItemHorizontalSlideMediumPicBinding extends ViewDataBinding {
  /**
   * The subclass attaches its click listener to this card, so a tap anywhere on the card starts
   * the banner jump.
   */
  @NonNull
  public final CardView cardview;

  /**
   * Receives the banner picture URL whenever the banner variable is marked dirty.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Outermost layout, entry 0 of the bindings array built by the subclass.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * The subclass also observes this object in observable slot 0, so its change notifications
   * trigger a rebind as well as the setter does.
   */
  @Bindable
  protected BannerModel mBannerItem;

  /**
   * Not shown in any view; it is read only at click time and passed through to the handler.
   */
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * When null, clicks are ignored, because the click callback checks it before calling.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  /**
   * The local field count sets how many observable slots ViewDataBinding allocates. The subclass
   * passes 1, the slot used for the banner.
   */
  protected GameItemHorizontalSlideMediumPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ImageView ivIcon, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.ivIcon = ivIcon;
    this.layout = layout;
  }

  /**
   * Implementations store the banner and mark it dirty; the image updates on the next binding
   * pass, not inside this call.
   */
  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  /**
   * Uses the default binding component. The parent is required here even when attachToParent is
   * false.
   */
  @NonNull
  public static GameItemHorizontalSlideMediumPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemHorizontalSlideMediumPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<GameItemHorizontalSlideMediumPicBinding>inflateInternal(inflater, R.layout.game_item_horizontal_slide_medium_pic, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static GameItemHorizontalSlideMediumPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemHorizontalSlideMediumPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameItemHorizontalSlideMediumPicBinding>inflateInternal(inflater, R.layout.game_item_horizontal_slide_medium_pic, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static GameItemHorizontalSlideMediumPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemHorizontalSlideMediumPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GameItemHorizontalSlideMediumPicBinding)bind(component, view, R.layout.game_item_horizontal_slide_medium_pic);
  }
}
