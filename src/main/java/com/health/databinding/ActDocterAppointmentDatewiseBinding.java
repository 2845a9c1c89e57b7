/*
 * Holds the two named views of act_docter_appointment_datewise and offers static ways to get a
 * binding for that layout. The inflate overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent and delegate to the overloads that take one. Those call
 * DataBindingUtil.inflate with this layout id and cast the result. bind does the same through
 * ViewDataBinding.bind, for a view that already exists. The protected constructor is the only
 * place the view fields are set.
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
import android.widget.FrameLayout;

import com.health.R;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.act_docter_appointment_datewise: the header title and the frame that holds
 * the date-wise list fragment, with no variables.
 */
public abstract class ActDocterAppointmentDatewiseBinding extends ViewDataBinding {
  /**
   * Final fields, set once in the constructor and never reassigned.
   */
  @NonNull
  public final KcsTextView commonHeaderTxtheader;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActDocterAppointmentDatewiseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsTextView commonHeaderTxtheader, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeaderTxtheader = commonHeaderTxtheader;
    this.contentFrame = contentFrame;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActDocterAppointmentDatewiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in one of the two DataBindingUtil.inflate calls. A true
   * attachToRoot needs a non-null root to attach to.
   */
  @NonNull
  public static ActDocterAppointmentDatewiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDocterAppointmentDatewiseBinding)DataBindingUtil.inflate(inflater, R.layout.act_docter_appointment_datewise, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates to the two-argument overload with the default component, which inflates the view
   * detached.
   */
  @NonNull
  public static ActDocterAppointmentDatewiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDocterAppointmentDatewiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActDocterAppointmentDatewiseBinding)DataBindingUtil.inflate(inflater, R.layout.act_docter_appointment_datewise, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_docter_appointment_datewise.
   */
  public static ActDocterAppointmentDatewiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type; a null component
   * is allowed.
   */
  public static ActDocterAppointmentDatewiseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDocterAppointmentDatewiseBinding)bind(bindingComponent, view, R.layout.act_docter_appointment_datewise);
  }
}
