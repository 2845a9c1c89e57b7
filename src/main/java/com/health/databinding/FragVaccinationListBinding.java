/*
 * Abstract view-binding type for the frag_vaccination_list layout. Its five final fields point to
 * a RecyclerView and to a LinearLayout that holds an image and two text views. Instances come from
 * the inflate overloads, which inflate the layout through DataBindingUtil, or from the bind
 * overloads, which wrap an already inflated view. Overloads without a DataBindingComponent use the
 * default one, and FragVaccinationListBindingImpl supplies the views to the protected constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class FragVaccinationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNorecordfound;

  @NonNull
  public final LinearLayout lnrNorecordfound;

  @NonNull
  public final KcsTextView txtNorecordfound;

  @NonNull
  public final KcsTextView txtNorecordfound2;

  @NonNull
  public final RecyclerView vaccinationRecyclerview;

  /**
   * Views arrive in field-name order: imgNorecordfound, lnrNorecordfound, txtNorecordfound,
   * txtNorecordfound2, vaccinationRecyclerview. Two parameters share the KcsTextView type, so
   * swapping them would still compile.
   */
  protected FragVaccinationListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNorecordfound, LinearLayout lnrNorecordfound,
      KcsTextView txtNorecordfound, KcsTextView txtNorecordfound2,
      RecyclerView vaccinationRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNorecordfound = imgNorecordfound;
    this.lnrNorecordfound = lnrNorecordfound;
    this.txtNorecordfound = txtNorecordfound;
    this.txtNorecordfound2 = txtNorecordfound2;
    this.vaccinationRecyclerview = vaccinationRecyclerview;
  }

  @NonNull
  public static FragVaccinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragVaccinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragVaccinationListBinding)DataBindingUtil.inflate(inflater, R.layout.frag_vaccination_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragVaccinationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragVaccinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attach, so the caller must place the returned root view
    // in a container.
    return (FragVaccinationListBinding)DataBindingUtil.inflate(inflater, R.layout.frag_vaccination_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from frag_vaccination_list, using the default component.
   */
  public static FragVaccinationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragVaccinationListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the generated binding for this layout, and the result is cast to this
    // type.
    return (FragVaccinationListBinding)bind(bindingComponent, view, R.layout.frag_vaccination_list);
  }
}
