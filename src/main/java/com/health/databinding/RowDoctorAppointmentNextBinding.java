/*
 * Holds references to the views of the doctor-appointment row layout, plus the AppointmentList
 * model bound to it, and offers static ways to create the binding. The inflate overloads build the
 * row_doctor_appointment_next layout through DataBindingUtil, while bind wraps a view that already
 * has that layout. Overloads that take no DataBindingComponent pass DataBindingUtil's default
 * component to the fuller overload. A subclass implements setDocappo to store the model and
 * schedule a rebind, and getDocappo returns whatever that setter stored last.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.health.R;
import com.health.model.AppointmentList;

public abstract class RowDoctorAppointmentNextBinding extends android.databinding.ViewDataBinding {
    /**
     * Declared as a text view; the subclass sets only its left drawable, picking one of two
     * drawables from the appointment status.
     */
    @NonNull
    public final com.kcsview.KcsTextView alarmImageview;
    @NonNull
    public final LinearLayout dateTimeLinearlayout;
    @NonNull
    public final com.kcsview.KcsTextView deleteAppointmentImageview;
    @NonNull
    public final RelativeLayout docAppointmentrelativelay;
    @NonNull
    public final com.kcsview.KcsTextView editAppointmentImageview;
    @NonNull
    public final com.kcsview.KcsTextView ivEditStatus;
    @NonNull
    public final LinearLayout layoutStatus;
    @NonNull
    public final LinearLayout lnrAudioVideo;
    /**
     * The row's root view; the subclass fills it from slot 0 of the views found in the layout.
     */
    @NonNull
    public final LinearLayout lnrDocAppointmentlayNext;
    @NonNull
    public final LinearLayout lnrStatus;
    @NonNull
    public final com.kcsview.KcsTextView rowAudioCall;
    @NonNull
    public final ImageView rowDocterAppoImgnext;
    @NonNull
    public final com.kcsview.KcsTextView rowDocterappoNextCheckup;
    @NonNull
    public final com.kcsview.KcsTextView rowDocterappoNextDate;
    @NonNull
    public final com.kcsview.KcsTextView rowDocterappoNextName;
    /**
     * The subclass writes the appointment status here as well as into tvStatusResult, so both show
     * the same text.
     */
    @NonNull
    public final com.kcsview.KcsTextView rowDocterappoPreviousSchedule;
    @NonNull
    public final com.kcsview.KcsTextView rowDocument;
    @NonNull
    public final LinearLayout rowLnrName;
    @NonNull
    public final com.kcsview.KcsTextView rowVideoCall;
    @NonNull
    public final com.kcsview.KcsTextView timeTextview;
    @NonNull
    public final com.kcsview.KcsTextView tvStatus;
    @NonNull
    public final com.kcsview.KcsTextView tvStatusResult;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @Bindable
    protected AppointmentList mDocappo;

    /**
     * Receives the views already located in the inflated layout and stores each one unchanged in
     * its final field; the component, root view and observable local field count go to
     * ViewDataBinding.
     */
    protected RowDoctorAppointmentNextBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.kcsview.KcsTextView alarmImageview
        , LinearLayout dateTimeLinearlayout
        , com.kcsview.KcsTextView deleteAppointmentImageview
        , RelativeLayout docAppointmentrelativelay
        , com.kcsview.KcsTextView editAppointmentImageview
        , com.kcsview.KcsTextView ivEditStatus
        , LinearLayout layoutStatus
        , LinearLayout lnrAudioVideo
        , LinearLayout lnrDocAppointmentlayNext
        , LinearLayout lnrStatus
        , com.kcsview.KcsTextView rowAudioCall
        , ImageView rowDocterAppoImgnext
        , com.kcsview.KcsTextView rowDocterappoNextCheckup
        , com.kcsview.KcsTextView rowDocterappoNextDate
        , com.kcsview.KcsTextView rowDocterappoNextName
        , com.kcsview.KcsTextView rowDocterappoPreviousSchedule
        , com.kcsview.KcsTextView rowDocument
        , LinearLayout rowLnrName
        , com.kcsview.KcsTextView rowVideoCall
        , com.kcsview.KcsTextView timeTextview
        , com.kcsview.KcsTextView tvStatus
        , com.kcsview.KcsTextView tvStatusResult
        , View view1
        , View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmImageview = alarmImageview;
        this.dateTimeLinearlayout = dateTimeLinearlayout;
        this.deleteAppointmentImageview = deleteAppointmentImageview;
        this.docAppointmentrelativelay = docAppointmentrelativelay;
        this.editAppointmentImageview = editAppointmentImageview;
        this.ivEditStatus = ivEditStatus;
        this.layoutStatus = layoutStatus;
        this.lnrAudioVideo = lnrAudioVideo;
        this.lnrDocAppointmentlayNext = lnrDocAppointmentlayNext;
        this.lnrStatus = lnrStatus;
        this.rowAudioCall = rowAudioCall;
        this.rowDocterAppoImgnext = rowDocterAppoImgnext;
        this.rowDocterappoNextCheckup = rowDocterappoNextCheckup;
        this.rowDocterappoNextDate = rowDocterappoNextDate;
        this.rowDocterappoNextName = rowDocterappoNextName;
        this.rowDocterappoPreviousSchedule = rowDocterappoPreviousSchedule;
        this.rowDocument = rowDocument;
        this.rowLnrName = rowLnrName;
        this.rowVideoCall = rowVideoCall;
        this.timeTextview = timeTextview;
        this.tvStatus = tvStatus;
        this.tvStatusResult = tvStatusResult;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null is accepted
     * and leaves the bound text views cleared.
     */
    public abstract void setDocappo(@Nullable AppointmentList Docappo);

    @Nullable
    public AppointmentList getDocappo() {
        return mDocappo;
    }

    /**
     * Same as the four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static RowDoctorAppointmentNextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowDoctorAppointmentNextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating the binding registered for this layout id;
        // attachToRoot decides whether the new row is added to root.
        return (RowDoctorAppointmentNextBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_doctor_appointment_next, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowDoctorAppointmentNextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the row is not attached and no parent
     * supplies its layout params.
     */
    @NonNull
    public static RowDoctorAppointmentNextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RowDoctorAppointmentNextBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_doctor_appointment_next, null, false, bindingComponent);
    }

    /**
     * For a view inflated from row_doctor_appointment_next elsewhere; the cast relies on the view
     * having that layout.
     */
    public static RowDoctorAppointmentNextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RowDoctorAppointmentNextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RowDoctorAppointmentNextBinding)bind(bindingComponent, view, R.layout.row_doctor_appointment_next);
    }
}
