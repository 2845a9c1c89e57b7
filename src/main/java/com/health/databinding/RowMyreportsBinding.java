/*
 * Holds typed references to the eleven views of the row_myreports layout: an ImageView, a
 * RelativeLayout and nine KcsTextView fields. The layout has no bindable variables, so the binding
 * only exposes the views. Instances come from the inflate overloads, which create the layout, or
 * from bind, which wraps an existing root. Every path goes through DataBindingUtil, which builds
 * the concrete subclass that locates the views and passes them to the constructor.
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
import android.widget.RelativeLayout;

import com.kcsview.KcsTextView;

public abstract class RowMyreportsBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, assigned once in the constructor from views found in
   * the inflated layout.
   */
  @NonNull
  public final ImageView rowMyReportIvNext;

  @NonNull
  public final RelativeLayout rowMyReportLayout;

  @NonNull
  public final KcsTextView rowMyReportTvDoctorTitle;

  @NonNull
  public final KcsTextView rowMyReportTvDoctorValue;

  @NonNull
  public final KcsTextView rowMyReportTvLabTitle;

  @NonNull
  public final KcsTextView rowMyReportTvLabValue;

  @NonNull
  public final KcsTextView rowMyReportTvShareEmail;

  @NonNull
  public final KcsTextView rowMyReportTvStatusTitle;

  @NonNull
  public final KcsTextView rowMyReportTvStatusValue;

  @NonNull
  public final KcsTextView rowMyReportTvTitle;

  @NonNull
  public final KcsTextView rowMyReportTvView;

  /**
   * Parameters come in alphabetical order of field name. Nine of them share the KcsTextView type,
   * so a caller that passes two in the wrong positions still compiles but wires each field to the
   * wrong view.
   */
  protected RowMyreportsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView rowMyReportIvNext, RelativeLayout rowMyReportLayout,
      KcsTextView rowMyReportTvDoctorTitle, KcsTextView rowMyReportTvDoctorValue,
      KcsTextView rowMyReportTvLabTitle, KcsTextView rowMyReportTvLabValue,
      KcsTextView rowMyReportTvShareEmail, KcsTextView rowMyReportTvStatusTitle,
      KcsTextView rowMyReportTvStatusValue, KcsTextView rowMyReportTvTitle,
      KcsTextView rowMyReportTvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowMyReportIvNext = rowMyReportIvNext;
    this.rowMyReportLayout = rowMyReportLayout;
    this.rowMyReportTvDoctorTitle = rowMyReportTvDoctorTitle;
    this.rowMyReportTvDoctorValue = rowMyReportTvDoctorValue;
    this.rowMyReportTvLabTitle = rowMyReportTvLabTitle;
    this.rowMyReportTvLabValue = rowMyReportTvLabValue;
    this.rowMyReportTvShareEmail = rowMyReportTvShareEmail;
    this.rowMyReportTvStatusTitle = rowMyReportTvStatusTitle;
    this.rowMyReportTvStatusValue = rowMyReportTvStatusValue;
    this.rowMyReportTvTitle = rowMyReportTvTitle;
    this.rowMyReportTvView = rowMyReportTvView;
  }

  @NonNull
  public static RowMyreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMyreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout parameters.
    return ((RowMyreportsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_myreports, root, attachToRoot, component));
  }

  @NonNull
  public static RowMyreportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMyreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return ((RowMyreportsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_myreports, null, false, component));
  }

  public static RowMyreportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMyreportsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated row_myreports layout for the returned binding to be
    // of this type.
    return ((RowMyreportsBinding)bind(component, view, com.health.R.layout.row_myreports));
  }
}
