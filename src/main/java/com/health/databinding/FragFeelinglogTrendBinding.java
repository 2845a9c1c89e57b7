/*
 * Provides typed fields for the views of the frag_feelinglog_trend layout, along with static
 * factories that inflate that layout or bind an existing view of it. The inflate overloads all end
 * in DataBindingUtil.inflate with R.layout.frag_feelinglog_trend, and the bind overloads end in
 * ViewDataBinding.bind. The binding object created for the layout supplies the views through the
 * protected constructor, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class FragFeelinglogTrendBinding extends ViewDataBinding {
  /**
   * chartContainer is a plain LinearLayout, so any chart view must be added to it as a child at
   * runtime.
   */
  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final ImageView feelinglogHealthtipImgInfo;

  @NonNull
  public final ImageView imgNorecordfound;

  @NonNull
  public final LinearLayout lnrNorecordfound;

  @NonNull
  public final KcsTextView txtNorecordfound;

  @NonNull
  public final KcsTextView txtNorecordfound2;

  /**
   * Subclasses supply views already located in the tree, and each one is kept unchanged in a final
   * field for the binding's lifetime.
   */
  protected FragFeelinglogTrendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chartContainer, ImageView feelinglogHealthtipImgInfo,
      ImageView imgNorecordfound, LinearLayout lnrNorecordfound, KcsTextView txtNorecordfound,
      KcsTextView txtNorecordfound2) {
    // The local field count sets the size of the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContainer = chartContainer;
    this.feelinglogHealthtipImgInfo = feelinglogHealthtipImgInfo;
    this.imgNorecordfound = imgNorecordfound;
    this.lnrNorecordfound = lnrNorecordfound;
    this.txtNorecordfound = txtNorecordfound;
    this.txtNorecordfound2 = txtNorecordfound2;
  }

  @NonNull
  public static FragFeelinglogTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeelinglogTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the tree is added to root. Otherwise root only supplies layout
    // params for the top view.
    return (FragFeelinglogTrendBinding)DataBindingUtil.<FragFeelinglogTrendBinding>inflate(inflater, R.layout.frag_feelinglog_trend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFeelinglogTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeelinglogTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the caller must add the returned root view and gets no parent
    // layout params.
    return (FragFeelinglogTrendBinding)DataBindingUtil.<FragFeelinglogTrendBinding>inflate(inflater, R.layout.frag_feelinglog_trend, null, false, bindingComponent);
  }

  public static FragFeelinglogTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFeelinglogTrendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a view that already holds the frag_feelinglog_trend tree instead of
    // inflating a new one.
    return (FragFeelinglogTrendBinding)bind(bindingComponent, view, R.layout.frag_feelinglog_trend);
  }
}
