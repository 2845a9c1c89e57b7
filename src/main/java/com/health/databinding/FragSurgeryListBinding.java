/*
 * Gives typed access to the five views with ids in frag_surgery_list: the RecyclerView, an
 * empty-state LinearLayout, its ImageView and two KcsTextViews. The static inflate and bind
 * overloads resolve frag_surgery_list through DataBindingUtil or ViewDataBinding and cast the
 * result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). FragSurgeryListBindingImpl fills the fields through the
 * protected constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class FragSurgeryListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgNorecordfound;
    @NonNull
    public final LinearLayout lnrNorecordfound;
    @NonNull
    public final RecyclerView surgeryRecyclerView;
    @NonNull
    public final KcsTextView txtNorecordfound;
    @NonNull
    public final KcsTextView txtNorecordfound2;

    /**
     * Parameters follow the field order, and the caller must match them by position.
     * txtNorecordfound and txtNorecordfound2 are both KcsTextView, so swapping them still
     * compiles.
     */
    protected FragSurgeryListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgNorecordfound, LinearLayout lnrNorecordfound
        , RecyclerView surgeryRecyclerView, KcsTextView txtNorecordfound
        , KcsTextView txtNorecordfound2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNorecordfound = imgNorecordfound;
        this.lnrNorecordfound = lnrNorecordfound;
        this.surgeryRecyclerView = surgeryRecyclerView;
        this.txtNorecordfound = txtNorecordfound;
        this.txtNorecordfound2 = txtNorecordfound2;
    }

    @NonNull
    public static FragSurgeryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the list layout is added to root. With
        // false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSurgeryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding found for frag_surgery_list is this type's subclass.
        return (FragSurgeryListBinding) DataBindingUtil
            .inflate(inflater, R.layout.frag_surgery_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSurgeryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSurgeryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the top view's XML layout params are left unresolved until the
        // caller adds the root to a container.
        return (FragSurgeryListBinding)DataBindingUtil.<FragSurgeryListBinding>inflate(inflater, R.layout.frag_surgery_list,
        null, false, bindingComponent);
    }

    public static FragSurgeryListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated frag_surgery_list layout. The existing list and
     * empty-state views are bound in place.
     */
    public static FragSurgeryListBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragSurgeryListBinding)bind(bindingComponent, view, R.layout.frag_surgery_list);
    }
}
