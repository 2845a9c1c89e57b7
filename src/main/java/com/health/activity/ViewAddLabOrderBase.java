/*
 * Lets the user build a list of lab orders, each with a date, priority, test and remarks, and
 * email them in one request. onCreate wires the form: date pickers write into the Calendar `c` and
 * the date field, and the test field opens a search screen whose result comes back through
 * onActivityResult. Each Add click copies the form into a Model_AddLabOrder, appends it to
 * mListAddLab and refreshes the RecyclerView adapter that shares that list. Send Email asks for an
 * address in a dialog, posts the whole list as JSON, and clears the list once the server reports
 * success. The list of available tests is downloaded and stored in Tbl_LabOrderTest only when that
 * local table is empty.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptLabOrderAdded;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_LabOrderTest;
import com.health.databinding.ActViewAddLabOrderBinding;
import com.health.model.Model_AddLabOrder;
import com.health.model.Model_LabOrderTest;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Also serves as the touch listener for the test field, so that touching it opens the search
 * screen instead of typing into it.
 */
public class ViewAddLabOrderBase extends AppCompatActivity implements View.OnTouchListener {

	Activity mActivity;
	ActViewAddLabOrderBinding mBinding;
	/**
	 * Holds the last date confirmed in the picker and seeds the picker's initial year, month and
	 * day; it starts as the current time.
	 */
	Calendar c;
	AdptSpinner adptSpinner;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Replaced on every Add, so it always refers to the newest entry, which is also the last
	 * element of mListAddLab.
	 */
	private Model_AddLabOrder mModelAddLab;
	private AdptLabOrderAdded labOrderAdded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The binding must be created before any mBinding field is used below, because every view
		// reference goes through it.
		mBinding = DataBindingUtil.setContentView(ViewAddLabOrderBase.this, R.layout.act_view_add_lab_order);
		mActivity = this;

		c = Calendar.getInstance();

