/*
 * Implements the add-appointment binding as a pure view lookup. mapBindings collects twenty views
 * into an array, and the constructor hands them to the base class in field order. With no
 * variables or observed fields, the dirty-flag word holds only the full-refresh bit.
 * executeBindings just clears that bit without touching any view.
 */
package com.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.health.R;

public class ActDoctorAddappointmentBindingImpl extends ActDoctorAddappointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root container. Slots 1 to 19 are filled by id from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addappo_header, 1);
        sViewsWithIds.put(R.id.addappo_doc_layoutfname, 2);
        sViewsWithIds.put(R.id.addappo_doc_edtfname, 3);
        sViewsWithIds.put(R.id.addappo_doc_layoutlname, 4);
        sViewsWithIds.put(R.id.addappo_doc_edtlname, 5);
        sViewsWithIds.put(R.id.addappo_doc_layoutmobile, 6);
        sViewsWithIds.put(R.id.addappo_doc_edtmobile, 7);
        sViewsWithIds.put(R.id.addappo_doc_layouthospital, 8);
        sViewsWithIds.put(R.id.addappo_doc_edthospital, 9);
        sViewsWithIds.put(R.id.addapp_doc_layoutdate, 10);
        sViewsWithIds.put(R.id.addappo_doc_edtdate, 11);
        sViewsWithIds.put(R.id.addappo_doc_layouttime, 12);
        sViewsWithIds.put(R.id.addappo_doc_edttime, 13);
        sViewsWithIds.put(R.id.addappo_doc_layoutresonVisit, 14);
        sViewsWithIds.put(R.id.addappo_doc_edtreasonVisit, 15);
        sViewsWithIds.put(R.id.addappo_doc_layoutadditionalInfo, 16);
        sViewsWithIds.put(R.id.addappo_doc_edtadditionalinfo, 17);
        sViewsWithIds.put(R.id.addappo_doc_spinnertype, 18);
        sViewsWithIds.put(R.id.addappo_btn_done, 19);
    }

    public ActDoctorAddappointmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots match indices 0 through 19 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActDoctorAddappointmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Each cast index must match the table
        // above; for example, slot 10 is the date wrapper and slot 19 is the done button.
        super(bindingComponent, root, 0
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (com.kcsview.KcsButton) bindings[19]
            , (android.support.v7.widget.AppCompatEditText) bindings[17]
            , (android.support.v7.widget.AppCompatEditText) bindings[11]
            , (android.support.v7.widget.AppCompatEditText) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[9]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (android.support.v7.widget.AppCompatEditText) bindings[15]
            , (android.support.v7.widget.AppCompatEditText) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.v7.widget.AppCompatSpinner) bindings[18]
            , (com.kcsview.KcsCommonHeader) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root, slot 0, is the only view not taken from the id table, so only its tag is
        // cleared.
        this.lnrMain.setTag(null);
        setRootTag(root);
        // Sets the single flag so a first pass is scheduled, even though it binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings resets the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is matched: every call returns true and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch, because there are no observed fields, so every change callback returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot only resets the flags, since no view has an expression to refresh.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
