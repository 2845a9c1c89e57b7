/*
 * Holds the typed view references for the frag_expenses_list layout: a RecyclerView, a
 * LinearLayout, an ImageView and two text views. Both the static inflate overloads and the bind
 * overloads go through DataBindingUtil with that layout id and return the concrete subclass. That
 * subclass passes its located views into the protected constructor. The fields are final and are
 * assigned only there.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kcsview.KcsTextView;

public abstract class FragExpensesListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView expensesRecyclerview;
    @NonNull
    public final ImageView imgNorecordfound;
    @NonNull
    public final LinearLayout lnrNorecordfound;
    @NonNull
    public final KcsTextView txtNorecordfound;
    @NonNull
    public final KcsTextView txtNorecordfound2;

    /**
     * Stores each view as given. The int goes to ViewDataBinding as the number of observed fields.
     */
    protected FragExpensesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView expensesRecyclerview
        , ImageView imgNorecordfound
        , LinearLayout lnrNorecordfound
        , KcsTextView txtNorecordfound
        , KcsTextView txtNorecordfound2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expensesRecyclerview = expensesRecyclerview;
        this.imgNorecordfound = imgNorecordfound;
        this.lnrNorecordfound = lnrNorecordfound;
        this.txtNorecordfound = txtNorecordfound;
        this.txtNorecordfound2 = txtNorecordfound2;
    }
    /**
     * Delegates using the default DataBindingComponent.
     */
    @NonNull
    public static FragExpensesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the inflated tree is added to root or root only lends layout
     * parameters.
     */
    @NonNull
    public static FragExpensesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesListBinding)android.databinding.DataBindingUtil.<FragExpensesListBinding>inflate(inflater, com.health.R.layout.frag_expenses_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragExpensesListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null root and attachToRoot false.
     */
    @NonNull
    public static FragExpensesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesListBinding)android.databinding.DataBindingUtil.<FragExpensesListBinding>inflate(inflater, com.health.R.layout.frag_expenses_list, null, false, bindingComponent);
    }
    /**
     * For an existing view inflated from frag_expenses_list, using the default component.
     */
    public static FragExpensesListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited bind uses the layout id to pick the binding class for the view, and the result
     * is cast to this type.
     */
    public static FragExpensesListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragExpensesListBinding)bind(bindingComponent, view, com.health.R.layout.frag_expenses_list);
    }

}
