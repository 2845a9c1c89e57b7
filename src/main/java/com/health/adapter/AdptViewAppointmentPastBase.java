/*
 * Lists past appointments in a RecyclerView, binding each Model_Appointment into a
 * row_appointment_display row and hiding fields that are empty. FragAppointmentPastBase drives
 * paging. While its page index has not passed its page count and the list overflows the screen,
 * the last position becomes a footer whose binding calls setWsPastCall, and addRows later appends
 * the fetched page. Row actions go back to the same fragment for calls and edits, and, after a
 * confirmation dialog, for deletes through setWsDeleteCall.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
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
import com.health.fragment.FragAppointmentPastBase;
import com.health.model.Model_Appointment;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

public class AdptViewAppointmentPastBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; an unknown code makes
     * onCreateViewHolder throw.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    public Activity mActivity;
    public ArrayList<Model_Appointment> mList;
    /**
     * Fragment that holds the page counters and the screen-fit check, plus the call, edit,
     * next-page and delete handlers the adapter calls into.
     */
    FragAppointmentPastBase mFragAppointmentPastBase;

    public AdptViewAppointmentPastBase(Activity activity, ArrayList<Model_Appointment> list, FragAppointmentPastBase fragAppointmentPastBase) {
        this.mActivity = activity;
        this.mList = list;
        this.mFragAppointmentPastBase = fragAppointmentPastBase;
    }


    @Override
    public int getItemCount() {
        // No null guard here, so mList must be non-null whenever RecyclerView asks for the count;
        // the footer reuses the last index rather than adding one.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            //inflate your layout and pass it to view holder
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_appointment_display, parent, false);
            return new VHItem(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_recyclerview_footer, parent, false);
            return new VHFooter(v);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }


    /**
     * Holder for the loading row; binding it is what triggers the next page request.
     */
    class VHFooter extends RecyclerView.ViewHolder {

        public VHFooter(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder that keeps the generated binding and also stores it as the view's tag.
     */
    class VHItem extends RecyclerView.ViewHolder {
        RowAppointmentDisplayBinding mBinding;

        public VHItem(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
            v.setTag(mBinding);
        }
    }

    /**
     * Appends a fetched page, creating the list on first use, and rebinds every row with
     * notifyDataSetChanged; an empty page leaves the rows unchanged but still refreshes. A null
     * argument makes addAll throw NullPointerException.
     */
    public void addRows(ArrayList<Model_Appointment> listOfModel) {
        if (mList == null)
            mList = new ArrayList<>();

        mList.addAll(listOfModel);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A page index beyond the page count means every page is loaded, so all positions are
        // rows. Example: index 3 with count 2 gives TYPE_ITEM everywhere, while index 2 with count
        // 2 still allows a footer at the last position when the list overflows the screen and the
        // device is online.
        if (mFragAppointmentPastBase.getPageIndex() > mFragAppointmentPastBase.getPageCount()) {
            return TYPE_ITEM;
        }

        if (mFragAppointmentPastBase.isListFitInScreen()) {
            return TYPE_ITEM;
        } else {
            if (isPositionHeader(position)) {
                if (CM.isInternetAvailable(mFragAppointmentPastBase.getActivity()))
                    return TYPE_FOOTER;
                else return TYPE_ITEM;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Matches only the last index of mList.
     */
    private boolean isPositionHeader(int position) {
        return position == mList.size() - 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof VHItem) {
            VHItem itemHolder = (VHItem) holder;
            itemHolder.mBinding.appTvDoctorName.setText(mList.get(pos).Name);

            itemHolder.mBinding.appTvPatientName
                    .setText(mList.get(pos).bookAppointmentName);
            if (TextUtils.isEmpty(mList.get(pos).Reason)) {
                itemHolder.mBinding.appTvReasonVisit
                        .setVisibility(View.GONE);
            } else {
                itemHolder.mBinding.appTvReasonVisit
                        .setVisibility(View.VISIBLE);
                itemHolder.mBinding.appTvReasonVisit
                        .setText(mList.get(pos).Reason);
            }
            if (TextUtils.isEmpty(mList.get(pos).Address)) {
                itemHolder.mBinding.appTvAddress
                        .setVisibility(View.GONE);
            } else {
                itemHolder.mBinding.appTvAddress
                        .setVisibility(View.VISIBLE);
                itemHolder.mBinding.appTvAddress.setText(mList.get(pos).Address);
            }
            if (TextUtils.isEmpty(mList.get(pos).MobileNo)) {
                itemHolder.mBinding.appLayoutContactNo
                        .setVisibility(View.GONE);
            } else {
                itemHolder.mBinding.appLayoutContactNo
                        .setVisibility(View.VISIBLE);
                itemHolder.mBinding.appTvContactNo
                        .setText(mList.get(pos).MobileNo);
            }

            // The date goes from the server layout to day/month/year; Time, when present, is
            // converted from 24-hour to 12-hour text.
            itemHolder.mBinding.appTvDate.setText(CM.converDateFormate(
                    "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",
                    mList.get(pos).Date));

            if (TextUtils.isEmpty(mList.get(pos).Time)) {
                itemHolder.mBinding.appTvTime
                        .setVisibility(View.GONE);
            } else {
                itemHolder.mBinding.appTvTime
                        .setVisibility(View.VISIBLE);
                itemHolder.mBinding.appTvTime
                        .setText(CM.convert24to12HourTime(mList.get(pos).Time));
            }


            // Listeners capture pos at bind time and read mList when clicked, so they depend on a
            // rebind after the list changes; addRows provides this with notifyDataSetChanged.
            itemHolder.mBinding.appLayoutContactNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragAppointmentPastBase.phoneCall(mList.get(pos).MobileNo);
                }
            });

            // These rows always hide the reminder time and the alarm and always show edit, which
            // hands the appointment to the fragment's edit handler.
            itemHolder.mBinding.appTvTimeReminder.setVisibility(View.GONE);
            itemHolder.mBinding.appTvTimeReminder.setVisibility(View.GONE);
            itemHolder.mBinding.appTvEdit.setVisibility(View.VISIBLE);
            itemHolder.mBinding.appTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFragAppointmentPastBase.openEditHandler(mList.get(pos));
                }
            });
            itemHolder.mBinding.appTvAlarm.setVisibility(View.GONE);

            // Delete opens the confirmation with isFinish false, so the host activity stays open.
            itemHolder.mBinding.appTvDelete
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowDeleteDialog(
                                    mActivity,
                                    mList.get(pos).AppointmentId, false,mFragAppointmentPastBase);
                        }
                    });
        } else if (holder instanceof VHFooter) {
            // Each bind of the footer asks the fragment for the next page.
            mFragAppointmentPastBase.setWsPastCall();
        }
    }

    /**
     * Builds a non-cancelable confirmation dialog from dialog_sharereport with the email field
     * hidden, or returns null if the activity is finishing. Both buttons dismiss it, and when
     * isFinish is true they also finish the activity. Yes then checks connectivity and either
     * passes the dialog and appointment id to setWsDeleteCall or shows the no-internet popup.
     */
    public Dialog ShowDeleteDialog(final Activity activity, final String appointmentId, final boolean isFinish, final FragAppointmentPastBase fragAppointmentPastBase) {
        if (activity.isFinishing())
            return null;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout rltv = (RelativeLayout) dialog
                .findViewById(R.id.RelativeLayout1);
        KcsTextView txtTitle = (KcsTextView) dialog
                .findViewById(R.id.dialog_title);
        txtTitle.setText(activity.getResources().getString(R.string.app_name));
        KcsTextView txtHeder = (KcsTextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeder.setVisibility(View.VISIBLE);
        txtHeder.setText("Do you really want to delete?");
        txtHeder.setTextSize(15);
        KcsTextView txtOk = (KcsTextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtOkBtn);
        txtOk.setText(activity.getResources().getString(R.string.common_yes));
        TextView txtCancel = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancel.setText(activity.getResources().getString(R.string.common_no));

        TextInputEditText edtEmail = (TextInputEditText) dialog
                .findViewById(R.id.dialog_forgot_edtEmail);
        edtEmail.setVisibility(View.GONE);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // With isFinish true, the activity is finished before the delete request starts,
                // so the request is made while the screen is closing.
                if (isFinish)
                    activity.finish();
                if (CM.isInternetAvailable(activity)) {
                    fragAppointmentPastBase.setWsDeleteCall(dialog,appointmentId);
                } else {
                    CM
                            .showPopupCommonValidation(
                                    activity,
                                    activity.getResources().getString(
                                            R.string.msg_internet_unavailable_msg),
                                    false);
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isFinish)
                    activity.finish();
            }
        });
        dialog.show();

        return dialog;
    }
}
