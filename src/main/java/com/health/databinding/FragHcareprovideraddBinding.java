/*
 * Exposes the seven views of the frag_hcareprovideradd form as public final fields: a spinner,
 * four text inputs, an ImageView and a KcsButton. All inflate overloads lead to
 * DataBindingUtil.inflate with this layout id, and both bind overloads lead to ViewDataBinding's
 * static bind. When none is given, the default component is used. The concrete subclass finds the
 * views by id and fills the fields through the protected constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.R;
import com.kcsview.KcsButton;

/**
 * Binding for R.layout.frag_hcareprovideradd: the healthcare provider form: category, name with
 * contact picker, address, contact number, other details and the submit button, with no variables.
 */
public abstract class FragHcareprovideraddBinding extends ViewDataBinding {
  @NonNull
  public final KcsButton hcproviderBtnsubmit;

  /**
   * An ImageView, not an input field; it is the view with id hcprovider_contact.
   */
  @NonNull
  public final ImageView hcproviderContact;

  @NonNull
  public final TextInputEditText hcproviderEdtaddress;

  @NonNull
  public final TextInputEditText hcproviderEdtcontactnumber;

  @NonNull
  public final TextInputEditText hcproviderEdtname;

  @NonNull
  public final TextInputEditText hcproviderOtherdetails;

  /**
   * The only spinner here, with id hcprovider_spinnercategory, so its value is a selection rather
   * than typed text.
   */
  @NonNull
  public final AppCompatSpinner hcproviderSpinnercategory;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragHcareprovideraddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton hcproviderBtnsubmit, ImageView hcproviderContact,
      TextInputEditText hcproviderEdtaddress, TextInputEditText hcproviderEdtcontactnumber,
      TextInputEditText hcproviderEdtname, TextInputEditText hcproviderOtherdetails,
      AppCompatSpinner hcproviderSpinnercategory) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0, as nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.hcproviderBtnsubmit = hcproviderBtnsubmit;
    this.hcproviderContact = hcproviderContact;
    this.hcproviderEdtaddress = hcproviderEdtaddress;
    this.hcproviderEdtcontactnumber = hcproviderEdtcontactnumber;
    this.hcproviderEdtname = hcproviderEdtname;
    this.hcproviderOtherdetails = hcproviderOtherdetails;
    this.hcproviderSpinnercategory = hcproviderSpinnercategory;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragHcareprovideraddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless one was set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHcareprovideraddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding class comes from the layout id, and if it does not extend this one the cast
    // throws ClassCastException. With attachToRoot true the views join root, but the binding still
    // wraps the inflated layout.
    return (FragHcareprovideraddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_hcareprovideradd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragHcareprovideraddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHcareprovideraddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragHcareprovideraddBinding)DataBindingUtil.inflate(inflater, R.layout.frag_hcareprovideradd, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_hcareprovideradd.
   */
  public static FragHcareprovideraddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragHcareprovideraddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through ViewDataBinding's static bind with this layout id and casts the result as
    // inflate does.
    return (FragHcareprovideraddBinding)bind(bindingComponent, view, R.layout.frag_hcareprovideradd);
  }
}
