/*
 * Exposes the QR code dialog's close icon as a final typed field and supplies the static inflate
 * and bind entry points for dialog_qr_code. The short overloads add DataBindingUtil's default
 * component and forward to the full ones. The full ones pass this layout id to DataBindingUtil,
 * which returns the generated subclass that fills the field.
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
import android.widget.ImageView;

import com.health.R;

/**
 * Binding for R.layout.dialog_qr_code: the close icon of the QR code dialog, with no variables.
 */
public abstract class DialogQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rowclose;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected DialogQrCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView rowclose) {
    // The parent keeps the root view and sets up tracking for _localFieldCount observables; the
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowclose = rowclose;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil maps this layout id to the generated subclass built
    // for it.
    return (DialogQrCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_qr_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (DialogQrCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_qr_code, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from dialog_qr_code.
   */
  public static DialogQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQrCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps the existing views instead of inflating new ones; the layout id selects which binding
    // class the lookup builds.
    return (DialogQrCodeBinding)bind(bindingComponent, view, R.layout.dialog_qr_code);
  }
}
