/*
 * Gives typed access to the one container view of the frag_family_history layout. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout id, and both bind overloads end in
 * ViewDataBinding's static bind. When no component is given, the default component is filled in.
 * The concrete subclass then maps the views and passes them to the protected constructor.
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

import com.health.R;

/**
 * Binding for R.layout.frag_family_history: the container that holds the family history list or add
 * fragment, with no variables.
 */
public abstract class FragFamilyHistoryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, from the view with id fragment_container.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragFamilyHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentContainer) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set for the whole app, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding built for this layout id extends this class; otherwise it
    // throws ClassCastException.
    return (FragFamilyHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_family_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragFamilyHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_family_history, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_family_history.
   */
  public static FragFamilyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFamilyHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout id to pick the binding, and the result is cast as in inflate.
    return (FragFamilyHistoryBinding)bind(bindingComponent, view, R.layout.frag_family_history);
  }
}
