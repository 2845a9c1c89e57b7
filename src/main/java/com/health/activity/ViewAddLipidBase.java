/*
 * Collects a lipid-panel report (test date and time, doctor, five lipid values and a note) through
 * a form, posts it to a web service, then stores the returned records in local tables. onCreate
 * inflates the layout and calls init. init binds the views, seeds the shared Calendar c with the
 * current moment and wires the touch listeners in setData. Date pickers write back into c and the
 * date field through the date listener and updateLabel, while time pickers write selectedTime and
 * the time field. Submitting validates first, then webcallSetDignosis sends the request and
 * getResponseSetDignosis parses the reply and fills the report tables.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_LabReport;
import com.health.database.Tbl_Report;
import com.health.database.Tbl_ReportDate;
import com.health.model.Model_GetLabReport;
import com.health.model.Model_GetTestDate;
import com.health.model.Model_GetTestInformation;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Declares no abstract methods and acts as its own click listener, handling only the submit
 * button.
 */
public abstract class ViewAddLipidBase extends Activity implements View.OnClickListener {

    private LinearLayout lnrTestdate, lnrTesttime, lnrlaboratory, lnrDoctor, lnrTcholastrol, lnrTrig, lnrLdl, lnrHdl, lnrVldl;
    private AppCompatEditText edttestDate, edttestTime, edtNote, edtDoctor, edtTCholesterol, edtTriglycerides, edtLDL, edtHDL, edtVLDL;
    private KcsButton btnSubmit;
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Shared calendar holding the chosen test date. It is seeded with the current moment in init,
     * read when opening both the date and time pickers, and changed only by the date listener.
     */
    Calendar c;
    /**
     * Formatted time such as "01:05 PM". It stays null until a time is picked, and in that case
     * the submit path substitutes "00:00".
     */
    String selectedTime;

    Activity thisActivity;
    Tracker t;
    /**
     * isOkayClicked is raised by a date dialog's OK button just before that button calls the date
     * listener directly. The listener applies the date only while the flag is true and then clears
     * it.
     */
    boolean isOkayClicked = false, isOkayClickedTime = false;
    /**
     * Passed together with the date field to CM.ValidationForDate when the form is submitted.
     */
    String[] Validate = {"Date"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init runs, because init looks up every view by id from it.
        setContentView(R.layout.act_addlipid);
        init();
    }

