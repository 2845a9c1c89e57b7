/*
 * Lets the user enter or edit one dated set of body measurements (height, weight, hips, waist and
 * activity level), checks it and posts it to the server through WebService. onCreate inflates the
 * layout. init then binds the views, setData wires the date and spinner touch handlers, and
 * setSpinnerData fills the spinners. When the intent carries a JSON record under
 * "ModelHealthCalcy", setSpinnerData also preloads that record's values and Id, so the same form
 * edits it. The Calendar c and the isOkayClicked flag are shared by the two date dialogs, the
 * listener date and updateLabel. On Calculate, onClick validates the form, webcallSetBodyDimension
 * sends it, and getResponseForSetBodyDimension stores the returned rows locally, flags the list
 * screen for refresh and closes the activity.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_HealthCalculator;
import com.health.fragment.FragHealthCalculatorBase;
import com.health.model.Model_HealthCalculatorValue;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract, so it is shown only through a concrete subclass. It is its own click listener, and
 * onClick tells the sources apart by comparing the view with the stored buttons and info icons.
 */
public abstract class ViewAddBodyDimensionsBase extends Activity implements View.OnClickListener{
    
    private KcsButton btnCalculate, btnReset;

    /**
     * The same object as this, kept so the anonymous Volley callbacks and the CM helpers can be
     * given the activity as a Context.
     */
    Activity thisActivity;

    /**
     * Today's date, read from c when init runs.
     */
    private int mYear, mMonth, mDay;
    /**
     * Holds the last date chosen in a picker. It starts at the current moment, each OK press moves
     * it, and updateLabel formats it into the date field.
     */
    Calendar c;

    private int mHour;

    private int mMinute;

    private TextInputEditText edtDate;

    private TextInputLayout layoutDate;

    
    /**
     * Set true only by the OK button, just before it calls date.onDateSet. Cancel and onDateSet
     * itself clear it, so each OK press applies a date once.
     */
    boolean isOkayClicked = false;
    
    private Spinner spWaist,spHips,spWeight,spHeight,spActivitylevel;
    
    LinearLayout layoutWaist;
    private RelativeLayout layoutHips;
    private LinearLayout layoutHeight;
    LinearLayout layoutWeight;
    private LinearLayout layoutActivitlevel;
    private ImageView imgInfoweight,imgInfoActivitylevel,imgInfoWaist;
    
    /**
     * Values of the record being edited, filled from the intent extra. height, weight, hips and
     * waisttoHeightRatio (which holds the record's waist) pick the matching spinner entries, and
     * activitylevel starts empty so a new record shows "Select".
     */
    String height ,weight ,hips ,waisttoHeightRatio ,activitylevel="";
    String bodyMassIndex ,calorie ,basicMetabolicRate; String bodyAdiposityIndex ,datee;
    /**
     * Server Id of the record, sent with each save. It is "0.0" for a new entry and is replaced by
     * the intent record's Id when editing.
     */
    String id="0.0";
    
