/*
 * Holds the typed view references for the frag_expenses_trend layout: several LinearLayouts, a
 * spinner, an image, two text views and a plain View. The inflate overloads build that layout
 * through DataBindingUtil, and the bind overloads attach to an existing tree inflated from it.
 * Either way, the returned subclass hands its located views to the protected constructor, which
 * stores them in final fields.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kcsview.KcsTextView;

public abstract class FragExpensesTrendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final LinearLayout fargexpensLnrtrend;
    @NonNull
    public final ImageView imgNorecordfound;
    @NonNull
    public final LinearLayout lnr;
    @NonNull
    public final LinearLayout lnrNorecordfound;
    @NonNull
    public final AppCompatSpinner spinnerChart;
    @NonNull
    public final KcsTextView txtNorecordfound;
    @NonNull
    public final KcsTextView txtNorecordfound2;
    /**
     * Typed only as View, so callers must cast it to reach any subclass methods.
     */
    @NonNull
    public final View view;

    /**
     * The last parameter is named view_ and assigned to the field view. All arguments are stored
     * as given, and _localFieldCount goes to ViewDataBinding.
     */
    protected FragExpensesTrendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout chartContainer
        , LinearLayout fargexpensLnrtrend
        , ImageView imgNorecordfound
        , LinearLayout lnr
        , LinearLayout lnrNorecordfound
        , AppCompatSpinner spinnerChart
        , KcsTextView txtNorecordfound
        , KcsTextView txtNorecordfound2
        , View view_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartContainer = chartContainer;
        this.fargexpensLnrtrend = fargexpensLnrtrend;
        this.imgNorecordfound = imgNorecordfound;
        this.lnr = lnr;
        this.lnrNorecordfound = lnrNorecordfound;
        this.spinnerChart = spinnerChart;
        this.txtNorecordfound = txtNorecordfound;
        this.txtNorecordfound2 = txtNorecordfound2;
        this.view = view_;
    }
    /**
     * Delegates using the default DataBindingComponent.
     */
    @NonNull
    public static FragExpensesTrendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the inflated tree is
     * returned unattached.
     */
    @NonNull
    public static FragExpensesTrendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesTrendBinding)android.databinding.DataBindingUtil.<FragExpensesTrendBinding>inflate(inflater, com.health.R.layout.frag_expenses_trend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragExpensesTrendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null root and attachToRoot false, so the tree has no parent.
     */
    @NonNull
    public static FragExpensesTrendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesTrendBinding)android.databinding.DataBindingUtil.<FragExpensesTrendBinding>inflate(inflater, com.health.R.layout.frag_expenses_trend, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from frag_expenses_trend, using the default component.
     */
    public static FragExpensesTrendBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited bind takes the component first and the layout id last, and uses that id to
     * choose the binding class.
     */
    public static FragExpensesTrendBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesTrendBinding)bind(bindingComponent, view, com.health.R.layout.frag_expenses_trend);
    }

}
