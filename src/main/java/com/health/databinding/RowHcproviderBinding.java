/*
 * Gives typed access to one health-care-provider list row and the Model_DisplayMyProvider it
 * shows. Static factories inflate R.layout.row_hcprovider or wrap an already inflated row through
 * DataBindingUtil. The overloads without a component supply the default component. The subclass
 * implements setHcproviderModel to fill mHcproviderModel, and getHcproviderModel returns it. The
 * thirteen view fields are set once in the constructor in the order the subclass passes them.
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
import android.widget.ImageView;

import com.health.R;
import com.health.model.Model_DisplayMyProvider;
import com.kcsview.KcsTextView;

/**
 * Exposes every view in the row, including the call and graph images, the edit and delete texts,
 * the reminder date and time texts, and two plain views. Only some of them are filled by binding.
 */
public abstract class RowHcproviderBinding extends ViewDataBinding {
    @NonNull
    public final KcsTextView dateReminderTextview;
    @NonNull
    public final ImageView hcproviderCall;
    @NonNull
    public final KcsTextView rowHcproviderAddress;
    @NonNull
    public final KcsTextView rowHcproviderCategory;
    @NonNull
    public final KcsTextView rowHcproviderContactnumber;
    @NonNull
    public final ImageView rowHcproviderGraphImageview;
    @NonNull
    public final KcsTextView rowHcproviderImgDelete;
    @NonNull
    public final KcsTextView rowHcproviderImgEdit;
    @NonNull
    public final KcsTextView rowHcproviderName;
    @NonNull
    public final KcsTextView rowHcproviderOtherdetails;
    @NonNull
    public final KcsTextView timeReminderTextview;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @Bindable
    protected Model_DisplayMyProvider mHcproviderModel;

    /**
     * The views arrive already found in the inflated tree. Their parameter order must match the
     * order of the subclass's super call, or a view would land in the wrong field.
     */
    protected RowHcproviderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, KcsTextView dateReminderTextview, ImageView hcproviderCall, KcsTextView rowHcproviderAddress, KcsTextView rowHcproviderCategory, KcsTextView rowHcproviderContactnumber, ImageView rowHcproviderGraphImageview, KcsTextView rowHcproviderImgDelete, KcsTextView rowHcproviderImgEdit, KcsTextView rowHcproviderName, KcsTextView rowHcproviderOtherdetails, KcsTextView timeReminderTextview, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateReminderTextview = dateReminderTextview;
        this.hcproviderCall = hcproviderCall;
        this.rowHcproviderAddress = rowHcproviderAddress;
        this.rowHcproviderCategory = rowHcproviderCategory;
        this.rowHcproviderContactnumber = rowHcproviderContactnumber;
        this.rowHcproviderGraphImageview = rowHcproviderGraphImageview;
        this.rowHcproviderImgDelete = rowHcproviderImgDelete;
        this.rowHcproviderImgEdit = rowHcproviderImgEdit;
        this.rowHcproviderName = rowHcproviderName;
        this.rowHcproviderOtherdetails = rowHcproviderOtherdetails;
        this.timeReminderTextview = timeReminderTextview;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the text changes on
     * a later pass.
     */
    public abstract void setHcproviderModel(@Nullable Model_DisplayMyProvider HcproviderModel);

    /**
     * Returns the last model set, or null before any set.
     */
    @Nullable
    public Model_DisplayMyProvider getHcproviderModel() {
        return mHcproviderModel;
    }

    @NonNull
    public static RowHcproviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHcproviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every attached or caller-chosen inflate path ends here with the row_hcprovider layout
        // id.
        return ((RowHcproviderBinding) (DataBindingUtil.<RowHcproviderBinding>inflate(inflater, R.layout.row_hcprovider, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static RowHcproviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHcproviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false. The caller adds the row to
        // a parent.
        return ((RowHcproviderBinding) (DataBindingUtil.<RowHcproviderBinding>inflate(inflater, R.layout.row_hcprovider, null, false, bindingComponent)));
    }

    /**
     * Uses the default component and delegates to the two-argument bind.
     */
    public static RowHcproviderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view instead of inflating one. The view should be the root of a
     * row_hcprovider layout.
     */
    public static RowHcproviderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowHcproviderBinding) bind(bindingComponent, view, R.layout.row_hcprovider);
    }
}
