/*
 * Abstract binding for the time-slot row, exposing its radio button as a final field. The inflate
 * overloads resolve to DataBindingUtil.inflate with R.layout.row_slot, and the bind overloads
 * resolve to ViewDataBinding.bind with the same id. The default component fills in when the caller
 * passes none. The casts assume row_slot is bound to a subclass of this type.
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
import android.widget.RadioButton;

import com.health.R;

/**
 * Binding for R.layout.row_slot: one time slot radio button, with no variables.
 */
public abstract class RowSlotBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned. The concrete binding finds it by
   * R.id.radiobtn.
   */
  @NonNull
  public final RadioButton radiobtn;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected RowSlotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton radiobtn) {
    // Passes the observable field count on to the base class; the concrete row binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.radiobtn = radiobtn;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static RowSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload with an explicit component, so one call performs parented
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent supplies layout parameters even when the view is not attached to it.
    return (RowSlotBinding)DataBindingUtil.inflate(inflater, R.layout.row_slot, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, the same as the parented overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (RowSlotBinding)DataBindingUtil.inflate(inflater, R.layout.row_slot, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from row_slot.
   */
  public static RowSlotBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowSlotBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base class's static bind takes the component first and the layout id last.
    return (RowSlotBinding)bind(bindingComponent, view, R.layout.row_slot);
  }
}
