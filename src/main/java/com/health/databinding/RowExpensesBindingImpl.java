/*
 * Fills the expense row's amount and notes text views from a Model_Expenses object.
 * setExpenseModel stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings then takes and clears those bits under a lock on this and
 * writes the model's values. The model itself is not observed, so changes made inside a model that
 * is already set appear only after the setter is called again or the binding is invalidated.
 */
package com.health.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class RowExpensesBindingImpl extends RowExpensesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_expenses_in, 3);
        sViewsWithIds.put(R.id.row_expenses_date, 4);
        sViewsWithIds.put(R.id.row_InsuranceCard, 5);
        sViewsWithIds.put(R.id.upload_textview_expense, 6);
        sViewsWithIds.put(R.id.download_textview_expense, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.row_txt_edit, 9);
        sViewsWithIds.put(R.id.row_txt_delete, 10);
    }
    /**
     * The root LinearLayout, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowExpensesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 slots, matching the indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowExpensesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why setExpenseModel registers no
        // observer and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.kcsview.KcsTextView) bindings[7]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[5]
            , (com.kcsview.KcsTextView) bindings[10]
            , (com.kcsview.KcsTextView) bindings[9]
            , (com.kcsview.KcsTextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the views found by tag, then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.rowExpensesAmount.setTag(null);
        this.rowExpensesNotes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it falls inside the 0x3 mask tested in
                // executeBindings.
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
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false and changes nothing. A
        // non-Model_Expenses object makes the cast throw.
        if (9 == variableId) {
            setExpenseModel((com.health.model.Model_Expenses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpenseModel(@Nullable com.health.model.Model_Expenses ExpenseModel) {
        this.mExpenseModel = ExpenseModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so a change arriving during the bind schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expenseModelOtherDetails = null;
        com.health.model.Model_Expenses expenseModel = mExpenseModel;
        java.lang.String expenseModelAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null and both text views are cleared.
                if (expenseModel != null) {
                    // read expenseModel.otherDetails
                    expenseModelOtherDetails = expenseModel.getOtherDetails();
                    // read expenseModel.amount
                    expenseModelAmount = expenseModel.getAmount();
                }
        }
        // Only the amount and notes views receive model data; the other views in the row keep what
        // the layout gave them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.rowExpensesAmount, expenseModelAmount);
            TextViewBindingAdapter.setText(this.rowExpensesNotes, expenseModelOtherDetails);
        }
    }
}
