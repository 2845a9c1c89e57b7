/*
 * Collects a home-visit request, checks it, and sends it through WebService. init wires the
 * pickers and the submit button to onClick. Submit runs the checks, and only when all of them pass
 * does webcallBookHomeVisit send the typed text as shown. Nothing is stored locally, and the
 * screen keeps no state beyond its fields.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

/**
 * Home-visit request form: contact details, address, preferred date and two preferred times, and
 * the tests wanted. The request is sent to the centre by e-mail through the server; on success
 * the confirmation popup leads back to the home page.
 */
public abstract class ViewBookHomeVisitBase extends Activity implements View.OnClickListener {

	/**
	 * City, the second time and remarks are optional: they are not passed to CM.Validation, and
	 * they are sent even when empty.
	 */
	private AppCompatEditText edtName, edtMobile, edtEmail, edtAddress, edtCity, edtDate, edtTime1, edtTime2, edtRemarks;
	private KcsButton btnSubmit;
	private ImageView imgBack;
	/**
	 * Kept so the anonymous dialog and web listeners can reach the activity.
	 */
	Activity thisActivity;
	Tracker t;
	/**
	 * Labels in the same order as the six fields passed to CM.Validation in onClick.
	 */
	String[] mStrValidate = {"name", "mobile number", "email id", "address", "preferred date", "preferred time"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_book_home_visit);
		init();
	}

	/* Intialized xml ids and variable */
	private void init() {
		thisActivity = this;
		imgBack = (ImageView) findViewById(R.id.icon_back);
		edtName = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtName);
		edtMobile = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtMobile);
		edtEmail = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtEmail);
		edtAddress = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtAddress);
		edtCity = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtCity);
		edtDate = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtDate);
		edtTime1 = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtTime1);
		edtTime2 = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtTime2);
		edtRemarks = (AppCompatEditText) findViewById(R.id.bookhomevisit_edtRemarks);
		btnSubmit = (KcsButton) findViewById(R.id.bookhomevisit_btnSubmit);

		// The date and time fields are not focusable in the layout, so a tap opens a picker.
		imgBack.setOnClickListener(this);
		edtDate.setOnClickListener(this);
		edtTime1.setOnClickListener(this);
		edtTime2.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		KcsDrawables.setPurpleFill(btnSubmit, this);

		// The screen view is reported once per creation; each submit tap sends a separate event.
		t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Clinic_" + CV.GA_BOOK_HOME_VISIT);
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

	/* Preferred date, "dd/MM/yyyy"; a visit cannot be booked for a past day */
	private void showDatePicker() {
		// Opens on today, not on a date already in the field.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog dpd = new DatePickerDialog(thisActivity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				c.set(year, monthOfYear, dayOfMonth);
				edtDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime()));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// One second before now, so today and later days can be picked and earlier days cannot.
		dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
		dpd.show();
	}

	/* Preferred time, "hh:mm AM/PM" */
	private void showTimePicker(final AppCompatEditText edtTarget) {
		// Both time fields share this picker. It opens at the current time in 12-hour mode and
		// writes only to the field that was tapped.
		final Calendar c = Calendar.getInstance();
		new TimePickerDialog(thisActivity, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				c.set(Calendar.HOUR_OF_DAY, hourOfDay);
				c.set(Calendar.MINUTE, minute);
				// Locale.US keeps the AM/PM marker and digits fixed whatever the device language.
				edtTarget.setText(new SimpleDateFormat("hh:mm a", Locale.US).format(c.getTime()));
			}
		}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			CM.finishActivity(thisActivity);
		} else if (v == edtDate) {
			showDatePicker();
		} else if (v == edtTime1 || v == edtTime2) {
			showTimePicker((AppCompatEditText) v);
		} else if (v == btnSubmit) {
			t.send(new HitBuilders.EventBuilder().setCategory("Clinic_" + CV.GA_BOOK_HOME_VISIT)
					.setAction(CV.GA_BOOK_HOME_VISIT + "_SUBMIT").build());
			// Checks run in order and stop at the first failure: required fields, e-mail form,
			// then connection. CM.Validation returns "valid" or the message to show.
			String strValid = CM.Validation(mStrValidate, edtName, edtMobile, edtEmail, edtAddress, edtDate, edtTime1);
			if (!strValid.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(thisActivity, strValid, false);
			} else if (!CM.isEmailValid(edtEmail.getText().toString().trim())) {
				CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_validemail), false);
			} else if (!CM.isInternetAvailable(thisActivity)) {
				CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
			} else {
				webcallBookHomeVisit();
			}
		}
	}

	private void webcallBookHomeVisit() {
		try {
			VolleyIntialization volley = new VolleyIntialization(thisActivity, true, true);
			// The date and times go as display text, "dd/MM/yyyy" and "hh:mm AM/PM", with no
			// conversion, and the second time may be empty.
			WebService.BookHomeVisitEmailSend(volley, edtName.getText().toString().trim(),
					edtMobile.getText().toString().trim(), edtEmail.getText().toString().trim(),
					edtAddress.getText().toString().trim(), edtCity.getText().toString().trim(),
					edtDate.getText().toString(), edtTime1.getText().toString(), edtTime2.getText().toString(),
					edtRemarks.getText().toString().trim(), new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							// A reply that arrives after the screen began closing is dropped.
							if (thisActivity.isFinishing()) {
								return;
							}
							KcsLog.i("WebCalls", result);
							// Any Status other than "Fail" counts as sent.
							if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
								CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
							} else {
								CM.showPopupEmailSend(thisActivity, getResources().getString(R.string.entrypage_bookhomevisit),
										getResources().getString(R.string.bookhomevisit_msg_sent));
							}
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							// The form stays filled, so the user can send again.
							CM.showPopupCommonValidation(thisActivity, result, false);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
