/*
 * Exposes the text views and divider of the row_surgery_list layout together with the
 * Model_Surgery held for the row, plus static factories that inflate or attach that layout. The
 * model lives in the protected bindable field. The subclass's setSurgeryModel stores it and
 * schedules the views to be refilled, while getSurgeryModel returns whatever was last set, or null
 * before the first call. All inflate and bind overloads reach DataBindingUtil or
 * ViewDataBinding.bind with R.layout.row_surgery_list, the short forms filling in
 * DataBindingUtil.getDefaultComponent().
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
import com.health.model.Model_Surgery;
import com.kcsview.KcsTextView;

public abstract class RowSurgeryListBinding extends ViewDataBinding {
    @NonNull
    public final KcsTextView rowSurgeryComment;
    @NonNull
    public final KcsTextView rowSurgeryDate;
    @NonNull
    public final KcsTextView rowSurgeryName;
    @NonNull
    public final KcsTextView rowSurgeryNoOfDays;
    @NonNull
    public final KcsTextView rowSurgeryPostComplication;
    @NonNull
    public final KcsTextView rowSurgeryType;
    @NonNull
    public final KcsTextView rowTxtDelete;
    @NonNull
    public final KcsTextView rowTxtEdit;
    @NonNull
    public final View view1;
    /**
     * Written by the subclass setter and read once per binding pass. Assigning the field directly
     * does not touch the dirty flags, so the views would not refresh.
     */
    @Bindable
    protected Model_Surgery mSurgeryModel;
    /**
     * The nine views arrive in this parameter order. Six of them have their text filled from the
     * model, while rowTxtEdit, rowTxtDelete and view1 are only held for callers.
     */
    protected RowSurgeryListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , KcsTextView rowSurgeryComment, KcsTextView rowSurgeryDate, KcsTextView rowSurgeryName, KcsTextView rowSurgeryNoOfDays
        , KcsTextView rowSurgeryPostComplication, KcsTextView rowSurgeryType, KcsTextView rowTxtDelete, KcsTextView rowTxtEdit
        , View view1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowSurgeryComment = rowSurgeryComment;
        this.rowSurgeryDate = rowSurgeryDate;
        this.rowSurgeryName = rowSurgeryName;
        this.rowSurgeryNoOfDays = rowSurgeryNoOfDays;
        this.rowSurgeryPostComplication = rowSurgeryPostComplication;
        this.rowSurgeryType = rowSurgeryType;
        this.rowTxtDelete = rowTxtDelete;
        this.rowTxtEdit = rowTxtEdit;
        this.view1 = view1;
    }
    /**
     * Implemented by the subclass. A null model is accepted and leaves the six model-driven text
     * views with null text on the next pass.
     */
    public abstract void setSurgeryModel(@Nullable Model_Surgery SurgeryModel);
    @Nullable
    public Model_Surgery getSurgeryModel() {
        return mSurgeryModel;
    }
    @NonNull
    public static RowSurgeryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSurgeryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowSurgeryListBinding>inflate(inflater, R.layout.row_surgery_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowSurgeryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSurgeryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowSurgeryListBinding>inflate(inflater, R.layout.row_surgery_list, null, false, bindingComponent);
    }
    public static RowSurgeryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowSurgeryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowSurgeryListBinding)bind(bindingComponent, view, R.layout.row_surgery_list);
    }
}
