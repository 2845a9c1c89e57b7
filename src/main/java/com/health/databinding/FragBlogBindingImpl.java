/*
 * Concrete binding for frag_blog that pulls its WebView and ImageView out of the inflated tree
 * once and passes them to the parent constructor. No variables or observable fields are bound.
 * executeBindings therefore has no views to update and only clears the pending-rebind flags that
 * invalidateAll sets.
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

public class FragBlogBindingImpl extends FragBlogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of registration, not the parent's parameter order.
        // web_progrssbar is slot 1 and blog_webview is slot 2, which is why the constructor passes
        // bindings[2] before bindings[1].
        viewsWithIds.put(R.id.web_progrssbar, 1);
        viewsWithIds.put(R.id.blog_webview, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragBlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FragBlogBindingImpl.includedLayouts, FragBlogBindingImpl.viewsWithIds));
    }

    private FragBlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means the base class sets up no observable-field listeners,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
              , (android.webkit.WebView) bindings[2]
              , (android.widget.ImageView) bindings[1]
              );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Returns true for any id and value and stores nothing, since the class holds no variable
        // fields.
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
