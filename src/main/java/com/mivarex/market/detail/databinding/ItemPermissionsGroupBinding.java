/*
 * Declares the binding for the item_permissions_group layout, whose only bindable value is a
 * PermissionData stored in mData by the subclass setter. It keeps no view fields. The static
 * inflate and bind methods create or attach an instance for that layout, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;
import com.mivarex.market.detail.data.PermissionData;

public abstract class ItemPermissionsGroupBinding extends ViewDataBinding {
    @Bindable
    protected PermissionData mData;

    /**
     * No views are passed up, since the layout has no mapped views apart from its root.
     */
    protected ItemPermissionsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable PermissionData Data);
    @Nullable
    public PermissionData getData() {
        return mData;
    }
    @NonNull
    public static ItemPermissionsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPermissionsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPermissionsGroupBinding>inflateInternal(inflater, R.layout.item_permissions_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPermissionsGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPermissionsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to add the view.
        return ViewDataBinding.<ItemPermissionsGroupBinding>inflateInternal(inflater, R.layout.item_permissions_group, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPermissionsGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPermissionsGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from item_permissions_group for this cast to match.
        return (ItemPermissionsGroupBinding)bind(bindingComponent, view, R.layout.item_permissions_group);
    }
}
