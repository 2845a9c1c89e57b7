/*
 * Shows a doctor's upcoming appointments in a paged list, fetched from a web service with the
 * DoctorId kept in shared preferences. Becoming visible, resuming or being created while visible
 * reloads from page 1 into the shared list mAppoListToday, and scrolling to the bottom appends the
 * next page while mPageIndex is below the server's PageCount. Row clicks from the adapter either
 * post a status for that row or open a reschedule dialog. The dialog chains a date picker writing
 * into the shared Calendar c, a schedule-slot request for that date, and a slot-selection screen
 * whose pick returns through onActivityResult with request code 4; submitting posts the new date
 * and time and replaces the list with the server's reply.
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
import android.view.WindowManager;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves as the click listener for the add button and as the adapter's row-click listener; the
 * row-click hookup happens only after a list response has been parsed.
 */
public class FragDoctorAppointmentNext extends Fragment implements View.OnClickListener, AdptDocterAppointments.OnItemClickListener {
    RecyclerView recyclerView;
    AdptDocterAppointments adptDocterAppointments;
    /**
     * The same list instance is given to the adapter in init, so every load clears and refills it
     * in place rather than assigning a new list; notifyDataSetChanged then redraws from it.
     */
    ArrayList<AppointmentList> mAppoListToday = new ArrayList<>();
    /**
     * Time slot of the first schedule entry from the last slot request; empty is sent to the slot
     * screen as 0, anything else must parse as an int.
     */
    private String strNextReschedule = "";
    /**
     * Mirrors setUserVisibleHint and gates the loads in init and onResume, so a page that is not
     * visible does not fetch.
     */
    private boolean isViewShown = false;
    /**
     * Holds the server's PageCount, not a row count; with PageCount 3, scrolling fetches pages 2
     * and 3, after which 3 < 3 fails and paging stops.
     */
    public int mTotalRows = 0;
    public int mPageIndex = 1;
    KcsImageView docaddappoitment;
    private TextInputEditText mEdtDialogDate, mEdtDialogTime;
    /**
     * Shared by the date picker's starting date, onDateSet and updateLabel; it is created in init
     * and then only moves when a date is confirmed, so later dialogs start on the last chosen
     * date.
     */
    private Calendar c;
    private String strDateDialog = "", strTimeDialog = "";
    private String mSetAlarm = "false";
    /**
     * Set by the custom OK button just before it forwards to the date listener, so only an OK
     * press changes the date.
     */
    private boolean isOkayClicked = false;
    /**
     * Calendar.DAY_OF_WEEK of the chosen date (1 for Sunday through 7 for Saturday), sent as text
     * with the schedule-slot request.
     */
    private int dayOfWeek = 0;
    KcsTextView noRecord;
    /**
     * Raw body of the last slot response, handed to the slot screen as "slotresponse"; it is
     * stored even when the status is Fail.
     */
    private String strResponse = "";
    /**
     * Adapter index of the row being rescheduled; reset to 0 on Cancel and when the reschedule
     * call returns.
     */
    private int position_reschedule = 0;
    /**
     * Keeps onResume from reloading while the reschedule dialog is open; returning from the slot
     * screen triggers onResume, and a reload would clear and refill the list under the dialog that
     * still indexes it.
     */
    private boolean isDialogShowing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view lookup, adapter setup and the first load happen in init.
        View view = inflater.inflate(R.layout.common_recyclerview, container, false);
        init(view);
        return view;
    }

    private void init(View v) {
        c = Calendar.getInstance();
        recyclerView = (RecyclerView) v.findViewById(R.id.doctor_appointment_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        docaddappoitment = (KcsImageView) v.findViewById(R.id.doctor_btn_addappo);
        noRecord = (KcsTextView) v.findViewById(R.id.noRecordFound);
        docaddappoitment.setOnClickListener(this);
        // The adapter is built with a null first argument and mode 2, the same view type that
        // onItemClicked acts on.
        adptDocterAppointments = new AdptDocterAppointments(null, getActivity(), mAppoListToday, 2);
        recyclerView.setAdapter(adptDocterAppointments);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rview, int dx, int dy) {
                super.onScrolled(rview, dx, dy);
                // canScrollVertically(1) is false once the bottom is reached; the page index is
                // advanced before the request, and passing false for clearing makes the reply
                // append to the list.
                if (!rview.canScrollVertically(1) && mPageIndex < mTotalRows) {
                    mPageIndex = mPageIndex + 1;
                    webcallGetDocterAppointmentNext(false, true, true);
                }
            }
        });
        // Covers a visibility hint that arrived before the view existed: the list is reset to page
        // 1 and loaded now that the views are bound.
        if (isViewShown && CM.isInternetAvailable(getActivity())) {
            mAppoListToday.clear();
            mPageIndex = 1;
            webcallGetDocterAppointmentNext(true, true, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1 unless the reschedule dialog is open.
        if (isViewShown && !isDialogShowing && CM.isInternetAvailable(getActivity())) {
            mAppoListToday.clear();
            mPageIndex = 1;
            webcallGetDocterAppointmentNext(true, true, true);
        }
    }

    /**
     * isClearRecycleview picks replace or append for the reply; showProgress and dismissProgress
     * are passed to VolleyIntialization to control its progress popup.
     */
    public void webcallGetDocterAppointmentNext(final boolean isClearRecycleview, boolean showProgress, boolean dismissProgress) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(getActivity(), showProgress, dismissProgress);
            volleyIntialization.setShowAndDismissPopup(showProgress, dismissProgress);
            // The DoctorId preference is stored as a string and must be numeric for parseInt.
            int strDocterId = Integer.parseInt((String) CM.getSp(getActivity(), "DoctorId", ""));
            KcsLog.i("strDocterId=", "" + strDocterId);
            WebService.GetDocterAppointmentsNext(volleyIntialization, strDocterId, mPageIndex, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // The reply can arrive after the activity is gone or finishing, in which case
                    // no UI work is done.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    } else {
                        KcsLog.i("WebCallsonVollySuccess", response);
                        getResponseForSetDocterAppointment(isClearRecycleview, response);
                    }
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error.toString());
                    CM.showPopupCommonValidation(getActivity(), error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForSetDocterAppointment(boolean isClearRecycleview, String response) {
        // A Status of "Fail", in any letter case, shows the server's ErrorText; any other status
        // is parsed as a Model_Main.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(getActivity(), CM.getValueFromJson("ErrorText", response), false);
        } else {
            try {
                Model_Main modelmain = CM.JsonParse(new Model_Main(), response);
                mTotalRows = modelmain.PageCount;
                // Only a first-page load clears; with 10 rows on page 1 and 10 on page 2, the
                // scroll load leaves 20 rows.
                if (isClearRecycleview) {
                    mAppoListToday.clear();
                }
                mAppoListToday.addAll(modelmain.modelDoctorAppointmentList);
                // The "no record" label is shown only when the list ends up empty after the merge.
                if (mAppoListToday != null && mAppoListToday.size() > 0) {
                    noRecord.setVisibility(View.GONE);
                    adptDocterAppointments.notifyDataSetChanged();
                } else {
                    noRecord.setVisibility(View.VISIBLE);
                    adptDocterAppointments.notifyDataSetChanged();
                }
                adptDocterAppointments.setOnItemClickListener(this);
            } catch (IOException e) {
                e.printStackTrace();
                CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always restarts from page 1, dropping any pages already appended.
        if (isVisibleToUser) {
            isViewShown = true;
            if (getActivity() != null && CM.isInternetAvailable(getActivity())) {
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
        // Opens ViewAddDoctorAppointment; when it closes, onResume reloads the list.
        if (v == docaddappoitment) {
            startActivity(new Intent(getActivity(), ViewAddDoctorAppointment.class));
        }
    }

    /**
     * Posts the clicked row's id with the status the adapter reported, then replaces the whole
     * list with the appointments in the reply.
     */
    private void webcallforNextAppointment(int position, String status, boolean showProgress, boolean dismissProgress) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(getActivity());
            volleyIntialization.setShowAndDismissPopup(showProgress, dismissProgress);
            int strDocterId = Integer.parseInt((String) CM.getSp(getActivity(), "DoctorId", ""));
            WebService.updateNext(volleyIntialization, mAppoListToday.get(position).getId(), status, strDocterId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    } else {
                        KcsLog.i("WebCalls", response);
                        getUpdateNextAppointment(response);
                    }
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(getActivity(), error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getUpdateNextAppointment(String response) {
        // A Fail reply is ignored without a message, leaving the list unchanged.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            return;
        } else {
            try {
                Model_Main modelmain = CM.JsonParse(new Model_Main(), response);
                // The reply replaces the list wholesale; onItemClicked has reset mPageIndex to 1,
                // so the next bottom scroll asks for page 2.
                mAppoListToday.clear();
                mAppoListToday.addAll(modelmain.modelDoctorAppointmentList);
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
     * Returns null without showing anything if the activity is finishing; otherwise it marks
     * isDialogShowing before building the dialog.
     */
    private Dialog showDialogForReminder(Activity mActivity) {
        if (mActivity.isFinishing()) {
            return null;
        }
        isDialogShowing = true;
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_appointment_reminder);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // The dialog can only be closed by Submit or Cancel, and both clear isDialogShowing.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        KcsTextView noti_txtTitle = (KcsTextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtTitle);
        noti_txtTitle.setText("Reschedule Appointment");
        mEdtDialogDate = (TextInputEditText) dialog.findViewById(R.id.date_edittext);
        mEdtDialogTime = (TextInputEditText) dialog.findViewById(R.id.time_edittext);

        TextView mTxvCancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        TextView mTxvSubmit = (TextView) dialog.findViewById(R.id.dialog_submit);
        // The time field starts with the row's current time; updateLabel(true) fills the date from
        // c, keeps that time and starts the slot request for the date.
        mEdtDialogTime.setText(mAppoListToday.get(position_reschedule).getAppointmentTime());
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

        mTxvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit always closes the dialog, so after the "Please select time" popup the
                // user must reopen it from the row.
                strDateDialog = mEdtDialogDate.getText().toString().trim();
                strTimeDialog = mEdtDialogTime.getText().toString().trim();

                if (strDateDialog.equalsIgnoreCase("") || strTimeDialog.equalsIgnoreCase("")) {
                    CM.showPopupCommonValidation(getActivity(), "Please select time", false);
                } else {
                    // A successful submit restarts paging, because the reschedule reply replaces
                    // the list.
                    mPageIndex = 1;
                    webcallRescheduleAppointmentNext(true, true, true);
                }
                isDialogShowing = false;
                dialog.dismiss();
            }
        });

        mTxvCancel.setOnClickListener(new View.OnClickListener() {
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
     * Gives the slot screen the last slot response, the first slot as an int and the date as shown
     * (dd/MM/yyyy); its result returns with request code 4.
     */
    private void openSlotSelection() {
        Intent intent = new Intent(getActivity(), ViewSelectSlot.class);
        intent.putExtra("slotresponse", strResponse);
        intent.putExtra("isfromdoctor", true);
        if (strNextReschedule.equalsIgnoreCase("")) {
            intent.putExtra("timeSlot", 0);
        } else {
            // strNextReschedule comes from getTimeSlot of the schedule reply and must be an
            // integer string.
            intent.putExtra("timeSlot", Integer.parseInt(strNextReschedule));
        }

        intent.putExtra("slotdate", mEdtDialogDate.getText().toString().trim());
        startActivityForResult(intent, 4);
    }

    /**
     * Starts the picker on the date in c, then moves it to the date already in the field if there
     * is one.
     */
    private void datePickerDialog(AppCompatEditText mEdtDate) {
        final DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                date, c
                .get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        DatePicker dp = dpd.getDatePicker();
        // The custom buttons replace the default ones; only OK sets isOkayClicked and then calls
        // the date listener by hand with the picker's current values.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isOkayClicked = true;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DatePicker datePicker = dpd.getDatePicker();
                            date.onDateSet(datePicker, datePicker.getYear(),
                                    datePicker.getMonth(), datePicker
                                            .getDayOfMonth());
                        }
                    }
                });
        // Days before today cannot be picked; the one-second margin keeps the current moment above
        // the minimum.
        dp.setMinDate(System.currentTimeMillis() - 1000);
        // The field text is split on "/" as dd/MM/yyyy: piece 2 is the year, piece 1 the month
        // (minus 1, since DatePicker months run 0 to 11) and piece 0 the day.
        if (!(mEdtDate.getText().toString().compareTo("")==0)) {
            String strSplitDate[] = mEdtDate.getText().toString().split("/");
            dp.init(Integer.parseInt(strSplitDate[2]),
                    Integer.parseInt(strSplitDate[1]) - 1,
                    Integer.parseInt(strSplitDate[0]), dpd);
        }

        dpd.setCancelable(false);
        dpd.requestWindowFeature(dpd.getWindow().FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dpd.show();

    }

    /**
     * Applies the date only when OK set isOkayClicked, then clears the flag so any call not
     * started by OK is ignored.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (isOkayClicked) {
                c.set(c.YEAR, year);
                c.set(c.MONTH, monthOfYear);
                // Calendar.DATE is the day of the month, the same field as DAY_OF_MONTH.
                c.set(c.DATE, dayOfMonth);
                updateLabel(false);
            }
            isOkayClicked = false;
        }

    };

    /**
     * b is true for the first fill and keeps the time field; false clears it because a slot chosen
     * for the old date no longer applies.
     */
    private void updateLabel(boolean b) {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // dayOfWeek must be updated before the slot request, which sends it.
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        mEdtDialogDate.setText(sdf.format(c.getTime()));
        if (!b)
            mEdtDialogTime.setText("");

        // Every date change, including the first fill, requests the schedule slots for the new
        // date.
        webcallGetDocorScheduleSlot();
    }

    // Loads the doctor's schedule slots for the selected date and hospital.
    private void webcallGetDocorScheduleSlot() {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(getActivity(), true, true);
            // The shown dd/MM/yyyy text is rewritten as yyyy-MM-dd for the server.
            String strDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", mEdtDialogDate.getText().toString().trim());
            String strDayofWeek = String.valueOf(dayOfWeek);
            String docId = (String) CM.getSp(getActivity(), "DoctorId", "");
            // The hospital id comes from the row being rescheduled; DoctorId is sent here as the
            // raw preference string, not parsed to an int.
            WebService.GetDocorScheduleSlot(volleyIntialization, docId, String.valueOf(mAppoListToday.get(position_reschedule).getHospitalId()), strDate, strDayofWeek, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    } else {
                        KcsLog.i("WebCalls", response);
                        getResponseForDoctorSlot(response);
                    }
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(getActivity(), error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, keeps the raw response so it can be handed to the slot screen, and takes the
     * time slot of the first schedule entry for the same screen. An empty mListDoctorSlot leaves
     * the time slot empty.
     */
    private void getResponseForDoctorSlot(String response) {
        // On Fail the response is still stored for the slot screen, but strNextReschedule keeps
        // whatever value it had.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            strResponse = response;
            CM.showPopupCommonValidation(getActivity(), CM.getValueFromJson("ErrorText", response), false);
        } else {
            try {
                Model_Main modelmain = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_GetDoctorSchedule> mListDoctorSlot = modelmain.mListDoctorSlot;
                ArrayList<Model_GetBookData> mListBookData = modelmain.mListBookData;
                String strSlot = mListDoctorSlot.isEmpty() ? "" : mListDoctorSlot.get(0).getTimeSlot();
                strNextReschedule = strSlot;
                strResponse = response;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses strDateDialog and strTimeDialog captured by Submit, and the row at position_reschedule
     * for the appointment id.
     */
    public void webcallRescheduleAppointmentNext(final boolean isClearRecycleview, boolean showProgress, boolean dismissProgress) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(getActivity(), showProgress, dismissProgress);
            volleyIntialization.setShowAndDismissPopup(showProgress, dismissProgress);
            int strDocterId = Integer.parseInt((String) CM.getSp(getActivity(), "DoctorId", ""));
            // Converts the submitted dd/MM/yyyy date to yyyy-MM-dd for the request.
            String strAppointmentDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", strDateDialog);
            KcsLog.i("strDocterId=", "" + strDocterId);
            WebService.RescheduleNext(volleyIntialization, mAppoListToday.get(position_reschedule).getId(), String.valueOf(strDocterId), strAppointmentDate, strTimeDialog, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // The position is reset before the activity check, so it returns to 0 even
                    // when the reply arrives after the activity is gone.
                    position_reschedule = 0;
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    } else {
                        KcsLog.i("WebCallsonVollySuccess", response);
                        getResponseForRescheduleAppointment(response);
                    }
                }

                @Override
                public void onVollyError(String error) {
                    position_reschedule = 0;
                    KcsLog.i("WebCalls", error.toString());
                    CM.showPopupCommonValidation(getActivity(), error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForRescheduleAppointment(String response) {
        // A Fail reply is dropped without a message and the list stays as it was.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            return;
        } else {
            try {
                Model_Main modelmain = CM.JsonParse(new Model_Main(), response);
                // The reply's appointments replace the whole list, matching the page reset done on
                // Submit.
                mAppoListToday.clear();
                mAppoListToday.addAll(modelmain.modelDoctorAppointmentList);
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity mActivity = getActivity();
        String value;
        // Only a RESULT_OK reply is handled; request code 4 is the slot screen, whose "value"
        // extra becomes the time field while the date field stays as it was.
        if (resultCode == mActivity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    Bundle bundle = data.getExtras();
                    value = bundle.getString("value");
                    mEdtDialogTime.setText(value);
                    break;
            }
        }
    }

    @Override
    public void onItemClicked(int viewType, int position, String status) {
        // Only mode-2 rows are handled; a "reschedule" status in any letter case opens the dialog
        // for that row, and any other status is posted for that row after paging is reset.
        if (viewType == 2) {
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
