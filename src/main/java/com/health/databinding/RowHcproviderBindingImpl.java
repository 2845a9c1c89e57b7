/*
 * Binds a Model_DisplayMyProvider to the provider row. It maps fourteen view slots, passes
 * thirteen views to the base class, and writes the name, contact number, address and other-details
 * texts. mDirtyFlags, guarded by synchronized(this), marks a new model (0x1) or a full
 * invalidation (0x2). setHcproviderModel and invalidateAll set a bit and call requestRebind, and
 * executeBindings consumes the bits. The model is read through its public fields, and
 * onFieldChange returns false, so later edits to those fields show only after another set or
 * invalidateAll.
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

import com.health.R;
import com.health.model.Model_DisplayMyProvider;
import com.kcsview.KcsTextView;

public class RowHcproviderBindingImpl extends RowHcproviderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 are found by id. Slot 0 is the root, and slots 1 to 4 are the four bound
        // text views found by their binding tags.
        sViewsWithIds.put(R.id.row_hcprovider_category, 5);
        sViewsWithIds.put(R.id.hcprovider_call, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.row_hcprovider_graph_imageview, 8);
        sViewsWithIds.put(R.id.row_hcprovider_imgDelete, 9);
        sViewsWithIds.put(R.id.date_reminder_textview, 10);
        sViewsWithIds.put(R.id.time_reminder_textview, 11);
        sViewsWithIds.put(R.id.row_hcprovider_imgEdit, 12);
        sViewsWithIds.put(R.id.view2, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowHcproviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, 0 to 13, which matches the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowHcproviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched. For example, bindings[10]
        // becomes dateReminderTextview and bindings[1] becomes rowHcproviderName.
        super(bindingComponent, root, 0
            , (KcsTextView) bindings[10]
            , (ImageView) bindings[6]
            , (KcsTextView) bindings[3]
            , (KcsTextView) bindings[5]
            , (KcsTextView) bindings[2]
            , (ImageView) bindings[8]
            , (KcsTextView) bindings[9]
            , (KcsTextView) bindings[12]
            , (KcsTextView) bindings[1]
            , (KcsTextView) bindings[4]
            , (KcsTextView) bindings[11]
            , (View) bindings[7]
            , (View) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the four views that carry binding tags need clearing. The id-mapped views were
        // never tagged here.
        this.rowHcproviderAddress.setTag(null);
        this.rowHcproviderContactnumber.setTag(null);
        this.rowHcproviderName.setTag(null);
        this.rowHcproviderOtherdetails.setTag(null);
        setRootTag(root);
        // Makes the first pass run even with no model, so the four texts start from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 still satisfies the 0x3 mask, so all four texts are
                // rebound.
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
        // Id 7 matches the id setHcproviderModel announces. Other ids return false, and a value of
        // the wrong type makes the cast throw.
        if (7 == variableId) {
            setHcproviderModel((Model_DisplayMyProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHcproviderModel(@Nullable Model_DisplayMyProvider HcproviderModel) {
        this.mHcproviderModel = HcproviderModel;
        synchronized(this) {
            // The bit is set after the model is stored, so the next pass sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Take-and-clear under the lock means a set that arrives mid-pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hcproviderModelContactNumber = null;
        java.lang.String hcproviderModelName = null;
        java.lang.String hcproviderModelOtherDetails = null;
        java.lang.String hcproviderModelAddress = null;
        Model_DisplayMyProvider hcproviderModel = mHcproviderModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null and are passed to setText as null.
                if (hcproviderModel != null) {
                    // read HcproviderModel.contactNumber
                    hcproviderModelContactNumber = hcproviderModel.contactNumber;
                    // read HcproviderModel.name
                    hcproviderModelName = hcproviderModel.name;
                    // read HcproviderModel.otherDetails
                    hcproviderModelOtherDetails = hcproviderModel.otherDetails;
                    // read HcproviderModel.address
                    hcproviderModelAddress = hcproviderModel.address;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these four texts are written. The category, the reminder texts, the images and
            // the edit and delete texts get nothing from this pass.
            TextViewBindingAdapter.setText(this.rowHcproviderAddress, hcproviderModelAddress);
            TextViewBindingAdapter.setText(this.rowHcproviderContactnumber, hcproviderModelContactNumber);
            TextViewBindingAdapter.setText(this.rowHcproviderName, hcproviderModelName);
            TextViewBindingAdapter.setText(this.rowHcproviderOtherdetails, hcproviderModelOtherDetails);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): HcproviderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