    /* Intialized xml ids and variable */
    private void init() {
        thisActivity = this;
        // c starts at the current date and time, so the pickers open on today until the user
        // chooses another date.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        btnSubmit = (KcsButton) findViewById(R.id.addlipid_btnSubmit);

        edttestDate = (AppCompatEditText) findViewById(R.id.addlipid_edttestdate);
        edttestTime = (AppCompatEditText) findViewById(R.id.addlipid_edttesttime);
        edtNote = (AppCompatEditText) findViewById(R.id.addlipid_edtnote);

        lnrTestdate = (LinearLayout) findViewById(R.id.addlipid_lntTestdate);
        lnrTesttime = (LinearLayout) findViewById(R.id.addlipid_lntTesttime);
        lnrlaboratory = (LinearLayout) findViewById(R.id.addlipid_lntlaboratory);
        lnrDoctor = (LinearLayout) findViewById(R.id.addlipid_lntDoctor);
        lnrTcholastrol = (LinearLayout) findViewById(R.id.addlipid_lntTcholastrol);
        lnrTrig = (LinearLayout) findViewById(R.id.addlipid_lntTrig);
        lnrLdl = (LinearLayout) findViewById(R.id.addlipid_lntLdl);
        lnrHdl = (LinearLayout) findViewById(R.id.addlipid_lntHdl);
        lnrVldl = (LinearLayout) findViewById(R.id.addlipid_lntVldl);
        edtDoctor = (AppCompatEditText) findViewById(R.id.addlipid_edtdoctor);
        edtTCholesterol = (AppCompatEditText) findViewById(R.id.addlipid_edtcholesterol);
        edtTriglycerides = (AppCompatEditText) findViewById(R.id.addlipid_edttriglycerides);
        edtLDL = (AppCompatEditText) findViewById(R.id.addlipid_edtldlc);
        edtHDL = (AppCompatEditText) findViewById(R.id.addlipid_edthdlc);
        edtVLDL = (AppCompatEditText) findViewById(R.id.addlipid_edtvldl);

        // Caps the note at 250 characters, whether typed or pasted.
        edtNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});

        btnSubmit.setOnClickListener(this);
        KcsDrawables.setPurpleFill(btnSubmit, this);
        /* Attach touch listeners to the controls */
        setData();

        // Initialize an instance of Tracker object used for anlytics.
        t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        // The screen name is set on the tracker before the screen-view hit so that the hit carries
        // it. The same name is reused as the event category on submit.
        t.setScreenName("Sterling_LIPID");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so analytics sees the period during which this
        // activity is started.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /* Open date/time pickers or the keyboard when the controls are touched */
    private void setData() {
        // Every listener below acts only on ACTION_UP, so one tap opens one dialog. Each also
        // returns true for every event, which consumes the touch so the view's own touch handling
        // does not run.
        lnrTestdate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == (event.getAction())) {

                    // Opens on the date held in c, so a reopened picker shows the last date the
                    // user confirmed.
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddLipidBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = dpd.getDatePicker();
                    // Cancel closes the dialog without touching c or the date field. Because the
                    // dialog is made non-cancelable below, back presses and outside taps cannot
                    // dismiss it, leaving Cancel and OK as the only exits.
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dialog.cancel();
                                isOkayClicked = false;
                            }
                        }
                    });
                    // Replacing the positive button means the dialog's own date callback is not
                    // used for OK. Instead the flag is raised and the shared date listener is
                    // called directly with the picker's current values.
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isOkayClicked = true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker datePicker = dpd.getDatePicker();
                                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            }
                        }
                    });
                    // Dates after the moment the dialog opens cannot be chosen.
                    datePicker.setMaxDate(System.currentTimeMillis());
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }
                return true;
            }
        });

        // Opens the same dialog as the row listener above, so tapping the field behaves like
        // tapping its row.
        edttestDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == (event.getAction())) {

                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddLipidBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = dpd.getDatePicker();
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dialog.cancel();
                                isOkayClicked = false;
                            }
                        }
                    });
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isOkayClicked = true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker datePicker = dpd.getDatePicker();
                                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            }
                        }
                    });
                    datePicker.setMaxDate(System.currentTimeMillis());
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }
                return true;
            }
        });

        lnrTesttime.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    // The picker opens on the hour and minute held in c. Since the date listener
                    // changes only the date fields of c, this is the time c was seeded with in
                    // init.
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                    // The final false argument puts the picker in 12-hour mode.
                    final TimePickerDialog timePickerDialog = new TimePickerDialog(ViewAddLipidBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String strHour, AM_PM;
                            AM_PM = "AM";
                            // Converts the 24-hour value to a 12-hour label: 0 becomes 12 AM, 12
                            // stays 12 PM, and 13 becomes 1 PM. For example, 13:05 yields "01:05
                            // PM".
                            if (hourOfDay >= 12) {
                                AM_PM = "PM";
                            }
                            if (hourOfDay > 12)
                                hourOfDay -= 12;
                            else if (hourOfDay == 0)
                                hourOfDay += 12;
                            // Pads single digits so the hour and the minute each have exactly two
                            // characters.
                            if (hourOfDay < 10)
                                strHour = "0" + hourOfDay;
                            else
                                strHour = "" + hourOfDay;
                            String strMinute;
                            if (minute < 10)
                                strMinute = "0" + minute;
                            else
                                strMinute = "" + minute;
                            // Gives "hh:mm AM/PM", the same as the edit-text handler, which is
                            // both shown and posted.
                            selectedTime = strHour + ":" + strMinute + " " + AM_PM;
                            edttestTime.setText(selectedTime);
                        }

                    }, mHour, mMinute, false);
                    // The title is removed and the background made transparent before showing, the
                    // same way the date dialogs are set up.
                    timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    timePickerDialog.show();
                }
                return true;
            }
        });
        // Uses the same time dialog and formatting as the row listener above.
        edttestTime.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                    final TimePickerDialog timePickerDialog = new TimePickerDialog(ViewAddLipidBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String strHour, AM_PM;
                            AM_PM = "AM";
                            if (hourOfDay >= 12) {
                                AM_PM = "PM";
                            }
                            if (hourOfDay > 12)
                                hourOfDay -= 12;
                            else if (hourOfDay == 0)
                                hourOfDay += 12;
                            if (hourOfDay < 10)
                                strHour = "0" + hourOfDay;
                            else
                                strHour = "" + hourOfDay;
                            String strMinute;
                            if (minute < 10)
                                strMinute = "0" + minute;
                            else
                                strMinute = "" + minute;

                            selectedTime = strHour + ":" + strMinute + " " + AM_PM;
                            edttestTime.setText(selectedTime);
                        }

                    }, mHour, mMinute, false);
                    timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    timePickerDialog.show();
                }
                return true;
            }
        });

        // These remaining rows only bring up the soft keyboard when the touch is released.
        lnrlaboratory.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });

        lnrDoctor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });

        lnrTcholastrol.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });

        lnrTrig.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });

        lnrLdl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });

        lnrHdl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });

        lnrVldl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == (event.getAction())) {
                    CM.ShowKeyBoard(ViewAddLipidBase.this);
                }
                return true;
            }
        });
    }

    /* Set Selected date into Edit text */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only the year, month and day of c change, and its time of day is left untouched. The
            // flag is cleared either way, so a later call made without OK does nothing.
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            isOkayClicked = false;
        }
    };

    /* Set Selected date into Edit text */
    private void updateLabel() {
        // Locale.US keeps the output in ASCII digits on any device locale. dd/MM/yyyy is also the
        // form the submit step converts from.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        edttestDate.setText(sdf.format(c.getTime()));
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent before validation, so invalid attempts are counted too.
        if (v == btnSubmit) {
            t.send(new HitBuilders.EventBuilder().setCategory("Sterling_LIPID").setAction("LIPID_REPORT_SUBMIT").build());
            // Validation runs in order: the date first, then the five lipid fields. The request is
            // made only when both checks pass.
            String IsValid = CM.ValidationForDate(Validate, edttestDate);
            if (!IsValid.equalsIgnoreCase("valid")) {
                CM.showPopupCommonValidation(thisActivity, IsValid, false);
            } else if (!CM.ValidationAllReportField(edtTCholesterol, edtTriglycerides, edtLDL, edtHDL, edtVLDL)) {
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_reportmsg), false);
            } else {
                webcallSetDignosis();
            }
        }
    }

    private void webcallSetDignosis() {
        try {
            VolleyIntialization intailize = new VolleyIntialization(thisActivity, true, true);

            JSONObject jPostParam = new JSONObject();
            //Dignosis Array
            JSONArray Jdignosis = new JSONArray();
            String customerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            // A missing time falls back to "00:00", so the posted value always has both a date
            // part and a time part.
            if (selectedTime == null)
                selectedTime = "00:00";
            // Day and month swap places as dd/MM/yyyy becomes MM/dd/yyyy. The time is then
            // appended after a single space.
            String date = CM.converDateFormate("dd/MM/yyyy", "MM/dd/yyyy", edttestDate.getText().toString()) + " " + selectedTime;
            String doctor = edtDoctor.getText().toString();
            // The code array and the name array are listed in the same order as the six edit texts
            // passed after Jdignosis: cholesterol, triglyceride, LDL, HDL, VLDL, then the note.
            JSONArray Jparameters = CM.ReportsJsonArray(new String[]{"990", "991", "993", "992", "994", "1075"},
                    new String[]{"Cholesterol", "Triglyceride", "LDL", "HDL", "VLDL", "Notes"}, Jdignosis, edtTCholesterol, edtTriglycerides, edtLDL, edtHDL, edtVLDL,edtNote);

            jPostParam.put("Parameters", Jparameters);
            WebService.SetDignosis(intailize, customerCode, 1215, "LIPID", date, doctor, Jparameters, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // If the activity is closing, the success path stops here, so no tables are
                    // written and no popup is shown.
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseSetDignosis(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseSetDignosis(String result) {
        // A Status of "Fail", in any letter case, shows the server's ErrorText. Every other status
        // takes the success path.
        String strStatus = CM.getValueFromJson("Status", result);
        if (strStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            try {
                // The reply is parsed into Model_Main, and its last-record list and lab-report
                // list feed the local tables.
                Model_Main listAll = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_GetTestInformation> RootReportList = listAll.mListReportLastRecord;
                ArrayList<Model_GetLabReport> LaboratoryReportList = listAll.mListLabReport;

                if (RootReportList != null && RootReportList.size() > 0) {
                    ArrayList<Model_GetTestDate> listall = new ArrayList<>();
                    Model_GetTestDate objDate = new Model_GetTestDate();
                    // The first record's testDate is stored twice: reformatted from
                    // yyyy-MM-dd'T'HH:mm:ss to dd/MMM/yyyy as testDate, and unchanged as
                    // PatientDate.
                    objDate.testDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", RootReportList.get(0).testDate);
                    objDate.PatientDate = RootReportList.get(0).testDate;

                    listall.add(objDate);
                    // Any existing row with the same formatted date is deleted before the insert,
                    // so the new row takes its place.
                    if (CM.CheckIsDataAlreadyInDBorNot("ReportDate_Tbl", "testDate", CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", RootReportList.get(0).testDate))) {
                        Tbl_ReportDate.deleteDate(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", RootReportList.get(0).testDate));
                    }
                    Tbl_ReportDate.Insert(listall);
                    Tbl_Report.InsertNew(RootReportList);
                }

                if (LaboratoryReportList != null && LaboratoryReportList.size() > 0) {
                    // Lab rows are keyed by the first record's id with ".0" removed, so an id of
                    // "42.0" becomes "42".
                    Tbl_LabReport.Insert(LaboratoryReportList, RootReportList.get(0).id.replace(".0", ""));
                }

                // Reached after parsing and storing, even when both lists were empty.
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_recordsuccess), true);
            } catch (IOException e) {
                // A parsing failure shows the exception message instead of the success popup.
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }
}
