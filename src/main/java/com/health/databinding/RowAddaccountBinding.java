/*
 * Declares the binding for one family-account row: a single text view handle and a bindable
 * Model_FamilyAccount slot. Subclasses fill the slot through setFamilyaccount, and callers read it
 * back through getFamilyaccount. The static inflate and bind overloads create or attach the
 * binding for R.layout.row_addaccount via DataBindingUtil, defaulting the DataBindingComponent
 * when none is passed.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.model.Model_FamilyAccount;
import com.kcsview.KcsTextView;

public abstract class RowAddaccountBinding extends ViewDataBinding {
    @NonNull
    public final KcsTextView rowAccountName;
        @Bindable
        protected Model_FamilyAccount mFamilyaccount;

    protected RowAddaccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   KcsTextView rowAccountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowAccountName = rowAccountName;
    }
    /**
     * Implemented by the concrete binding, which stores the value in mFamilyaccount.
     */
    public abstract void setFamilyaccount(@Nullable Model_FamilyAccount familyaccount);
    @Nullable
    public Model_FamilyAccount getFamilyaccount() {
        return mFamilyaccount;
    }
    @NonNull
    public static RowAddaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAddaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root. With false, root only
        // shapes the layout parameters.
        return (RowAddaccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_addaccount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowAddaccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAddaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached row with no parent-derived layout parameters.
        return (RowAddaccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_addaccount, null, false, bindingComponent);
    }
    public static RowAddaccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowAddaccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from row_addaccount rather than creating one.
        return (RowAddaccountBinding)bind(bindingComponent, view, R.layout.row_addaccount);
    }
}
