/*
 * Gives typed references to the title bar, the pre-download switch row and the game list of
 * R.layout.activity_pre_download_game. Instances come from inflate, which inflates that layout, or
 * from bind, which wraps a view tree already inflated from it. Overloads without a component fill
 * in DataBindingUtil's default, and every path reaches ViewDataBinding with this layout id. The
 * three fields are final and set once in the constructor.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;
import com.mivarex.market.mine.SettingTextIconSwitchItem;

/**
 * Binding for R.layout.activity_pre_download_game: title bar, the pre-download switch and the game list.
 */
public abstract class ActivityPreDownloadGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPreDownloadGameList;

  /**
   * A SettingTextIconSwitchItem from the mine package; the binding only exposes the view.
   */
  @NonNull
  public final SettingTextIconSwitchItem ssiPreDownloadSwitch;

  @NonNull
  public final View titleLayout;

  /**
   * Arguments come in alphabetical order of field name (list, switch, title bar); a subclass must
   * match this order.
   */
  protected ActivityPreDownloadGameBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPreDownloadGameList, SettingTextIconSwitchItem ssiPreDownloadSwitch, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPreDownloadGameList = rvPreDownloadGameList;
    this.ssiPreDownloadSwitch = ssiPreDownloadSwitch;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityPreDownloadGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pre_download_game, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPreDownloadGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreDownloadGameBinding>inflateInternal(inflater, R.layout.activity_pre_download_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreDownloadGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pre_download_game, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPreDownloadGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreDownloadGameBinding>inflateInternal(inflater, R.layout.activity_pre_download_game, null, false, component);
  }

  public static ActivityPreDownloadGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPreDownloadGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the result is
    // cast to this type.
    return (ActivityPreDownloadGameBinding)bind(component, view, R.layout.activity_pre_download_game);
  }
}
