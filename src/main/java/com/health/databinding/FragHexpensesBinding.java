/*
 * Holds the tab layout and pager of frag_hexpenses as public final fields and supplies the static
 * ways to get a binding for them, either by inflating fresh views or by binding views already
 * inflated. Each overload without a component parameter substitutes DataBindingUtil's default
 * component and forwards to the overload that takes one, which calls the library with the layout
 * id.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;

/**
 * Binding for R.layout.frag_hexpenses: the list / trend tabs of the expenses screen and their
 * pager, with no variables.
 */
public abstract class FragHexpensesBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so it refers to the same view for the binding's
   * whole life.
   */
  @NonNull
  public final TabLayout expensesTabs;

  @NonNull
  public final ViewPager expensesViewpager;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragHexpensesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout expensesTabs, ViewPager expensesViewpager) {
    // Passes the observed-field count to ViewDataBinding, which also keeps the root view; the
    // subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.expensesTabs = expensesTabs;
    this.expensesViewpager = expensesViewpager;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragHexpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHexpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding for frag_hexpenses; when
    // attachToRoot is true, the inflated view is added to root.
    return (FragHexpensesBinding)DataBindingUtil.inflate(inflater, R.layout.frag_hexpenses, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragHexpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHexpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragHexpensesBinding)DataBindingUtil.inflate(inflater, R.layout.frag_hexpenses, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_hexpenses.
   */
  public static FragHexpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragHexpensesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands this layout's id to the base bind method, which creates the binding for that layout
    // over the given view.
    return (FragHexpensesBinding)bind(bindingComponent, view, R.layout.frag_hexpenses);
  }
}
