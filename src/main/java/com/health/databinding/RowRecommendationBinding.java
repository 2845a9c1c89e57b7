/*
 * Gives callers typed access to a recommendation row's three text views. The inflate overloads all
 * end in DataBindingUtil.inflate with row_recommendation and a cast, and the bind overloads end in
 * ViewDataBinding.bind with the same id. RowRecommendationBindingImpl's constructor fills the
 * final fields once, and they stay fixed after that. Overloads without a component fall back to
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

import com.health.R;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.row_recommendation: one recommendation row: doctor, date and the doctor's
 * note, with no variables.
 */
public abstract class RowRecommendationBinding extends ViewDataBinding {
  /**
   * All three row fields are KcsTextView, so a slot mix-up in the subclass would compile and cast
   * without error. Only the alphabetical parameter order keeps date, doctor and note apart.
   */
  @NonNull
  public final KcsTextView rowRecommendationDate;

  @NonNull
  public final KcsTextView rowRecommendationDoctor;

  @NonNull
  public final KcsTextView rowRecommendationNote;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected RowRecommendationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsTextView rowRecommendationDate, KcsTextView rowRecommendationDoctor,
      KcsTextView rowRecommendationNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowRecommendationDate = rowRecommendationDate;
    this.rowRecommendationDoctor = rowRecommendationDoctor;
    this.rowRecommendationNote = rowRecommendationNote;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When the parent is a RecyclerView, attachToRoot has to be false, because the RecyclerView
    // adds item views itself.
    return (RowRecommendationBinding)DataBindingUtil.inflate(inflater, R.layout.row_recommendation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (RowRecommendationBinding)DataBindingUtil.inflate(inflater, R.layout.row_recommendation, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from row_recommendation.
   */
  public static RowRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowRecommendationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view whose layout id maps to this binding class in the app's
    // mapper.
    return (RowRecommendationBinding)bind(bindingComponent, view, R.layout.row_recommendation);
  }
}
