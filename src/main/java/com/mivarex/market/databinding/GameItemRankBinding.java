/*
 * Declares the typed holder for the game_item_rank layout. It exposes six views: a
 * CommonProgressButton, the icon, and category, description, size and title texts. It carries six
 * bindable inputs: a PromotionViewModel, the click adapter, tab name, a VerticalAnalyticsKt page
 * source, click parameters and a position index. Setters are abstract, so a subclass maps each
 * input onto these views. The static inflate overloads each end in ViewDataBinding.inflateInternal
 * with this layout id, and bind narrows the base lookup to this type.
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
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.home.viewmodel.PromotionViewModel;

public abstract class GameItemRankBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvGameCategory;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Source of the row's display data, supplied through the abstract setPromotion.
   */
  @Bindable
  protected PromotionViewModel mPromotion;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  /**
   * Typed as VerticalAnalyticsKt and passed in like the other inputs through setPageFrom.
   */
  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * Primitive, so it is 0 until setPosIndex runs and can never be null.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * Takes the six views already located by the subclass, in the order the fields are assigned;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected GameItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonProgressButton button, AppCompatImageView ivGameIcon, TextView tvGameCategory,
      TextView tvGameDesc, TextView tvGameSize, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
    this.tvGameCategory = tvGameCategory;
    this.tvGameDesc = tvGameDesc;
    this.tvGameSize = tvGameSize;
    this.tvGameTitle = tvGameTitle;
  }

  public abstract void setPromotion(@Nullable PromotionViewModel promotion);

  @Nullable
  public PromotionViewModel getPromotion() {
    return mPromotion;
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

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  @NonNull
  public static GameItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the result out of root while still using root's layout params for
    // inflation.
    return ViewDataBinding.<GameItemRankBinding>inflateInternal(inflater, R.layout.game_item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params and comes back
    // detached.
    return ViewDataBinding.<GameItemRankBinding>inflateInternal(inflater, R.layout.game_item_rank, null, false, component);
  }

  public static GameItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base lookup builds for the view, and the cast
    // narrows the result to this type.
    return (GameItemRankBinding)bind(component, view, R.layout.game_item_rank);
  }
}
