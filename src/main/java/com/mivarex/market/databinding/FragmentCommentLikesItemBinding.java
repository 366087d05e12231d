/*
 * Declares the typed handle for the fragment_comment_likes_item layout. It holds the seven views
 * that carry ids, three bindable variables (a click handler, a WelfareNotice and a position) and
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * The setters are abstract, so a concrete subclass decides how each change reaches the views.
 * Callers set the variables after creating the binding, and the subclass later pushes them into
 * the views.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.WelfareNotice;
import com.mivarex.market.core.view.SwipeDelLayout;
import com.mivarex.market.mine.message.CommentAndLikesFragment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentCommentLikesItemBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so a holder can
     * keep these references for the life of the binding.
     */
    public final RelativeLayout dragItem;
    public final RoundedImageView fcliImage;
    public final View fcliRead;
    public final TextView fcliTime;
    public final TextView fcliTitle;
    public final TextView rightItem;
    public final SwipeDelLayout swipeLayout;


    /**
     * The concrete subclass reads this state when it rebinds and when an item is clicked; the
     * getters return whatever was last set, including null.
     */
    @Bindable
    protected CommentAndLikesFragment.OnClickItemEvent mOnClickEvent;
    @Bindable
    protected WelfareNotice mMessageItem;
    @Bindable
    protected int mPosition;

    /**
     * The subclass passes the views in a fixed order that matches these fields; _localFieldCount
     * tells the base class how many observable slots to track.
     */
    protected FragmentCommentLikesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout dragItem
            , RoundedImageView fcliImage
            , View fcliRead
            , TextView fcliTime
            , TextView fcliTitle
            , TextView rightItem
            , SwipeDelLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragItem = dragItem;
        this.fcliImage = fcliImage;
        this.fcliRead = fcliRead;
        this.fcliTime = fcliTime;
        this.fcliTitle = fcliTitle;
        this.rightItem = rightItem;
        this.swipeLayout = swipeLayout;
    }

    public CommentAndLikesFragment.OnClickItemEvent getOnClickEvent() {
        return mOnClickEvent;
    }

    public WelfareNotice getMessageItem() {
        return mMessageItem;
    }

    public int getPosition() {
        return mPosition;
    }

    public abstract void setOnClickEvent(@Nullable CommentAndLikesFragment.OnClickItemEvent onClickEvent);

    public abstract void setMessageItem(@Nullable WelfareNotice messageItem);

    public abstract void setPosition(int position);

    /**
     * Uses the default binding component; with attachToRoot false, the root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentCommentLikesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentLikesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentLikesItemBinding>inflateInternal(inflater, R.layout.fragment_comment_likes_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommentLikesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentLikesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout parameters from a container
        // until it is added to one.
        return ViewDataBinding.<FragmentCommentLikesItemBinding>inflateInternal(inflater, R.layout.fragment_comment_likes_item, null, false, component);
    }

    public static FragmentCommentLikesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommentLikesItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding registered for this layout id, and the cast assumes
        // the view was inflated from fragment_comment_likes_item.
        return (FragmentCommentLikesItemBinding) bind(component, view, R.layout.fragment_comment_likes_item);
    }
}
