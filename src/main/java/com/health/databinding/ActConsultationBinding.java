/*
 * Gives typed access to the four views of the consultation screen that have ids. Every static
 * inflate and bind method ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.act_consultation, and casts the result to this type.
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

import com.health.R;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.act_consultation: the header with its back icon, the patient's name and age,
 * and the consultation menu list, with no variables.
 */
public abstract class ActConsultationBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so each one keeps the same view for the
   * life of the binding.
   */
  @NonNull
  public final RecyclerView consultationRecyclerview;

  @NonNull
  public final KcsTextView consultationTxtAge;

  @NonNull
  public final KcsTextView consultationTxtName;

  @NonNull
  public final ImageView iconBack;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActConsultationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView consultationRecyclerview, KcsTextView consultationTxtAge,
      KcsTextView consultationTxtName, ImageView iconBack) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.consultationRecyclerview = consultationRecyclerview;
    this.consultationTxtAge = consultationTxtAge;
    this.consultationTxtName = consultationTxtName;
    this.iconBack = iconBack;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever has been set as the default on DataBindingUtil, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActConsultationBinding)DataBindingUtil.inflate(inflater, R.layout.act_consultation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActConsultationBinding)DataBindingUtil.inflate(inflater, R.layout.act_consultation, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_consultation.
   */
  public static ActConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActConsultationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library choose the matching generated binding class for the view.
    return (ActConsultationBinding)bind(bindingComponent, view, R.layout.act_consultation);
  }
}
