/*
 * Gives callers typed access to the four views of the share-summary screen. Every inflate overload
 * ends in DataBindingUtil.inflate with frag_share_summary and a cast, and every bind overload ends
 * in ViewDataBinding.bind with the same id. FragShareSummaryBindingImpl's constructor fills the
 * final fields once from its view array, so a new view hierarchy needs a new binding. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.kcsview.KcsButton;

/**
 * Binding for R.layout.frag_share_summary: the record types to share, the recipient e-mail field
 * and the share button, with no variables.
 */
public abstract class FragShareSummaryBinding extends ViewDataBinding {
  @NonNull
  public final KcsButton ssummaryBtnShare;

  /**
   * Like the other fields, this one is final and set once; it stays valid for the life of the
   * binding and points into the same root view.
   */
  @NonNull
  public final TextInputEditText ssummaryEdtEmail;

  @NonNull
  public final TextInputLayout ssummaryInputlayEmail;

  @NonNull
  public final RecyclerView ssummaryRecyclerview;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragShareSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton ssummaryBtnShare, TextInputEditText ssummaryEdtEmail,
      TextInputLayout ssummaryInputlayEmail, RecyclerView ssummaryRecyclerview) {
    // The local field count tells the superclass how many observable fields to track; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ssummaryBtnShare = ssummaryBtnShare;
    this.ssummaryEdtEmail = ssummaryEdtEmail;
    this.ssummaryInputlayEmail = ssummaryInputlayEmail;
    this.ssummaryRecyclerview = ssummaryRecyclerview;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a root with attachToRoot false still lets the inflater give the new root view layout
    // params from that parent, without adding the view to it.
    return (FragShareSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_share_summary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragShareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragShareSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_share_summary, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_share_summary.
   */
  public static FragShareSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragShareSummaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind asks the app's binding mapper for the class registered for
    // frag_share_summary; the cast holds only for a view from that layout.
    return (FragShareSummaryBinding)bind(bindingComponent, view, R.layout.frag_share_summary);
  }
}
