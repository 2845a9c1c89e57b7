/*
 * Shows a doctor's appointments and lets the user call the patient, open their reports, open an
 * appointment's details, or send approve, reject and reschedule actions. The int type chosen at
 * construction picks the row variant: 0 hides the call and status controls, 1 adds call and
 * document buttons and the status panel, and 2 shows the status layout without calls. Binding sets
 * each view's visibility from type and the appointment's status. Call actions go to the
 * FragDoctorAppointmentToday given at construction. Status actions go to the OnItemClickListener
 * as an action string, together with type and position.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.ViewDocterAppointmentDetail;
import com.health.activity.ViewStakeHolderReport;
import com.health.databinding.RowDoctorAppointmentNextBinding;
import com.health.fragment.FragDoctorAppointmentToday;
import com.health.model.AppointmentList;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptDocterAppointments extends RecyclerView.Adapter<AdptDocterAppointments.MyViewholder> {
    Activity mActivity;
    /**
     * Held by reference and must not be null, since getItemCount reads its size directly.
     */
    public ArrayList<AppointmentList> arraylist_docappointment;
    /**
     * Per instance, so each adapter uses the listener set on it.
     */
    private AdptDocterAppointments.OnItemClickListener mOnItemClickLister;
    /**
     * Selects the row variant; the code handles 0, 1 and 2, and any other value gets only the
     * shared bind steps.
     */
    private int type = 0;
    /**
     * May stay null; then the audio call does nothing after confirmation, and the video call
     * button shows no dialog.
     */
    FragDoctorAppointmentToday mFragDoctorAppointmentToday = null;

    public AdptDocterAppointments(FragDoctorAppointmentToday fragDoctorAppointmentToday, Activity activity, ArrayList<AppointmentList> arraylist_docappointment, int type) {
        if (fragDoctorAppointmentToday != null) {
            this.mFragDoctorAppointmentToday = fragDoctorAppointmentToday;
        }
        this.mActivity = activity;
        this.arraylist_docappointment = arraylist_docappointment;
        this.type = type;
    }

    /**
     * Must be called before any approve, reject or reschedule icon is tapped, since the holder
     * calls the listener directly.
     */
    public void setOnItemClickListener(AdptDocterAppointments.OnItemClickListener onItemClickListener) {
        mOnItemClickLister = onItemClickListener;
    }

    @Override
    public AdptDocterAppointments.MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_doctor_appointment_next, null);
        AdptDocterAppointments.MyViewholder viewholder = new AdptDocterAppointments.MyViewholder(view);
        return viewholder;
    }

    /**
     * Every visibility a row shows is reset here from type and status, because a holder can still
     * carry settings from the row it showed before.
     */
    @Override
    public void onBindViewHolder(final MyViewholder myViewholder, int i) {
        final AppointmentList appointmentList = arraylist_docappointment.get(i);

        myViewholder.rowDoctAppoBinding.setDocappo(appointmentList);
        // The video, document and divider views start hidden on every bind; type 1 turns them back
        // on.
        myViewholder.rowDoctAppoBinding.rowVideoCall.setVisibility(View.GONE);
        myViewholder.rowDoctAppoBinding.rowDocument.setVisibility(View.GONE);
        myViewholder.rowDoctAppoBinding.view2.setVisibility(View.GONE);

        if (type == 1) {
            myViewholder.rowDoctAppoBinding.view2.setVisibility(View.VISIBLE);

            // TextUtils.isEmpty(null) is true, so this test reduces to a non-null room id, and an
            // empty room id string still shows the video button.
            if (appointmentList.EnableXRoomID != null || !TextUtils.isEmpty(appointmentList.EnableXRoomID))
                myViewholder.rowDoctAppoBinding.rowVideoCall.setVisibility(View.VISIBLE);
            else
                myViewholder.rowDoctAppoBinding.rowVideoCall.setVisibility(View.GONE);

            // Audio calling shows when there is a room id or a non-empty mobile number; for
            // example, a null room id with a mobile number set still shows it.
            if (appointmentList.EnableXRoomID != null || !TextUtils.isEmpty(appointmentList.getMobile()))
                myViewholder.rowDoctAppoBinding.rowAudioCall.setVisibility(View.VISIBLE);
            else
                myViewholder.rowDoctAppoBinding.rowAudioCall.setVisibility(View.GONE);

            myViewholder.rowDoctAppoBinding.rowDocument.setVisibility(View.VISIBLE);
            myViewholder.rowDoctAppoBinding.rowDocument.setOnClickListener(view -> {
                // Stores the patient's CustomerCode and a stakeholder type of H through CM.setSp,
                // then opens ViewStakeHolderReport with the MedicalReport extra.
                CM.setSp(mActivity, "CustomerCode", appointmentList.CustomerCode);
                CM.setSp(mActivity, "stakeHolderType", "H");
                Intent intentStakeholder = new Intent(mActivity, ViewStakeHolderReport.class);
                intentStakeholder.putExtra("MedicalReport", "MedicalReport");
                CM.startActivity(intentStakeholder, mActivity);
            });

            myViewholder.rowDoctAppoBinding.rowAudioCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The call starts only after the user confirms, and only when both the
                    // fragment and a non-empty mobile number are present.
                    CM.showMessageOKCancel(mActivity, mActivity.getString(R.string.msg_want_to_call), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mFragDoctorAppointmentToday != null && !TextUtils.isEmpty(appointmentList.getMobile())) {
                                mFragDoctorAppointmentToday.phoneCall(appointmentList.getMobile());
                            }
                        }
                    });

                }
            });

            // Without a fragment no confirmation appears; after the user confirms, the whole
            // appointment is handed to validateRoomIDWebCall.
            myViewholder.rowDoctAppoBinding.rowVideoCall.setOnClickListener(view -> {
                if (mFragDoctorAppointmentToday != null) {
                    CM.showMessageOKCancel(mActivity, mActivity.getString(R.string.msg_want_to_call), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mFragDoctorAppointmentToday != null) {
                                mFragDoctorAppointmentToday.validateRoomIDWebCall(appointmentList);
                            }
                        }
                    });


                }
            });

            myViewholder.rowDoctAppoBinding.rowDocterappoNextDate.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.rowDocterappoPreviousSchedule.setVisibility(View.GONE);

            // Approved or Rejected rows show only the edit icon. Other statuses show the status
            // panel and divider, except Completed and No Show, which hide both. For example,
            // Waiting gives a visible panel and a hidden edit icon.
            if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Approved") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Rejected")) {
                myViewholder.rowDoctAppoBinding.ivEditStatus.setVisibility(View.VISIBLE);
                myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.GONE);
                myViewholder.rowDoctAppoBinding.view1.setVisibility(View.GONE);
            } else {
                myViewholder.rowDoctAppoBinding.ivEditStatus.setVisibility(View.GONE);
                myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.VISIBLE);
                myViewholder.rowDoctAppoBinding.view1.setVisibility(View.VISIBLE);

                if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Completed") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("No Show")) {
                    myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.GONE);
                    myViewholder.rowDoctAppoBinding.view1.setVisibility(View.GONE);
                }
            }

        }

        // Type 0 hides every call and status control, including the whole layoutStatus block.
        if (type == 0) {
            myViewholder.rowDoctAppoBinding.rowAudioCall.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.rowVideoCall.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.rowDocterappoNextDate.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.view1.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.layoutStatus.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.ivEditStatus.setVisibility(View.GONE);
        }

        if (type == 2) {
            myViewholder.rowDoctAppoBinding.rowAudioCall.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.rowVideoCall.setVisibility(View.GONE);

            myViewholder.rowDoctAppoBinding.rowDocterappoNextDate.setVisibility(View.GONE);
            myViewholder.rowDoctAppoBinding.rowDocterappoPreviousSchedule.setVisibility(View.GONE);

            // Type 2 makes layoutStatus visible and then applies the same status rules as type 1,
            // without the call buttons.
            myViewholder.rowDoctAppoBinding.layoutStatus.setVisibility(View.VISIBLE);
            if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Approved") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Rejected")) {
                myViewholder.rowDoctAppoBinding.ivEditStatus.setVisibility(View.VISIBLE);
                myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.GONE);
                myViewholder.rowDoctAppoBinding.view1.setVisibility(View.GONE);
            } else {
                myViewholder.rowDoctAppoBinding.ivEditStatus.setVisibility(View.GONE);
                myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.VISIBLE);
                myViewholder.rowDoctAppoBinding.view1.setVisibility(View.VISIBLE);

                if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Completed") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("No Show")) {
                    myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.GONE);
                    myViewholder.rowDoctAppoBinding.view1.setVisibility(View.GONE);
                }

            }
        }

        // The reason-of-visit line is hidden when empty, so the row keeps neither a blank gap nor
        // text left from a recycled row.
        if (!TextUtils.isEmpty(appointmentList.getReasonOfVisit())) {
            myViewholder.rowDoctAppoBinding.rowDocterappoNextCheckup.setVisibility(View.VISIBLE);
            myViewholder.rowDoctAppoBinding.rowDocterappoNextCheckup.setText(appointmentList.getReasonOfVisit());
        } else {
            myViewholder.rowDoctAppoBinding.rowDocterappoNextCheckup.setVisibility(View.GONE);
        }

        // Colours the schedule text by status: Rejected or Cancelled use cancel, Approved or
        // Completed use completed, and Waiting, Reschedule or No Show use reschedule. Other
        // statuses leave the colour as it already is.
        if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Rejected") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Cancelled"))
            myViewholder.rowDoctAppoBinding.rowDocterappoPreviousSchedule.setTextColor(ContextCompat.getColor(mActivity, R.color.cancel));

        if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Approved") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Completed"))
            myViewholder.rowDoctAppoBinding.rowDocterappoPreviousSchedule.setTextColor(ContextCompat.getColor(mActivity, R.color.completed));

        if (myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Waiting") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("Reschedule") || myViewholder.rowDoctAppoBinding.getDocappo().getStatus().equalsIgnoreCase("No Show"))
            myViewholder.rowDoctAppoBinding.rowDocterappoPreviousSchedule.setTextColor(ContextCompat.getColor(mActivity, R.color.reschedule));


        // Tapping the edit icon shows the status panel and divider again, so the status actions
        // are reachable for an Approved or Rejected row; nothing here hides the icon.
        myViewholder.rowDoctAppoBinding.ivEditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewholder.rowDoctAppoBinding.lnrStatus.setVisibility(View.VISIBLE);
                myViewholder.rowDoctAppoBinding.view1.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arraylist_docappointment.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        RowDoctorAppointmentNextBinding rowDoctAppoBinding;

        public MyViewholder(View itemView) {
            super(itemView);
            rowDoctAppoBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not when the holder is created, so the
                    // data sent matches the row the holder shows now.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(view.getContext(), ViewDocterAppointmentDetail.class);
                    // Passes the appointment as JSON plus the adapter type to the detail screen.
                    // getAdapterPosition() can be -1 during layout changes; such a tap is ignored.
                    intent.putExtra("AppointmentData", new Gson().toJson(arraylist_docappointment.get(getAdapterPosition())));
                    intent.putExtra("TYPE", type);
                    view.getContext().startActivity(intent);
                }
            });

            // The three action icons send fixed action strings: alarm sends Approve, edit sends
            // Reject and delete sends reschedule, the last one in lower case.
            rowDoctAppoBinding.alarmImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickLister.onItemClicked(type, getAdapterPosition(), "Approve");
                }
            });

            rowDoctAppoBinding.editAppointmentImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickLister.onItemClicked(type, getAdapterPosition(), "Reject");
                }
            });

            rowDoctAppoBinding.deleteAppointmentImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickLister.onItemClicked(type, getAdapterPosition(), "reschedule");
                }
            });


        }
    }


    /**
     * type lets one listener serve adapters of different variants, and position is an index into
     * arraylist_docappointment.
     */
    public interface OnItemClickListener {
        public void onItemClicked(int type, int position, String action);
    }
}
