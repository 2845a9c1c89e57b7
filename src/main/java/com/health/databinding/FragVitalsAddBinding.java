/*
 * Abstract view-binding type for the frag_vitals_add layout. It keeps one final field for each of
 * 25 views: a ScrollView, eight edit texts, two buttons, four text views, eight TextInputLayouts
 * and two spinners. Callers get an instance from the inflate overloads, which inflate the layout
 * through DataBindingUtil, or from the bind overloads, which wrap a view already inflated from
 * that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor, which only stores them.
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
import android.widget.ScrollView;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsTextView;

public abstract class FragVitalsAddBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView healthCalcyScrollView;

  @NonNull
  public final AppCompatEditText vitalEdtDiastolic;

  @NonNull
  public final AppCompatEditText vitalEdtHeartRate;

  @NonNull
  public final AppCompatEditText vitalEdtInCelsius;

  @NonNull
  public final AppCompatEditText vitalEdtInFahrenheit;

  @NonNull
  public final AppCompatEditText vitalEdtRespiratory;

  @NonNull
  public final AppCompatEditText vitalEdtSystolic;

  @NonNull
  public final AppCompatEditText vitalEtDate;

  @NonNull
  public final AppCompatEditText vitalEtTime;

  @NonNull
  public final KcsButton vitalResetBtn;

  @NonNull
  public final KcsButton vitalSubmitBtn;

  @NonNull
  public final KcsTextView vitalTvBloodPressue;

  @NonNull
  public final KcsTextView vitalTvPulseHeartrate;

  @NonNull
  public final KcsTextView vitalTvRespiratory;

  @NonNull
  public final KcsTextView vitalTvTemperature;

  @NonNull
  public final TextInputLayout vitaladdInplayfarenhit;

  @NonNull
  public final TextInputLayout vitaladdInplayheartrate;

  @NonNull
  public final TextInputLayout vitaladdInplayincels;

  @NonNull
  public final TextInputLayout vitaladdInplayrespiratory;

  @NonNull
  public final TextInputLayout vitaladdInputlaydate;

  @NonNull
  public final TextInputLayout vitaladdInputlaydiastonic;

  @NonNull
  public final TextInputLayout vitaladdInputlaysystolic;

  @NonNull
  public final TextInputLayout vitaladdInputlaytime;

  @NonNull
  public final AppCompatSpinner vitaladdSpinnerlocation;

  @NonNull
  public final AppCompatSpinner vitaladdSpinnerposition;

  /**
   * Parameters follow the field names in character-code order, so all the vitalTv fields come
   * before the vitaladd fields because capital T sorts before lowercase a. A subclass must keep
   * this exact order; eight parameters share AppCompatEditText and eight share TextInputLayout, so
   * a swap within a type would still compile. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragVitalsAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView healthCalcyScrollView, AppCompatEditText vitalEdtDiastolic,
      AppCompatEditText vitalEdtHeartRate, AppCompatEditText vitalEdtInCelsius,
      AppCompatEditText vitalEdtInFahrenheit, AppCompatEditText vitalEdtRespiratory,
      AppCompatEditText vitalEdtSystolic, AppCompatEditText vitalEtDate,
      AppCompatEditText vitalEtTime, KcsButton vitalResetBtn, KcsButton vitalSubmitBtn,
      KcsTextView vitalTvBloodPressue, KcsTextView vitalTvPulseHeartrate,
      KcsTextView vitalTvRespiratory, KcsTextView vitalTvTemperature,
      TextInputLayout vitaladdInplayfarenhit, TextInputLayout vitaladdInplayheartrate,
      TextInputLayout vitaladdInplayincels, TextInputLayout vitaladdInplayrespiratory,
      TextInputLayout vitaladdInputlaydate, TextInputLayout vitaladdInputlaydiastonic,
      TextInputLayout vitaladdInputlaysystolic, TextInputLayout vitaladdInputlaytime,
      AppCompatSpinner vitaladdSpinnerlocation, AppCompatSpinner vitaladdSpinnerposition) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once in a final field, with no null check, so the @NonNull annotations
    // depend on the subclass passing real views.
    this.healthCalcyScrollView = healthCalcyScrollView;
    this.vitalEdtDiastolic = vitalEdtDiastolic;
    this.vitalEdtHeartRate = vitalEdtHeartRate;
    this.vitalEdtInCelsius = vitalEdtInCelsius;
    this.vitalEdtInFahrenheit = vitalEdtInFahrenheit;
    this.vitalEdtRespiratory = vitalEdtRespiratory;
    this.vitalEdtSystolic = vitalEdtSystolic;
    this.vitalEtDate = vitalEtDate;
    this.vitalEtTime = vitalEtTime;
    this.vitalResetBtn = vitalResetBtn;
    this.vitalSubmitBtn = vitalSubmitBtn;
    this.vitalTvBloodPressue = vitalTvBloodPressue;
    this.vitalTvPulseHeartrate = vitalTvPulseHeartrate;
    this.vitalTvRespiratory = vitalTvRespiratory;
    this.vitalTvTemperature = vitalTvTemperature;
    this.vitaladdInplayfarenhit = vitaladdInplayfarenhit;
    this.vitaladdInplayheartrate = vitaladdInplayheartrate;
    this.vitaladdInplayincels = vitaladdInplayincels;
    this.vitaladdInplayrespiratory = vitaladdInplayrespiratory;
    this.vitaladdInputlaydate = vitaladdInputlaydate;
    this.vitaladdInputlaydiastonic = vitaladdInputlaydiastonic;
    this.vitaladdInputlaysystolic = vitaladdInputlaysystolic;
    this.vitaladdInputlaytime = vitaladdInputlaytime;
    this.vitaladdSpinnerlocation = vitaladdSpinnerlocation;
    this.vitaladdSpinnerposition = vitaladdSpinnerposition;
  }

  @NonNull
  public static FragVitalsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragVitalsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate returns the binding generated for frag_vitals_add, so the cast holds
    // only while that binding is this class or a subclass.
    return (FragVitalsAddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_vitals_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragVitalsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragVitalsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent and false attach mean the root's layout parameters are not resolved against
    // any container during inflation.
    return (FragVitalsAddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_vitals_add, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from frag_vitals_add, using the default component like the
   * inflate overloads.
   */
  public static FragVitalsAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragVitalsAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding.bind which generated binding to build around the view,
    // and the result is cast to this type.
    return (FragVitalsAddBinding)bind(bindingComponent, view, R.layout.frag_vitals_add);
  }
}
