/*
 * Declares the binding type for one game row in the search ranking layout. It holds public final
 * references to the row's icon, install button and name views. It also declares five bindable
 * values, game data, a click handler, a game model, analytics click parameters and a position,
 * each with an abstract setter and a plain getter. Static inflate and bind methods create or
 * attach a binding for R.layout.app_item_serach_rank. Implementations of the setters decide how
 * each value reaches the views, and the getters return whatever was last stored.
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
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.search.GameModel;

public abstract class AppItemSerachRankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final CommonProgressButton btnInstall;

  @NonNull
  public final TextView gameName;

  @Bindable
  protected Game mData;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected GameModel mModel;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * Primitive int, so it reads 0 before any setter runs and cannot be null.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * The views arrive already located by the subclass; _localFieldCount sets how many observable
   * fields the base class tracks.
   */
  protected AppItemSerachRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIcon, CommonProgressButton btnInstall, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnInstall = btnInstall;
    this.gameName = gameName;
  }

  /**
   * Abstract: a concrete binding must store the value and arrange any view update.
   */
  public abstract void setData(@Nullable Game data);

  @Nullable
  public Game getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setModel(@Nullable GameModel model);

  @Nullable
  public GameModel getModel() {
    return mModel;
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
  public static AppItemSerachRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root may be null, and then nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static AppItemSerachRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_item_serach_rank through ViewDataBinding, which builds the binding and
    // returns it cast to this type.
    return ViewDataBinding.<AppItemSerachRankBinding>inflateInternal(inflater, R.layout.app_item_serach_rank, root, attachToRoot, component);
  }

  @NonNull
  public static AppItemSerachRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static AppItemSerachRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the row is returned detached, without a parent's layout params.
    return ViewDataBinding.<AppItemSerachRankBinding>inflateInternal(inflater, R.layout.app_item_serach_rank, null, false, component);
  }

  public static AppItemSerachRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static AppItemSerachRankBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from the ranking row layout; the cast assumes it came from that
    // layout.
    return (AppItemSerachRankBinding)bind(component, view, R.layout.app_item_serach_rank);
  }
}
