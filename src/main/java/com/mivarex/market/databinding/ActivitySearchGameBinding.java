/*
 * Typed binding for activity_search_game. It exposes the search EditText, the clear icon, the
 * cancel label and the nested bindings of two included layouts. It also holds the OnClickEvent
 * handler as a bindable field: getClickEvent reads it back, and because setClickEvent is abstract,
 * ActivitySearchGameBindingImpl is what stores it and triggers a rebind. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_search_game, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.databinding.LayoutHasSearchResultBinding;
import com.mivarex.market.databinding.LayoutHomeSearchBinding;
import com.mivarex.market.search.SearchGameActivity.OnClickEvent;

/**
 * Binding for R.layout.activity_search_game: the search field with its clear and cancel buttons, the search home and the result list.
 */
public abstract class ActivitySearchGameBinding extends ViewDataBinding {
  /**
   * Clicks on this icon reach the handler's onClick through callback id 1 in the subclass.
   */
  @NonNull
  public final ImageView clearText;

  /**
   * The subclass forwards this field's editor actions, focus changes and after-text events to the
   * handler through cached listener wrappers.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Binding of the included result layout; the subclass passes it the same handler on each rebind.
   */
  @NonNull
  public final LayoutHasSearchResultBinding hasSearchResult;

  /**
   * Binding of the included search home layout, which also receives the handler.
   */
  @NonNull
  public final LayoutHomeSearchBinding homeSearch;

  /**
   * Clicks here reach onClick through callback id 2.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * May be null. The click callbacks then do nothing, and the EditText listeners are removed on
   * the next rebind.
   */
  @Bindable
  protected OnClickEvent mClickEvent;

  protected ActivitySearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearText, EditText etSearch, LayoutHasSearchResultBinding hasSearchResult, LayoutHomeSearchBinding homeSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearText = clearText;
    this.etSearch = etSearch;
    this.hasSearchResult = hasSearchResult;
    this.homeSearch = homeSearch;
    this.tvCancel = tvCancel;
  }

  /**
   * The subclass stores the handler, sets its dirty flag 0x4 and requests a rebind.
   */
  public abstract void setClickEvent(@Nullable OnClickEvent clickEvent);

  @Nullable
  public OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * root may be null. With attachToRoot true, the new tree is added under root.
   */
  @NonNull
  public static ActivitySearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_game, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; its included layouts come back as nested bindings on the result.
    return ViewDataBinding.<ActivitySearchGameBinding>inflateInternal(inflater, R.layout.activity_search_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_game, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivitySearchGameBinding>inflateInternal(inflater, R.layout.activity_search_game, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout.
   */
  public static ActivitySearchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates for the view, and the result is
    // cast to this type.
    return (ActivitySearchGameBinding)bind(component, view, R.layout.activity_search_game);
  }
}
