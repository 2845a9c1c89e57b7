/*
 * Exposes the views of the frag_feedback layout as typed final fields, and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. Every inflate overload
 * ends in DataBindingUtil.inflate with R.layout.frag_feedback. Both bind overloads end in
 * ViewDataBinding.bind. The subclass that DataBindingUtil creates for the layout fills the fields
 * through the protected constructor. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;

public abstract class FragFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout feedbackFeeling;

  @NonNull
  public final TextView feedbackShare;

  @NonNull
  public final Button feelinglogBtnSubmit;

  /**
   * Mood options are held in two separate RadioGroup fields rather than one, and the six
   * RadioButton fields below are the individual options.
   */
  @NonNull
  public final RadioGroup feelinglogRadiogroupMood1;

  @NonNull
  public final RadioGroup feelinglogRadiogroupMood2;

  @NonNull
  public final EditText feelinglogTxtMooddetail;

  @NonNull
  public final TextView feelinglogTxtMsg;

  @NonNull
  public final RadioButton radioBad;

  @NonNull
  public final RadioButton radioExcellent;

  @NonNull
  public final RadioButton radioGood;

  @NonNull
  public final RadioButton radioVeryBad;

  @NonNull
  public final RadioButton radioVeryGood;

  /**
   * Only subclasses can call this. They pass views already found in the inflated tree, and each
   * view is stored as-is in the matching final field, so the fields never change for the life of
   * the binding.
   */
  protected FragFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout feedbackFeeling, TextView feedbackShare,
      Button feelinglogBtnSubmit, RadioGroup feelinglogRadiogroupMood1,
      RadioGroup feelinglogRadiogroupMood2, EditText feelinglogTxtMooddetail,
      TextView feelinglogTxtMsg, RadioButton radioBad, RadioButton radioExcellent,
      RadioButton radioGood, RadioButton radioVeryBad, RadioButton radioVeryGood) {
    // The local field count sets the size of the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackFeeling = feedbackFeeling;
    this.feedbackShare = feedbackShare;
    this.feelinglogBtnSubmit = feelinglogBtnSubmit;
    this.feelinglogRadiogroupMood1 = feelinglogRadiogroupMood1;
    this.feelinglogRadiogroupMood2 = feelinglogRadiogroupMood2;
    this.feelinglogTxtMooddetail = feelinglogTxtMooddetail;
    this.feelinglogTxtMsg = feelinglogTxtMsg;
    this.radioBad = radioBad;
    this.radioExcellent = radioExcellent;
    this.radioGood = radioGood;
    this.radioVeryBad = radioVeryBad;
    this.radioVeryGood = radioVeryGood;
  }

  @NonNull
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, which stays null unless the app installed one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root still
    // supplies layout params for the top view, so passing the future parent keeps its size
    // attributes.
    return (FragFeedbackBinding)DataBindingUtil.<FragFeedbackBinding>inflate(inflater, R.layout.frag_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the top view gets no parent layout params and the caller
    // must add the returned root view somewhere itself.
    return (FragFeedbackBinding)DataBindingUtil.<FragFeedbackBinding>inflate(inflater, R.layout.frag_feedback, null, false, bindingComponent);
  }

  public static FragFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a view that already holds the frag_feedback tree, without inflating
    // a new one.
    return (FragFeedbackBinding)bind(bindingComponent, view, R.layout.frag_feedback);
  }
}
