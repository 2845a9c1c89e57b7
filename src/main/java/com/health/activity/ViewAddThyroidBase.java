/*
 * Shows a form for entering a thyroid lab report and sends it to the server. onCreate inflates the
 * layout, then init binds the views, wires the submit button and calls setData, which attaches
 * touch listeners that open date and time pickers or show the keyboard. The picked date lives in
 * the shared calendar c and the picked time in selectedTime. Both are read when onClick passes
 * validation and calls webcallSetDignosis. That call posts the six values with their codes, and
 * getResponseSetDignosis stores the returned record, its date and any lab reports in local tables
 * before showing a success popup.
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

public abstract class ViewAddThyroidBase extends Activity implements View.OnClickListener{

	/**
	 * Holds the picked test date. It starts at the moment init runs, each confirmed pick
	 * overwrites only its year, month and day, and updateLabel formats it into the date field.
	 */
	Calendar c;
	private int mYear,mMonth,mDay;

	private KcsButton btnSubmit;
	private AppCompatEditText edttestDate,edttestTime,edtNote,edtDoctor,edtFreeT3,
			edtFreeT4,edtTotalT3,edtTotalT4,edtTSH;
	private LinearLayout lnrTestdate,lnrTesttime,lnrLaboratory,lnrDoctor,lnrFT3
			,lnrFT4,lnrT3,lnrT4,lnrTSH;


	Activity thisActivity;


	/**
	 * Stays null until a time is picked; webcallSetDignosis then falls back to "00:00".
	 */
	String selectedTime;
	private int mHour,mMinute;
	Tracker t;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addthyroid);
		init();
	}

	private void init() {

		// Kept so the anonymous listeners and popups below can reach the activity as a context.
		thisActivity=this;
		c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		btnSubmit = (KcsButton)findViewById(R.id.addlipid_btnSubmit);
		edttestDate=(AppCompatEditText)findViewById(R.id.addthyroid_edttestdate);
		edttestTime=(AppCompatEditText)findViewById(R.id.addthyroid_edttesttime);
		edtNote=(AppCompatEditText)findViewById(R.id.addthyroid_edtnote);
		lnrTestdate=(LinearLayout)findViewById(R.id.addthyroid_lnrTestdate);
		lnrTesttime=(LinearLayout)findViewById(R.id.addthyroid_lnrTesttime);
		lnrLaboratory=(LinearLayout)findViewById(R.id.addthyroid_lnrLaboratory);
		lnrDoctor=(LinearLayout)findViewById(R.id.addthyroid_lnrDoctor);
		lnrFT3=(LinearLayout)findViewById(R.id.addthyroid_lnrFT3);
		lnrFT4=(LinearLayout)findViewById(R.id.addthyroid_lnrFT4);
		lnrT3=(LinearLayout)findViewById(R.id.addthyroid_lnrT3);
		lnrT4=(LinearLayout)findViewById(R.id.addthyroid_lnrT4);
		lnrTSH=(LinearLayout)findViewById(R.id.addthyroid_lnrTSH);
		edtDoctor=(AppCompatEditText)findViewById(R.id.addthyroid_edtdoctor);
		edtFreeT3=(AppCompatEditText)findViewById(R.id.addthyroid_edtfreet3);
		edtFreeT4=(AppCompatEditText)findViewById(R.id.addthyroid_edtfreet4);
		edtTotalT3=(AppCompatEditText)findViewById(R.id.addthyroid_edttotalt3);
		edtTotalT4=(AppCompatEditText)findViewById(R.id.addthyroid_edttotalt4);
		edtTSH=(AppCompatEditText)findViewById(R.id.addthyroid_edttsh);

		// Caps the note at 250 characters before it is sent as the Notes value.
		edtNote.setFilters(new InputFilter[] {new InputFilter.LengthFilter( 250)});
		btnSubmit.setOnClickListener(this);
		KcsDrawables.setPurpleFill(btnSubmit, this);
		// Listeners are attached only after all views above are bound, because they capture these
		// fields.
		setData();

		// Sends one screen view each time the activity is created; onStart and onStop report the
		// visible lifetime separately.
		t = ((NativeApp)getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Medilab_THYROID");
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}




	@Override
	protected void onStart()
	{
		super.onStart();
		// Paired with reportActivityStop in onStop so analytics sees a matching start and stop for
		// each visible period.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}



	private void setData()
	{

		//====================For Date=========================
		lnrTestdate.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event)
			{
				if( MotionEvent.ACTION_UP == event.getAction()) {
					// The picker opens at the date held in c, so after a pick it reopens on that
					// date rather than on today.
					DatePickerDialog dpd = new DatePickerDialog(ViewAddThyroidBase.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR),
							c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
					DatePicker datePicker = dpd.getDatePicker();
					// Replacing both buttons means date runs only from the OK handler below.
					// Cancel clears isOkayClicked so that any stray onDateSet call is ignored.
					dpd.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_NEGATIVE){
								dialog.cancel();
								isOkayClicked = false;
							}
						}
					});
					dpd.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Set before the call so the guard in date accepts this one pick.
							isOkayClicked = true;
							if (which == DialogInterface.BUTTON_POSITIVE){
								DatePicker datePicker = dpd.getDatePicker();
								date.onDateSet(datePicker,  datePicker.getYear(), datePicker.getMonth(),   datePicker.getDayOfMonth());
							}
						}
					});
					// Blocks future dates: the newest selectable day is the current one.
					datePicker.setMaxDate(System.currentTimeMillis());
					// Only the two buttons can close the dialog; back presses and outside taps do
					// nothing.
					dpd.setCancelable(false);
					dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dpd.show();
				}
				// Returning true consumes every touch, so the row never handles it itself and only
				// the release opens the dialog.
				return true;
			}
		});

		// Same picker as the date row, so a tap on the text field opens the dialog instead of the
		// keyboard.
		edttestDate.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction()) {
					DatePickerDialog dpd = new DatePickerDialog(ViewAddThyroidBase.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR),
							c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
					DatePicker datePicker = dpd.getDatePicker();
					dpd.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_NEGATIVE){
								dialog.cancel();
								isOkayClicked = false;
							}
						}
					});
					dpd.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isOkayClicked = true;
							if (which == DialogInterface.BUTTON_POSITIVE){
								DatePicker datePicker = dpd.getDatePicker();
								date.onDateSet(datePicker,  datePicker.getYear(), datePicker.getMonth(),   datePicker.getDayOfMonth());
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

			public boolean onTouch(View v, MotionEvent event) {
				if( MotionEvent.ACTION_UP == event.getAction()) {

					// These come from c, whose time of day is fixed when init runs. The dialog
					// therefore opens at that time, not at the last picked time.
					mHour = c.get(Calendar.HOUR_OF_DAY);
					mMinute = c.get(Calendar.MINUTE);

					// The final false makes the dialog use a 12-hour clock with AM/PM.
					TimePickerDialog dialog = new TimePickerDialog(ViewAddThyroidBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							// Converts 24-hour input to 12-hour: 0 becomes 12 AM, 12 stays 12 PM,
							// and 13 becomes 1 PM.
							String am_pm = (hourOfDay >= 12) ? "PM" : "AM";
							if (hourOfDay > 12) {
								hourOfDay -= 12;
							} else if (hourOfDay == 0) {
								hourOfDay += 12;
							}

							String strHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
							String strMinute = minute < 10 ? "0" + minute : "" + minute;

							// From this row selectedTime is a zero-padded "hh:mm" with AM/PM,
							// e.g. 1:05 PM gives "01:05 PM", while the field shows the unpadded "1:5
							// PM".
							selectedTime = strHour + ":" + strMinute + " " + am_pm;
							edttestTime.setText(hourOfDay + ":" + minute + " " + am_pm);
						}
					}, mHour, mMinute, false);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.show();


				}
				return true;
			}
		});

		// Unlike the time row, this listener writes the padded selectedTime text into the field.
		edttestTime.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if( MotionEvent.ACTION_UP == event.getAction()) {

					mHour = c.get(Calendar.HOUR_OF_DAY);
					mMinute = c.get(Calendar.MINUTE);

					TimePickerDialog dialog = new TimePickerDialog(ViewAddThyroidBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							String am_pm = (hourOfDay >= 12) ? "PM" : "AM";
							if (hourOfDay > 12) {
								hourOfDay -= 12;
							} else if (hourOfDay == 0) {
								hourOfDay += 12;
							}

							String strHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
							String strMinute = minute < 10 ? "0" + minute : "" + minute;

							// From the text field selectedTime also gets " AM" or " PM", e.g.
							// "01:05 PM", the same format as from the time row.
							selectedTime = strHour + ":" + strMinute + " " + am_pm;
							edttestTime.setText(selectedTime);
						}
					}, mHour, mMinute, false);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.show();


				}
				return true;
			}
		});

        //========================for laboratory===================------
		lnrLaboratory.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Action 1 is MotionEvent.ACTION_UP, so the keyboard is shown once per tap, on
				// release.
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

		//========================for Doctor===================------
		lnrDoctor.setOnTouchListener(new View.OnTouchListener() {

			// Same release-only keyboard call as the laboratory row; the FT3, FT4, T3, T4 and TSH
			// rows below repeat it.
			public boolean onTouch(View v, MotionEvent event) {
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

		//========================for FT3===================------
		lnrFT3.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

		//========================for FT4===================------
		lnrFT4.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

		//========================for T3===================------
		lnrT3.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

		//========================for T4===================------
		lnrT4.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

		//========================for TSH===================------
		lnrTSH.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (1 == event.getAction()) {
					CM.ShowKeyBoard(ViewAddThyroidBase.this);
				}
				return true;
			}
		});

	}


	/**
	 * Shared by both date pickers. It applies a pick only when isOkayClicked is true and then
	 * clears the flag, so each OK press yields at most one update.
	 */
	DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			if (isOkayClicked) {
				c.set(Calendar.YEAR, year);
				// monthOfYear is zero-based, as in Calendar, so index 2 is stored here and later
				// shown as "03".
				c.set(Calendar.MONTH, monthOfYear);
				c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}
			isOkayClicked = false;
		}
	};

	private void updateLabel() {
		// Day first: day 5 of month index 2 renders as "05/03/" plus the four-digit year, the
		// format webcallSetDignosis converts from.
		String myFormat = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edttestDate.setText(sdf.format(c.getTime()));
	}

	boolean isOkayClicked = false;
	boolean isOkayClickedTime = false;
	/**
	 * Field labels passed with the date field to CM.ValidationForDate, whose result is either
	 * "valid" or a message to show.
	 */
	String[] Validate = {"Date"};
	@Override
	public void onClick(View v) {
		if (v==btnSubmit) {
			// The submit event is logged before validation, so failed attempts are counted too.
			t.send(new HitBuilders.EventBuilder().setCategory("THYROID")
					.setAction("THYROID_REPORT_SUBMIT").build());


			//--------------code for validation
			String strMsg = CM.ValidationForDate(Validate,edttestDate);
			// Any result other than "valid", compared ignoring case, is shown as the error text.
			if (!strMsg.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(thisActivity, strMsg, false);
			}else {

				// Runs only once the date is valid. On false a generic message is shown and
				// nothing is sent.
				boolean canAddField = CM.ValidationAllReportField(edtFreeT3,edtFreeT4,edtTotalT3,edtTotalT4,edtTSH);
				if (!canAddField) {
					CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_reportmsg), false);
				}else {
					webcallSetDignosis();
				}
			}
		}
	}

	private void webcallSetDignosis() {
		try {

			VolleyIntialization vollyInit = new VolleyIntialization(thisActivity, true, true);
			JSONObject jData = new JSONObject();
			JSONArray temp_Parameters = new JSONArray();
			String customerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
			// With no picked time, the sent value is the date plus " 00:00", with no AM or PM.
			if(selectedTime ==null){
				selectedTime="00:00";
			}
			// Reorders the day-first field text to month first before appending the time, e.g.
			// "05/03/yyyy" becomes "03/05/yyyy".
			String dateTime = CM.converDateFormate("dd/MM/yyyy", "MM/dd/yyyy",
					edttestDate.getText().toString())+" "+selectedTime;

			String Doctor = edtDoctor.getText().toString();
			// The code array, the label array and the six fields line up by position. Free T3 goes
			// with the first code and edtFreeT3, and Notes with the last code and edtNote, so
			// changing one list means changing all three in the same order.
			JSONArray temp_test_parameters = CM.ReportsJsonArray(
					new String[]{"1008", "1009", "1365",
							"1366", "508", "1075"}, new String[]{"Free T3", "Free T4", "T3", "T4",
							"TSH", "Notes"}, temp_Parameters, edtFreeT3, edtFreeT4, edtTotalT3, edtTotalT4, edtTSH, edtNote);
			jData.put("Parameters", temp_test_parameters);

			// The reply arrives later through the handler; nothing after this call waits for it.
			WebService.SetDignosis(vollyInit, customerCode, 1212, "THYROID", dateTime, Doctor, temp_test_parameters, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String response) {
					// A reply that arrives after the screen starts closing is dropped, so no popup
					// or database write is attempted for it.
					if (thisActivity.isFinishing()) {
						return;
					}
					KcsLog.i("WebCalls", response);
					getResponseSetDignosis(response);
				}

				@Override
				public void onVollyError(String error) {
					KcsLog.i("WebCalls", error);
					CM.showPopupCommonValidation(thisActivity, error, false);
				}
			});

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseSetDignosis(String response)
	{
		// A Status of "Fail", compared ignoring case, shows the server's ErrorText and skips all
		// local writes.
		if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);

		} else {
			try {
				Model_Main mainClass = CM.JsonParse(new Model_Main(), response);
				ArrayList<Model_GetTestInformation> listReportLastRecord = mainClass.mListReportLastRecord;
				ArrayList<Model_GetLabReport> listLabReport = mainClass.mListLabReport;
				// Local tables are updated only when the reply holds at least one last record, and
				// only its first element supplies the date.
				if (listReportLastRecord != null && listReportLastRecord.size() > 0) {

					ArrayList<Model_GetTestDate> listTestDate = new ArrayList<Model_GetTestDate>();
					Model_GetTestDate getTestDate = new Model_GetTestDate();
					// The server time stamp becomes a day-level key in dd/MMM/yyyy form, while
					// PatientDate keeps the raw value.
					getTestDate.testDate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", listReportLastRecord.get(0).testDate);
					getTestDate.PatientDate = listReportLastRecord.get(0).testDate;
					listTestDate.add(getTestDate);
					// Deleting any row with the same date before inserting keeps one date row per
					// day, so a second report on that day does not duplicate it.
					boolean b = CM.CheckIsDataAlreadyInDBorNot("ReportDate_Tbl", "testDate", CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", listReportLastRecord.get(0).testDate));
					if (b) {
						Tbl_ReportDate.deleteDate(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", listReportLastRecord.get(0).testDate));
					}
					Tbl_ReportDate.Insert(listTestDate);
					Tbl_Report.InsertNew(listReportLastRecord);
				}

				if (listLabReport != null && listLabReport.size() > 0) {
					// Lab reports are tied to the first record's id with ".0" removed, e.g. "42.0"
					// becomes "42".
					Tbl_LabReport.Insert(listLabReport, listReportLastRecord.get(0).id.replace(".0", ""));
				}
				// The success popup is shown even when both lists were empty.
				CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_recordsuccess), true);
			} catch (IOException e) {
				// Read or parse failures anywhere in this block show their message instead of the
				// success popup.
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);

			}
		}
	}
}
