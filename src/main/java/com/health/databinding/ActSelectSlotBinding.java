/*
 * Declares the back icon, slot grid and no-slot text of act_select_slot and the static factories
 * for a binding of that layout. Overloads that lack a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent and delegate. The inflate paths end in
 * DataBindingUtil.inflate with R.layout.act_select_slot and the bind paths in
 * ViewDataBinding.bind, and each result is cast to this type.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.health.R;
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.act_select_slot: the header with its back icon, the grid of time slots and
 * the no-slot message, with no variables.
 */
public abstract class ActSelectSlotBinding extends ViewDataBinding {
  /**
   * View fields are final and are assigned only in the protected constructor.
   */
  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final GridView slotGridView;

  @NonNull
  public final KcsTextView txtNoslotfound;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActSelectSlotBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconBack, GridView slotGridView, KcsTextView txtNoslotfound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = iconBack;
    this.slotGridView = slotGridView;
    this.txtNoslotfound = txtNoslotfound;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActSelectSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot to DataBindingUtil.inflate; with attachToRoot true, the
   * inflated view becomes a child of root.
   */
  @NonNull
  public static ActSelectSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActSelectSlotBinding)DataBindingUtil.inflate(inflater, R.layout.act_select_slot, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates to the two-argument overload with the default component, so the result is not
   * attached to any parent.
   */
  @NonNull
  public static ActSelectSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSelectSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActSelectSlotBinding)DataBindingUtil.inflate(inflater, R.layout.act_select_slot, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_select_slot.
   */
  public static ActSelectSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for R.layout.act_select_slot; a null component is
   * passed through.
   */
  public static ActSelectSlotBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActSelectSlotBinding)bind(bindingComponent, view, R.layout.act_select_slot);
  }
}
