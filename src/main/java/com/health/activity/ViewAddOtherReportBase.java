/*
 * Lets the user record an "other" report: choose a report type, fill in the fields the server
 * returns for it, set a date, an optional time and a doctor, then submit. On start,
 * webcallGetRecord loads the customer's report list into Tbl_ReportListOther and, if the response
 * carries a template, generateReport builds one input row per field. Choosing a type on the search
 * screen (request 101) makes webcallGetReportTemplate rebuild the rows. On submit,
 * getInflateRecord collects the filled rows and webcallSetOtherSubmit sends them; the reply is
 * saved to the local report tables. The rows in lnrAddOtherMain and the lists mSerFieldIdList and
 * mSerFieldNameList are filled together and matched by position. The date and time pickers share
 * the Calendar c.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.health.database.Tbl_ReportListOther;
import com.health.databinding.ActAddotherReportBinding;
import com.health.model.Model_GetCustomerWiseReport;
import com.health.model.Model_GetCustomerWiseReportById;
import com.health.model.Model_GetLabReport;
import com.health.model.Model_GetTestDate;
import com.health.model.Model_GetTestInformation;
import com.health.model.Model_Main;
import com.health.utils.CM;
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
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewAddOtherReportBase extends Activity implements View.OnClickListener {

    /**
     * Set to this activity in init; used as the Context for dialogs, popups and network helpers.
     */
    Activity mActivity;
    ActAddotherReportBinding mBinding;
    Tracker t;
    /**
     * Holds the chosen date. It starts as now, is seeded into every picker, and the date listener
     * changes only its year, month and day.
     */
    Calendar c;
    private int mDay, mMonth, mYear, mHour, mMinute;
    String mSelectedTime;
    private KcsTextView mHeader;
    /**
     * isOkayClicked lets the date listener apply a date only when it was called from the OK
     * button.
     */
    boolean isOkayClicked = false, isOkayClickedTime = false;
    /**
     * Field labels passed to CM.ValidationForDate together with the date field.
     */
    String[] Validate = new String[]{"Date"};
    public static String from_addreport = "";
    boolean mIsValueFill = false;
    /**
     * Ids and names hold one entry per template row, in row order. The value list and the two
     * Filled lists hold only the non-empty rows, and all three grow together.
     */
    ArrayList<String> mSerFieldIdList, mSerFieldNameList, mSerFieldValueList, mFilledFieldIdList, mFilledFieldNameList;
    /**
     * Written by the time pickers; the submit path copies it into mSelectedTime.
     */
    String selectedTime = null;
    private String stakeHolderType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_addother_report);
        // Read from shared preferences with an empty-string default; init compares it against the
        // codes H and D.
        stakeHolderType = (String) CM.getSp(this, "stakeHolderType", "");

        init();
    }

    private void init() {
        mActivity = this;
        from_addreport = "yes";
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
        // onClick only handles the submit button and edtSelect. The date and time fields also get
        // touch listeners in setData, and those return true, which consumes the touch.
        mBinding.edtSelect.setOnClickListener(this);
        mBinding.edtOtherDate.setOnClickListener(this);
        mBinding.addreportInptLayoutOtherDate.setOnClickListener(this);
        mBinding.edtOtherTime.setOnClickListener(this);
        mBinding.addreportInptLayoutOthertime.setOnClickListener(this);
        mBinding.addotherBtnSubmit.setOnClickListener(this);
        KcsDrawables.setPurpleFill(mBinding.addotherBtnSubmit, ViewAddOtherReportBase.this);


        //Handling for medical records
        if ("com.northclinic".equalsIgnoreCase("com.brightcare") && (stakeHolderType.equalsIgnoreCase("H") || stakeHolderType.equalsIgnoreCase("D"))) {
            mHeader.setText(R.string.screenname_medical_record);
            mBinding.addreportInptLayoutOthertime.setVisibility(View.GONE);
            mBinding.addreportInptLayoutDoctore.setVisibility(View.GONE);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            mBinding.edtOtherDate.setText(df.format(new Date()));
        }
        // The record request is asynchronous. setData and the analytics setup below run without
        // waiting for it.
        webcallGetRecord();

        setData();
        // *******Google analytics******//
        t = ((NativeApp) this.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Northclinic_OTHER_REPORT");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // *******Google analytics******//
    @Override
    protected void onStart() {
        super.onStart();
        // Report the activity start to Analytics
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * To change label of EditText
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBinding.edtOtherDate.setText(sdf.format(c.getTime()));
    }

    @Override
    public void onClick(View v) {

        if (v == mBinding.addotherBtnSubmit) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("VITAMIN")
                    .setAction("VITAMIN_REPORT_SUBMIT")
                    .build());
            String validate = CM.ValidationForDate(Validate, mBinding.edtOtherDate);

            if (!validate.equalsIgnoreCase("valid")) {
                CM.showPopupCommonValidation(mActivity, validate, false);
            } else {
                mIsValueFill = getInflateRecord();
                if (mIsValueFill) {
                    webcallSetOtherSubmit();
                } else {
                    CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.common_reportmsg), false);
                }
            }
        } else if (v == mBinding.edtSelect) {
            Intent k = new Intent(mActivity, ViewAddHealthDetailSearch.class);
            k.putExtra("title", getResources().getString(R.string.addreport_other));
            CM.startActivityTop(k, mActivity, 101);
        }
    }

    /**
     * Applies a date only when isOkayClicked is true, and clears the flag after every call. A call
     * that does not come through the OK handler therefore changes nothing.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            isOkayClicked = false;
        }
    };

    /**
     * Attaches four touch listeners: two open the date dialog and two open the time dialog. Each
     * opens only on ACTION_UP, so one tap shows one dialog.
     */
    private void setData() {

        /** In-put layout Date Touch listener */
        mBinding.addreportInptLayoutOtherDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // Seeded from c, so the dialog reopens on the last confirmed date.
                    DatePickerDialog dpd = new DatePickerDialog(ViewAddOtherReportBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c
                            .get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                    DatePicker dp = dpd.getDatePicker();
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        dialog.cancel();
                                        isOkayClicked = false;
                                    }
                                }
                            });

                    // The custom OK button sets the flag first and then passes the picker's
                    // current values to the date listener itself.
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    isOkayClicked = true;
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        DatePicker datePicker = dpd.getDatePicker();
                                        date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                                    }
                                }
                            });

                    // Dates after the current moment cannot be chosen.
                    dp.setMaxDate(System.currentTimeMillis());
                    // With cancel disabled, back and outside taps do not close the dialog; only
                    // Cancel or OK does.
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }

                return true;
            }
        });
        /** In-put Date Touch listener */
        mBinding.edtOtherDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // Same dialog as for the layout above, opened from the text field itself.
                    DatePickerDialog dpd = new DatePickerDialog(ViewAddOtherReportBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    DatePicker dp = dpd.getDatePicker();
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
                                        DatePicker datePicker = dpd.getDatePicker();
                                        date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                                    }
                                }
                            });

                    dp.setMaxDate(System.currentTimeMillis());
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }

                return true;
            }
        });
        /** In-put layout Time Touch listener */
        mBinding.addreportInptLayoutOthertime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // c's hour and minute are never changed by the date listener, so the picker
                    // opens at the time the screen was created.
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker = new TimePickerDialog(ViewAddOtherReportBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
                        String am_pm;

                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay,int minute) {
                            // Converts the 24-hour value to a 12-hour one. Hour 0 becomes 12 AM,
                            // 12 stays 12 PM, and 13 becomes 1 PM. The hour and minute are
                            // zero-padded, so 9:05 gives "09:05 AM".
                            am_pm = (hourOfDay >= 12) ? "PM" : "AM";

                            if (hourOfDay > 12) {
                                hourOfDay -= 12;
                            } else if (hourOfDay == 0) {
                                hourOfDay += 12;
                            }

                            String y = (hourOfDay < 10) ? ("0" + hourOfDay) : ("" + hourOfDay);
                            String z = (minute < 10) ? ("0" + minute) : ("" + minute);
                            selectedTime = y + ":" + z + " " + am_pm;
                            // The field gets the unpadded numbers, so 9:05 shows as "9:5 AM",
                            // while selectedTime holds "09:05 AM".
                            mBinding.edtOtherTime.setText(hourOfDay + ":" + minute + " " + am_pm);
                        }
                    }, mHour, mMinute, false);

                    mTimePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mTimePicker.show();


                }
                return true;
            }
        });

        /** In-put Time Touch listener */

        mBinding.edtOtherTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {

                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                    // Same time conversion as the layout's listener, but here the field shows the
                    // padded selectedTime.
                    TimePickerDialog mTimePicker = new TimePickerDialog(ViewAddOtherReportBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {

                        String am_pm;

                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                            am_pm = (hourOfDay >= 12) ? "PM" : "AM";

                            if (hourOfDay > 12) {
                                hourOfDay -= 12;
                            } else if (hourOfDay == 0) {
                                hourOfDay += 12;
                            }

                            String y = (hourOfDay < 10) ? ("0" + hourOfDay) : ("" + hourOfDay);
                            String z = (minute < 10) ? ("0" + minute) : ("" + minute);
                            selectedTime = y + ":" + z + " " + am_pm;
                            mBinding.edtOtherTime.setText(selectedTime);
                        }
                    }, mHour, mMinute, false);

                    mTimePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mTimePicker.show();


                }

                return true;
            }
        });


    }

    /**
     * Set from the search result and again by generateReport. webcallSetOtherSubmit parses it as
     * an int, so it must hold a number before submit.
     */
    private String mSelectedSpnrID = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == 101)) {
            String name = data.getExtras().getString("value");
            String selectedId = data.getExtras().getString("Id");

            // The template is fetched only when an id came back; an empty id keeps the current
            // type, id and rows.
            if (!TextUtils.isEmpty(selectedId)) {
                mSelectedSpnrID = selectedId;
                mBinding.edtSelect.setText(name);
                webcallGetReportTemplate(mSelectedSpnrID);
            }
        }
    }

    /**
     * Requests the customer's other-report data using the CustomerCode from shared preferences. A
     * reply that arrives after the activity starts finishing is dropped. An error shows its text
     * in a popup. A JSONException is only printed.
     */
    private void webcallGetRecord() {
        try {
            VolleyIntialization VI = new VolleyIntialization(mActivity, true, true);
            String mCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetOtherReport(VI, mCustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String getTrackerResponse) {
                    if (mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", getTrackerResponse);
                    getResponseSetDignosis(getTrackerResponse);
                }

                @Override
                public void onVollyError(String getErrorTracker) {
                    KcsLog.i("WebCalls", getErrorTracker);

                    CM.showPopupCommonValidation(mActivity, getErrorTracker, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Status of "Fail" shows ErrorText. Otherwise the report list replaces every row of
     * Tbl_ReportListOther, but only when it is non-empty, so an empty list keeps the old rows. A
     * non-empty template list builds the input rows. Parse exceptions from CM.JsonParse are shown
     * as popups.
     */
    private void getResponseSetDignosis(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
        } else {
            Model_Main mModel;
            try {
                mModel = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_GetCustomerWiseReport> mListSetCustomerWiseReportList = mModel.mListSetCustomerWiseReportList;
                ArrayList<Model_GetCustomerWiseReportById> mListSetSerTemplateList = mModel.mListSetSerTemplateList;
                // store to tables.
                if (mListSetCustomerWiseReportList != null && mListSetCustomerWiseReportList.size() > 0) {
                    Tbl_ReportListOther.deleteAll();
                    Tbl_ReportListOther.Insert(mListSetCustomerWiseReportList);

                }
                if (mListSetSerTemplateList != null && mListSetSerTemplateList.size() > 0) {
                    generateReport(mListSetSerTemplateList);
                }

            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }


    /**
     * Same request pattern as webcallGetRecord, with the chosen serTranId added to the request.
     */
    private void webcallGetReportTemplate(String serTranId) {
        try {
            VolleyIntialization VI = new VolleyIntialization(mActivity, true, true);
            String mCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetOtherReportTemplate(VI, mCustomerCode, serTranId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String getTrackerResponse) {
                    if (mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", getTrackerResponse);
                    getResponseSetTemplate(getTrackerResponse);
                }

                @Override
                public void onVollyError(String getErrorTracker) {
                    KcsLog.i("WebCalls", getErrorTracker);

                    CM.showPopupCommonValidation(mActivity, getErrorTracker, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or missing template list leaves the current rows on screen.
     */
    private void getResponseSetTemplate(String getResponseSetTemplate) {
        if (CM.getValueFromJson("Status", getResponseSetTemplate).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", getResponseSetTemplate), false);
        } else {
            Model_Main mModel;
            try {
                mModel = CM.JsonParse(new Model_Main(), getResponseSetTemplate);
                ArrayList<Model_GetCustomerWiseReportById> mListSetSerTemplateList = mModel.mListSetSerTemplateList;
                if (mListSetSerTemplateList != null && mListSetSerTemplateList.size() > 0) {
                    generateReport(mListSetSerTemplateList);
                }
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    /**
     * Clearing the container and recreating both lists keeps row i matched with list entry i. The
     * rows are built fresh, so any values typed earlier are lost.
     */
    private void generateReport(ArrayList<Model_GetCustomerWiseReportById> mListSetSerTemplateList) {
        mBinding.lnrAddOtherMain.removeAllViews();
        mSerFieldIdList = new ArrayList<>();
        mSerFieldNameList = new ArrayList<>();
        TextInputEditText mEdtOther;
        for (int i = 0; i < mListSetSerTemplateList.size(); i++) {
            View rowView = View.inflate(mActivity, R.layout.row_other_report, null);
            Model_GetCustomerWiseReportById model = mListSetSerTemplateList.get(i);
            mEdtOther = (TextInputEditText) rowView.findViewById(R.id.edt_other_txt);

            TextInputLayout textTill = (TextInputLayout) rowView.findViewById(R.id.layout_other_txt);
            textTill.setHint(model.getSerFieldName());
            // These are set on every pass, so the last template entry's CreatedSerName and
            // SerTranId are the ones kept.
            mBinding.edtSelect.setText(model.getCreatedSerName());
            mSelectedSpnrID = String.valueOf(model.getSerTranId());

            mSerFieldIdList.add(String.valueOf(model.getSerFieldId()));
            mSerFieldNameList.add(model.getSerFieldName());
            mBinding.lnrAddOtherMain.addView(rowView);
        }
    }

    /**
     * Reads each row by position: row root, then its first child LinearLayout, then that layout's
     * first child TextInputLayout. A change to row_other_report's nesting breaks these casts. For
     * example, rows holding "", "12" and " 7 " yield ids and names of rows 2 and 3 and values "12"
     * and "7".
     */
    private boolean getInflateRecord() {
        mSerFieldValueList = new ArrayList<>();
        mFilledFieldIdList = new ArrayList<>();
        mFilledFieldNameList = new ArrayList<>();
        mIsValueFill = false;
        for (int i = 0; i < mBinding.lnrAddOtherMain.getChildCount(); i++) {
            LinearLayout rowLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_other_report, null, false);
            // Index i must be in range for mSerFieldIdList, which only holds when generateReport
            // built both the rows and the lists.
            LinearLayout mainLL = (LinearLayout) mBinding.lnrAddOtherMain.getChildAt(i);
            LinearLayout mainLL1 = (LinearLayout) mainLL.getChildAt(0);
            TextInputLayout inptLay= (TextInputLayout) mainLL1.getChildAt(0);
            EditText edt1 = inptLay.getEditText();
            String serValue = edt1.getText().toString().trim();
            // Empty fields are skipped; a filled one adds its id, name and value together.
            if (!TextUtils.isEmpty(serValue)) {
                mIsValueFill = true;
                mFilledFieldIdList.add(mSerFieldIdList.get(i));
                mFilledFieldNameList.add(mSerFieldNameList.get(i));
                mSerFieldValueList.add(serValue);
            }
        }
        return mIsValueFill;
    }

    /**
     * Sends the filled fields with the report type, date and time, doctor and customer code. Only
     * a JSONException is caught, so a non-numeric mSelectedSpnrID throws from parseInt.
     */
    private void webcallSetOtherSubmit() {
        try {
            VolleyIntialization VI = new VolleyIntialization(mActivity, true, true);
            JSONObject parameters = new JSONObject();
            JSONArray Parameters = new JSONArray();
            String mCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            int mRadiologyId = Integer.parseInt(mSelectedSpnrID);
            String type = mBinding.edtSelect.getText().toString().trim();
            // With no time picked, the submission carries "00:00".
            mSelectedTime = selectedTime;
            if(mSelectedTime==null){
                mSelectedTime="00:00";
            }
            // Swaps the day and month of the field text and appends a space and the time. A field
            // starting 05/03 goes out as 03/05, same year, followed by " 09:05 AM", or by " 00:00"
            // when no time was picked.
            String testDate = CM.converDateFormate("dd/MM/yyyy", "MM/dd/yyyy", mBinding.edtOtherDate.getText().toString())+" "+mSelectedTime;

            String doctor = mBinding.edtOtherDoctor.getText().toString();
            /**
             * Serfield id
             */
            String[] serFieldId = new String[mFilledFieldIdList.size()];
            serFieldId = mFilledFieldIdList.toArray(serFieldId);
            /**
             * Serfield name
             */
            String[] serFieldName = new String[mFilledFieldNameList.size()];
            serFieldName = mFilledFieldNameList.toArray(serFieldName);
            /**
             * Serfield Value
             */
            String[] serFieldValue = new String[mSerFieldValueList.size()];
            serFieldValue = mSerFieldValueList.toArray(serFieldValue);

            // CM.ReportsJsonArrayForDynamic fills the Parameters array from the aligned id, name
            // and value arrays, and that array is what SetDignosis sends.
            Parameters = CM.ReportsJsonArrayForDynamic(serFieldId, serFieldName, Parameters, serFieldValue);
            parameters.put("Parameters", Parameters);


            WebService.SetDignosis(VI, mCustomerCode, mRadiologyId, type, testDate, doctor, Parameters, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String getTrackerResponse) {
                    if (mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", getTrackerResponse);
                    getResponseSetOtherSubmit(getTrackerResponse);
                }

                @Override
                public void onVollyError(String getErrorTracker) {
                    KcsLog.i("WebCalls", getErrorTracker);

                    CM.showPopupCommonValidation(mActivity, getErrorTracker, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the first returned record's testDate goes from the server's
     * yyyy-MM-dd'T'HH:mm:ss form to dd/MMM/yyyy. Any stored row with that day is deleted before
     * the insert, so the date table keeps one entry per day. The success popup appears even when
     * both lists are empty.
     */
    private void getResponseSetOtherSubmit(String getresponseSetOtherSubmit) {
        if (CM.getValueFromJson("Status", getresponseSetOtherSubmit).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", getresponseSetOtherSubmit), false);
        } else {
            Model_Main mModel;
            try {
                mModel = CM.JsonParse(new Model_Main(), getresponseSetOtherSubmit);
                ArrayList<Model_GetTestInformation> mListReportLastRecord = mModel.mListReportLastRecord;
                ArrayList<Model_GetLabReport> mListLabReport = mModel.mListLabReport;
                // store to tables.
                if (mListReportLastRecord != null && mListReportLastRecord.size() > 0) {
                    ArrayList<Model_GetTestDate> mTestDateList = new ArrayList<>();
                    Model_GetTestDate mGetTestDateModel = new Model_GetTestDate();
                    mGetTestDateModel.testDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", mListReportLastRecord.get(0).testDate);
                    // PatientDate keeps the server's unconverted timestamp, while testDate holds
                    // the day-level form.
                    mGetTestDateModel.PatientDate = mListReportLastRecord.get(0).testDate;
                    mTestDateList.add(mGetTestDateModel);

                    boolean isDateAlreadyInDB = CM.CheckIsDataAlreadyInDBorNot("ReportDate_Tbl", "testDate",
                            CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", mListReportLastRecord.get(0).testDate));
                    if (isDateAlreadyInDB) {
                        Tbl_ReportDate.deleteDate(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy",
                                mListReportLastRecord
                                .get(0).testDate));
                    }
                    Tbl_ReportDate.Insert(mTestDateList);

                    Tbl_Report.InsertNew(mListReportLastRecord);
                }
                if (mListLabReport != null && mListLabReport.size() > 0) {
                    // Lab rows are linked to the first record's id with ".0" removed, so "42.0"
                    // becomes "42".
                    Tbl_LabReport.Insert(mListLabReport, mListReportLastRecord.get(0).id.replace(".0", ""));
                }
                CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.common_recordsuccess), true);
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }
}
