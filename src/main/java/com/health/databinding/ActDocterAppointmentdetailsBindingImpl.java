/*
 * Finds the appointment-detail layout's views and keeps a dirty-flag word recording what changed.
 * When the framework runs executeBindings, it copies fields of the bound AppointmentList into nine
 * text views. setDetail and invalidateAll set flags and request a rebind. onFieldChange sets the
 * same flag when the observed appointment reports a whole-object change. executeBindings snapshots
 * and clears the flags under the lock on this, then reads the getters and writes the text outside
 * the lock.
 */
package com.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.health.BR;
import com.health.R;
import com.health.model.AppointmentList;

public class ActDocterAppointmentdetailsBindingImpl extends ActDocterAppointmentdetailsBinding {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 10 to 21 of the bindings array go to views found by id that never receive bound
        // text. Indices 0 to 9 belong to the root and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.docter_appointmentsdetail_header, 10);
        sViewsWithIds.put(R.id.doc_appodetailnametitle, 11);
        sViewsWithIds.put(R.id.doc_appodetailresontitle, 12);
        sViewsWithIds.put(R.id.doc_appodetailgendertitle, 13);
        sViewsWithIds.put(R.id.doc_appodetailcontactnumtitle, 14);
        sViewsWithIds.put(R.id.doc_appodetailcontactorgtitle, 15);
        sViewsWithIds.put(R.id.doc_appodetailstatustitle, 16);
        sViewsWithIds.put(R.id.doc_appodetailtypetitle, 17);
        sViewsWithIds.put(R.id.view1, 18);
        sViewsWithIds.put(R.id.doc_appodetail_Btns, 19);
        sViewsWithIds.put(R.id.docappo_complete_btn, 20);
        sViewsWithIds.put(R.id.docappo_Noshow_btn, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    /**
     * 22 is the size of the bindings array, covering every index from 0 to 21 that the private
     * constructor reads.
     */
    public ActDocterAppointmentdetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActDocterAppointmentdetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the detail variable is observed, at local
        // field 0. Each cast index must match the slot mapBindings filled; for example, the name
        // view is slot 1 and the header is slot 10.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (com.kcsview.KcsTextView) bindings[8]
            , (com.kcsview.KcsTextView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[9]
            , (com.kcsview.KcsTextView) bindings[7]
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[14]
            , (com.kcsview.KcsTextView) bindings[15]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[13]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[11]
            , (com.kcsview.KcsTextView) bindings[5]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[12]
            , (com.kcsview.KcsTextView) bindings[16]
            , (com.kcsview.KcsTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[20]
            , (android.support.v7.widget.AppCompatTextView) bindings[21]
            , (com.kcsview.KcsCommonHeader) bindings[10]
            , (android.view.View) bindings[18]
            );
        // Clears the tags on the expression-bearing views (slots 1 to 9, and the root at slot 0
        // below) once they have been located.
        this.docAppodetailDate.setTag(null);
        this.docAppodetailStatus.setTag(null);
        this.docAppodetailTime.setTag(null);
        this.docAppodetailType.setTag(null);
        this.docAppodetailcontactnum.setTag(null);
        this.docAppodetailgender.setTag(null);
        this.docAppodetailname.setTag(null);
        this.docAppodetailorganization.setTag(null);
        this.docAppodetailreson.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding, so a later bind on that view can find it.
        setRootTag(root);
        // Schedules the first bind. It replaces the all-ones initial flag value with 0x2, which
        // still falls inside the 0x3 mask checked in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by the full-refresh bit;
                // both lead down the same rebinding path.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only one handled, and it is the same id setDetail passes to
        // notifyPropertyChanged. A value that is not an AppointmentList fails the cast with
        // ClassCastException.
        if (15 == variableId) {
            setDetail((AppointmentList) variable);
        }
        else {
            // Other ids report false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable AppointmentList Detail) {
        // Moves observation in local slot 0 to the new value, so changes on the previous
        // appointment stop reaching onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 marks the detail as changed; it is OR'd so it cannot clear a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 15 changed, before the view refresh is
        // requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((AppointmentList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(AppointmentList Detail, int fieldId) {
        // Only a whole-object notification marks the detail dirty. A notification for a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock. A setDetail on another thread after this
            // point then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentList detail = mDetail;
        java.lang.String detailStatus = null;
        java.lang.String detailMobile = null;
        java.lang.String detailAppointmentTime = null;
        java.lang.String detailAppointmentDate = null;
        java.lang.String detailFirstname = null;
        java.lang.String detailReasonOfVisit = null;
        java.lang.String detailFirstnameCombineDetailLastname = null;
        java.lang.String detailAppointmentType = null;
        java.lang.String detailGender = null;
        java.lang.String detailLastname = null;
        java.lang.String detailHospitalName = null;

        // 0x3 covers both a new detail (0x1) and a full invalidation (0x2). Either one refreshes
        // all nine text views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail every string stays null, and the name line below still
                // concatenates them into "null null". Likewise, firstname "Ann" with a null
                // lastname gives "Ann null".
                if (detail != null) {
                    // read detail.status
                    detailStatus = detail.getStatus();
                    // read detail.mobile
                    detailMobile = detail.getMobile();
                    // read detail.appointmentTime
                    detailAppointmentTime = detail.getAppointmentTime();
                    // read detail.appointmentDate
                    detailAppointmentDate = detail.getAppointmentDate();
                    // read detail.firstname
                    detailFirstname = detail.getFirstname();
                    // read detail.reasonOfVisit
                    detailReasonOfVisit = detail.getReasonOfVisit();
                    // read detail.appointmentType
                    detailAppointmentType = detail.getAppointmentType();
                    // read detail.gender
                    detailGender = detail.getGender();
                    // read detail.lastname
                    detailLastname = detail.getLastname();
                    // read detail.hospitalName
                    detailHospitalName = detail.getHospitalName();
                }


                // read  detail.firstname + " " + detail.lastname
                detailFirstnameCombineDetailLastname = detailFirstname + " " + detailLastname;
        }
        // Uses the same mask as the read block, so values read in a pass are always written in
        // that same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailDate, detailAppointmentDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailStatus, detailStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailTime, detailAppointmentTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailType, detailAppointmentType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailcontactnum, detailMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailgender, detailGender);
            // The name view gets the combined first and last name rather than a single getter's
            // value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailname, detailFirstnameCombineDetailLastname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailorganization, detailHospitalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.docAppodetailreson, detailReasonOfVisit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
