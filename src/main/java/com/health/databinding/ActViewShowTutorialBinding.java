/*
 * Gives typed, final access to the four views of the tutorial screen, along with the static entry
 * points that create or attach a binding for that layout. Each inflate or bind overload either
 * supplies the default DataBindingComponent or takes one as an argument. All of them then pass
 * R.layout.act_view_show_tutorial to DataBindingUtil, which builds the concrete subclass that
 * fills these fields. Fields are set once in the constructor and never reassigned, so a binding
 * always points at the views of the tree it was created for.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.act_view_show_tutorial: the tutorial pager, its dot strip and the Skip / Got
 * it controls, with no variables.
 */
public abstract class ActViewShowTutorialBinding extends ViewDataBinding {
  @NonNull
  public final KcsButton btnGotit;

  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final KcsTextView tvSkip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActViewShowTutorialBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton btnGotit, LinearLayout SliderDots, KcsTextView tvSkip,
      ViewPager viewPager) {
    // The parent keeps the root view and sets up tracking for _localFieldCount observables; the
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotit = btnGotit;
    this.SliderDots = SliderDots;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActViewShowTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActViewShowTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil maps this layout id to the generated subclass built
    // for it.
    return (ActViewShowTutorialBinding)DataBindingUtil.inflate(inflater, R.layout.act_view_show_tutorial, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActViewShowTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the overload below. With no parent, any layout params the
    // root would take from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActViewShowTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActViewShowTutorialBinding)DataBindingUtil.inflate(inflater, R.layout.act_view_show_tutorial, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_view_show_tutorial.
   */
  public static ActViewShowTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActViewShowTutorialBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind, which picks the binding class by layout id and wraps the
    // views already in the tree instead of inflating new ones.
    return (ActViewShowTutorialBinding)bind(bindingComponent, view, R.layout.act_view_show_tutorial);
  }
}
