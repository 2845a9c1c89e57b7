/*
 * Declares the binding for a critical-alert row: four text views for date, name, remark and value,
 * a separate View named view1, and a bindable Model_CriticalAlert. Its getter is here and its
 * setter is supplied by the subclass. The static inflate and bind overloads build or attach this
 * binding for R.layout.row_alert through DataBindingUtil, substituting the default
 * DataBindingComponent when none is given.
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
import com.health.model.Model_CriticalAlert;
import com.kcsview.KcsTextView;

public abstract class RowAlertBinding extends ViewDataBinding {
    @NonNull
    public final KcsTextView rowCriticalAlertDate;
    @NonNull
    public final KcsTextView rowCriticalAlertName;
    @NonNull
    public final KcsTextView rowCriticalAlertRemark;
    @NonNull
    public final KcsTextView rowCriticalAlertValue;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view1;
        /**
         * Read by the subclass when it fills the row's text, and null until setModelCriticalAlert
         * is called.
         */
        @Bindable
        protected Model_CriticalAlert mModelCriticalAlert;

    protected RowAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              KcsTextView rowCriticalAlertDate, KcsTextView rowCriticalAlertName, KcsTextView rowCriticalAlertRemark, KcsTextView rowCriticalAlertValue, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowCriticalAlertDate = rowCriticalAlertDate;
        this.rowCriticalAlertName = rowCriticalAlertName;
        this.rowCriticalAlertRemark = rowCriticalAlertRemark;
        this.rowCriticalAlertValue = rowCriticalAlertValue;
        this.view1 = view1;
    }
    /**
     * The implementation also marks the row dirty and schedules a rebind, so the text follows the
     * new model.
     */
    public abstract void setModelCriticalAlert(@Nullable Model_CriticalAlert modelCriticalAlert);
    @Nullable
    public Model_CriticalAlert getModelCriticalAlert() {
        return mModelCriticalAlert;
    }
    @NonNull
    public static RowAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to return the row_alert binding, a RowAlertBinding
        // subtype. With attachToRoot false, root only supplies layout parameters.
        return (RowAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached row with no parent-derived layout parameters.
        return (RowAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_alert, null, false, bindingComponent);
    }
    public static RowAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated row_alert view rather than creating one.
        return (RowAlertBinding)bind(bindingComponent, view, R.layout.row_alert);
    }
}
