/*
 * Declares typed handles for the add-appointment form layout. These are a header, name, mobile,
 * hospital, date, time, reason and additional-info edit fields with their TextInputLayout
 * wrappers, a type spinner and a done button. No data variable is declared, so the class only
 * gives code direct access to these views. Instances come from the static inflate or bind
 * factories, which create them from act_doctor_addappointment.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCommonHeader;

public abstract class ActDoctorAddappointmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout addappDocLayoutdate;
  @NonNull
  public final KcsButton addappoBtnDone;
  @NonNull
  public final AppCompatEditText addappoDocEdtadditionalinfo;
  /**
   * Nothing in this binding fills or reads the edit fields; callers read and write their text
   * directly.
   */
  @NonNull
  public final AppCompatEditText addappoDocEdtdate;
  @NonNull
  public final AppCompatEditText addappoDocEdtfname;
  @NonNull
  public final AppCompatEditText addappoDocEdthospital;
  @NonNull
  public final AppCompatEditText addappoDocEdtlname;
  @NonNull
  public final AppCompatEditText addappoDocEdtmobile;
  @NonNull
  public final AppCompatEditText addappoDocEdtreasonVisit;
  @NonNull
  public final AppCompatEditText addappoDocEdttime;
  @NonNull
  public final TextInputLayout addappoDocLayoutadditionalInfo;
  @NonNull
  public final TextInputLayout addappoDocLayoutfname;
  @NonNull
  public final TextInputLayout addappoDocLayouthospital;
  @NonNull
  public final TextInputLayout addappoDocLayoutlname;
  @NonNull
  public final TextInputLayout addappoDocLayoutmobile;
  @NonNull
  public final TextInputLayout addappoDocLayoutresonVisit;
  @NonNull
  public final TextInputLayout addappoDocLayouttime;
  /**
   * Neither the spinner's items nor the button's click handling are set up by the binding.
   */
  @NonNull
  public final AppCompatSpinner addappoDocSpinnertype;
  @NonNull
  public final KcsCommonHeader addappoHeader;
  /**
   * Root container of the layout, which the subclass takes from bindings slot 0.
   */
  @NonNull
  public final LinearLayout lnrMain;

  /**
   * Stores each reference as given. The subclass passes 0 for _localFieldCount because no field is
   * observed.
   */
  protected ActDoctorAddappointmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout addappDocLayoutdate, KcsButton addappoBtnDone,
      AppCompatEditText addappoDocEdtadditionalinfo, AppCompatEditText addappoDocEdtdate,
      AppCompatEditText addappoDocEdtfname, AppCompatEditText addappoDocEdthospital,
      AppCompatEditText addappoDocEdtlname, AppCompatEditText addappoDocEdtmobile,
      AppCompatEditText addappoDocEdtreasonVisit, AppCompatEditText addappoDocEdttime,
      TextInputLayout addappoDocLayoutadditionalInfo, TextInputLayout addappoDocLayoutfname,
      TextInputLayout addappoDocLayouthospital, TextInputLayout addappoDocLayoutlname,
      TextInputLayout addappoDocLayoutmobile, TextInputLayout addappoDocLayoutresonVisit,
      TextInputLayout addappoDocLayouttime, AppCompatSpinner addappoDocSpinnertype,
      KcsCommonHeader addappoHeader, LinearLayout lnrMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addappDocLayoutdate = addappDocLayoutdate;
    this.addappoBtnDone = addappoBtnDone;
    this.addappoDocEdtadditionalinfo = addappoDocEdtadditionalinfo;
    this.addappoDocEdtdate = addappoDocEdtdate;
    this.addappoDocEdtfname = addappoDocEdtfname;
    this.addappoDocEdthospital = addappoDocEdthospital;
    this.addappoDocEdtlname = addappoDocEdtlname;
    this.addappoDocEdtmobile = addappoDocEdtmobile;
    this.addappoDocEdtreasonVisit = addappoDocEdtreasonVisit;
    this.addappoDocEdttime = addappoDocEdttime;
    this.addappoDocLayoutadditionalInfo = addappoDocLayoutadditionalInfo;
    this.addappoDocLayoutfname = addappoDocLayoutfname;
    this.addappoDocLayouthospital = addappoDocLayouthospital;
    this.addappoDocLayoutlname = addappoDocLayoutlname;
    this.addappoDocLayoutmobile = addappoDocLayoutmobile;
    this.addappoDocLayoutresonVisit = addappoDocLayoutresonVisit;
    this.addappoDocLayouttime = addappoDocLayouttime;
    this.addappoDocSpinnertype = addappoDocSpinnertype;
    this.addappoHeader = addappoHeader;
    this.lnrMain = lnrMain;
  }

  @NonNull
  public static ActDoctorAddappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root is the optional parent, and attachToRoot decides
    // whether the layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDoctorAddappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding through DataBindingUtil for the act_doctor_addappointment layout id. The
    // cast holds only if that id yields this type.
    return (ActDoctorAddappointmentBinding)DataBindingUtil.inflate(inflater, R.layout.act_doctor_addappointment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActDoctorAddappointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component variant of the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDoctorAddappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attach false, the returned root view is detached, and the caller must
    // add it to a window or parent.
    return (ActDoctorAddappointmentBinding)DataBindingUtil.inflate(inflater, R.layout.act_doctor_addappointment, null, false, bindingComponent);
  }

  public static ActDoctorAddappointmentBinding bind(@NonNull View view) {
    // Uses the default binding component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActDoctorAddappointmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated act_doctor_addappointment layout, since the layout
    // id selects the binding.
    return (ActDoctorAddappointmentBinding)bind(bindingComponent, view, R.layout.act_doctor_addappointment);
  }
}
