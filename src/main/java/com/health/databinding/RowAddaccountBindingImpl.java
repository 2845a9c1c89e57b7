/*
 * Concrete binding for the family-account row. It maps the root LinearLayout to slot 0 and the
 * name text view to slot 1 of a two-slot array, and routes the familyaccount variable id to
 * setFamilyaccount. The setter only stores the model, and executeBindings clears the dirty flags
 * and writes nothing to the views.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.health.model.Model_FamilyAccount;

public class RowAddaccountBindingImpl extends RowAddaccountBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_account_name, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowAddaccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the root at slot 0 plus row_account_name at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowAddaccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kcsview.KcsTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-rebind flag, and bit 0 belongs to familyaccount, per the
                // flag mapping below.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: variableId 6 casts the object to Model_FamilyAccount and returns true, and an
        // object of another type would throw ClassCastException. Any other id returns false, so
        // the caller knows the variable was not taken.
        boolean variableSet = true;
        // 6 is the generated variable id of "familyaccount"
        if (6 == variableId) {
            setFamilyaccount((Model_FamilyAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyaccount(@Nullable Model_FamilyAccount Familyaccount) {
        // Only assigns the field. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mFamilyaccount = Familyaccount;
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
            // Clears every bit, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): familyaccount
        flag 1 (0x2L): null
    flag mapping end*/
}
