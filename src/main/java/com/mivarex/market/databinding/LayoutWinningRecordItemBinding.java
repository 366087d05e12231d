/*
 * Types the winning-record list item so callers reach its nine views directly and set three
 * variables: a click handler, a time string and a WinningRecord. The views are final fields filled
 * once by the constructor, in the order the subclass passes them. The variables live in protected
 * fields, and a concrete subclass must implement the abstract setters that store them and schedule
 * view updates. The inflate and bind overloads resolve the layout resource and fall back to
 * DataBindingUtil's default component when none is given. The only state is in those fields, so
 * the getters report whatever the last setter stored, or null before any setter has run.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.WinningRecord;

public abstract class LayoutWinningRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGiftDeadline;

  @NonNull
  public final TextView tvGiftInstruction;

  @NonNull
  public final TextView tvGiftQuery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Handler whose openMore is called when the open icon is tapped. The concrete binding reads this
   * field at click time, not when it binds.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Shown as-is in the time text view. It is supplied apart from the record rather than read from
   * it.
   */
  @Bindable
  protected String mTime;

  /**
   * Source for the icon, name, title, code, deadline, instructions and visibility rules. The
   * concrete binding also registers for its change notifications.
   */
  @Bindable
  protected WinningRecord mWinningRecord;

  /**
   * The view parameters arrive in the order declared here, which is not the order of the layout's
   * slots, so a subclass must pass each view to the matching parameter.
   */
  protected LayoutWinningRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, ImageView ivOpen, TextView tvCode,
      TextView tvGiftDeadline, TextView tvGiftInstruction, TextView tvGiftQuery, TextView tvName,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.ivOpen = ivOpen;
    this.tvCode = tvCode;
    this.tvGiftDeadline = tvGiftDeadline;
    this.tvGiftInstruction = tvGiftInstruction;
    this.tvGiftQuery = tvGiftQuery;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * A null handler is allowed and makes taps on the open icon do nothing.
   */
  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  public abstract void setTime(@Nullable String time);

  public abstract void setWinningRecord(@Nullable WinningRecord winningRecord);

  public WinningRecord getWinningRecord() {
    return mWinningRecord;
  }

  public String getTime() {
    return mTime;
  }

  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  /**
   * Passing attachToRoot true adds the item to root right away. List adapters usually pass false
   * and let the list attach it.
   */
  @NonNull
  public static LayoutWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_winning_record_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWinningRecordItemBinding>inflateInternal(inflater, R.layout.layout_winning_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_winning_record_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWinningRecordItemBinding>inflateInternal(inflater, R.layout.layout_winning_record_item, null, false, component);
  }

  /**
   * Rebinds a view already inflated from this layout, for example a recycled list row.
   */
  public static LayoutWinningRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutWinningRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWinningRecordItemBinding)bind(component, view, R.layout.layout_winning_record_item);
  }
}
