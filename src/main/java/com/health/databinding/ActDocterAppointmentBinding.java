/*
 * Declares the typed view fields for the act_docter_appointment layout and the static entry points
 * that produce a binding for it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.act_docter_appointment, and every bind overload in ViewDataBinding.bind with the same
 * id. Where no DataBindingComponent is given, the default one is used, and each result is cast to
 * this type. Subclasses supply the view references once through the protected constructor; after
 * that the fields never change.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.R;

/**
 * Binding for R.layout.act_docter_appointment: the header with its calendar icon, and the previous
 * / today / next tabs with their pager, with no variables.
 */
public abstract class ActDocterAppointmentBinding extends ViewDataBinding {
  /**
   * All three view fields are final and set once in the constructor, so they stay the same for the
   * binding's whole life.
   */
  @NonNull
  public final TabLayout docterAppointmentsTabs;

  @NonNull
  public final ViewPager docterAppointmentsViewpager;

  @NonNull
  public final ImageView iconCalculator;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActDocterAppointmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout docterAppointmentsTabs, ViewPager docterAppointmentsViewpager,
      ImageView iconCalculator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docterAppointmentsTabs = docterAppointmentsTabs;
    this.docterAppointmentsViewpager = docterAppointmentsViewpager;
    this.iconCalculator = iconCalculator;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActDocterAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to that parent. A null
   * bindingComponent is passed through unchanged.
   */
  @NonNull
  public static ActDocterAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDocterAppointmentBinding)DataBindingUtil.inflate(inflater, R.layout.act_docter_appointment, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses the default component and inflates with no parent, so the caller's container decides
   * where the returned root goes.
   */
  @NonNull
  public static ActDocterAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDocterAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActDocterAppointmentBinding)DataBindingUtil.inflate(inflater, R.layout.act_docter_appointment, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_docter_appointment.
   */
  public static ActDocterAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps the view using R.layout.act_docter_appointment as the layout key and casts the returned
   * binding to this type.
   */
  public static ActDocterAppointmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDocterAppointmentBinding)bind(bindingComponent, view, R.layout.act_docter_appointment);
  }
}
