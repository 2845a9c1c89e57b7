/*
 * Records one liver test entry (a date, an optional time, a doctor, a note and seven numeric
 * results), sends it to a web service, and stores the returned report in local tables. init wires
 * the views, and setDateTime adds touch listeners whose date and time pickers write into the
 * shared Calendar c and into selectedTime. onClick validates the form and then calls
 * webcallSetDignosis to build the request. A successful response goes to getResponseSetDignosis,
 * which deletes any stored date row for the same day before inserting the date, report and lab
 * rows. Screen views and submit taps are reported to an analytics tracker.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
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
 * Declared abstract, so only a subclass can be launched. It is its own click listener, and onClick
 * reacts only to btnSubmit.
 */
public abstract class ViewAddLiverBase extends Activity implements View.OnClickListener {
    /**
     * Set to this in init and used as the Context for popups, preferences and the web call.
     */
    Activity thisActivity;
    private KcsButton btnSubmit;
    private TextInputEditText edtdate, edttime, edtnote, edtdoctor, edtbilirubin, edtsgot, edtsgpt, edtalkaline,
            edtalbumin, edtglobulin, edttotalprotein;
    private TextInputLayout layoutDate, layoutTime, layoutDoctor, layoutLaboratory, layoutBilirubin, layoutSgot,
            layoutSgpt, layoutAlkaline, layoutAlbumin, layoutGlobulin, layoutTotalprotein;

