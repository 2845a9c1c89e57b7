/*
 * Gives callers typed access to a critical reminder row's views and holds the
 * Model_CriticalReminder that the row shows. Callers inflate or bind the row through the static
 * overloads, which all end in DataBindingUtil.inflate or ViewDataBinding.bind keyed on
 * row_reminder. They then hand over the model with setModelCriticalReminder and can read it back
 * through getModelCriticalReminder. The setter is left to the subclass; this class only stores the
 * views and the model field.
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
import com.health.model.Model_CriticalReminder;
import com.kcsview.KcsTextView;

/**
 * Binding for one critical reminder row: four text fields, a view1 divider view and a bindable
 * reminder model.
 */
public abstract class RowReminderBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; the four text views and view1 all point into the
     * row's root view.
     */
    @NonNull
    public final KcsTextView rowCriticalReminderDate;
    @NonNull
    public final KcsTextView rowCriticalReminderName;
    @NonNull
    public final KcsTextView rowCriticalReminderRemark;
    @NonNull
    public final KcsTextView rowCriticalReminderValue;
    /**
     * Unlike the text fields, view1 is typed as a plain View, so callers get no widget-specific
     * methods on it.
     */
    @NonNull
    public final View view1;
        /**
         * Written only through setModelCriticalReminder in the subclass.
         */
        @Bindable
        protected Model_CriticalReminder mModelCriticalReminder;

    /**
     * The model field is not a constructor parameter, so it starts null until the setter runs.
     */
    protected RowReminderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 KcsTextView rowCriticalReminderDate, KcsTextView rowCriticalReminderName, KcsTextView rowCriticalReminderRemark, KcsTextView rowCriticalReminderValue, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowCriticalReminderDate = rowCriticalReminderDate;
        this.rowCriticalReminderName = rowCriticalReminderName;
        this.rowCriticalReminderRemark = rowCriticalReminderRemark;
        this.rowCriticalReminderValue = rowCriticalReminderValue;
        this.view1 = view1;
    }
    /**
     * The subclass marks the row dirty and schedules a rebind on each call.
     */
    public abstract void setModelCriticalReminder(@Nullable Model_CriticalReminder modelCriticalReminder);
    /**
     * Returns null before the first call to setModelCriticalReminder.
     */
    @Nullable
    public Model_CriticalReminder getModelCriticalReminder() {
        return mModelCriticalReminder;
    }
    /**
     * With a list parent as root and attachToRoot false, the row gets its layout params without
     * being added to the parent.
     */
    @NonNull
    public static RowReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent
        // was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires row_reminder to produce this binding type.
        return (RowReminderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_reminder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation; the caller attaches the view.
        return (RowReminderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_reminder, null, false, bindingComponent);
    }
    public static RowReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowReminderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be inflated from row_reminder for the cast to succeed.
        return (RowReminderBinding)bind(bindingComponent, view, R.layout.row_reminder);
    }
}
