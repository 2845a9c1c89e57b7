/*
 * Concrete binding for act_setgoal. It maps the layout's views into an index array, hands them to
 * the parent constructor, and then runs the ViewDataBinding dirty-flag cycle with no expressions
 * to evaluate. A static table gives each view id a slot, with slot 0 kept for the root, and the
 * constructor reads the slots back in the parameter order the parent expects. The only mutable
 * state is mDirtyFlags, guarded by this: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsButton;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsTextView;

public class ActSetgoalBindingImpl extends ActSetgoalBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array, not view ids. For example,
        // R.id.setgoal_btnsubmit goes to slot 16, which the constructor casts to KcsButton for
        // setgoalBtnsubmit. A slot used twice or cast to the wrong type would break the wiring.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editprofile_commonheader, 1);
        sViewsWithIds.put(R.id.setgoal_lnrDate, 2);
        sViewsWithIds.put(R.id.addbodydimension_layout_SelectDate, 3);
        sViewsWithIds.put(R.id.setgoal_edtSetDate, 4);
        sViewsWithIds.put(R.id.setgoal_lnrwaist, 5);
        sViewsWithIds.put(R.id.setgoal_spinnerwaist, 6);
        sViewsWithIds.put(R.id.setgoal_lnrhips, 7);
        sViewsWithIds.put(R.id.setgoal_spinnerhips, 8);
        sViewsWithIds.put(R.id.setgoal_lnrheight, 9);
        sViewsWithIds.put(R.id.setgoal_spinnerheight, 10);
        sViewsWithIds.put(R.id.setgoal_lnrweight, 11);
        sViewsWithIds.put(R.id.setgoal_spinnerweight, 12);
        sViewsWithIds.put(R.id.setgoal_txtLevelConvert, 13);
        sViewsWithIds.put(R.id.setgoal_lnrbodymi, 14);
        sViewsWithIds.put(R.id.setgoal_spinnerbodymi, 15);
        sViewsWithIds.put(R.id.setgoal_btnsubmit, 16);
    }

    /**
     * All bits set, so the binding already counts as pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public ActSetgoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers the root in slot 0 plus sixteen id-mapped views in slots 1 to
        // 16. The size must stay above the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActSetgoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextInputLayout) bindings[3]
            , (KcsCommonHeader) bindings[1]
            , (KcsButton) bindings[16]
            , (AppCompatEditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (AppCompatSpinner) bindings[15]
            , (AppCompatSpinner) bindings[10]
            , (AppCompatSpinner) bindings[8]
            , (AppCompatSpinner) bindings[6]
            , (AppCompatSpinner) bindings[12]
            , (KcsTextView) bindings[13]
            );
        // Clears the tag the root carried from the layout. setRootTag then links root to this
        // binding, so a later bind on the same view can find it.
        this.actSetgoal.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the -1 start value, a single bit, since this layout has no expressions
                // that need separate flags.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the rebind scheduling does not run while this is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed, for example right after construction
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store. Every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, so no observed change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the same lock makes hasPendingBindings return false
        // afterwards. No view is written after the snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
