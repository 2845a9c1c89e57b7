/*
 * Gives typed access to the views of the frag_feelinglog_add layout and provides static factories
 * that inflate that layout or attach to an existing view of it. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.frag_feelinglog_add, and each bind overload ends in
 * ViewDataBinding.bind. The subclass that DataBindingUtil creates for the layout fills the final
 * fields through the protected constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.health.R;

public abstract class FragFeelinglogAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackShare;

  @NonNull
  public final Button feelinglogBtnSubmit;

  /**
   * A single RadioGroup holds the mood choice, and the four RadioButton fields further down are
   * its options.
   */
  @NonNull
  public final RadioGroup feelinglogRadiogroupMood;

  /**
   * The detail text field is a design-library TextInputEditText, so code reading it uses the usual
   * EditText API.
   */
  @NonNull
  public final TextInputEditText feelinglogTxtMooddetail;

  @NonNull
  public final TextView feelinglogTxtMsg;

  @NonNull
  public final LinearLayout feelings;

  @NonNull
  public final RadioButton radioBad;

  @NonNull
  public final RadioButton radioGood;

  @NonNull
  public final RadioButton radioModerate;

  @NonNull
  public final RadioButton radioVeryGood;

  /**
   * Only subclasses call this, passing views already located in the inflated tree. Each view is
   * stored unchanged in a final field, so references stay fixed while the binding lives.
   */
  protected FragFeelinglogAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView feedbackShare, Button feelinglogBtnSubmit,
      RadioGroup feelinglogRadiogroupMood, TextInputEditText feelinglogTxtMooddetail,
      TextView feelinglogTxtMsg, LinearLayout feelings, RadioButton radioBad, RadioButton radioGood,
      RadioButton radioModerate, RadioButton radioVeryGood) {
    // The local field count sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackShare = feedbackShare;
    this.feelinglogBtnSubmit = feelinglogBtnSubmit;
    this.feelinglogRadiogroupMood = feelinglogRadiogroupMood;
    this.feelinglogTxtMooddetail = feelinglogTxtMooddetail;
    this.feelinglogTxtMsg = feelinglogTxtMsg;
    this.feelings = feelings;
    this.radioBad = radioBad;
    this.radioGood = radioGood;
    this.radioModerate = radioModerate;
    this.radioVeryGood = radioVeryGood;
  }

  @NonNull
  public static FragFeelinglogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeelinglogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the new tree is added under root. Otherwise root only supplies
    // layout params for the top view.
    return (FragFeelinglogAddBinding)DataBindingUtil.<FragFeelinglogAddBinding>inflate(inflater, R.layout.frag_feelinglog_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFeelinglogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeelinglogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, so the caller must attach the returned root view itself, and
    // the top view gets no parent layout params.
    return (FragFeelinglogAddBinding)DataBindingUtil.<FragFeelinglogAddBinding>inflate(inflater, R.layout.frag_feelinglog_add, null, false, bindingComponent);
  }

  public static FragFeelinglogAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFeelinglogAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that already contains the frag_feelinglog_add tree instead of inflating a fresh
    // copy.
    return (FragFeelinglogAddBinding)bind(bindingComponent, view, R.layout.frag_feelinglog_add);
  }
}
