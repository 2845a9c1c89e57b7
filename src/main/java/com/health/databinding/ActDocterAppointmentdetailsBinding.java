/*
 * Declares typed handles for the views of the act_docter_appointmentdetails layout and one
 * nullable AppointmentList variable. It also provides static factories that inflate or attach that
 * layout. Every factory goes through DataBindingUtil and casts the result to this abstract type.
 * setDetail is left to the subclass, which pushes the appointment's fields into the value text
 * views. Callers first get an instance from inflate or bind, then call setDetail so the screen
 * shows an appointment.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.AppointmentList;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsTextView;

public abstract class ActDocterAppointmentdetailsBinding extends ViewDataBinding {
  /**
   * Holds the bound appointment that getDetail returns. The subclass writes it in setDetail, so it
   * stays null until setDetail is called with a value.
   */
  @Bindable
  protected AppointmentList mDetail;
  /**
   * Holder the subclass finds by view id only. No binding expression writes to it.
   */
  @NonNull
  public final LinearLayout docAppodetailBtns;
  /**
   * The date, status, time and type value views are filled by the subclass from the bound
   * appointment. The *title fields below are only looked up by id and keep whatever text the
   * layout gives them.
   */
  @NonNull
  public final KcsTextView docAppodetailDate;
  @NonNull
  public final KcsTextView docAppodetailStatus;
  @NonNull
  public final KcsTextView docAppodetailTime;
  @NonNull
  public final KcsTextView docAppodetailType;
  @NonNull
  public final KcsTextView docAppodetailcontactnum;
  @NonNull
  public final KcsTextView docAppodetailcontactnumtitle;
  @NonNull
  public final KcsTextView docAppodetailcontactorgtitle;
  @NonNull
  public final KcsTextView docAppodetailgender;
  @NonNull
  public final KcsTextView docAppodetailgendertitle;
  @NonNull
  public final KcsTextView docAppodetailname;
  @NonNull
  public final KcsTextView docAppodetailnametitle;
  @NonNull
  public final KcsTextView docAppodetailorganization;
  @NonNull
  public final KcsTextView docAppodetailreson;
  @NonNull
  public final KcsTextView docAppodetailresontitle;
  @NonNull
  public final KcsTextView docAppodetailstatustitle;
  @NonNull
  public final KcsTextView docAppodetailtypetitle;
  /**
   * Exposed so callers can attach click handling. Nothing in the bindings sets their text or
   * listeners.
   */
  @NonNull
  public final AppCompatTextView docappoCompleteBtn;
  @NonNull
  public final AppCompatTextView docappoNoshowBtn;
  @NonNull
  public final KcsCommonHeader docterAppointmentsdetailHeader;
  @NonNull
  public final View view1;

  /**
   * Only stores the references it is handed, so the caller decides which inflated view fills each
   * slot. _localFieldCount tells the base class how many observable fields to track; the subclass
   * passes 1.
   */
  protected ActDocterAppointmentdetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout docAppodetailBtns, KcsTextView docAppodetailDate,
      KcsTextView docAppodetailStatus, KcsTextView docAppodetailTime, KcsTextView docAppodetailType,
      KcsTextView docAppodetailcontactnum, KcsTextView docAppodetailcontactnumtitle,
      KcsTextView docAppodetailcontactorgtitle, KcsTextView docAppodetailgender,
      KcsTextView docAppodetailgendertitle, KcsTextView docAppodetailname,
      KcsTextView docAppodetailnametitle, KcsTextView docAppodetailorganization,
      KcsTextView docAppodetailreson, KcsTextView docAppodetailresontitle,
      KcsTextView docAppodetailstatustitle, KcsTextView docAppodetailtypetitle,
      AppCompatTextView docappoCompleteBtn, AppCompatTextView docappoNoshowBtn,
      KcsCommonHeader docterAppointmentsdetailHeader, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docAppodetailBtns = docAppodetailBtns;
    this.docAppodetailDate = docAppodetailDate;
    this.docAppodetailStatus = docAppodetailStatus;
    this.docAppodetailTime = docAppodetailTime;
    this.docAppodetailType = docAppodetailType;
    this.docAppodetailcontactnum = docAppodetailcontactnum;
    this.docAppodetailcontactnumtitle = docAppodetailcontactnumtitle;
    this.docAppodetailcontactorgtitle = docAppodetailcontactorgtitle;
    this.docAppodetailgender = docAppodetailgender;
    this.docAppodetailgendertitle = docAppodetailgendertitle;
    this.docAppodetailname = docAppodetailname;
    this.docAppodetailnametitle = docAppodetailnametitle;
    this.docAppodetailorganization = docAppodetailorganization;
    this.docAppodetailreson = docAppodetailreson;
    this.docAppodetailresontitle = docAppodetailresontitle;
    this.docAppodetailstatustitle = docAppodetailstatustitle;
    this.docAppodetailtypetitle = docAppodetailtypetitle;
    this.docappoCompleteBtn = docappoCompleteBtn;
    this.docappoNoshowBtn = docappoNoshowBtn;
    this.docterAppointmentsdetailHeader = docterAppointmentsdetailHeader;
    this.view1 = view1;
  }

  /**
   * The implementation stores the value, moves change observation to it and schedules a rebind.
   * Passing null clears the bound appointment.
   */
  public abstract void setDetail(@Nullable AppointmentList Detail);

  @Nullable
  public AppointmentList getDetail() {
    return mDetail;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActDocterAppointmentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDocterAppointmentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if DataBindingUtil creates a binding of this type for this layout id.
    return (ActDocterAppointmentdetailsBinding)DataBindingUtil.inflate(inflater, R.layout.act_docter_appointmentdetails, root, attachToRoot, bindingComponent);
  }

  /**
   * Parentless variant that uses the default binding component.
   */
  @NonNull
  public static ActDocterAppointmentdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDocterAppointmentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attach false, the returned root view is detached and its root layout
    // parameters are not resolved against any container.
    return (ActDocterAppointmentdetailsBinding)DataBindingUtil.inflate(inflater, R.layout.act_docter_appointmentdetails, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an already inflated act_docter_appointmentdetails layout.
   */
  public static ActDocterAppointmentdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActDocterAppointmentdetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the base class can produce the binding that matches this view.
    return (ActDocterAppointmentdetailsBinding)bind(bindingComponent, view, R.layout.act_docter_appointmentdetails);
  }
}
