/*
 * Concrete binding for frag_alert that finds its views by id once, hands them to the abstract
 * parent and tracks whether a rebind is pending. The layout binds no variables or observable
 * fields. Its only mutable state is a dirty-flag word that invalidateAll, hasPendingBindings and
 * executeBindings share under this object's lock. The constructor ends by calling invalidateAll,
 * which queues the first executeBindings pass.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.health.R;

public class FragAlertBindingImpl extends FragAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so R.id.notificationRecyclerView lands in slot 1 and R.id.noRecordFound in slot 2,
        // which is why the array size passed below is 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.notificationRecyclerView, 1);
        viewsWithIds.put(R.id.noRecordFound, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FragAlertBindingImpl.includedLayouts, FragAlertBindingImpl.viewsWithIds));
    }

    private FragAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.kcsview.KcsTextView) bindings[2]
              , (android.support.v7.widget.RecyclerView) bindings[1]
              );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
