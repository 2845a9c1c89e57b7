/*
 * Collects a bone health report from the form, posts it to the server and caches the records the
 * server sends back. init binds the views, registers this class as the click listener and sends a
 * screen-view hit. Tapping the date or time field opens a picker that writes into the shared
 * fields c and selectedTime. Submit validates the date and then the values before calling
 * webcallSetDignosis, which builds the posted date string and parameter array. The success
 * callback passes the response to getResponseSetDignosis, which writes the date, report and lab
 * rows locally before the success popup. The class is abstract, so it is launched through a
 * subclass.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import org.xmlpull.v1.XmlPullParserException;

/**
 * Screen for entering a bone health report: test date and time, doctor, calcium, phosphorus,
 * alkaline phosphatase, bone density T-score and a note. The values are posted as fixed template
 * 1216 ("BONE"); on success the returned records are cached in the local report tables, as the
 * other fixed-template report screens do.
 */
public abstract class ViewAddBoneBase extends Activity implements View.OnClickListener {

    /**
     * Bound once in init; the value fields, doctor and note are read only when submit is tapped,
     * so their text at that moment is what gets posted.
     */
    private AppCompatEditText edttestDate, edttestTime, edtDoctor, edtNote, edtCalcium, edtPhosphorus, edtAlkaline, edtTScore;
    private KcsButton btnSubmit;
    private ImageView imgBack;
    /**
     * Holds the chosen test date; the date picker opens on it and the time picker starts from its
     * hour and minute.
     */
    Calendar c;
    /**
     * Time part of the posted date as "hh:mm AM/PM"; stays null until a time is picked, and the
     * submit step then sends "00:00".
     */
    String selectedTime;

