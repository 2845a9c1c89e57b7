/*
 * Concrete binding for the my-reports row. It resolves the root LinearLayout and the eleven
 * id-bearing views in a single tree walk, passes them to the parent constructor, and keeps a
 * dirty-flag word. The layout has no variables or expressions, so a rebind only clears the flags.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class RowMyreportsBindingImpl extends RowMyreportsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 are assigned to the ids here; slot 0 is reserved for the root
        // LinearLayout, which has no id entry.
        sViewsWithIds.put(R.id.rowMyReportLayout, 1);
        sViewsWithIds.put(R.id.rowMyReportTvTitle, 2);
        sViewsWithIds.put(R.id.rowMyReportTvLabTitle, 3);
        sViewsWithIds.put(R.id.rowMyReportTvLabValue, 4);
        sViewsWithIds.put(R.id.rowMyReportTvDoctorTitle, 5);
        sViewsWithIds.put(R.id.rowMyReportTvDoctorValue, 6);
        sViewsWithIds.put(R.id.rowMyReportTvStatusTitle, 7);
        sViewsWithIds.put(R.id.rowMyReportTvStatusValue, 8);
        sViewsWithIds.put(R.id.rowMyReportTvShareEmail, 9);
        sViewsWithIds.put(R.id.rowMyReportTvView, 10);
        sViewsWithIds.put(R.id.rowMyReportIvNext, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowMyreportsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 is the root plus the eleven ids, which is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowMyreportsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order; for example, rowMyReportIvNext is
        // slot 11 but the first argument, and rowMyReportTvTitle is slot 2 but the tenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kcsview.KcsTextView) bindings[5]
            , (com.kcsview.KcsTextView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[9]
            , (com.kcsview.KcsTextView) bindings[7]
            , (com.kcsview.KcsTextView) bindings[8]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and requests a full rebind.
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
            // Reading and zeroing under the lock keeps a concurrent invalidateAll from being lost;
            // with nothing to bind, hasPendingBindings then reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
