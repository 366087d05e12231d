/*
 * Holds typed references to the 21 views of layout_update_item that code reaches directly, and
 * offers static inflate and bind methods for that layout. The constructor only stores the views it
 * is given, and the class declares no bindable variables. Any content in the row is therefore set
 * through these fields or by a concrete subclass's executeBindings. Inflate overloads without a
 * component use DataBindingUtil's default component, and bind wraps a view already inflated from
 * this layout.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public abstract class LayoutUpdateItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor, in parameter order; adding a view
     * here means adding a parameter and a matching argument in the subclass that calls the
     * constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appIcon;
    @NonNull
    public final android.view.View boldDividerLine;
    /**
     * Typed as the project's CommonProgressButton, so callers can use that class's methods without
     * a cast.
     */
    @NonNull
    public final com.mivarex.market.core.view.CommonProgressButton btnInstall;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.TextView foreverIgnore;
    @NonNull
    public final android.widget.TextView ignore;
    @NonNull
    public final android.widget.LinearLayout ignoreLinear;
    @NonNull
    public final android.widget.LinearLayout itemLinear;
    @NonNull
    public final android.widget.LinearLayout linearInfo;
    @NonNull
    public final android.widget.LinearLayout linearInstall;
    @NonNull
    public final android.widget.RelativeLayout relativeInfomation;
    @NonNull
    public final android.widget.RelativeLayout relativeTopTitle;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvSizeTotal;
    @NonNull
    public final android.widget.TextView tvTopNum;
    @NonNull
    public final android.widget.TextView tvTopTitle;
    /**
     * Typed as ShrinkTextView, so its own methods are available without a cast.
     */
    @NonNull
    public final com.mivarex.market.view.ShrinkTextView tvUpgradeDesc;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.TextView txtArrowExpand;
    /**
     * The parameter order must match the order in which the concrete subclass passes views from
     * its bindings array. Many parameters share a type, so a swapped pair would still compile.
     */
    protected LayoutUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appIcon
        , android.view.View boldDividerLine
        , com.mivarex.market.core.view.CommonProgressButton btnInstall
        , android.view.View dividerLine
        , android.widget.TextView foreverIgnore
        , android.widget.TextView ignore
        , android.widget.LinearLayout ignoreLinear
        , android.widget.LinearLayout itemLinear
        , android.widget.LinearLayout linearInfo
        , android.widget.LinearLayout linearInstall
        , android.widget.RelativeLayout relativeInfomation
        , android.widget.RelativeLayout relativeTopTitle
        , android.widget.TextView textDate
        , android.widget.TextView tvName
        , android.widget.TextView tvSize
        , android.widget.TextView tvSizeTotal
        , android.widget.TextView tvTopNum
        , android.widget.TextView tvTopTitle
        , com.mivarex.market.view.ShrinkTextView tvUpgradeDesc
        , android.widget.TextView tvVersion
        , android.widget.TextView txtArrowExpand
    ) {
        // _localFieldCount tells ViewDataBinding how many observable objects the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.boldDividerLine = boldDividerLine;
        this.btnInstall = btnInstall;
        this.dividerLine = dividerLine;
        this.foreverIgnore = foreverIgnore;
        this.ignore = ignore;
        this.ignoreLinear = ignoreLinear;
        this.itemLinear = itemLinear;
        this.linearInfo = linearInfo;
        this.linearInstall = linearInstall;
        this.relativeInfomation = relativeInfomation;
        this.relativeTopTitle = relativeTopTitle;
        this.textDate = textDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvSizeTotal = tvSizeTotal;
        this.tvTopNum = tvTopNum;
        this.tvTopTitle = tvTopTitle;
        this.tvUpgradeDesc = tvUpgradeDesc;
        this.tvVersion = tvVersion;
        this.txtArrowExpand = txtArrowExpand;
    }
    @NonNull
    public static LayoutUpdateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated row is
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUpdateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_update_item and returns its binding cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<LayoutUpdateItemBinding>inflateInternal(inflater, R.layout.layout_update_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutUpdateItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUpdateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is not attached and gets no layout parameters from a
        // container.
        return androidx.databinding.ViewDataBinding.<LayoutUpdateItemBinding>inflateInternal(inflater, R.layout.layout_update_item, null, false, component);
    }
    public static LayoutUpdateItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutUpdateItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for view with this layout's id and casts it to this
        // type.
        return (LayoutUpdateItemBinding)bind(component, view, R.layout.layout_update_item);
    }
}
