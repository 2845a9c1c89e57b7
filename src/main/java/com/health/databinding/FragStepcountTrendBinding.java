/*
 * Gives typed access to the seven views with ids in the frag_stepcount_trend layout: the two date
 * rows and fields, the chart container, the sign-up label and the empty-state text. Callers reach
 * them through the public final fields instead of searching the tree. Every static inflate and
 * bind overload resolves the same layout resource through DataBindingUtil or ViewDataBinding and
 * casts the result to this type. The concrete subclass that fills the fields is
 * FragStepcountTrendBindingImpl. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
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
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsEditText;
import com.kcsview.KcsTextView;

public abstract class FragStepcountTrendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final LinearLayout fromLinearDate;
    @NonNull
    public final KcsEditText fromSelectDate;
    @NonNull
    public final KcsTextView signupFrom;
    @NonNull
    public final LinearLayout toLinearDate;
    @NonNull
    public final KcsEditText toSelectDate;
    @NonNull
    public final KcsTextView txtNorecordfound;

    protected FragStepcountTrendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout chartContainer, LinearLayout fromLinearDate, KcsEditText fromSelectDate
        , KcsTextView signupFrom, LinearLayout toLinearDate, KcsEditText toSelectDate
        , KcsTextView txtNorecordfound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartContainer = chartContainer;
        this.fromLinearDate = fromLinearDate;
        this.fromSelectDate = fromSelectDate;
        this.signupFrom = signupFrom;
        this.toLinearDate = toLinearDate;
        this.toSelectDate = toSelectDate;
        this.txtNorecordfound = txtNorecordfound;
    }

    @NonNull
    public static FragStepcountTrendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. With
        // false, root only supplies layout params for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragStepcountTrendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragStepcountTrendBinding) DataBindingUtil
            .inflate(inflater, R.layout.frag_stepcount_trend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragStepcountTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragStepcountTrendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false flag mean the top view's XML layout params are not resolved
        // against any container. The caller must add the returned root view to a parent itself.
        return (FragStepcountTrendBinding)DataBindingUtil.<FragStepcountTrendBinding>inflate(inflater, R.layout.frag_stepcount_trend,
        null, false, bindingComponent);
    }

    public static FragStepcountTrendBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an already inflated frag_stepcount_trend layout. Binding
     * reuses those existing views rather than creating new ones.
     */
    public static FragStepcountTrendBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragStepcountTrendBinding)bind(bindingComponent, view, R.layout.frag_stepcount_trend);
    }
}
