/*
 * Abstract binding for the item_necessary_install layout: it exposes the RecyclerView found by id
 * and a bindable Home, and leaves setData to the generated subclass. The static factories inflate
 * the layout or bind an existing view through ViewDataBinding; overloads without a component pass
 * DataBindingUtil's default component and forward to the deprecated Object-component ones.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;
import com.mivarex.market.core.data.Home;

public abstract class ItemNecessaryInstallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected Home mData;

  protected ItemNecessaryInstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the value and schedules a rebind; getData just returns the stored field,
   * null until set.
   */
  public abstract void setData(@Nullable Home data);

  @Nullable
  public Home getData() {
    return mData;
  }

  @NonNull
  public static ItemNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter only fixes the return type; the object built is the binding class
    // mapped to R.layout.item_necessary_install.
    return ViewDataBinding.<ItemNecessaryInstallBinding>inflateInternal(inflater, R.layout.item_necessary_install, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNecessaryInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNecessaryInstallBinding>inflateInternal(inflater, R.layout.item_necessary_install, null, false, component);
  }

  public static ItemNecessaryInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNecessaryInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the mapper build this layout's binding over a view that is
    // already inflated.
    return (ItemNecessaryInstallBinding)bind(component, view, R.layout.item_necessary_install);
  }
}
