/*
 * Declares a layout binding for a settings row: a text view, the row layout and an arrow image,
 * plus one bindable string of item data. Callers get an instance by inflating the row layout or by
 * binding an existing view, and setItemData is left to a subclass that pushes the string into the
 * view.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class ItemSettingPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final AppCompatImageView rightArrowBlue;

  /**
   * Holds the last value given to setItemData; getItemData returns it as is, including null.
   */
  @Bindable
  protected String mItemData;

  protected ItemSettingPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, LinearLayout llItem, AppCompatImageView rightArrowBlue) {
    // Local field count comes from the subclass and sets how many observable slots the base keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llItem = llItem;
    this.rightArrowBlue = rightArrowBlue;
  }

  public abstract void setItemData(@Nullable String itemData);

  @Nullable
  public String getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemSettingPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the row layout into parent and returns its binding; attachToParent decides whether
    // the view is added to parent.
    return ViewDataBinding.<ItemSettingPlayVideoBinding>inflateInternal(inflater, R.layout.item_setting_play_video, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSettingPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout is inflated detached.
    return ViewDataBinding.<ItemSettingPlayVideoBinding>inflateInternal(inflater, R.layout.item_setting_play_video, null, false, component);
  }

  public static ItemSettingPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class makes for the row layout on an existing view.
    return (ItemSettingPlayVideoBinding)bind(component, view, R.layout.item_setting_play_video);
  }
}
