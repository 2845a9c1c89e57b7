/*
 * Fills the FragExpensesAddBinding fields from an inflated view tree. mapBindings puts each view
 * whose id is in sViewsWithIds into its slot of a 12-slot array, with slot 0 as the root. The
 * private constructor casts the slots into the superclass fields, tags the root and marks the
 * binding dirty. Nothing is observed or bound, so the other overrides only manage the dirty flag.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class FragExpensesAddBindingImpl extends FragExpensesAddBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids take slots 1 to 11. Adding slot 0 for the root gives the 12 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.expense_scrollview, 1);
        sViewsWithIds.put(R.id.spinner_header, 2);
        sViewsWithIds.put(R.id.expense_spinnerin, 3);
        sViewsWithIds.put(R.id.expenses_layout_date, 4);
        sViewsWithIds.put(R.id.expenses_edtdate, 5);
        sViewsWithIds.put(R.id.expenses_layout_amount, 6);
        sViewsWithIds.put(R.id.expenses_edtamount, 7);
        sViewsWithIds.put(R.id.expenses_layout_notes, 8);
        sViewsWithIds.put(R.id.expenses_edtnotes, 9);
        sViewsWithIds.put(R.id.expeses_btnsave, 10);
        sViewsWithIds.put(R.id.expense_btnreset, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragExpensesAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is computed inside the this(...) call, since nothing may run before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragExpensesAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass parameter order, so slot 11 (expense_btnreset) comes first
        // because expenseBtnreset is the first parameter. Changing a view's type in the layout
        // without changing its cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.kcsview.KcsButton) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.support.v7.widget.AppCompatSpinner) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.kcsview.KcsButton) bindings[10]
            , (com.kcsview.KcsTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that executeBindings uses to clear the flag, so the read sees a
        // consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, matching the 0 observed fields given to the superclass.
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
