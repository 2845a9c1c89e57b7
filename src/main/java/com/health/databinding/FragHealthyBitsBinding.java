/*
 * Declares the view fields and factory methods for the frag_healthy_bits layout. Every inflate
 * overload ends in DataBindingUtil.inflate with that layout id, and both bind overloads end in the
 * base bind method; overloads without a component fill in the default one. The library supplies
 * the concrete subclass, which passes the tab layout and the pager to the constructor.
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
 * Binding for R.layout.frag_healthy_bits: the Tips / Articles / Blog tabs and their pager, with no
 * variables.
 */
public abstract class FragHealthyBitsBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor.
   */
  @NonNull
  public final TabLayout healtybitsTabs;

  @NonNull
  public final ViewPager healtybitsViewpager;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragHealthyBitsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout healtybitsTabs, ViewPager healtybitsViewpager) {
    // The local field count sizes the base class's tracking of observed fields; this layout's
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.healtybitsTabs = healtybitsTabs;
    this.healtybitsViewpager = healtybitsViewpager;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragHealthyBitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the parented inflate forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHealthyBitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragHealthyBitsBinding)DataBindingUtil.inflate(inflater, R.layout.frag_healthy_bits, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragHealthyBitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHealthyBitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragHealthyBitsBinding)DataBindingUtil.inflate(inflater, R.layout.frag_healthy_bits, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_healthy_bits.
   */
  public static FragHealthyBitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragHealthyBitsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so the base method builds the matching binding; the component may be
    // null, as its annotation allows.
    return (FragHealthyBitsBinding)bind(bindingComponent, view, R.layout.frag_healthy_bits);
  }
}
