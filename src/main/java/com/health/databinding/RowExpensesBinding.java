/*
 * Holds references to the views of the expense row layout and the Model_Expenses object bound to
 * it, and provides static ways to create the binding. inflate builds the row_expenses layout
 * through DataBindingUtil, optionally attaching it to a parent, and bind wraps a view that already
 * has that layout. Overloads without a DataBindingComponent use DataBindingUtil's default
 * component. The subclass's setExpenseModel stores the model that getExpenseModel returns and
 * requests a rebind.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class RowExpensesBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final KcsTextView downloadTextviewExpense;
    @NonNull
    public final KcsTextView rowExpensesAmount;
    @NonNull
    public final KcsTextView rowExpensesDate;
    @NonNull
    public final KcsTextView rowExpensesIn;
    @NonNull
    public final KcsTextView rowExpensesNotes;
    @NonNull
    public final KcsTextView rowInsuranceCard;
    @NonNull
    public final KcsTextView rowTxtDelete;
    @NonNull
    public final KcsTextView rowTxtEdit;
    @NonNull
    public final KcsTextView uploadTextviewExpense;
    @NonNull
    public final View view1;
    @Bindable
    protected com.health.model.Model_Expenses mExpenseModel;

    /**
     * Stores each located view unchanged in its final field; the component, root view and
     * observable field count go to ViewDataBinding.
     */
    protected RowExpensesBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , KcsTextView downloadTextviewExpense
        , KcsTextView rowExpensesAmount
        , KcsTextView rowExpensesDate
        , KcsTextView rowExpensesIn
        , KcsTextView rowExpensesNotes
        , KcsTextView rowInsuranceCard
        , KcsTextView rowTxtDelete
        , KcsTextView rowTxtEdit
        , KcsTextView uploadTextviewExpense
        , View view1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadTextviewExpense = downloadTextviewExpense;
        this.rowExpensesAmount = rowExpensesAmount;
        this.rowExpensesDate = rowExpensesDate;
        this.rowExpensesIn = rowExpensesIn;
        this.rowExpensesNotes = rowExpensesNotes;
        this.rowInsuranceCard = rowInsuranceCard;
        this.rowTxtDelete = rowTxtDelete;
        this.rowTxtEdit = rowTxtEdit;
        this.uploadTextviewExpense = uploadTextviewExpense;
        this.view1 = view1;
    }
    /**
     * A null model is accepted; the subclass then clears the amount and notes text.
     */
    public abstract void setExpenseModel(@Nullable com.health.model.Model_Expenses expenseModel);

    @Nullable
    public com.health.model.Model_Expenses getExpenseModel() {
        return mExpenseModel;
    }

    @NonNull
    public static RowExpensesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowExpensesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating the binding registered for
        // R.layout.row_expenses; attachToRoot decides whether the row is added to root.
        return (RowExpensesBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_expenses, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowExpensesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching the row.
     */
    @NonNull
    public static RowExpensesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RowExpensesBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_expenses, null, false, bindingComponent);
    }

    public static RowExpensesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from row_expenses; the cast relies on that.
     */
    public static RowExpensesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RowExpensesBinding)bind(bindingComponent, view, R.layout.row_expenses);
    }
}
