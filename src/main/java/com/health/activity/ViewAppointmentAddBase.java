/*
 * Collects a doctor appointment with an optional reminder, checks it, and sends it to the server
 * through WebService. onCreate does one of two things: it shows an alarm's message and stops, or
 * it fills the form from an appointment passed in. onClick drives the pickers and the submit
 * checks, which lead to webcallSetAppointment and then getResponseSetAppointment. That reply
 * updates mAppointmentId before setReminderAlarm runs, so the alarm's request code comes from the
 * server's id. The form fields are the shared state that the submit, storage and alarm steps all
 * read.
 */
package com.health.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_Appointment;
import com.health.model.Model_Appointment;
import com.health.model.Model_Main;
import com.health.service.AlarmManagerService;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsCheckBox;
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
 * Adds a personal appointment, or edits the one passed as JSON in "AppointmentModelPass", and
 * posts it to the server. The saved appointment is stored in Tbl_Appointment, and when the
 * reminder is on, an alarm is scheduled that makes AlarmManagerService open this screen again with
 * the reminder text in "alarm_message"; this screen then only shows that text. On success the
 * result is RESULT_OK, which the appointment list (request 11) uses to refresh.
 */
public abstract class ViewAppointmentAddBase extends Activity implements View.OnClickListener {

	/**
	 * The date and time fields hold display text, "dd/MM/yyyy" and "hh:mm AM/PM". Every step that
	 * needs millis or server formats converts from this text.
	 */
	private AppCompatEditText edtDoctorName, edtAddress, edtContactNo, edtDate, edtTime, edtReason, edtMyNotes,
			edtReminderDate, edtReminderTime;
	private KcsCheckBox chkReminder;
	private LinearLayout lnrReminder;
	private KcsButton btnSubmit;
	private ImageView imgBack;
	private KcsTextView txtHeader;

	/**
	 * Kept so the anonymous listeners below can reach the activity, since inside them this means
	 * the listener.
	 */
	Activity thisActivity;
	/**
	 * Analytics tracker: init sends the screen view once, and each submit tap sends an event.
	 */
	Tracker t;
	/**
	 * The appointment being edited; null when a new one is added.
	 */
	private Model_Appointment mModel;
	/**
	 * Server id of the appointment; "0" asks the server to create a new one.
	 */
	private String mAppointmentId = "0";
	/**
	 * Labels given to CM.Validation, in the same order as the fields passed with them in onClick:
	 * doctor name, date, time.
	 */
	String[] mStrValidate = {"doctor name", "date", "time"};
	/**
	 * Used only when the reminder box is ticked.
	 */
	String[] mStrValidateReminder = {"reminder date", "reminder time"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_appointment_add);
		init();

