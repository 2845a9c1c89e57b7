/*
 * Concrete binding for frag_vaccination_add. The public constructor has mapBindings walk the view
 * tree once and fill 22 slots, using the slot numbers in sViewsWithIds. The private constructor
 * then casts each slot to its view type and passes it to the base class. The layout declares no
 * variables and no observable fields, so the only state is a dirty flag: invalidateAll sets it,
 * executeBindings clears it, and no view is written in between.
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

public class FragVaccinationAddBindingImpl extends FragVaccinationAddBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 holds the
    // root layout, so numbering starts at 1, and the highest slot, 21, is why the constructor asks
    // for 22 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_linear, 1);
    sViewsWithIds.put(R.id.second_linear, 2);
    sViewsWithIds.put(R.id.editemcprofile_lnrcontactname, 3);
    sViewsWithIds.put(R.id.addvaccination_inputlayvacfor, 4);
    sViewsWithIds.put(R.id.vaccination_for_edittext, 5);
    sViewsWithIds.put(R.id.vaccination_takeon_lnr, 6);
    sViewsWithIds.put(R.id.addvaccination_inputlaytakenfor, 7);
    sViewsWithIds.put(R.id.vaccination_takeon_edittext, 8);
    sViewsWithIds.put(R.id.addvaccination_inputlayvacname, 9);
    sViewsWithIds.put(R.id.vaccination_name_edittext, 10);
    sViewsWithIds.put(R.id.addvaccination_inputlayvacdetail, 11);
    sViewsWithIds.put(R.id.vaccination_detail_edittext, 12);
    sViewsWithIds.put(R.id.addvaccination_inputlayvaclotnum, 13);
    sViewsWithIds.put(R.id.vaccination_lot_number_edittext, 14);
    sViewsWithIds.put(R.id.addvaccination_inputlayvacnote, 15);
    sViewsWithIds.put(R.id.vaccination_note_edittext, 16);
    sViewsWithIds.put(R.id.lnr_vaccination_reminder, 17);
    sViewsWithIds.put(R.id.vaccination_edt_premium_reminder, 18);
    sViewsWithIds.put(R.id.set_reminder_checkbox, 19);
    sViewsWithIds.put(R.id.vaccination_save_btn, 20);
    sViewsWithIds.put(R.id.vaccination_reset_btn, 21);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragVaccinationAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sIncludes is null because the layout has no included layouts to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragVaccinationAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, because there are no observable fields to watch. Slots are
    // reordered to match the base constructor, so its first view, addvaccinationInputlaytakenfor,
    // comes from slot 7 and not slot 1.
    super(bindingComponent, root, 0
        , (android.support.design.widget.TextInputLayout) bindings[7]
        , (android.support.design.widget.TextInputLayout) bindings[11]
        , (android.support.design.widget.TextInputLayout) bindings[4]
        , (android.support.design.widget.TextInputLayout) bindings[13]
        , (android.support.design.widget.TextInputLayout) bindings[9]
        , (android.support.design.widget.TextInputLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.kcsview.KcsCheckBox) bindings[19]
        , (android.support.v7.widget.AppCompatEditText) bindings[12]
        , (com.kcsview.KcsEditText) bindings[18]
        , (android.support.v7.widget.AppCompatEditText) bindings[5]
        , (android.support.v7.widget.AppCompatEditText) bindings[14]
        , (android.support.v7.widget.AppCompatEditText) bindings[10]
        , (android.support.v7.widget.AppCompatEditText) bindings[16]
        , (com.kcsview.KcsButton) bindings[21]
        , (com.kcsview.KcsButton) bindings[20]
        , (android.support.v7.widget.AppCompatEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared before setRootTag links the root view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, even though that pass has no view to
    // update.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit covers the whole binding, so the value is assigned directly instead of
        // being combined with earlier bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and stores nothing, since the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags under the same lock that invalidateAll and hasPendingBindings
    // use; nothing is written to any view afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
