/*
 * Gives typed access to the views of the row_appointment_display layout, so callers reach each
 * widget as a field instead of searching by id. Every static inflate and bind factory goes through
 * DataBindingUtil or ViewDataBinding with that layout id, and they build the concrete binding.
 * That binding casts the views it finds and passes them to the protected constructor. The shorter
 * overloads supply the default DataBindingComponent. The class declares no bindable variables, so
 * its final view fields are all that callers get.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class RowAppointmentDisplayBinding extends ViewDataBinding {

  @NonNull
  public final KcsTextView appFromBookAppointmentText;
  @NonNull
  public final LinearLayout appLayoutContactNo;
  @NonNull
  public final LinearLayout appLayoutDateTime;
  @NonNull
  public final LinearLayout appLayoutPatientName;
  @NonNull
  public final RelativeLayout appLayoutReminders;
  @NonNull
  public final KcsTextView appTvAddress;
  @NonNull
  public final KcsTextView appTvAlarm;
  @NonNull
  public final KcsTextView appTvContactNo;
  @NonNull
  public final KcsTextView appTvDate;
  @NonNull
  public final KcsTextView appTvDateReminder;
  @NonNull
  public final KcsTextView appTvDelete;
  @NonNull
  public final KcsTextView appTvDoctorName;
  @NonNull
  public final KcsTextView appTvEdit;
  @NonNull
  public final KcsTextView appTvPatientName;
  /**
   * Unlike the text fields around it, this one is an ImageView, so callers cannot set text on it.
   */
  @NonNull
  public final ImageView appTvPatientVideoCall;
  @NonNull
  public final KcsTextView appTvReasonVisit;
  @NonNull
  public final KcsTextView appTvTime;
  @NonNull
  public final KcsTextView appTvTimeReminder;
  /**
   * Typed only as View, so callers get only the View API for it, such as visibility or click
   * listeners.
   */
  @NonNull
  public final View view1;

  /**
   * The subclass has already cast each view argument from its bindings array. Parameter order
   * matters because the subclass passes the views by position. localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected RowAppointmentDisplayBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, KcsTextView appFromBookAppointmentText,
      LinearLayout appLayoutContactNo,
      LinearLayout appLayoutDateTime, LinearLayout appLayoutPatientName,
      RelativeLayout appLayoutReminders,
      KcsTextView appTvAddress, KcsTextView appTvAlarm,
      KcsTextView appTvContactNo, KcsTextView appTvDate,
      KcsTextView appTvDateReminder,
      KcsTextView appTvDelete, KcsTextView appTvDoctorName,
      KcsTextView appTvEdit,
      KcsTextView appTvPatientName, ImageView appTvPatientVideoCall,
      KcsTextView appTvReasonVisit,
      KcsTextView appTvTime, KcsTextView appTvTimeReminder, View view1) {
    super(bindingComponent, root, localFieldCount);
    this.appFromBookAppointmentText = appFromBookAppointmentText;
    this.appLayoutContactNo = appLayoutContactNo;
    this.appLayoutDateTime = appLayoutDateTime;
    this.appLayoutPatientName = appLayoutPatientName;
    this.appLayoutReminders = appLayoutReminders;
    this.appTvAddress = appTvAddress;
    this.appTvAlarm = appTvAlarm;
    this.appTvContactNo = appTvContactNo;
    this.appTvDate = appTvDate;
    this.appTvDateReminder = appTvDateReminder;
    this.appTvDelete = appTvDelete;
    this.appTvDoctorName = appTvDoctorName;
    this.appTvEdit = appTvEdit;
    this.appTvPatientName = appTvPatientName;
    this.appTvPatientVideoCall = appTvPatientVideoCall;
    this.appTvReasonVisit = appTvReasonVisit;
    this.appTvTime = appTvTime;
    this.appTvTimeReminder = appTvTimeReminder;
    this.view1 = view1;
  }


  /**
   * Same as the four-argument form with the app-wide default DataBindingComponent, which may be
   * null if none has been set.
   */
  @NonNull
  public static RowAppointmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout params for the row, and attachToRoot decides
   * whether the row is also added to root. The cast holds because DataBindingUtil builds the
   * binding class registered for this layout id.
   */
  @NonNull
  public static RowAppointmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowAppointmentDisplayBinding) DataBindingUtil
        .<RowAppointmentDisplayBinding>inflate(inflater, R.layout.row_appointment_display, root,
            attachToRoot,
            bindingComponent);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static RowAppointmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because no parent is passed, the root's XML layout params are not resolved against a
   * container. The caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static RowAppointmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowAppointmentDisplayBinding) DataBindingUtil
        .<RowAppointmentDisplayBinding>inflate(inflater, R.layout.row_appointment_display, null,
            false,
            bindingComponent);
  }

  /**
   * Used for a view tree that is already inflated from this layout, for example a recycled row,
   * rather than inflating a new one.
   */
  public static RowAppointmentDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for this view by the layout id. This goes through
   * ViewDataBinding's static helper, not DataBindingUtil.
   */
  public static RowAppointmentDisplayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowAppointmentDisplayBinding) bind(bindingComponent, view,
        R.layout.row_appointment_display);
  }
}
