/*
 * Holds the three views of the appointment list screen as final typed fields: the RecyclerView,
 * the add image and the no-record text. It also provides the static inflate and bind entry points
 * for common_recyclerview. Every overload ends in a DataBindingUtil or ViewDataBinding call keyed
 * by this layout id, which returns the generated subclass. That subclass locates the views by id
 * and passes them to this constructor.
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
import com.kcsview.KcsImageView;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.common_recyclerview: the doctor appointment list, its add button and the no-
 * record text, with no variables.
 */
public abstract class CommonRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView doctorAppointmentRecycler;

  @NonNull
  public final KcsImageView doctorBtnAddappo;

  @NonNull
  public final KcsTextView noRecordFound;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected CommonRecyclerviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView doctorAppointmentRecycler, KcsImageView doctorBtnAddappo,
      KcsTextView noRecordFound) {
    // The parent keeps the root view and sets up tracking for _localFieldCount observables; the
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorAppointmentRecycler = doctorAppointmentRecycler;
    this.doctorBtnAddappo = doctorBtnAddappo;
    this.noRecordFound = noRecordFound;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil maps this layout id to the generated subclass built
    // for it.
    return (CommonRecyclerviewBinding)DataBindingUtil.inflate(inflater, R.layout.common_recyclerview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the overload below. With no parent, any layout params the
    // root would take from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (CommonRecyclerviewBinding)DataBindingUtil.inflate(inflater, R.layout.common_recyclerview, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from common_recyclerview.
   */
  public static CommonRecyclerviewBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonRecyclerviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommonRecyclerviewBinding)bind(bindingComponent, view, R.layout.common_recyclerview);
  }
}
