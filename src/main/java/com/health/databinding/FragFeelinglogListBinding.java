/*
 * Holds typed references to the views of the frag_feelinglog_list layout and supplies static
 * factories to inflate that layout or bind to an existing view of it. All inflate overloads end in
 * DataBindingUtil.inflate with R.layout.frag_feelinglog_list, and the bind overloads end in
 * ViewDataBinding.bind. The concrete binding created for the layout fills the fields through the
 * protected constructor, and the short overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class FragFeelinglogListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView feelinglogRecyclerview;

  @NonNull
  public final ImageView imgNorecordfound;

  /**
   * Container view for the no-record content, holding a LinearLayout reference alongside its image
   * and text views.
   */
  @NonNull
  public final LinearLayout lnrNorecordfound;

  @NonNull
  public final KcsTextView txtNorecordfound;

  @NonNull
  public final KcsTextView txtNorecordfound2;

  /**
   * Subclasses pass the views already found in the tree, and each view is kept unchanged in its
   * final field.
   */
  protected FragFeelinglogListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView feelinglogRecyclerview, ImageView imgNorecordfound,
      LinearLayout lnrNorecordfound, KcsTextView txtNorecordfound, KcsTextView txtNorecordfound2) {
    // The count sets how many observable fields the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.feelinglogRecyclerview = feelinglogRecyclerview;
    this.imgNorecordfound = imgNorecordfound;
    this.lnrNorecordfound = lnrNorecordfound;
    this.txtNorecordfound = txtNorecordfound;
    this.txtNorecordfound2 = txtNorecordfound2;
  }

  @NonNull
  public static FragFeelinglogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeelinglogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree joins root; when it is false, root still supplies the top
    // view's layout params.
    return (FragFeelinglogListBinding)DataBindingUtil.<FragFeelinglogListBinding>inflate(inflater, R.layout.frag_feelinglog_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFeelinglogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeelinglogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the top view gets no parent layout params and the caller adds the returned
    // root itself.
    return (FragFeelinglogListBinding)DataBindingUtil.<FragFeelinglogListBinding>inflate(inflater, R.layout.frag_feelinglog_list, null, false, bindingComponent);
  }

  public static FragFeelinglogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFeelinglogListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view that already holds the frag_feelinglog_list tree rather than inflating
    // again.
    return (FragFeelinglogListBinding)bind(bindingComponent, view, R.layout.frag_feelinglog_list);
  }
}
