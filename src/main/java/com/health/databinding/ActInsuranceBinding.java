/*
 * Holds typed references to the insurance form's views: a header, save and cancel buttons,
 * TextInputEditText fields, their TextInputLayout containers, a premium reminder edit text, a
 * linear layout and a reminder check box. Static inflate and bind helpers resolve layout
 * act_insurance through DataBindingUtil. When no DataBindingComponent is given, they fill in the
 * default one. The data-binding library picks the concrete subclass, and callers reach the views
 * through these public final fields.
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

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCheckBox;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsEditText;

public abstract class ActInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final KcsCommonHeader editprofileCommonheader;

  @NonNull
  public final KcsButton insBtnBtnCancel;

  @NonNull
  public final KcsButton insBtnBtnSave;

  @NonNull
  public final TextInputEditText insEdtExpiryDate;

  @NonNull
  public final TextInputEditText insEdtFrequency;

  @NonNull
  public final TextInputEditText insEdtInsuranceCompany;

  @NonNull
  public final TextInputEditText insEdtNextPremiumDate;

  @NonNull
  public final TextInputEditText insEdtPaybackDetails;

  @NonNull
  public final TextInputEditText insEdtPlanName;

  @NonNull
  public final TextInputEditText insEdtPolicyNumber;

  @NonNull
  public final TextInputEditText insEdtPremiumAmount;

  @NonNull
  public final KcsEditText insEdtPremiumReminder;

  @NonNull
  public final TextInputLayout insLayoutCompany;

  @NonNull
  public final TextInputLayout insLayoutExpireDate;

  @NonNull
  public final TextInputLayout insLayoutFrequency;

  @NonNull
  public final TextInputLayout insLayoutName;

  @NonNull
  public final TextInputLayout insLayoutNextPremiumDate;

  @NonNull
  public final TextInputLayout insLayoutPaybackDetails;

  @NonNull
  public final TextInputLayout insLayoutPolicyNumber;

  @NonNull
  public final TextInputLayout insLayoutPremiumAmount;

  @NonNull
  public final LinearLayout lnrInsurancePremiumReminder;

  @NonNull
  public final KcsCheckBox setReminderCheckbox;

  /**
   * Arguments are matched only by position. Eight share the TextInputEditText type and eight the
   * TextInputLayout type, so swapping two of them still compiles but wires the wrong view to a
   * field. The order here must stay in step with every caller.
   */
  protected ActInsuranceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsCommonHeader editprofileCommonheader, KcsButton insBtnBtnCancel,
      KcsButton insBtnBtnSave, TextInputEditText insEdtExpiryDate,
      TextInputEditText insEdtFrequency, TextInputEditText insEdtInsuranceCompany,
      TextInputEditText insEdtNextPremiumDate, TextInputEditText insEdtPaybackDetails,
      TextInputEditText insEdtPlanName, TextInputEditText insEdtPolicyNumber,
      TextInputEditText insEdtPremiumAmount, KcsEditText insEdtPremiumReminder,
      TextInputLayout insLayoutCompany, TextInputLayout insLayoutExpireDate,
      TextInputLayout insLayoutFrequency, TextInputLayout insLayoutName,
      TextInputLayout insLayoutNextPremiumDate, TextInputLayout insLayoutPaybackDetails,
      TextInputLayout insLayoutPolicyNumber, TextInputLayout insLayoutPremiumAmount,
      LinearLayout lnrInsurancePremiumReminder, KcsCheckBox setReminderCheckbox) {
    // The base constructor runs first, so the view fields are still null until the assignments
    // below finish.
    super(_bindingComponent, _root, _localFieldCount);
    this.editprofileCommonheader = editprofileCommonheader;
    this.insBtnBtnCancel = insBtnBtnCancel;
    this.insBtnBtnSave = insBtnBtnSave;
    this.insEdtExpiryDate = insEdtExpiryDate;
    this.insEdtFrequency = insEdtFrequency;
    this.insEdtInsuranceCompany = insEdtInsuranceCompany;
    this.insEdtNextPremiumDate = insEdtNextPremiumDate;
    this.insEdtPaybackDetails = insEdtPaybackDetails;
    this.insEdtPlanName = insEdtPlanName;
    this.insEdtPolicyNumber = insEdtPolicyNumber;
    this.insEdtPremiumAmount = insEdtPremiumAmount;
    this.insEdtPremiumReminder = insEdtPremiumReminder;
    this.insLayoutCompany = insLayoutCompany;
    this.insLayoutExpireDate = insLayoutExpireDate;
    this.insLayoutFrequency = insLayoutFrequency;
    this.insLayoutName = insLayoutName;
    this.insLayoutNextPremiumDate = insLayoutNextPremiumDate;
    this.insLayoutPaybackDetails = insLayoutPaybackDetails;
    this.insLayoutPolicyNumber = insLayoutPolicyNumber;
    this.insLayoutPremiumAmount = insLayoutPremiumAmount;
    this.lnrInsurancePremiumReminder = lnrInsurancePremiumReminder;
    this.setReminderCheckbox = setReminderCheckbox;
  }

  @NonNull
  public static ActInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes act_insurance inflates to a binding of this class, whose concrete type the
    // data-binding library chooses.
    return (ActInsuranceBinding)DataBindingUtil.inflate(inflater, R.layout.act_insurance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-aware path but with no parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root detached, and the layout parameters
    // from its XML are not applied.
    return (ActInsuranceBinding)DataBindingUtil.inflate(inflater, R.layout.act_insurance, null, false, bindingComponent);
  }

  public static ActInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActInsuranceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from act_insurance instead of inflating a new
    // one.
    return (ActInsuranceBinding)bind(bindingComponent, view, R.layout.act_insurance);
  }
}
