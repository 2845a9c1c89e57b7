/*
 * Gives callers typed access to the settings screen's views, so they can reach them without
 * findViewById. Every inflate overload ends in DataBindingUtil.inflate with the frag_setting
 * layout id and casts the result, and every bind overload ends in ViewDataBinding.bind with the
 * same id. The two fields are final and are filled once by FragSettingBindingImpl's constructor
 * from its view array. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;

/**
 * Binding for R.layout.frag_setting: the change-password row and the fingerprint login switch, with
 * no variables.
 */
public abstract class FragSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingLnrChangepassword;

  @NonNull
  public final SwitchCompat settingSwitchFingerprint;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingLnrChangepassword,
      SwitchCompat settingSwitchFingerprint) {
    // The Impl always passes a local field count of 0, because this layout registers no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingLnrChangepassword = settingLnrChangepassword;
    this.settingSwitchFingerprint = settingSwitchFingerprint;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the process-wide default component, which stays
    // null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only if frag_setting maps to this binding class; a layout id that resolves
    // to another binding type would throw ClassCastException here.
    return (FragSettingBinding)DataBindingUtil.inflate(inflater, R.layout.frag_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragSettingBinding)DataBindingUtil.inflate(inflater, R.layout.frag_setting, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_setting.
   */
  public static FragSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind, which asks the app's binding mapper for the class
    // registered for frag_setting.
    return (FragSettingBinding)bind(bindingComponent, view, R.layout.frag_setting);
  }
}
