/*
 * Declares the typed view handles and bindable variables for the coupon game item layout, plus
 * static entry points that inflate that layout or attach to an existing view. The overloads that
 * take no component fall back to DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass the fixed layout resource on to ViewDataBinding. The concrete
 * subclass supplies the setters and all binding logic. Each getter returns the last value a setter
 * stored; getPageFrom does so even though setPageFrom schedules no rebind.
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
import com.mivarex.market.core.data.Game;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.search.GameModel;

public abstract class LayoutUseCouponGameItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final CommonProgressButton btnInstall;

  @NonNull
  public final TextView gameName;

  /**
   * The bindable fields are protected so that the subclass setters can write them directly before
   * requesting a rebind.
   */
  @Bindable
  protected GameModel mModel;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected Game mGame;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  @Bindable
  protected String mSubFrom;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The three views
   * arrive already resolved from the subclass's bindings array.
   */
  protected LayoutUseCouponGameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, CommonProgressButton btnInstall,
      TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnInstall = btnInstall;
    this.gameName = gameName;
  }

  public abstract void setModel(@Nullable GameModel model);

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  public abstract void setGame(@Nullable Game game);

  @Nullable
  public Game getGame() {
    return mGame;
  }

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @Nullable
  public GameModel getModel() {
    return mModel;
  }

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  @Nullable
  public String getSubFrom() {
    return mSubFrom;
  }

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  public abstract void setSubFrom(@Nullable String subFrom);

  @NonNull
  public static LayoutUseCouponGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static LayoutUseCouponGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the fixed layout resource and returns the binding object associated
    // with it.
    return ViewDataBinding.<LayoutUseCouponGameItemBinding>inflateInternal(inflater, R.layout.layout_use_coupon_game_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutUseCouponGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static LayoutUseCouponGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the row is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<LayoutUseCouponGameItemBinding>inflateInternal(inflater, R.layout.layout_use_coupon_game_item, null, false, bindingComponent);
  }

  public static LayoutUseCouponGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static LayoutUseCouponGameItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_use_coupon_game_item.
    return (LayoutUseCouponGameItemBinding)bind(bindingComponent, view, R.layout.layout_use_coupon_game_item);
  }
}
