/*
 * Binds one comment entry to its row views and connects the like icon to the view model. Each
 * setter stores its variable, sets that variable's bit in mDirtyFlags under the object lock, and
 * requests a rebind. The comment list is also registered as an observable, so changes to its like
 * status or like count set their own bits through onFieldChange. executeBindings takes and clears
 * the bits, computes values only for the groups whose mask is hit, and writes them to the views. A
 * tap on the like icon reaches _internalCallbackOnClick, which passes the current comment to the
 * model.
 */
package com.mivarex.market.detail.databinding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivarex.market.ImageViewAdapterKt;
import com.mivarex.market.core.ViewBindAdapter;
import com.mivarex.market.core.data.UserInfo;
import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

/**
 * Implements the generated click Listener so that the OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick.
 */
public class ItemCommentsOnlyTextBindingImpl extends ItemCommentsOnlyTextBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * These views have ids but no bound expressions, so they are found by id. Their indices 8 to 10
   * place them after the root (0) and the bound views (1 to 7) in the bindings array.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_content, 8);
    sViewsWithIds.put(R.id.rl_view, 9);
    sViewsWithIds.put(R.id.ll_like, 10);
  }
  // views
  @NonNull
  private final RelativeLayout rlRoot;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ItemCommentsOnlyTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills an 11-slot array. The private constructor then
    // unpacks that array by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemCommentsOnlyTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots; only the comment list, at slot 0, is registered.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[10]
      , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.RelativeLayout) bindings[9]
      , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      );
    // Resets the tag of each bound view once mapping is done. setRootTag then stores this binding
    // on the root view.
    this.ivLike.setTag(null);
    this.ivUserIcon.setTag(null);
    this.rlRoot = (RelativeLayout) bindings[0];
    this.rlRoot.setTag(null);
    this.rbStar.setTag(null);
    this.tvCommentContent.setTag(null);
    this.tvDate.setTag(null);
    this.tvLikeAccount.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 on its own is enough because every mask in executeBindings includes it, so the next
        // pass recomputes and rewrites every view. Assigning it replaces any bits already set.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings has taken and cleared the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids leave variableSet false, telling the caller nothing was stored.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.mivarex.market.detail.model.CommentsViewModel) variable);
    }
    else if (BR.focusColor == variableId) {
      setFocusColor((java.lang.Integer) variable);
    }
    else if (BR.comments == variableId) {
      setComments((com.mivarex.market.core.data.CommentList) variable);
    }
    else if (BR.isImmersionOn == variableId) {
      setIsImmersionOn((java.lang.Boolean) variable);
    }
    else if (BR.flag == variableId) {
      setFlag((com.mivarex.market.core.view.textview.ViewModelWithFlag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.mivarex.market.detail.model.CommentsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setFocusColor(int focusColor) {
    this.mFocusColor = focusColor;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.focusColor);
    super.requestRebind();
  }
  @Override
  public void setComments(@Nullable com.mivarex.market.core.data.CommentList Comments) {
    // Moves the change listener from the previous list to this one. Later likeStatus and likeNum
    // notifications then arrive through onFieldChange.
    updateRegistration(0, Comments);
    this.mComments = Comments;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.comments);
    super.requestRebind();
  }
  @Override
  public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
    this.mIsImmersionOn = IsImmersionOn;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isImmersionOn);
    super.requestRebind();
  }
  @Override
  public void setFlag(@Nullable com.mivarex.market.core.view.textview.ViewModelWithFlag Flag) {
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
    // never reads mFlag.
    this.mFlag = Flag;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable. Any other slot returns false, which requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeComments((com.mivarex.market.core.data.CommentList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeComments(com.mivarex.market.core.data.CommentList Comments, int fieldId) {
    // BR._all is handled like a new list (bit 0x1). likeStatus sets 0x20, which refreshes the like
    // icon, and likeNum sets 0x40, which refreshes only the count text. Other property ids return
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.likeStatus) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.likeNum) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a setter that runs during this pass marks
    // work for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mivarex.market.detail.model.CommentsViewModel model = mModel;
    int focusColor = mFocusColor;
    com.mivarex.market.core.data.CommentList comments = mComments;
    java.lang.Boolean isImmersionOn = mIsImmersionOn;
    java.lang.String comments1LikeNum = null;
    float comments1Score = 0f;
    int tvCommentContentVisibility = 0;
    com.mivarex.market.core.data.UserInfo comments1UserInfo = null;
    boolean androidBooleanTrueCommentsDataLikeStatus = false;
    boolean isImmersionOnUnboxed = false;
    int tvUserNameTextColor = 0;
    int tvCommentContentTextColor = 0;
    int tvLikeAccountTextColor = 0;
    int tvDateTextColor = 0;
    int tvCommentContentExpandColor = 0;
    String commentsNickName = null;
    String commentsHeaderImg = null;
    String commentsContent = null;
    long commentsCreatedAt = 0;

    // 0xad covers invalidate-all, comments, focusColor, isImmersionOn and likeStatus, the inputs
    // that need the unboxed immersion flag. safeUnbox turns a null Boolean into false.
    if ((dirtyFlags & 0xadL) != 0) {
        isImmersionOnUnboxed = ViewDataBinding.safeUnbox(isImmersionOn);
        // dependent flags for the immersion-mode colors
        if ((dirtyFlags & 0x88L) != 0) {
            if (isImmersionOnUnboxed) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            if (isImmersionOnUnboxed) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // With immersion on, all four texts get the white B3 color. With it off, user name and
            // content get black B3, and like count and date get black 66.
            tvUserNameTextColor = getColorFromResource(tvUserName,
                    isImmersionOnUnboxed ? R.color.whith_B3FFFFFF : R.color.black_B3000000);
            tvCommentContentTextColor = isImmersionOnUnboxed
                    ? getColorFromResource(tvCommentContent, R.color.whith_B3FFFFFF)
                    : getColorFromResource(tvCommentContent, R.color.black_B3000000);
            tvLikeAccountTextColor = getColorFromResource(tvLikeAccount,
                    isImmersionOnUnboxed ? R.color.whith_B3FFFFFF : R.color.black_66000000);
            tvDateTextColor = isImmersionOnUnboxed
                    ? getColorFromResource(tvDate, R.color.whith_B3FFFFFF)
                    : getColorFromResource(tvDate, R.color.black_66000000);
        }
    }

    if ((dirtyFlags & 0xedL) != 0) {
        // Gives false when comments is null or none of the like-icon inputs changed.
        androidBooleanTrueCommentsDataLikeStatus = ((dirtyFlags & 0xadL) != 0) && (comments != null) ? comments.isLikeStatus() : false;
        // 0x81 means a full pass or a new comment list. The fields below are read from it, and the
        // user fields stay null when either the list or its user info is null.
        if ((dirtyFlags & 0x81L) != 0) {
            float commentsScore = 0f;
            if (comments != null) {
                commentsCreatedAt = comments.getCreatedAt();
                comments1UserInfo = comments.getUserInfo();
                commentsScore = comments.getScore();
                commentsContent = comments.getContent();
            }
            if (comments1UserInfo != null) {
                commentsHeaderImg = comments1UserInfo.getHeaderImg();
                commentsNickName = comments1UserInfo.getNickName();
            }
            // the rating bar shows half of the score
            comments1Score = commentsScore / 2f;
            // Null content counts as non-empty and keeps the view visible; only an empty string
            // hides it with GONE.
            boolean commentsContentEmpty = false;
            if (commentsContent != null) {
                commentsContentEmpty = commentsContent.isEmpty();
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (commentsContentEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            tvCommentContentVisibility = commentsContentEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null list shows "0".
            comments1LikeNum = String.valueOf(comments != null ? comments.getLikeNum() : 0);
        }
    }
    if ((dirtyFlags & 0x8cL) != 0) {
        // With immersion on the expand color follows the supplied focus color; otherwise it is a
        // fixed blue.
        tvCommentContentExpandColor = isImmersionOnUnboxed ? focusColor : getColorFromResource(tvCommentContent, R.color.blue_0C92F3);
    }
    // batch finished
    if ((dirtyFlags & 0x80L) != 0) {
        // Set only on full passes, since the listener object never changes.
        this.ivLike.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xadL) != 0) {
        // Redrawn when the list, like status, immersion flag or focus color changes. A new model
        // alone does not trigger it.
        ViewBindAdapter.setCompliment(ivLike, androidBooleanTrueCommentsDataLikeStatus, isImmersionOnUnboxed, focusColor);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        // All the comment-derived views are rewritten together whenever a new list is set.
        ImageViewAdapterKt.loadHeadImg(ivUserIcon, commentsHeaderImg);
        RatingBarBindingAdapter.setRating(rbStar, comments1Score);
        this.tvCommentContent.setVisibility(tvCommentContentVisibility);
        ViewBindAdapter.bindExpandableText(tvCommentContent, commentsContent);
        ViewBindAdapter.setExpireDate(tvDate, commentsCreatedAt);
        TextViewBindingAdapter.setText(tvUserName, commentsNickName);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        this.tvCommentContent.setTextColor(tvCommentContentTextColor);
        this.tvDate.setTextColor(tvDateTextColor);
        this.tvLikeAccount.setTextColor(tvLikeAccountTextColor);
        this.tvUserName.setTextColor(tvUserNameTextColor);
    }
    if ((dirtyFlags & 0x8cL) != 0) {
        // Also rerun when only focusColor changes, because the expanded color can depend on it.
        this.tvCommentContent.setEp_expand_color(tvCommentContentExpandColor);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // Runs on a likeNum notification without touching the other views.
        TextViewBindingAdapter.setText(tvLikeAccount, comments1LikeNum);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    com.mivarex.market.detail.model.CommentsViewModel model = mModel;
    // comments
    com.mivarex.market.core.data.CommentList comments = mComments;
    // model != null
    boolean modelJavaLangObjectNull = false;
    // comments != null
    boolean commentsJavaLangObjectNull = false;

    // Nothing happens if the model, the clicked view or the comment list is null. sourceId is not
    // checked because only one callback exists.
    modelJavaLangObjectNull = (model) != (null);
    commentsJavaLangObjectNull = (comments) != (null);
    if (modelJavaLangObjectNull) {
      if ((callbackArg_0) != (null)) {
        Context callbackArg_0Context = callbackArg_0.getContext();
        if (commentsJavaLangObjectNull) {
          // The like status is read at tap time: 2 is passed when the comment is currently liked,
          // 1 otherwise.
          if(comments.isLikeStatus()) {
              model.like(callbackArg_0Context, comments, 2);
          } else {
              model.like(callbackArg_0Context, comments, 1);
          }
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comments
      flag 1 (0x2L): model
      flag 2 (0x4L): focusColor
      flag 3 (0x8L): isImmersionOn
      flag 5 (0x20L): comments.likeStatus
      flag 6 (0x40L): comments.likeNum
      flag 7 (0x80L): null
  flag mapping end*/
}
