/*
 * Abstract view-binding type for the frag_vaccination_add layout, with one final field for each
 * view in the layout that has an id, so callers use these fields instead of looking views up.
 * Instances come from the static inflate overloads, which inflate the layout through
 * DataBindingUtil, or from the bind overloads, which wrap a view already inflated from that
 * layout. Each overload that takes no DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent(). The concrete FragVaccinationAddBindingImpl finds the
 * views and passes them to the protected constructor, which only stores them.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCheckBox;
import com.kcsview.KcsEditText;

public abstract class FragVaccinationAddBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout addvaccinationInputlaytakenfor;

  @NonNull
  public final TextInputLayout addvaccinationInputlayvacdetail;

  @NonNull
  public final TextInputLayout addvaccinationInputlayvacfor;

  @NonNull
  public final TextInputLayout addvaccinationInputlayvaclotnum;

  @NonNull
  public final TextInputLayout addvaccinationInputlayvacname;

  @NonNull
  public final TextInputLayout addvaccinationInputlayvacnote;

  @NonNull
  public final LinearLayout editemcprofileLnrcontactname;

  @NonNull
  public final LinearLayout lnrVaccinationReminder;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final KcsCheckBox setReminderCheckbox;

  @NonNull
  public final AppCompatEditText vaccinationDetailEdittext;

  @NonNull
  public final KcsEditText vaccinationEdtPremiumReminder;

  @NonNull
  public final AppCompatEditText vaccinationForEdittext;

  @NonNull
  public final AppCompatEditText vaccinationLotNumberEdittext;

  @NonNull
  public final AppCompatEditText vaccinationNameEdittext;

  @NonNull
  public final AppCompatEditText vaccinationNoteEdittext;

  @NonNull
  public final KcsButton vaccinationResetBtn;

  @NonNull
  public final KcsButton vaccinationSaveBtn;

  @NonNull
  public final AppCompatEditText vaccinationTakeonEdittext;

  @NonNull
  public final LinearLayout vaccinationTakeonLnr;

  /**
   * Parameters follow the field names in character-code order, where capitals sort before
   * lowercase letters, so vaccinationTakeonEdittext comes before vaccinationTakeonLnr. A subclass
   * must pass the views in exactly this order, because several parameters share a type and
   * swapping two of them would still compile. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragVaccinationAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout addvaccinationInputlaytakenfor,
      TextInputLayout addvaccinationInputlayvacdetail, TextInputLayout addvaccinationInputlayvacfor,
      TextInputLayout addvaccinationInputlayvaclotnum, TextInputLayout addvaccinationInputlayvacname,
      TextInputLayout addvaccinationInputlayvacnote, LinearLayout editemcprofileLnrcontactname,
      LinearLayout lnrVaccinationReminder, LinearLayout mainLinear, LinearLayout secondLinear,
      KcsCheckBox setReminderCheckbox, AppCompatEditText vaccinationDetailEdittext,
      KcsEditText vaccinationEdtPremiumReminder, AppCompatEditText vaccinationForEdittext,
      AppCompatEditText vaccinationLotNumberEdittext, AppCompatEditText vaccinationNameEdittext,
      AppCompatEditText vaccinationNoteEdittext, KcsButton vaccinationResetBtn,
      KcsButton vaccinationSaveBtn, AppCompatEditText vaccinationTakeonEdittext,
      LinearLayout vaccinationTakeonLnr) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each view reference is fixed for the life of the binding. No null
    // check is made here; the @NonNull annotations depend on the caller passing real views.
    this.addvaccinationInputlaytakenfor = addvaccinationInputlaytakenfor;
    this.addvaccinationInputlayvacdetail = addvaccinationInputlayvacdetail;
    this.addvaccinationInputlayvacfor = addvaccinationInputlayvacfor;
    this.addvaccinationInputlayvaclotnum = addvaccinationInputlayvaclotnum;
    this.addvaccinationInputlayvacname = addvaccinationInputlayvacname;
    this.addvaccinationInputlayvacnote = addvaccinationInputlayvacnote;
    this.editemcprofileLnrcontactname = editemcprofileLnrcontactname;
    this.lnrVaccinationReminder = lnrVaccinationReminder;
    this.mainLinear = mainLinear;
    this.secondLinear = secondLinear;
    this.setReminderCheckbox = setReminderCheckbox;
    this.vaccinationDetailEdittext = vaccinationDetailEdittext;
    this.vaccinationEdtPremiumReminder = vaccinationEdtPremiumReminder;
    this.vaccinationForEdittext = vaccinationForEdittext;
    this.vaccinationLotNumberEdittext = vaccinationLotNumberEdittext;
    this.vaccinationNameEdittext = vaccinationNameEdittext;
    this.vaccinationNoteEdittext = vaccinationNoteEdittext;
    this.vaccinationResetBtn = vaccinationResetBtn;
    this.vaccinationSaveBtn = vaccinationSaveBtn;
    this.vaccinationTakeonEdittext = vaccinationTakeonEdittext;
    this.vaccinationTakeonLnr = vaccinationTakeonLnr;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and may be null, as with LayoutInflater.
   */
  @NonNull
  public static FragVaccinationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragVaccinationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate returns the binding generated for frag_vaccination_add, so the cast
    // holds only while that layout's binding is this class or a subclass.
    return (FragVaccinationAddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_vaccination_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragVaccinationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragVaccinationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragVaccinationAddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_vaccination_add, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from frag_vaccination_add, using the default component
   * in the same way as the inflate overloads.
   */
  public static FragVaccinationAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragVaccinationAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding.bind which generated binding to build around the view;
    // the result is cast just as in inflate.
    return (FragVaccinationAddBinding)bind(bindingComponent, view, R.layout.frag_vaccination_add);
  }
}
