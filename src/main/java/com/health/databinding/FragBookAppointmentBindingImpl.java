/*
 * Binds the book-appointment layout to a binding object, using a static table that gives each id'd
 * view a slot in a 34-entry array. The public constructor has the base class walk the view tree
 * into that array. It then passes the array to the private constructor, which casts each slot into
 * the superclass's view fields and keeps slot 0 as the root layout. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag field under the object's monitor.
 * The layout declares no variables or observed fields, so a rebind only clears those flags.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class FragBookAppointmentBindingImpl extends FragBookAppointmentBinding  {

    /**
     * There are no included layouts, so null goes to mapBindings for this table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root view, which has no entry in this
        // table; for example R.id.bookapp_btnReset maps to bindings[33], the last of the 34 slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookapp_scrollview, 1);
        sViewsWithIds.put(R.id.lnr, 2);
        sViewsWithIds.put(R.id.signup_txtFirstName, 3);
        sViewsWithIds.put(R.id.spinner_select, 4);
        sViewsWithIds.put(R.id.bookapp_inputlayfname, 5);
        sViewsWithIds.put(R.id.bookapp_edtFirstName, 6);
        sViewsWithIds.put(R.id.bookapp_inputlaylname, 7);
        sViewsWithIds.put(R.id.bookapp_edtLastName, 8);
        sViewsWithIds.put(R.id.bookapp_inputlaymobnum, 9);
        sViewsWithIds.put(R.id.bookapp_edtMobile, 10);
        sViewsWithIds.put(R.id.bookapp_inputlayemail, 11);
        sViewsWithIds.put(R.id.bookapp_edtEmailAddress, 12);
        sViewsWithIds.put(R.id.bookapp_spinnergender, 13);
        sViewsWithIds.put(R.id.bookapp_inplayspecil, 14);
        sViewsWithIds.put(R.id.bookapp_edtspecialize, 15);
        sViewsWithIds.put(R.id.bookapp_inplayspedoc, 16);
        sViewsWithIds.put(R.id.bookappEdtdoctor, 17);
        sViewsWithIds.put(R.id.bookappInplayFees, 18);
        sViewsWithIds.put(R.id.bookappEdtdoctorFees, 19);
        sViewsWithIds.put(R.id.bookapp_tv_viewprofile, 20);
        sViewsWithIds.put(R.id.bookapp_inplayhoslab, 21);
        sViewsWithIds.put(R.id.bookapp_edthospitallab, 22);
        sViewsWithIds.put(R.id.bookapp_inplayspedate, 23);
        sViewsWithIds.put(R.id.bookapp_edtappointdate, 24);
        sViewsWithIds.put(R.id.bookapp_inplayspetime, 25);
        sViewsWithIds.put(R.id.bookapp_edtappointtime, 26);
        sViewsWithIds.put(R.id.bookapp_inplayreason, 27);
        sViewsWithIds.put(R.id.bookapp_edtReason, 28);
        sViewsWithIds.put(R.id.bookapp_inplayaddinfo, 29);
        sViewsWithIds.put(R.id.bookapp_edtAddInfo, 30);
        sViewsWithIds.put(R.id.addappo_doc_spinnertype, 31);
        sViewsWithIds.put(R.id.bookapp_btnSubmit, 32);
        sViewsWithIds.put(R.id.bookapp_btnReset, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragBookAppointmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 must be one more than the highest slot number in sViewsWithIds (33); with a
        // smaller count the later ids would have no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragBookAppointmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example the reset button (slot 33) comes before the submit button (slot 32). Many
        // arguments share a type, so swapping two would still compile but would wire the wrong
        // views. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatSpinner) bindings[31]
            , (com.kcsview.KcsButton) bindings[33]
            , (com.kcsview.KcsButton) bindings[32]
            , (android.support.v7.widget.AppCompatEditText) bindings[30]
            , (android.support.v7.widget.AppCompatEditText) bindings[12]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
            , (android.support.v7.widget.AppCompatEditText) bindings[10]
            , (android.support.v7.widget.AppCompatEditText) bindings[28]
            , (android.support.v7.widget.AppCompatEditText) bindings[24]
            , (android.support.v7.widget.AppCompatEditText) bindings[26]
            , (android.support.v7.widget.AppCompatEditText) bindings[17]
            , (android.support.v7.widget.AppCompatEditText) bindings[19]
            , (android.support.v7.widget.AppCompatEditText) bindings[22]
            , (android.support.v7.widget.AppCompatEditText) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[29]
            , (android.support.design.widget.TextInputLayout) bindings[21]
            , (android.support.design.widget.TextInputLayout) bindings[27]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[25]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.ScrollView) bindings[1]
            , (android.support.v7.widget.AppCompatSpinner) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (com.kcsview.KcsTextView) bindings[3]
            , (android.support.v7.widget.AppCompatSpinner) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared first, and setRootTag then attaches this binding to
        // root so that later lookups on the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flags take this object's lock, the same lock that executeBindings uses to
        // read and clear them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; the argument is ignored and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every change notification returns
        // false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so an invalidateAll that arrives
        // after this point sets flags for the next pass instead of being lost; the copy drives no
        // view updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
