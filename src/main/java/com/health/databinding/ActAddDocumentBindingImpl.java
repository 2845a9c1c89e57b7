/*
 * Concrete binding for act_add_document that collects the layout's 21 views into an array, passes
 * them to the abstract base as typed fields, and runs binding passes with no variables or
 * observable fields to apply. sViewsWithIds maps each view id to a slot in that array. Slot 0
 * holds the root LinearLayout, and the private constructor casts every other slot to the type its
 * base field declares. invalidateAll sets the one dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActAddDocumentBindingImpl extends ActAddDocumentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings receives null for includes.
        sIncludes = null;
        // mapBindings puts the view carrying each id into the slot mapped to it, so these numbers
        // must match the indices read in the private constructor. For example, edt_document_name
        // maps to 6, and bindings[6] becomes edtDocumentName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health.R.id.signup_commmonheader, 1);
        sViewsWithIds.put(com.health.R.id.main_linear, 2);
        sViewsWithIds.put(com.health.R.id.second_linear, 3);
        sViewsWithIds.put(com.health.R.id.editemcprofile_lnrcontactname, 4);
        sViewsWithIds.put(com.health.R.id.adddoc_inputlayname, 5);
        sViewsWithIds.put(com.health.R.id.edt_document_name, 6);
        sViewsWithIds.put(com.health.R.id.lnr_date, 7);
        sViewsWithIds.put(com.health.R.id.adddoc_inputlaydate, 8);
        sViewsWithIds.put(com.health.R.id.edt_document_date, 9);
        sViewsWithIds.put(com.health.R.id.time_lnrrelationship, 10);
        sViewsWithIds.put(com.health.R.id.sp_document_category, 11);
        sViewsWithIds.put(com.health.R.id.iv_document_category, 12);
        sViewsWithIds.put(com.health.R.id.text_upload_document, 13);
        sViewsWithIds.put(com.health.R.id.btn_capture_images, 14);
        sViewsWithIds.put(com.health.R.id.flowLayout_upload_document, 15);
        sViewsWithIds.put(com.health.R.id.adddoc_inputlaydescr, 16);
        sViewsWithIds.put(com.health.R.id.edt_document_description, 17);
        sViewsWithIds.put(com.health.R.id.checkbox_document_agree, 18);
        sViewsWithIds.put(com.health.R.id.textview_document_term, 19);
        sViewsWithIds.put(com.health.R.id.submit_button, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActAddDocumentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the 20 id-mapped views in slots 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActAddDocumentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are declared. The casts follow the base constructor's alphabetical
        // parameter order, not the slot numbers, so bindings[8] comes first because
        // adddocInputlaydate sorts first.
        super(bindingComponent, root, 0
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (com.kcsview.KcsButton) bindings[14]
            , (com.kcsview.KcsCheckBox) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.AppCompatEditText) bindings[9]
            , (android.support.v7.widget.AppCompatEditText) bindings[17]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (com.kcsview.KcsFlowLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kcsview.KcsCommonHeader) bindings[1]
            , (android.support.v7.widget.AppCompatSpinner) bindings[11]
            , (com.kcsview.KcsButton) bindings[20]
            , (com.kcsview.KcsTextView) bindings[13]
            , (com.kcsview.KcsTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Slot 0 holds the root LinearLayout, which has no field in the base class, so it is kept
        // here instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for that
        // view finds this instance.
        setRootTag(root);
        // Calling this in the constructor schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                // Setting it under the lock keeps it consistent with executeBindings, which reads
                // and clears the flags.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so no variable set on this binding is
        // rejected.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock so that an invalidateAll running at the
        // same time is not lost. Nothing is applied to the views after they are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
