/*
 * Collects a pregnancy report (test date and time, last menstrual date, estimated delivery date,
 * history, sonography details, doctor and notes), posts it to a web service, and stores the
 * returned records in local tables. Touch listeners on the date and time fields open picker
 * dialogs. All three date pickers share one listener and one Calendar. The flags isLastDate and
 * isEstimateDate, set by each picker's OK button just before that listener runs, choose which
 * field updateLabel fills. Submitting validates the fields and sends a parameter array. The
 * response handler then shows the server error, or writes report date, report and lab rows and
 * shows a success popup.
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

public abstract class ViewAddPregnancyBase extends Activity implements
		android.view.View.OnClickListener {
	private KcsButton btnSubmit;
	private TextInputEditText edtdate, edtlastdate, edtestimateddate, edttime,
			edtsonographydetails, edtpregnancyhistory, edtdoctor, edtnote;

	private TextInputLayout layoutDate, layoutTime, layoutLaboratory,
			layoutDoctor, layoutMenstrualdate, layoutEstimateddate;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	Activity thisActivity;
	Tracker t;
	/**
	 * Shared by every picker. Date pickers open on its current day and write the chosen day back
	 * into it. The time picker reads its hour and minute, which keep the value from init because
	 * only year, month and day are ever set.
	 */
	Calendar c;
	/**
	 * isOkayClicked lets the shared date listener commit a change. The other two route
	 * updateLabel's output; when both are false, the test date field is filled.
	 */
	boolean isOkayClicked = false, isLastDate = false, isEstimateDate = false;
	/**
	 * Stays null until a time is picked; submission then falls back to "00:00".
	 */
	String selectedTime;
	/**
	 * Field labels handed to CM.ValidationForDate together with edtdate.
	 */
	String[] Validate = { "Date" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addpregnancy);
		init();
	}

	/**
	 * Must run after setContentView because every view is looked up by id. setDateTime comes after
	 * the views are bound because it attaches listeners to them. Note, history and sonography
	 * fields are capped at 250 characters each.
	 */
	private void init() {
		thisActivity = this;
		c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		btnSubmit = (KcsButton) findViewById(R.id.addpregnancy_btnSubmit);
		edtdate = (TextInputEditText) findViewById(R.id.addpregnancy_edttestdate);
		edttime = (TextInputEditText) findViewById(R.id.addpregnancy_edttesttime);
		edtnote = (TextInputEditText) findViewById(R.id.addpregnancy_edtnote);

		edtlastdate = (TextInputEditText) findViewById(R.id.addpregnancy_edtlastmenstruldate);
		edtestimateddate = (TextInputEditText) findViewById(R.id.addpregnancy_edtestimateddatedelivery);
		edtpregnancyhistory = (TextInputEditText) findViewById(R.id.addpregnancy_edtpregnancyhistory);
		edtsonographydetails = (TextInputEditText) findViewById(R.id.addpregnancy_edtsonographydetail);
		edtdoctor = (TextInputEditText) findViewById(R.id.addpregnancy_edtdoctor);
		layoutDate = (TextInputLayout) findViewById(R.id.addpregnancy_inputLayput_date);
		layoutTime = (TextInputLayout) findViewById(R.id.addpregnancy_inputLayout_time);
		layoutLaboratory = (TextInputLayout) findViewById(R.id.addpregnancy_inputLayout_laboratory);
		layoutDoctor = (TextInputLayout) findViewById(R.id.addpregnancy_inputLayout_doctor);
		layoutMenstrualdate = (TextInputLayout) findViewById(R.id.addpregnancy_inputLayout_menstruldate);
		layoutEstimateddate = (TextInputLayout) findViewById(R.id.addpregnancy_inputLayout_estimateddatedelivery);
		edtdate.setOnClickListener(this);
		edtnote.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
		edtpregnancyhistory.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
		edtsonographydetails.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
		btnSubmit.setOnClickListener(this);
		KcsDrawables.setPurpleFill(btnSubmit, this);
		setDateTime();
		// The tracker comes from the application object, and one screen view is sent per creation.
		t = ((NativeApp) getApplication())
				.getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Acme_PREGNANCY");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop so analytics sees the activity's visible span.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	private void setDateTime() {
		// Each field and its enclosing layout get the same action, so a touch on either opens the
		// picker. Every listener returns true, consuming the whole gesture so the view's own touch
		// handling does not run. The action fires only on ACTION_UP, once per tap.
		layoutDate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					DatePicker(true);
				return true;
			}
		});
		
		edtdate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					DatePicker(true);
				return true;
			}
		});
		layoutMenstrualdate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					MenstrualDatePicker();
				return true;
			}
		});
		
		edtlastdate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					MenstrualDatePicker();
				return true;
			}
		});
		layoutEstimateddate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					DeliveryDatePicker();
				return true;
			}
		});
		
		edtestimateddate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					DeliveryDatePicker();
				return true;
			}
		});
		
		layoutTime.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					TimePicker();
				return true;
			}
		});
		edttime.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					TimePicker();
				return true;
			}
		});

		// The laboratory and doctor fields open the keyboard instead of a picker.
		layoutLaboratory.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					CM.ShowKeyBoard(ViewAddPregnancyBase.this);
				return true;
			}
		});

		layoutDoctor.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction())
					CM.ShowKeyBoard(ViewAddPregnancyBase.this);
				return true;
			}
		});
	}

	

	/**
	 * Opens in 12-hour mode (the last argument is false) at the hour and minute held in c.
	 */
	private void TimePicker() {
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		// Launch Time Picker Dialog
		TimePickerDialog timePickerDialog = new TimePickerDialog(
				ViewAddPregnancyBase.this,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
				new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						String am_pm = "";
						// Converts 24-hour to 12-hour text: 13:05 gives "01:05 PM", 0:30 gives
						// "12:30 AM", 12:10 gives "12:10 PM", 9:00 gives "09:00 AM"; hour and
						// minute are zero-padded to two digits.
						if (hourOfDay > 12) {
							hourOfDay -= 12;
							am_pm = "PM";
						} else if (hourOfDay == 0) {
							hourOfDay += 12;
							am_pm = "AM";
						} else if (hourOfDay == 12)
							am_pm = "PM";
						else
							am_pm = "AM";
						String sHour = hourOfDay < 10 ? "0" + hourOfDay : ""
								+ hourOfDay;
						String sMinute = minute < 10 ? "0" + minute : ""
								+ minute;
						selectedTime = sHour + ":" + sMinute + " " + am_pm;
						edttime.setText(selectedTime);
					}

				}, mHour, mMinute, false);
		timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		timePickerDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		timePickerDialog.show();
	}

	/**
	 * Writes the day into c and refreshes a field only when isOkayClicked is set. It resets the
	 * flag after every call, so only a call made right after an OK press changes anything.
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
	 * isDateTrue is copied into isOkayClicked on OK, so a false argument would let OK close the
	 * dialog without changing the field. OK clears both routing flags, so updateLabel fills the
	 * test date field.
	 */
	private void DatePicker(final boolean isDateTrue) {

		final DatePickerDialog dpd = new DatePickerDialog(ViewAddPregnancyBase.this,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		final DatePicker mDatePicker = dpd.getDatePicker();
		// Cancel clears isOkayClicked and the routing flags, so no field changes.
		dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_NEGATIVE:
							dialog.cancel();
							isOkayClicked = false;
							isLastDate = false;
							isEstimateDate=false;
							break;
						}
					}
				});
		dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isOkayClicked = isDateTrue;
						isLastDate = false;
						isEstimateDate = false;
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							DatePicker picker = dpd.getDatePicker();
							// Calls the shared listener directly with the picker's current values
							// instead of waiting for the dialog to report them.
							date.onDateSet(picker,
									picker.getYear(),
									picker.getMonth(),
									picker.getDayOfMonth());

							break;
						}
					}

				});
		// The test date cannot be later than now. With setCancelable(false), the dialog closes
		// only through its two buttons.
		mDatePicker.setMaxDate(System.currentTimeMillis());
		dpd.setCancelable(false);
		dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dpd.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dpd.show();

	}
	
	/**
	 * Same flow as DatePicker, but OK sets isLastDate, so the chosen day goes to the last
	 * menstrual date field; it is also capped at now.
	 */
	private void MenstrualDatePicker() {

		final DatePickerDialog dpd = new DatePickerDialog(ViewAddPregnancyBase.this,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		final DatePicker mDatePicker = dpd.getDatePicker();
		dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_NEGATIVE:
							dialog.cancel();
							isOkayClicked = false;
							isLastDate = true;
							isEstimateDate=false;
							break;
						}
					}
				});
		dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isOkayClicked = true;
						isLastDate = true;
						isEstimateDate = false;
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							DatePicker picker = dpd.getDatePicker();
							date.onDateSet(picker,
									picker.getYear(),
									picker.getMonth(),
									picker.getDayOfMonth());

							break;
						}
					}

				});
		mDatePicker.setMaxDate(System.currentTimeMillis());
		dpd.setCancelable(false);
		dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dpd.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dpd.show();

	}
	
	/**
	 * OK sets isEstimateDate to route the day to the delivery field. No max date is set, so future
	 * days can be chosen.
	 */
	private void DeliveryDatePicker() {

		final DatePickerDialog dpd = new DatePickerDialog(ViewAddPregnancyBase.this,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_NEGATIVE:
							dialog.cancel();
							isOkayClicked = false;
							isLastDate = false;
							isEstimateDate=true;
							break;
						}
					}
				});
		dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isOkayClicked = true;
						isLastDate = false;
						isEstimateDate = true;
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							DatePicker mDatePicker = dpd.getDatePicker();
							date.onDateSet(mDatePicker,
									mDatePicker.getYear(),
									mDatePicker.getMonth(),
									mDatePicker.getDayOfMonth());

							break;
						}
					}

				});
		dpd.setCancelable(false);
		dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dpd.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dpd.show();

	}

	/**
	 * isLastDate is checked before isEstimateDate. Calendar months are zero-based, so month index
	 * 2 with day 7 prints as "07/03/" followed by the year.
	 */
	private void updateLabel() {
		String myFormat = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		if (isLastDate) {
			edtlastdate.setText(sdf.format(c.getTime()));
		} else  if (isEstimateDate){
			edtestimateddate.setText(sdf.format(c.getTime()));
		}else {
			edtdate.setText(sdf.format(c.getTime()));
		}
	}

	/**
	 * Only the submit button is handled here; edtdate is registered too but falls through.
	 */
	@Override
	public void onClick(View v) {
		if (v == btnSubmit) {

			t.send(new HitBuilders.EventBuilder().setCategory("PREGNANCY")
					.setAction("PREGNANCY_REPORT_SUBMIT").build());

			// Returns "valid" (compared ignoring case) or a message that is shown in the popup.
			String val = CM.ValidationForDate(Validate, edtdate);
			if (val.equalsIgnoreCase("valid")) {
				if (CM.ValidationAllReportField(edtlastdate,
						edtestimateddate, edtpregnancyhistory,
						edtsonographydetails)) {
					webcallSetDignosis();
				} else {
					CM.showPopupCommonValidation(thisActivity,
							getResources().getString(R.string.common_reportmsg),
							false);
				}
			} else {
				CM.showPopupCommonValidation(thisActivity, val, false);
			}
		}
	}

	/**
	 * Builds the request from the form and sends it asynchronously; results arrive in the handler
	 * below.
	 */
	private void webcallSetDignosis() {
		try {
			VolleyIntialization volleyIntialization = new VolleyIntialization(
					thisActivity, true, true);
			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			final String strCustomerCode = (String) CM.getSp(
					thisActivity, "CustomerCode", "");
			// A picked time looks like "01:05 PM", while this fallback has no AM/PM part.
			if (selectedTime == null) {
				selectedTime = "00:00";
			}

			// Reorders day and month for the server: field text "05/03/yyyy" becomes "03/05/yyyy",
			// followed by a space and the time.
			final String strDate = CM.converDateFormate("dd/MM/yyyy",
					"MM/dd/yyyy", edtdate.getText().toString())
					+ " " + selectedTime;
			final String strDoctor = edtdoctor.getText().toString();

			// Parallel arrays: entry i of each pairs with the i-th field passed to
			// ReportsJsonArray, so their order must match that field order.
			String[] androidRef = new String[] { "2395", "3296", "40", "742",
					"1075" };
			String[] resourceValue = new String[] {
					"Last Menstrual Period LMP",
					"Estimated date of delivery",
					"PregnancyHistory", "Sonography details", "Notes" };

			JSONArray jaFinalArray = CM.ReportsJsonArray(androidRef,
					resourceValue, jsonArray, edtlastdate, edtestimateddate,
					edtpregnancyhistory, edtsonographydetails, edtnote);

			jsonObject.put("Parameters", jaFinalArray);

			// The customer code comes from shared preferences and defaults to "".
			WebService.SetDignosis(volleyIntialization, strCustomerCode, 1228,
					"PREGNANCY DETAILS", strDate, strDoctor, jaFinalArray,
					new OnVolleyHandler() {

						@Override
						public void onVollySuccess(String result) {
							// Once the activity is finishing, the response is dropped, because
							// handling it opens popups on this activity; the error path has no
							// such check.
							if (thisActivity.isFinishing())
								return;
							KcsLog.i("WebCalls", result);
							getResponseSetDignosis(result);
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							CM.showPopupCommonValidation(
									thisActivity, result, false);
						}
					});
		} catch (JSONException e) {
			// A JSON failure is only printed, and no request is sent.
			e.printStackTrace();
		}

	}

	/**
	 * Handles the response in order: a "Fail" status shows ErrorText and stops. Otherwise the JSON
	 * is parsed into Model_Main and the first returned record's date and rows are saved.
	 */
	private void getResponseSetDignosis(String dignosis) {
		String status = CM.getValueFromJson("Status", dignosis);
		if (status.equalsIgnoreCase("Fail")) {
			String strError = CM.getValueFromJson("ErrorText",
					dignosis);
			CM.showPopupCommonValidation(thisActivity, strError, false);
			return;
		}
		Model_Main model_Main;
		try {
			model_Main = CM.JsonParse(new Model_Main(), dignosis);
			ArrayList<Model_GetTestInformation> mListReportLastRecord = model_Main.mListReportLastRecord;
			ArrayList<Model_GetLabReport> mListLabReport = model_Main.mListLabReport;
			if (mListReportLastRecord != null
					&& mListReportLastRecord.size() > 0) {
				ArrayList<Model_GetTestDate> listDate = new ArrayList<Model_GetTestDate>();
				Model_GetTestDate model_GetTestDate = new Model_GetTestDate();

				// Converts the server timestamp to a three-letter-month date without time for the
				// local date table. PatientDate keeps the raw timestamp.
				model_GetTestDate.testDate = CM.converDateFormate(
						"yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy",
						mListReportLastRecord.get(0).testDate);
				model_GetTestDate.PatientDate = mListReportLastRecord.get(0).testDate;
				listDate.add(model_GetTestDate);
				// Removes any stored row whose testDate equals the converted date before inserting
				// the new one.
				if (CM.CheckIsDataAlreadyInDBorNot(
						"ReportDate_Tbl",
						"testDate", CM
								.converDateFormate("yyyy-MM-dd'T'HH:mm:ss",
										"dd/MMM/yyyy",
										mListReportLastRecord.get(0).testDate)))
					Tbl_ReportDate.deleteDate(CM.converDateFormate(
							"yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy",
							mListReportLastRecord.get(0).testDate));
				Tbl_ReportDate.Insert(listDate);
				Tbl_Report.InsertNew(mListReportLastRecord);
			}

			if (mListLabReport != null && mListLabReport.size() > 0) {
				// Lab rows are linked to the first record's id with ".0" removed, so "57.0"
				// becomes "57".
				Tbl_LabReport.Insert(mListLabReport,
						mListReportLastRecord.get(0).id.replace(".0", ""));
			}
			// The success popup is the only call here that passes true.
			CM.showPopupCommonValidation(thisActivity, getResources()
					.getString(R.string.common_recordsuccess), true);
		} catch (IOException e) {
			// Parse failures show the exception message and skip all table writes that had not yet
			// run.
			CM
					.showPopupCommonValidation(thisActivity, (e.getMessage()),
							false);
			return;
		} catch (XmlPullParserException e) {

			CM
					.showPopupCommonValidation(thisActivity, (e.getMessage()),
							false);
			return;
		}

	}
}
