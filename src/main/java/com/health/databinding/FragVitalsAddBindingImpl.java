/*
 * Connects the vitals-entry layout's views to the fields of FragVitalsAddBinding. A static table
 * gives 25 view ids their slots, the public constructor has mapBindings fill a 26-slot array from
 * the inflated root, and the private constructor casts each slot into a base-class field. There
 * are no layout variables or observed fields, so the flag methods only track whether a rebind was
 * requested, and executeBindings just clears that request.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class FragVitalsAddBindingImpl extends FragVitalsAddBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the bindings array. Index 0 is absent
        // because it holds the root RelativeLayout. Every index must stay below the 26 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.health_calcy_ScrollView, 1);
        sViewsWithIds.put(R.id.vitaladd_inputlaydate, 2);
        sViewsWithIds.put(R.id.vital_et_date, 3);
        sViewsWithIds.put(R.id.vitaladd_inputlaytime, 4);
        sViewsWithIds.put(R.id.vital_et_time, 5);
        sViewsWithIds.put(R.id.vital_tv_blood_pressue, 6);
        sViewsWithIds.put(R.id.vitaladd_inputlaysystolic, 7);
        sViewsWithIds.put(R.id.vital_edt_systolic, 8);
        sViewsWithIds.put(R.id.vitaladd_inputlaydiastonic, 9);
        sViewsWithIds.put(R.id.vital_edt_diastolic, 10);
        sViewsWithIds.put(R.id.vitaladd_spinnerposition, 11);
        sViewsWithIds.put(R.id.vital_tv_pulse_heartrate, 12);
        sViewsWithIds.put(R.id.vitaladd_inplayheartrate, 13);
        sViewsWithIds.put(R.id.vital_edt_heart_rate, 14);
        sViewsWithIds.put(R.id.vitaladd_spinnerlocation, 15);
        sViewsWithIds.put(R.id.vital_tv_temperature, 16);
        sViewsWithIds.put(R.id.vitaladd_inplayincels, 17);
        sViewsWithIds.put(R.id.vital_edt_in_celsius, 18);
        sViewsWithIds.put(R.id.vitaladd_inplayfarenhit, 19);
        sViewsWithIds.put(R.id.vital_edt_in_fahrenheit, 20);
        sViewsWithIds.put(R.id.vital_tv_respiratory, 21);
        sViewsWithIds.put(R.id.vitaladd_inplayrespiratory, 22);
        sViewsWithIds.put(R.id.vital_edt_respiratory, 23);
        sViewsWithIds.put(R.id.vital_submit_btn, 24);
        sViewsWithIds.put(R.id.vital_reset_btn, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragVitalsAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before either constructor body, walking root and returning the filled
        // array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragVitalsAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must use the index that
        // sViewsWithIds gave that view. For example, slot 10 (vital_edt_diastolic) is the second
        // view argument, so the argument order follows the base constructor, not the table.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[10]
            , (android.support.v7.widget.AppCompatEditText) bindings[14]
            , (android.support.v7.widget.AppCompatEditText) bindings[18]
            , (android.support.v7.widget.AppCompatEditText) bindings[20]
            , (android.support.v7.widget.AppCompatEditText) bindings[23]
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
            , (android.support.v7.widget.AppCompatEditText) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (com.kcsview.KcsButton) bindings[25]
            , (com.kcsview.KcsButton) bindings[24]
            , (com.kcsview.KcsTextView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[12]
            , (com.kcsview.KcsTextView) bindings[21]
            , (com.kcsview.KcsTextView) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[22]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[15]
            , (android.support.v7.widget.AppCompatSpinner) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped. setRootTag then records this binding on
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing them to 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags happens under this object's lock, so this write and the
        // read-and-clear in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x1 left by invalidateAll, means a pass is still
            // owed.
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
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so hasPendingBindings reports false
        // afterwards. There are no expressions to evaluate.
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
