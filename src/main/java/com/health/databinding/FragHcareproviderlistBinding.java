/*
 * Gives typed access to the RecyclerView and the no-record LinearLayout of frag_hcareproviderlist.
 * Every inflate and bind overload ends in DataBindingUtil with this layout id, supplying the
 * default component when none is given. The subclass for this layout fills both fields through the
 * protected constructor.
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
 * Binding for R.layout.frag_hcareproviderlist: the healthcare provider list and its no-record
 * group, with no variables.
 */
public abstract class FragHcareproviderlistBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView hcproviderRecyclerview;

  /**
   * Fixed for the binding's life; this class never changes its visibility.
   */
  @NonNull
  public final LinearLayout lnrNorecordfound;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected FragHcareproviderlistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hcproviderRecyclerview, LinearLayout lnrNorecordfound) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.hcproviderRecyclerview = hcproviderRecyclerview;
    this.lnrNorecordfound = lnrNorecordfound;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static FragHcareproviderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHcareproviderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding DataBindingUtil makes for this layout id extends this
    // class; otherwise it throws ClassCastException.
    return (FragHcareproviderlistBinding)DataBindingUtil.inflate(inflater, R.layout.frag_hcareproviderlist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragHcareproviderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHcareproviderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (FragHcareproviderlistBinding)DataBindingUtil.inflate(inflater, R.layout.frag_hcareproviderlist, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from frag_hcareproviderlist.
   */
  public static FragHcareproviderlistBinding bind(@NonNull View view) {
    // Fills in the default component, then defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragHcareproviderlistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id; the result is cast as inflate does.
    return (FragHcareproviderlistBinding)bind(bindingComponent, view, R.layout.frag_hcareproviderlist);
  }
}
