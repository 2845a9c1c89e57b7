/*
 * Binds the frag_surgery_base layout, whose only view with an id is a LinearLayout exposed as
 * fragmentContainer. The static inflate and bind overloads all resolve this layout through
 * DataBindingUtil or ViewDataBinding and cast the result to this type. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). FragSurgeryBaseBindingImpl is
 * the subclass that supplies the view to the constructor.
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

public abstract class FragSurgeryBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fragmentContainer;

    /**
     * Only a subclass calls this. fragmentContainer is final, so it is set once here and stays
     * fixed for the life of the binding.
     */
    protected FragSurgeryBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static FragSurgeryBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the layout is added to root. With false,
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSurgeryBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragSurgeryBaseBinding) DataBindingUtil
            .inflate(inflater, R.layout.frag_surgery_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSurgeryBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSurgeryBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the top view's XML layout params stay unresolved until the
        // caller adds the returned root to a container.
        return (FragSurgeryBaseBinding)DataBindingUtil.<FragSurgeryBaseBinding>inflate(inflater, R.layout.frag_surgery_base,
        null, false, bindingComponent);
    }

    public static FragSurgeryBaseBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated frag_surgery_base layout. Its existing container
     * is bound, and no new one is built.
     */
    public static FragSurgeryBaseBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragSurgeryBaseBinding)bind(bindingComponent, view, R.layout.frag_surgery_base);
    }
}