    /**
     * adptSpinner is shared by the waist, hips, weight and height spinners, so all four list the
     * same "Select" and 1 to 200 entries.
     */
    AdptSpinner adptSpinner,adptSpinnerActivitylevel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addbodydimensions);
        // init must run after setContentView, because it looks up every view by id in this layout.
        init();
    }

    /**
     * Binds the views by id, styles and wires the buttons and info icons, fills the form, then
     * reports the screen to the analytics tracker.
     */
    private void init() {
        thisActivity = ViewAddBodyDimensionsBase.this;
        // c starts at the current moment, so the first picker opens on today.
        c = Calendar.getInstance();
        mYear  = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay   = c.get(Calendar.DAY_OF_MONTH);
        
        btnCalculate=(KcsButton)findViewById(R.id.addbodydimension_btnCalculate);
        btnReset=(KcsButton)findViewById(R.id.addbodydimension_btnReset);
        
        edtDate = (TextInputEditText) findViewById(R.id.addbodydimension_edtSelectDate);
        layoutDate = (TextInputLayout) findViewById(R.id.addbodydimension_layout_SelectDate);
        
        spWaist= (Spinner) findViewById(R.id.addbodydimension_spinnerwaist);
        layoutWaist= (LinearLayout) findViewById(R.id.addbodydimension_lnrwaist);
        imgInfoWaist= (ImageView) findViewById(R.id.addbodydimension_imgInfowaist);
        
        spHips= (Spinner) findViewById(R.id.addbodydimension_spinnerhips);
        layoutHips= (RelativeLayout) findViewById(R.id.addbodydimension_lnrhips);
        
        spHeight= (Spinner) findViewById(R.id.addbodydimension_spinnerheight);
        layoutHeight= (LinearLayout) findViewById(R.id.addbodydimension_lnrheight);
        
        spWeight= (Spinner) findViewById(R.id.addbodydimension_spinnerweight);
        layoutWeight= (LinearLayout) findViewById(R.id.addbodydimension_lnrweight);
        imgInfoweight= (ImageView) findViewById(R.id.addbodydimension_imgInfoweight);
        
        spActivitylevel= (Spinner) findViewById(R.id.addbodydimension_spinneractivitylevel);
        layoutActivitlevel= (LinearLayout) findViewById(R.id.addbodydimension_lnractivitylevel);
        imgInfoActivitylevel= (ImageView) findViewById(R.id.addbodydimension_imgInfoactivitylevel);
        
        
        // Styles the two buttons before the listeners are attached. The three info icons only show
        // help text through onClick.
        KcsDrawables.setPurpleFill(btnCalculate, this);
        KcsDrawables.setBlckFill(btnReset, this);
        btnCalculate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        imgInfoweight.setOnClickListener(this);
        imgInfoActivitylevel.setOnClickListener(this);
        imgInfoWaist.setOnClickListener(this);
        
        
        // setData only attaches touch listeners, which act on later touches. setSpinnerData sets
        // the adapters and the initial selections, so the state the user first sees comes from
        // setSpinnerData.
        setData();
        
        setSpinnerData();
        
        // Google Analytics
        // Get tracker.
        Tracker t = ((NativeApp) this.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("Sterling_ADD_HEALTH_CALCULATOR");
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
        
    }
    
    @Override
    protected void onStart() 
    {
        super.onStart();
        // Paired with reportActivityStop in onStop, so Google Analytics is told when this screen
        // starts and stops.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    
    /**
     * Builds the spinner lists, then applies selections in three passes: fixed defaults, then the
     * intent record, then the record's measurements matched to list entries.
     */
    private void setSpinnerData() {

        ArrayList<String> listValue = new ArrayList<String>();
        
        String[] values = getResources().getStringArray(R.array.activitylevel);
        final ArrayList<String> listValueActivitylevel;
        // Copied into its own ArrayList, so the later write to values[0] does not change this
        // first adapter's list.
        listValueActivitylevel = new ArrayList<String>(Arrays.asList(values));
        
        // Index equals value. Index 0 is "Select" and index i holds the text of i, giving 201
        // entries. For example, setSelection(2) shows "2" and indexOf("75") returns 75.
        for (int i = 0; i <=200; i++) {
            if(i == 0){
                listValue.add("Select");
            }else {
                listValue.add(String.valueOf(i));
            }
        }
        adptSpinner = new AdptSpinner(this, R.layout.row_spinner, listValue);
        adptSpinnerActivitylevel = new AdptSpinner(this, R.layout.row_spinner,listValueActivitylevel);
        
        // Activity level starts on its first entry; the branch below decides what that first entry
        // reads.
        spActivitylevel.setAdapter(adptSpinnerActivitylevel);spActivitylevel.setSelection(0);
        spWaist.setAdapter(adptSpinner);spWaist.setSelection(2);
        spHips.setAdapter(adptSpinner);spHips.setSelection(2);
        spWeight.setAdapter(adptSpinner);spWeight.setSelection(2);
        spHeight.setAdapter(adptSpinner);spHeight.setSelection(2);
        
        
        // Edit mode: the record arrives as a Gson JSON string under this key and fills the fields
        // below.
        if (getIntent().hasExtra("ModelHealthCalcy")) {
            Model_HealthCalculatorValue m = 
                    new Gson().fromJson(getIntent().getStringExtra("ModelHealthCalcy"), Model_HealthCalculatorValue.class);
            
            id = m.Id;
            height = m.height; weight = m.weight; bodyMassIndex = m.bodyMassIndex; 
            calorie = m.calorie; waisttoHeightRatio = m.waist; basicMetabolicRate = m.basicMetabolicRate; 
            bodyAdiposityIndex = m.bodyAdiposityIndex;
            // The record date is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to dd/MM/yyyy.
            // For example, 2023-09-07T00:00:00 becomes 07/09/2023, the form the date field and its
            // pickers use.
            datee = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", m.date);
            activitylevel = m.activilyStatus;
            hips = m.hips;
            edtDate.setText(datee);
        }

        
        // With no saved level, the array's first entry is overwritten by "Select", which the save
        // path sends as an empty string. The spinner gets a fresh adapter and shows that first
        // entry.
        if (activitylevel == null || activitylevel.isEmpty() ) {
            
            values[0] = "Select";
            final ArrayList<String> listValue1;
            listValue1 = new ArrayList<String>(Arrays.asList(values));

            adptSpinnerActivitylevel = new AdptSpinner(this, R.layout.row_spinner,listValue1);
            spActivitylevel.setAdapter(adptSpinnerActivitylevel);
            
        }else{
             // Finds the saved level in values. Here values is still the unmodified resource
             // array, since values[0] is replaced only in the other branch.
             int lastIndex = Arrays.asList(values).indexOf(activitylevel);
             spActivitylevel.setSelection(lastIndex);
        }

        
        // Runs after the intent data is loaded, so an edited record's values override the default
        // selection of index 2 set above. If a value is missing or not a whole number from 1 to
        // 200, indexOf returns -1 and the spinner shows "Select".
        spHeight.setSelection(Math.max(0, listValue.indexOf(height)));
        spWeight.setSelection(Math.max(0, listValue.indexOf(weight)));
        spWaist.setSelection(Math.max(0, listValue.indexOf(waisttoHeightRatio)));
        spHips.setSelection(Math.max(0, listValue.indexOf(hips)));
    }
    
    
    /**
     * Attaches touch listeners only. The date field and its layout open the same picker dialog.
     * The waist, hips and height rows and spinners move their selection to index 50 when the
     * finger is released.
     */
    private void setData() {

        layoutDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on release only. Returning true below consumes every event of the gesture,
                // so the layout does no other handling of it.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    
                 // create a Dialog component
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddBodyDimensionsBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    // The dialog starts at c's date. The picker reference lets the code below cap
                    // it at today and move it to the date already shown.
                    final DatePicker dp = dpd.getDatePicker();

                    // setting the NegativeButton
                    dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // Here you can catch event for cancel button
                                dialog.cancel();
                                isOkayClicked=false;
                            }
                        }
                    });

                    // setting the PositiveButton
                    dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here you can catch event for ok button
                            isOkayClicked=true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker datePicker = dpd.getDatePicker();
                                // Passes the picker's current values to the shared listener after
                                // isOkayClicked has been set, so onDateSet accepts them and
                                // updateLabel writes them.
                                date.onDateSet(datePicker,datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
                                
                            }
                        }
                    });
                    //to disable future date.
                    dp.setMaxDate(System.currentTimeMillis());
                    
                    //to update the last selected date.
                    if(!edtDate.getText().toString().equals("")){
                        String newDate=edtDate.getText().toString();
                        // Reopens the picker on the date already shown. The text must be
                        // dd/MM/yyyy, as updateLabel and the edit-mode conversion write it. For
                        // 07/09/2023 the split gives year 2023, month 9 - 1 = 8 because DatePicker
                        // months count from 0, and day 7.
                        final String[] validFromDate = newDate.split("/");
                        dp.init(Integer.parseInt(validFromDate[2]),Integer.parseInt(validFromDate[1])-1,Integer.parseInt(validFromDate[0]),dpd);
                    }

                    // open the dialog
                    dpd.setCancelable(false); // disable dismiss by tapping outside of the dialog
                    // Drops the title bar. With the transparent window background, only the picker
                    // and its buttons are drawn.
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                    
                }
                return true;
            }
        });
        
       
        
        // Opens the same dialog as the layout listener above. The touch is consumed here, so the
        // field's own touch handling is skipped.
        edtDate.setOnTouchListener(new View.OnTouchListener() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    
                    // create a Dialog component
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddBodyDimensionsBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    final DatePicker dp = dpd.getDatePicker();

                    // setting the NegativeButton
                    dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // Here you can catch event for cancel button
                                dialog.cancel();
                                isOkayClicked=false;
                            }
                        }
                    });

                    // setting the PositiveButton
                    dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here you can catch event for ok button
                            isOkayClicked=true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker datePicker = dpd.getDatePicker();
                                date.onDateSet(datePicker,datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
                                
                            }
                        }
                    });
                    //to disable future date.
                        dp.setMaxDate(System.currentTimeMillis());
                        
                    //to update the last selected date.
                    if(!edtDate.getText().toString().equals("")){
                        String newDate=edtDate.getText().toString();
                        final String[] validFromDate = newDate.split("/");
                        // The same dd/MM/yyyy split as in the layout listener, giving year,
                        // zero-based month and day.
                        dp.init(Integer.parseInt(validFromDate[2]), Integer.parseInt(validFromDate[1])-1, Integer.parseInt(validFromDate[0]), dpd);
                    }
                    
                    // open the datePickerDialog
                    dpd.setCancelable(false); // disable dismiss by tapping outside of the dialog
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }
                return true;
            }
        });
        
        
        // Tapping the waist row moves the spinner to index 50, whose entry is "50", then
        // performClick opens its dropdown from there.
        layoutWaist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    spWaist.setSelection(50);
                    spWaist.performClick();
                }
                return true;
            }
        });
        
        
        // Returns false, so the spinner still handles the touch and opens its own dropdown after
        // moving to entry 50.
        spWaist.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    spWaist.setSelection(50);
                    
                }
                return false;
            }
        });
        
        
        // Same behaviour as the waist row: jump to entry 50, then open the hips dropdown.
        layoutHips.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    spHips.setSelection(50); 
                    spHips.performClick();
                }
                return true;
            }
        });
        
        spHips.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    spHips.setSelection(50); 

                }
                return false;
            }
        });
        
       
        
        // Same behaviour for the height row: jump to entry 50, then open the dropdown.
        layoutHeight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    spHeight.setSelection(50); 
                    spHeight.performClick();
                }
                return true;
            }
        });
       
        
        spHeight.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    spHeight.setSelection(50); 
                }
                return false;
            }
        });
        
        
        
    }
    
    /**
     * Show the selected date in the date field.
     */
    private void updateLabel() {

        // Uses Locale.US with numeric fields, so the output keeps the dd/MM/yyyy shape that the
        // pickers split on "/" and that the save path converts.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
        edtDate.setText(dateFormat.format(c.getTime()));
    }
    
    // Date picker listener; applies the date only when OK was pressed
    DatePickerDialog.OnDateSetListener date=new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year,int month, int day){
            // Ignored unless OK set the flag. The flag is cleared either way, so a later call
            // without a new OK press changes nothing.
            if (isOkayClicked) {
                // month is zero-based, as in DatePicker, so it goes straight into Calendar.MONTH
                // without adjustment.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, day);

                updateLabel();
            }
            isOkayClicked=false;
        }

    };

    @Override
    public void onClick(View v) {
       // Required fields are checked in this order, and only the first missing one is reported:
       // date, then height, then weight. Hips, waist and activity level may stay on "Select".
       if(v == btnCalculate){
           
           if(edtDate.getText().toString().equals("")){
               CM.showPopupCommonValidation(this,"Please enter date.",false);
           }else if(spHeight.getSelectedItem().toString().equals("Select")){
               CM.showPopupCommonValidation(this,"Please enter height (cms).",false);
           }else if(spWeight.getSelectedItem().toString().equals("Select")){
               CM.showPopupCommonValidation(this,"Please enter weight(kg).",false);
           }else{
               webcallSetBodyDimension();
           }
       }else if(v == btnReset){
           Reset();
       }else if(v == imgInfoweight){
           CM.showPopupCommonValidation(this,getResources().getString(R.string.addbodydimension_info_weight),false);
       }else if(v == imgInfoActivitylevel){
           CM.showPopupCommonValidation(this,getResources().getString(R.string.addbodydimension_info_activitylevel),false);
       }else if(v == imgInfoWaist){
           CM.showPopupCommonValidation(this,getResources().getString(R.string.addbodydimension_info_waist),false);
       }
    }

    
    /** Reset form **/
    private void Reset() {
        // Returns every spinner to index 0, which is "Select" in the measurement lists. c is left
        // as it was, so the next picker opens on the last chosen date.
        edtDate.setText("");
        spWaist.setSelection(0);
        spHips.setSelection(0);
        spWeight.setSelection(0);
        spHeight.setSelection(0);
        spActivitylevel.setSelection(0);
    }
    
    
    
    // Send body dimensions to the server
    private void webcallSetBodyDimension() {
        try {
            VolleyIntialization volleyInit = new VolleyIntialization(thisActivity, true, true);
            // Customer code and organization id are read from stored preferences through CM.getSp,
            // with "" when absent.
            String customerCode = (String) CM.getSp(thisActivity,
                    "CustomerCode", "");
            String organizationId = (String) CM.getSp(thisActivity,"OrgId", "");
            String spHeightSelectedItem = spHeight.getSelectedItem().toString();
            String spWeightSelectedItem = spWeight.getSelectedItem().toString();
            String spHipsSelectedItem = "";
            String spWaistSelectedItem = "";
            String spActivitylevelSelectedItem = "";
            
                    // Optional fields: "Select" in any letter case becomes an empty string, so the
                    // placeholder text is never sent as a value.
                    spHipsSelectedItem = spHips.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : spHips.getSelectedItem().toString();
                    spWaistSelectedItem = spWaist.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : spWaist.getSelectedItem().toString();
                    spActivitylevelSelectedItem = spActivitylevel.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : spActivitylevel.getSelectedItem().toString();
            
            datee = edtDate.getText().toString();
            // Covers a record parsed without an Id by falling back to the new-record value.
            if (id == null || id.isEmpty()) {
                id = "0.0";
            }
            
            // The date goes out converted from dd/MM/yyyy to yyyy-MMM-dd. MMM is a month
            // abbreviation, so 07/09/2023 becomes 2023, an abbreviation such as Sep, and 07.
            WebService.SetbodyDimension(volleyInit, 
                     customerCode, spHeightSelectedItem, spWeightSelectedItem, spHipsSelectedItem,
                     spWaistSelectedItem, spActivitylevelSelectedItem, organizationId,id,
                     CM.converDateFormate("dd/MM/yyyy",
                    "yyyy-MMM-dd", datee),
            

                    new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            // Drops the response if the activity is already finishing, so no popup
                            // or finish runs on a screen that is closing.
                            if (isFinishing()) {
                                return;
                            } else {
                                KcsLog.i("WebCalls", response);
                                getResponseForSetBodyDimension(response);
                            }
                        }
                        @Override
                        public void onVollyError(String error) {
                            // The error text is logged and shown as is. The form stays open, so
                            // the user can retry.
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(thisActivity, error,false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Handle the set body dimension response
    private void getResponseForSetBodyDimension(String response) {
        // Any Status other than "Fail", compared ignoring case, takes the success path.
        String status = CM.getValueFromJson("Status", response);
        if (status.equalsIgnoreCase("Fail")) {
            // show dialog for fail status
            String errorText = CM.getValueFromJson("ErrorText",response);
            CM.showPopupCommonValidation(thisActivity, errorText,false);
        } else {
            try {
                
                // The whole response is parsed into Model_Main, and only its
                // mListGetTestInformationByTestDate list is kept.
                ArrayList<Model_HealthCalculatorValue> mListGetTestInformationByTestDate = (CM.JsonParse(new Model_Main(), response)).mListGetTestInformationByTestDate;
                
                FragHealthCalculatorBase.mIsResult=true;  //-- True to refresh the list
                
                // Rows are stored locally only when the list is non-empty. The refresh flag above
                // is set and the screen closes either way.
                if(mListGetTestInformationByTestDate!=null && mListGetTestInformationByTestDate.size()>0)
                    Tbl_HealthCalculator.Insert(mListGetTestInformationByTestDate);
                
                // Reached only on the success path. A parse exception skips it, keeps the form
                // open and shows the exception message instead.
                finish();
            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(),false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(),false);
            }

            
        }
    }

}
