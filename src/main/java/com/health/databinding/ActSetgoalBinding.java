/*
 * Gives typed, final access to the views of the act_setgoal layout, together with static factories
 * that either inflate that layout or wrap a view that is already inflated. Every inflate overload
 * ends in DataBindingUtil.inflate with R.layout.act_setgoal. The bind overloads go through
 * ViewDataBinding.bind with the same layout id. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves each view once and passes
 * it to the protected constructor, so the fields never change for the life of the binding.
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

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsTextView;

/**
 * Callers work against this abstract type. The instance DataBindingUtil returns for act_setgoal is
 * cast to it, so a caller never names the concrete subclass.
 */
public abstract class ActSetgoalBinding extends ViewDataBinding {
  /**
   * Root view of the layout: the subclass fills it from slot 0 of its bindings array, the slot
   * reserved for the root.
   */
  @NonNull
  public final LinearLayout actSetgoal;

  @NonNull
  public final TextInputLayout addbodydimensionLayoutSelectDate;

  @NonNull
  public final KcsCommonHeader editprofileCommonheader;

  @NonNull
  public final KcsButton setgoalBtnsubmit;

  @NonNull
  public final AppCompatEditText setgoalEdtSetDate;

  @NonNull
  public final LinearLayout setgoalLnrDate;

  @NonNull
  public final LinearLayout setgoalLnrbodymi;

  @NonNull
  public final LinearLayout setgoalLnrheight;

  @NonNull
  public final LinearLayout setgoalLnrhips;

  @NonNull
  public final LinearLayout setgoalLnrwaist;

  @NonNull
  public final LinearLayout setgoalLnrweight;

  @NonNull
  public final AppCompatSpinner setgoalSpinnerbodymi;

  @NonNull
  public final AppCompatSpinner setgoalSpinnerheight;

  @NonNull
  public final AppCompatSpinner setgoalSpinnerhips;

  @NonNull
  public final AppCompatSpinner setgoalSpinnerwaist;

  @NonNull
  public final AppCompatSpinner setgoalSpinnerweight;

  @NonNull
  public final KcsTextView setgoalTxtLevelConvert;

  /**
   * Takes every view already resolved. The subclass must pass them in exactly this order, because
   * the parameters include seven LinearLayouts and five AppCompatSpinners: swapping two of the
   * same type still compiles but wires a field to the wrong view.
   */
  protected ActSetgoalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actSetgoal, TextInputLayout addbodydimensionLayoutSelectDate,
      KcsCommonHeader editprofileCommonheader, KcsButton setgoalBtnsubmit,
      AppCompatEditText setgoalEdtSetDate, LinearLayout setgoalLnrDate, LinearLayout setgoalLnrbodymi,
      LinearLayout setgoalLnrheight, LinearLayout setgoalLnrhips, LinearLayout setgoalLnrwaist,
      LinearLayout setgoalLnrweight, AppCompatSpinner setgoalSpinnerbodymi,
      AppCompatSpinner setgoalSpinnerheight, AppCompatSpinner setgoalSpinnerhips,
      AppCompatSpinner setgoalSpinnerwaist, AppCompatSpinner setgoalSpinnerweight,
      KcsTextView setgoalTxtLevelConvert) {
    // _localFieldCount is the number of observable fields the base class will track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actSetgoal = actSetgoal;
    this.addbodydimensionLayoutSelectDate = addbodydimensionLayoutSelectDate;
    this.editprofileCommonheader = editprofileCommonheader;
    this.setgoalBtnsubmit = setgoalBtnsubmit;
    this.setgoalEdtSetDate = setgoalEdtSetDate;
    this.setgoalLnrDate = setgoalLnrDate;
    this.setgoalLnrbodymi = setgoalLnrbodymi;
    this.setgoalLnrheight = setgoalLnrheight;
    this.setgoalLnrhips = setgoalLnrhips;
    this.setgoalLnrwaist = setgoalLnrwaist;
    this.setgoalLnrweight = setgoalLnrweight;
    this.setgoalSpinnerbodymi = setgoalSpinnerbodymi;
    this.setgoalSpinnerheight = setgoalSpinnerheight;
    this.setgoalSpinnerhips = setgoalSpinnerhips;
    this.setgoalSpinnerwaist = setgoalSpinnerwaist;
    this.setgoalSpinnerweight = setgoalSpinnerweight;
    this.setgoalTxtLevelConvert = setgoalTxtLevelConvert;
  }

  @NonNull
  public static ActSetgoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSetgoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches binding.getRoot() later. The cast holds because
    // the layout id selects the binding type.
    return (ActSetgoalBinding)DataBindingUtil.<ActSetgoalBinding>inflate(inflater, R.layout.act_setgoal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActSetgoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSetgoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false, so the returned root has no parent layout params and is not
    // attached anywhere. The caller must add it to a hierarchy or set it as content.
    return (ActSetgoalBinding)DataBindingUtil.<ActSetgoalBinding>inflate(inflater, R.layout.act_setgoal, null, false, bindingComponent);
  }

  public static ActSetgoalBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActSetgoalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Nothing is inflated here: the view must already be the root of an act_setgoal hierarchy,
    // since its views are looked up under that layout id.
    return (ActSetgoalBinding)bind(bindingComponent, view, R.layout.act_setgoal);
  }
}