		/******************* Google Analytics *******************/
		Tracker mTracker = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		mTracker.setScreenName("Mainclinic_" + CV.GA_FAMILYHISTORY_ADD);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());


		KcsDrawables.setPurpleFill(mBinding.labOrderAddBtn, mActivity);
		KcsDrawables.setPurpleFill(mBinding.labOrderSendEmailBtn, mActivity);
		KcsDrawables.setBlckFill(mBinding.labOrderCancelBtn, mActivity);

		// Pre-fills the order date with today in day/month/year form, matching what updateLabel
		// and the reset methods write.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		mBinding.labOrderDateEdt.setText(format.format(new Date()));

		setData();
		// These two different literals never compare equal, so this call always runs and the V1
		// test field is the one shown and checked.
		if (!"com.mainclinic".equalsIgnoreCase("com.partnerclinic")) {
			webcallGetLabOrderTest();
		}

		setPriority();

		if ("com.mainclinic".equalsIgnoreCase("com.partnerclinic")) {
			mBinding.labOrderSelectTestLayoutV1.setVisibility(View.GONE);
			mBinding.labOrderSelectTestLayout.setVisibility(View.VISIBLE);
		} else {
			mBinding.labOrderSelectTestLayoutV1.setVisibility(View.VISIBLE);
			mBinding.labOrderSelectTestLayout.setVisibility(View.GONE);
		}

		// Initializing adding Addlab

		mBinding.AddLabOrderRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		mBinding.AddLabOrderRecyclerView.setLayoutManager(mLayoutManager);
		// The adapter is given mListAddLab itself, so later changes to that list show up after
		// notifyDataSetChanged.
		labOrderAdded = new AdptLabOrderAdded(mActivity, mListAddLab);
		mBinding.AddLabOrderRecyclerView.setAdapter(labOrderAdded);

		mBinding.laborderSelectTestEdtV1.setOnTouchListener(this);

		mBinding.labOrderCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reset();
			}
		});

		if ("com.mainclinic".equalsIgnoreCase("com.partnerclinic")) {
			mBinding.labOrderAddBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (mBinding.laborderSelectTestEdt.getText().toString().equals("")) {
						CM.showDialogMessageOK(mActivity, getResources().getString(R.string.lab_add_test), null);
					} else {
						setAddLabOrder();
						resetAfterAdd();
					}

				}
			});
		}else {
			mBinding.labOrderAddBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// An empty test field blocks the add with an alert; otherwise the order is
					// stored and the per-entry fields are cleared, keeping the date.
					if (mBinding.laborderSelectTestEdtV1.getText().toString().length() == 0) {
						CM.showDialogMessageOK(mActivity, getResources().getString(R.string.lab_add_test), null);
					} else {
						setAddLabOrder();
						resetAfterAdd();
					}

				}
			});
		}

		mBinding.labOrderSendEmailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Emailing needs at least one added order; with an empty list only an alert is
				// shown.
				if (mListAddLab != null && mListAddLab.size() != 0) {
					showShareDialog(mActivity, false);
				} else {
					CM.showDialogMessageOK(mActivity, getResources().getString(R.string.lab_alert), null);
				}

			}
		});
	}

	/**
	 * Attaches the same date-picker behaviour to both the date layout and the date field.
	 */
	private void setData() {
		mBinding.laborderDateLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acting only on ACTION_UP opens one dialog per tap; returning true consumes every
				// event, so the field never gets focus or a keyboard.
				if (MotionEvent.ACTION_UP == event.getAction()) {

					final DatePickerDialog dpd = new DatePickerDialog(ViewAddLabOrderBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c
							.get(Calendar.YEAR), c.get(Calendar.MONTH),
							c.get(Calendar.DAY_OF_MONTH));

					DatePicker datePicker = dpd.getDatePicker();

					// Cancel clears the flag, so the date listener leaves `c` and the field
					// unchanged.
					dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
								dialog.cancel();
								isOkayClicked = false;
							}
						}
					});

					// OK sets the flag first and then calls the shared listener directly with the
					// picker's values, because the listener only applies a date while the flag is
					// true.
					dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							isOkayClicked = true;
							if (whichButton == DialogInterface.BUTTON_POSITIVE) {
								DatePicker datePicker = dpd.getDatePicker();
								date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
							}
						}
					});


					// Setting the minimum to one second before now keeps today selectable while
					// blocking any past day.
					datePicker.setMinDate(System.currentTimeMillis() - 1000);

					// The dialog is not cancelable, so it closes only through the OK or Cancel
					// buttons.
					dpd.setCancelable(false);
					dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dpd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dpd.show();
				}
				return true;
			}
		});

		mBinding.labOrderDateEdt.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction()) {

					final DatePickerDialog dpd = new DatePickerDialog(ViewAddLabOrderBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c
							.get(Calendar.YEAR), c.get(Calendar.MONTH),
							c.get(Calendar.DAY_OF_MONTH));

					DatePicker datePicker = dpd.getDatePicker();

					dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
								dialog.cancel();
								isOkayClicked = false;
							}
						}
					});

					dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

							isOkayClicked = true;
							if (whichButton == DialogInterface.BUTTON_POSITIVE) {
								DatePicker datePicker = dpd.getDatePicker();
								date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
							}
						}
					});


					datePicker.setMinDate(System.currentTimeMillis() - 1000);

					dpd.setCancelable(false);
					dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dpd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dpd.show();
				}
				return true;
			}
		});
	}

	/**
	 * Fills the priority spinner from the lab_order_priority string array; position 0 is the value
	 * the reset methods go back to.
	 */
	private void setPriority() {
		String[] typeOfMarital = mActivity.getResources()
				.getStringArray(R.array.lab_order_priority);
		ArrayList<String> priorityType = new ArrayList<String>(Arrays
				.asList(typeOfMarital));
		adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, priorityType);
		mBinding.laborderPriority.setAdapter(adptSpinner);
	}

	/**
	 * Applies a picked date only when OK set isOkayClicked, and clears the flag after every call,
	 * so a later call without OK changes nothing; the month is zero-based, so monthOfYear 2 is
	 * stored as Calendar's third month.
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
	 * Set only by the OK button and consumed by the listener above.
	 */
	boolean isOkayClicked = false;

	private void updateLabel() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		mBinding.labOrderDateEdt.setText(sdf.format(c.getTime()));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Opens the test search screen
		if (MotionEvent.ACTION_UP == event.getAction()) {
			if (v == mBinding.laborderSelectTestEdtV1) {
				Intent intent = new Intent(mActivity, ViewAddHealthDetailSearch.class);
				intent.putExtra("title", getResources().getString(R.string.select_test_header));
				startActivityForResult(intent, 1);
			}
		}
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
	}

	/**
	 * Clears the form for a new entry and restores today's date, but keeps the orders already
	 * added.
	 */
	private void reset() {

		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

		mBinding.labOrderDateEdt.setText(format.format(new Date()));

		mBinding.laborderSelectTestEdt.setText("");
		mBinding.laborderSelectTestEdtV1.setText("");
		mBinding.laborderRemarkEdt.setText("");
		mBinding.laborderPriority.setSelection(0);

	}

	/**
	 * Used after a successful send: clears the form and also empties the shared order list, then
	 * refreshes the adapter so the RecyclerView shows nothing.
	 */
	private void resetAfterSendMail() {

		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

		mBinding.labOrderDateEdt.setText(format.format(new Date()));
		mBinding.laborderSelectTestEdtV1.setText("");
		mBinding.laborderSelectTestEdt.setText("");
		mBinding.laborderRemarkEdt.setText("");
		mBinding.laborderPriority.setSelection(0);
		mListAddLab.clear();
		labOrderAdded.notifyDataSetChanged();
	}

	/**
	 * Keeps the chosen date so several tests can be added for the same day.
	 */
	private void resetAfterAdd() {
		mBinding.laborderSelectTestEdtV1.setText("");
		mBinding.laborderSelectTestEdt.setText("");
		mBinding.laborderRemarkEdt.setText("");
		mBinding.laborderPriority.setSelection(0);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with request code 1 fills the test field from the "value"
		// extra; any other result leaves it unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				String value = data.getExtras().getString("value");
				mBinding.laborderSelectTestEdtV1.setText(value);
			}
		}
	}

	/**
	 * Downloads the test list only when the local table has no rows; once filled, the table is not
	 * refreshed from here.
	 */
	private void webcallGetLabOrderTest() {
		ArrayList<Model_LabOrderTest> list = Tbl_LabOrderTest.SelectAll();
		if (list != null && list.size() > 0) {
			//Do nothing
		} else {
			try {
				/************************ Server call for get Lab Order Test Data *****************/

				VolleyIntialization mVolleyIntialization = new VolleyIntialization(
						ViewAddLabOrderBase.this, true, true);

				// The organisation and user ids come from values saved elsewhere in the app and
				// default to an empty string when missing.
				String orgId = (String) CM.getSp(mActivity,
						"OrgId", "");
				String userID = (String) CM.getSp(ViewAddLabOrderBase.this,
						"UserId", "");

				WebService.GetLaborderTest(mVolleyIntialization,
						userID, orgId,
						new OnVolleyHandler() {

							@Override
							public void onVollySuccess(String result) {
								KcsLog.i("WebCalls", result);
								getResponseForLabOrderTest(result);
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
	}

	/**
	 * A Status of "Fail" shows the server's ErrorText; any other status is parsed as Model_Main.
	 */
	private void getResponseForLabOrderTest(String mJsonResponse) {
		String Status = CM.getValueFromJson("Status", mJsonResponse);
		if (Status.equalsIgnoreCase("Fail")) {
			String ErrorCode = CM.getValueFromJson("ErrorText", mJsonResponse);
			CM.showPopupCommonValidation(mActivity, ErrorCode, false);
		} else {

			Model_Main mModelmain;
			try {
				mModelmain = CM.JsonParse(new Model_Main(),
						mJsonResponse);

				ArrayList<Model_LabOrderTest> mModelLab = mModelmain.getLabOrderList;

				// The table is emptied and rewritten only when the response has at least one test,
				// so an empty list keeps the stored rows.
				if (mModelLab != null && mModelLab.size() > 0) {
					Tbl_LabOrderTest.deleteAll();
					Tbl_LabOrderTest.Insert(mModelLab);
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies the current form into a new order; the priority is the text of the selected spinner
	 * item and the test comes from the V1 field, since the first branch never runs.
	 */
	private void setAddLabOrder() {
		mModelAddLab = new Model_AddLabOrder();

		mModelAddLab.setDate(mBinding.labOrderDateEdt.getText().toString());
		mModelAddLab.setPriority(mBinding.laborderPriority.getSelectedItem().toString());
		mModelAddLab.setRemarks(mBinding.laborderRemarkEdt.getText().toString());

		if ("com.mainclinic".equalsIgnoreCase("com.partnerclinic")) {
			mModelAddLab.setSelectTest(mBinding.laborderSelectTestEdt.getText().toString());
		} else {
			mModelAddLab.setSelectTest(mBinding.laborderSelectTestEdtV1.getText().toString());
		}

		mListAddLab.add(mModelAddLab);
		labOrderAdded.notifyDataSetChanged();
	}

	/**
	 * Built when the activity object is created, before onCreate, so it exists when the adapter
	 * receives it.
	 */
	private ArrayList<Model_AddLabOrder> mListAddLab = new ArrayList<>();


	/**
	 * Shows a modal dialog that asks for an email address; it returns null without showing
	 * anything if the activity is already finishing.
	 */
	public Dialog showShareDialog(final Activity activity,
								  final boolean isFinish) {
		if (activity.isFinishing())
			return null;
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_sharelaborder);

		// Wrap-content size, center gravity and a transparent background let the layout's own
		// shape set how the dialog looks.
		dialog.getWindow().setLayout(
				android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		RelativeLayout dialog_rl_layout = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

		TextView dialogtitle = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
		dialogtitle.setVisibility(View.GONE);

		final TextView txtOkBtn = (TextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtOkBtn);

		final TextView txtCancelBtn = (TextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
		txtCancelBtn.setText(R.string.common_cancel);

		final TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);

		txtOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final String repEmail = edtEmail.getText().toString();

				// When isFinish is true the activity is finished on either button; this screen
				// always passes false.
				if(isFinish) {
					activity.finish();
				}

				// Checks run in order, empty first and then format; the dialog stays open on
				// either failure so the user can correct the address.
				if (repEmail.equals("")) {
					CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.common_enteremailaddress), false);
				} else if (!CM.isEmailValid(repEmail)) {
					CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.msg_validemail), false);
				}  else {

					// The dialog closes before the connection check, so with no network the user
					// must open it again to retry.
					dialog.dismiss();

					if (CM.isInternetAvailable(mActivity)) {
						webcallSendLabOrderMail(repEmail);

					} else {
						CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
					}
				}

			}
		});

		txtCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(isFinish) {
					activity.finish();
				}
			}
		});

		dialog.show();

		return dialog;
	}

	/**
	 * Sends the whole order list as one JSON array along with the customer code, user type, user
	 * name and organisation name saved elsewhere in the app.
	 */
	private void webcallSendLabOrderMail(String email) {
		try {
			/************************ Server call for sending the lab order mail *****************/

			VolleyIntialization mVolleyIntialization = new VolleyIntialization(ViewAddLabOrderBase.this,
					true, true);

			String customerCode = (String) CM.getSp(mActivity,
					"CustomerCode", "");
			String UserType = (String) CM.getSp(mActivity,
					"stakeHolderType", "");
			String UserName = (String) CM.getSp(mActivity,
					"UserName", "");
			String OrgName = (String) CM.getSp(mActivity,
					"OrganizationName", "");

			Gson gson = new GsonBuilder().create();
			// Gson turns each Model_AddLabOrder in the list into one element of the array.
			JsonArray jsonArray = gson.toJsonTree(mListAddLab).getAsJsonArray();
			Log.e("JSONARRAY", "JSONARRAY" + jsonArray);


			WebService.SetSendLabEmail(mVolleyIntialization,
					customerCode, UserType,
					UserName, OrgName, email, jsonArray,
					new OnVolleyHandler() {

						@Override
						public void onVollySuccess(String result) {
							// Skips handling the reply if the activity is closing, so no popup is
							// shown for a screen that is going away.
							if (mActivity.isFinishing()) {
								return;
							}
							KcsLog.i("WebCalls", result);
							getResponseSetSendEmail(result);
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
	 * On success this logs a share screen view, shows a success popup and clears the form and the
	 * list; on "Fail" the list is kept so the user can resend it.
	 */
	private void getResponseSetSendEmail(String mJsonResponse) {
		String Status = CM.getValueFromJson("Status", mJsonResponse);
		if (Status.equalsIgnoreCase("Fail")) {
			String ErrorCode = CM.getValueFromJson("ErrorText", mJsonResponse);
			CM.showPopupCommonValidation(mActivity, ErrorCode, false);
		} else {
			Tracker mTracker = ((NativeApp) mActivity.getApplication()).getTracker(
					NativeApp.TrackerName.APP_TRACKER);
			mTracker.setScreenName("Mainclinic_SHARE_REPORT");
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());

			CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.common_lab_record_sharesuccess), false);
			resetAfterSendMail();
		}
	}
}
