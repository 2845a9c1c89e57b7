/*
 * Concrete binding for the row_stakeholder layout: it locates the root and eight id-bearing views
 * in one pass over the tree and hands them to the superclass. The layout binds no variables and no
 * expressions. The dirty-flag bookkeeping therefore only tracks whether a rebind has been
 * requested, and executeBindings has nothing to write to the views.
 */
package com.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.health.R;

public class RowStakeholderBindingImpl extends RowStakeholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root,
        // so these slots run 1 to 8 and the array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_relativeLayout, 1);
        sViewsWithIds.put(R.id.row_name, 2);
        sViewsWithIds.put(R.id.row_age, 3);
        sViewsWithIds.put(R.id.row_number, 4);
        sViewsWithIds.put(R.id.row_visitdate, 5);
        sViewsWithIds.put(R.id.dashboard_myHeath, 6);
        sViewsWithIds.put(R.id.dashboard_imgNext, 7);
        sViewsWithIds.put(R.id.view2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // status
    private long mDirtyFlags = -1L;

    public RowStakeholderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order: slot 7 (dashboard_imgNext) is the first argument
     * and slot 1 (row_relativeLayout) the sixth. The casts must follow the id map above, or views
     * land in the wrong fields or the cast fails.
     */
    private RowStakeholderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kcsview.KcsTextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so later bind calls on that root find it.
        // invalidateAll then replaces the initial -1 flags with 0x1 and schedules the first pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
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
