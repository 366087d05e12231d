/*
 * Declares the single bound TextView and six bindable variables for the item_child_classify_title
 * layout: a ChildCategoryList title, parent Categories info, a click adapter, a table name string
 * and two int ids. Each variable has a protected @Bindable field, a public getter and an abstract
 * setter implemented by the concrete binding that the factories return. The inflate and bind
 * factories pass R.layout.item_child_classify_title to the ViewDataBinding helpers and cast the
 * result to this type.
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

public abstract class ItemChildClassifyTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    /**
     * Stores the one view located by the subclass; it is never reassigned.
     */
    protected ItemChildClassifyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Abstract setters leave storing the value and scheduling any rebind to the concrete binding.
     */
    public abstract void setTitle(@Nullable com.mivarex.market.core.data.ChildCategoryList title);

    @Nullable
    public com.mivarex.market.core.data.ChildCategoryList getTitle() {
        return mTitle;
    }

    @Bindable
    @Nullable
    protected com.mivarex.market.core.data.ChildCategoryList mTitle;

    public abstract void setParentInfo(@Nullable com.mivarex.market.core.data.Categories parentInfo);

    @Nullable
    public com.mivarex.market.core.data.Categories getParentInfo() {
        return mParentInfo;
    }

    @Bindable
    @Nullable
    protected com.mivarex.market.core.data.Categories mParentInfo;

    public abstract void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick);

    @Nullable
    public com.mivarex.market.adapter.OnClickAdapter getOnClick() {
        return mOnClick;
    }

    @Bindable
    @Nullable
    protected com.mivarex.market.adapter.OnClickAdapter mOnClick;

    public abstract void setTableName(@Nullable java.lang.String TableName);

    @Nullable
    public java.lang.String getTableName() {
        return mTableName;
    }

    @Bindable
    @Nullable
    protected java.lang.String mTableName;

    public abstract void setCollectionId(int CollectionId);

    public int getCollectionId() {
        return mCollectionId;
    }

    /**
     * Starts at 0, since Java zero-fills int fields, and keeps that value until setCollectionId
     * runs.
     */
    @Bindable
    protected int mCollectionId;

    public abstract void setModuleId(int ModuleId);

    public int getModuleId() {
        return mModuleId;
    }

    /**
     * Likewise reads 0 until setModuleId is called.
     */
    @Bindable
    protected int mModuleId;


    @NonNull
    public static ItemChildClassifyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChildClassifyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return (ItemChildClassifyTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_child_classify_title, null, false, component);
    }

    @NonNull
    public static ItemChildClassifyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChildClassifyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is also added to root.
        return (ItemChildClassifyTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_child_classify_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChildClassifyTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChildClassifyTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds this layout instead of inflating a new one.
        return (ItemChildClassifyTitleBinding)bind(component, view, R.layout.item_child_classify_title);
    }
}
