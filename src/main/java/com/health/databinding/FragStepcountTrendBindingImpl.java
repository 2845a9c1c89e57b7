/*
 * Concrete binding for frag_stepcount_trend. A static table tells mapBindings which array slot
 * each view with an id goes to, and the private constructor passes those slots to the parent's
 * fields by index. The layout has no variables or observed fields. So the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag and never writes to a view.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsEditText;
import com.kcsview.KcsTextView;

public class FragStepcountTrendBindingImpl extends FragStepcountTrendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array, with slot 0 left for the
        // root. For example, chart_container goes to bindings[6], which the constructor passes as
        // chartContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signup_from, 1);
        sViewsWithIds.put(R.id.from_linearDate, 2);
        sViewsWithIds.put(R.id.from_selectDate, 3);
        sViewsWithIds.put(R.id.to_linearDate, 4);
        sViewsWithIds.put(R.id.to_selectDate, 5);
        sViewsWithIds.put(R.id.chart_container, 6);
        sViewsWithIds.put(R.id.txtNorecordfound, 7);
    }
    /**
     * -1L has every bit set, so hasPendingBindings reports true from construction until
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragStepcountTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The table uses slots 1 through 7 and the root takes slot 0, so the array needs eight
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragStepcountTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (KcsEditText) bindings[3]
            , (KcsTextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (KcsEditText) bindings[5]
            , (KcsTextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that marked the root while the views were mapped. setRootTag then
        // stores this binding on the root view so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so the first pass runs without
        // any caller asking.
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
            // Reads and zeroes the flags under the same lock hasPendingBindings uses, so it
            // returns false afterwards. No view depends on the flags, so no further step follows.
            mDirtyFlags = 0;
        }
    }
}
