/*
 * Exposes the account dialog's list and add button as final typed fields and supplies the static
 * inflate and bind entry points for dialog_addaccount. The short overloads fill in
 * DataBindingUtil's default component and forward to the full ones. The full ones hand this layout
 * id to DataBindingUtil, which returns the generated subclass. That subclass finds both views by
 * id and passes them to this constructor, which sets the fields once.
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
import com.kcsview.KcsButton;

/**
 * Binding for R.layout.dialog_addaccount: the family account list and the add-account button of the
 * account dialog, with no variables.
 */
public abstract class DialogAddaccountBinding extends ViewDataBinding {
  @NonNull
  public final KcsButton addaccountBtnAdd;

  @NonNull
  public final RecyclerView addaccountRecyclerview;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected DialogAddaccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton addaccountBtnAdd, RecyclerView addaccountRecyclerview) {
    // The parent keeps the root view and sets up tracking for _localFieldCount observables; the
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addaccountBtnAdd = addaccountBtnAdd;
    this.addaccountRecyclerview = addaccountRecyclerview;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static DialogAddaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil maps this layout id to the generated subclass built
    // for it.
    return (DialogAddaccountBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_addaccount, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAddaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the overload below. With no parent, any layout params the
    // root would take from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (DialogAddaccountBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_addaccount, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from dialog_addaccount.
   */
  public static DialogAddaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAddaccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps the existing views instead of inflating new ones; the layout id selects which binding
    // class the lookup builds.
    return (DialogAddaccountBinding)bind(bindingComponent, view, R.layout.dialog_addaccount);
  }
}
