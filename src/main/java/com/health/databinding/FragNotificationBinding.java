/*
 * Gives the frag_notification layout a typed binding with two public view fields, a KcsTextView
 * and a RecyclerView. Static inflate overloads create the views from the layout, and bind
 * overloads attach to views already inflated. Every path without a component argument fills in
 * DataBindingUtil's default before it reaches the library call that names the layout.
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

/**
 * Binding for R.layout.frag_notification: the notification list and its no-record text, with no
 * variables.
 */
public abstract class FragNotificationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete subclass supplies it from slot 2 of its
   * bindings array.
   */
  @NonNull
  public final KcsTextView noRecordFound;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsTextView noRecordFound, RecyclerView notificationRecyclerView) {
    // The base class keeps the root and the observed-field count; the concrete subclass supplies
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.noRecordFound = noRecordFound;
    this.notificationRecyclerView = notificationRecyclerView;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Every inflate path ends here or in the parentless variant below, and both pass
    // R.layout.frag_notification so the library returns this type.
    return (FragNotificationBinding)DataBindingUtil.inflate(inflater, R.layout.frag_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragNotificationBinding)DataBindingUtil.inflate(inflater, R.layout.frag_notification, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_notification.
   */
  public static FragNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the library builds this layout's binding for the view.
    return (FragNotificationBinding)bind(bindingComponent, view, R.layout.frag_notification);
  }
}
