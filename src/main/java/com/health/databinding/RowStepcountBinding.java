/*
 * Declares typed references to the card, step-count and step-date views of the row_stepcount
 * layout, plus static factories that inflate that layout or attach to an existing tree. Every
 * inflate and bind overload funnels into DataBindingUtil or ViewDataBinding.bind with
 * R.layout.row_stepcount. The short forms supply DataBindingUtil.getDefaultComponent() as the
 * component, and the concrete subclass fills the fields through the protected constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.kcsview.KcsTextView;

public abstract class RowStepcountBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final KcsTextView rowTvStepcount;
    @NonNull
    public final KcsTextView rowTvStepdate;
    /**
     * Parameter order is card view, step count, then step date. The subclass must pass its mapped
     * views in exactly this order: both text views share one type, so a swap would still compile.
     */
    protected RowStepcountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, KcsTextView rowTvStepcount, KcsTextView rowTvStepdate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rowTvStepcount = rowTvStepcount;
        this.rowTvStepdate = rowTvStepdate;
    }
    @NonNull
    public static RowStepcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowStepcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowStepcountBinding>inflate(inflater, R.layout.row_stepcount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowStepcountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowStepcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the row comes back detached and the caller attaches it.
        return DataBindingUtil.<RowStepcountBinding>inflate(inflater, R.layout.row_stepcount, null, false, bindingComponent);
    }
    public static RowStepcountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowStepcountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowStepcountBinding)bind(bindingComponent, view, R.layout.row_stepcount);
    }
}
