/*
 * Runs the form for booking a doctor appointment: patient name, mobile, hospital, date and time
 * slot. On create it fetches the doctor's hospital list, caches the raw reply for the hospital
 * search screen, and fills the hospital by itself when the list has exactly one entry. The date
 * can be picked only once a hospital is set, and each picked date fetches that day's schedule into
 * strResponse. The slot screen then receives strResponse, and it and the hospital screen return
 * their choices through onActivityResult under request codes 4 and 3. Done checks every required
 * field and a mobile of at least 10 characters before booking, and a booking reply other than
 * "Fail" clears the form and finishes the activity.
 */
package com.health.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import com.health.R;
import com.health.databinding.ActDoctorAddappointmentBinding;
import com.health.model.Model_DoctorHospitalList;
import com.health.model.Model_GetBookData;
import com.health.model.Model_GetDoctorSchedule;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewAddDoctorAppointmentBase extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set in onCreate, and every view access in this class goes through it, so no other method may
     * run before onCreate.
     */
    private ActDoctorAddappointmentBinding mBinding;
    /**
     * Copies the picked date into c and refreshes the label only when the OK button has set
     * isOkayClicked first; the flag is reset on every call, so a later call without a new OK press
     * changes nothing.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            if(isOkayClicked)
            {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                updateLabel();
            }
            isOkayClicked = false;
        }

    };
    /**
     * Holds the selected date: it starts at the current time in initAppointment, changes only
     * through an accepted date, and seeds the picker's starting year, month and day.
     */
    private Calendar c;
    /**
     * Labels are paired by position with the views handed to CM.Validation: SubmitData passes six
     * views for these six labels, while mStrVal serves the hospital and date checks.
     */
    String[] mStrValidate = {"first name","last name","mobile","hospital","appointment date","appointment time"};
    String[] mStrVal = {"hospital","appointment date"};
    private boolean isOkayClicked = false;
    /**
     * Last schedule-slot reply, forwarded to the slot screen as "slotresponse"; it stays null
     * until the first schedule reply arrives.
     */
    private String strResponse;
    /**
     * Calendar.DAY_OF_WEEK of the chosen date, where 1 is Sunday and 7 is Saturday; it is sent as
     * text with the schedule request.
     */
    private int dayOfWeek = 0;
    /**
     * An int slot length taken from the hospital data, either the first listed hospital for
     * stakeholder type "D" or the "timeSlot" extra returned by the hospital screen.
     */
    private int strTimeSlot = 0;
    /**
     * Stays "0" until a hospital is chosen, either automatically for a one-entry list or through
     * the hospital search result.
     */
    private String strOrgId = "0";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_doctor_addappointment);

        //find control
        initAppointment();
        // The hospital list is requested once per create; its reply may fill in the hospital field
        // and strOrgId.
        webcallGetDoctorHospitalList();
    }

    /**
     * inisilize the controls
    * */
    public void initAppointment()
    {

        // Starts the picker at today until the user accepts another date.
        c = Calendar.getInstance();

        mBinding.addappoBtnDone.setOnClickListener(this);

        // Date and time are set only through the touch handlers below, and the hospital field
        // loses its key listener so it cannot be typed into.
        mBinding.addappoDocEdtdate.setOnKeyListener(null);
        mBinding.addappoDocEdttime.setOnKeyListener(null);
        mBinding.addappoDocEdthospital.setKeyListener(null);
        // Acts on finger-up only and returns true for every event, which consumes the touch so the
        // field never takes focus; the date picker opens only after the hospital has been filled.
        mBinding.addappoDocEdtdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(MotionEvent.ACTION_UP == event.getAction())
                {
                    String strValid = CM.Validation(mStrVal,mBinding.addappoDocEdthospital);
                    if(!strValid.equalsIgnoreCase("valid"))
                    {
                        CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this, strValid,false);
                    }else{

                        datePickerDialog(mBinding.addappoDocEdtdate);
                    }
                }
                return true;
            }
        });
        // Same touch handling as the date field; openSlotSelection itself checks that hospital and
        // date are set.
        mBinding.addappoDocEdttime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(MotionEvent.ACTION_UP == event.getAction())
                {
                    openSlotSelection();
                }
                return true;
            }
        });
        // Clears the time because a slot belongs to the previous hospital, then opens the search
        // screen with the cached hospital list; the choice returns under request code 3.
        mBinding.addappoDocEdthospital.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(MotionEvent.ACTION_UP == event.getAction())
                {
                    mBinding.addappoDocEdttime.setText("");
                    Intent intent = new Intent(ViewAddDoctorAppointmentBase.this, ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(R.string.hospital_title));
                    intent.putExtra("hospitallist", (String) CM.getSp(ViewAddDoctorAppointmentBase.this, "hospitallist", ""));
                    startActivityForResult(intent, 3);
                }
                return true;
            }
        });

    }

    /**
     * In this class only the done button is registered with this listener; the date and time
     * fields are driven by their touch listeners.
     */
    @Override
    public void onClick(View v) {

        if(v == mBinding.addappoDocEdtdate)
        {
            datePickerDialog(mBinding.addappoDocEdtdate);
        }else if(v == mBinding.addappoDocEdttime)
        {
            openSlotSelection();
        }else if(v == mBinding.addappoBtnDone)
        {
            SubmitData();
        }
    }

    /**
     * Ws call for doctor hospital list
     * */
    private void webcallGetDoctorHospitalList()
    {
        try {

            // DoctorId is stored as a string and parsed here; an empty or non-numeric value makes
            // parseInt throw NumberFormatException, which is outside the JSONException catch.
            WebService.DoctorHospitalList(new VolleyIntialization(this), Integer.parseInt((String) CM.getSp(this, "DoctorId", "")), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {

                    // A reply arriving while the activity is closing is dropped, so no UI is
                    // touched.
                    if (ViewAddDoctorAppointmentBase.this.isFinishing())
                        return;
                    KcsLog.i("WebCalls", result);
                    getResponseForHospitalList(result);

                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this, result, false);
                }
            });
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * response for hospital list
     * */
    private void getResponseForHospitalList(String strResponse)
    {
        // A "Fail" status in any letter case leaves the form as it is, with no message.
        String strValidation = CM.getValueFromJson("Status", strResponse);
        if(strValidation.equalsIgnoreCase("Fail"))
        {

        }else{
            try {

                Model_Main mmodel = CM.JsonParse(new Model_Main(), strResponse);
                // Caches the raw reply under "hospitallist"; the hospital touch handler passes it
                // on to the search screen.
                CM.setSp(this, "hospitallist", strResponse);

                ArrayList<Model_DoctorHospitalList> hspList = mmodel.hospitalList;
                ArrayAdapter<Model_DoctorHospitalList> holderlistAdapter = new ArrayAdapter<Model_DoctorHospitalList>
                        (this, android.R.layout.simple_spinner_item, hspList);
                holderlistAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                // For stakeholder type "D" the slot length comes from the first hospital in the
                // list.
                if(CM.getSp(this, "stakeHolderType","").toString().equalsIgnoreCase("D")){
                    strTimeSlot = hspList.get(0).getTimeSlot();
                }
                // With exactly one hospital the field and strOrgId are filled in directly;
                // otherwise the user picks one through the search screen.
                if(hspList.size() == 1){
                    mBinding.addappoDocEdthospital.setText(hspList.get(0).getHospitalName());
                    strOrgId = String.valueOf(hspList.get(0).getHospitalId());
                }

            }catch (IOException e)
            {
                e.printStackTrace();
            }catch (XmlPullParserException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * call select slot screen
    * */
    private void openSlotSelection(){
        // Both hospital and date must be filled, checked in that order, before the slot screen
        // opens.
        String strValid = CM.Validation(mStrVal,mBinding.addappoDocEdthospital,mBinding.addappoDocEdtdate);
        if(!strValid.equalsIgnoreCase("valid"))
        {
            CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this, strValid,false);
        }else{
            Intent intent = new Intent(ViewAddDoctorAppointmentBase.this,ViewSelectSlot.class);
            // The slot screen gets the last schedule reply, the slot length and the date text in
            // dd/MM/yyyy; the chosen slot comes back under request code 4.
            intent.putExtra("slotresponse",strResponse);
            intent.putExtra("isfromdoctor",true);
            intent.putExtra("timeSlot",strTimeSlot);
            intent.putExtra("slotdate",mBinding.addappoDocEdtdate.getText().toString().trim());
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Update the text
     * */

    private void updateLabel() {

        // For example, day 5 of month index 2 is shown as 05/03 followed by the four-digit year,
        // which is the form that datePickerDialog and the date conversions split and parse.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // The time is cleared because a slot belongs to the old date; the schedule for the new
        // date is then fetched.
        mBinding.addappoDocEdttime.setText("");
        mBinding.addappoDocEdtdate.setText(sdf.format(c.getTime()));
        webcallGetDocorScheduleSlot();
    }

    /*
    * call date picker dialog
    * */
    private void datePickerDialog(AppCompatEditText appCompatEditText)
    {
        // Seeded from c, so reopening the picker starts on the last accepted date.
        DatePickerDialog dpd = new DatePickerDialog(ViewAddDoctorAppointmentBase.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar,date, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get( Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();
        // Cancel clears the flag, so any later onDateSet call leaves c and the label unchanged.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_NEGATIVE)
                {
                    dialog.cancel();
                    isOkayClicked = false;
                }
            }
        });


        // OK sets the flag first and then passes the picker's current year, month and day to
        // date.onDateSet, which applies them.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOkayClicked = true;
                if(which == DialogInterface.BUTTON_POSITIVE)
                {
                    int mYear, mMonth, mDay;
                    DatePicker datePicker = dpd.getDatePicker();
                    mYear = datePicker.getYear();
                    mMonth = datePicker.getMonth();
                    mDay = datePicker.getDayOfMonth();
                    date.onDateSet(datePicker, mYear, mMonth, mDay);
                }
            }
        });
        // Past days are disabled; subtracting one second keeps today selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        // A filled field re-seeds the picker: splitting "dd/MM/yyyy" on "/" gives day, month and
        // year, and the month is lowered by one because DatePicker months start at zero, so
        // "07/04/…" becomes month index 3.
        if(!appCompatEditText.getText().toString().equals(""))
        {
            String sCurrentday[] = appCompatEditText.getText().toString().split("/");
            datePicker.init(Integer.parseInt(sCurrentday[2]), Integer.parseInt(sCurrentday[1])-1, Integer.parseInt(sCurrentday[0]), dpd);

        }
        // Not cancelable, so only the Cancel or OK button closes the dialog.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dpd.show();
    }

    /**
     * ws call for doctor slot list
    * */

    private void webcallGetDocorScheduleSlot()
    {
        try {
            VolleyIntialization volley = new VolleyIntialization(this, true, true);
            // The schedule service takes yyyy-MM-dd, while the booking call converts the same
            // field to dd-MMM-yyyy.
            String strDate = CM.converDateFormate("dd/MM/yyyy","yyyy-MM-dd",mBinding.addappoDocEdtdate.getText().toString().trim());
            String strDay = String.valueOf(dayOfWeek);
            // The request combines the doctor, the selected hospital id, the converted date and
            // the day-of-week number.
            WebService.GetDocorScheduleSlot(volley, (String) CM.getSp(this, "DoctorId", ""), strOrgId,
                    strDate, strDay, new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String result) {

                            if (ViewAddDoctorAppointmentBase.this == null || ViewAddDoctorAppointmentBase.this.isFinishing())
                                return;
                            KcsLog.i("WebCalls", result);
                            getResponseForDoctorSlot(result);
                        }

                        @Override
                        public void onVollyError(String result) {
                            KcsLog.i("WebCalls", result);
                            CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this, result, false);
                        }
                    });
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     *  Response for the doctor slot list
     * */
    private void getResponseForDoctorSlot(String strResponse)
    {
        // On "Fail" the reply is still stored and its ErrorText is shown.
        String strValidation = CM.getValueFromJson("Status",strResponse);
        if(strValidation.equalsIgnoreCase("Fail")){
            this.strResponse = strResponse;
            CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this,CM.getValueFromJson("ErrorText",strResponse),false);
        } else{
            try {
                Model_Main mModel = CM.JsonParse(new Model_Main(), strResponse);

                ArrayList<Model_GetDoctorSchedule> mListDoctorSlot = mModel.mListDoctorSlot;
                ArrayList<Model_GetBookData> mListBookData = mModel.mListBookData;
                // Each reply replaces the previous slot response; a failed lookup's reply offers
                // no slot.
                this.strResponse = strResponse;


            }catch (IOException e)
            {
                e.printStackTrace();
            }catch (XmlPullParserException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Submit the data for adding appointment
     * */
    private void SubmitData()
    {
        // The six views line up with the six labels in mStrValidate; any return other than "valid"
        // is shown to the user as the message.
        String strValid = CM.Validation(mStrValidate,mBinding.addappoDocEdtfname,mBinding.addappoDocEdtlname,mBinding.addappoDocEdtmobile,
                mBinding.addappoDocEdthospital,mBinding.addappoDocEdtdate,mBinding.addappoDocEdttime);
        if(!strValid.equalsIgnoreCase("valid"))
        {
            CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this, strValid,false);
        }else{
            // A mobile shorter than 10 characters is rejected, while longer values pass this
            // check.
            if(mBinding.addappoDocEdtmobile.getText().toString().length() < 10)
            {
                CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this,"Please enter valid mobile no.",false);
            }else{
                //Ws calling
                webcallSetBookAppointment();
            }
        }
    }

    /*
     * Check the mobile
     * */
    private void isValidMobile(){

        if((mBinding.addappoDocEdtmobile.getText().toString().length()!=10)) {
            mBinding.addappoDocLayoutmobile.setError("Please enter valid mobile no.");
        }

    }

    /**
     * Ws call for Book appointment
    * */

    private void webcallSetBookAppointment()
    {
        try {

            VolleyIntialization volley = new VolleyIntialization(this, true, true);

            // DoctorId is sent here as the stored string, whereas the hospital list call parses it
            // to an int.
            String strDocId = (String)CM.getSp(this,"DoctorId","");
            String strFname = mBinding.addappoDocEdtfname.getText().toString().trim();
            String strLastName = mBinding.addappoDocEdtlname.getText().toString().trim();
            String strMobile = mBinding.addappoDocEdtmobile.getText().toString().trim();
            // The booking service takes the date as dd-MMM-yyyy, converted from the field's
            // dd/MM/yyyy text.
            String strAppointDate = CM.converDateFormate("dd/MM/yyyy","dd-MMM-yyyy",mBinding.addappoDocEdtdate.getText().toString().trim());
            String strAppointTime = mBinding.addappoDocEdttime.getText().toString().trim();
            String strReason = mBinding.addappoDocEdtreasonVisit.getText().toString().trim();
            String strInfo = mBinding.addappoDocEdtadditionalinfo.getText().toString().trim();
            // The visit type is the spinner's selected item as text.
            String strVisit = mBinding.addappoDocSpinnertype.getSelectedItem().toString();

            WebService.SetDoctorBookAppointment(volley,strFname,strLastName,strMobile,strDocId,
                    strOrgId,strAppointDate,strAppointTime,strReason,strInfo,strVisit,new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {

                    // A booking reply that arrives while the activity is closing is ignored.
                    if (ViewAddDoctorAppointmentBase.this.isFinishing())
                        return;
                    KcsLog.i("WebCalls", result);
                    // The form is cleared only when the status is not "Fail".
                    getResponseForBookAppointment(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this, result, false);
                }
            });
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * response for the book my appointment
    * */
    private void getResponseForBookAppointment(String strResponse)
    {
        // On "Fail" the ErrorText is shown and the form keeps its values so the user can retry.
        String strValidation = CM.getValueFromJson("Status",strResponse);
        if(strValidation.equalsIgnoreCase("Fail"))
        {
            CM.showPopupCommonValidation(ViewAddDoctorAppointmentBase.this,CM.getValueFromJson("ErrorText",strResponse),false);
        }else{
            resetPersonalData();
            resetAppointmentData();
            // The activity closes only after a booking that did not fail.
            ViewAddDoctorAppointmentBase.this.finish();
        }
    }

    /**
     * Reset the appointment data once data added successfully
    * */
    private void resetAppointmentData()
    {
        mBinding.addappoDocEdtdate.setText("");
        mBinding.addappoDocEdthospital.setText("");
        mBinding.addappoDocEdttime.setText("");
        mBinding.addappoDocEdtreasonVisit.setText("");
        mBinding.addappoDocEdtadditionalinfo.setText("");
    }

    /**
     * Reset the personal data once data added successfully
     * */
    private void resetPersonalData()
    {
        mBinding.addappoDocEdtfname.setText("");
        mBinding.addappoDocEdtlname.setText("");
        mBinding.addappoDocEdtmobile.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Slot result: the "value" extra becomes the time text; data is read without a null check
        // whenever the result is RESULT_OK.
        if ((resultCode == RESULT_OK) && (requestCode == 4)) {
            String strValue = data.getExtras().getString("value");
            mBinding.addappoDocEdttime.setText(strValue);
        }else if ((resultCode == RESULT_OK) && (requestCode == 3)) {
            String strValue = data.getExtras().getString("value");
            strOrgId = data.getExtras().getString("Id");
            strTimeSlot = data.getExtras().getInt("timeSlot");
            mBinding.addappoDocEdthospital.setText(strValue);
            webcallGetDocorScheduleSlot();
        }
    }
}
