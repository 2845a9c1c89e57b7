/*
 * Typed access to the 33 views of the frag_book_appointment layout, held as public final fields.
 * They are twelve AppCompatEditText inputs, twelve TextInputLayout views, three AppCompatSpinner
 * controls, two KcsButton buttons, and one each of ScrollView, TextView, LinearLayout and
 * KcsTextView. The inflate overloads inflate R.layout.frag_book_appointment through
 * DataBindingUtil and cast the result, while bind wraps a tree already inflated from it. Overloads
 * without a DataBindingComponent forward DataBindingUtil.getDefaultComponent(). The class stores
 * only what its constructor receives, so a concrete subclass must locate each view and pass it in
 * the constructor's parameter order.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsTextView;

public abstract class FragBookAppointmentBinding extends ViewDataBinding {
  /**
   * Fields are declared in ASCII order of name, not grouped by type, so the other two spinners,
   * bookappSpinnergender and spinnerSelect, appear much further down.
   */
  @NonNull
  public final AppCompatSpinner addappoDocSpinnertype;

  /**
   * Nothing in this class attaches listeners to the two KcsButton fields, so any click handling is
   * set up by code that holds the binding.
   */
  @NonNull
  public final KcsButton bookappBtnReset;

  @NonNull
  public final KcsButton bookappBtnSubmit;

  /**
   * The twelve AppCompatEditText fields starting here are only exposed. This class neither reads
   * nor writes their text.
   */
  @NonNull
  public final AppCompatEditText bookappEdtAddInfo;

  @NonNull
  public final AppCompatEditText bookappEdtEmailAddress;

  @NonNull
  public final AppCompatEditText bookappEdtFirstName;

  @NonNull
  public final AppCompatEditText bookappEdtLastName;

  @NonNull
  public final AppCompatEditText bookappEdtMobile;

  @NonNull
  public final AppCompatEditText bookappEdtReason;

  @NonNull
  public final AppCompatEditText bookappEdtappointdate;

  @NonNull
  public final AppCompatEditText bookappEdtappointtime;

  @NonNull
  public final AppCompatEditText bookappEdtdoctor;

  @NonNull
  public final AppCompatEditText bookappEdtdoctorFees;

  @NonNull
  public final AppCompatEditText bookappEdthospitallab;

  @NonNull
  public final AppCompatEditText bookappEdtspecialize;

  /**
   * The twelve TextInputLayout fields starting here are container views distinct from the
   * AppCompatEditText fields. Calls such as setError are made on these, while entered text is read
   * from the edit text fields.
   */
  @NonNull
  public final TextInputLayout bookappInplayFees;

  @NonNull
  public final TextInputLayout bookappInplayaddinfo;

  @NonNull
  public final TextInputLayout bookappInplayhoslab;

  @NonNull
  public final TextInputLayout bookappInplayreason;

  @NonNull
  public final TextInputLayout bookappInplayspecil;

  @NonNull
  public final TextInputLayout bookappInplayspedate;

  @NonNull
  public final TextInputLayout bookappInplayspedoc;

  @NonNull
  public final TextInputLayout bookappInplayspetime;

  @NonNull
  public final TextInputLayout bookappInputlayemail;

  @NonNull
  public final TextInputLayout bookappInputlayfname;

  @NonNull
  public final TextInputLayout bookappInputlaylname;

  @NonNull
  public final TextInputLayout bookappInputlaymobnum;

  @NonNull
  public final ScrollView bookappScrollview;

  @NonNull
  public final AppCompatSpinner bookappSpinnergender;

  @NonNull
  public final TextView bookappTvViewprofile;

  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final KcsTextView signupTxtFirstName;

  @NonNull
  public final AppCompatSpinner spinnerSelect;

  /**
   * Takes the 33 views after the component, root and local field count, in the same ASCII name
   * order as the fields. Swapping two arguments of the same type, such as two AppCompatEditText
   * values, still compiles but stores the wrong view in a field.
   */
  protected FragBookAppointmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner addappoDocSpinnertype, KcsButton bookappBtnReset,
      KcsButton bookappBtnSubmit, AppCompatEditText bookappEdtAddInfo,
      AppCompatEditText bookappEdtEmailAddress, AppCompatEditText bookappEdtFirstName,
      AppCompatEditText bookappEdtLastName, AppCompatEditText bookappEdtMobile,
      AppCompatEditText bookappEdtReason, AppCompatEditText bookappEdtappointdate,
      AppCompatEditText bookappEdtappointtime, AppCompatEditText bookappEdtdoctor,
      AppCompatEditText bookappEdtdoctorFees, AppCompatEditText bookappEdthospitallab,
      AppCompatEditText bookappEdtspecialize, TextInputLayout bookappInplayFees,
      TextInputLayout bookappInplayaddinfo, TextInputLayout bookappInplayhoslab,
      TextInputLayout bookappInplayreason, TextInputLayout bookappInplayspecil,
      TextInputLayout bookappInplayspedate, TextInputLayout bookappInplayspedoc,
      TextInputLayout bookappInplayspetime, TextInputLayout bookappInputlayemail,
      TextInputLayout bookappInputlayfname, TextInputLayout bookappInputlaylname,
      TextInputLayout bookappInputlaymobnum, ScrollView bookappScrollview,
      AppCompatSpinner bookappSpinnergender, TextView bookappTvViewprofile, LinearLayout lnr,
      KcsTextView signupTxtFirstName, AppCompatSpinner spinnerSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored unchanged and no null check is made here.
    this.addappoDocSpinnertype = addappoDocSpinnertype;
    this.bookappBtnReset = bookappBtnReset;
    this.bookappBtnSubmit = bookappBtnSubmit;
    this.bookappEdtAddInfo = bookappEdtAddInfo;
    this.bookappEdtEmailAddress = bookappEdtEmailAddress;
    this.bookappEdtFirstName = bookappEdtFirstName;
    this.bookappEdtLastName = bookappEdtLastName;
    this.bookappEdtMobile = bookappEdtMobile;
    this.bookappEdtReason = bookappEdtReason;
    this.bookappEdtappointdate = bookappEdtappointdate;
    this.bookappEdtappointtime = bookappEdtappointtime;
    this.bookappEdtdoctor = bookappEdtdoctor;
    this.bookappEdtdoctorFees = bookappEdtdoctorFees;
    this.bookappEdthospitallab = bookappEdthospitallab;
    this.bookappEdtspecialize = bookappEdtspecialize;
    this.bookappInplayFees = bookappInplayFees;
    this.bookappInplayaddinfo = bookappInplayaddinfo;
    this.bookappInplayhoslab = bookappInplayhoslab;
    this.bookappInplayreason = bookappInplayreason;
    this.bookappInplayspecil = bookappInplayspecil;
    this.bookappInplayspedate = bookappInplayspedate;
    this.bookappInplayspedoc = bookappInplayspedoc;
    this.bookappInplayspetime = bookappInplayspetime;
    this.bookappInputlayemail = bookappInputlayemail;
    this.bookappInputlayfname = bookappInputlayfname;
    this.bookappInputlaylname = bookappInputlaylname;
    this.bookappInputlaymobnum = bookappInputlaymobnum;
    this.bookappScrollview = bookappScrollview;
    this.bookappSpinnergender = bookappSpinnergender;
    this.bookappTvViewprofile = bookappTvViewprofile;
    this.lnr = lnr;
    this.signupTxtFirstName = signupTxtFirstName;
    this.spinnerSelect = spinnerSelect;
  }

  @NonNull
  public static FragBookAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form below, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBookAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated tree is added to root. Either way, the returned
    // binding refers to the views of the inflated layout.
    return (FragBookAppointmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_book_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragBookAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBookAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root comes back detached and without layout parameters from a
    // parent, so the caller must add it to a container.
    return (FragBookAppointmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_book_appointment, null, false, component);
  }

  public static FragBookAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragBookAppointmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Does not inflate. It looks up the binding of an existing view tree by
    // R.layout.frag_book_appointment, and the cast fails with ClassCastException if that lookup
    // yields another binding class.
    return (FragBookAppointmentBinding)bind(component, view, R.layout.frag_book_appointment);
  }
}
