/*
 * Lets the user enter or edit an insurance policy, optionally add a premium reminder as a calendar
 * event, and submit the policy to the server. onCreate binds the layout and init wires the
 * listeners. An "Insurance" JSON extra pre-fills the form through EditSetData. Date fields share
 * one date picker, and the isFromDate and isMaxDate flags decide in updateLabel which field gets
 * the result. The reminder checkbox opens a dialog that fills strDateDialog, strTimeDialog and
 * mSetAlarm. Save validates company and plan, sends the form through
 * WebService.SetInsuranceInfoAdd, and on success replaces the local Tbl_Insurance rows with the
 * returned list and closes the screen.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_Insurance;
import com.health.databinding.ActInsuranceBinding;
import com.health.model.Model_GetInsuranceData;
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

/**
 * Abstract, so it is shown through a subclass; the activity itself is the click listener for the
 * save, cancel and date views, and onClick tells them apart by identity.
 */
public abstract class ViewInsuranceBase extends Activity implements View.OnClickListener {

    private ActInsuranceBinding mBinding;
    /**
     * Alias of this activity, set in init, so anonymous listeners can pass it to CM helpers.
     */
    Activity mActivity;
    private GoogleApiClient client;

    private int mYear;
    private int mMonth;
    private int mDay;
    Calendar c;
    /**
     * Labels passed to CM.Validation with the company and plan fields, in the same order as those
     * fields are passed.
     */
    String[] validate = {"company name", "plan name"};
    private TextInputEditText mEdtDialogDate, mEdtDialogTime;
    private int mHour, mMinute;
    /**
     * mInsuranceId stays "0" unless EditSetData loads an existing record's Id; mSetAlarm is sent
     * to the service as the literal text "true" or "false".
     */
    String mInsuranceId = "0", mSetAlarm = "false";
    /**
     * Reminder date in dd/MM/yyyy and time in 12-hour form; null or empty means no reminder, and
     * both are converted back to server formats only when saving.
     */
    String strDateDialog = null, strTimeDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because every step there reads views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_insurance);
        init();

        // Built after init and connected in onStart, so it exists before the first lifecycle
        // callback that uses it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    private void init() {
        mActivity = this;

        CalenderInitialize();

        KcsDrawables.setPurpleFill(mBinding.insBtnBtnSave, this);
        KcsDrawables.setBlckFill(mBinding.insBtnBtnCancel, this);

        setData();

        // Edit mode: the extra is JSON text for one Model_GetInsuranceData, and it overwrites the
        // empty defaults set up above.
        if (getIntent().hasExtra("Insurance")) {
            Model_GetInsuranceData model = new Gson().fromJson(getIntent().getStringExtra("Insurance"), Model_GetInsuranceData.class);
             EditSetData(model);
        }

        // By the time onClick runs the checkbox has already toggled, so isChecked reports the new
        // state; if company or plan is empty, the box is unchecked again and a message explains
        // why.
        mBinding.setReminderCheckbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String strInsuranceCompany = mBinding.insEdtInsuranceCompany.getText().toString().trim();
                String strPlanName = mBinding.insEdtPlanName.getText().toString().trim();
                if (!TextUtils.isEmpty(strInsuranceCompany) && strInsuranceCompany != null) {
                    if (!TextUtils.isEmpty(strPlanName) && strPlanName != null) {
                        // mSetAlarm becomes "true" as soon as the dialog opens; the dialog's
                        // cancel button resets it to "false" and unchecks the box.
                        if (((CheckBox) view).isChecked()) {
                            showDialogForReminder();
                            mSetAlarm = "true";
                        } else {
                            // Unchecking clears the stored reminder, so the save request sends
                            // empty alarm date and time.
                            strDateDialog = "";
                            strTimeDialog = "";
                            mBinding.insEdtPremiumReminder.setText("");
                            mBinding.lnrInsurancePremiumReminder.setVisibility(View.GONE);
                            mSetAlarm = "false";
                        }
                    } else {
                        mBinding.setReminderCheckbox.setChecked(false);
                        CM.showPopupCommonValidation(mActivity, "Please enter plan name.", false);
                    }
                } else {
                    mBinding.setReminderCheckbox.setChecked(false);
                    CM.showPopupCommonValidation(mActivity, "Please enter company name.", false);
                }
            }
        });

        mBinding.insEdtNextPremiumDate.setOnClickListener(this);
        mBinding.insEdtExpiryDate.setOnClickListener(this);

        mBinding.insLayoutNextPremiumDate.setOnClickListener(this);
        mBinding.insLayoutExpireDate.setOnClickListener(this);
        mBinding.lnrInsurancePremiumReminder.setOnClickListener(this);
        mBinding.insEdtPremiumReminder.setOnClickListener(this);

        mBinding.insBtnBtnSave.setOnClickListener(this);
        mBinding.insBtnBtnCancel.setOnClickListener(this);
        Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Northwind_" + CV.GA_INSURANCE_ADD);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Connect first so the App Indexing start call has a client; onStop reverses the order,
        // ending the action before disconnecting.
        client.connect();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        client.disconnect();
    }

    private void setData() {
        mBinding.insLayoutCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action value 1 is MotionEvent.ACTION_UP, so the keyboard opens when the finger
                // lifts.
                if (1 == motionEvent.getAction()) {
                    CM.ShowKeyBoard(ViewInsuranceBase.this);
                }
                // Returning true consumes every touch on the company layout, including the down
                // event.
                return true;
            }
        });
    }

    private void EditSetData(Model_GetInsuranceData insuranceListModel) {

            // Fields arrive in server format; the two dates below are reformatted from ISO, for
            // example "2015-07-13T00:00:00" becomes "13/07/2015", to match what the date picker
            // writes.
            mInsuranceId = Integer.toString(insuranceListModel.Id);
            mBinding.insEdtInsuranceCompany.setText(insuranceListModel.InsuranceCompany);
            mBinding.insEdtPlanName.setText(insuranceListModel.InsurancePlanName);
            mBinding.insEdtPolicyNumber.setText(insuranceListModel.InsurancePolicyNo);

            /**convert date format [2015-07-13T00:00:00] in [dd/MM/yyyy]*/
            mBinding.insEdtExpiryDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", insuranceListModel.ExpirationDate));

            mBinding.insEdtPremiumAmount.setText(insuranceListModel.PremiumAmount);
            mBinding.insEdtFrequency.setText(insuranceListModel.Frequency);
            /**convert date format [2015-07-13T00:00:00] in [dd/MM/yyyy]*/
            mBinding.insEdtNextPremiumDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", insuranceListModel.NextPremiumDate));

            mBinding.insEdtPaybackDetails.setText(insuranceListModel.PaybackDetails);


        // DateTime formate is required [dd/MM/yyyy hh:mm a]

            String strsetAlarm = insuranceListModel.IsSetAlarm;
            // The stored alarm values are taken even when IsSetAlarm is not "true"; that branch
            // then sets them back to null.
            strDateDialog = insuranceListModel.PremiumAlarmDate;
            strTimeDialog = insuranceListModel.PremiumAlarmTime;


            // A null IsSetAlarm leaves the checkbox, reminder fields and mSetAlarm at their
            // defaults.
            if (strsetAlarm != null) {
                if (strsetAlarm.equalsIgnoreCase("true")) {
                    if (!TextUtils.isEmpty(strTimeDialog) && strTimeDialog != null) {
                        // The server holds 24-hour time, but the dialog and save path expect the
                        // 12-hour form that timePickerTest produces.
                        strTimeDialog = CM.convert24to12HourTime(strTimeDialog);
                    }
                    if (!TextUtils.isEmpty(strDateDialog) && strDateDialog != null) {
                        strDateDialog = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", strDateDialog);
                    }

                    mBinding.setReminderCheckbox.setVisibility(View.VISIBLE);
                    mBinding.setReminderCheckbox.setChecked(true);

                    // The reminder line is filled if either date or time is present, joined by two
                    // spaces as on dialog submit.
                    if ((!TextUtils.isEmpty(strTimeDialog) && strTimeDialog != null
                            || (!TextUtils.isEmpty(strDateDialog) && strDateDialog != null))) {
                        mBinding.insEdtPremiumReminder.setText(strDateDialog + "  " + strTimeDialog);
                    } else {
                        mBinding.insEdtPremiumReminder.setText("");
                    }

                    mBinding.lnrInsurancePremiumReminder.setVisibility(View.VISIBLE);
                    mSetAlarm = "true";
                } else {
                    // Any value other than "true" (case ignored) counts as no alarm.
                    strDateDialog = null;
                    strTimeDialog = null;
                    mBinding.setReminderCheckbox.setVisibility(View.VISIBLE);
                    mBinding.setReminderCheckbox.setChecked(false);
                    mSetAlarm = "false";
                }
            }
        }

    @Override
    public void onClick(View view) {
        if (view == mBinding.insBtnBtnSave) {
            // CM.Validation returns the literal "valid" on success; any other return is shown to
            // the user as the error message.
            String err = CM.Validation(validate, mBinding.insEdtInsuranceCompany, mBinding.insEdtPlanName);
            if (err.equalsIgnoreCase("valid")) {
                webcallSetInsuranceInfo();
            } else {
                CM.showPopupCommonValidation(mActivity, err, false);
            }
        } else if (view == mBinding.insBtnBtnCancel) {
            CM.finishActivity(mActivity);
        } else if (view == mBinding.insEdtNextPremiumDate
                || view == mBinding.insLayoutNextPremiumDate) {
            // Resets c to today, so pickers opened from these fields always start at the current
            // date, not at the field's value.
            CalenderInitialize();
            // isFromDate true sends the picked date to the next-premium field, false with
            // isMaxDate false sends it to the expiry field; see updateLabel.
            isFromDate = true;
            isMaxDate = false;
            datePickerDialog(mBinding.insEdtNextPremiumDate);
        } else if (view == mBinding.insEdtExpiryDate
                || view == mBinding.insLayoutExpireDate) {
            CalenderInitialize();
            isFromDate = false;
            isMaxDate = false;
            datePickerDialog(mBinding.insEdtExpiryDate);
        }
    }

    /**
     * Fills c and mYear, mMonth, mDay with the current date; c is the calendar the date picker
     * starts from and writes into.
     */
    private void CalenderInitialize() {
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Web call for Set InsuranceInfo
     */
    private void webcallSetInsuranceInfo() {
        try {
            // The two boolean arguments go to the project's volley wrapper unexplained here; the
            // same object is passed to the web service call below.
            VolleyIntialization volley_login = new VolleyIntialization(this, true, true);

            // Customer code comes from shared preferences with "" as the fallback when none is
            // stored.
            String customerCode = (String) CM.getSp(this, "CustomerCode", "");
            String strInsuranceCompany = mBinding.insEdtInsuranceCompany.getText().toString().trim();
            String strPlanName = mBinding.insEdtPlanName.getText().toString().trim();
            String strPolicyNumber = mBinding.insEdtPolicyNumber.getText().toString().trim();
            String strPaybackDetails = mBinding.insEdtPaybackDetails.getText().toString().trim();
            String strPremiumAmount = mBinding.insEdtPremiumAmount.getText().toString().trim();
            String strFrequency = mBinding.insEdtFrequency.getText().toString().trim();
            /**convert date format [dd/MM/yyyy] in [yyyy-MMM-dd]*/
            String strExpiryDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mBinding.insEdtExpiryDate.getText().toString().trim());

            /**convert date format [dd/MM/yyyy] in [yyyy-MMM-dd]*/
            String strNextPremiumDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mBinding.insEdtNextPremiumDate.getText().toString().trim());

            /**convert date format [dd/MM/yyyy] in [yyyy-MMM-dd]*/
            String strAlarmDate = !TextUtils.isEmpty(strDateDialog) && strDateDialog != null
                    ? CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", strDateDialog) : "";

            // DateTime formate is required [12:00 PM To 24:00 Hours.]
            String strAlarmTime = !TextUtils.isEmpty(strTimeDialog) && strTimeDialog != null
                    ? CM.convert12to24HourTime(strTimeDialog) : "";

            // Argument order must match SetInsuranceInfoAdd's parameters; the last one is the
            // handler that receives the server reply.
            WebService.SetInsuranceInfoAdd(volley_login, customerCode, mInsuranceId, strInsuranceCompany, strPlanName, strExpiryDate, strPolicyNumber, strPaybackDetails, strNextPremiumDate, strPremiumAmount, strFrequency, strAlarmDate, strAlarmTime, mSetAlarm, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String result) {
                    // The reply can arrive after the user has left; returning avoids touching the
                    // views or database of a finishing activity.
                    if (isFinishing())
                        return;

                    KcsLog.i("WebCalls", result);
                    getResponseForSetInsuranceInfo(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(mActivity, result, false);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * get Response For Set InsuranceInfo() webcall
     *
     * @param response
     */
    private void getResponseForSetInsuranceInfo(String response) {
        /*
          Failure response is {"Status":"Fail","ErrorText":"insertion fails.", "Exception":"Object reference not set to an instance of an object.","Trace":""}
		 * Success response is {"Status":"Success","ErrorText":null}
		 */
        String strStatus = CM.getValueFromJson("Status", response);
        // Status is compared ignoring case; any value other than "Fail" goes on to parse the
        // insurance list.
        if (strStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", response), false);

        } else {
            try {
                // The success body is parsed into Model_Main, whose mListInsuranceList holds the
                // customer's full updated insurance list.
                Model_Main mainModel = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_GetInsuranceData> mListInsuranceList = mainModel.mListInsuranceList;
                // With a null or empty list, nothing is stored and the screen stays open.
                if (mListInsuranceList != null && mListInsuranceList.size() > 0) {
                    // All rows are deleted before inserting, so the local table matches the
                    // returned list with no duplicates.
                    Tbl_Insurance.deleteAll();
                    Tbl_Insurance.Insert(mListInsuranceList);
                    CM.finishActivity(mActivity);
                }

            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }

    }


    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("ViewEditEmergencyProfileBase Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * Writes the picked date into c and refreshes the target field, but only when the OK handler
     * has set isOkayClicked.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The flag keeps any callback that does not follow OK from changing the fields.
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            // Reset on every call, so each later update needs a new OK press.
            isOkayClicked = false;
        }
    };

    /**
     * Set by the date dialog's OK button just before it calls date.onDateSet by hand.
     */
    boolean isOkayClicked = false;
    /**
     * Shared state between the click handlers and updateLabel: isFromDate targets next premium
     * date, isMaxDate targets the reminder dialog date, and both false targets expiry date.
     */
    boolean isFromDate = false, isMaxDate = false;

    /**
     * date Picker Dialog Calling
     */
    private void datePickerDialog(TextInputEditText editText) {

        // Opens at the date in c, which is today after CalenderInitialize; from the reminder
        // dialog c is not reset, so it opens at the last picked date.
        final android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // Dates before now cannot be picked; the extra second back keeps today selectable.
        dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dpd.getDatePicker();
        if (isFromDate) {
            
            String oDate = mBinding.insEdtExpiryDate.getText().toString().trim();
            if (!TextUtils.isEmpty(oDate) && oDate != null) {
                String minDate = mBinding.insEdtExpiryDate.getText().toString().trim();
                CM.convertIntoMiliSecond(minDate);
            }
        }
        if (isMaxDate) {
            try {
                String maxDate = mBinding.insEdtNextPremiumDate.getText().toString().trim();
                if (!TextUtils.isEmpty(maxDate)) {
                    CM.convertIntoMiliSecond(maxDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  
        // Cancel only clears the OK flag and closes the dialog, so the field keeps its old value.
        dpd.setButton(android.app.DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });
        // Replacing the positive button means the date reaches the listener only through this
        // handler.
        dpd.setButton(android.app.DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                isOkayClicked = true;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DatePicker datePicker = dpd.getDatePicker();
                    // The values are read from the picker widget when OK is pressed, then routed
                    // through the shared listener so the isOkayClicked check applies.
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });

        // Not cancelable, so the dialog closes only through Cancel or OK, both of which set the
        // flag.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }

    /**
     * update Edit Next & Expire Date Simple-date format is required: dd/MM/yyyy
     */
    private void updateLabel() {
        // Same dd/MM/yyyy that EditSetData writes and webcallSetInsuranceInfo and the reminder
        // submit parse; Locale.US keeps the digits ASCII.
        String myFormat = "dd/MM/yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // isFromDate is checked first, so if both flags were true the next premium date would win.
        if (isFromDate) {
            mBinding.insEdtNextPremiumDate.setText(sdf.format(c.getTime()));
        } else if (isMaxDate) {
            mEdtDialogDate.setText(sdf.format(c.getTime()));
        } else {
            mBinding.insEdtExpiryDate.setText(sdf.format(c.getTime()));
        }
    }

    /**
     * Builds the reminder dialog with date and time fields; Submit stores them, shows them on the
     * form and sends an insert intent to the device calendar.
     */
    private Dialog showDialogForReminder() {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_appointment_reminder);

        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout lnrDate = (LinearLayout) dialog.findViewById(R.id.date_lnrrelationship);
        LinearLayout lnrTime = (LinearLayout) dialog.findViewById(R.id.time_lnrrelationship);
        KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);
        txtTitle.setText(getString(R.string.app_name) + " Premium Reminder");


        mEdtDialogDate = (TextInputEditText) dialog.findViewById(R.id.date_edittext);
        mEdtDialogTime = (TextInputEditText) dialog.findViewById(R.id.time_edittext);


        TextView dialog_cancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        TextView dialog_submit = (TextView) dialog.findViewById(R.id.dialog_submit);
        // The dialog date starts as the form's next premium date, which may be empty.
        String minDate = mBinding.insEdtNextPremiumDate.getText().toString().trim();

        mEdtDialogDate.setText(minDate);

        // From here on, tapping the next-premium layout opens the picker for the dialog's date
        // field instead of going through onClick.
        mBinding.insLayoutNextPremiumDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isFromDate = false;
                isMaxDate = true;
                datePickerDialog(mEdtDialogDate);
            }
        });

        // isMaxDate true makes updateLabel write the picked date into mEdtDialogDate.
        mEdtDialogDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isFromDate = false;
                isMaxDate = true;
                datePickerDialog(mEdtDialogDate);
            }
        });

        // The time field is filled only through the picker, in "hh: mm a" form.
        mEdtDialogTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerTest(mEdtDialogTime);
            }
        });

        // Stored values are replaced even when the check below fails, in which case only a toast
        // is shown.
        dialog_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strDateDialog = mEdtDialogDate.getText().toString().trim();
                strTimeDialog = mEdtDialogTime.getText().toString().trim();
                String strInsuranceCompany = mBinding.insEdtInsuranceCompany.getText().toString().trim();
                String strPlanName = mBinding.insEdtPlanName.getText().toString().trim();
                String strPremiumAmount = mBinding.insEdtPremiumAmount.getText().toString().trim();

                // Date, time, company and plan are all required; premium amount may be empty and
                // then appears blank in the event description.
                if (!TextUtils.isEmpty(strDateDialog) && !TextUtils.isEmpty(strTimeDialog) &&
                        !TextUtils.isEmpty(strInsuranceCompany) && !TextUtils.isEmpty(strPlanName)) {
                    mBinding.insEdtPremiumReminder.setText(strDateDialog + "  " + strTimeDialog);
                    mBinding.lnrInsurancePremiumReminder.setVisibility(View.VISIBLE);


                    // Splits dd/MM/yyyy, so "13/07/2015" gives day 13, month 7 and year 2015.
                    String dateComponents[] = strDateDialog.split("/");
                    int day = Integer.parseInt(dateComponents[0]);
                    int month = Integer.parseInt(dateComponents[1]);
                    int year = Integer.parseInt(dateComponents[2]);

                    // After converting to 24-hour form, "02: 05 PM" becomes hour 14 and minute 5.
                    String timeComponent[] = CM.convert12to24HourTime(strTimeDialog).split(":");
                    int hour = Integer.parseInt(timeComponent[0]);
                    int minute = Integer.parseInt(timeComponent[1]);

                    /* Scheduled Event */

                    Calendar beginTime = Calendar.getInstance();
                    // Calendar months start at 0, so the pre-decrement turns 7 into 6 for July;
                    // endTime then reuses the decremented month.
                    beginTime.set(year, --month, day, hour, minute);
                    Calendar endTime = Calendar.getInstance();
                    // The event lasts four hours; Calendar is lenient by default, so hour 22 + 4 =
                    // 26 rolls over to 02:00 the next day.
                    endTime.set(year, month, day, hour + 4, minute);
                    // Only pre-fills the calendar app's insert screen; the event is saved only if
                    // the user confirms it there.
                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                            .putExtra(Events.TITLE, strInsuranceCompany)
                            .putExtra(Events.DESCRIPTION, "Plan Name:- " + strPlanName + "\n" +
                                    "Premium Date:- " + strDateDialog + "\n" +
                                    "Premium Amount:- " + strPremiumAmount)
                            .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
                    // Devices with no app that handles the insert intent throw
                    // ActivityNotFoundException; a toast is shown and the dialog still closes.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ViewInsuranceBase.this,
                                "There are no applications installed " + " to perform this action",
                                Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Please enter detail.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Cancel undoes the checkbox and mSetAlarm but leaves any reminder date and time already
        // stored.
        dialog_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.setReminderCheckbox.setChecked(false);
                mSetAlarm = "false";
                dialog.dismiss();
            }
        });


        dialog.show();
        return dialog;
    }

    /**
     * Opens a 12-hour picker and writes the chosen time into edtTime as "hh: mm a", for example
     * 14:05 becomes "02: 05 PM" in an English locale.
     */
    private void timePickerTest(final TextInputEditText edtTime) {
        final Calendar cal = Calendar.getInstance();
        TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int h, int min) {

                Calendar dateTime = Calendar.getInstance();
                dateTime.set(Calendar.HOUR_OF_DAY, h);
                dateTime.set(Calendar.MINUTE, min);

                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, h);
                cal.set(Calendar.MINUTE, min);

                // Uses the default locale, so the AM/PM marker follows device settings, while
                // convert12to24HourTime parses this text on submit and save.
                SimpleDateFormat sdf = new SimpleDateFormat("hh: mm a");
                edtTime.setText(sdf.format(cal.getTime()));
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false);

        // Overrides the initial time with the hour and minute held in c, the shared calendar that
        // CalenderInitialize last set.
        tpd.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));

        tpd.show();
    }

}
