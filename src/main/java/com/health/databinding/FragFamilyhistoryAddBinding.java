/*
 * Exposes the twelve views of the frag_familyhistory_add form as public final fields. Each inflate
 * overload ends in DataBindingUtil.inflate with this layout id, and each bind overload ends in
 * ViewDataBinding's static bind. When none is passed, DataBindingUtil's default component is used.
 * The concrete subclass maps the views by id and feeds them to the protected constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsButton;

/**
 * Binding for R.layout.frag_familyhistory_add: the family history form: relation, age and unit,
 * alive status, cause of death, condition, dates, remarks and the two buttons, with no variables.
 */
public abstract class FragFamilyhistoryAddBinding extends ViewDataBinding {
  /**
   * Taken from the view with id family_btn_reset; like every field here, it is fixed for the
   * binding's life.
   */
  @NonNull
  public final KcsButton familyBtnReset;

  @NonNull
  public final KcsButton familyBtnSubmit;

  @NonNull
  public final TextInputEditText familyEdtage;

  @NonNull
  public final TextInputEditText familyEdtcauseofdeath;

  /**
   * Typed as AppCompatSpinner despite the Edt in its name, so its value comes from the selected
   * item, not from typed text.
   */
  @NonNull
  public final AppCompatSpinner familyEdtDeadAlive;

  @NonNull
  public final TextInputEditText familyEdtmcondition;

  @NonNull
  public final TextInputEditText familyEdtrelation;

  @NonNull
  public final TextInputEditText familyEdtremarks;

  @NonNull
  public final TextInputEditText familyEdtstartdate;

  @NonNull
  public final TextInputEditText familyEdtstopdate;

  /**
   * A LinearLayout group with id family_lnrcauseofdeath, held apart from the familyEdtcauseofdeath
   * text field.
   */
  @NonNull
  public final LinearLayout familyLnrcauseofdeath;

  /**
   * The second spinner of the form, bound to id family_spinnerageunit; the age value itself is the
   * text in familyEdtage.
   */
  @NonNull
  public final AppCompatSpinner familySpinnerageunit;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragFamilyhistoryAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton familyBtnReset, KcsButton familyBtnSubmit,
      TextInputEditText familyEdtage, TextInputEditText familyEdtcauseofdeath,
      AppCompatSpinner familyEdtDeadAlive, TextInputEditText familyEdtmcondition,
      TextInputEditText familyEdtrelation, TextInputEditText familyEdtremarks,
      TextInputEditText familyEdtstartdate, TextInputEditText familyEdtstopdate,
      LinearLayout familyLnrcauseofdeath, AppCompatSpinner familySpinnerageunit) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0, as it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.familyBtnReset = familyBtnReset;
    this.familyBtnSubmit = familyBtnSubmit;
    this.familyEdtage = familyEdtage;
    this.familyEdtcauseofdeath = familyEdtcauseofdeath;
    this.familyEdtDeadAlive = familyEdtDeadAlive;
    this.familyEdtmcondition = familyEdtmcondition;
    this.familyEdtrelation = familyEdtrelation;
    this.familyEdtremarks = familyEdtremarks;
    this.familyEdtstartdate = familyEdtstartdate;
    this.familyEdtstopdate = familyEdtstopdate;
    this.familyLnrcauseofdeath = familyLnrcauseofdeath;
    this.familySpinnerageunit = familySpinnerageunit;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragFamilyhistoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along DataBindingUtil's default component, which is null unless one was set for the
    // app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFamilyhistoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class from the layout id, and the cast fails with
    // ClassCastException if that class does not extend this one. With attachToRoot true the new
    // views join root, yet the binding still covers the inflated layout rather than root.
    return (FragFamilyhistoryAddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_familyhistory_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFamilyhistoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFamilyhistoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragFamilyhistoryAddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_familyhistory_add, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_familyhistory_add.
   */
  public static FragFamilyhistoryAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFamilyhistoryAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands the layout id to ViewDataBinding's static bind, which makes the binding for the given
    // view; the result is cast as in inflate.
    return (FragFamilyhistoryAddBinding)bind(bindingComponent, view, R.layout.frag_familyhistory_add);
  }
}