    /**
     * Set to this in init and used as the context for the dialogs, popups and request, including
     * inside the anonymous listeners.
     */
    Activity thisActivity;
    /**
     * Assigned in init and reused in onClick for the submit event, so init must run before any
     * click reaches onClick.
     */
    Tracker t;
    /**
     * Field labels passed to the date validation; only the date is required.
     */
    String[] Validate = {"Date"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addbone);
        // init must follow setContentView, because every findViewById in it looks inside
        // act_addbone and would return null before the layout is set.
        init();
    }

    /* Intialized xml ids and variable */
    private void init() {
        thisActivity = this;
        // Created with the current date and time. Only the date picker changes it, and only its
        // year, month and day, so the time picker always opens at the hour and minute when the
        // screen was created.
        c = Calendar.getInstance();

        // Each cast assumes the layout declares the view with that type; a different widget type
        // fails here with ClassCastException.
        imgBack = (ImageView) findViewById(R.id.icon_back);
        btnSubmit = (KcsButton) findViewById(R.id.addbone_btnSubmit);
        edttestDate = (AppCompatEditText) findViewById(R.id.addbone_edttestdate);
        edttestTime = (AppCompatEditText) findViewById(R.id.addbone_edttesttime);
        edtDoctor = (AppCompatEditText) findViewById(R.id.addbone_edtdoctor);
        edtNote = (AppCompatEditText) findViewById(R.id.addbone_edtnote);
        edtCalcium = (AppCompatEditText) findViewById(R.id.addbone_edtcalcium);
        edtPhosphorus = (AppCompatEditText) findViewById(R.id.addbone_edtphosphorus);
        edtAlkaline = (AppCompatEditText) findViewById(R.id.addbone_edtalkaline);
        edtTScore = (AppCompatEditText) findViewById(R.id.addbone_edttscore);

        // Caps the note at 250 characters before it is sent as a report parameter.
        edtNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});

        // The date and time fields are not focusable in the layout, so a tap opens the picker
        // instead of the keyboard.
        edttestDate.setOnClickListener(this);
        edttestTime.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        KcsDrawables.setPurpleFill(btnSubmit, this);

        // The cast requires the application object to be a NativeApp. The screen name is set
        // before the screen-view hit is built, so that hit carries "Clinic_BONE".
        t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Clinic_BONE");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so analytics sees the start and end of each
        // visible period of this screen.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /* Test date picker; future dates are blocked */
    private void showDatePicker() {
        DatePickerDialog dpd = new DatePickerDialog(thisActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Hour and minute in c are left as they were, so a later time pick still opens at
                // the creation time.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the digits ASCII so the "dd/MM/yyyy" text parses back on submit.
                edttestDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The limit is taken when the dialog opens, so today is the latest day that can be chosen.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    /* Test time picker; the time is shown and posted as "hh:mm AM/PM", e.g. "02:05 PM" */
    private void showTimePicker() {
        TimePickerDialog tpd = new TimePickerDialog(thisActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // A separate Calendar is used only for formatting, so picking a time never changes
                // c or the chosen date. For example, hourOfDay 14 and minute 5 give "02:05 PM".
                Calendar time = Calendar.getInstance();
                time.set(Calendar.HOUR_OF_DAY, hourOfDay);
                time.set(Calendar.MINUTE, minute);
                selectedTime = new SimpleDateFormat("hh:mm a", Locale.US).format(time.getTime());
                edttestTime.setText(selectedTime);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        tpd.show();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only the four views registered in init reach a
        // branch; any other click does nothing.
        if (v == edttestDate) {
            showDatePicker();
        } else if (v == edttestTime) {
            showTimePicker();
        } else if (v == imgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == btnSubmit) {
            // The event is sent before validation, so every tap is counted, including attempts
            // that fail the checks.
            t.send(new HitBuilders.EventBuilder().setCategory("Clinic_BONE").setAction("BONE_REPORT_SUBMIT").build());
            // The date is checked first; the values only once the date passes, so one popup shows
            // at a time.
            String IsValid = CM.ValidationForDate(Validate, edttestDate);
            // ValidationForDate returns "valid" in any letter case on success; any other string is
            // itself the message shown to the user.
            if (!IsValid.equalsIgnoreCase("valid")) {
                CM.showPopupCommonValidation(thisActivity, IsValid, false);
            } else if (!CM.ValidationAllReportField(edtCalcium, edtPhosphorus, edtAlkaline, edtTScore)) {
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_reportmsg), false);
            } else {
                // Reached only when both checks pass. Every such tap sends a new request.
                webcallSetDignosis();
            }
        }
    }

    private void webcallSetDignosis() {
        try {
            VolleyIntialization intailize = new VolleyIntialization(thisActivity, true, true);
            // Read from shared preferences; an empty string is sent when no code has been stored.
            String customerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            if (selectedTime == null)
                selectedTime = "00:00";
            // The server gets "MM/dd/yyyy" plus the time, e.g. "07/03/2020 02:05 PM".
            String date = CM.converDateFormate("dd/MM/yyyy", "MM/dd/yyyy", edttestDate.getText().toString()) + " " + selectedTime;
            String doctor = edtDoctor.getText().toString();
            // The ids pair by position with the names and with the edit texts that follow, Notes
            // last.
            JSONArray Jparameters = CM.ReportsJsonArray(new String[]{"1131", "1132", "1001", "1133", "1075"},
                    new String[]{"Calcium", "Phosphorus", "Serum Alkaline Phosphate", "Bone Density T-Score", "Notes"}, new JSONArray(),
                    edtCalcium, edtPhosphorus, edtAlkaline, edtTScore, edtNote);

            // 1216 and "BONE" identify the report template. The callbacks run later, after this
            // method has already returned.
            WebService.SetDignosis(intailize, customerCode, 1216, "BONE", date, doctor, Jparameters, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // A response that arrives while the screen is closing is dropped, so no rows
                    // are written and no popup opens for a screen the user has left.
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseSetDignosis(result);
                }

                @Override
                public void onVollyError(String result) {
                    // The error text is logged and shown as it is, and nothing is written to the
                    // local tables.
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e) {
            // If building the parameters or starting the request throws, only the stack trace is
            // printed and no popup appears.
            e.printStackTrace();
        }
    }

    private void getResponseSetDignosis(String result) {
        // Only "Fail", compared without regard to case, takes the error branch; every other status
        // value goes on to parse the records.
        String strStatus = CM.getValueFromJson("Status", result);
        if (strStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            try {
                // Both lists in the parsed model may be null; the checks below skip caching for a
                // missing or empty list.
                Model_Main listAll = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_GetTestInformation> RootReportList = listAll.mListReportLastRecord;
                ArrayList<Model_GetLabReport> LaboratoryReportList = listAll.mListLabReport;

                // Only the first record supplies the date and the id. When the list is null or
                // empty nothing is cached, but the success popup below still shows.
                if (RootReportList != null && RootReportList.size() > 0) {
                    // Stored as "dd/MMM/yyyy", e.g. "2020-03-07T14:05:00" becomes "07/Mar/2020";
                    // an existing row for that date is replaced so each date is listed once.
                    String testDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", RootReportList.get(0).testDate);
                    ArrayList<Model_GetTestDate> listall = new ArrayList<>();
                    Model_GetTestDate objDate = new Model_GetTestDate();
                    objDate.testDate = testDate;
                    // PatientDate keeps the server's original timestamp, while testDate holds the
                    // shorter "dd/MMM/yyyy" form used as the key.
                    objDate.PatientDate = RootReportList.get(0).testDate;
                    listall.add(objDate);
                    // The check and the delete must come before Insert; otherwise a second report
                    // on the same date would add a second date row.
                    if (CM.CheckIsDataAlreadyInDBorNot("ReportDate_Tbl", "testDate", testDate)) {
                        Tbl_ReportDate.deleteDate(testDate);
                    }
                    Tbl_ReportDate.Insert(listall);
                    // Every record in the list is inserted here, not only the first one that
                    // supplied the date.
                    Tbl_Report.InsertNew(RootReportList);

                    // Lab rows are keyed by the report's id with ".0" removed, as in "123.0" to
                    // "123".
                    if (LaboratoryReportList != null && LaboratoryReportList.size() > 0) {
                        Tbl_LabReport.Insert(LaboratoryReportList, RootReportList.get(0).id.replace(".0", ""));
                    }
                }

                // This is the only popup call in the file that passes true, and it is used solely
                // for the success case.
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_recordsuccess), true);
            } catch (IOException e) {
                // Raised by the parse or table calls. The exception message is shown instead of
                // the success popup.
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }
}
