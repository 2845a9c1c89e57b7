/*
 * Declares typed references to the views of the row_stakeholder layout, plus static entry points
 * that create or attach a binding for it. Each inflate overload hands the layout id to
 * DataBindingUtil, which builds the concrete subclass; that subclass passes the views to the
 * protected constructor in its parameter order. bind does the same for a view tree that already
 * exists. Overloads without a component argument forward to their sibling with
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same call.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class RowStakeholderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dashboardImgNext;
    @NonNull
    public final ImageView dashboardMyHeath;
    @NonNull
    public final KcsTextView rowAge;
    @NonNull
    public final KcsTextView rowName;
    @NonNull
    public final KcsTextView rowNumber;
    @NonNull
    public final RelativeLayout rowRelativeLayout;
    @NonNull
    public final KcsTextView rowVisitdate;
    @NonNull
    public final View view2;
    /**
     * The subclass supplies every view. The final fields are set once here and never reassigned,
     * so callers can hold them for the life of the binding.
     */
    protected RowStakeholderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView dashboardImgNext, ImageView dashboardMyHeath, KcsTextView rowAge, KcsTextView rowName
        , KcsTextView rowNumber, RelativeLayout rowRelativeLayout, KcsTextView rowVisitdate, View view2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardImgNext = dashboardImgNext;
        this.dashboardMyHeath = dashboardMyHeath;
        this.rowAge = rowAge;
        this.rowName = rowName;
        this.rowNumber = rowNumber;
        this.rowRelativeLayout = rowRelativeLayout;
        this.rowVisitdate = rowVisitdate;
        this.view2 = view2;
    }
    @NonNull
    public static RowStakeholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowStakeholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowStakeholderBinding>inflate(inflater, R.layout.row_stakeholder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowStakeholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with a null root and false for attach, so it comes back detached.
     * Layout parameters on the layout's root element are not resolved against a parent, and the
     * caller must attach the view itself.
     */
    @NonNull
    public static RowStakeholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowStakeholderBinding>inflate(inflater, R.layout.row_stakeholder, null, false, bindingComponent);
    }
    public static RowStakeholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever ViewDataBinding.bind returns for the row_stakeholder layout id, so the given
     * view is expected to be the root of that layout.
     */
    public static RowStakeholderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowStakeholderBinding)bind(bindingComponent, view, R.layout.row_stakeholder);
    }
}
