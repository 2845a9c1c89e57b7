/*
 * Declares typed references to the views of the act_addother_report layout, along with static
 * factories that inflate it or attach to an existing view hierarchy. Fields are public and final,
 * assigned once by the protected constructor, which a concrete subclass calls with views taken
 * from the inflated layout. The inflate and bind overloads that omit a DataBindingComponent supply
 * DataBindingUtil's default one and forward to the overload naming R.layout.act_addother_report,
 * so every path targets the same layout.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCommonHeader;

public abstract class ActAddotherReportBinding extends ViewDataBinding {
  @NonNull
  public final KcsButton addotherBtnSubmit;

  @NonNull
  public final TextInputLayout addreportInptLayoutDoctore;

  @NonNull
  public final TextInputLayout addreportInptLayoutOtherDate;

  @NonNull
  public final TextInputLayout addreportInptLayoutOthertime;

  @NonNull
  public final TextView addreportTvSelect;

  @NonNull
  public final TextInputEditText edtOtherDate;

  @NonNull
  public final TextInputEditText edtOtherDoctor;

  @NonNull
  public final TextInputEditText edtOtherTime;

  @NonNull
  public final TextInputEditText edtSelect;

  @NonNull
  public final LinearLayout lnrAddOtherMain;

  @NonNull
  public final KcsCommonHeader signupCommmonheader;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass its views in
   * that order. _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * tracks.
   */
  protected ActAddotherReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton addotherBtnSubmit,
      TextInputLayout addreportInptLayoutDoctore, TextInputLayout addreportInptLayoutOtherDate,
      TextInputLayout addreportInptLayoutOthertime, TextView addreportTvSelect,
      TextInputEditText edtOtherDate, TextInputEditText edtOtherDoctor,
      TextInputEditText edtOtherTime, TextInputEditText edtSelect, LinearLayout lnrAddOtherMain,
      KcsCommonHeader signupCommmonheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addotherBtnSubmit = addotherBtnSubmit;
    this.addreportInptLayoutDoctore = addreportInptLayoutDoctore;
    this.addreportInptLayoutOtherDate = addreportInptLayoutOtherDate;
    this.addreportInptLayoutOthertime = addreportInptLayoutOthertime;
    this.addreportTvSelect = addreportTvSelect;
    this.edtOtherDate = edtOtherDate;
    this.edtOtherDoctor = edtOtherDoctor;
    this.edtOtherTime = edtOtherTime;
    this.edtSelect = edtSelect;
    this.lnrAddOtherMain = lnrAddOtherMain;
    this.signupCommmonheader = signupCommmonheader;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; when it is false, root only
   * provides layout parameters.
   */
  @NonNull
  public static ActAddotherReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActAddotherReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActAddotherReportBinding) DataBindingUtil.<ActAddotherReportBinding>inflate(inflater, R.layout.act_addother_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActAddotherReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the overload below, which passes a null parent
    // and attachToRoot false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActAddotherReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActAddotherReportBinding) DataBindingUtil.<ActAddotherReportBinding>inflate(inflater, R.layout.act_addother_report, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from act_addother_report; nothing new is inflated.
   */
  public static ActAddotherReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActAddotherReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id must match the layout the view came from for the returned fields to refer to
    // its views.
    return (ActAddotherReportBinding)bind(bindingComponent, view, R.layout.act_addother_report);
  }
}
