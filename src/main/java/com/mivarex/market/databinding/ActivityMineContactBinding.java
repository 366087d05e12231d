/*
 * Gives typed access to the contact screen's views and holds three CopyData values for email, QQ
 * and WeChat. An instance comes from inflate, which inflates R.layout.activity_mine_contact, or
 * from bind, which wraps a view tree already inflated from that layout. Both paths go through
 * ViewDataBinding and cast the result to this type. The five view references are set once in the
 * constructor and never change. The three values change only through the abstract setters a
 * concrete subclass must provide, and each getter just reads its protected field back, so it
 * returns null until a value has been set.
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
import com.mivarex.market.mine.MineContactActivity.CopyData;

/**
 * Binding for R.layout.activity_mine_contact.
 */
public abstract class ActivityMineContactBinding extends ViewDataBinding {
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvQq;

  /**
   * These Bindable fields are the layout's variables; the subclass setters write them, and each
   * stays null until its setter runs.
   */
  @Bindable
  protected CopyData mEmailValue;

  @Bindable
  protected CopyData mQqValue;

  @Bindable
  protected CopyData mWeChatValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; the view arguments are stored exactly as given.
   */
  protected ActivityMineContactBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleLayout, TextView tvCopyEmail, TextView tvCopyQq, TextView tvEmail, TextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvCopyEmail = tvCopyEmail;
    this.tvCopyQq = tvCopyQq;
    this.tvEmail = tvEmail;
    this.tvQq = tvQq;
  }

  /**
   * Abstract, so the concrete subclass decides how a new value reaches the views; the annotation
   * allows null.
   */
  public abstract void setEmailValue(@Nullable CopyData emailValue);

  @Nullable
  public CopyData getEmailValue() {
    return mEmailValue;
  }

  public abstract void setQqValue(@Nullable CopyData qqValue);

  @Nullable
  public CopyData getQqValue() {
    return mQqValue;
  }

  public abstract void setWeChatValue(@Nullable CopyData weChatValue);

  @Nullable
  public CopyData getWeChatValue() {
    return mWeChatValue;
  }

  @NonNull
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one; with attachToRoot
    // true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_contact, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineContactBinding>inflateInternal(inflater, R.layout.activity_mine_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_contact, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineContactBinding>inflateInternal(inflater, R.layout.activity_mine_contact, null, false, component);
  }

  public static ActivityMineContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMineContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the result is
    // cast to this type.
    return (ActivityMineContactBinding)bind(component, view, R.layout.activity_mine_contact);
  }
}
