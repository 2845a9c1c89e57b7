/*
 * Concrete binding for frag_surgery_add. A static table tells mapBindings which slot each view
 * with an id goes to, and the private constructor casts those slots into the parent's fifteen
 * fields. The layout has no variables or observed fields. So invalidateAll, requestRebind and
 * executeBindings only move a dirty flag between set and clear, and no view text or state is
 * written here.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.health.R;
import com.kcsview.KcsButton;

public class FragSurgeryAddBindingImpl extends FragSurgeryAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. The slots run 1 to 15 in the order the
        // views are listed, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surgery_scrollview, 1);
        sViewsWithIds.put(R.id.surgeryLayoutName, 2);
        sViewsWithIds.put(R.id.surgeryEdtName, 3);
        sViewsWithIds.put(R.id.surgeryLayoutDate, 4);
        sViewsWithIds.put(R.id.surgeryEdtDate, 5);
        sViewsWithIds.put(R.id.surgeryLayoutSpinnerType, 6);
        sViewsWithIds.put(R.id.surgeryEdtSpinnerType, 7);
        sViewsWithIds.put(R.id.surgeryLayoutPostSurgeryComplication, 8);
        sViewsWithIds.put(R.id.surgeryEdtPostSurgeryComplication, 9);
        sViewsWithIds.put(R.id.surgeryLayoutNoOfDays, 10);
        sViewsWithIds.put(R.id.surgeryEdtNoOfDays, 11);
        sViewsWithIds.put(R.id.surgeryLayoutComment, 12);
        sViewsWithIds.put(R.id.surgeryEdtComment, 13);
        sViewsWithIds.put(R.id.surgerySubmitBtn, 14);
        sViewsWithIds.put(R.id.surgeryResetBtn, 15);
    }
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragSurgeryAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The table reaches slot 15 and the root fills slot 0, so the array needs sixteen entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragSurgeryAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's parameter order, so the slots come out of sequence.
        // For example, surgeryEdtComment is first but takes bindings[13], because the table maps
        // R.id.surgeryEdtComment to 13. surgeryResetBtn takes bindings[15] and surgerySubmitBtn
        // takes bindings[14].
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (KcsButton) bindings[15]
            , (ScrollView) bindings[1]
            , (KcsButton) bindings[14]
            );
        // Slot 0 holds the root, which must be a LinearLayout or this cast fails. Clearing its tag
        // frees the tag that marked it while the views were mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock hasPendingBindings shares, so it returns false
            // afterwards. No expression reads the flags, so nothing else happens.
            mDirtyFlags = 0;
        }
    }
}
