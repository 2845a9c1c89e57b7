/*
 * Concrete binding for row_surgery_list that copies six string properties of a Model_Surgery into
 * six text views. setSurgeryModel, or setVariable with id 3, stores the model, raises dirty bit
 * 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead. When the rebind runs,
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads the
 * getters once and pushes the results through TextViewBindingAdapter.setText.
 */
package com.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.health.R;
import com.health.model.Model_Surgery;

public class RowSurgeryListBindingImpl extends RowSurgeryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views without binding expressions are looked up by id, in slots 7 to 9.
        // The six expression-bound text views fill slots 1 to 6 and slot 0 is the root, giving 10
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.rowTxtEdit, 8);
        sViewsWithIds.put(R.id.rowTxtDelete, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // status
    private long mDirtyFlags = -1L;

    public RowSurgeryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are matched to superclass parameters by position: slot 6 is the comment, 2 the date, 1
     * the name, 5 the day count, 4 the complication and 3 the type.
     */
    private RowSurgeryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kcsview.KcsTextView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[5]
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[9]
            , (com.kcsview.KcsTextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on these six views have already been read by mapBindings, so they are
        // cleared.
        this.rowSurgeryComment.setTag(null);
        this.rowSurgeryDate.setTag(null);
        this.rowSurgeryName.setTag(null);
        this.rowSurgeryNoOfDays.setTag(null);
        this.rowSurgeryPostComplication.setTag(null);
        this.rowSurgeryType.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 (rebind everything) and drops any other bits. executeBindings tests
                // 0x3, so this alone still refreshes all six views.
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
        // 3 is the id this binding uses for the surgery model. Any other id leaves the model
        // untouched and returns false.
        if (3 == variableId) {
            setSurgeryModel((Model_Surgery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurgeryModel(@Nullable Model_Surgery SurgeryModel) {
        this.mSurgeryModel = SurgeryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then work outside it. A setSurgeryModel call arriving
        // during the pass sets bit 0x1 again and requests another rebind, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String surgeryModelComments = null;
        java.lang.String surgeryModelSurgeryDate = null;
        java.lang.String surgeryModelSurgeryName = null;
        java.lang.String surgeryModelNoOfDays = null;
        // The model is read into a local once, so all six getters in this pass come from the same
        // object even if the field is replaced meanwhile.
        com.health.model.Model_Surgery surgeryModel = mSurgeryModel;
        java.lang.String surgeryModelPostSurgeryComplication = null;
        java.lang.String surgeryModelSurgeryType = null;

        // Example: after construction the flags are 0x2, and setting a model makes them 0x3. The
        // pass then snapshots 0x3, and 0x3 & 0x3 is non-zero, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all six strings stay null, and each text view is given null
                // text below.
                if (surgeryModel != null) {
                    // read SurgeryModel.comments
                    surgeryModelComments = surgeryModel.getComments();
                    // read SurgeryModel.surgeryDate
                    surgeryModelSurgeryDate = surgeryModel.getSurgeryDate();
                    // read SurgeryModel.surgeryName
                    surgeryModelSurgeryName = surgeryModel.getSurgeryName();
                    // read SurgeryModel.NoOfDays
                    surgeryModelNoOfDays = surgeryModel.getNoOfDays();
                    // read SurgeryModel.postSurgeryComplication
                    surgeryModelPostSurgeryComplication = surgeryModel.getPostSurgeryComplication();
                    // read SurgeryModel.surgeryType
                    surgeryModelSurgeryType = surgeryModel.getSurgeryType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowSurgeryComment, surgeryModelComments);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowSurgeryDate, surgeryModelSurgeryDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowSurgeryName, surgeryModelSurgeryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowSurgeryNoOfDays, surgeryModelNoOfDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowSurgeryPostComplication, surgeryModelPostSurgeryComplication);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowSurgeryType, surgeryModelSurgeryType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
