/*
 * Concrete binding for frag_articles. The public constructor asks mapBindings for an array that
 * holds the root and the three identified views. The private constructor passes those views to the
 * parent and keeps the root as a LinearLayout. With no variables or observed fields, the only
 * mutable state is mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings read
 * and write under the object's lock.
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

public class FragArticlesBindingImpl extends FragArticlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.article_edtSearch, 1);
        viewsWithIds.put(R.id.article_recyclerview, 2);
        viewsWithIds.put(R.id.txtNorecordfound, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragArticlesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot plus the three ids registered in the static block, so every
        // index used below, 0 to 3, is within the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, FragArticlesBindingImpl.includedLayouts, FragArticlesBindingImpl.viewsWithIds));
    }

    private FragArticlesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.kcsview.KcsEditText) bindings[1]
              , (android.support.v7.widget.RecyclerView) bindings[2]
              , (com.kcsview.KcsTextView) bindings[3]
              );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit and schedules a rebind. executeBindings later zeroes the
                // word, after which hasPendingBindings returns false until invalidateAll is called
                // again.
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
            // Copying and zeroing happen together under the lock, so an invalidateAll running on
            // another thread either lands before the copy or leaves the flag set for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
