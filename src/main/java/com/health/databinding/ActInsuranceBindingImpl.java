/*
 * Creates the concrete binding for act_insurance, whose form has twenty-two id views. They are a
 * header, eight TextInputLayout and TextInputEditText pairs, a checkbox, a LinearLayout and a
 * KcsEditText for the premium reminder, and two buttons. The public constructor maps them into a
 * twenty-three-slot array. The private constructor casts each slot to its widget type, passes all
 * of them to the superclass and marks the binding dirty. There are no variables, so a binding pass
 * only clears the dirty flag.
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
 * Concrete binding for act_insurance; no variables, so binding only clears the dirty flag.
 */
public class ActInsuranceBindingImpl extends ActInsuranceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each TextInputLayout takes the slot just before its TextInputEditText, for example
   * ins_layout_company 2 and ins_edt_insurance_company 3. Slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editprofile_commonheader, 1);
    sViewsWithIds.put(R.id.ins_layout_company, 2);
    sViewsWithIds.put(R.id.ins_edt_insurance_company, 3);
    sViewsWithIds.put(R.id.ins_layout_name, 4);
    sViewsWithIds.put(R.id.ins_edt_plan_name, 5);
    sViewsWithIds.put(R.id.ins_layout_policy_number, 6);
    sViewsWithIds.put(R.id.ins_edt_policy_number, 7);
    sViewsWithIds.put(R.id.ins_layout_expire_date, 8);
    sViewsWithIds.put(R.id.ins_edt_expiry_date, 9);
    sViewsWithIds.put(R.id.ins_layout_payback_details, 10);
    sViewsWithIds.put(R.id.ins_edt_payback_details, 11);
    sViewsWithIds.put(R.id.ins_layout_premium_amount, 12);
    sViewsWithIds.put(R.id.ins_edt_premium_amount, 13);
    sViewsWithIds.put(R.id.ins_layout_frequency, 14);
    sViewsWithIds.put(R.id.ins_edt_frequency, 15);
    sViewsWithIds.put(R.id.ins_layout_next_premium_date, 16);
    sViewsWithIds.put(R.id.ins_edt_next_premium_date, 17);
    sViewsWithIds.put(R.id.set_reminder_checkbox, 18);
    sViewsWithIds.put(R.id.lnr_insurance_premium_reminder, 19);
    sViewsWithIds.put(R.id.ins_edt_premium_reminder, 20);
    sViewsWithIds.put(R.id.ins_btn_btn_save, 21);
    sViewsWithIds.put(R.id.ins_btn_btn_cancel, 22);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root plus the twenty-two id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActInsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The header (1) comes first,
    // then the cancel button (22) before save (21). Next come the edit texts 9, 15, 3, 17, 11, 5,
    // 7, 13 and 20, then the input layouts, the reminder LinearLayout (19) and finally the
    // checkbox (18). Reordering these casts without the superclass parameters sends a view to the
    // wrong field, or throws ClassCastException when the types differ.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsCommonHeader) bindings[1]
        , (com.kcsview.KcsButton) bindings[22]
        , (com.kcsview.KcsButton) bindings[21]
        , (android.support.design.widget.TextInputEditText) bindings[9]
        , (android.support.design.widget.TextInputEditText) bindings[15]
        , (android.support.design.widget.TextInputEditText) bindings[3]
        , (android.support.design.widget.TextInputEditText) bindings[17]
        , (android.support.design.widget.TextInputEditText) bindings[11]
        , (android.support.design.widget.TextInputEditText) bindings[5]
        , (android.support.design.widget.TextInputEditText) bindings[7]
        , (android.support.design.widget.TextInputEditText) bindings[13]
        , (com.kcsview.KcsEditText) bindings[20]
        , (android.support.design.widget.TextInputLayout) bindings[2]
        , (android.support.design.widget.TextInputLayout) bindings[8]
        , (android.support.design.widget.TextInputLayout) bindings[14]
        , (android.support.design.widget.TextInputLayout) bindings[4]
        , (android.support.design.widget.TextInputLayout) bindings[16]
        , (android.support.design.widget.TextInputLayout) bindings[10]
        , (android.support.design.widget.TextInputLayout) bindings[6]
        , (android.support.design.widget.TextInputLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[19]
        , (com.kcsview.KcsCheckBox) bindings[18]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Index 0 is the root itself, cast to LinearLayout. Its plain tag is cleared after mapping,
    // and setRootTag then attaches this binding to the root so DataBindingUtil.getBinding can find
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one initial binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. The constructor's invalidateAll call replaces the initial all-ones
        // value of mDirtyFlags with 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id without storing anything, as this binding has no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
