/*
 * Gives typed access to the single consultation-type text view of the row_consultation layout. The
 * static inflate and bind overloads resolve the layout through DataBindingUtil or ViewDataBinding,
 * and the concrete binding passes the found view to the protected constructor. The short overloads
 * supply the default DataBindingComponent.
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

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class RowConsultationBinding extends ViewDataBinding {

  /**
   * The only view exposed. Callers set the consultation type text on it directly, because the
   * layout binds no variable.
   */
  @NonNull
  public final KcsTextView tvConsultationType;

  /**
   * tvConsultationType arrives already cast by the subclass.
   */
  protected RowConsultationBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, KcsTextView tvConsultationType) {
    super(bindingComponent, root, localFieldCount);
    this.tvConsultationType = tvConsultationType;
  }

  @NonNull
  public static RowConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the row is added to it. The cast
   * holds because the binding built for R.layout.row_consultation is of this type.
   */
  @NonNull
  public static RowConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowConsultationBinding) DataBindingUtil
        .<RowConsultationBinding>inflate(inflater, R.layout.row_consultation, root, attachToRoot,
            bindingComponent);
  }

  @NonNull
  public static RowConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root view must be added to a container by the
   * caller.
   */
  @NonNull
  public static RowConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowConsultationBinding) DataBindingUtil
        .<RowConsultationBinding>inflate(inflater, R.layout.row_consultation, null, false,
            bindingComponent);
  }

  public static RowConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view already inflated from row_consultation.
   */
  public static RowConsultationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowConsultationBinding) bind(bindingComponent, view, R.layout.row_consultation);
  }
}
