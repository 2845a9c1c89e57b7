/*
 * Gives typed access to the two views of the row_health_diary layout, an ImageView and a
 * KcsTextView, with no bindable variables. Callers get an instance either by inflating the layout
 * through one of the inflate overloads or by wrapping an already inflated root with bind. Every
 * path goes through DataBindingUtil, which builds the concrete subclass and fills in the view
 * fields.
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

import com.kcsview.KcsTextView;

public abstract class RowHealthDiaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rowHealthDiaryIv;

  @NonNull
  public final KcsTextView rowHelthDiaryTvname;

  /**
   * Stores the view references that the concrete subclass found in the inflated layout; being
   * final, they stay fixed for the life of the binding.
   */
  protected RowHealthDiaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView rowHealthDiaryIv, KcsTextView rowHelthDiaryTvname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowHealthDiaryIv = rowHealthDiaryIv;
    this.rowHelthDiaryTvname = rowHelthDiaryTvname;
  }

  @NonNull
  public static RowHealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for
    // row_health_diary.
    return ((RowHealthDiaryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_health_diary, root, attachToRoot, component));
  }

  @NonNull
  public static RowHealthDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ((RowHealthDiaryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_health_diary, null, false, component));
  }

  public static RowHealthDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowHealthDiaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated row_health_diary layout, or the returned binding
    // will not be of this type.
    return ((RowHealthDiaryBinding)bind(component, view, com.health.R.layout.row_health_diary));
  }
}
