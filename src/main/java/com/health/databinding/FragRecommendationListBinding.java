/*
 * Exposes the recommendation RecyclerView and the KcsTextView of frag_recommendation_list as final
 * fields and offers static factories for the binding. The overloads without a component forward
 * DataBindingUtil's default component. The others call the library with this layout's id, and the
 * library supplies the concrete subclass that fills the fields.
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

import com.health.R;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.frag_recommendation_list: the list of doctor recommendations and its no-
 * record text, with no variables.
 */
public abstract class FragRecommendationListBinding extends ViewDataBinding {
  /**
   * Fixed at construction; the subclass supplies it from bindings slot 1.
   */
  @NonNull
  public final RecyclerView recommendationRecyclerview;

  /**
   * Fixed at construction; the subclass supplies it from bindings slot 2.
   */
  @NonNull
  public final KcsTextView txtNorecordfound;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragRecommendationListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recommendationRecyclerview, KcsTextView txtNorecordfound) {
    // The superclass uses the local field count to size its tracking of observed fields; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendationRecyclerview = recommendationRecyclerview;
    this.txtNorecordfound = txtNorecordfound;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on this layout id making the library return a
    // FragRecommendationListBinding.
    return (FragRecommendationListBinding)DataBindingUtil.inflate(inflater, R.layout.frag_recommendation_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the parentless inflate path with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragRecommendationListBinding)DataBindingUtil.inflate(inflater, R.layout.frag_recommendation_list, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_recommendation_list.
   */
  public static FragRecommendationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragRecommendationListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so the base method creates the matching binding over the view.
    return (FragRecommendationListBinding)bind(bindingComponent, view, R.layout.frag_recommendation_list);
  }
}
