/*
 * Gives typed access to the fifteen views with ids in the frag_surgery_add form layout: six
 * TextInputEditText fields, six TextInputLayout wrappers, a submit button, a reset button and the
 * scroll view. Each field is public, final and assigned once by the protected constructor, which
 * only a subclass such as FragSurgeryAddBindingImpl calls. The static inflate overloads inflate
 * frag_surgery_add through DataBindingUtil, and the bind overloads attach to a view that is
 * already inflated. Both cast the result to this type. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.health.R;
import com.kcsview.KcsButton;

public abstract class FragSurgeryAddBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText surgeryEdtComment;
    @NonNull
    public final TextInputEditText surgeryEdtDate;
    @NonNull
    public final TextInputEditText surgeryEdtName;
    @NonNull
    public final TextInputEditText surgeryEdtNoOfDays;
    @NonNull
    public final TextInputEditText surgeryEdtPostSurgeryComplication;
    @NonNull
    public final TextInputEditText surgeryEdtSpinnerType;
    @NonNull
    public final TextInputLayout surgeryLayoutComment;
    @NonNull
    public final TextInputLayout surgeryLayoutDate;
    @NonNull
    public final TextInputLayout surgeryLayoutName;
    @NonNull
    public final TextInputLayout surgeryLayoutNoOfDays;
    @NonNull
    public final TextInputLayout surgeryLayoutPostSurgeryComplication;
    @NonNull
    public final TextInputLayout surgeryLayoutSpinnerType;
    @NonNull
    public final KcsButton surgeryResetBtn;
    @NonNull
    public final ScrollView surgeryScrollview;
    @NonNull
    public final KcsButton surgerySubmitBtn;

    /**
     * Parameters follow the field order, not the order of the views in the layout, and the caller
     * must match them by position. Six are TextInputEditText, six are TextInputLayout and two are
     * KcsButton. Passing two views of the same type in each other's place still compiles and
     * silently puts a view in the wrong field.
     */
    protected FragSurgeryAddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText surgeryEdtComment, TextInputEditText surgeryEdtDate
        , TextInputEditText surgeryEdtName, TextInputEditText surgeryEdtNoOfDays
        , TextInputEditText surgeryEdtPostSurgeryComplication, TextInputEditText surgeryEdtSpinnerType
        , TextInputLayout surgeryLayoutComment, TextInputLayout surgeryLayoutDate
        , TextInputLayout surgeryLayoutName, TextInputLayout surgeryLayoutNoOfDays
        , TextInputLayout surgeryLayoutPostSurgeryComplication, TextInputLayout surgeryLayoutSpinnerType
        , KcsButton surgeryResetBtn, ScrollView surgeryScrollview, KcsButton surgerySubmitBtn) {
        // The superclass must be set up first, with the root view and local field count, before
        // any field of this class is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.surgeryEdtComment = surgeryEdtComment;
        this.surgeryEdtDate = surgeryEdtDate;
        this.surgeryEdtName = surgeryEdtName;
        this.surgeryEdtNoOfDays = surgeryEdtNoOfDays;
        this.surgeryEdtPostSurgeryComplication = surgeryEdtPostSurgeryComplication;
        this.surgeryEdtSpinnerType = surgeryEdtSpinnerType;
        this.surgeryLayoutComment = surgeryLayoutComment;
        this.surgeryLayoutDate = surgeryLayoutDate;
        this.surgeryLayoutName = surgeryLayoutName;
        this.surgeryLayoutNoOfDays = surgeryLayoutNoOfDays;
        this.surgeryLayoutPostSurgeryComplication = surgeryLayoutPostSurgeryComplication;
        this.surgeryLayoutSpinnerType = surgeryLayoutSpinnerType;
        this.surgeryResetBtn = surgeryResetBtn;
        this.surgeryScrollview = surgeryScrollview;
        this.surgerySubmitBtn = surgerySubmitBtn;
    }

    @NonNull
    public static FragSurgeryAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the form is added to root. With false, root
        // only supplies layout params for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSurgeryAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding found for frag_surgery_add is this type's subclass.
        // It returns the form's binding with all fifteen fields filled.
        return (FragSurgeryAddBinding) DataBindingUtil
            .inflate(inflater, R.layout.frag_surgery_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSurgeryAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSurgeryAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent and false are passed, so the top view's XML layout params are not resolved
        // against a container. The caller adds the returned root view itself.
        return (FragSurgeryAddBinding)DataBindingUtil.<FragSurgeryAddBinding>inflate(inflater, R.layout.frag_surgery_add,
        null, false, bindingComponent);
    }

    public static FragSurgeryAddBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an already inflated frag_surgery_add layout. The existing
     * fields and buttons are bound in place, and no new views are made.
     */
    public static FragSurgeryAddBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragSurgeryAddBinding)bind(bindingComponent, view, R.layout.frag_surgery_add);
    }
}
