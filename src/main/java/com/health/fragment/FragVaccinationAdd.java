/*
 * Adds or edits one vaccination record. The form is bound through data binding and, when an
 * "EditData" argument is present, prefilled from the JSON record in it. On save the form is
 * validated and posted through WebService.SetAddVaccination; the returned records are stored in
 * Tbl_Vaccination and the host activity is finished. Dates are shown as dd/MM/yyyy and converted
 * to and from the yyyy-MM-dd'T'HH:mm:ss form used by the model and the request. A reminder
 * checkbox opens a dialog with its own date and time fields, and submitting it also hands an event
 * to the device's calendar app. Both date pickers share one Calendar c and one listener, and the
 * isOkayClicked and isReminderDate flags decide whether a picked date is applied and which field
 * receives it.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.NativeApp.TrackerName;
import com.health.R;
import com.health.database.Tbl_Vaccination;
import com.health.databinding.FragVaccinationAddBinding;
import com.health.model.Model_GetVaccination;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragVaccinationAdd extends Fragment implements OnClickListener {


    /**
     * Host activity, captured in onCreateView before init runs; used for dialogs, preference
     * reads, popups and finishing.
     */
    Activity mActivity;
    /**
     * Stays "0" for a new record; EditVaccinationData replaces it with the edited record's Id, and
     * it is sent as the record id in the save request.
     */
    String mVaccinationId = "0";
    /**
     * Shared calendar seeded with the current date in init and moved by every confirmed date pick.
     * Both date pickers open at its date, and the time picker opens at its hour and minute.
     */
    Calendar c;
    int mYear, mMonth, mDay;
    /**
     * Alarm time sent with the request; it comes from the edited record, or from the reminder
     * dialog's time field at save.
     */
    String strVaccinationTime = "";
    /**
     * Set true by the OK buttons just before they call the date listener; the listener applies a
     * date only while it is true and clears it after every call.
     */
    boolean isOkayClicked = false;
    /**
     * Passed with the two required fields to CM.ValidationForVaccination, which returns "valid" or
     * a message to show.
     */
    String[] mStrValidate = {"vaccination for", "taken on"};
    private FragVaccinationAddBinding mBinding;
    /**
     * Record decoded from the "EditData" argument; it stays null when adding a new record.
     */
    private Model_GetVaccination model = null;
    /**
     * Date field of the reminder dialog; it is null until showDialogForReminder first runs, which
     * the save path checks before reading it.
     */
    private TextInputEditText mEdtDialogDate;
    private TextInputEditText mEdtDialogTime;
    /**
     * Last date and time submitted from the reminder dialog; both are cleared when the checkbox is
     * unchecked.
     */
    private String strDateDialog = "";
    private String strTimeDialog = "";
    /**
     * The string "true" or "false", sent as the alarm flag in the save request.
     */
    private String mSetAlarm = "false";
    /**
     * Alarm date sent in ISO form; it comes from the edited record, or is converted from the
     * dialog's date field at save.
     */
    private String mAlarmDate = "";
    /**
     * Routes updateLabel: true writes the picked date into the reminder dialog, false writes it
     * into the taken-on field.
     */
    private boolean isReminderDate = false;
    private int mHour;
    private int mMinute;
    /**
     * Copy of mSetAlarm taken when the save request is built.
     */
    String strVaccinationAlarm;
    Tracker tracker;

    public FragVaccinationAdd() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_vaccination_add, container, false);
        mBinding = DataBindingUtil.bind(view);
        mActivity = getActivity();
        if (getArguments() != null) {
            Gson model1 = new Gson();
            model = model1.fromJson(getArguments().getString("EditData"), Model_GetVaccination.class);
        }
        init();
        return view;
    }

    private void init() {
        // Resets the shared calendar to the current date; until a date is confirmed, the pickers
        // open here.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        KcsDrawables.setPurpleFill(mBinding.vaccinationSaveBtn, mActivity);
        KcsDrawables.setBlckFill(mBinding.vaccinationResetBtn, mActivity);

        // Both the row and the field open the same taken-on date picker.
        mBinding.vaccinationTakeonLnr.setOnClickListener(this);
        mBinding.vaccinationTakeonEdittext.setOnClickListener(this);
        mBinding.vaccinationSaveBtn.setOnClickListener(this);
        mBinding.vaccinationResetBtn.setOnClickListener(this);

        if (model != null) {
            EditVaccinationData(model);
        }

        // The reminder can only be enabled once both "vaccination for" and "taken on" have text.
        // Otherwise the box is unchecked again and a validation popup is shown.
        mBinding.setReminderCheckbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String strTakeOn = mBinding.vaccinationTakeonEdittext.getText().toString().trim();
                String strTitle = mBinding.vaccinationForEdittext.getText().toString().trim();
                if (!TextUtils.isEmpty(strTitle) && strTitle != null) {
                    if (!TextUtils.isEmpty(strTakeOn) && strTakeOn != null) {
                        // CheckBox flips its own state before calling the click listener, so
                        // isChecked reports the new state.
                        if (((CheckBox) view).isChecked()) {
                            showDialogForReminder(getActivity());
                            mSetAlarm = "true";
                        } else {
                            // Unchecking discards the submitted reminder and hides its display
                            // row.
                            strDateDialog = "";
                            strTimeDialog = "";
                            mBinding.vaccinationEdtPremiumReminder.setText("");
                            mBinding.lnrVaccinationReminder.setVisibility(View.GONE);
                            mSetAlarm = "false";
                        }
                    } else {
                        // Reverts the tick so the box never stays checked without a taken-on date.
                        mBinding.setReminderCheckbox.setChecked(false);
                        CM.showPopupCommonValidation(mActivity, "Please select vaccination taken on.", false);
                    }
                } else {
                    mBinding.setReminderCheckbox.setChecked(false);
                    CM.showPopupCommonValidation(mActivity, "Please enter vaccination for.", false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.vaccinationSaveBtn) {
            // Each press of save sends an analytics screen view before validating.
            Tracker GAtracker = ((NativeApp) mActivity.getApplication()).getTracker(TrackerName.APP_TRACKER);
            GAtracker.setScreenName("Northfield_" + CV.GA_VACCINATION_ADD);
            GAtracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Any result other than "valid" (case ignored) is shown as a popup and no request is
            // sent.
            String mValidation = CM.ValidationForVaccination(mStrValidate, mBinding.vaccinationForEdittext, mBinding.vaccinationTakeonEdittext);
            if (!mValidation.equalsIgnoreCase("valid"))
                CM.showPopupCommonValidation(mActivity, mValidation, false);
            else
                webcallSetVaccinationAdd();
        } else if (v == mBinding.vaccinationTakeonLnr || v == mBinding.vaccinationTakeonEdittext) {
            datePickerDialog(mBinding.vaccinationTakeonEdittext);
        } else if (v == mBinding.vaccinationResetBtn) {
            ResetValue();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports start and stop to Google Analytics on behalf of the host activity.
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    /**
     * Fills the form from a stored record. For example, a TestDate of "2021-03-05T00:00:00"
     * becomes "05/03/2021" in the taken-on field.
     */
    public void EditVaccinationData(Model_GetVaccination vaccinationDetail) {
        mVaccinationId = Integer.toString(vaccinationDetail.Id);
        mBinding.vaccinationForEdittext.setText(vaccinationDetail.VaccinationFor);
        String strDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",
                vaccinationDetail.TestDate);
        mBinding.vaccinationTakeonEdittext.setText(strDate);
        mBinding.vaccinationNameEdittext.setText(vaccinationDetail.VaccinationName);
        mBinding.vaccinationDetailEdittext.setText(vaccinationDetail.VaccinationDetails);
        mBinding.vaccinationLotNumberEdittext.setText(vaccinationDetail.VaccinationLotNumber);
        mBinding.vaccinationNoteEdittext.setText(vaccinationDetail.Notes);
        // Reminder fields are restored only when IsSetAlarm equals "true" ignoring case; otherwise
        // the alarm values keep their defaults.
        if (vaccinationDetail.IsSetAlarm.equalsIgnoreCase("true")) {
            mBinding.lnrVaccinationReminder.setVisibility(View.VISIBLE);
            // Shows the converted alarm date, one space, then AlarmTime exactly as stored.
            mBinding.vaccinationEdtPremiumReminder.setText(CM
                    .converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", vaccinationDetail.AlarmDate)
                    + " " + vaccinationDetail.AlarmTime);
            mBinding.setReminderCheckbox.setChecked(true);

            mAlarmDate = vaccinationDetail.AlarmDate;
            mSetAlarm = vaccinationDetail.IsSetAlarm;
            strVaccinationTime = vaccinationDetail.AlarmTime;
        }

    }

    /**
     * Clears only the six text fields. The checkbox, reminder display, alarm values and
     * mVaccinationId keep their values, so saving after a reset in edit mode still targets the
     * same Id.
     */
    private void ResetValue() {
        mBinding.vaccinationForEdittext.setText("");
        mBinding.vaccinationTakeonEdittext.setText("");
        mBinding.vaccinationNameEdittext.setText("");
        mBinding.vaccinationDetailEdittext.setText("");
        mBinding.vaccinationLotNumberEdittext.setText("");
        mBinding.vaccinationNoteEdittext.setText("");
        mBinding.vaccinationForEdittext.setFocusable(true);
    }

    private void datePickerDialog(final AppCompatEditText mEditText) {
        // Opens at the shared calendar's date, which is either the last confirmed pick or the
        // current date.
        final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final DatePicker picker = dpd.getDatePicker();

        // Routes the result to the taken-on field even if the reminder picker was used earlier.
        isReminderDate = false;

        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // Clearing the flag makes any later listener call for this dialog do
                            // nothing.
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });

        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set before the shared listener is called by hand with the
                        // picker's current values.
                        isOkayClicked = true;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DatePicker picker = dpd.getDatePicker();
                            date.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        }
                    }
                });

        // Preselects the date already in the field by splitting dd/MM/yyyy. For example,
        // "05/03/2021" gives year 2021, month index 2 and day 5; the month is 0-based in
        // DatePicker.
        if (!mEditText.getText().toString().equals("")) {
            String strSelectedDate = mEditText.getText().toString();
            String strSplit[] = strSelectedDate.split("/");
            picker.init(Integer.parseInt(strSplit[2]), Integer.parseInt(strSplit[1]) - 1,
                    Integer.parseInt(strSplit[0]), dpd);
        }
        // Not cancelable, so the dialog closes only through Cancel or OK.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background so only the picker's own drawing shows.
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dpd.show();

    }

    /**
     * Same as datePickerDialog, but it does not pre-select from the field. It relies on isReminderDate
     * already being true so the result goes into the reminder dialog.
     */
    private void datePickerDialogReminder(final TextInputEditText mEditText) {
        // Opens at the shared calendar's date, not at the date shown in the dialog field.
        final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final DatePicker picker = dpd.getDatePicker();

        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });

        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        isOkayClicked = true;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DatePicker picker = dpd.getDatePicker();
                            date.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        }
                    }
                });

        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dpd.show();

    }

    /**
     * Shared by both date pickers. It writes the chosen day into c, so the next picker opens
     * there, and updateLabel then shows it in the field chosen by isReminderDate.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            // Cleared on every call, so each OK press applies at most one date.
            isOkayClicked = false;
        }
    };

    private void updateLabel() {
        // Fixed to Locale.US so the digits always match the dd/MM/yyyy text that other methods
        // split on "/". For example, 5 March 2021 gives "05/03/2021".
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        if (isReminderDate) {
            mEdtDialogDate.setText(sdf.format(c.getTime()));
        } else {
            mBinding.vaccinationTakeonEdittext.setText(sdf.format(c.getTime()));
        }
    }

    private void webcallSetVaccinationAdd() {
        try {
            VolleyIntialization volley = new VolleyIntialization(mActivity, true, true);
            // Customer code read from shared preferences, defaulting to an empty string.
            String mCustCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            String mOrgID = (String) CM.getSp(mActivity, "OrgId", "");
            String strID = mVaccinationId;
            String strFor = mBinding.vaccinationForEdittext.getText().toString().trim();
            // Converts the taken-on date back to ISO form, for example "05/03/2021" to
            // "2021-03-05T00:00:00".
            String mStrTakeOn = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", mBinding.vaccinationTakeonEdittext.getText().toString().trim());
            String vaccinationName = mBinding.vaccinationNameEdittext.getText().toString().trim();
            String vaccinationDetail = mBinding.vaccinationDetailEdittext.getText().toString().trim();
            String vaccinationLotNumber = mBinding.vaccinationLotNumberEdittext.getText().toString().trim();
            String vaccinationNote = mBinding.vaccinationNoteEdittext.getText().toString().trim();
            strVaccinationAlarm = mSetAlarm;
            // With a reminder dialog open, the alarm date is read from its dd/MM/yyyy text and
            // converted to ISO form, for example 2021-03-05T00:00:00. The dialog's time
            // field is read as it stands.
            if (mBinding.setReminderCheckbox.isChecked() && mEdtDialogDate != null) {
                mAlarmDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss",
                        mEdtDialogDate.getText().toString().trim());
                strVaccinationTime = mEdtDialogTime.getText().toString();
            }
            // All values are sent as strings. The handler either stores the result or shows the
            // error text in a popup.
            WebService.SetAddVaccination(volley, mCustCode, strID, strFor, mStrTakeOn, vaccinationName, vaccinationDetail, vaccinationLotNumber, vaccinationNote, strVaccinationAlarm, mAlarmDate, strVaccinationTime, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String response) {
                    // Drops the response once the host activity is gone or finishing, so no form
                    // updates or database writes happen after leaving.
                    if (mActivity == null || mActivity.isFinishing())
                        return;

                    KcsLog.i("WebCalls", response);
                    getResponseForSetVaccination(response);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the save response. A Status of "Fail" (case ignored) shows the server's ErrorText.
     * Any other status is parsed into Model_Main; a non-empty mListSetVaccination is inserted
     * locally, then the form is cleared and the activity finished.
     */
    private void getResponseForSetVaccination(String result) {
        String strSts = CM.getValueFromJson("Status", result);
        if (strSts.equalsIgnoreCase("Fail")) {
            String strErrorTxt = CM.getValueFromJson("ErrorText", result);
            CM.showPopupCommonValidation(mActivity, strErrorTxt, false);
        } else {
            try {
                Model_Main modelMain = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_GetVaccination> list = modelMain.mListSetVaccination;
                if (list != null && list.size() > 0) {
                    Tbl_Vaccination.VaccinationInsert(list);
                }
                ResetValue();
                CM.finishActivity(mActivity);
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    /**
     * Builds and shows the reminder dialog, returning it; it returns null without showing anything
     * when the activity is finishing.
     */
    private Dialog showDialogForReminder(final Activity activity) {
        if (activity.isFinishing())
            return null;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_appointment_reminder);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Neither back nor an outside touch closes it, so the user must press Close or Submit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);
        txtTitle.setText(getString(R.string.app_name) + " " + "Vaccination Reminder");

        // Kept in fields so updateLabel and the save path can read the dialog's values after it
        // closes.
        mEdtDialogDate = (TextInputEditText) dialog.findViewById(R.id.date_edittext);
        mEdtDialogTime = (TextInputEditText) dialog.findViewById(R.id.time_edittext);
        TextView mTxtClose = (TextView) dialog.findViewById(R.id.dialog_cancel);
        TextView mTxtSubmit = (TextView) dialog.findViewById(R.id.dialog_submit);

        final String txtTakeOn = mBinding.vaccinationTakeonEdittext.getText().toString().trim();
        // Prefilled with the taken-on date, so a reminder defaults to the vaccination day.
        mEdtDialogDate.setText(txtTakeOn);
        mEdtDialogDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the next confirmed date into this dialog instead of the taken-on field.
                isReminderDate = true;
                datePickerDialogReminder(mEdtDialogDate);
            }
        });
        mEdtDialogTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerTest(mEdtDialogTime);
            }
        });

        mTxtSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strDateDialog = mEdtDialogDate.getText().toString().trim();
                strTimeDialog = mEdtDialogTime.getText().toString().trim();
                // If either field is empty, nothing happens and the dialog stays open.
                if (!TextUtils.isEmpty(strDateDialog) && !TextUtils.isEmpty(strTimeDialog)) {
                    mBinding.vaccinationEdtPremiumReminder.setText(strDateDialog + "  " + strTimeDialog);
                    mBinding.lnrVaccinationReminder.setVisibility(View.VISIBLE);
                    // Splits dd/MM/yyyy; "05/03/2021" gives day 5, month 3 and year 2021.
                    String strDateSplit[] = strDateDialog.split("/");
                    int date = Integer.parseInt(strDateSplit[0]);
                    int month = Integer.parseInt(strDateSplit[1]);
                    int year = Integer.parseInt(strDateSplit[2]);

                    /*Adding event in device calendar*/
                    String strTime24Hour = CM.convert12to24HourTime(strTimeDialog);
                    // The converted time is split on ":" and its first two parts are parsed as
                    // hour and minute.
                    String[] splitTime = strTime24Hour.split(":");
                    int Hour = Integer.parseInt(splitTime[0]);
                    int mMinute = Integer.parseInt(splitTime[1]);

                    // The event starts at the chosen moment and ends four hours later. For
                    // example, 14:30 on 5 March 2021 (month index 2) ends at 18:30; Calendar is
                    // lenient by default, so an hour past 23 rolls into the next day.
                    Calendar beginTime = Calendar.getInstance();
                    beginTime.set(year, month - 1, date, Hour, mMinute);
                    Calendar endTime = Calendar.getInstance();
                    endTime.set(year, month - 1, date, Hour + 4, mMinute);
                    // An insert intent opens the calendar app's event editor prefilled with times,
                    // title, description and busy status; the app itself saves the event.
                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, mBinding.vaccinationForEdittext.getText().toString())
                            .putExtra(CalendarContract.Events.DESCRIPTION, "Vaccination for:- " + mBinding.vaccinationNameEdittext.getText().toString() + "\n" + mBinding.vaccinationDetailEdittext.getText().toString())
                            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "There are no applications installed  to perform this action", Toast.LENGTH_SHORT).show();
                    }

                    // The dialog closes only after the calendar hand-off has been attempted,
                    // whether or not an app was found.
                    dialog.dismiss();
                }
            }
        });

        mTxtClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog also unchecks the reminder and clears mSetAlarm.
                mBinding.setReminderCheckbox.setChecked(false);
                mSetAlarm = "false";
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows a 12-hour time picker and writes the chosen time into the given field.
     */
    private void timePickerTest(final TextInputEditText activity_view_edtset_appointment_time_set) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // The local c here hides the shared calendar, so setting a time never changes the
                // shared date.
                Calendar datetime = Calendar.getInstance();
                Calendar c = Calendar.getInstance();
                datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                datetime.set(Calendar.MINUTE, selectedMinute);

                c.set(Calendar.HOUR_OF_DAY, selectedHour);
                c.set(Calendar.MINUTE, selectedMinute);

                // Produces text such as "02: 05 PM" for 14:05; the submit handler passes this text
                // to CM.convert12to24HourTime.
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh: mm a");
                activity_view_edtset_appointment_time_set.setText(timeFormat.format(c.getTime()));
            }
        }, hour, minute, false);
        // Overrides the current time given to the constructor with the hour and minute of the
        // shared calendar c.
        mTimePicker.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));

        mTimePicker.show();
    }
}
