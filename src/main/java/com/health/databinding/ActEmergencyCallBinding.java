/*
 * Exposes the emergency call screen's header, scroll view and linear layout as typed fields.
 * Static helpers inflate act_emergency_call or bind an existing view of it. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate. The layout id therefore
 * appears only in the two DataBindingUtil.inflate calls and the one bind call.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.health.R;
import com.kcsview.KcsCommonHeader;

public abstract class ActEmergencyCallBinding extends ViewDataBinding {
  @NonNull
  public final KcsCommonHeader documentCommmonheader;

  @NonNull
  public final LinearLayout lnrMainEmergencycall;

  @NonNull
  public final ScrollView scrollviewMain;

  /**
   * The three views are assigned once into final fields. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActEmergencyCallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsCommonHeader documentCommmonheader,
      LinearLayout lnrMainEmergencycall, ScrollView scrollviewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentCommmonheader = documentCommmonheader;
    this.lnrMainEmergencycall = lnrMainEmergencycall;
    this.scrollviewMain = scrollviewMain;
  }

  @NonNull
  public static ActEmergencyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEmergencyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActEmergencyCallBinding)DataBindingUtil.inflate(inflater, R.layout.act_emergency_call, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActEmergencyCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEmergencyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned view is detached and its XML layout parameters are not
    // applied.
    return (ActEmergencyCallBinding)DataBindingUtil.inflate(inflater, R.layout.act_emergency_call, null, false, bindingComponent);
  }

  public static ActEmergencyCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActEmergencyCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ActEmergencyCallBinding)bind(bindingComponent, view, R.layout.act_emergency_call);
  }
}
