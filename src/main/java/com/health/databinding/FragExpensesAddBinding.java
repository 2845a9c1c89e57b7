/*
 * Declares the typed view references for the frag_expenses_add layout and the static ways to
 * obtain them. The inflate overloads create that layout through DataBindingUtil, and the bind
 * overloads attach to a tree already inflated from it. Either way the library returns the concrete
 * subclass, whose constructor passes the located views into the protected constructor below.
 * Callers then read the public final fields, which are set once at construction.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ScrollView;

import com.kcsview.KcsButton;
import com.kcsview.KcsTextView;

public abstract class FragExpensesAddBinding extends ViewDataBinding {

    @NonNull
    public final KcsButton expenseBtnreset;
    @NonNull
    public final ScrollView expenseScrollview;
    @NonNull
    public final AppCompatSpinner expenseSpinnerin;
    @NonNull
    public final TextInputEditText expensesEdtamount;
    @NonNull
    public final TextInputEditText expensesEdtdate;
    @NonNull
    public final TextInputEditText expensesEdtnotes;
    @NonNull
    public final TextInputLayout expensesLayoutAmount;
    @NonNull
    public final TextInputLayout expensesLayoutDate;
    @NonNull
    public final TextInputLayout expensesLayoutNotes;
    @NonNull
    public final KcsButton expesesBtnsave;
    @NonNull
    public final KcsTextView spinnerHeader;

    /**
     * Called with the views already located. _localFieldCount goes to ViewDataBinding as the
     * number of observed fields. Each view argument is stored as given, with no checks.
     */
    protected FragExpensesAddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , KcsButton expenseBtnreset
        , ScrollView expenseScrollview
        , AppCompatSpinner expenseSpinnerin
        , TextInputEditText expensesEdtamount
        , TextInputEditText expensesEdtdate
        , TextInputEditText expensesEdtnotes
        , TextInputLayout expensesLayoutAmount
        , TextInputLayout expensesLayoutDate
        , TextInputLayout expensesLayoutNotes
        , KcsButton expesesBtnsave
        , KcsTextView spinnerHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expenseBtnreset = expenseBtnreset;
        this.expenseScrollview = expenseScrollview;
        this.expenseSpinnerin = expenseSpinnerin;
        this.expensesEdtamount = expensesEdtamount;
        this.expensesEdtdate = expensesEdtdate;
        this.expensesEdtnotes = expensesEdtnotes;
        this.expensesLayoutAmount = expensesLayoutAmount;
        this.expensesLayoutDate = expensesLayoutDate;
        this.expensesLayoutNotes = expensesLayoutNotes;
        this.expesesBtnsave = expesesBtnsave;
        this.spinnerHeader = spinnerHeader;
    }
    /**
     * Delegates using DataBindingUtil's default component, which stays null unless one has been
     * set.
     */
    @NonNull
    public static FragExpensesAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static FragExpensesAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesAddBinding)android.databinding.DataBindingUtil.<FragExpensesAddBinding>inflate(inflater, com.health.R.layout.frag_expenses_add, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the new root gets no parent layout parameters.
     */
    @NonNull
    public static FragExpensesAddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false, so the inflated tree is returned detached.
     */
    @NonNull
    public static FragExpensesAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesAddBinding)android.databinding.DataBindingUtil.<FragExpensesAddBinding>inflate(inflater, com.health.R.layout.frag_expenses_add, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from frag_expenses_add; it uses the default component.
     */
    public static FragExpensesAddBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited ViewDataBinding.bind takes the component first and the layout id last. It uses
     * that id to choose which binding class to build for the view, and the result is cast to this
     * type.
     */
    public static FragExpensesAddBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesAddBinding)bind(bindingComponent, view, com.health.R.layout.frag_expenses_add);
    }

}
