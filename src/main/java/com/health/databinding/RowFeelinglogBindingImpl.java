/*
 * Binds a Model_FeelingLog to the feeling-log row. It maps five view slots, passes four of them to
 * the base class, and writes the mood and mood-detail texts. mDirtyFlags, guarded by
 * synchronized(this), records a new model (0x1) or a full invalidation (0x2). setFeelingLog or
 * invalidateAll sets a bit and requests a rebind, and executeBindings then consumes the bits and
 * writes the texts. The date text and mood image are never written by this class.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.R;
import com.health.model.Model_FeelingLog;

public class RowFeelinglogBindingImpl extends RowFeelinglogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The date text and mood image are found by id in slots 3 and 4. Slot 0 is the root, and
        // slots 1 and 2 are the mood texts found by their binding tags.
        sViewsWithIds.put(R.id.feelinglog_txt_date, 3);
        sViewsWithIds.put(R.id.feelinglog_img_mood, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public RowFeelinglogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, cover every view index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowFeelinglogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched. bindings[1] becomes
        // feelinglogTxtMood and bindings[2] becomes feelinglogTxtMooddetail.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // These tags served only the view lookup in mapBindings and are cleared afterwards.
        this.feelinglogTxtMood.setTag(null);
        this.feelinglogTxtMooddetail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass run even with no model, so both texts start from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, but the 0x3 mask still rebinds everything.
                mDirtyFlags = 0x2L;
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
        // The id 5 is the same id setFeelingLog announces. Other ids return false, and a value of
        // the wrong type makes the cast fail.
        if (5 == variableId) {
            setFeelingLog((Model_FeelingLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeelingLog(@Nullable Model_FeelingLog FeelingLog) {
        this.mFeelingLog = FeelingLog;
        synchronized(this) {
            // The bit is set after the field write, so the next pass reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock means a set that arrives during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feelingLogMoodDetail = null;
        java.lang.String feelingLogMood = null;
        Model_FeelingLog feelingLog = mFeelingLog;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and setText then receives null for both
                // views.
                if (feelingLog != null) {
                    // read FeelingLog.moodDetail
                    feelingLogMoodDetail = feelingLog.getMoodDetail();
                    // read FeelingLog.mood
                    feelingLogMood = feelingLog.getMood();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes happen only after both values are read, under the same 0x3 mask.
            TextViewBindingAdapter.setText(this.feelinglogTxtMood, feelingLogMood);
            TextViewBindingAdapter.setText(this.feelinglogTxtMooddetail, feelingLogMoodDetail);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): FeelingLog
        flag 1 (0x2L): null
    flag mapping end*/
}