    /**
     * The single Calendar behind the date field. It starts at the moment init runs, each confirmed
     * date pick overwrites its year, month and day, and updateLabel formats it. The time pickers
     * only read its hour and minute.
     */
    Calendar c;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Refreshed from c each time a time picker opens.
     */
    private int mHour;
    private int mMinute;
    /**
     * isOkayClicked is true only between an OK press in the date dialog and the onDateSet call
     * that follows it.
     */
    boolean isOkayClicked = false, isOkayClickedTime = false;
    /**
     * Stays null until a time is picked. webcallSetDignosis then sends "00:00" in its place.
     */
    String selectedTime;
    String[] Validate = {"Date"};
    /**
     * Assigned in init, so onClick can only use it after onCreate has run.
     */
    Tracker t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because init's findViewById calls look up views in this layout.
        setContentView(R.layout.act_addliver);
        init();
    }

    private void init() {
        thisActivity = this;

        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        btnSubmit = (KcsButton) findViewById(R.id.addliver_btnSubmit);
        edtdate = (TextInputEditText) findViewById(R.id.addliver_edttestdate);
        edttime = (TextInputEditText) findViewById(R.id.addliver_edttesttime);
        edtnote = (TextInputEditText) findViewById(R.id.addliver_edtnote);
        edtdoctor = (TextInputEditText) findViewById(R.id.addliver_edtdoctor);
        edtbilirubin = (TextInputEditText) findViewById(R.id.addliver_edtbilirubin);
        edtsgot = (TextInputEditText) findViewById(R.id.addliver_edtsgot);
        edtsgpt = (TextInputEditText) findViewById(R.id.addliver_edtsgpt);
        edtalkaline = (TextInputEditText) findViewById(R.id.addliver_edtalkaline);
        edtalbumin = (TextInputEditText) findViewById(R.id.addliver_edtalbumin);
        edtglobulin = (TextInputEditText) findViewById(R.id.addliver_edtglobulin);
        edttotalprotein = (TextInputEditText) findViewById(R.id.addliver_edttotalprotein);
        // Caps the note at 250 characters. No other field gets a length filter here.
        edtnote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});

        layoutDate = (TextInputLayout) findViewById(R.id.addliver_inputLayout_date);
        layoutTime = (TextInputLayout) findViewById(R.id.addliver_inputLayout_time);
        layoutDoctor = (TextInputLayout) findViewById(R.id.addliver_inputLayout_doctor);
        layoutLaboratory = (TextInputLayout) findViewById(R.id.addliver_inputLayout_laboratory);
        layoutBilirubin = (TextInputLayout) findViewById(R.id.addliver_inputLayout_bilirubin);
        layoutSgot = (TextInputLayout) findViewById(R.id.addliver_inputLayout_sgot);
        layoutSgpt = (TextInputLayout) findViewById(R.id.addliver_inputLayout_sgpt);
        layoutAlkaline = (TextInputLayout) findViewById(R.id.addliver_inputLayout_alkaline);
        layoutAlbumin = (TextInputLayout) findViewById(R.id.addliver_inputLayout_albumin);
        layoutGlobulin = (TextInputLayout) findViewById(R.id.addliver_inputLayout_globulin);
        layoutTotalprotein = (TextInputLayout) findViewById(R.id.addliver_inputLayout_totalprotein);

        // Only the submit button gets a click listener. Every other field reacts through the touch
        // listeners added in setDateTime.
        btnSubmit.setOnClickListener(this);

        KcsDrawables.setPurpleFill(btnSubmit, this);
        // Runs after all view lookups because it attaches listeners to those views.
        setDateTime();

        // Google Analytics
        t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        // The screen name is set and one screen view is sent each time the activity is created.
        t.setScreenName("Sterling_LIVER");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }


    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * The date layout and field each open a date picker capped at today. The time layout and field
     * each open a 12-hour time picker. The remaining layouts only raise the keyboard. Every
     * listener acts on ACTION_UP and returns true, which consumes the touch so the view's own
     * touch handling does not run.
     */
    private void setDateTime() {


        layoutDate.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP means one tap opens one dialog, not one dialog per
                // DOWN, MOVE and UP event.
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    // Opens at the date held in c, so reopening the picker shows the last
                    // confirmed date.
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddLiverBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                    DatePicker datePicker = dpd.getDatePicker();
                    // Cancel clears the flag, so c and the field keep their previous values.
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dialog.cancel();
                                isOkayClicked = false;
                            }
                        }
                    });

                    // Sets the flag before calling date.onDateSet itself with the picker's current
                    // values, so this button passes the flag check in that listener.
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isOkayClicked = true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker datePicker = dpd.getDatePicker();
                                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                                        datePicker.getDayOfMonth());
                            }
                        }
                    });
                    // Caps the picker at the current moment, so days after today cannot be chosen.
                    datePicker.setMaxDate(System.currentTimeMillis());
                    // The dialog cannot be dismissed with back or an outside touch; only Cancel or
                    // OK closes it.
                    dpd.setCancelable(false);
                    // Must run before show, because window features have to be requested before
                    // the dialog's content is installed.
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }
                return true;
            }
        });
        // Builds the same dialog as the layout listener, so a tap on the field and a tap on its
        // surrounding layout behave alike.
        edtdate.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddLiverBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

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
                                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                                        datePicker.getDayOfMonth());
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

        layoutTime.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    // The date pickers change only the year, month and day of c, so this is the
                    // hour and minute from when init ran.
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    // The final false argument puts the picker in 12-hour mode.
                    TimePickerDialog mTimePicker = new TimePickerDialog(ViewAddLiverBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay24, int minutes) {
                            // 12-hour conversion: 0 becomes 12 AM, 13 becomes 1 PM. Hour 12 is
                            // labelled PM by this test.
                            String am_pm = (hourOfDay24 >= 12) ? "PM" : "AM";
                            int hourOfDay = (hourOfDay24 > 12) ? hourOfDay24 - 12 : ((hourOfDay24 == 0) ? hourOfDay24 + 12 : hourOfDay24);
                            String hour, minute;

                            // Zero-pads both parts, so hour 9 becomes "09" and minute 5 becomes
                            // "05". Two-digit values are kept as they are.
                            if (hourOfDay < 10)
                                hour = "0" + String.valueOf(hourOfDay);
                            else
                                hour = "" + String.valueOf(hourOfDay);

                            if (minutes < 10)
                                minute = "0" + String.valueOf(minutes);
                            else
                                minute = "" + String.valueOf(minutes);
                            // The value sent for this picker is padded and has AM/PM, for
                            // example 9:05 PM gives "09:05 PM". The field shows the unpadded "9:5
                            // PM".
                            selectedTime = hour + ":" + minute + " " + am_pm;

                            edttime.setText(hourOfDay + ":" + minutes + " " + am_pm);
                        }
                    }, mHour, mMinute, false);
                    mTimePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mTimePicker.show();
                }
                return true;
            }
        });
        // Opens the same 12-hour picker as layoutTime, starting from c's hour and minute.
        edttime.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker = new TimePickerDialog(ViewAddLiverBase.this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay24, int minutes) {
                            String am_pm = (hourOfDay24 >= 12) ? "PM" : "AM";
                            // Worked case: 23:40 gives hour 11 and "PM", so "11:40 PM". 0:07 gives
                            // hour 12 and "AM", so "12:07 AM".
                            int hourOfDay = (hourOfDay24 > 12) ? hourOfDay24 - 12 : ((hourOfDay24 == 0) ? hourOfDay24 + 12 : hourOfDay24);
                            String hour, minute;

                            if (hourOfDay < 10)
                                hour = "0" + String.valueOf(hourOfDay);
                            else
                                hour = "" + String.valueOf(hourOfDay);

                            if (minutes < 10)
                                minute = "0" + String.valueOf(minutes);
                            else
                                minute = "" + String.valueOf(minutes);
                            // This picker stores and shows "09:05 PM", the same stored time format
                            // as the layout picker.
                            selectedTime = hour + ":" + minute + " " + am_pm;

                            edttime.setText(selectedTime);
                        }
                    }, mHour, mMinute, false);
                    mTimePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mTimePicker.show();
                }
                return true;

            }
        });

        // Taps on the laboratory, doctor and result layouts only call CM.ShowKeyBoard. Returning
        // true consumes the touch.
        layoutLaboratory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutDoctor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutBilirubin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutSgot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutSgpt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutAlkaline.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutAlbumin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutGlobulin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });
        layoutTotalprotein.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddLiverBase.this);
                }
                return true;
            }
        });

    }

    // date set is for edit text date set is get using calendar
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Applies the pick only when OK set the flag, and clears the flag in every case so the
            // next change needs another OK. monthOfYear is zero-based, as Calendar.MONTH expects,
            // so it is stored unchanged.
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }
            isOkayClicked = false;
        }
    };

    private void updateLabel() {
        // Uses dd/MM/yyyy with Locale.US so the digits do not depend on the device locale.
        // webcallSetDignosis converts from this same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        edtdate.setText(sdf.format(c.getTime()));
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            // The event is sent before validation, so every tap on submit is counted, including
            // taps that fail validation.
            t.send(new HitBuilders.EventBuilder().setCategory("Sterling_LIVER").setAction("LIVER_REPORT_SUBMIT")
                    .build());
            // The date is checked first. Only when CM returns "valid" (case ignored) are the
            // results checked; otherwise the returned text is shown as the popup message.
            String mResult = CM.ValidationForDate(Validate, edtdate);
            if (mResult.equalsIgnoreCase("valid")) {
                boolean mBooleanALLReport = CM.ValidationAllReportField(edtbilirubin, edtsgot, edtsgpt,
                        edtalkaline, edtalbumin, edtglobulin, edttotalprotein);
                // The request is sent only when both checks pass. A failed results check shows the
                // common_reportmsg string.
                if (mBooleanALLReport) {
                    webcallSetDignosis();
                } else {
                    CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_reportmsg),
                            false);
                }
            } else {
                CM.showPopupCommonValidation(thisActivity, mResult, false);
            }
        }
    }

    private void webcallSetDignosis() {
        try {
            VolleyIntialization IV = new VolleyIntialization(thisActivity, true, true);
            JSONObject jobj = new JSONObject();
            JSONArray jArray = new JSONArray();
            // Reads the customer code from preferences, defaulting to "".
            String mCurrentUser = (String) CM.getSp(thisActivity, "CustomerCode", "");

            // Worked case: a field of 07/03/YYYY with 9:05 PM picked becomes "03/07/YYYY 09:05
            // PM". With no pick, it becomes "03/07/YYYY 00:00".
            if (selectedTime == null)
                selectedTime = "00:00";
            String mDate = CM.converDateFormate("dd/MM/yyyy", "MM/dd/yyyy", edtdate.getText().toString()) + " "
                    + selectedTime;
            String mDoctorName = edtdoctor.getText().toString();

            // The eight ids, the eight labels and the eight fields passed to ReportsJsonArray line
            // up by position: seven results, then the note. Adding a result means extending all
            // three lists in the same order.
            String[] mId = {"997", "505", "1029", "1001", "1003", "1004", "1002", "1075"};
            String[] mValue = {"Total Bilirubin", "SGOT", "SGPT", "Serum Alkaline Phosphate", "Albumin", "Globulin",
                    "Total Protein", "Notes"};

            JSONArray mlist = CM.ReportsJsonArray(mId, mValue, jArray, edtbilirubin, edtsgot, edtsgpt,
                    edtalkaline, edtalbumin, edtglobulin, edttotalprotein, edtnote);

            jobj.put("Parameters", mlist);

            // The call is asynchronous, and its outcome arrives through one of the two handler
            // methods below.
            WebService.SetDignosis(IV, mCurrentUser, 1217, "LIVER", mDate, mDoctorName, mlist, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String mResponce) {
                    // A response that arrives after the screen started finishing is dropped, so no
                    // popup or database writes happen for a closing activity.
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", mResponce);
                    getResponseSetDignosis(mResponce);
                }

                @Override
                public void onVollyError(String mResponce) {
                    KcsLog.i("WebCalls", mResponce);
                    // The error text is shown as the popup message as received.
                    CM.showPopupCommonValidation(thisActivity, mResponce, false);
                }
            });

        } catch (JSONException e) {
            // A JSON error ends the method after printing the trace, before the request is sent.
            e.printStackTrace();
        }

    }

    private void getResponseSetDignosis(String mResponce) {
        String mStatus = CM.getValueFromJson("Status", mResponce);
        // Only "Fail" (case ignored) shows ErrorText. Any other status value goes on to parsing
        // and storing.
        if (mStatus.equalsIgnoreCase("Fail")) {
            String mErrorText = CM.getValueFromJson("ErrorText", mResponce);
            CM.showPopupCommonValidation(thisActivity, mErrorText, false);
        } else {
            try {
                // Pharse JSon
                Model_Main mMainModel = CM.JsonParse(new Model_Main(), mResponce);
                ArrayList<Model_GetTestInformation> mList = mMainModel.mListReportLastRecord;
                ArrayList<Model_GetLabReport> mListLab = mMainModel.mListLabReport;

                // Latest report record
                if (mList != null && mList.size() > 0) {
                    ArrayList<Model_GetTestDate> mListDate = new ArrayList<>();
                    Model_GetTestDate mModel = new Model_GetTestDate();
                    // Keeps only the day part of the timestamp, so reports from the same day share
                    // one date key. PatientDate keeps the unconverted timestamp.
                    mModel.testDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss",
                            "dd/MMM/yyyy", mList.get(0).testDate);
                    mModel.PatientDate = mList.get(0).testDate;
                    mListDate.add(mModel);

                    // Check Date Already inserted or not.
                    String mCol = "testDate";
                    String mDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss",
                            "dd/MMM/yyyy", mList.get(0).testDate);

                    // First Insert Main Date Record
                    boolean mIsTestDateInserted = CM.CheckIsDataAlreadyInDBorNot("ReportDate_Tbl", mCol,
                            mDate);
                    // Deleting before inserting keeps a single date row per day. A second report
                    // on the same day replaces that row instead of duplicating it.
                    if (mIsTestDateInserted)
                        Tbl_ReportDate.deleteDate(mDate);
                    Tbl_ReportDate.Insert(mListDate);

                    // Second Time Insert Reports.
                    Tbl_Report.InsertNew(mList);
                }

                if (mListLab != null && mListLab.size() > 0) {
                    // Lab rows are keyed by the first record's id with ".0" removed, so "45.0"
                    // becomes "45".
                    Tbl_LabReport.Insert(mListLab, mList.get(0).id.replace(".0", ""));
                }

                // Success is reported with true, while every failure popup in this class passes
                // false.
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_recordsuccess),
                        true);

            } catch (IOException e) {
                // Parse failures show the exception message as the popup text.
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }
}
