/*
 * Gives callers typed access to the step-counter screen's tab strip, pager and text view. The
 * inflate overloads all end in DataBindingUtil.inflate with frag_step_count and a cast, and the
 * bind overloads end in ViewDataBinding.bind with the same id. FragStepCountBindingImpl's
 * constructor fills the three final fields once, so a new view hierarchy needs a new binding.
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
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.frag_step_count: today's step total and the list / trend tabs of the step
 * counter with their pager, with no variables.
 */
public abstract class FragStepCountBinding extends ViewDataBinding {
  /**
   * This class does not link the tabs to stepcountViewpager; any tab-to-page wiring has to be done
   * by the code that uses the binding.
   */
  @NonNull
  public final TabLayout stepcountTabs;

  @NonNull
  public final KcsTextView stepcountTxtToday;

  @NonNull
  public final ViewPager stepcountViewpager;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragStepCountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout stepcountTabs, KcsTextView stepcountTxtToday,
      ViewPager stepcountViewpager) {
    // A local field count of zero means no observable fields are registered; the Impl always
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepcountTabs = stepcountTabs;
    this.stepcountTxtToday = stepcountTxtToday;
    this.stepcountViewpager = stepcountViewpager;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the layout id resolves to a binding of another type.
    return (FragStepCountBinding)DataBindingUtil.inflate(inflater, R.layout.frag_step_count, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragStepCountBinding)DataBindingUtil.inflate(inflater, R.layout.frag_step_count, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_step_count.
   */
  public static FragStepCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragStepCountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragStepCountBinding)bind(bindingComponent, view, R.layout.frag_step_count);
  }
}
