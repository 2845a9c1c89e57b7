/*
 * Shows the user's insurance policies as one inflated row per policy, first from the local
 * Tbl_Insurance cache and then from a profile web call. A successful profile response replaces
 * every cached profile table (profile, emergency contacts, allergies, medical conditions,
 * medication, insurance) and rebuilds the rows. Each row's edit and remind links open
 * ViewInsurance with the policy as JSON. Its delete link opens a confirm dialog whose web call
 * redraws the rows from the list the server sends back. mLnrInsuranceMain and lnrnorecord are
 * shared by all these paths, and thisActivity from onCreate is used by every later callback.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewDocumentAdd;
import com.health.activity.ViewInsurance;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_EmergencyContact;
import com.health.database.Tbl_Insurance;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_PersonalProfile;
import com.health.model.Model_EMCInfoByPatient;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetInsuranceData;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Also serves as the click listener for the header add icon, handled in onClick.
 */
public abstract class FragMyInsuranceBase extends Fragment implements OnClickListener {
	 /**
	  * Empty-state layout: hidden whenever rows are generated, shown when a list is empty or a
	  * delete reports failure.
	  */
	 LinearLayout lnrnorecord;
	/**
	 * Captured in onCreate and read by every web callback and click handler, so those must only
	 * run after onCreate.
	 */
	Activity thisActivity;
	/**
	 * Holds the delete confirmation dialog; ShowDeleteDialog replaces it on each call, and its
	 * button listeners dismiss whatever this field holds.
	 */
	Dialog dialog;
	private KcsTextView txtHeader, txtNoData;
	public ImageView imgAdd;
	/**
	 * Receives one row_insurance view per policy; cleared before each rebuild so rows are not
	 * duplicated.
	 */
	LinearLayout mLnrInsuranceMain;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.thisActivity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_insurance, container, false);
		// init must run before the web call, because the response handler writes into
		// mLnrInsuranceMain and lnrnorecord, which init assigns.
		init(view);
 		webcallGetPersonalProfile(true, true);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	
		// The server refresh starts on every resume; the branches below then handle the cache:
		// null fetches again, non-empty draws at once, and empty either clears and fetches
		// (online) or shows the empty state with a popup (offline).
		webcallGetPersonalProfile(true, true);
		ArrayList<Model_GetInsuranceData> listInsurance = Tbl_Insurance.SelectAll();
		if (listInsurance == null) {
			webcallGetPersonalProfile(true, true);
		} else if (listInsurance.size() > 0) {
			// Cached rows appear immediately; the pending profile response rebuilds them when it
			// arrives.
			generateInsurance(listInsurance);
			lnrnorecord.setVisibility(View.GONE);
		} else {
			if (CM.isInternetAvailable(thisActivity)) {
				mLnrInsuranceMain.removeAllViews();
				webcallGetPersonalProfile(true, true);
			} else {
				lnrnorecord.setVisibility(View.VISIBLE);
				CM
						.showPopupCommonValidation(
								thisActivity,
								getResources().getString(
										R.string.msg_internet_unavailable_msg),
								false);
			}
		}
	}

	/**
	 * The header title and add icon are looked up in the host activity's layout rather than the
	 * fragment's view, so the host must contain common_header_txtheader and icon_add.
	 */
	private void init(View view) {
		mLnrInsuranceMain = (LinearLayout) view
				.findViewById(R.id.container_insurance_lnr);
		txtHeader = (KcsTextView) getActivity().findViewById(
				R.id.common_header_txtheader);
		txtNoData = (KcsTextView) view.findViewById(R.id.txtNorecordfound);
		imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
		lnrnorecord = (LinearLayout) view.findViewById(R.id.lnrNorecordfound);
		txtHeader.setText(getResources().getString(
				R.string.screenname_myinsurance));
		imgAdd.setVisibility(View.VISIBLE);
		imgAdd.setOnClickListener(this);
		// A Google Analytics screen-view hit is sent once per view creation.
		Tracker t = ((NativeApp) thisActivity.getApplication())
				.getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Northside_MY_PROFILE");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Ties the analytics activity session to this fragment's start and stop.
		GoogleAnalytics.getInstance(thisActivity).reportActivityStart(
				thisActivity);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(thisActivity).reportActivityStop(
				thisActivity);

	}

	private void generateInsurance(
			final ArrayList<Model_GetInsuranceData> listInsurance) {

		// Skips the rebuild when the fragment is detached or its activity is finishing, so no
		// inflation happens on a dead activity.
		if (getActivity() != null && !getActivity().isFinishing()) {
			mLnrInsuranceMain.removeAllViews();
			for (int i = 0; i < listInsurance.size(); i++) {
				// Final copy of the index for the upload listener; the other links read the index
				// back from their view tags instead.
				final int position = i;
				View vi = thisActivity.getLayoutInflater().inflate(
						R.layout.row_insurance, null);

				KcsTextView row_txt_edit = (KcsTextView) vi
						.findViewById(R.id.row_txt_edit);
				KcsTextView row_txt_delete = (KcsTextView) vi
						.findViewById(R.id.row_txt_delete);
				KcsTextView row_txt_remind = (KcsTextView) vi
						.findViewById(R.id.row_txt_remind);

				KcsTextView row_companyValue = (KcsTextView) vi
						.findViewById(R.id.row_companyValue);
				KcsTextView row_insurance_plan_nameValue = (KcsTextView) vi
						.findViewById(R.id.row_insurance_plan_nameValue);
				KcsTextView row_insurance_policy_numberValue = (KcsTextView) vi
						.findViewById(R.id.row_insurance_policy_numberValue);
				KcsTextView row_expiry_dateValue = (KcsTextView) vi
						.findViewById(R.id.row_expiry_dateValue);
				KcsTextView row_premium_amountValue = (KcsTextView) vi
						.findViewById(R.id.row_premium_amountValue);
				KcsTextView row_frequencyValue = (KcsTextView) vi
						.findViewById(R.id.row_frequencyValue);
				KcsTextView row_next_premium_dateValue = (KcsTextView) vi
						.findViewById(R.id.row_next_premium_dateValue);
				KcsTextView row_payback_detailsValue = (KcsTextView) vi
						.findViewById(R.id.row_payback_detailsValue);
				KcsTextView txtDateReminderIns = (KcsTextView) vi
						.findViewById(R.id.date_reminder_textview);
				KcsTextView txtTimeReminderIns = (KcsTextView) vi
						.findViewById(R.id.time_reminder_textview);
				KcsTextView txtReminderIns = (KcsTextView) vi
						.findViewById(R.id.row_Reminder);
				LinearLayout mLnrReminderIns = (LinearLayout) vi
						.findViewById(R.id.layoutReminder);
				final KcsTextView txtInsuranseCardUpload = (KcsTextView) vi
						.findViewById(R.id.upload_textview);
				KcsTextView downloadText = (KcsTextView) vi
						.findViewById(R.id.download_textview);
				
				// Each tag holds the list index; the click handlers below cast it back with
				// (Integer) v.getTag() to pick the policy from listInsurance.
				row_txt_edit.setTag(i);
				row_txt_delete.setTag(i);
				row_txt_remind.setTag(i);

				row_companyValue
						.setText(listInsurance.get(i).InsuranceCompany);
				row_insurance_plan_nameValue
						.setText(listInsurance.get(i).InsurancePlanName);
				row_insurance_policy_numberValue
						.setText(listInsurance.get(i).InsurancePolicyNo);
				// Server dates in yyyy-MM-dd'T'HH:mm:ss are shown as dd/MM/yyyy through
				// CM.converDateFormate; the same conversion is used for the next premium and alarm
				// dates.
				row_expiry_dateValue.setText(CM.converDateFormate(
						"yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",
						listInsurance.get(i).ExpirationDate));
				row_premium_amountValue
						.setText(listInsurance.get(i).PremiumAmount);
				row_frequencyValue.setText(listInsurance.get(i).Frequency);
				row_next_premium_dateValue.setText(CM
						.converDateFormate("yyyy-MM-dd'T'HH:mm:ss",
								"dd/MM/yyyy",
								listInsurance.get(i).NextPremiumDate));
				row_payback_detailsValue
						.setText(listInsurance.get(i).PaybackDetails);
				txtDateReminderIns.setText(CM.converDateFormate(
						"yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",
						listInsurance.get(i).PremiumAlarmDate));
				// An empty or null alarm time hides the time text, the reminder label and the
				// reminder layout; otherwise all three are shown and the 24-hour time is converted
				// to 12-hour form.
				if (TextUtils.isEmpty(listInsurance.get(i).PremiumAlarmTime)) {
					txtTimeReminderIns.setVisibility(View.GONE);
					txtReminderIns.setVisibility(View.GONE);
					mLnrReminderIns.setVisibility(View.GONE);
				} else {
					txtTimeReminderIns.setVisibility(View.VISIBLE);
					txtReminderIns.setVisibility(View.VISIBLE);
					mLnrReminderIns.setVisibility(View.VISIBLE);
					txtTimeReminderIns.setText(CM
							.convert24to12HourTime(listInsurance.get(i).PremiumAlarmTime));
				}

				// Only a value equal to "true", ignoring case, gets the alarm icon; any other
				// value gets noalarm.
				if (listInsurance.get(i).IsSetAlarm.equalsIgnoreCase("true")) {
					row_txt_remind.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.alarm, 0, 0, 0);
				} else {
					row_txt_remind.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.noalarm, 0, 0, 0);
				}

				
				// When the policy has a card file name, the upload link is hidden and the download
				// link shown; otherwise both keep their layout defaults.
				if(!TextUtils.isEmpty(listInsurance.get(i).fileName)){
					txtInsuranseCardUpload.setVisibility(View.GONE);
					downloadText.setVisibility(View.VISIBLE);
				}
				downloadText.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Opens FragMedicalReport in the host's drawer with screen set to 1; the
						// cast below requires the host to be a CommonFragmentActivity.
						FragMedicalReport fragReport = new FragMedicalReport();
						Bundle bundle = new Bundle();
						bundle.putInt("screen", 1);
						((CommonFragmentActivity) thisActivity)
								.call_setDrawerFragment(fragReport,
										bundle);
						
					}
				});
				txtInsuranseCardUpload.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Acts only while the label reads "Upload" (case-insensitive), sending the
						// policy Id and the insurance card flags to ViewDocumentAdd.
						if (txtInsuranseCardUpload.getText().toString()
								.equalsIgnoreCase("Upload")) {
							Intent intent = new Intent(thisActivity,
									ViewDocumentAdd.class);
							intent.putExtra(
									CV.INTENT_CARD_INSURANSE,
									CV.INTENT_CARD_INSURANSE);
							intent.putExtra(CV.INTENT_CARD_ID, listInsurance.get(position).Id);
							intent.putExtra(CV.INTENT_CARD_BOOL, true);
							CM.startActivity(intent, thisActivity);
						}
					}
				});

				row_txt_edit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(thisActivity,
								ViewInsurance.class);
						// The whole record is serialized with Gson under the "Insurance" extra so
						// ViewInsurance opens it for editing.
						Model_GetInsuranceData model = listInsurance
								.get((Integer) v.getTag());
						intent.putExtra("Insurance",
								new Gson().toJson(model,
										Model_GetInsuranceData.class));
						CM.startActivity(intent, thisActivity);
					}
				});

				row_txt_delete.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Passes the policy Id with an empty message; isFinish is false, so the
						// activity stays open after either button.
						ShowDeleteDialog(
								thisActivity,
								"Northside Clinic",
								"",
								listInsurance.get((Integer) v.getTag()).Id,
								false, false);
					}
				});
				mLnrInsuranceMain.addView(vi);
				// The remind link opens the same ViewInsurance screen with the same JSON extra as
				// the edit link.
				row_txt_remind.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(thisActivity,
								ViewInsurance.class);
						Model_GetInsuranceData model = listInsurance
								.get((Integer) v.getTag());
						intent.putExtra("Insurance",
								new Gson().toJson(model,
										Model_GetInsuranceData.class));
						CM.startActivity(intent, thisActivity);
					}
				});
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Only the add icon is handled here; ViewInsurance starts without an "Insurance" extra.
		if (view == imgAdd) {
			CM.startActivity(new Intent(thisActivity,
					ViewInsurance.class), thisActivity);
		}
	}

	/** web calls **/

	/**
	 * Call getPersonal Profile
	 */
	private void webcallGetPersonalProfile(boolean isloading, boolean cancelable) {
		try {
			// CustomerCode and OrgId come from shared preferences with "" as the default;
			// isloading and cancelable are handed to VolleyIntialization.
			WebService.GetPersonalProfileByCustomerCode(new VolleyIntialization(
					thisActivity, isloading, cancelable), (String) CM
					.getSp(thisActivity, "CustomerCode", ""), (String) CM
					.getSp(thisActivity, "OrgId", ""), new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String response) {

					// Responses arriving after the activity is finishing are dropped, so no table
					// writes or view updates happen then.
					if (null != thisActivity && !thisActivity.isFinishing()) {
						KcsLog.i("WebCalls", response);
						getResponseForGetPersonalProfile(response);
					}
				}

				@Override
				public void onVollyError(String error) {
					KcsLog.i("WebCalls", error);
					CM.showPopupCommonValidation(thisActivity, error,
							false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * GetPersonalProfile
	 */
	private void getResponseForGetPersonalProfile(String result) {

		// A "Fail" status returns silently, leaving the current rows and cache as they are.
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase(
				"Fail")) {
			return;
		}

		try {

			Model_Main mainmodel = new Model_Main();

			// CM.JsonParse fills Model_Main with every profile sub-list read below.
			mainmodel = CM.JsonParse(mainmodel, result);

			ArrayList<Model_GetPersonlProfile> listProfile = mainmodel.mListProfile;
			ArrayList<Model_GetDignosisInfoByPatient> listMedication = mainmodel.mListDignosis;
			ArrayList<Model_GetMedicalCondidtion> listMedicalCondition = mainmodel.mListMedicalCondition;
			ArrayList<Model_GetPatientAllergyInfo> listAllergy = mainmodel.mListAllergy;
			ArrayList<Model_EMCInfoByPatient> listEmergencyContact = mainmodel.mListEMC;
			ArrayList<Model_GetInsuranceData> listInsurance = mainmodel.mListInsuranceList;

			// The cache is replaced only when a profile came back; the insurance list is drawn
			// further down either way.
			if (listProfile != null && listProfile.size() > 0) {
				ArrayList<String> listnews = new ArrayList<String>();
				// Alarm flags are read before the tables are cleared and reapplied by Id after the
				// fresh conditions are inserted, so locally set condition alarms survive the
				// refresh.
				ArrayList<Model_GetMedicalCondidtion> listAlarm = Tbl_MedicalCondition
						.SelectAlarmValue();
				Tbl_PersonalProfile.deleteAll();
				Tbl_EmergencyContact.deleteAll();
				Tbl_Allergy.deleteAll();
				Tbl_MedicalCondition.deleteAll();
				Tbl_Medication.deleteAll();
				Tbl_Insurance.deleteAll();
				Tbl_Medication.Insert(listMedication);
				Tbl_Allergy.Insert(listAllergy);
				Tbl_MedicalCondition.Insert(listMedicalCondition);

				if (listAlarm != null && listAlarm.size() > 0) {
					for (Model_GetMedicalCondidtion model : listAlarm) {
						Tbl_MedicalCondition.UpdateIsSetAlarm(model.Id,
								model.IsAlarmSet);
					}
				}

				Tbl_PersonalProfile.Insert(listProfile);
				Tbl_EmergencyContact.Insert(listEmergencyContact);

				Tbl_Insurance.Insert(listInsurance);

				// The first profile's FileName is stored in shared preferences.
				CM.setSp(thisActivity, "FileName",
						listProfile.get(0).FileName);
			}
			if (listInsurance != null && listInsurance.size() > 0) {
				generateInsurance(listInsurance);
				lnrnorecord.setVisibility(View.GONE);
			} else {
				mLnrInsuranceMain.removeAllViews();
				lnrnorecord.setVisibility(View.VISIBLE);
				// Tapping the empty state opens ViewInsurance to add a policy.
				lnrnorecord.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						CM.startActivity(new Intent(thisActivity,
								ViewInsurance.class), thisActivity);
					}
				});
			}
		} catch (IOException e) {
			// Parse failures from CM.JsonParse surface as a popup with the exception message.
			CM.showPopupCommonValidation(thisActivity,
					e.getMessage(), false);

		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(thisActivity,
					e.getMessage(), false);
		}
	}

	public Dialog ShowDeleteDialog(final Activity activity, String title,
			String strMessage, final int DeleteinsuranceId,
			boolean isTransaction, final boolean isFinish) {
		// Returns null without showing anything when the activity is finishing; otherwise returns
		// the shown dialog.
		if (activity.isFinishing()) {
			return null;
		}

		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the dialog_sharereport layout; its text field is hidden below, leaving only a
		// title, a header and Yes/No.
		dialog.setContentView(R.layout.dialog_sharereport);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// Back and outside touches cannot close it, so only Yes or No dismisses it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		RelativeLayout RelativeLayout1 = (RelativeLayout) dialog
				.findViewById(R.id.RelativeLayout1);

		KcsTextView dialog_title = (KcsTextView) dialog
				.findViewById(R.id.dialog_title);
		dialog_title.setText(title);

		KcsTextView dialog_commonmsg_txtHeader = (KcsTextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtHeader);
		dialog_commonmsg_txtHeader.setText(activity.getResources().getString(
				R.string.common_delete));
		dialog_commonmsg_txtHeader.setTextSize(15);

		KcsTextView dialog_commonmsg_txtOkBtn = (KcsTextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtOkBtn);
		dialog_commonmsg_txtOkBtn.setText(activity.getResources().getString(
				R.string.common_yes));

		TextView dialog_commonmsg_txtCancelBtn = (TextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
		dialog_commonmsg_txtCancelBtn.setText(activity.getResources()
				.getString(R.string.common_no));

		TextInputEditText dialog_edtRemark = (TextInputEditText) dialog
				.findViewById(R.id.dialog_forgot_edtEmail);
		dialog_edtRemark.setVisibility(View.GONE);

		dialog_commonmsg_txtOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// The dialog closes before the network check; with isFinish true the activity is
				// finished first, and if that activity is thisActivity the delete's success
				// callback returns early.
				dialog.dismiss();
				if (isFinish) {
					activity.finish();
				}

				// Offline, nothing is deleted and only the unavailable-internet popup is shown.
				if (CM.isInternetAvailable(activity))
					webcallSetdeleteInsuranceInfo(dialog, DeleteinsuranceId);
				else {
					CM
							.showPopupCommonValidation(
									activity,
									activity.getResources()
											.getString(
													R.string.msg_internet_unavailable_msg),
									false);
				}
			}
		});

		dialog_commonmsg_txtCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
				if (isFinish) {
					activity.finish();
				}
			}
		});

		dialog.show();

		return dialog;

	}

	/**
	 * Sends the customer code and the policy id as a string, showing a cancelable progress
	 * indicator.
	 */
	private void webcallSetdeleteInsuranceInfo(final Dialog dialog, final int id) {
		try {
			WebService.SetDeleteInsuranceInfo(new VolleyIntialization(
					thisActivity, true, true), (String) CM.getSp(
					thisActivity, "CustomerCode", ""), Integer.toString(id),
					new OnVolleyHandler() {

						@Override
						public void onVollySuccess(String response) {
							if (thisActivity.isFinishing()) {
								return;
							}
							KcsLog.i("WebCalls", response);
							getResponseForSetDeleteInsuranceInfo(response, id);
						}

						@Override
						public void onVollyError(String error) {
							KcsLog.i("WebCalls", error);
							// Dismisses the dialog passed in before showing the error popup.
							dialog.dismiss();
							CM.showPopupCommonValidation(thisActivity,
									error, false);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * SetDeleteInsuranceInfo
	 */
	private void getResponseForSetDeleteInsuranceInfo(String result, int id) {

		// A "Fail" status shows the empty state and the server's ErrorText in a popup.
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase(
				"Fail")) {
			lnrnorecord.setVisibility(View.VISIBLE);
			CM.showPopupCommonValidation(
					thisActivity,
					CM.getValueFromJson("ErrorText", result),
					false);
		} else {

			try {

				Model_Main mainmodel = new Model_Main();

				mainmodel = CM.JsonParse(mainmodel, result);

				ArrayList<Model_GetInsuranceData> listInsurance = mainmodel.mListInsuranceList;

				// The local row goes first by id; if the server returns the remaining policies,
				// the table is replaced with them and the rows rebuilt, otherwise the container is
				// cleared and the empty state shown.
				Tbl_Insurance.deleteContactInfo(id);

				if (listInsurance != null && listInsurance.size() > 0) {

					Tbl_Insurance.deleteAll();
					Tbl_Insurance.Insert(listInsurance);
					generateInsurance(listInsurance);

				} else {
					lnrnorecord.setVisibility(View.VISIBLE);
					mLnrInsuranceMain.removeAllViews();
				}

			} catch (IOException e) {
				CM.showPopupCommonValidation(thisActivity,
						e.getMessage(), false);

			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(thisActivity,
						e.getMessage(), false);
			}
		}
	}

}
