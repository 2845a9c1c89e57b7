/*
 * Abstract binding for the share-summary row, exposing its check box and text view as final
 * fields. Every inflate overload ends in DataBindingUtil.inflate with R.layout.row_share_summary,
 * and every bind overload ends in ViewDataBinding.bind with the same layout id. The default
 * component is used when the caller gives none. Each cast relies on that layout id being bound to
 * a subclass of this type.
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
import com.kcsview.KcsCheckBox;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.row_share_summary: one record type row with its check box, with no
 * variables.
 */
public abstract class RowShareSummaryBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned. The concrete binding finds it by its
   * id.
   */
  @NonNull
  public final KcsCheckBox ssummaryChkitem;

  @NonNull
  public final KcsTextView ssummaryTxtitem;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected RowShareSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsCheckBox ssummaryChkitem, KcsTextView ssummaryTxtitem) {
    // The local field count sizes the base class's tracking of observable fields. Row
    // implementations in this document pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ssummaryChkitem = ssummaryChkitem;
    this.ssummaryTxtitem = ssummaryTxtitem;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static RowShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that all parented inflation goes through a single
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is used for layout parameters even when attachToRoot is false.
    return (RowShareSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.row_share_summary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowShareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, as the parented overload does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowShareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (RowShareSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.row_share_summary, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from row_share_summary.
   */
  public static RowShareSummaryBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowShareSummaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls the base class's static bind, which takes the component first and the layout id last.
    return (RowShareSummaryBinding)bind(bindingComponent, view, R.layout.row_share_summary);
  }
}
