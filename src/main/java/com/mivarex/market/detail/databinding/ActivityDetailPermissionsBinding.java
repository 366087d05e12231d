/*
 * Gives typed access to the three views with ids in activity_detail_permissions: the back
 * ImageView, the title TextView and the RecyclerView. It builds the binding by inflating the
 * layout or by wrapping views inflated earlier. Calls without a component add DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.detail.R;

/**
 * Binding for R.layout.activity_detail_permissions: back button, title and the permission list.
 */
public abstract class ActivityDetailPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field-name order (imageBack, recycler, tvTitle), which differs from their
   * slot order in the concrete binding.
   */
  protected ActivityDetailPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBack, RecyclerView recycler, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDetailPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with a non-null root and attachToRoot true, the views join root
    // at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_detail_permissions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDetailPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the result in one step.
    return ViewDataBinding.<ActivityDetailPermissionsBinding>inflateInternal(inflater, R.layout.activity_detail_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_detail_permissions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDetailPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; add getRoot() to a container afterwards.
    return ViewDataBinding.<ActivityDetailPermissionsBinding>inflateInternal(inflater, R.layout.activity_detail_permissions, null, false, component);
  }

  public static ActivityDetailPermissionsBinding bind(@NonNull View view) {
    // For views already inflated from activity_detail_permissions.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDetailPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is activity_detail_permissions.
    return (ActivityDetailPermissionsBinding)bind(component, view, R.layout.activity_detail_permissions);
  }
}
