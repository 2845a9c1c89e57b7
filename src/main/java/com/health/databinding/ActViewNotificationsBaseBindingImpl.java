/*
 * Concrete binding for act_view_notifications_base. It resolves three id-mapped views plus the
 * root into a four-slot array and passes the first three to the parent. It keeps the root
 * LinearLayout privately. mDirtyFlags, guarded by this, tracks whether a rebind is owed:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, with no
 * expressions to evaluate.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;
import com.kcsview.KcsCommonHeader;

public class ActViewNotificationsBaseBindingImpl extends ActViewNotificationsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings. For example, R.id.notificationsViewPager goes to slot 3,
        // cast to ViewPager in the constructor. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationsHeader, 1);
        sViewsWithIds.put(R.id.notificationsTabLayout, 2);
        sViewsWithIds.put(R.id.notificationsViewPager, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActViewNotificationsBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three id-mapped views. The size must exceed the highest slot,
        // which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActViewNotificationsBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (KcsCommonHeader) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        // The root is held privately, since the parent has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released.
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
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to zero under the lock ends the pending state that hasPendingBindings
        // reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
