/*
 * Concrete binding for act_view_add_lab_order. It resolves the id-mapped views into a sixteen-slot
 * array and passes them to the parent in its parameter order. It also keeps the root LinearLayout
 * in a private field, because the parent exposes no root field. The remaining methods carry out
 * the ViewDataBinding dirty-flag cycle on mDirtyFlags under the lock on this. There are no
 * variables or observed fields, so a rebind only clears the flag.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsTextView;

public class ActViewAddLabOrderBindingImpl extends ActViewAddLabOrderBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. For example, R.id.laborderPriority maps
        // to 11, which the constructor casts to AppCompatSpinner for laborderPriority. Slot 0
        // stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signup_commmonheader, 1);
        sViewsWithIds.put(R.id.laborderDateLayout, 2);
        sViewsWithIds.put(R.id.labOrderDateEdt, 3);
        sViewsWithIds.put(R.id.labOrderSelectTestLayoutV1, 4);
        sViewsWithIds.put(R.id.laborderSelectTestEdtV1, 5);
        sViewsWithIds.put(R.id.labOrderSelectTestLayout, 6);
        sViewsWithIds.put(R.id.laborderSelectTestEdt, 7);
        sViewsWithIds.put(R.id.laborderRemarkLayout, 8);
        sViewsWithIds.put(R.id.laborderRemarkEdt, 9);
        sViewsWithIds.put(R.id.spinner_header_priority, 10);
        sViewsWithIds.put(R.id.laborderPriority, 11);
        sViewsWithIds.put(R.id.AddLabOrderRecyclerView, 12);
        sViewsWithIds.put(R.id.labOrderAddBtn, 13);
        sViewsWithIds.put(R.id.labOrderCancelBtn, 14);
        sViewsWithIds.put(R.id.labOrderSendEmailBtn, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding is already pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActViewAddLabOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: slot 0 for the root and slots 1 to 15 for the id-mapped views. The size
        // must exceed the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActViewAddLabOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no field is observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[12]
            , (KcsButton) bindings[13]
            , (KcsButton) bindings[14]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (KcsButton) bindings[15]
            , (TextInputLayout) bindings[2]
            , (AppCompatSpinner) bindings[11]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (KcsCommonHeader) bindings[1]
            , (KcsTextView) bindings[10]
            );
        // The root is kept only here, because the parent class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag the root carried from the layout before setRootTag marks it as owned by
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind has been requested but executeBindings has not yet
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing, since this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returning false means a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, so hasPendingBindings turns false. There is
        // nothing to apply to the views afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
