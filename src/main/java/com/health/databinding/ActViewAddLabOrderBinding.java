/*
 * Holds final references to the views of the act_view_add_lab_order layout and offers static
 * factories to inflate that layout or wrap an existing instance of it. Inflation goes through
 * DataBindingUtil.inflate with R.layout.act_view_add_lab_order. Binding goes through
 * ViewDataBinding.bind with that id. Any overload lacking a DataBindingComponent substitutes
 * DataBindingUtil.getDefaultComponent(). The root view has no field here: callers reach it with
 * getRoot(), while the subclass keeps its own private reference to it.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsTextView;

/**
 * Abstract type returned to callers. The concrete subclass resolves the views and passes them up
 * once.
 */
public abstract class ActViewAddLabOrderBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter, so callers must spell it as written.
   */
  @NonNull
  public final RecyclerView AddLabOrderRecyclerView;

  @NonNull
  public final KcsButton labOrderAddBtn;

  @NonNull
  public final KcsButton labOrderCancelBtn;

  @NonNull
  public final TextInputEditText labOrderDateEdt;

  @NonNull
  public final TextInputLayout labOrderSelectTestLayout;

  /**
   * Holds a separate view from labOrderSelectTestLayout; the subclass fills the two from different
   * slots.
   */
  @NonNull
  public final TextInputLayout labOrderSelectTestLayoutV1;

  @NonNull
  public final KcsButton labOrderSendEmailBtn;

  @NonNull
  public final TextInputLayout laborderDateLayout;

  @NonNull
  public final AppCompatSpinner laborderPriority;

  @NonNull
  public final TextInputEditText laborderRemarkEdt;

  @NonNull
  public final TextInputLayout laborderRemarkLayout;

  @NonNull
  public final TextInputEditText laborderSelectTestEdt;

  @NonNull
  public final TextInputEditText laborderSelectTestEdtV1;

  @NonNull
  public final KcsCommonHeader signupCommmonheader;

  @NonNull
  public final KcsTextView spinnerHeaderPriority;

  /**
   * The order must match the subclass call exactly. The parameters include four TextInputLayouts,
   * four TextInputEditTexts and three KcsButtons, so a swap within one type compiles but attaches
   * a field to the wrong view.
   */
  protected ActViewAddLabOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView AddLabOrderRecyclerView, KcsButton labOrderAddBtn,
      KcsButton labOrderCancelBtn, TextInputEditText labOrderDateEdt,
      TextInputLayout labOrderSelectTestLayout, TextInputLayout labOrderSelectTestLayoutV1,
      KcsButton labOrderSendEmailBtn, TextInputLayout laborderDateLayout,
      AppCompatSpinner laborderPriority, TextInputEditText laborderRemarkEdt,
      TextInputLayout laborderRemarkLayout, TextInputEditText laborderSelectTestEdt,
      TextInputEditText laborderSelectTestEdtV1, KcsCommonHeader signupCommmonheader,
      KcsTextView spinnerHeaderPriority) {
    // The count of observable fields the base class tracks. The subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.AddLabOrderRecyclerView = AddLabOrderRecyclerView;
    this.labOrderAddBtn = labOrderAddBtn;
    this.labOrderCancelBtn = labOrderCancelBtn;
    this.labOrderDateEdt = labOrderDateEdt;
    this.labOrderSelectTestLayout = labOrderSelectTestLayout;
    this.labOrderSelectTestLayoutV1 = labOrderSelectTestLayoutV1;
    this.labOrderSendEmailBtn = labOrderSendEmailBtn;
    this.laborderDateLayout = laborderDateLayout;
    this.laborderPriority = laborderPriority;
    this.laborderRemarkEdt = laborderRemarkEdt;
    this.laborderRemarkLayout = laborderRemarkLayout;
    this.laborderSelectTestEdt = laborderSelectTestEdt;
    this.laborderSelectTestEdtV1 = laborderSelectTestEdtV1;
    this.signupCommmonheader = signupCommmonheader;
    this.spinnerHeaderPriority = spinnerHeaderPriority;
  }

  @NonNull
  public static ActViewAddLabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: identical to the next overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActViewAddLabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout params.
    // The cast matches the layout id.
    return (ActViewAddLabOrderBinding)DataBindingUtil.<ActViewAddLabOrderBinding>inflate(inflater, R.layout.act_view_add_lab_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActViewAddLabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActViewAddLabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the root is returned detached and without parent layout params, so
    // the caller must attach it.
    return (ActViewAddLabOrderBinding)DataBindingUtil.<ActViewAddLabOrderBinding>inflate(inflater, R.layout.act_view_add_lab_order, null, false, bindingComponent);
  }

  public static ActViewAddLabOrderBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActViewAddLabOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Does not inflate. The view must be the root of an existing act_view_add_lab_order hierarchy,
    // because the lookup uses that layout id.
    return (ActViewAddLabOrderBinding)bind(bindingComponent, view, R.layout.act_view_add_lab_order);
  }
}
