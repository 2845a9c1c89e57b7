/*
 * Declares the five typed views of act_open_stack_holder and the static factories that yield a
 * binding for that layout. Overloads without a DataBindingComponent look up the default one and
 * forward. The forwarded inflate calls go to DataBindingUtil.inflate with
 * R.layout.act_open_stack_holder, and the bind calls to ViewDataBinding.bind; each result is cast
 * to this type. The view fields are filled once through the protected constructor and are final
 * afterwards.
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
import com.kcsview.KcsButton;
import com.kcsview.KcsEditText;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.act_open_stack_holder: the patient search box and button, the result list
 * and the two no-record views, with no variables.
 */
public abstract class ActOpenStackHolderBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null by contract, and is supplied by the subclass from the
   * mapped layout.
   */
  @NonNull
  public final KcsButton btnStackHolder;

  @NonNull
  public final KcsEditText edtStackHolder;

  @NonNull
  public final LinearLayout lnrNorecord;

  @NonNull
  public final RecyclerView stackHolderRecyclerview;

  @NonNull
  public final KcsTextView txtNorecordfound;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActOpenStackHolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsButton btnStackHolder, KcsEditText edtStackHolder,
      LinearLayout lnrNorecord, RecyclerView stackHolderRecyclerview,
      KcsTextView txtNorecordfound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStackHolder = btnStackHolder;
    this.edtStackHolder = edtStackHolder;
    this.lnrNorecord = lnrNorecord;
    this.stackHolderRecyclerview = stackHolderRecyclerview;
    this.txtNorecordfound = txtNorecordfound;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActOpenStackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the only inflate path that takes a parent: with attachToRoot true the view is added to
   * root. The three-argument overload reaches it with the default component.
   */
  @NonNull
  public static ActOpenStackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActOpenStackHolderBinding)DataBindingUtil.inflate(inflater, R.layout.act_open_stack_holder, root, attachToRoot, bindingComponent);
  }

  /**
   * Forwards to the two-argument overload with the default component, which inflates without a
   * parent.
   */
  @NonNull
  public static ActOpenStackHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActOpenStackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActOpenStackHolderBinding)DataBindingUtil.inflate(inflater, R.layout.act_open_stack_holder, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_open_stack_holder.
   */
  public static ActOpenStackHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the view and component to ViewDataBinding.bind with this layout id. The cast assumes
   * the returned binding belongs to act_open_stack_holder.
   */
  public static ActOpenStackHolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActOpenStackHolderBinding)bind(bindingComponent, view, R.layout.act_open_stack_holder);
  }
}
