/*
 * The static table gives each view id a slot in the array that mapBindings fills from the inflated
 * layout. The private constructor passes those slots to ActAddotherReportBinding. The rebind cycle
 * then only sets and clears the dirty flag.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;

/**
 * Concrete binding for act_addother_report; no variables, so binding only clears the dirty flag.
 */
public class ActAddotherReportBindingImpl extends ActAddotherReportBinding {
  /**
   * With no included layouts, mapBindings looks only at views that have ids.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are indexes into the bindings array, and slot 0 is the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.signup_commmonheader, 1);
    sViewsWithIds.put(R.id.addreport_tv_select, 2);
    sViewsWithIds.put(R.id.edt_select, 3);
    sViewsWithIds.put(R.id.addreport_inpt_layout_other_date, 4);
    sViewsWithIds.put(R.id.edt_other_date, 5);
    sViewsWithIds.put(R.id.addreport_inpt_layout_othertime, 6);
    sViewsWithIds.put(R.id.edt_other_time, 7);
    sViewsWithIds.put(R.id.addreport_inpt_layout_doctore, 8);
    sViewsWithIds.put(R.id.edt_other_doctor, 9);
    sViewsWithIds.put(R.id.lnr_add_other_main, 10);
    sViewsWithIds.put(R.id.addother_btn_submit, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActAddotherReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the eleven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActAddotherReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. The views follow the base constructor's
    // parameter order, which is alphabetical by field name rather than slot order, so
    // bindings[11], the submit button, comes first.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsButton) bindings[11]
        , (android.support.design.widget.TextInputLayout) bindings[8]
        , (android.support.design.widget.TextInputLayout) bindings[4]
        , (android.support.design.widget.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.support.design.widget.TextInputEditText) bindings[5]
        , (android.support.design.widget.TextInputEditText) bindings[9]
        , (android.support.design.widget.TextInputEditText) bindings[7]
        , (android.support.design.widget.TextInputEditText) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (com.kcsview.KcsCommonHeader) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once the root has been mapped. setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one initial binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag in use and means everything must be bound again.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, because the flag field
      // starts with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the same lock that invalidateAll uses, so a request
      // that arrives during this pass is not lost. There are no expressions to evaluate after
      // that.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
