/*
 * Declares the views and bound variables of a search result row: an AppCompatImageView icon, a
 * CommonProgressButton and a name TextView, plus five variables. Each variable has an abstract
 * setter that a subclass implements and a getter that returns the stored field. The static inflate
 * methods create a new binding for the layout, and the bind methods attach one to an existing
 * view. They go through ViewDataBinding and default to DataBindingUtil's default component.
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

/**
 * Binding for R.layout.layout_item_search_result_list.
 */
public abstract class LayoutItemSearchResultListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final CommonProgressButton btnInstall;

  @NonNull
  public final TextView gameName;

  @Bindable
  protected GameModel mModel;

  @Bindable
  protected Game mData;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * This one is a primitive int, so it is never null and reads 0 until setPosIndex is called.
   */
  @Bindable
  protected int mPosIndex;

  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * The subclass passes the three views already cast, in the order icon, button, name; this
   * constructor only stores them.
   */
  protected LayoutItemSearchResultListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appIcon, CommonProgressButton btnInstall, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnInstall = btnInstall;
    this.gameName = gameName;
  }

  /**
   * Setters are abstract, so whether a new value reaches any view is decided entirely by the
   * subclass.
   */
  public abstract void setModel(@Nullable GameModel model);

  @Nullable
  public GameModel getModel() {
    return mModel;
  }

  public abstract void setData(@Nullable Game data);

  @Nullable
  public Game getData() {
    return mData;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  /**
   * Returns 0 when the index was never set.
   */
  public int getPosIndex() {
    return mPosIndex;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_search_result_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated row is added to root; if false, root, which may be
    // null, only lends layout parameters.
    return ViewDataBinding.<LayoutItemSearchResultListBinding>inflateInternal(inflater, R.layout.layout_item_search_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_search_result_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller has to insert the returned root view itself.
    return ViewDataBinding.<LayoutItemSearchResultListBinding>inflateInternal(inflater, R.layout.layout_item_search_result_list, null, false, component);
  }

  public static LayoutItemSearchResultListBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutItemSearchResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or builds the binding for view under the search result layout id and casts it to
    // this class.
    return (LayoutItemSearchResultListBinding)bind(component, view, R.layout.layout_item_search_result_list);
  }
}
