/*
 * Gives typed access to the search_result_text_item layout: a search icon, a LinearLayout and a
 * title TextView, plus one bindable String title. Callers inflate the layout or bind an existing
 * view, and the default-component overloads forward to the Object-typed ones that hand the layout
 * id to ViewDataBinding. The title is set through the abstract setTitle, which the concrete
 * subclass implements so that a change reaches textTitle on the next binding pass; getTitle reads
 * back the same field.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class SearchResultTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the last value passed to setTitle; null until one is set, and read by the subclass when
   * it binds the title text.
   */
  @Bindable
  protected String mTitle;

  /**
   * Argument order matches the public fields; the subclass passes them in this order from its
   * bindings array.
   */
  protected SearchResultTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconSearch, LinearLayout linearSearch, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconSearch = iconSearch;
    this.linearSearch = linearSearch;
    this.textTitle = textTitle;
  }

  /**
   * Implementations store the value and schedule a rebind, so the text changes on the next pass
   * rather than at once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SearchResultTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's container for layout parameters; attachToRoot true also adds the new view
    // to it.
    return ViewDataBinding.<SearchResultTextItemBinding>inflateInternal(inflater, R.layout.search_result_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the caller must add the root view somewhere itself.
    return ViewDataBinding.<SearchResultTextItemBinding>inflateInternal(inflater, R.layout.search_result_text_item, null, false, component);
  }

  public static SearchResultTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchResultTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from search_result_text_item.
    return (SearchResultTextItemBinding)bind(component, view, R.layout.search_result_text_item);
  }
}
