/*
 * Holds typed references to the views of the act_doctor_home layout and one bindable
 * Model_DoctorBadgeCount variable, and offers static factories that return a bound instance. Each
 * inflate overload ends in DataBindingUtil.inflate with R.layout.act_doctor_home, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id, so the result is cast to this
 * abstract type. A subclass passes every view to the protected constructor, which stores them in
 * final fields. The subclass also implements setDoctorBadgeCount, which writes mDoctorBadgeCount,
 * and getDoctorBadgeCount reads that value back.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.health.R;
import com.health.model.Model_DoctorBadgeCount;
import com.kcsview.KcsImageView;
import com.kcsview.KcsTextView;

public abstract class ActDoctorHomeBinding extends ViewDataBinding {
  /**
   * The subclass fills this view from slot 10 of its bindings array. It is final, so it never
   * changes after construction, and the other view fields follow the same rule.
   */
  @NonNull
  public final KcsTextView dochomeAge;

  @NonNull
  public final KcsImageView dochomeAppointment;

  @NonNull
  public final FrameLayout dochomeFlayoutAppointment;

  @NonNull
  public final FrameLayout dochomeFlayoutPatient;

  @NonNull
  public final KcsTextView dochomeFname;

  @NonNull
  public final KcsImageView dochomePatient;

  @NonNull
  public final KcsTextView dochomeProfession;

  @NonNull
  public final KcsImageView dochomeProfile;

  @NonNull
  public final RelativeLayout dochomeRlayoutAppointment;

  @NonNull
  public final RelativeLayout dochomeRlayoutPatient;

  /**
   * Unlike most views here, this one has no entry in the subclass's id table and arrives through
   * slot 1. The subclass sets its text from the model's badge count on each rebind.
   */
  @NonNull
  public final KcsTextView dochomeTvappointmentReminder;

  /**
   * This view arrives through slot 2 without an id entry. The subclass sets its text from the
   * model's total patient count.
   */
  @NonNull
  public final KcsTextView dochomeTvpatientReminder;

  @NonNull
  public final KcsTextView dochomeTxtPatient;

  @NonNull
  public final KcsTextView dochomeTxtappointmenttitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final KcsImageView ivSetting;

  @NonNull
  public final RelativeLayout relativeProfile;

  @NonNull
  public final KcsTextView txtHeader;

  /**
   * The view is typed as a plain View with no subclass and is taken from slot 15.
   */
  @NonNull
  public final View view;

  /**
   * Backing field for the bindable variable, and null until setDoctorBadgeCount runs. It is
   * protected so the subclass setter can write it. The subclass reads it at the start of each
   * binding pass.
   */
  @Bindable
  protected Model_DoctorBadgeCount mDoctorBadgeCount;

  /**
   * Arguments arrive in field declaration order. The subclass passes many same-typed views
   * positionally, so swapping two KcsTextView arguments would still compile but would point fields
   * at the wrong views. _localFieldCount is the number of observed local fields and is 0 here.
   */
  protected ActDoctorHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      KcsTextView dochomeAge, KcsImageView dochomeAppointment, FrameLayout dochomeFlayoutAppointment,
      FrameLayout dochomeFlayoutPatient, KcsTextView dochomeFname, KcsImageView dochomePatient,
      KcsTextView dochomeProfession, KcsImageView dochomeProfile, RelativeLayout dochomeRlayoutAppointment,
      RelativeLayout dochomeRlayoutPatient, KcsTextView dochomeTvappointmentReminder,
      KcsTextView dochomeTvpatientReminder, KcsTextView dochomeTxtPatient, KcsTextView dochomeTxtappointmenttitle,
      RelativeLayout header, KcsImageView ivSetting, RelativeLayout relativeProfile, KcsTextView txtHeader,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dochomeAge = dochomeAge;
    this.dochomeAppointment = dochomeAppointment;
    this.dochomeFlayoutAppointment = dochomeFlayoutAppointment;
    this.dochomeFlayoutPatient = dochomeFlayoutPatient;
    this.dochomeFname = dochomeFname;
    this.dochomePatient = dochomePatient;
    this.dochomeProfession = dochomeProfession;
    this.dochomeProfile = dochomeProfile;
    this.dochomeRlayoutAppointment = dochomeRlayoutAppointment;
    this.dochomeRlayoutPatient = dochomeRlayoutPatient;
    this.dochomeTvappointmentReminder = dochomeTvappointmentReminder;
    this.dochomeTvpatientReminder = dochomeTvpatientReminder;
    this.dochomeTxtPatient = dochomeTxtPatient;
    this.dochomeTxtappointmenttitle = dochomeTxtappointmenttitle;
    this.header = header;
    this.ivSetting = ivSetting;
    this.relativeProfile = relativeProfile;
    this.txtHeader = txtHeader;
    this.view = view;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. Null is accepted and
   * makes both reminder texts show 0.
   */
  public abstract void setDoctorBadgeCount(@Nullable Model_DoctorBadgeCount doctorBadgeCount);

  @Nullable
  public Model_DoctorBadgeCount getDoctorBadgeCount() {
    return mDoctorBadgeCount;
  }

  /**
   * Uses the default binding component. With attachToRoot true the layout is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the binding created for act_doctor_home is not of this
    // type.
    return ((ActDoctorHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_doctor_home, root, attachToRoot, bindingComponent));
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ActDoctorHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_doctor_home, null, false, bindingComponent));
  }

  /**
   * Wraps a view already inflated from act_doctor_home instead of inflating a new one, using the
   * default component.
   */
  public static ActDoctorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here ties the view to act_doctor_home, and the cast fails if the
   * resulting binding has another type.
   */
  public static ActDoctorHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDoctorHomeBinding)bind(bindingComponent, view, R.layout.act_doctor_home);
  }
}
