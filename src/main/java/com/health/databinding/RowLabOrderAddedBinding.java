/*
 * Declares the views of the row_lab_order_added layout and its one bindable variable, a
 * Model_AddLabOrder. The concrete subclass implements setModelAddLabOrder: it stores the model in
 * the protected field that getModelAddLabOrder returns, then schedules a rebind that writes the
 * model's selected test into labOrderTest. Instances come from the inflate overloads or from bind
 * on an existing root, all routed through DataBindingUtil.
 */
package com.health.databinding;

import android.databinding.Bindable;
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

import com.health.model.Model_AddLabOrder;
import com.kcsview.KcsTextView;

public abstract class RowLabOrderAddedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView labOrderDelete;

  @NonNull
  public final KcsTextView labOrderTest;

  @NonNull
  public final LinearLayout labOrderTestMain;

  @Bindable
  protected Model_AddLabOrder mModelAddLabOrder;

  /**
   * Receives the delete icon, the test label and the root row layout, already resolved by the
   * subclass.
   */
  protected RowLabOrderAddedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView labOrderDelete, KcsTextView labOrderTest,
      LinearLayout labOrderTestMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labOrderDelete = labOrderDelete;
    this.labOrderTest = labOrderTest;
    this.labOrderTestMain = labOrderTestMain;
  }

  /**
   * Implementations store the value in mModelAddLabOrder and request a rebind; null is accepted
   * and leaves the test label without text.
   */
  public abstract void setModelAddLabOrder(@Nullable Model_AddLabOrder modelAddLabOrder);

  @Nullable
  public Model_AddLabOrder getModelAddLabOrder() {
    // Returns the last model set, or null before any set call.
    return mModelAddLabOrder;
  }

  @NonNull
  public static RowLabOrderAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowLabOrderAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for
    // row_lab_order_added.
    return ((RowLabOrderAddedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_lab_order_added, root, attachToRoot, component));
  }

  @NonNull
  public static RowLabOrderAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowLabOrderAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent, so the caller must attach getRoot() itself.
    return ((RowLabOrderAddedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_lab_order_added, null, false, component));
  }

  public static RowLabOrderAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowLabOrderAddedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated row_lab_order_added layout.
    return ((RowLabOrderAddedBinding)bind(component, view, com.health.R.layout.row_lab_order_added));
  }
}
