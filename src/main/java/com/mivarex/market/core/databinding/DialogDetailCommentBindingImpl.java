/*
 * Fills the comment dialog from its five variables using bit flags, so each rebind touches only
 * the views whose inputs changed. Every setter stores its value, ORs in a flag, notifies listeners
 * and requests a rebind. onChangeComments adds finer flags when the observed CommentList reports a
 * likeStatus or likeNum change. executeBindings takes the flags under the lock, clears them, reads
 * only the data the set bits need, and updates each view whose mask overlaps them. Flag 0x80, set
 * by invalidateAll, is part of every mask, so it forces a full refresh.
 */
package com.mivarex.market.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.BR;
import com.mivarex.market.core.R;
import com.mivarex.market.core.data.CommentList;

public class DialogDetailCommentBindingImpl extends DialogDetailCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.close_image, 9);
    sViewsWithIds.put(R.id.ddc_comment, 10);
    sViewsWithIds.put(R.id.ll_like, 11);
    sViewsWithIds.put(R.id.rl_content, 12);
    sViewsWithIds.put(R.id.rl_view, 13);
    sViewsWithIds.put(R.id.button_cancel, 14);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /* flag mapping
      flag 0 (0x1L): comments
      flag 1 (0x2L): focusColor
      flag 2 (0x4L): isImmersionOn
      flag 3 (0x8L): title
      flag 4 (0x10L): preBgColor
      flag 5 (0x20L): comments.likeStatus
      flag 6 (0x40L): comments.likeNum
      flag 7 (0x80L): invalidate all
      flag 8 (0x100L): isImmersionOn is false
      flag 9 (0x200L): isImmersionOn is true
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public DialogDetailCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the size of the bindings array: slot 0 is the root and the highest slot used is 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, id 0, which setComments fills with the CommentList.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the layout tags of the bound views once mapBindings has used them to find the views.
    this.ddcTitle.setTag(null);
    this.ivLike.setTag(null);
    this.ivUserIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rbStar.setTag(null);
    this.tvCommentContent.setTag(null);
    this.tvCommentReply.setTag(null);
    this.tvLikeAccount.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them; 0x80 is in every mask of executeBindings, so
        // the next pass updates every bound view.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.focusColor == variableId) {
      // Unboxes the Object argument to an int.
      setFocusColor((int) variable);
    }
    else if (BR.isImmersionOn == variableId) {
      setIsImmersionOn((Boolean) variable);
    }
    else if (BR.comments == variableId) {
      setComments((com.mivarex.market.core.data.CommentList) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.preBgColor == variableId) {
      setPreBgColor((int) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFocusColor(int FocusColor) {
    this.mFocusColor = FocusColor;
    synchronized(this) {
      // Only views whose masks include 0x2 refresh for this bit: ivLike through mask 0xa7, and the
      // expand colour of tvCommentContent through mask 0x86.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.focusColor);
    super.requestRebind();
  }
  @Override
  public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
    this.mIsImmersionOn = IsImmersionOn;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isImmersionOn);
    super.requestRebind();
  }
  @Override
  public void setComments(@Nullable CommentList Comments) {
    // Moves the listener from the previous CommentList to this one, so its property changes reach
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Comments);
    this.mComments = Comments;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.comments);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setPreBgColor(int PreBgColor) {
    this.mPreBgColor = PreBgColor;
    synchronized(this) {
      // preBgColor only affects the tvCommentReply background, through mask 0x94.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.preBgColor);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed object, so every other id returns false and triggers no
        // rebind.
        return onChangeComments((com.mivarex.market.core.data.CommentList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeComments(CommentList Comments, int fieldId) {
    // A change to the whole object refreshes everything read from comments, the same as calling
    // setComments again.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.likeStatus) {
      synchronized(this) {
          // A like toggle marks only 0x20, which appears only in mask 0xa7, so just ivLike is
          // redrawn.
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
    // Returning false for other properties means the change requests no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter that runs during this pass
      // sets bits for the next pass, and they are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int focusColor = mFocusColor;
    boolean javaLangBooleanIsImmersionOn = false;
    java.lang.Boolean isImmersionOn = mIsImmersionOn;
    com.mivarex.market.core.data.CommentList comments = mComments;
    java.lang.String title = mTitle;
    int preBgColor = mPreBgColor;
    int androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsImmersionOn = 0;

    // 0xb7 covers every bit except title and likeNum. For example, a title-only change gives 0x8 &
    // 0xb7 = 0, so the flag is not unboxed, and only the 0x88 branch below runs.
    if ((dirtyFlags & 0xb7L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn)
        javaLangBooleanIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
    // When the focus colour or the immersion flag changes, the expand colour becomes focusColor if
    // immersion is on, and otherwise the blue colour resource resolved through tvCommentContent.
    if((dirtyFlags & 0x86L) != 0) {
        if(javaLangBooleanIsImmersionOn) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn) ? focusColor : @color/blue_0C92F3
        androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsImmersionOn = ((javaLangBooleanIsImmersionOn) ? (focusColor) : (getColorFromResource(tvCommentContent, R.color.blue_0C92F3)));
    }
    }
    boolean commentsLikeStatus = false;
    float commentsScoreF2 = 0f;
    java.lang.String commentsUserInfoHeaderImg = null;
    java.lang.String commentsUserInfoNickName = null;
    int commentsLikeNum = 0;
    float commentsScoreF = 0f;
    java.lang.String commentsContent = null;
    java.lang.String commentsLikeNumInterfaceTvLikeAccountJavaLangString = null;
    com.mivarex.market.core.data.UserInfo commentsUserInfo = null;

    // Example: setFocusColor alone gives 0x2. That enters this block through 0xe7 and reads
    // likeStatus through 0xa7, but skips the 0x81 and 0xc1 reads. ivLike then gets the stored
    // focusColor.
    if ((dirtyFlags & 0xe7L) != 0) {
        // read comments.likeStatus
        commentsLikeStatus = ((dirtyFlags & 0xa7L) != 0) ? (comments != null) ? comments.isLikeStatus() : false : false;
        // Reads the score, user info and content only when comments itself changed. A null
        // comments leaves the score at 0, which gives rating 0, and leaves all strings null.
        if ((dirtyFlags & 0x81L) != 0) {
            if (comments != null) {
                // read comments.score
                commentsScoreF = comments.getScore();
                // read comments.userInfo
                commentsUserInfo = comments.getUserInfo();
                // read comments.content
                commentsContent = comments.getContent();
            }
            // read comments.score / 2.f
            commentsScoreF2 = commentsScoreF / 2.f;
            if (commentsUserInfo != null) {
                // read comments.userInfo.headerImg
                commentsUserInfoHeaderImg = commentsUserInfo.getHeaderImg();
                // read comments.userInfo.nickName
                commentsUserInfoNickName = commentsUserInfo.getNickName();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (comments != null) {
                // read comments.likeNum
                commentsLikeNum = comments.getLikeNum();
            }
        }
        // read String.valueOf(comments.likeNum)
        commentsLikeNumInterfaceTvLikeAccountJavaLangString = ((dirtyFlags & 0xc1L) != 0) ? String.valueOf(commentsLikeNum) : null;
    }

        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ddcTitle, title);
        }
        if ((dirtyFlags & 0xa7L) != 0) {
            // ivLike depends on the like state, the immersion flag and the focus colour, so a
            // change to any of them redraws it.
            com.mivarex.market.core.ViewBindAdapter.setCompliment(this.ivLike, commentsLikeStatus, javaLangBooleanIsImmersionOn, focusColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            com.mivarex.market.ImageViewAdapterKt.loadHeadImg(this.ivUserIcon, commentsUserInfoHeaderImg);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbStar, commentsScoreF2);
            com.mivarex.market.core.ViewBindAdapter.bindExpandableText(this.tvCommentContent, commentsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, commentsUserInfoNickName);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Uses the colour chosen earlier in this pass; the mask matches the one that computed
            // it.
            this.tvCommentContent.setEp_expand_color(androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsImmersionOn);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            com.mivarex.market.core.ViewBindAdapter.setCommentsBg(this.tvCommentReply, javaLangBooleanIsImmersionOn, preBgColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Refreshes on a likeNum-only change (0x40) as well as on a new comments object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeAccount, commentsLikeNumInterfaceTvLikeAccountJavaLangString);
        }
  }
}
