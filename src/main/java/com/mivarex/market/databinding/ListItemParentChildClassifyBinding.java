/*
 * Declares the typed binding for a parent-category row. It exposes a child RecyclerView, an icon
 * and a name TextView as final view fields. It holds six @Bindable variables for the parent
 * category, its child list, the click handler and three ids, with abstract setters the Impl
 * implements and getters that return the stored values. Every static inflate and bind overload
 * resolves to list_item_parent_child_classify, using the default component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.Categories;
import com.mivarex.market.core.data.ChildCategoryList;

public abstract class ListItemParentChildClassifyBinding extends ViewDataBinding {
  /**
   * Handed in by the Impl from slot 4 of its mapped views.
   */
  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvGuideName;

  /**
   * In the Impl this supplies the icon URL and category name shown in the row, and is the category
   * passed on click.
   */
  @Bindable
  protected Categories mParentInfo;

  @Bindable
  protected ChildCategoryList mChildInfo;

  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Together with mCollectionId and mModuleId, this is read only by the Impl's click path and is
   * not drawn into any view.
   */
  @Bindable
  protected String mTableName;

  /**
   * Primitive ints read 0 until a setter runs, and setVariable must be given a non-null Integer
   * for them.
   */
  @Bindable
  protected int mCollectionId;

  @Bindable
  protected int mModuleId;

  /**
   * The Impl supplies the three views from its mapped array; the fields are final and fixed for
   * the binding's life.
   */
  protected ListItemParentChildClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView childRecyclerview, AppCompatImageView ivGameIcon,
      TextView tvGuideName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecyclerview = childRecyclerview;
    this.ivGameIcon = ivGameIcon;
    this.tvGuideName = tvGuideName;
  }

  public abstract void setParentInfo(@Nullable Categories parentInfo);

  public abstract void setChildInfo(@Nullable ChildCategoryList childInfo);

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  public abstract void setTableName(@Nullable String tableName);

  public abstract void setCollectionId(int collectionId);

  public abstract void setModuleId(int moduleId);

  /**
   * Getters return the last stored value, which may not yet be on screen if a rebind is pending.
   */
  @Nullable
  public Categories getParentInfo() {
    return mParentInfo;
  }

  @Nullable
  public ChildCategoryList getChildInfo() {
    return mChildInfo;
  }

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  @Nullable
  public String getTableName() {
    return mTableName;
  }

  public int getCollectionId() {
    return mCollectionId;
  }

  public int getModuleId() {
    return mModuleId;
  }

  @NonNull
  public static ListItemParentChildClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParentChildClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemParentChildClassifyBinding>inflateInternal(inflater, R.layout.list_item_parent_child_classify, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemParentChildClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParentChildClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemParentChildClassifyBinding>inflateInternal(inflater, R.layout.list_item_parent_child_classify, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemParentChildClassifyBinding bind(@NonNull View view) {
    // Binds to an existing view; the cast holds only if the view was inflated from
    // list_item_parent_child_classify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParentChildClassifyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemParentChildClassifyBinding)bind(bindingComponent, view, R.layout.list_item_parent_child_classify);
  }
}
