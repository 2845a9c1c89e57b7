/*
 * Gives typed access to the RecyclerView and the no-record LinearLayout of
 * frag_familyhistory_list. Inflation and binding all pass through DataBindingUtil with this layout
 * id, using the default component when none is supplied. The concrete subclass fills the two
 * fields through the protected constructor.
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
import android.widget.LinearLayout;

import com.health.R;

/**
 * Binding for R.layout.frag_familyhistory_list: the family history list and its no-record group,
 * with no variables.
 */
public abstract class FragFamilyhistoryListBinding extends ViewDataBinding {
  /**
   * The view with id familyhistory_recyclerview; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView familyhistoryRecyclerview;

  /**
   * The view with id lnrNorecordfound; nothing in this class changes its visibility.
   */
  @NonNull
  public final LinearLayout lnrNorecordfound;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragFamilyhistoryListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView familyhistoryRecyclerview, LinearLayout lnrNorecordfound) {
    // The local field count sizes the base class's observed-field table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.familyhistoryRecyclerview = familyhistoryRecyclerview;
    this.lnrNorecordfound = lnrNorecordfound;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragFamilyhistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFamilyhistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the binding made for this layout id extending this class; any other class
    // throws ClassCastException.
    return (FragFamilyhistoryListBinding)DataBindingUtil.inflate(inflater, R.layout.frag_familyhistory_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragFamilyhistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFamilyhistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragFamilyhistoryListBinding)DataBindingUtil.inflate(inflater, R.layout.frag_familyhistory_list, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_familyhistory_list.
   */
  public static FragFamilyhistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragFamilyhistoryListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding through ViewDataBinding's static bind with this layout id, then casts
    // the result as inflate does.
    return (FragFamilyhistoryListBinding)bind(bindingComponent, view, R.layout.frag_familyhistory_list);
  }
}
