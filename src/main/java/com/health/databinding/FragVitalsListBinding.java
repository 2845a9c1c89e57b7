/*
 * Declares typed handles for the vitals list layout: a RecyclerView, plus a no-record panel made
 * of a LinearLayout, an image and two text views. It also provides the static entry points that
 * create or attach a binding for R.layout.frag_vitals_list. Every inflate and bind overload ends
 * in DataBindingUtil, with the shorter ones filling in the default DataBindingComponent and, for
 * the two-argument inflate, a null parent without attaching.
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

public abstract class FragVitalsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgNorecordfound;
    @NonNull
    public final LinearLayout lnrNorecordfound;
    @NonNull
    public final KcsTextView txtNorecordfound;
    @NonNull
    public final KcsTextView txtNorecordfound2;
    @NonNull
    public final RecyclerView vitalRecyclerview;

    /**
     * Subclasses pass each view already located in the layout. The fields are final, so the
     * handles stay fixed for the binding's lifetime.
     */
    protected FragVitalsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    ImageView imgNorecordfound, LinearLayout lnrNorecordfound, KcsTextView txtNorecordfound, KcsTextView txtNorecordfound2, RecyclerView vitalRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNorecordfound = imgNorecordfound;
        this.lnrNorecordfound = lnrNorecordfound;
        this.txtNorecordfound = txtNorecordfound;
        this.txtNorecordfound2 = txtNorecordfound2;
        this.vitalRecyclerview = vitalRecyclerview;
    }
    @NonNull
    public static FragVitalsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragVitalsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id, and the cast expects a
        // FragVitalsListBinding subtype such as FragVitalsListBindingImpl. With attachToRoot
        // false, root only supplies layout parameters and the view is not added to it.
        return (FragVitalsListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_vitals_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragVitalsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragVitalsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back detached and without parent-derived layout
        // parameters.
        return (FragVitalsListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_vitals_list, null, false, bindingComponent);
    }
    public static FragVitalsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragVitalsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from frag_vitals_list instead of inflating a new one.
        return (FragVitalsListBinding)bind(bindingComponent, view, R.layout.frag_vitals_list);
    }
}
