/*
 * Binds act_doctor_home: it maps the inflated views into a 20-slot array, hands them to the
 * abstract parent, and keeps the two reminder text views in step with a Model_DoctorBadgeCount.
 * Its state is a long of dirty bits guarded by synchronized(this). Bit 0x1 marks a model change
 * and bit 0x2 marks a full refresh. setDoctorBadgeCount and invalidateAll set bits and call
 * requestRebind. executeBindings later takes and clears the bits under the lock and, if either bit
 * was set, writes both counts as strings.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.health.model.Model_DoctorBadgeCount;

public class ActDoctorHomeBindingImpl extends ActDoctorHomeBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. Slot 0 holds the outer RelativeLayout, while slots 1 and 2
        // have no id entry here and are filled by mapBindings without one.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id R.id.header lands in bindings[3], which the private
        // constructor passes as the header argument.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.txt_header, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.relative_profile, 6);
        sViewsWithIds.put(R.id.dochome_profile, 7);
        sViewsWithIds.put(R.id.dochome_fname, 8);
        sViewsWithIds.put(R.id.dochome_profession, 9);
        sViewsWithIds.put(R.id.dochome_age, 10);
        sViewsWithIds.put(R.id.dochome_flayout_appointment, 11);
        sViewsWithIds.put(R.id.dochome_rlayout_appointment, 12);
        sViewsWithIds.put(R.id.dochome_appointment, 13);
        sViewsWithIds.put(R.id.dochome_txtappointmenttitle, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.dochome_flayout_patient, 16);
        sViewsWithIds.put(R.id.dochome_rlayout_patient, 17);
        sViewsWithIds.put(R.id.dochome_patient, 18);
        sViewsWithIds.put(R.id.dochome_txtPatient, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActDoctorHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 20 entries, one for each slot 0
        // through 19 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActDoctorHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.kcsview.KcsTextView) bindings[10]
            , (com.kcsview.KcsImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (com.kcsview.KcsTextView) bindings[8]
            , (com.kcsview.KcsImageView) bindings[18]
            , (com.kcsview.KcsTextView) bindings[9]
            , (com.kcsview.KcsImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[19]
            , (com.kcsview.KcsTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.kcsview.KcsImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.kcsview.KcsTextView) bindings[4]
            , (android.view.View) bindings[15]
            );
        // Clears the tags on the views located without ids, and below on the root layout, so those
        // tags are free after binding.
        this.dochomeTvappointmentReminder.setTag(null);
        this.dochomeTvpatientReminder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, so the reminders show 0 even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the full-refresh bit. executeBindings
                // tests mask 0x3, so this bit alone recomputes both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 12. Any other id leaves state untouched and returns false so the caller
        // knows it was not taken.
        boolean variableSet = true;
        // 12: binding id of doctorBadgeCount
        if (12 == variableId) {
            // A non-null value of another type throws ClassCastException, while null passes
            // through and clears the model.
            setDoctorBadgeCount((Model_DoctorBadgeCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctorBadgeCount(@Nullable Model_DoctorBadgeCount DoctorBadgeCount) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mDoctorBadgeCount = DoctorBadgeCount;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit 0x2 set alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about id 12 before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a change during this pass sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so this pass uses one reference even if the setter runs meanwhile.
        Model_DoctorBadgeCount doctorBadgeCount = mDoctorBadgeCount;
        java.lang.String doctorBadgeCountBadgeCountJavaLangString = null;
        java.lang.String doctorBadgeCountTotalPatientJavaLangString = null;
        // These zeros are what the views show for a null model: both reminders read "0".
        int doctorBadgeCountBadgeCount = 0;
        int doctorBadgeCountTotalPatient = 0;

        // Mask 0x3 covers the model bit and the full-refresh bit, so either cause recomputes the
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // For example, badgeCount 5 and totalPatient 12 become the strings "5" and "12".
                if (doctorBadgeCount != null) {
                    // read doctorBadgeCount.badgeCount
                    doctorBadgeCountBadgeCount = doctorBadgeCount.getBadgeCount();
                    // read doctorBadgeCount.totalPatient
                    doctorBadgeCountTotalPatient = doctorBadgeCount.getTotalPatient();
                }


                // read String.valueOf(doctorBadgeCount.badgeCount)
                doctorBadgeCountBadgeCountJavaLangString = java.lang.String.valueOf(doctorBadgeCountBadgeCount);
                // read String.valueOf(doctorBadgeCount.totalPatient)
                doctorBadgeCountTotalPatientJavaLangString = java.lang.String.valueOf(doctorBadgeCountTotalPatient);
        }
        // Uses the same mask, so the views are written only when the strings were computed in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The badge count goes to the appointment reminder and the total patient count to the
            // patient reminder.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dochomeTvappointmentReminder, doctorBadgeCountBadgeCountJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dochomeTvpatientReminder, doctorBadgeCountTotalPatientJavaLangString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctorBadgeCount
        flag 1 (0x2L): null
    flag mapping end*/
}
