/*
 * Creates the binding for frag_familyhistory_add. mapBindings walks the inflated tree once and
 * fills a thirteen-slot array: the ScrollView root goes to slot 0 and each id view to the slot
 * sViewsWithIds gives it. The private constructor casts those slots and passes them up in field
 * order, not slot order. Binding state is a single dirty flag under the object's lock;
 * invalidateAll sets it and executeBindings clears it without writing views.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.health.R;

/**
 * Concrete binding for frag_familyhistory_add; no variables, so binding only clears the dirty flag.
 */
public class FragFamilyhistoryAddBindingImpl extends FragFamilyhistoryAddBinding {
  /**
   * Null because the layout has no include tags, so no nested bindings are made.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids get slots 1 to 12. The array length of 13 in the constructor must exceed the largest
    // slot, 12, or mapBindings would index past its end.
    sViewsWithIds.put(R.id.family_edtrelation, 1);
    sViewsWithIds.put(R.id.family_edtage, 2);
    sViewsWithIds.put(R.id.family_spinnerageunit, 3);
    sViewsWithIds.put(R.id.family_edt_dead_alive, 4);
    sViewsWithIds.put(R.id.family_lnrcauseofdeath, 5);
    sViewsWithIds.put(R.id.family_edtcauseofdeath, 6);
    sViewsWithIds.put(R.id.family_edtmcondition, 7);
    sViewsWithIds.put(R.id.family_edtstartdate, 8);
    sViewsWithIds.put(R.id.family_edtstopdate, 9);
    sViewsWithIds.put(R.id.family_edtremarks, 10);
    sViewsWithIds.put(R.id.family_btn_reset, 11);
    sViewsWithIds.put(R.id.family_btn_submit, 12);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragFamilyhistoryAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragFamilyhistoryAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so the slots are reordered: familyBtnReset
    // receives slot 11 and familyBtnSubmit slot 12 before familyEdtage gets slot 2.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsButton) bindings[11]
        , (com.kcsview.KcsButton) bindings[12]
        , (android.support.design.widget.TextInputEditText) bindings[2]
        , (android.support.design.widget.TextInputEditText) bindings[6]
        , (android.support.v7.widget.AppCompatSpinner) bindings[4]
        , (android.support.design.widget.TextInputEditText) bindings[7]
        , (android.support.design.widget.TextInputEditText) bindings[1]
        , (android.support.design.widget.TextInputEditText) bindings[10]
        , (android.support.design.widget.TextInputEditText) bindings[8]
        , (android.support.design.widget.TextInputEditText) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.support.v7.widget.AppCompatSpinner) bindings[3]
        );
    // Slot 0 is the layout root, and this cast needs the root to be a ScrollView.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one initial binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Example: right after construction mDirtyFlags is 1, so this returns true until executeBindings
   * runs.
   */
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
   * No variables are held; the value is ignored and true is returned for every id.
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
