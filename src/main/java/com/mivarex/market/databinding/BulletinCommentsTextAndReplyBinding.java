/*
 * Declares the seven views and the two bindable variables of the comment layout with a reply line,
 * plus static methods that inflate that layout or bind an existing view to it. Every inflate
 * overload ends in inflateInternal with the same layout resource, so each path returns an instance
 * of the concrete subclass. That subclass implements setItem and setData, writes mItem and mData,
 * and passes the located views into the protected constructor. The getters return the last values
 * set, which may be null.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BulletinCommentsTextAndReplyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserIcon;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlView;
    @NonNull
    public final com.mivarex.market.core.view.textview.ExpandableTextView tvCommentContent;
    @NonNull
    public final android.widget.TextView tvCommentReply;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvUserName;
    /**
     * Protected so the subclass setter can assign it directly before requesting a rebind.
     */
    @Bindable
    protected com.mivarex.market.core.view.textview.ViewModelWithFlag mItem;
    @Bindable
    protected com.mivarex.market.core.data.CommentList mData;

    /**
     * Views arrive already located and cast by the subclass; _localFieldCount sets how many
     * observed objects the base class tracks.
     */
    protected BulletinCommentsTextAndReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivUserIcon
        , android.widget.RelativeLayout rlContent
        , android.widget.RelativeLayout rlView
        , com.mivarex.market.core.view.textview.ExpandableTextView tvCommentContent
        , android.widget.TextView tvCommentReply
        , android.widget.TextView tvGrade
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserIcon = ivUserIcon;
        this.rlContent = rlContent;
        this.rlView = rlView;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentReply = tvCommentReply;
        this.tvGrade = tvGrade;
        this.tvUserName = tvUserName;
    }
    public abstract void setItem(@Nullable com.mivarex.market.core.view.textview.ViewModelWithFlag Item);
    @Nullable
    public com.mivarex.market.core.view.textview.ViewModelWithFlag getItem() {
        return mItem;
    }
    public abstract void setData(@Nullable com.mivarex.market.core.data.CommentList Data);
    @Nullable
    public com.mivarex.market.core.data.CommentList getData() {
        return mData;
    }
    @NonNull
    public static BulletinCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless the app
        // installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BulletinCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a given root only provides layout parameters and the view is
        // not added to it.
        return inflateInternal(inflater, com.mivarex.market.R.layout.bulletin_comments_text_and_reply, root, attachToRoot, component);
    }
    @NonNull
    public static BulletinCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BulletinCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no container layout parameters until the caller
        // adds it somewhere.
        return inflateInternal(inflater, com.mivarex.market.R.layout.bulletin_comments_text_and_reply, null, false, component);
    }
    public static BulletinCommentsTextAndReplyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BulletinCommentsTextAndReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout resource; the cast expects the view to come
        // from this layout.
        return (BulletinCommentsTextAndReplyBinding)bind(component, view, com.mivarex.market.R.layout.bulletin_comments_text_and_reply);
    }
}
