/*
 * Binds a list of Model_Appointment records to data-bound appointment rows in a RecyclerView,
 * showing or hiding each optional field per row. Every row action goes back to the owning
 * FragAppointmentUpcomingBase: edit and alarm taps open its edit handler, the video-call button
 * validates the room, and the contact block places a phone call. Deleting goes through a
 * confirmation dialog built here, which calls the fragment's delete web call only when internet is
 * available. The adapter keeps the caller's list reference itself, so addRows and the caller see
 * the same list, and every row is rebound after an append.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.health.databinding.RowAppointmentDisplayBinding;
import com.health.fragment.FragAppointmentUpcomingBase;
import com.health.model.Model_Appointment;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

/**
 * Uses a single row type: onCreateViewHolder always builds a VHItem, so each position is exactly
 * one appointment.
 */
public class AdptViewAppointmentUpComingBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int resultCode = 11;
    public Activity mActivity;
    public ArrayList<Model_Appointment> mList;
    FragAppointmentUpcomingBase mFragAppointmentUpcomingBase;

    /**
     * Stores the list reference it is given, not a copy. The fragment is needed for every click
     * action, and mctx hosts the delete dialog.
     */
    public AdptViewAppointmentUpComingBase(Activity mctx, ArrayList<Model_Appointment> mList, FragAppointmentUpcomingBase mFragAppointmentUpcomingBase) {
        this.mActivity = mctx;
        this.mList = mList;
        this.mFragAppointmentUpcomingBase = mFragAppointmentUpcomingBase;
    }

    @Override
    public int getItemCount() {
        // The count equals the list size exactly; no footer or extra row is added.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_appointment_display, parent, false);
        VHItem holder = new VHItem(itemView);
        return holder;
    }

    /**
     * Appends a page of appointments, creating the list first if it is null, then rebinds all rows
     * rather than only the inserted range. The rebind also refreshes the positions captured by the
     * click listeners in onBindViewHolder. A null argument makes addAll throw.
     */
    public void addRows(ArrayList<Model_Appointment> list) {
        if (mList == null) {
            mList = new ArrayList<Model_Appointment>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Always true here, since only VHItem holders are created.
        if (holder instanceof VHItem) {
            final VHItem mHolder = (VHItem) holder;
            //Booked from appointment screen
            if (mList.get(pos).flag) {
                mHolder.mBinding.appFromBookAppointmentText.setVisibility(View.VISIBLE);
                mHolder.mBinding.appTvEdit.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appFromBookAppointmentText.setVisibility(View.GONE);
                mHolder.mBinding.appTvEdit.setVisibility(View.VISIBLE);
            }

            //name
            mHolder.mBinding.appTvDoctorName.setText(mList.get(pos).Name);

            mHolder.mBinding.appTvPatientName.setText(mList.get(pos).bookAppointmentName);

            //Reason
            if (TextUtils.isEmpty(mList.get(pos).Reason)) {
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing reason
                // hides the view instead of showing blank text.
                mHolder.mBinding.appTvReasonVisit.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appTvReasonVisit.setVisibility(View.VISIBLE);
                mHolder.mBinding.appTvReasonVisit.setText(mList.get(pos).Reason);
            }

            //Address
            if (TextUtils.isEmpty(mList.get(pos).Address)) {
                mHolder.mBinding.appTvAddress.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appTvAddress.setVisibility(View.VISIBLE);
                mHolder.mBinding.appTvAddress.setText(mList.get(pos).Address);
            }

            //Mobile No
            if (TextUtils.isEmpty(mList.get(pos).MobileNo)) {
                // The whole contact layout is hidden when there is no number, which also removes
                // the tap target that calls phoneCall.
                mHolder.mBinding.appLayoutContactNo.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appLayoutContactNo.setVisibility(View.VISIBLE);
                mHolder.mBinding.appTvContactNo.setText(mList.get(pos).MobileNo);
            }

            // The video-call button appears only for a non-empty room id; its click passes the
            // whole appointment to validateRoomIDWebCall.
            if (mList.get(pos).EnableXRoomID != null && !TextUtils.isEmpty(mList.get(pos).EnableXRoomID)) {
                mHolder.mBinding.appTvPatientVideoCall.setVisibility(View.VISIBLE);
            } else {
                mHolder.mBinding.appTvPatientVideoCall.setVisibility(View.GONE);
            }

            // Each listener is replaced on every bind and calls mList.get(pos) at click time,
            // using the position captured at this bind. The list must therefore not change between
            // a bind and a click without a rebind.
            mHolder.mBinding.appTvPatientVideoCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragAppointmentUpcomingBase.validateRoomIDWebCall(mList.get(pos));
                }
            });

            //Date
            mHolder.mBinding.appTvDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mList.get(pos).Date));
            //Time
            if (TextUtils.isEmpty(mList.get(pos).Time)) {
                // Time is converted with CM.convert24to12HourTime only when it is non-empty, so
                // the converter is never handed null.
                mHolder.mBinding.appTvTime.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appTvTime.setVisibility(View.VISIBLE);
                mHolder.mBinding.appTvTime.setText(CM.convert24to12HourTime(mList.get(pos).Time));
            }
            //Alram Date
            if (TextUtils.isEmpty(mList.get(pos).AlarmDate)) {
                // An AlarmDate that is null, zero-length or exactly 1900-01-01T00:00:00 (compared
                // case-insensitively) hides the reminder date. Any other value is reformatted from
                // yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy.
                mHolder.mBinding.appTvDateReminder.setVisibility(View.GONE);
            } else if (mList.get(pos).AlarmDate.equalsIgnoreCase("1900-01-01T00:00:00")) {
                mHolder.mBinding.appTvDateReminder.setVisibility(View.GONE);
            } else {
                // This branch sets both the text and the visibility, so a recycled row hidden by an
                // earlier bind is shown again.
                mHolder.mBinding.appTvDateReminder.setVisibility(View.VISIBLE);
                mHolder.mBinding.appTvDateReminder.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mList.get(pos).AlarmDate));
            }
            //Alram Time
            if (TextUtils.isEmpty(mList.get(pos).AlarmTime)) {
                mHolder.mBinding.appTvTimeReminder.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appTvTimeReminder.setVisibility(View.GONE);
                mHolder.mBinding.appTvTimeReminder.setText(CM.convert24to12HourTime(mList.get(pos).AlarmTime));
            }
            //Is Alarm
            if (TextUtils.isEmpty(mList.get(pos).IsSetAlarm)) {
                // IsSetAlarm is text, not a boolean. "true" in any case, for example "TRUE", picks
                // the alarm icon, while any other non-empty value such as "false" or "0" picks the
                // noalarm icon.
                mHolder.mBinding.appTvAlarm.setVisibility(View.GONE);
            } else {
                mHolder.mBinding.appTvAlarm.setVisibility(View.VISIBLE);
                if (mList.get(pos).IsSetAlarm.equalsIgnoreCase("true")) {
                    // The drawable goes in the left slot; the zeros leave the top, right and
                    // bottom slots empty.
                    mHolder.mBinding.appTvAlarm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm, 0, 0, 0);
                } else {
                    mHolder.mBinding.appTvAlarm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noalarm, 0, 0, 0);
                }

            }
            // Edit and alarm taps both call openEditHandler with the same appointment object from
            // the list.
            mHolder.mBinding.appTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragAppointmentUpcomingBase.openEditHandler(mList.get(pos));
                }
            });
            mHolder.mBinding.appTvAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragAppointmentUpcomingBase.openEditHandler(mList.get(pos));
                }
            });
            mHolder.mBinding.appTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isfinished is false, so answering the dialog leaves the hosting activity
                    // open.
                    ShowDeleteDialog(mActivity, mList.get(pos).AppointmentId, false, mFragAppointmentUpcomingBase);
                }
            });

            mHolder.mBinding.appLayoutContactNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragAppointmentUpcomingBase.phoneCall(mList.get(pos).MobileNo);
                }
            });


        }
    }

    /**
     * Builds, shows and returns a confirmation dialog for one appointment id, or returns null
     * without showing anything when the activity is null or already finishing. Yes dismisses,
     * optionally finishes the activity, then asks appointmentUpcoming to run the delete web call
     * if internet is available, and otherwise shows the no-internet popup. No only dismisses and
     * optionally finishes.
     */
    public Dialog ShowDeleteDialog(final Activity activity, final String appointmentId, final boolean isfinished, final FragAppointmentUpcomingBase appointmentUpcoming) {

        // A dialog window cannot be shown on an activity that is finishing, so that case returns
        // null.
        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sharereport);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Back presses and outside taps are both ignored, so the dialog closes only through
            // Yes or No.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

            KcsTextView dialog_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
            dialog_title.setText(activity.getResources().getString(R.string.app_name));

            KcsTextView dialog_commonmsg_txtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
            dialog_commonmsg_txtHeader.setText("Do you really want to delete?");
            // setTextSize with a plain float is in scaled pixels, so the header is 15sp.
            dialog_commonmsg_txtHeader.setTextSize((float) 15);

            KcsTextView dialog_commonmsg_txtBtnOk = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
            dialog_commonmsg_txtBtnOk.setText(activity.getResources().getString(R.string.common_yes));

            TextView dialog_commonmsg_txtBtnCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
            dialog_commonmsg_txtBtnCancel.setText(activity.getResources().getString(R.string.common_no));

            TextInputEditText dialog_forgot_edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
            // The shared layout includes an email field that the share dialog uses; deleting needs
            // no input, so it is hidden here.
            dialog_forgot_edtEmail.setVisibility(View.GONE);

            dialog_commonmsg_txtBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the network check, so without internet the
                    // user sees the popup and must reopen the dialog to try again.
                    dialog.dismiss();
                    if (isfinished)
                        activity.finish();
                    if (CM.isInternetAvailable(activity)) {
                        appointmentUpcoming.setWsDeleteCall(dialog, appointmentId);
                    } else {
                        CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                    }
                }
            });

            dialog_commonmsg_txtBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (isfinished)
                        activity.finish();
                }
            });

            dialog.show();
            return dialog;
        } else {
            return null;
        }
    }

    /**
     * The View Holder for the items in the list
     */
    class VHItem extends RecyclerView.ViewHolder {

        /**
         * Generated binding for row_appointment_display; onBindViewHolder reaches every row view
         * through it.
         */
        RowAppointmentDisplayBinding mBinding;

        public VHItem(View view) {
            super(view);
            // bind attaches a binding to a view that is already inflated, and setTag also stores
            // that binding on the row view.
            mBinding = DataBindingUtil.bind(view);
            view.setTag(mBinding);
        }
    }

    /**
     * The View Holder for the footer in the list
     */
    class VHFooter extends RecyclerView.ViewHolder {
        public VHFooter(final View itemView) {
            super(itemView);
        }
    }
}
