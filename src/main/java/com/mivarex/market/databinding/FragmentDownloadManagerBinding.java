/*
 * Declares the typed handle for the fragment_download_manager layout. It holds twelve views with
 * ids, three bindable variables (a DownloadManagerModel and two nullable Boolean flags) and static
 * factories that inflate the layout or attach to an existing view. The abstract setters leave it
 * to a concrete subclass to decide how each value reaches the views. Callers assign the variables
 * once the binding exists.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.mivarex.market.downloadmanager.DownloadManagerModel;

public abstract class FragmentDownloadManagerBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the subclass's view array and stays
     * fixed for the life of the binding.
     */
    public final FrameLayout flContent;
    public final ImageView imageArrow;
    public final View layoutNoDownloading;
    public final LinearLayout layoutPredict;
    public final LinearLayout linDownload;
    public final LinearLayout linOperate;
    public final RelativeLayout rlDownload;
    public final TextView tvCount;
    public final TextView tvOperationAll;
    public final TextView tvWord;
    public final MonitorRecyclerView uniqueRecycler;
    public final RelativeLayout uniqueRecyclerRl;


    @Bindable
    protected DownloadManagerModel mViewModel;
    /**
     * These flags are boxed Booleans, so null is a valid value that the getters return as is;
     * turning null into a boolean is left to the subclass.
     */
    @Bindable
    protected Boolean mIsCollapse;
    @Bindable
    protected Boolean mIsPauseAll;

    /**
     * The arguments arrive in the fixed order of the fields; _localFieldCount is the number of
     * observable objects the base class will watch for this layout.
     */
    protected FragmentDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flContent
            , ImageView imageArrow
            , View layoutNoDownloading
            , LinearLayout layoutPredict
            , LinearLayout linDownload
            , LinearLayout linOperate
            , RelativeLayout rlDownload
            , TextView tvCount
            , TextView tvOperationAll
            , TextView tvWord
            , MonitorRecyclerView uniqueRecycler
            , RelativeLayout uniqueRecyclerRl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.imageArrow = imageArrow;
        this.layoutNoDownloading = layoutNoDownloading;
        this.layoutPredict = layoutPredict;
        this.linDownload = linDownload;
        this.linOperate = linOperate;
        this.rlDownload = rlDownload;
        this.tvCount = tvCount;
        this.tvOperationAll = tvOperationAll;
        this.tvWord = tvWord;
        this.uniqueRecycler = uniqueRecycler;
        this.uniqueRecyclerRl = uniqueRecyclerRl;
    }

    public DownloadManagerModel getViewModel() {
        return mViewModel;
    }

    /**
     * Whether setting the model also refreshes any views is up to the subclass; this class only
     * exposes the last stored value through getViewModel.
     */
    public abstract void setViewModel(@Nullable DownloadManagerModel viewModel);

    public Boolean getIsCollapse() {
        return mIsCollapse;
    }

    public abstract void setIsCollapse(@Nullable Boolean isCollapse);

    public Boolean getIsPauseAll() {
        return mIsPauseAll;
    }

    public abstract void setIsPauseAll(@Nullable Boolean isPauseAll);

    @NonNull
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_download_manager and returns its binding,
        // attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentDownloadManagerBinding>inflateInternal(inflater, R.layout.fragment_download_manager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated detached and without layout parameters from
        // a container.
        return ViewDataBinding.<FragmentDownloadManagerBinding>inflateInternal(inflater, R.layout.fragment_download_manager, null, false, component);
    }

    public static FragmentDownloadManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_download_manager; the
        // base bind looks up the binding for that layout id.
        return (FragmentDownloadManagerBinding) bind(component, view, R.layout.fragment_download_manager);
    }
}
