/*
 * An abstract activity that collects a vitamin lab report and sends it to a web service. The
 * report holds a test date and time, B12 and D3 values, a note and the text of the doctor field.
 * Date and time come from picker dialogs that open when the field or its layout is tapped. The
 * shared Calendar c holds the chosen date and selectedTime holds the time string. On submit the
 * form is validated and webcallSetDignosis posts it. getResponseSetDignosis then saves the
 * returned records to local tables and shows a result popup.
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

public abstract class ViewAddVitaminBase extends Activity implements View.OnClickListener
{
	private KcsButton btnSubmit;
	/**
	 * Set to the current moment in init. Both date dialogs open on its date and onDateSet writes
	 * the chosen day into it, so it always holds the last accepted date or today.
	 */
	Calendar c;
	private TextInputLayout layoutdate,layouttime,layoutdoctor,layoutlaboratory,layoutvitaminb12,layoutvitamind3;
	private TextInputEditText edtdate,edttime,edtnote,edtdoctor,edtvitaminb12,edtvitamind3;
	/**
	 * mHour and mMinute are reloaded from c each time a time picker opens.
	 */
	private int mYear,mDay,mMonth,mHour,mMinute;
	/**
	 * Set in init and used as the context for popups, preferences and the web call.
	 */
	Activity thisActivity;
	/**
	 * This stays null until a time is picked, and webcallSetDignosis then uses "00:00". Both the
	 * layout picker and the edit-text picker store "hh:mm AM/PM".
	 */
	String selectedTime;
	/**
	 * Analytics tracker from init; onClick sends events through it, so it must be set before any
	 * click.
	 */
	Tracker t;
	
	/**
	 * The content view must be set before init, because init finds every view by id and would
	 * otherwise get nulls.
	 */
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.act_addvitamin);
		init();
	}
	
	private void init() 
	{
		thisActivity=this;
		c = Calendar.getInstance();
		mYear=c.get(Calendar.YEAR);
		mMonth=c.get(Calendar.MONTH);
		mDay=c.get(Calendar.DAY_OF_MONTH);		
		
		btnSubmit=(KcsButton)findViewById(R.id.addvitamin_btnSubmit);
		
		layoutdate=(TextInputLayout)findViewById(R.id.addvitamin_inputLayout_date);
		layouttime=(TextInputLayout)findViewById(R.id.addvitamin_inputLayout_time);
		layoutlaboratory=(TextInputLayout)findViewById(R.id.addvitamin_inputLayout_laboratory);
		layoutdoctor=(TextInputLayout)findViewById(R.id.addvitamin_inputLayout_doctor);
		layoutvitaminb12=(TextInputLayout)findViewById(R.id.addvitamin_inputLayout_vitaminb12);
		layoutvitamind3=(TextInputLayout)findViewById(R.id.addvitamin_inputLayout_vitamind3);
		
		edtdate=(TextInputEditText)findViewById(R.id.addvitamin_edttestdate);
		edttime=(TextInputEditText)findViewById(R.id.addvitamin_edttesttime);
		edtnote=(TextInputEditText)findViewById(R.id.addvitamin_edtnote);
		edtdoctor=(TextInputEditText)findViewById(R.id.addvitamin_edtdoctor);
		edtvitaminb12=(TextInputEditText)findViewById(R.id.addvitamin_edtvitaminb12);
		edtvitamind3=(TextInputEditText)findViewById(R.id.addvitamin_edtvitamind3);
		
		// Caps the note at 250 characters; the filter truncates longer typed or pasted text.
		edtnote.setFilters(new InputFilter[] {new InputFilter.LengthFilter(250)});
		
		btnSubmit.setOnClickListener(this);
		KcsDrawables.setPurpleFill(btnSubmit, this);
		
		// Must come after the findViewById calls above, since it attaches touch listeners to those
		// views.
		setDateTime();
		t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Sterling_VITAMIN");
		t.send(
				new HitBuilders.ScreenViewBuilder().build());
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// Paired with reportActivityStop in onStop so that analytics activity tracking follows the
		// activity's visible lifetime.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	/**
	 * Every listener here returns true, which consumes the touch, so the view's own touch handling
	 * does not run.
	 */
	private void setDateTime() 
	{
		
		
		layoutdate.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1)
			{
				// Acting only on ACTION_UP means one tap opens one dialog, not one per down or
				// move event.
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					
					 // The dialog starts at c's date, so reopening it shows the date chosen last,
					 // or today.
					 @SuppressWarnings("deprecation")
					final DatePickerDialog dpd = new DatePickerDialog(ViewAddVitaminBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar ,date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
					 DatePicker datePicker = dpd.getDatePicker();
					 
					 // Cancel clears isOkayClicked, so a later onDateSet call without OK leaves
					 // the date unchanged.
					 dpd.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
                    	 if(which==DialogInterface.BUTTON_NEGATIVE){
                			 dialog.cancel();
                			 isOkayClicked=false;
                		 }
                         
                     }
                 });
					 // OK raises the flag and then calls the shared listener directly with the
					 // picker's values. The listener clears the flag after use, so any further
					 // call without a fresh OK press does nothing.
					 dpd.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								 isOkayClicked=true;
		                    	 if(which==DialogInterface.BUTTON_POSITIVE)
		                    	 {
		                    		 DatePicker datePicker=dpd.getDatePicker();
		                    		 date.onDateSet(datePicker, datePicker.getYear(),datePicker.getMonth(), datePicker.getDayOfMonth());
		                    	 }
		                         
		                     }
		                 });
					 // Dates after the moment the dialog opens cannot be picked.
					 datePicker.setMaxDate(System.currentTimeMillis());
					 // With cancelable off, back presses and outside taps don't dismiss it; only
					 // the two buttons close it.
					 dpd.setCancelable(false);
					 dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
					 // The dialog window has no title and a transparent background.
					 dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					 dpd.show();
					

					 
				}
				return true;
			}
		});
		
		// Same dialog as the layoutdate listener; any change must be made in both.
		edtdate.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1)
			{
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					 @SuppressWarnings("deprecation")
					final DatePickerDialog dpd = new DatePickerDialog(ViewAddVitaminBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
					 DatePicker datePicker = dpd.getDatePicker();
					 
					 dpd.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
                    	 if(which==DialogInterface.BUTTON_NEGATIVE){
                			 dialog.cancel();
                			 isOkayClicked=false;
                		 }
                         
                     }
                 });
					 dpd.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								 isOkayClicked=true;
		                    	 if(which==DialogInterface.BUTTON_POSITIVE)
		                    	 {
		                    		 DatePicker datePicker=dpd.getDatePicker();
		                    		 date.onDateSet(datePicker, datePicker.getYear(),datePicker.getMonth(), datePicker.getDayOfMonth());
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
		
		layouttime.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1)
			{
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					// c's time part is set only in init, so the picker opens at the time the
					// activity was created.
					mHour = c.get(Calendar.HOUR_OF_DAY);
	                // Get current minute
	                mMinute = c.get(Calendar.MINUTE);
	                
	                // The last argument is false, so the picker shows a 12-hour clock.
	                TimePickerDialog timePickerDialog = new TimePickerDialog(ViewAddVitaminBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,new TimePickerDialog.OnTimeSetListener() {
	                    	 
							public void onTimeSet(TimePicker view, int hourOfDay, int min) {
		                    // Set Hour and minute value into TextField
	                			String am_pm="";
	                			String st_hr=hourOfDay+"";
	                	        String st_min=min+"";
	                			
	                			// Hours 12 to 23 are PM and 0 to 11 are AM. Then 13 to 23 lose 12
	                			// and 0 becomes 12, so 0:05 gives "12:05 AM" and 12:30 gives
	                			// "12:30 PM".
	                			if(hourOfDay>=12) {am_pm="PM";}
	                			else{am_pm="AM";}
	                			
	                			if(hourOfDay>12){hourOfDay-=12;}
	                			else if(hourOfDay==0){hourOfDay+=12;}
	                			
	                			// Both parts are padded to two digits, so 9:05 gives "09" and
	                			// "05".
	                			if(hourOfDay<10){st_hr="0"+hourOfDay;}else{st_hr=""+hourOfDay;}
	                    
	                		    if(min<10){st_min="0"+min;}else{st_min=""+min;}
	                		    
                		    // The stored time is the zero-padded 12-hour value with AM/PM,
                		    // while the field shows unpadded values. For 13:07 it stores "01:07 PM"
                		    // and shows "1:7 PM".
                		    selectedTime =st_hr+":"+st_min+" "+am_pm;
             	            edttime.setText(hourOfDay + ":"+ min +" "+am_pm);
		                }
		                }, mHour, mMinute, false);
		                timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		                timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		                timePickerDialog.show();  
				}	
				
				return true;
			}
		});
		// Same conversion as the layouttime picker, except the field shows the padded string
		// itself: 13:07 shows "01:07 PM".
		edttime.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1)
			{
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					mHour = c.get(Calendar.HOUR_OF_DAY);
	                // Get current minute
	                mMinute = c.get(Calendar.MINUTE);
	                
	                TimePickerDialog timePickerDialog = new TimePickerDialog(ViewAddVitaminBase.this,  android.R.style.Theme_Holo_Light_Dialog_NoActionBar,new TimePickerDialog.OnTimeSetListener() {
	                	 
						public void onTimeSet(TimePicker view, int hourOfDay, int min) {
	                    // Set Hour and minute value into TextField
                			String am_pm="";
                			String st_hr=hourOfDay+"";
                	        String st_min=min+"";
                			
                			if(hourOfDay>=12) {am_pm="PM";}
                			else{am_pm="AM";}
                			
                			if(hourOfDay>12){hourOfDay-=12;}
                			else if(hourOfDay==0){hourOfDay+=12;}
                			
                			if(hourOfDay<10){st_hr="0"+hourOfDay;}else{st_hr=""+hourOfDay;}
                    
                		    if(min<10){st_min="0"+min;}else{st_min=""+min;}
                            selectedTime=st_hr+":"+st_min+" "+am_pm;
             	            edttime.setText(selectedTime);
	                }
	                }, mHour, mMinute, false);
	                timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	                timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	                timePickerDialog.show();  
				}	
				
				return true;
			}
		});
		
		
		// Touching these layouts only brings up the soft keyboard; the touch is consumed either
		// way.
		layoutlaboratory.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					CM.ShowKeyBoard(ViewAddVitaminBase.this);
				}
			    return true;
			}
		});
		
		layoutdoctor.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					CM.ShowKeyBoard(ViewAddVitaminBase.this);
				}
			    return true;
			}
		});
		
		layoutvitaminb12.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					CM.ShowKeyBoard(ViewAddVitaminBase.this);
				}
			    return true;
			}
		});
		
		layoutvitamind3.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (MotionEvent.ACTION_UP == arg1.getAction())
				{
					CM.ShowKeyBoard(ViewAddVitaminBase.this);
				}
			    return true;
			}
		});
		
	}
	/**
	 * Shared by both date dialogs. It applies the picked day to c and the field only when
	 * isOkayClicked is set, then always clears the flag.
	 */
	DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
		{
			if(isOkayClicked)
			{
		    		
				// Calendar months are zero-based, as are the picker's, so monthOfYear passes
				// straight through.
				c.set(Calendar.YEAR, year);
				c.set(Calendar.MONTH, monthOfYear);
				c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}
			
            isOkayClicked=false;
		}
	};
	
	/**
	 * Writes c as dd/MM/yyyy with Locale.US, so the digits are ASCII in any device locale. Day 5
	 * of March becomes "05/03/" plus the year.
	 */
	private void updateLabel()
    {
       String myFormat = "dd/MM/yyyy";
       SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        
       edtdate.setText(sdf.format(c.getTime()));
      
    }
	
	/**
	 * A single label, passed with edtdate to CM.ValidationForDate.
	 */
	String []Validate={"Date"};
	/**
	 * isOkayClicked is set by the date dialogs' OK button and read and cleared by onDateSet.
	 */
	boolean isOkayClicked=false,isOkayClickedTime=false;
	
	@Override
	public void onClick(View v)
	{
		// Only the submit button is handled; any other view passed here does nothing.
		if(v==btnSubmit)
		{
			// The analytics event is sent before validation, so failed submits are counted too.
			t.send(new HitBuilders.EventBuilder()
		    .setCategory("VITAMIN")
		    .setAction("VITAMIN_REPORT_SUBMIT")
		    .build());
			
			String validationMsg= CM.ValidationForDate(Validate, edtdate);
			// Success is the word "valid" in any case; any other returned text is shown as the
			// error message.
			if(!validationMsg.equalsIgnoreCase("valid"))
			{
				CM.showPopupCommonValidation(thisActivity, validationMsg,false);
				return;
			}
			
			// Runs only after the date check passes. The first failing check shows its popup and
			// stops the submit.
			if(!CM.ValidationAllReportField(edtvitaminb12, edtvitamind3))
			{
				CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_reportmsg),false);
				return;
			}
			
			webcallSetDignosis();
			

		}
		
	}
	
	private void webcallSetDignosis()
	{

		try
		{
			VolleyIntialization intialization=new VolleyIntialization(thisActivity,true,true);

			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray=new JSONArray();
			
			// The customer code is read from shared preferences, with "" if it is absent.
			String customerCode=(String)CM.getSp(thisActivity, "CustomerCode", "");
			if(selectedTime==null)selectedTime="00:00";
			// The field's dd/MM/yyyy is turned into MM/dd/yyyy and the time is appended.
			// "05/03/yyyy" with "01:07 PM" gives "03/05/yyyy 01:07 PM".
			String  testDate=CM.converDateFormate( "dd/MM/yyyy", "MM/dd/yyyy",edtdate.getText().toString())+" "+selectedTime;
			String performingLabname=edtdoctor.getText().toString();
			// Codes and titles are listed in the same order as the three fields passed to
			// CM.ReportsJsonArray below.
			String name[]={"1020","1415","1075"};
			String Title[]={"Vitamin B12","Vitamin D3","Note"};

			JSONArray mArrParameter=CM.ReportsJsonArray(name, Title, jsonArray, edtvitaminb12,edtvitamind3,edtnote);
			jsonObject.put("Parameters", mArrParameter);

			
			WebService.SetDignosis(intialization,customerCode,1227,"VITAMIN", testDate, performingLabname, mArrParameter,new OnVolleyHandler()
			{
				@Override
				public void onVollySuccess(String mStrResponse)
				{
					// A response that arrives after the activity has begun finishing is dropped,
					// so no popup or database write happens for a closing screen.
					if(thisActivity.isFinishing())return;
					KcsLog.i("WebCalls", mStrResponse);
					getResponseSetDignosis(mStrResponse);
					
				}
				@Override
				public void onVollyError(String mStrError)
				{
					KcsLog.i("WebCalls", mStrError);
					CM.showPopupCommonValidation(thisActivity, mStrError,false);
					
				}
			});
			
		}
		catch (JSONException e)
		{
			
			e.printStackTrace();
		}
	}
	
	/**
	 * A "Fail" status shows the server's ErrorText. Any other status is parsed into Model_Main,
	 * the records are stored, and the success popup is shown.
	 */
	private void getResponseSetDignosis(String mStrResponse)
	{
		if(CM.getValueFromJson("Status", mStrResponse).equalsIgnoreCase("Fail"))
		{
			CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", mStrResponse),false);
		}
		else
		{
			try
			{
				Model_Main main = CM.JsonParse(new Model_Main(),mStrResponse);
				ArrayList<Model_GetTestInformation> mListReportLastRecord=main.mListReportLastRecord;
				ArrayList<Model_GetLabReport> mListLabReport=main.mListLabReport;

				if(mListReportLastRecord!=null && mListReportLastRecord.size()>0)
				{
					ArrayList<Model_GetTestDate> listTestDate= new ArrayList<Model_GetTestDate>();
					Model_GetTestDate modelTestDate= new Model_GetTestDate();
					
					// The server time "yyyy-MM-dd'T'HH:mm:ss" is turned into day, abbreviated
					// month and year; PatientDate keeps the raw string. Only the first record
					// supplies the date.
					modelTestDate.testDate=CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", mListReportLastRecord.get(0).testDate);
					modelTestDate.PatientDate=mListReportLastRecord.get(0).testDate;
					
					listTestDate.add(modelTestDate);

					boolean testDateExist = CM.CheckIsDataAlreadyInDBorNot("ReportDate_Tbl", "testDate", CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", mListReportLastRecord.get(0).testDate));
					// An existing row with the same date is deleted before inserting, so the date
					// table keeps one row per date.
					if(testDateExist)
					{
						Tbl_ReportDate.deleteDate(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", mListReportLastRecord.get(0).testDate));
					}
					
					Tbl_ReportDate.Insert(listTestDate);
					Tbl_Report.InsertNew(mListReportLastRecord);
				}
				
				// Lab reports are stored under the first record's id with ".0" removed, so "42.0"
				// becomes "42".
				if(mListLabReport!=null && mListLabReport.size()>0)Tbl_LabReport.Insert(mListLabReport,mListReportLastRecord.get(0).id.replace(".0", ""));

				CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_recordsuccess),true);
			}
			catch (IOException e) 
			{
				CM.showPopupCommonValidation(thisActivity, e.getMessage(),false);
			}
			catch (XmlPullParserException e)
			{
				CM.showPopupCommonValidation(thisActivity, e.getMessage(),false);
			}
		}
	
	}


}
