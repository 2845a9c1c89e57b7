/*
 * Shows one doctor's appointments for the date passed in the "AlarmDate" argument as a paged
 * RecyclerView, and lets a row either change its status or be rescheduled. Web replies refill
 * mAppoListToday in place and then notify the adapter: list loads either append a page or replace
 * the list, and status and reschedule replies always replace it. Rescheduling runs as a chain of
 * calls. Choosing a date sets the shared Calendar c and fetches that day's slots into strResponse
 * and strDateWiseReschedule; openSlotSelection hands those to ViewSelectSlot; request code 4
 * brings the chosen time back; submitting sends the reschedule. position_reschedule records which
 * row the whole chain acts on.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.health.R;
import com.health.activity.ViewAddDoctorAppointment;
import com.health.activity.ViewSelectSlot;
import com.health.adapter.AdptDocterAppointments;
import com.health.model.AppointmentList;
import com.health.model.Model_GetBookData;
import com.health.model.Model_GetDoctorSchedule;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsImageView;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Receives clicks on the add button and row actions from the adapter, which reports them through
 * onItemClicked.
 */
public class FragDoctorAppointmentDateWise extends Fragment implements View.OnClickListener,
        AdptDocterAppointments.OnItemClickListener {

    /**
     * Gets mAppoListToday when it is built in init. Every reply handler then changes that list in
     * place and calls notifyDataSetChanged.
     */
    AdptDocterAppointments adptDocterAppointments;
    KcsImageView docaddappoitment;
    KcsTextView noRecord;

    RecyclerView recyclerView;
    /**
     * Never reassigned, only cleared and refilled, so the object handed to the adapter in init
     * stays the one that every handler updates.
     */
    ArrayList<AppointmentList> mAppoListToday = new ArrayList<>();
    private boolean isViewShown = false;
    /**
     * Holds PageCount from the last list reply. The scroll listener asks for more pages only while
     * mPageIndex is below it.
     */
    public int mTotalRows = 0;
    /**
     * Page number sent with the date-wise list call, counted from 1. It is set back to 1 before
     * every full reload.
     */
    public int mPageIndex = 1;
    /**
     * Taken from the dialog's fields on submit and read by webcallRescheduleAppointmentNext, which
     * turns the date from dd/MM/yyyy into yyyy-MM-dd.
     */
    private String strDateDialog = "", strTimeDialog = "";
    /**
     * Holds the date shown in the reschedule dialog. init sets it to now, and only an OK in the
     * date picker moves it, so a later dialog opens on the last date picked.
     */
    private Calendar c;
    private TextInputEditText mEdtDialogDate;
    private TextInputEditText mEdtDialogTime;
    private String mSetAlarm = "false";
    /**
     * Set by the picker's OK button just before it forwards to date. onDateSet applies a date only
     * while this is true and clears it after every call.
     */
    private boolean isOkayClicked = false;
    /**
     * Calendar.DAY_OF_WEEK of c (1 is Sunday, 7 is Saturday), sent as a string with the slot
     * request.
     */
    private int dayOfWeek = 0;
    /**
     * The raw body of the last slot reply, stored for Fail replies as well as successes, and
     * passed to ViewSelectSlot as "slotresponse".
     */
    private String strResponse = "";
    /**
     * Slot length text taken from the first schedule entry. openSlotSelection parses it with
     * Integer.parseInt, and an empty value sends 0.
     */
    private String strDateWiseReschedule = "";
    /**
     * Adapter position of the row being rescheduled. The dialog, the slot call and the reschedule
     * call all index mAppoListToday with it. It goes back to 0 on cancel and on every reschedule
     * reply.
     */
    private int position_reschedule = 0;
    private boolean isDialogShowing = false;
    /**
     * Date of the listed appointments in dd/MM/yyyy, the input pattern every conversion in this
     * class assumes.
     */
    private String selectedDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be created with arguments. If getArguments() returned null, this
        // line would throw before any view exists.
        selectedDate = getArguments().getString("AlarmDate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain doctor_appointment_recycler, doctor_btn_addappo and
        // noRecordFound, because init looks up all three.
        View view = inflater.inflate(R.layout.common_recyclerview, container, false);
        init(view);

        return view;
    }

    private void init(View view) {
        // Starts the dialog's date at today. updateLabel(true) shows this date the first time the
        // reschedule dialog opens.
        c = Calendar.getInstance();
        recyclerView = (RecyclerView) view.findViewById(R.id.doctor_appointment_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        docaddappoitment = (KcsImageView) view.findViewById(R.id.doctor_btn_addappo);
        noRecord = (KcsTextView) view.findViewById(R.id.noRecordFound);

        docaddappoitment.setOnClickListener(this);

        // The listener stays attached, but with the button hidden onClick is not reached from
        // here.
        docaddappoitment.setVisibility(View.GONE);

        // compareDates tells the adapter where the date falls against today: 0 past, 1 today, 2
        // future, or -1 when parsing fails.
        adptDocterAppointments = new AdptDocterAppointments(null, getActivity(), mAppoListToday, compareDates(selectedDate));
        recyclerView.setAdapter(adptDocterAppointments);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down. This
                // loads the next page and appends it, since the first argument is false. With
                // PageCount 3, pages 2 and 3 are fetched, and after that 3 < 3 stops further
                // calls.
                if (!recyclerView.canScrollVertically(1)) {

                    if (mPageIndex < mTotalRows) {
                        mPageIndex++;
                        webcallGetDocterAppointmentNext(false, true, true);
                    }

                }
            }
        });

        // First load when the view is built. It clears the list and asks for page 1 with the
        // loading popup shown and dismissed.
        if (CM.isInternetAvailable(getActivity())) {
            mAppoListToday.clear();
            mPageIndex = 1;
            webcallGetDocterAppointmentNext(true, true, true);
        }

    }

    /**
     * Compares dategiven with today at day precision. Today is formatted and parsed again, which
     * drops the time of day, so a date equal to today gives 1 rather than 0. The three tests
     * cannot overlap, so exactly one sets cmp, and -1 is left only when parsing throws.
     */
    public int compareDates(String dategiven) {
        int cmp = -1;
        try {
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdformat.parse(CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", dategiven));
            Date d2 = sdformat.parse(sdformat.format(Calendar.getInstance().getTime()));

            System.out.println("Date1" + sdformat.format(d1));
            System.out.println("Date2" + sdformat.format(d2));
            System.out.println();

            if (d1.after(d2)) {
                System.out.println("Date1 is after Date2");
                cmp = 2;
            }

            if (d1.before(d2)) {
                System.out.println("Date1 is before Date2");
                cmp = 0;
            }

            if (d1.equals(d2)) {
                System.out.println("Date1 is equal Date2");
                cmp = 1;
            }

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return cmp;
    }

    /**
     * Call For Docter Appointments Date Wise
     */
    public void webcallGetDocterAppointmentNext(final boolean isClearRecycleview, boolean isShowPopup, boolean isShowPopupDismiss) {
        try {
            VolleyIntialization objVollyInit = new VolleyIntialization(getActivity(), isShowPopup, isShowPopupDismiss);
            objVollyInit.setShowAndDismissPopup(isShowPopup, isShowPopupDismiss);

            int strDocterId = Integer.parseInt((String) CM.getSp(getActivity(), "DoctorId", ""));

            String getselectedDate = CM.converDateFormate("dd/MM/yyyy", "dd-MMM-yyyy", selectedDate);

            KcsLog.i("strDocterId=",strDocterId+"");
            WebService.GetDocterAppointmentsDateWise(objVollyInit, strDocterId, mPageIndex, getselectedDate, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // The reply can arrive after the host activity has gone. Stopping here keeps
                    // the handler off views that are no longer shown.
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    KcsLog.i("WebCallsonVollySuccess", response);
                    getResponseForSetDocterAppointment(isClearRecycleview, response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response.toString());
                    CM.showPopupCommonValidation(getActivity(), response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A "Fail" Status (any letter case) shows the ErrorText and leaves the list as it was.
     * Otherwise PageCount is stored, and the list is replaced for a reload or appended to for a
     * scroll load such as page 2.
     */
    private void getResponseForSetDocterAppointment(boolean isClearRecycleview, String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(getActivity(), CM.getValueFromJson("ErrorText", response), false);
        } else {
            try {
                Model_Main mainModel = CM.JsonParse(new Model_Main(), response);
                mTotalRows = mainModel.PageCount;

                if (isClearRecycleview) {
                    mAppoListToday.clear();
                }
                mAppoListToday.addAll(mainModel.modelDoctorAppointmentList);

                // notifyDataSetChanged() runs whether or not rows exist, so an emptied list is
                // shown too.
                if (mAppoListToday != null && mAppoListToday.size() > 0) {
                    noRecord.setVisibility(View.GONE);
                    adptDocterAppointments.notifyDataSetChanged();
                } else {
                    noRecord.setVisibility(View.VISIBLE);
                    adptDocterAppointments.notifyDataSetChanged();
                }

                // The fragment registers itself for row actions only here, after a successful list
                // reply, so onItemClicked is wired up once the first page has loaded.
                adptDocterAppointments.setOnItemClickListener(this);

            } catch (IOException e) {
                e.printStackTrace();
                CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
            }
        }
    }

    /**
     * Each time the page becomes visible to the user, the list reloads from page 1. Before the
     * fragment is attached, getActivity() is null and the reload is skipped, which leaves the
     * first load to init.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewShown = true;
            if (getActivity() == null)
                return;


            if (CM.isInternetAvailable(getActivity())) {
                mAppoListToday.clear();
                mPageIndex = 1;
                webcallGetDocterAppointmentNext(true, true, true);
            }
        } else {
            isViewShown = false;
        }

    }

    @Override
    public void onClick(View v) {
        if (v == docaddappoitment) {
            startActivity(new Intent(getActivity(), ViewAddDoctorAppointment.class));
        }
    }

    /**
     * Call for updating the status of an appointment
     */
    private void webcallforNextAppointment(int position, String status, boolean isShowPopup, boolean isShowPopupDismiss) {
        try {
            VolleyIntialization objVollyInit = new VolleyIntialization(getActivity());
            objVollyInit.setShowAndDismissPopup(isShowPopup, isShowPopupDismiss);

            String getselectedDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", selectedDate);
            int strDocterId = Integer.parseInt((String) CM.getSp(getActivity(), "DoctorId", ""));
            WebService.updateDatewise(objVollyInit, mAppoListToday.get(position).getId(), status, strDocterId, getselectedDate, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getUpdateNextAppointment(response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(getActivity(), response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail reply is dropped without any message. On success the list is replaced, not appended
     * to, so pages loaded earlier by scrolling are no longer shown.
     */
    private void getUpdateNextAppointment(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            return;
        } else {
            try {
                Model_Main mainModel = CM.JsonParse(new Model_Main(), response);
                mAppoListToday.clear();
                mAppoListToday.addAll(mainModel.modelDoctorAppointmentList);

                if (mAppoListToday != null && mAppoListToday.size() > 0) {
                    noRecord.setVisibility(View.GONE);
                    adptDocterAppointments.notifyDataSetChanged();
                } else {
                    noRecord.setVisibility(View.VISIBLE);
                    adptDocterAppointments.notifyDataSetChanged();
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Description : Dialog for rescheduling an appointment
     */
    private Dialog showDialogForReminder(final Activity activity) {
        if (activity.isFinishing()) {
            return null;
        }

        isDialogShowing = true;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_appointment_reminder);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);

        txtTitle.setText("Reschedule Appointment");
        mEdtDialogDate = (TextInputEditText) dialog.findViewById(R.id.date_edittext);
        mEdtDialogTime = (TextInputEditText) dialog.findViewById(R.id.time_edittext);
        TextView txtNo = (TextView) dialog.findViewById(R.id.dialog_cancel);
        TextView txtYes = (TextView) dialog.findViewById(R.id.dialog_submit);

        // Starts the time field with the row's current time, so submitting without a new slot
        // resends that time.
        mEdtDialogTime.setText(mAppoListToday.get(position_reschedule).getAppointmentTime());

        // With isEdit true the date field gets c's date, the prefilled time is kept, and a slot
        // fetch for that date begins at once.
        updateLabel(true);
        mEdtDialogDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(mEdtDialogDate);
            }
        });
        mEdtDialogTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSlotSelection();
            }
        });

        // Reschedules only when both fields have text. The dialog closes either way, so after the
        // "Please select time" popup the user has to open it again.
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strDateDialog = mEdtDialogDate.getText().toString().trim();
                strTimeDialog = mEdtDialogTime.getText().toString().trim();

                if (!strDateDialog.equalsIgnoreCase("") && !strTimeDialog.equalsIgnoreCase("")) {
                    mPageIndex = 1;
                    webcallRescheduleAppointmentNext(true, true, true);
                } else {
                    CM.showPopupCommonValidation(getActivity(), "Please select time", false);
                }

                isDialogShowing = false;
                dialog.dismiss();

            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position_reschedule = 0;
                isDialogShowing = false;
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Opens slot selection for the dialog's date with the last slot reply and slot length. Request
     * code 4 must match the case handled in onActivityResult.
     */
    private void openSlotSelection() {
        Intent intentSlott = new Intent(getActivity(), ViewSelectSlot.class);
        // strResponse is the last slot reply, handed on so the slot screen can list the times; it
        // stays empty until a slot call answers.
        intentSlott.putExtra("slotresponse", strResponse);
        intentSlott.putExtra("isfromdoctor", true);

        if (strDateWiseReschedule.equalsIgnoreCase(""))
            intentSlott.putExtra("timeSlot", 0);
        else
            intentSlott.putExtra("timeSlot", Integer.parseInt(strDateWiseReschedule));

        intentSlott.putExtra("slotdate", mEdtDialogDate.getText().toString().trim());
        startActivityForResult(intentSlott, 4);
    }

    /**
     * Shows a date picker that starts at c's date. Its custom OK button sets isOkayClicked and
     * then calls date by hand. Cancel clears the flag, so c stays unchanged.
     */
    private void datePickerDialog(final AppCompatEditText edtDate) {
        final DatePickerDialog dpd = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)  {
                if(which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isOkayClicked= false;
                }
            }
        });

        /**
         * Set button for 'OK' to DatePickerDialog
         */
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {

                isOkayClicked= true;
                if(which == DialogInterface.BUTTON_POSITIVE){

                    DatePicker datePicker = dpd.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });

        // Makes the minimum one second before now, so today can still be picked and earlier days
        // cannot.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);

        // Text in dd/MM/yyyy splits into [dd, MM, yyyy]. The month has 1 taken off because
        // DatePicker counts months from zero, so "07" becomes 6.
        if (!edtDate.getText().toString().equals("")) {
            String dateSplit[] = edtDate.getText().toString().split("/");
            datePicker.init(Integer.parseInt(dateSplit[2]), Integer.parseInt(dateSplit[1]) - 1, Integer.parseInt(dateSplit[0]), dpd);
        }
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();

    }

    /**
     * Copies the picked year, month and day into c only after an OK click. The time of day in c is
     * left as it was, and the flag is cleared on every call.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(false);
            }
            isOkayClicked = false;
        }
    };

    /**
     * Writes c's date into the dialog and records its weekday, then always fetches slots for it. A
     * newly picked date (isEdit false) empties the time, because the earlier time belonged to
     * another day.
     */
    private void updateLabel(boolean isEdit) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        mEdtDialogDate.setText(sdf.format(c.getTime()));
        if (!isEdit)
        mEdtDialogTime.setText("");

        webcallGetDocorScheduleSlot();
    }

    /**
     * Call for Docter Schedule Slot
     */
    private void webcallGetDocorScheduleSlot() {
        try {
            VolleyIntialization objVollyInit = new VolleyIntialization(getActivity(), true, true);

            String strAppoDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", mEdtDialogDate.getText().toString().trim());
            String strweekDay = String.valueOf(dayOfWeek);

            WebService.GetDocorScheduleSlot(objVollyInit, (String) CM.getSp(getActivity(), "DoctorId", ""), String.valueOf(mAppoListToday.get(position_reschedule).getHospitalId()), strAppoDate, strweekDay, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForDoctorSlot(response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(getActivity(), response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A Fail reply still replaces strResponse but keeps the earlier strDateWiseReschedule. A
     * success takes the slot length from the first schedule entry.
     */
    private void getResponseForDoctorSlot(String response) {

        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            strResponse = response;
            CM.showPopupCommonValidation(getActivity(), CM.getValueFromJson("ErrorText", response), false);
        } else {
            try {
                Model_Main mainModel = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_GetDoctorSchedule> mListDoctorSlot = mainModel.mListDoctorSlot;
                ArrayList<Model_GetBookData> mListBookData = mainModel.mListBookData;
                // Only the first schedule entry's slot length is kept; an empty list clears it.
                strDateWiseReschedule = mListDoctorSlot.isEmpty() ? "" : mListDoctorSlot.get(0).getTimeSlot();
                strResponse = response;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Call for rescheduling the selected appointment
     */
    public void webcallRescheduleAppointmentNext(final boolean isClearRecycleview, boolean isShowPopup, boolean isShowPopupDismiss) {
        try {
            VolleyIntialization objVollyInit = new VolleyIntialization(getActivity(), isShowPopup, isShowPopupDismiss);
            objVollyInit.setShowAndDismissPopup(isShowPopup, isShowPopupDismiss);

            int strDocterId = Integer.parseInt((String) CM.getSp(getActivity(), "DoctorId", ""));
            String getselectedDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", selectedDate);
            String strAppoDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", strDateDialog);

            KcsLog.i("strDocterId=",strDocterId+"");
            WebService.RescheduleDatewise(objVollyInit,mAppoListToday.get(position_reschedule).getId(), String.valueOf(strDocterId), strAppoDate, strTimeDialog, getselectedDate, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // Reset before the activity check, so position_reschedule goes back to 0 even
                    // when the reply is otherwise ignored.
                    position_reschedule = 0;
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    KcsLog.i("WebCallsonVollySuccess", response);
                    getResponseForRescheduleAppointment(response);
                }

                @Override
                public void onVollyError(String response) {
                    position_reschedule = 0;
                    KcsLog.i("WebCalls", response.toString());
                    CM.showPopupCommonValidation(getActivity(), response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * As with status updates, a Fail reply is dropped without a message, and a success replaces
     * the whole list with the rows it returns.
     */
    private void getResponseForRescheduleAppointment(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            return;
        } else {
            try {
                Model_Main mainModel = CM.JsonParse(new Model_Main(), response);
                mAppoListToday.clear();
                mAppoListToday.addAll(mainModel.modelDoctorAppointmentList);

                if (mAppoListToday != null && mAppoListToday.size() > 0) {
                    noRecord.setVisibility(View.GONE);
                    adptDocterAppointments.notifyDataSetChanged();
                } else {
                    noRecord.setVisibility(View.VISIBLE);
                    adptDocterAppointments.notifyDataSetChanged();
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only RESULT_OK for request 4 is used. It expects data with a "value" extra and writes it
     * into the dialog's time field, which onItemClicked must have created earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 4:
                        String dataString = data.getExtras().getString("value");
                        mEdtDialogTime.setText(dataString);
                        break;
                }
                break;
            case Activity.RESULT_FIRST_USER:
                break;
            default:
                break;
        }
    }

    /**
     * Only action ids 1 and 2 are handled. A "reschedule" status (any letter case) opens the
     * dialog for that row, and any other status is sent to the server as the row's new status.
     */
    @Override
    public void onItemClicked(int id, int position, String status) {
        if (id == 2 || id == 1) {
            if (status.equalsIgnoreCase("reschedule")) {
                position_reschedule = position;
                showDialogForReminder(getActivity());
            } else {
                mPageIndex = 1;
                webcallforNextAppointment(position, status, true, true);
            }

        }
    }
}
