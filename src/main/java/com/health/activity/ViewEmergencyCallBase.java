/*
 * Shows a list of emergency numbers, with the patient's stored contacts first and a fixed set of
 * hotline entries after them, and places a phone call to a row after the user confirms. init loads
 * the contacts and adds one row per entry to the bound container. A row tap opens ShowCallDialog,
 * whose Yes button calls phoneCall, which goes through applyMarshmallowPermission. That method
 * either dials at once when CALL_PHONE is already held, or requests it; onRequestPermissionsResult
 * then retries with the saved mNumber or explains the denial through deniedSettingMessage. The add
 * icon either opens the profile editor or closes the screen, and screen views are sent to Google
 * Analytics.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_EmergencyContact;
import com.health.databinding.ActEmergencyCallBinding;
import com.health.interfaceimpl.OnPermissionAlreadyGrant;
import com.health.model.Model_EMCInfoByPatient;
import com.health.utils.CM;
import com.health.utils.CV;
import com.kcsview.KcsTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, but onClick only reacts to the add icon; row taps use
 * per-row listeners set in init.
 */
public abstract class ViewEmergencyCallBase extends FragmentActivity
		implements View.OnClickListener {
	Activity mActivity;
	Tracker tracker;
	private ActEmergencyCallBinding mBinding;
	/**
	 * Holds the database contacts first and then the fixed hotline entries that init appends, so
	 * list order is also the row numbering.
	 */
	ArrayList<Model_EMCInfoByPatient> mListEmergencyContact = new ArrayList<Model_EMCInfoByPatient>();

	/**
	 * True only when the launching intent carried the login-screen flag; onClick uses it to decide
	 * whether to open the profile editor.
	 */
	private boolean mISFromLogin;
	ImageView mImgAdd;
	/**
	 * Passed to requestPermissions and matched in onRequestPermissionsResult; any other request
	 * code falls through to the superclass.
	 */
	private final int REQ_CODE_ASK_PERM_PHONE_CALL = 1112;
	private String mNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Data binding inflates the layout and exposes the container that init fills with rows, so
		// this must run before init.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_emergency_call);
		init();
	}

	private void init() {
		mActivity = this;
		mImgAdd = (ImageView) mActivity.findViewById(R.id.icon_add);
		mImgAdd.setVisibility(View.VISIBLE);
		if (getIntent().hasExtra("is from login screen")) {
			mISFromLogin = getIntent().getExtras().getBoolean(
					"is from login screen");
		}
		// SelectAll may return null; an empty list takes its place so the fixed entries below can
		// still be appended.
		mListEmergencyContact = Tbl_EmergencyContact.SelectAll();
		if (mListEmergencyContact == null) {
			mListEmergencyContact = new ArrayList<Model_EMCInfoByPatient>();
		}

		// Fixed hotline entries are appended after the stored contacts, so they always appear at
		// the bottom of the screen.
		Model_EMCInfoByPatient m1 = new Model_EMCInfoByPatient();

		m1.firstName = getResources().getString(R.string.all_in_one_emergency);
		m1.mobile = "112";
		mListEmergencyContact.add(m1);

		m1 = new Model_EMCInfoByPatient();

		m1.firstName = getResources().getString(R.string.police);
		m1.mobile = "100";
		mListEmergencyContact.add(m1);

		m1 = new Model_EMCInfoByPatient();

		m1.firstName = getResources().getString(R.string.fire_brigade);
		m1.mobile = "101";
		mListEmergencyContact.add(m1);

		m1 = new Model_EMCInfoByPatient();

		m1.firstName = getResources().getString(R.string.ambulance);
		m1.mobile = "102";
		mListEmergencyContact.add(m1);

		m1 = new Model_EMCInfoByPatient();
		m1.firstName = getResources().getString(
				R.string.emergency_disaster_management);
		m1.mobile = "108";
		mListEmergencyContact.add(m1);
		if ("com.clinichospital".equalsIgnoreCase("com.partnerapp.android")) {
			m1 = new Model_EMCInfoByPatient();
			m1.firstName = getResources().getString(R.string.emergency_sa);
			m1.mobile = "10177";
			mListEmergencyContact.add(m1);

			m1 = new Model_EMCInfoByPatient();
			m1.firstName = getResources().getString(R.string.emergency_sa_police);
			m1.mobile = "10111";
			mListEmergencyContact.add(m1);

			m1 = new Model_EMCInfoByPatient();
			m1.firstName = getResources().getString(R.string.emergency_au);
			m1.mobile = "000";
			mListEmergencyContact.add(m1);

			m1 = new Model_EMCInfoByPatient();
			m1.firstName = getResources().getString(R.string.emergency_usa);
			m1.mobile = "911";
			mListEmergencyContact.add(m1);

			m1 = new Model_EMCInfoByPatient();
			m1.firstName = getResources().getString(R.string.emergency_japan);
			m1.mobile = "119";
			mListEmergencyContact.add(m1);

			m1 = new Model_EMCInfoByPatient();
			m1.firstName = getResources().getString(R.string.emergency_japan_police);
			m1.mobile = "110";
			mListEmergencyContact.add(m1);
		}
		if (mListEmergencyContact != null && mListEmergencyContact.size() > 0) {
			// Display counter starting at 1: with two stored contacts, the first fixed entry is
			// labelled "#3. ".
			int inttext = 0;
			for (int i = 0; i < mListEmergencyContact.size(); i++) {
				View view = View.inflate(mActivity, R.layout.row_emergency_call,
						null);
				// Declared final so that each row's click listener keeps its own contact rather
				// than reading the loop index later.
				final Model_EMCInfoByPatient model = mListEmergencyContact
						.get(i);

				LinearLayout lnrClickView = (LinearLayout) view
						.findViewById(R.id.row_lnr_emc);
				KcsTextView txtTitle = (KcsTextView) view
						.findViewById(R.id.row_emc_txtTitle);
				KcsTextView textCount = (KcsTextView) view
						.findViewById(R.id.row_emc_textCount);
				KcsTextView txtRelation = (KcsTextView) view
						.findViewById(R.id.txt_emc_relation_name);
				KcsTextView txtNumber = (KcsTextView) view
						.findViewById(R.id.txt_emc_relation_number);

				inttext++;
				textCount.setText("#" + inttext + ". ");
				txtTitle.setText(model.firstName);
				if (TextUtils.isEmpty(model.relation)
						&& model.relation == null) {
					// INVISIBLE rather than GONE keeps the row's layout height the same as rows
					// that show a relation.
					txtRelation.setVisibility(View.INVISIBLE);
				} else {
					txtRelation.setText("" + model.relation);
				}
				txtNumber.setText(Html.fromHtml(model.mobile));

				// A row tap only opens the confirmation dialog; dialling starts from that dialog's
				// Yes button.
				lnrClickView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShowCallDialog(mActivity, model.mobile);
					}
				});

				mBinding.lnrMainEmergencycall.addView(view);
			}
		}
		mImgAdd.setOnClickListener(this);
		NativeApp application = (NativeApp) getApplication();
		tracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);

		// The screen name is the CV constant with a "Clinic_" prefix, the same prefix the entry
		// page uses.
		tracker.setScreenName("Clinic_" + CV.GA_EMERGENCY_CALL);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop reports are sent as a pair so that Analytics can time the visit to this
		// activity.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onClick(View v) {
		// Only a logged-in user who arrived from the login screen is sent to a blank profile
		// editor. Every other case just closes the screen, and both branches finish this activity.
		if (v == mImgAdd) {
			// CM.getSp returns an Object, cast here to Boolean, with false as the default when the
			// key is absent.
			if ((Boolean) CM.getSp(ViewEmergencyCallBase.this, "isLogin",
					false) && mISFromLogin) {

				Intent mIntent = new Intent(mActivity,
						ViewEditEmergencyProfile.class);
				mIntent.putExtra("Id", "0");
				mIntent.putExtra("Name", "");
				mIntent.putExtra("Relation", "0");
				mIntent.putExtra("ContactNo", "");
				mIntent.putExtra("is from emergency screen", true);
				CM.startActivity(mIntent, mActivity);
				CM.finishActivity(mActivity);
			} else {
				CM.finishActivity(mActivity);
			}
		}
	}

	/**
	 * Dials directly when the permission is already held. Otherwise the request returns, and the
	 * call resumes in onRequestPermissionsResult using mNumber.
	 */
	private void phoneCall(final String number) {
		// Kept so the call can be retried once the permission is granted
		mNumber = number;
		applyMarshmallowPermission(new String[] { "android.permission.CALL_PHONE" },
				new String[] { "Access Phone Call" },
				REQ_CODE_ASK_PERM_PHONE_CALL, new OnPermissionAlreadyGrant() {

					@Override
					public void onPermssionAlreadyGranted() {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + number));

						// ACTION_CALL needs CALL_PHONE at run time; this check keeps startActivity
						// from throwing a SecurityException if the permission is missing.
						if (ActivityCompat.checkSelfPermission(mActivity,Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
							mActivity.startActivity(callIntent);
						}
					}
				});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQ_CODE_ASK_PERM_PHONE_CALL:
			{
				// CALL_PHONE starts as granted and is then overwritten by the real results. If the
				// arrays come back empty, the starting value stays and phoneCall runs again, which
				// checks the permission again before dialling.
				Map<String, Integer> perms = new HashMap<String, Integer>();
				// Initial
				perms.put(Manifest.permission.CALL_PHONE,
						PackageManager.PERMISSION_GRANTED);
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);

				if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					phoneCall(mNumber);
				} else {
					deniedSettingMessage(new String[] {Manifest.permission.CALL_PHONE});
				}
			}
			break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
		}
	}

	private void deniedSettingMessage(final String[] permissions) {
		// A positive count from CM.checkNeverAskAgainList gives only a short toast; otherwise an
		// OK/Cancel dialog is shown whose OK button opens the settings screen.
		if (CM.checkNeverAskAgainList(this, permissions) > 0) {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.marshmellow_permission_denied_text),
					Toast.LENGTH_SHORT).show();
		} else {
			CM.showDialogMessageOKCancel(
					mActivity,
					getResources().getString(
							R.string.marshmellow_setting_permission_text),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							CM.goToSettings(mActivity);
						}
					});
		}
	}

	/**
	 * wantPermission and getPermissionMessage are read with the same index, so they must be the
	 * same length. When CM.addPermission returns false, the matching message is queued for the
	 * rationale text.
	 */
	public void applyMarshmallowPermission(String[] wantPermission,
			String[] getPermissionMessage, final int requestCode,
			OnPermissionAlreadyGrant alreadyGrant) {
		final List<String> permissionsList = new ArrayList<String>();
		final List<String> permissionsNeeded = new ArrayList<String>();
		for (int i = 0; i < wantPermission.length; i++) {
			if (!CM.addPermission(mActivity, permissionsList,
					wantPermission[i])) {
				permissionsNeeded.add(getPermissionMessage[i]);
			}
		}
		if (permissionsList.size() > 0) {
			// With a rationale, the request waits for the dialog's OK; for example, the messages
			// [Access Phone Call] give "You need to grant access to Access Phone Call". Both
			// branches return, so the granted callback never runs while a request is pending.
			if (permissionsNeeded.size() > 0) {
				// Need Rationale
				String message = "You need to grant access to "
						+ permissionsNeeded.get(0);
				for (int i = 1; i < permissionsNeeded.size(); i++)
					message = message + ", " + permissionsNeeded.get(i);

				CM.showDialogMessageOKCancel(mActivity, message,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								ActivityCompat.requestPermissions(
										mActivity,
										permissionsList.toArray(new String[permissionsList
												.size()]), requestCode);
							}
						});
				return;
			}
			ActivityCompat.requestPermissions(mActivity,
					permissionsList.toArray(new String[permissionsList.size()]),
					requestCode);
			return;
		}
		// Reached only when permissionsList stayed empty; with a null callback nothing happens.
		if (alreadyGrant != null)
			alreadyGrant.onPermssionAlreadyGranted();
	}

	/**
	 * Returns null without showing anything while the activity is finishing, because a dialog
	 * cannot attach to a window that is going away; the only caller here ignores the return value.
	 */
	public Dialog ShowCallDialog(final Activity context, final String mobileNum) {
		if (context.isFinishing()) {
			return null;
		}
		// Reuses a shared dialog layout, sets its title and header, and hides its email field,
		// which leaves a plain Yes/No prompt.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_sharereport);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		// The background is transparent so only the layout's own drawing shows; because the dialog
		// cannot be cancelled, only Yes or No closes it.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		RelativeLayout RelativeLayout1 = (RelativeLayout) dialog
				.findViewById(R.id.RelativeLayout1);
		KcsTextView dialog_title = (KcsTextView) dialog
				.findViewById(R.id.dialog_title);
		dialog_title.setText(context.getResources().getString(R.string.app_name));
		KcsTextView txtheader = (KcsTextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtHeader);
		txtheader.setVisibility(View.VISIBLE);
		txtheader.setText("Do you really want to call?");
		txtheader.setTextSize(15);
		KcsTextView dialog_commonmsg_txtOkBtn = (KcsTextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtOkBtn);
		dialog_commonmsg_txtOkBtn.setText(context.getResources().getString(R.string.common_yes));
		TextView dialog_commonmsg_txtCancelBtn = (TextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
		dialog_commonmsg_txtCancelBtn.setText(context.getResources().getString(R.string.common_no));
		TextInputEditText edtEmail = (TextInputEditText) dialog
				.findViewById(R.id.dialog_forgot_edtEmail);
		edtEmail.setVisibility(View.GONE);
		dialog_commonmsg_txtOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses the dialog first, then starts the permission-and-call flow for this
				// number.
				dialog.dismiss();
				phoneCall(mobileNum);
			}
		});
		dialog_commonmsg_txtCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}

}
