/*
 * Fills the doctor-appointment row from an AppointmentList model using dirty bits. setDocappo
 * stores the model, observes it through local field slot 0 and sets bit 0x1; invalidateAll sets
 * bit 0x2; a change reported by the observed model sets 0x1 through onFieldChange. Each of these
 * leads to a rebind, in which executeBindings snapshots and clears the bits, reads the model's
 * date, time, names, type and status, and writes them to the text views along with a
 * status-dependent left drawable. Every read and write of mDirtyFlags synchronizes on this.
 */
package com.health.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.health.model.AppointmentList;
import com.health.utils.CM;

public class RowDoctorAppointmentNextBindingImpl extends RowDoctorAppointmentNextBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 7 to 23 are found by id, while slots 0
     * to 6 are absent here and are located through tags they carry in the layout, which is why the
     * constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.docAppointmentrelativelay, 7);
        sViewsWithIds.put(R.id.rowLnrName, 8);
        sViewsWithIds.put(R.id.rowDocterAppoImgnext, 9);
        sViewsWithIds.put(R.id.rowDocterappoNextCheckup, 10);
        sViewsWithIds.put(R.id.dateTimeLinearlayout, 11);
        sViewsWithIds.put(R.id.layoutStatus, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
        sViewsWithIds.put(R.id.iv_edit_status, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.lnrAudioVideo, 16);
        sViewsWithIds.put(R.id.rowDocument, 17);
        sViewsWithIds.put(R.id.rowAudioCall, 18);
        sViewsWithIds.put(R.id.rowVideoCall, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.lnrStatus, 21);
        sViewsWithIds.put(R.id.editAppointmentImageview, 22);
        sViewsWithIds.put(R.id.deleteAppointmentImageview, 23);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowDoctorAppointmentNextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 24 slots, indexed as in sViewsWithIds plus the
        // tagged slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RowDoctorAppointmentNextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 that
        // setDocappo registers. The indices must agree with sViewsWithIds and the layout tags:
        // slot 0 is the root lnrDocAppointmentlayNext and slot 6 is alarmImageview.
        super(bindingComponent, root, 1
            , (com.kcsview.KcsTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.kcsview.KcsTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.kcsview.KcsTextView) bindings[22]
            , (com.kcsview.KcsTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (com.kcsview.KcsTextView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.kcsview.KcsTextView) bindings[10]
            , (com.kcsview.KcsTextView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.kcsview.KcsTextView) bindings[19]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[13]
            , (com.kcsview.KcsTextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            );
        // The views found by tag have their tags cleared now that they are held in fields.
        this.alarmImageview.setTag(null);
        this.lnrDocAppointmentlayNext.setTag(null);
        this.rowDocterappoNextDate.setTag(null);
        this.rowDocterappoNextName.setTag(null);
        this.rowDocterappoPreviousSchedule.setTag(null);
        this.timeTextview.setTag(null);
        this.tvStatusResult.setTag(null);
        // Marks the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full bind even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh; executeBindings treats it like a model change
                // because its checks use the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 maps to the model; for any other id nothing changes and false is
        // returned. The cast throws ClassCastException if the object is not an AppointmentList.
        if (17 == variableId) {
            setDocappo((AppointmentList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocappo(@Nullable AppointmentList Docappo) {
        // Moves the observer in slot 0 from the previous model to this one, so later changes of
        // the new model reach onFieldChange; with null, the slot stops observing.
        updateRegistration(0, Docappo);
        this.mDocappo = Docappo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDocappo((AppointmentList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocappo(AppointmentList object, int fieldId) {
        // A notification with fieldId 0 marks the model dirty and returns true so the base class
        // schedules a rebind; notifications for any other field id are ignored.
        if (fieldId == 0) {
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
            // Copies and clears the flags under the lock, so a change arriving while this method
            // runs sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String docappoAppointmentDate = null;
        java.lang.String docappoAppointmentType = null;
        java.lang.String docappoGetStatus = null;
        java.lang.String docappoAppointmentTime = null;
        java.lang.String docappoGetLastname = null;
        java.lang.String docappoGetFirstname = null;
        android.graphics.drawable.Drawable alarmImageviewDrawable = null;
        boolean statusApproved = false;
        com.health.model.AppointmentList docappo = mDocappo;
        java.lang.String nameWithType = null;

        // Every value is recomputed when either the model bit 0x1 or the refresh bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null: the date, time and status views are
                // cleared, and the name view shows "null null (null)" because string concatenation
                // prints null as text.
                if (docappo != null) {
                    // read docappo.appointmentDate
                    docappoAppointmentDate = docappo.getAppointmentDate();
                    // read docappo.appointmentType
                    docappoAppointmentType = docappo.getAppointmentType();
                    // read docappo.status
                    docappoGetStatus = docappo.getStatus();
                    // read docappo.appointmentTime
                    docappoAppointmentTime = docappo.getAppointmentTime();
                    // read docappo.lastname
                    docappoGetLastname = docappo.getLastname();
                    // read docappo.firstname
                    docappoGetFirstname = docappo.getFirstname();
                }

                // The result replaces the raw date and is what rowDocterappoNextDate shows; the
                // call gets the patterns "yyyy-MM-dd" and "dd/MM/yyyy" and may get a null date.
                docappoAppointmentDate = CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", docappoAppointmentDate);

                if (docappoGetStatus != null) {
                    // Compares with the approved string from resources, ignoring case, so a status
                    // that differs only in letter case still counts as approved.
                    statusApproved = docappoGetStatus.equalsIgnoreCase(alarmImageview.getResources().getString(R.string.approved));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusApproved) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // "firstname lastname (appointmentType)"
                nameWithType = docappoGetFirstname + " " + docappoGetLastname + " " + "(" + docappoAppointmentType + ")";

            // An approved status picks approveact; any other status, including null, picks
            // approve.
            if(statusApproved) {
                alarmImageviewDrawable = getDrawableFromResource(alarmImageview, R.drawable.approveact);
            }
            else {
                alarmImageviewDrawable = getDrawableFromResource(alarmImageview, R.drawable.approve);
            }
        }
        // All views are written from the same snapshot of the model; the status text goes to both
        // rowDocterappoPreviousSchedule and tvStatusResult.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.alarmImageview, alarmImageviewDrawable);
            TextViewBindingAdapter.setText(this.rowDocterappoNextDate, docappoAppointmentDate);
            TextViewBindingAdapter.setText(this.rowDocterappoNextName, nameWithType);
            TextViewBindingAdapter.setText(this.rowDocterappoPreviousSchedule, docappoGetStatus);
            TextViewBindingAdapter.setText(this.timeTextview, docappoAppointmentTime);
            TextViewBindingAdapter.setText(this.tvStatusResult, docappoGetStatus);
        }
    }
}
