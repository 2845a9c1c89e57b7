/*
 * Binds the discharge-summary screen's layout to typed view references and tracks the data-binding
 * dirty flag for a layout with no variables. The public constructor has mapBindings walk the
 * inflated tree once. It fills a 27-slot array where slot 0 is the root and slots 1 to 26 come
 * from the id table below, and the private constructor hands those views to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 * A rebind changes only that flag and writes nothing to any view.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsImageView;

public class ActDocumentDischargeSummaryBindingImpl extends ActDocumentDischargeSummaryBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every slot number must stay below
        // the size passed to mapBindings, so adding a view here means raising 27 as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_commmonheader, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.row_imageView_next, 3);
        sViewsWithIds.put(R.id.row_imageView_pre, 4);
        sViewsWithIds.put(R.id.document_scrollView, 5);
        sViewsWithIds.put(R.id.lnr_horizontal_scroll_view, 6);
        sViewsWithIds.put(R.id.row_framlayout1, 7);
        sViewsWithIds.put(R.id.row_imageView1, 8);
        sViewsWithIds.put(R.id.row_imageView1_check, 9);
        sViewsWithIds.put(R.id.row_textView1, 10);
        sViewsWithIds.put(R.id.row_framlayout2, 11);
        sViewsWithIds.put(R.id.row_imageView2, 12);
        sViewsWithIds.put(R.id.row_imageView2_check, 13);
        sViewsWithIds.put(R.id.row_textView2, 14);
        sViewsWithIds.put(R.id.row_framlayout3, 15);
        sViewsWithIds.put(R.id.row_imageView3, 16);
        sViewsWithIds.put(R.id.row_imageView3_check, 17);
        sViewsWithIds.put(R.id.row_textView3, 18);
        sViewsWithIds.put(R.id.row_framlayout4, 19);
        sViewsWithIds.put(R.id.row_imageView4, 20);
        sViewsWithIds.put(R.id.row_imageView4_check, 21);
        sViewsWithIds.put(R.id.row_textView4, 22);
        sViewsWithIds.put(R.id.row_framlayout5, 23);
        sViewsWithIds.put(R.id.row_imageView5, 24);
        sViewsWithIds.put(R.id.row_imageView5_check, 25);
        sViewsWithIds.put(R.id.row_textView5, 26);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActDocumentDischargeSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus one for each of the 26 ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActDocumentDischargeSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the superclass constructor's parameters, not in slot
        // order, so slot 5 (the scroll view) follows slot 1 and slot 2 (the pager) comes last. The
        // zero local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (KcsCommonHeader) bindings[1]
            , (HorizontalScrollView) bindings[5]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[23]
            , (KcsImageView) bindings[8]
            , (ImageView) bindings[9]
            , (KcsImageView) bindings[12]
            , (ImageView) bindings[13]
            , (KcsImageView) bindings[16]
            , (ImageView) bindings[17]
            , (KcsImageView) bindings[20]
            , (ImageView) bindings[21]
            , (KcsImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears any tag on the root layout view; setRootTag then ties this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here. Setting it makes hasPendingBindings report
                // true until executeBindings clears it.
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
    protected void executeBindings() {
        // Reading and resetting the flags in one locked step means an invalidateAll that arrives
        // afterward sets the flag again rather than being lost. Nothing is written to the views
        // after this.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

}