		// Opened by the reminder alarm: show the reminder; OK closes the screen.
		String alarmMessage = getIntent().getStringExtra("alarm_message");
		// Returning here skips the edit extra, so this launch never loads or saves an appointment.
		if (alarmMessage != null) {
			CM.showPopupCommonValidation(thisActivity, alarmMessage, true);
			return;
		}
		// A missing or empty extra means add mode: mModel stays null and mAppointmentId stays "0".
		String strModel = getIntent().getStringExtra("AppointmentModelPass");
		if (!TextUtils.isEmpty(strModel)) {
			mModel = new Gson().fromJson(strModel, Model_Appointment.class);
			setEditData();
		}
	}

	/* Intialized xml ids and variable */
	private void init() {
		thisActivity = this;
		imgBack = (ImageView) findViewById(R.id.icon_back);
		txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
		edtDoctorName = (AppCompatEditText) findViewById(R.id.appointmentadd_edtDoctorName);
		edtAddress = (AppCompatEditText) findViewById(R.id.appointmentadd_edtAddress);
		edtContactNo = (AppCompatEditText) findViewById(R.id.appointmentadd_edtContactNo);
		edtDate = (AppCompatEditText) findViewById(R.id.appointmentadd_edtDate);
		edtTime = (AppCompatEditText) findViewById(R.id.appointmentadd_edtTime);
		edtReason = (AppCompatEditText) findViewById(R.id.appointmentadd_edtReason);
		edtMyNotes = (AppCompatEditText) findViewById(R.id.appointmentadd_edtMyNotes);
		chkReminder = (KcsCheckBox) findViewById(R.id.appointmentadd_chkReminder);
		lnrReminder = (LinearLayout) findViewById(R.id.appointmentadd_lnrReminder);
		edtReminderDate = (AppCompatEditText) findViewById(R.id.appointmentadd_edtReminderDate);
		edtReminderTime = (AppCompatEditText) findViewById(R.id.appointmentadd_edtReminderTime);
		btnSubmit = (KcsButton) findViewById(R.id.appointmentadd_btnSubmit);

		// The date and time fields are not focusable in the layout, so a tap opens a picker.
		imgBack.setOnClickListener(this);
		edtDate.setOnClickListener(this);
		edtTime.setOnClickListener(this);
		edtReminderDate.setOnClickListener(this);
		edtReminderTime.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		KcsDrawables.setPurpleFill(btnSubmit, this);

		// Ticking shows the reminder date and time block and unticking hides it. Values typed
		// there are kept, but they are read only while the box is ticked.
		chkReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				lnrReminder.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});

		t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Clinic_" + CV.GA_APPOINTMENT_ADD);
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onStop, so analytics sees the period the activity is visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/* Fills the form from the appointment being edited; server dates are "yyyy-MM-dd'T'HH:mm:ss" and times "HH:mm" */
	private void setEditData() {
		txtHeader.setText(getResources().getString(R.string.appointmentadd_edit_title));
		// An empty id in the model keeps "0", so the save would create a new appointment on the
		// server rather than update one.
		if (!TextUtils.isEmpty(mModel.AppointmentId)) {
			mAppointmentId = mModel.AppointmentId;
		}
		edtDoctorName.setText(mModel.Name);
		edtAddress.setText(mModel.Address);
		edtContactNo.setText(mModel.MobileNo);
		if (!TextUtils.isEmpty(mModel.Date)) {
			edtDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mModel.Date));
		}
		edtTime.setText(CM.convert24to12HourTime(mModel.Time));
		edtReason.setText(mModel.Reason);
		edtMyNotes.setText(mModel.MyNotes);

		// IsSetAlarm is text. Only "true", in any case, turns the reminder on, which matches the
		// String.valueOf(boolean) sent on save.
		boolean isAlarm = "true".equalsIgnoreCase(mModel.IsSetAlarm);
		chkReminder.setChecked(isAlarm);
		// Set directly as well, because setChecked fires the listener only when the state changes;
		// an unchecked box set to false gives no callback.
		lnrReminder.setVisibility(isAlarm ? View.VISIBLE : View.GONE);
		// "1900-01-01T00:00:00" is the server's empty date.
		if (!TextUtils.isEmpty(mModel.AlarmDate) && !mModel.AlarmDate.equalsIgnoreCase("1900-01-01T00:00:00")) {
			edtReminderDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mModel.AlarmDate));
		}
		edtReminderTime.setText(CM.convert24to12HourTime(mModel.AlarmTime));
	}

	/* Date picker writing "dd/MM/yyyy" into the given field; it opens on the field's date */
	private void showDatePicker(final AppCompatEditText edtTarget) {
		final Calendar c = Calendar.getInstance();
		// With text in the field, the picker opens on that date. "12:00 PM" only fills the time
		// argument, and only year, month and day are read back. An empty field opens on today.
		if (!TextUtils.isEmpty(edtTarget.getText())) {
			c.setTimeInMillis(CM.getDateTimeConvertMilliSecond(edtTarget.getText().toString(), "12:00 PM"));
		}
		new DatePickerDialog(thisActivity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Only the date parts change. The time of day left in c never reaches the text,
				// which keeps just dd/MM/yyyy.
				c.set(year, monthOfYear, dayOfMonth);
				edtTarget.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime()));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/* Time picker writing "hh:mm AM/PM" into the given field, e.g. "02:05 PM" */
	private void showTimePicker(final AppCompatEditText edtTarget) {
		final Calendar c = Calendar.getInstance();
		// Always opens at the current time rather than the field's time, and in 12-hour mode
		// because of the false argument.
		new TimePickerDialog(thisActivity, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				c.set(Calendar.HOUR_OF_DAY, hourOfDay);
				c.set(Calendar.MINUTE, minute);
				// Locale.US keeps the AM/PM marker and the digits in this fixed form whatever the
				// device language. For example, hour 9 and minute 7 give "09:07 AM".
				edtTarget.setText(new SimpleDateFormat("hh:mm a", Locale.US).format(c.getTime()));
			}
		}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			CM.finishActivity(thisActivity);
		} else if (v == edtDate || v == edtReminderDate) {
			// The cast holds because only the two date fields reach this branch. The tapped field
			// decides which one the picker writes to.
			showDatePicker((AppCompatEditText) v);
		} else if (v == edtTime || v == edtReminderTime) {
			showTimePicker((AppCompatEditText) v);
		} else if (v == btnSubmit) {
			t.send(new HitBuilders.EventBuilder().setCategory("Clinic_" + CV.GA_APPOINTMENT_ADD)
					.setAction(CV.GA_APPOINTMENT_ADD + "_SUBMIT").build());
			// Checks run in order and stop at the first failure: required fields, reminder fields,
			// reminder time, then network. CM.Validation returns "valid" or the message to show.
			String strValid = CM.Validation(mStrValidate, edtDoctorName, edtDate, edtTime);
			if (!strValid.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(thisActivity, strValid, false);
				return;
			}
			if (chkReminder.isChecked()) {
				strValid = CM.Validation(mStrValidateReminder, edtReminderDate, edtReminderTime);
				if (!strValid.equalsIgnoreCase("valid")) {
					CM.showPopupCommonValidation(thisActivity, strValid, false);
					return;
				}
				// The reminder must lie strictly in the future. A reminder at 09:00 AM today,
				// tapped at 10:00 AM, is refused, and so is one set for exactly now.
				if (getReminderMillis() <= System.currentTimeMillis()) {
					CM.showPopupCommonValidation(thisActivity,
							getResources().getString(R.string.appointmentadd_msg_reminder_past), false);
					return;
				}
			}
			// The call is made only with a connection. Otherwise nothing is sent and the form
			// stays as typed.
			if (CM.isInternetAvailable(thisActivity)) {
				webcallSetAppointment();
			} else {
				CM.showPopupCommonValidation(thisActivity,
						getResources().getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Builds millis from the typed reminder text each time it is called. onClick uses it for the
	 * past check and setReminderAlarm uses it as the trigger time.
	 */
	private long getReminderMillis() {
		return CM.getDateTimeConvertMilliSecond(edtReminderDate.getText().toString(),
				edtReminderTime.getText().toString());
	}

	private void webcallSetAppointment() {
		try {
			VolleyIntialization volley = new VolleyIntialization(thisActivity, true, true);
			// CustomerCode and OrgId come from stored preferences and default to empty when
			// absent.
			String strCustomerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
			String strOrgId = (String) CM.getSp(thisActivity, "OrgId", "");
			// The server takes dates as "yyyy-MM-dd'T'HH:mm:ss" and times as "HH:mm".
			String strDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", edtDate.getText().toString());
			String strTime = CM.convert12to24HourTime(edtTime.getText().toString());
			// String.valueOf gives "true" or "false". The alarm date and time stay empty when the
			// box is unticked, so saving without the box clears the reminder on the server.
			String strIsSetAlarm = String.valueOf(chkReminder.isChecked());
			String strAlarmDate = "", strAlarmTime = "";
			if (chkReminder.isChecked()) {
				strAlarmDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", edtReminderDate.getText().toString());
				strAlarmTime = CM.convert12to24HourTime(edtReminderTime.getText().toString());
			}

			// mAppointmentId is "0" for a new appointment or the edited one's id. Text fields are
			// trimmed, while the date and times go in their converted form.
			WebService.SetAppointmentAddUpdate(volley, strCustomerCode, strOrgId, mAppointmentId,
					edtDoctorName.getText().toString().trim(), edtAddress.getText().toString().trim(),
					edtContactNo.getText().toString().trim(), strDate, strTime,
					edtReason.getText().toString().trim(), edtMyNotes.getText().toString().trim(),
					strIsSetAlarm, strAlarmDate, strAlarmTime, new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							// A reply that arrives after the screen began closing is dropped, so
							// no storage, alarm or popup happens.
							if (thisActivity.isFinishing()) {
								return;
							}
							KcsLog.i("WebCalls", result);
							getResponseSetAppointment(result);
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							// Only the message is shown. The form stays filled, so the user can
							// submit again.
							CM.showPopupCommonValidation(thisActivity, result, false);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A "Status" of "Fail" shows the server's ErrorText. Otherwise the returned appointment is
	 * stored, the reminder alarm is set or cancelled, and the screen closes with RESULT_OK.
	 */
	private void getResponseSetAppointment(String result) {
		// Any Status other than "Fail", including a missing one, counts as success.
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
			return;
		}
		try {
			Model_Main modelMain = CM.JsonParse(new Model_Main(), result);
			ArrayList<Model_Appointment> mList = modelMain.mListAppointments;
			// An empty or missing list skips local storage, but the alarm, result and success
			// popup below still run.
			if (mList != null && mList.size() > 0) {
				if (!TextUtils.isEmpty(mList.get(0).AppointmentId)) {
					// Takes the server's id, so a new appointment's alarm request code comes from
					// its real id rather than "0".
					mAppointmentId = mList.get(0).AppointmentId;
				}
				// Upcoming ("1") or past ("0"), by the appointment's own date and time.
				long appointmentMillis = CM.getDateTimeConvertMilliSecond(edtDate.getText().toString(),
						edtTime.getText().toString());
				Tbl_Appointment.Insert(mList, appointmentMillis >= System.currentTimeMillis() ? "1" : "0");
			}

			// Must follow the id update above, because the alarm's request code is derived from
			// mAppointmentId.
			setReminderAlarm();
			// Set before the popup, whose OK closes the screen, so the caller receives RESULT_OK.
			setResult(RESULT_OK);
			CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_recordsuccess), true);
		} catch (IOException e) {
			// A parse failure shows its message and returns before the alarm and the result are
			// set.
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		}
	}

	/**
	 * One alarm per appointment (the request code comes from its id), so saving again replaces
	 * the earlier alarm and saving without the reminder cancels it.
	 */
	private void setReminderAlarm() {
		// The message is built from the form text at save time. The alarm keeps this text until a
		// later save of the same appointment replaces it.
		String strMessage = getResources().getString(R.string.appointmentadd_alarm_message,
				edtDoctorName.getText().toString().trim(), edtDate.getText().toString(), edtTime.getText().toString());
		Intent intent = new Intent(thisActivity, AlarmManagerService.class);
		intent.putExtra("alarm_message", strMessage);
		// The request code is the id string's hashCode, so the same id always maps to the same
		// PendingIntent. FLAG_UPDATE_CURRENT puts the new message extra into an existing match.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(thisActivity, mAppointmentId.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (chkReminder.isChecked()) {
			// RTC_WAKEUP uses wall-clock time and wakes the device. The trigger is the reminder
			// time that onClick already required to be in the future.
			alarmManager.set(AlarmManager.RTC_WAKEUP, getReminderMillis(), pendingIntent);
		} else {
			// cancel matches on the same intent and request code, so it removes the alarm from an
			// earlier save of this appointment.
			alarmManager.cancel(pendingIntent);
		}
	}
}
