/*
 * Types the centered double-title list section. It exposes a ListDoubleHorizontalView and two
 * subject text views as final fields, plus five variables: a Home item, a click handler, a tab
 * name, an immersion flag and a focus color. Each variable sits in a protected field that the
 * getters return, and a concrete subclass implements the abstract setters that store them and
 * update the views. The inflate overloads take an optional parent and binding component. When the
 * component is left out they fetch DataBindingUtil's default and forward to the variant that
 * passes the layout resource to inflateInternal. The bind overloads wrap an already inflated view
 * the same way and cast the result back to this type.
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
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.Home;
import com.mivarex.market.view.ListDoubleHorizontalView;

public abstract class ListDoubleTitleCenterBinding extends ViewDataBinding {
  @NonNull
  public final ListDoubleHorizontalView doubleView;

  @NonNull
  public final TextView tvSubjectDesc;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * A plain int, so it reads 0 until setFocusColor is called and cannot be null.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * The Home entry this section shows. It is null until setHomeItem runs, and getHomeItem returns
   * it unchanged.
   */
  @Bindable
  protected Home mHomeItem;

  /**
   * A boxed Boolean, so besides true and false it can be null. Code that reads it through
   * getIsImmersionOn must handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * Click handler for the section, stored as given. A null handler is accepted by the setter's
   * signature.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Tab name supplied by the caller, kept separate from the Home item.
   */
  @Bindable
  protected String mTabName;

  /**
   * Only a subclass calls this, passing the double view and the two text views it located.
   * _localFieldCount is how many observable slots that subclass registers.
   */
  protected ListDoubleTitleCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListDoubleHorizontalView doubleView, TextView tvSubjectDesc,
      TextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleView = doubleView;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjectName = tvSubjectName;
  }

  public abstract void setHomeItem(@Nullable Home homeItem);

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  public abstract void setTabName(@Nullable String tabName);

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  public abstract void setFocusColor(int focusColor);

  public Home getHomeItem() {
    return mHomeItem;
  }

  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public String getTabName() {
    return mTabName;
  }

  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public int getFocusColor() {
    return mFocusColor;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  public static ListDoubleTitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_double_title_center, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListDoubleTitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListDoubleTitleCenterBinding>inflateInternal(inflater, R.layout.list_double_title_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ListDoubleTitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_double_title_center, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListDoubleTitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListDoubleTitleCenterBinding>inflateInternal(inflater, R.layout.list_double_title_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as a recycled list row.
   */
  public static ListDoubleTitleCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListDoubleTitleCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListDoubleTitleCenterBinding)bind(component, view, R.layout.list_double_title_center);
  }
}
