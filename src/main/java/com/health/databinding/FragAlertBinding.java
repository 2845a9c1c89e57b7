/*
 * Typed access to the two views of the frag_alert layout, a KcsTextView and a RecyclerView, held
 * as public final fields. The static inflate overloads inflate R.layout.frag_alert through
 * DataBindingUtil and cast the result. bind wraps a view tree that is already inflated. Each
 * overload without a DataBindingComponent passes DataBindingUtil.getDefaultComponent() to its
 * sibling. The abstract class only stores the views given to its constructor, so a concrete
 * subclass must find them in the view tree and pass them in.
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

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class FragAlertBinding extends ViewDataBinding {
  @NonNull
  public final KcsTextView noRecordFound;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  /**
   * Stores both views exactly as given, with no null check, after the base class has taken the
   * component, the root and the count of observed fields.
   */
  protected FragAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsTextView noRecordFound, RecyclerView notificationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRecordFound = noRecordFound;
    this.notificationRecyclerView = notificationRecyclerView;
  }

  @NonNull
  public static FragAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_alert, root, attachToRoot, component);
  }

  @NonNull
  public static FragAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any container,
    // so the caller must attach it.
    return (FragAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_alert, null, false, component);
  }

  public static FragAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragAlertBinding)bind(component, view, R.layout.frag_alert);
  }
}
