/*
 * Abstract binding for the footer row under the consuming-record list. It holds one TextView,
 * tvFooter, and a bindable String mFooter that a subclass fills through setFooter. The static
 * inflate and bind overloads target R.layout.layout_item_consuming_recorder_list_footview. Those
 * without a component argument take DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which call inflateInternal or bind.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Binding for R.layout.layout_item_consuming_recorder_list_footview: the line under the record list.
 */
public abstract class LayoutItemConsumingRecorderListFootviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFooter;

  @Bindable
  protected String mFooter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. tvFooter is stored as
   * passed in.
   */
  protected LayoutItemConsumingRecorderListFootviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooter = tvFooter;
  }

  /**
   * Left to the subclass, which decides how the string reaches tvFooter.
   */
  public abstract void setFooter(@Nullable String footer);

  @Nullable
  public String getFooter() {
    // Returns the last value given to setFooter, or null before any call.
    return mFooter;
  }

  @NonNull
  public static LayoutItemConsumingRecorderListFootviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_consuming_recorder_list_footview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemConsumingRecorderListFootviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null, there is no parent for attachToRoot to attach to.
    return ViewDataBinding.<LayoutItemConsumingRecorderListFootviewBinding>inflateInternal(inflater, R.layout.layout_item_consuming_recorder_list_footview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemConsumingRecorderListFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_item_consuming_recorder_list_footview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutItemConsumingRecorderListFootviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<LayoutItemConsumingRecorderListFootviewBinding>inflateInternal(inflater, R.layout.layout_item_consuming_recorder_list_footview, null, false, component);
  }

  public static LayoutItemConsumingRecorderListFootviewBinding bind(@NonNull View view) {
    // Fills in the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutItemConsumingRecorderListFootviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of the footer layout.
    return (LayoutItemConsumingRecorderListFootviewBinding)bind(component, view, R.layout.layout_item_consuming_recorder_list_footview);
  }
}
