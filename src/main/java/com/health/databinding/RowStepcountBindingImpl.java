/*
 * Concrete binding for row_stepcount: it collects the root and three id-bearing views from the
 * inflated tree and hands them to the superclass. It tracks only whether a rebind is pending,
 * since the layout declares no variables or expressions.
 */
package com.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.health.R;

public class RowStepcountBindingImpl extends RowStepcountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow this map and slot 0 is the root, which is why mapBindings is asked
        // for 4 entries.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.row_tv_stepdate, 2);
        sViewsWithIds.put(R.id.row_tv_stepcount, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // status
    private long mDirtyFlags = -1L;

    public RowStepcountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[3] (row_tv_stepcount) goes before bindings[2] (row_tv_stepdate) because the
     * superclass takes the count first.
     */
    private RowStepcountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: every id is reported as set, while nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so hasPendingBindings turns false. There are
        // no view updates to make with the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
