/*
 * Concrete binding for frag_feelinglog_add. It gathers the tree's views into a slot array, passes
 * them to the parent constructor in field order, and uses one dirty-flag word to track whether a
 * rebind is pending. The layout declares no variables or observed fields, so the binding hooks
 * only satisfy the base class. All access to mDirtyFlags happens under the instance lock.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class FragFeelinglogAddBindingImpl extends FragFeelinglogAddBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers for each view id. Slot 0 belongs to the root, so these ids use slots 1
        // through 10 and the array has 11 entries.
        sViewsWithIds.put(R.id.feelinglog_txt_msg, 1);
        sViewsWithIds.put(R.id.feelings, 2);
        sViewsWithIds.put(R.id.feelinglog_radiogroup_mood, 3);
        sViewsWithIds.put(R.id.radioVeryGood, 4);
        sViewsWithIds.put(R.id.radioGood, 5);
        sViewsWithIds.put(R.id.radioModerate, 6);
        sViewsWithIds.put(R.id.radioBad, 7);
        sViewsWithIds.put(R.id.feedback_share, 8);
        sViewsWithIds.put(R.id.feelinglog_txt_mooddetail, 9);
        sViewsWithIds.put(R.id.feelinglog_btnSubmit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragFeelinglogAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills an 11-entry array by the slots above; sIncludes is
        // null because there are no included binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragFeelinglogAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot types; for example, slot 9 is the mood detail field and must
        // be a TextInputEditText. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioGroup) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so that bind on the
        // same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the entire layout, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and value without keeping either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically, so an invalidateAll that arrives later
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
