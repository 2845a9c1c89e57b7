/*
 * Gives typed access to the three id-bearing views of the act_doctor_profile layout, a WebView, a
 * KcsCommonHeader and an ImageView, with no bindable variables. The inflate overloads route to
 * DataBindingUtil.inflate and the bind overloads to ViewDataBinding.bind with this layout, each
 * casting the result to this abstract type. A subclass supplies the views through the protected
 * constructor, which keeps them in final fields.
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
import android.webkit.WebView;
import android.widget.ImageView;

import com.health.R;
import com.kcsview.KcsCommonHeader;

public abstract class ActDoctorProfileBinding extends ViewDataBinding {
  @NonNull
  public final WebView profileWebview;

  @NonNull
  public final KcsCommonHeader signupCommmonheader;

  @NonNull
  public final ImageView webProgrssbar;

  /**
   * Arguments follow field order: the web view, then the header, then the image view.
   * _localFieldCount is 0 from the subclass.
   */
  protected ActDoctorProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView profileWebview, KcsCommonHeader signupCommmonheader,
      ImageView webProgrssbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileWebview = profileWebview;
    this.signupCommmonheader = signupCommmonheader;
    this.webProgrssbar = webProgrssbar;
  }

  @NonNull
  public static ActDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the binding created for this layout has another type.
    return ((ActDoctorProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_doctor_profile, root, attachToRoot, bindingComponent));
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static ActDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ActDoctorProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_doctor_profile, null, false, bindingComponent));
  }

  /**
   * Wraps a view already inflated from act_doctor_profile, using the default binding component.
   */
  public static ActDoctorProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActDoctorProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDoctorProfileBinding)bind(bindingComponent, view, R.layout.act_doctor_profile);
  }
}
