/*
 * Gives calling code typed access to one family-history list row and to the Model_FamilyHistory
 * shown in it. Static factories either inflate R.layout.row_familyhistory or wrap an already
 * inflated row, both through DataBindingUtil. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its sibling, so every path ends in one of two library
 * calls. The concrete subclass implements setFamilyModel, which fills mFamilyModel, and
 * getFamilyModel reads that field back.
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
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_FamilyHistory;
import com.kcsview.KcsTextView;

/**
 * Extending ViewDataBinding lets the binding runtime schedule and run rebinds; dirty tracking and
 * the writing of text live in the subclass RowFamilyhistoryBindingImpl.
 */
public abstract class RowFamilyhistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearCauseOfDeath;
    @NonNull
    public final KcsTextView rowFammilyAge;
    @NonNull
    public final KcsTextView rowFammilyAlivestatus;
    @NonNull
    public final KcsTextView rowFammilyCauseofdeath;
    @NonNull
    public final KcsTextView rowFammilyMcondition;
    @NonNull
    public final KcsTextView rowFammilyRelation;
    @NonNull
    public final KcsTextView rowTxtDelete;
    @NonNull
    public final KcsTextView rowTxtEdit;
    @NonNull
    public final View view1;
    @Bindable
    protected Model_FamilyHistory mFamilyModel;

    /**
     * The subclass finds the views in the inflated tree and passes them in its own order. Each
     * view is stored once here in a final field. _localFieldCount is the number of observable
     * fields the base class watches.
     */
    protected RowFamilyhistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout linearCauseOfDeath, KcsTextView rowFammilyAge, KcsTextView rowFammilyAlivestatus, KcsTextView rowFammilyCauseofdeath, KcsTextView rowFammilyMcondition, KcsTextView rowFammilyRelation, KcsTextView rowTxtDelete, KcsTextView rowTxtEdit, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearCauseOfDeath = linearCauseOfDeath;
        this.rowFammilyAge = rowFammilyAge;
        this.rowFammilyAlivestatus = rowFammilyAlivestatus;
        this.rowFammilyCauseofdeath = rowFammilyCauseofdeath;
        this.rowFammilyMcondition = rowFammilyMcondition;
        this.rowFammilyRelation = rowFammilyRelation;
        this.rowTxtDelete = rowTxtDelete;
        this.rowTxtEdit = rowTxtEdit;
        this.view1 = view1;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change on
     * a later pass, not during this call.
     */
    public abstract void setFamilyModel(@Nullable Model_FamilyHistory FamilyModel);

    /**
     * Returns the last model set, or null if none was set.
     */
    @Nullable
    public Model_FamilyHistory getFamilyModel() {
        return mFamilyModel;
    }

    @NonNull
    public static RowFamilyhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the detached variant below, always with the
     * row_familyhistory layout id.
     */
    @NonNull
    public static RowFamilyhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((RowFamilyhistoryBinding) (DataBindingUtil.<RowFamilyhistoryBinding>inflate(inflater, R.layout.row_familyhistory, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static RowFamilyhistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned row belongs to no parent
     * until the caller adds it.
     */
    @NonNull
    public static RowFamilyhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ((RowFamilyhistoryBinding) (DataBindingUtil.<RowFamilyhistoryBinding>inflate(inflater, R.layout.row_familyhistory, null, false, bindingComponent)));
    }

    public static RowFamilyhistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of creating one; the view should be the root
     * of a row_familyhistory layout.
     */
    public static RowFamilyhistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowFamilyhistoryBinding) bind(bindingComponent, view, R.layout.row_familyhistory);
    }
}
