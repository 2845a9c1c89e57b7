/*
 * Concrete binding for frag_feedback. It collects the inflated tree into an array of views and
 * hands them to the parent constructor in field order. It then keeps one dirty-flag word that
 * schedules rebinds. The layout has no variables and no observed fields, so setVariable,
 * onFieldChange and executeBindings only meet the base class contract. mDirtyFlags is the only
 * mutable state, and every read or write of it holds the instance lock.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class FragFeedbackBindingImpl extends FragFeedbackBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids take slots 1 through 12 and mapBindings must be asked for 13 entries.
        sViewsWithIds.put(R.id.feelinglog_txt_msg, 1);
        sViewsWithIds.put(R.id.feedback_feeling, 2);
        sViewsWithIds.put(R.id.feelinglog_radiogroup_mood1, 3);
        sViewsWithIds.put(R.id.radioExcellent, 4);
        sViewsWithIds.put(R.id.radioVeryGood, 5);
        sViewsWithIds.put(R.id.radioGood, 6);
        sViewsWithIds.put(R.id.feelinglog_radiogroup_mood2, 7);
        sViewsWithIds.put(R.id.radioVeryBad, 8);
        sViewsWithIds.put(R.id.radioBad, 9);
        sViewsWithIds.put(R.id.feedback_share, 10);
        sViewsWithIds.put(R.id.feelinglog_txt_mooddetail, 11);
        sViewsWithIds.put(R.id.feelinglog_btnSubmit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragFeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns views indexed by the slots above. sIncludes is
        // null because no included binding layouts need their own slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot; for example, slot 2 is feedback_feeling
        // and arrives as a RelativeLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so a later bind on
        // the same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag that covers the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction until executeBindings runs; it holds 0x1 right after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing, and reports success.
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
            // Reads and clears the flags under the lock, so an invalidateAll that arrives later
            // sets them again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
