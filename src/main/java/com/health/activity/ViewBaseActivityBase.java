/*
 * Drives the app's main screen: a left drawer menu, a header bar with context icons, and one
 * content frame that holds a single fragment at a time. At start-up the "pageid" extra picks the
 * first screen. After that, drawer taps in onClick and answers returned to onActivityResult pick
 * the next screen, set the header text and icon visibility, and then either place a fragment
 * through call_setDrawerFragment or hand it to a separate activity through callCommonActivity.
 * Offline, most screens open only when a local table already holds cached rows; otherwise a
 * connectivity popup appears. The class also caches the questionnaire, registers the push token,
 * restarts the step service, and ties a Google sign-in client and analytics to onStart and onStop.
 */
package com.health.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.NativeApp.TrackerName;
import com.health.R;
import com.health.database.Tbl_AboutHConnect;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_FamilyHistory;
import com.health.database.Tbl_HealthCalculator;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_PersonalProfile;
import com.health.database.Tbl_Questions;
import com.health.database.Tbl_ReportDate;
import com.health.database.Tbl_Vaccination;
import com.health.database.Tbl_Vitals;
import com.health.fragment.FragAboutHConnect;
import com.health.fragment.FragAddMember;
import com.health.fragment.FragAppointments;
import com.health.fragment.FragDashboard;
import com.health.fragment.FragEmergencyMedicalCard;
import com.health.fragment.FragFamilyHistory;
import com.health.fragment.FragFeedback;
import com.health.fragment.FragFeelingLog;
import com.health.fragment.FragHealthCalculator;
import com.health.fragment.FragHealthTips;
import com.health.fragment.FragHelp;
import com.health.fragment.FragMedicalReport;
import com.health.fragment.FragMyHealth;
import com.health.fragment.FragMyInsurance;
import com.health.fragment.FragMyProfile;
import com.health.fragment.FragSetting;
import com.health.fragment.FragVaccination;
import com.health.fragment.FragVitals;
import com.health.model.Model_FamilyHistory;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_GetTestDate;
import com.health.model.Model_GetVaccination;
import com.health.model.Model_GetVitals;
import com.health.model.Model_HealthCalculatorValue;
import com.health.model.Model_Main;
import com.health.model.Model_Questionnaire;
import com.health.service.StepsService;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves as the click listener for the drawer rows and header icons registered in setlistner, so
 * those taps all pass through one switch on the view id.
 */
public abstract class ViewBaseActivityBase extends FragmentActivity
		implements OnClickListener {

	/**
	 * Drawer rows. Each one is bound in init and wired to onClick in setlistner, so a new row
	 * needs both steps before its taps reach the switch.
	 */
	RelativeLayout txtMenu, mRltvAboutUs, mRltvHome, mRltvFeelingLog,
			mRltvFeedback, mRltvRateus, mRltvSetting, mRltvLogout,mRltvHelp,mRltvAddMember;

	/**
	 * Holds this activity so that anonymous callbacks, network handlers and dialog listeners can
	 * reach it without qualifying the outer class.
	 */
	Activity mActivity;

	/**
	 * Header and drawer icons. Each navigation path sets their visibility by hand to match the
	 * screen it opens. imgCalling and imgNotification are the exception: call_setDrawerFragment
	 * toggles them by fragment type.
	 */
	private ImageView imgDrawer, imgUser, imgEditProfile, imgAdd, imgOpen,
			imgCalculatorGraph, imgShare, imgCalling, imgNotification,imgFamily,imgQrCodeScan;

	/**
	 * txtHeader carries the current screen title. The add-icon case in onClick compares its text
	 * against string resources, so the title doubles as state for that button.
	 */
	private KcsTextView txtHeader, txtUserName;

	/**
	 * Public. ManageDrawer, onActivityResult and the navigation helpers open and close its left
	 * drawer.
	 */
	public DrawerLayout drawerLayout;

	/**
	 * Shared ImageLoader singleton. init configures it and onResume uses it to draw the profile
	 * photo in the drawer.
	 */
	ImageLoader imageLoader;

	/**
	 * Static, so every instance of the activity shares one value. The settings row sets it to
	 * "Change Password" just before placing the settings fragment.
	 */
	public static String come_from = "";

	// Google sign-in
	GoogleApiClient mGoogleApiClient;
	/**
	 * Filled from a non-empty questionnaire response. showQuestionsDialog sends it to the question
	 * activity as JSON. It is reset to an empty list on each successful reply.
	 */
	ArrayList<Model_Questionnaire> mQuestionsList;

	private final int REQ_CODE_ASK_PERM_PHONE_CALL = 1115;

	/**
	 * Set to true just before the add-report activity is launched from the header's add icon. No
	 * code in this class sets it back to false.
	 */
	public boolean isLoad = false;

	/**
	 * Order matters here: the layout must be set before init looks up views, and init must finish
	 * binding them before setlistner attaches listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView adds content, otherwise the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_baseactivity);

		mActivity = this;

		// Besides binding views, init places the first fragment, so the content frame is filled
		// before onResume runs.
		init();

		setlistner();

	}

	/**
	 * Binds the views, restarts the step service on devices with a step-counter sensor, configures
	 * the image loader, places the first screen chosen by the "pageid" extra, and registers the
	 * steps receiver.
	 */
	private void init() {

		CM.setSp(this, "Yes", "");

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_drawerLayout);
		imgDrawer = (ImageView) findViewById(R.id.icon_drawer);
		imgUser = (ImageView) findViewById(R.id.drawer_imguser);
		txtMenu = (RelativeLayout) findViewById(R.id.base_lnr_menu);
		mRltvHome = (RelativeLayout) findViewById(R.id.base_lnr_home);
		mRltvAddMember = (RelativeLayout) findViewById(R.id.base_lnr_add_member);
		mRltvFeelingLog = (RelativeLayout) findViewById(R.id.base_lnr_feelinglog);
		mRltvFeedback = (RelativeLayout) findViewById(R.id.base_lnr_feedback);
		mRltvHelp = (RelativeLayout) findViewById(R.id.base_lnr_faq);
		mRltvRateus = (RelativeLayout) findViewById(R.id.base_lnr_rateus);
		mRltvSetting = (RelativeLayout) findViewById(R.id.base_lnr_setting);
		mRltvLogout = (RelativeLayout) findViewById(R.id.base_lnr_logout);
		txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
		imgEditProfile = (ImageView) findViewById(R.id.icon_edit);
		txtUserName = (KcsTextView) findViewById(R.id.drawer_txtMenu);
		imgAdd = (ImageView) findViewById(R.id.icon_add);
		imgOpen = (ImageView) findViewById(R.id.icon_open);
		imgFamily = (ImageView) findViewById(R.id.icon_familyaccount);
		imgCalculatorGraph = (ImageView) findViewById(R.id.icon_calculator_graph);
		imgShare = (ImageView) findViewById(R.id.icon_share);
		imgCalling = (ImageView) findViewById(R.id.icon_calling);
		imgNotification = (ImageView) findViewById(R.id.icon_notification);
		imgQrCodeScan= (ImageView) findViewById(R.id.iconQrCodeScan);
		// The QR icon gets its own lambda listener because setlistner does not register it, so its
		// taps never reach onClick.
		imgQrCodeScan.setOnClickListener(view -> showQRCodeDialog(mActivity));
		if ("com.northwindcare".equalsIgnoreCase("com.pulsebridge")) {

		} else {
			// The service is started only when the device reports a hardware step counter sensor.
			// Devices without one never start it.
			if (getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
				Intent intent = new Intent(getApplicationContext(),
						StepsService.class);
				// Stopping before starting forces a fresh start of the service every time this
				// activity is created, instead of reusing an instance that is already running.
				stopService(intent);
				startService(intent);
			}
		}
		mRltvAboutUs = (RelativeLayout) findViewById(R.id.base_lnr_aboutus);
		if ("com.northwindcare".equalsIgnoreCase("com.pulsebridge")) {
			mRltvAboutUs.setVisibility(View.VISIBLE);
		} else {
			mRltvAboutUs.setVisibility(View.GONE);
		}
		if ("com.northwindcare".equalsIgnoreCase("com.oakdiagnostics")) {
			mRltvHelp.setVisibility(View.GONE);
		}

		// Image tasks run below normal thread priority and the newest request is served first
		// (LIFO). Only one cached size per image is kept in memory, and disk cache files are named
		// by an MD5 hash of the image URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// getInstance returns a process-wide singleton, so this configuration applies to every
		// later use of the loader in the app.
		imageLoader = ImageLoader.getInstance();
		ImageLoader.getInstance().init(config);

		Intent intent=getIntent();

		// Routing by "pageid": "0" and "1" both show the dashboard, "2" to "7" show their named
		// screens, and "8" opens the change-password activity for a result. A missing extra falls
		// back to the dashboard. Any other value, such as "9", matches no branch and places no
		// fragment.
		if (intent != null) {
			String page_id = getIntent().getStringExtra("pageid");

			if (page_id != null) {
				if (page_id.equals("0")) {
					txtHeader
							.setText(getResources().getString(R.string.screenname_dashboard));
					call_setDrawerFragment(new FragDashboard(), null);

				} else if (page_id.equals("1")) {
					txtHeader
							.setText(getResources().getString(R.string.screenname_dashboard));
					call_setDrawerFragment(new FragDashboard(), null);
				} else if (page_id.equals("2")) {
					Log.e("pageid", page_id);
					txtHeader
							.setText(getResources().getString(R.string.screenname_myprofile));
					call_setDrawerFragment(new FragMyProfile(), null);
				} else if (page_id.equals("3")) {
					txtHeader
							.setText(getResources().getString(R.string.screenname_myhealth));
					call_setDrawerFragment(new FragMyHealth(), null);
				} else if (page_id.equals("4")) {
					// Unlike the other page cases, this one leaves the header text as it was.
					call_setDrawerFragment(new FragMedicalReport(), null);
				} else if (page_id.equals("5")) {
					txtHeader.setText(getResources().getString(
							R.string.screenname_emergencymedicalcard));
					call_setDrawerFragment(new FragEmergencyMedicalCard(), null);
				} else if (page_id.equals("6")) {
					txtHeader
							.setText(getResources().getString(R.string.screenname_healthcalculator));
					call_setDrawerFragment(new FragHealthCalculator(), null);
				} else if (page_id.equals("7")) {
					txtHeader.setText(getResources().getString(R.string.screenname_healthtips));
					call_setDrawerFragment(new FragHealthTips(), null);
				} else if (page_id.equals("8")) {
					// Copies the stored user details into extras with an empty password. The
					// result returns under request code 10, and onActivityResult then shows the
					// dashboard with the returned header text.
					Intent it = new Intent(ViewBaseActivityBase.this,
							ViewChangePassword.class);
					it.putExtra("Name", (String) CM.getSp(ViewBaseActivityBase.this, "username", ""));
					it.putExtra("UserId", (String) CM.getSp(ViewBaseActivityBase.this, "UserId", ""));
					it.putExtra("UserName", (String) CM.getSp(ViewBaseActivityBase.this, "UserName", ""));
					it.putExtra("Gender", (String) CM.getSp(ViewBaseActivityBase.this, "Gender", ""));
					it.putExtra("OrgId", (String) CM.getSp(ViewBaseActivityBase.this, "OrgId", ""));
					it.putExtra("CustomerCode", (String) CM.getSp(ViewBaseActivityBase.this, "CustomerCode", ""));
					it.putExtra("StakeHolderType", (String) CM.getSp(ViewBaseActivityBase.this, "stakeHolderType", ""));
					it.putExtra("Dob", (String) CM.getSp(ViewBaseActivityBase.this, "dob", ""));
					it.putExtra("FileName", (String) CM.getSp(ViewBaseActivityBase.this, "FileName", ""));
					it.putExtra("Password", "");
					startActivityForResult(it, 10);
				}
			} else {
				call_setDrawerFragment(new FragDashboard(), null);
			}
		} else {
			call_setDrawerFragment(new FragDashboard(), null);
		}

		// Registered here and unregistered in onDestroy. Unregistering a receiver that was never
		// registered throws, so the two calls must stay paired.
		registerReceiver(mReceiver, new IntentFilter("StepsBroadcast"));

		// Same private flag that onRestart reads and showWhatsNewDialog clears.
		Boolean isFirst=(Boolean)CM.getPrivateSp(ViewBaseActivityBase.this,"isFirst",false);
		if(isFirst){
		}

	}



	/**
	 * A change of date always triggers a questionnaire fetch and first clears CV.IS_CANCELLED. On
	 * the same date, a fetch runs on every call for as long as that flag stays false.
	 */
	public void checkDate() {

		if ("com.northwindcare".equalsIgnoreCase("com.maplediagnostics")){

			return;

		}else {

			// Dates are compared as "dd/MM/yyyy" strings by exact equality. An empty stored value
			// on first use differs from any formatted date, so it counts as a new day.
			String saveDate = (String) CM.getSp(this, "todaydate", "");
			String todayDate = CM.getCurrentDate("dd/MM/yyyy");



			// The new date is saved before the fetch starts, so a second call on the same day
			// takes the else branch even if the first fetch fails.
			if (!saveDate.equals(todayDate)) {

				CM.setSp(this, "todaydate", todayDate);
				CV.IS_CANCELLED = false;
				webcallGetQuestionnaire();

			} else {

				if (!CV.IS_CANCELLED) {
					webcallGetQuestionnaire();
				}

			}

		}
	}

	/**
	 * Sends the customer code and organisation id stored at login. The success handler ignores
	 * replies that arrive once the activity is finishing. Errors are always shown as a popup.
	 */
	private void webcallGetQuestionnaire() {
		try {
			VolleyIntialization task = new VolleyIntialization(mActivity, true,
					true);
			String Cust_Code = (String) CM.getSp(mActivity,
					"CustomerCode", "");
			String OrgId = (String) CM.getSp(mActivity, "OrgId", "");

			WebService.GetQuestionnaire(task, Cust_Code, OrgId,
					new OnVolleyHandler() {

						@Override
						public void onVollySuccess(String message) {

							// The reply can arrive after the user has left. Returning here avoids
							// parsing and storing it for a screen that is going away.
							if (mActivity.isFinishing()) {
								return;
							}
							KcsLog.i("WebCalls", message);
							getResponseForQuestions(message);
						}

						@Override
						public void onVollyError(String message) {
							KcsLog.i("WebCalls", message);
							CM.showPopupCommonValidation(mActivity, message, false);
						}
					});

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A "Fail" status, compared without case, ends processing before any parsing. Otherwise the
	 * parsed list replaces every row of the local questions table, but only when it is non-empty.
	 * An empty reply therefore keeps the earlier cache while mQuestionsList ends up empty.
	 */
	private void getResponseForQuestions(String message) {

		String mStatus = CM.getValueFromJson("Status", message);

		if (mStatus.equalsIgnoreCase("Fail"))
			return;
		try {

			Model_Main mModelMain = CM.JsonParse(new Model_Main(),
					message);
			ArrayList<Model_Questionnaire> mList = mModelMain.mListQuestionnaireResult;

			// Reset on every successful reply, so a stale list from an earlier fetch is never sent
			// on by showQuestionsDialog.
			mQuestionsList = new ArrayList<Model_Questionnaire>();
			if (mList != null && mList.size() > 0) {
				mQuestionsList = mList;
				// save to local db

				Tbl_Questions.deleteAll();
				// Insert runs right after deleteAll, so the table holds exactly this reply's
				// questions rather than adding to earlier ones.
				Tbl_Questions.Insert(mList);

				if(!"com.northwindcare".equalsIgnoreCase("com.northwindcare")) {
				showQuestionsDialog();
				}
			}
		} catch (XmlPullParserException e) {

			// Parse failures from CM.JsonParse appear as a popup with the exception message
			// instead of propagating to the network callback.
			CM.showPopupCommonValidation(mActivity, e.getMessage(), false);

		} catch (IOException e) {

			CM.showPopupCommonValidation(mActivity, e.getMessage(), false);

		}

	}

	/**
	 * The list travels as a Gson JSON string extra under "List". The chosen answer comes back to
	 * onActivityResult under request code 111, which maps it to a screen.
	 */
	private void showQuestionsDialog() {

		Gson gson = new Gson();

		Intent i = new Intent(mActivity, ViewQuestions.class);
		i.putExtra("List", gson.toJson(mQuestionsList));
		startActivityForResult(i, 111);

	}

	/**
	 * Handles the "StepsBroadcast" action registered in init and reads the "steps" extra, which
	 * defaults to 0 when absent.
	 */
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("StepsBroadcast")) {

				int steps = intent.getIntExtra("steps", 0);

			}

		}

	};



	/**
	 * Every view registered here routes to onClick. imgCalling, imgNotification, imgFamily and
	 * imgQrCodeScan are not registered here.
	 */
	public void setlistner() {
		drawerLayout.setOnClickListener(this);
		imgDrawer.setOnClickListener(this);
		txtMenu.setOnClickListener(this);
		mRltvHome.setOnClickListener(this);
		mRltvAddMember.setOnClickListener(this);
		mRltvFeelingLog.setOnClickListener(this);
		mRltvFeedback.setOnClickListener(this);
		mRltvHelp.setOnClickListener(this);
		mRltvRateus.setOnClickListener(this);
		mRltvAboutUs.setOnClickListener(this);
		mRltvSetting.setOnClickListener(this);
		mRltvLogout.setOnClickListener(this);
		imgEditProfile.setOnClickListener(this);
		imgAdd.setOnClickListener(this);
		imgOpen.setOnClickListener(this);
		imgCalculatorGraph.setOnClickListener(this);
		imgShare.setOnClickListener(this);

	}

	/**
	 * Runs on every return to the activity, so a name or photo changed in another screen shows in
	 * the drawer right away.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String username = (String) CM.getSp(this, "loginUserName", "");
		String FileName = (String) CM.getSp(this, "FileName", "");
		txtUserName.setText(username);
		// An empty stored file name shows the placeholder drawable. Any other value is handed to
		// the image loader as the image URI.
		if (FileName.equals("")) {
			imgUser.setImageResource(R.drawable.noprofiledraw);
		} else {
			DisplayImageOptions options = CM
					.setImageLoaderInitialize(this, false, false);
			imageLoader.displayImage(FileName, imgUser, options);
		}

	}

	/**
	 * Set by the home row, callFamilyMember and callProfilePage, and cleared at the start of each
	 * onClick. Only the home row stores a dashboard, so onRestart's type check passes only when
	 * the home row was the last of these to run.
	 */
	private Fragment mFragment = null;

	/**
	 * When the app comes back to the foreground, checkDate runs only if the private "isFirst" flag
	 * is true, the day's prompt is not cancelled, and mFragment still holds the dashboard set by
	 * the home row.
	 */
	@Override
	protected void onRestart() {

		super.onRestart();

		Boolean isFirst=(Boolean)CM.getPrivateSp(ViewBaseActivityBase.this,"isFirst",false);
		if(isFirst)
		{

			if ((!CV.IS_CANCELLED)&&(mFragment!=null)&&(mFragment instanceof FragDashboard)) {
				checkDate();
			}

		}
	}

	/**
	 * Every tap first clears mFragment, so only the branches that assign it again leave a value
	 * for onRestart to inspect.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		mFragment = null;
		switch (v.getId()) {
			case R.id.icon_drawer:
				ManageDrawer();
				break;
			// The add icon launches the add-report screen only when the header shows the reports
			// title. On any other screen this tap does nothing in this method.
			case R.id.icon_add:

				if ("com.northwindcare".equalsIgnoreCase("com.pulsebridge")) {

					if (txtHeader
							.getText()
							.toString()
							.equals(getResources().getString(
									R.string.screenname_medical_record))) {
						isLoad = true;
						CM.startActivity(this, ViewAddReports.class);
					}

				} else {

					// The title is compared with the resource text, so changing that string
					// resource or the header text set for reports changes whether this button
					// acts.
					if (txtHeader.getText().toString()
							.equals(getResources().getString(R.string.screenname_myreports))) {
						isLoad = true;
						CM.startActivity(this, ViewAddReports.class);
					}

				}
				break;

			// The profile screen opens when online, or offline when the local personal profile
			// table has rows. Otherwise a connectivity popup appears and the current screen stays.
			case R.id.base_lnr_menu:
				ManageDrawer();

				imgQrCodeScan.setVisibility(View.INVISIBLE);

				FragMyProfile frag_Profile = new FragMyProfile();
				if (CM.isInternetAvailable(this)) {
					txtHeader
							.setText(getResources().getString(R.string.screenname_myprofile));
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.INVISIBLE);
					imgCalculatorGraph.setVisibility(View.INVISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(frag_Profile, null);
				} else {
					// Offline, the cached profile rows decide whether the profile fragment can
					// show anything, so an empty table blocks navigation.
					ArrayList<Model_GetPersonlProfile> list = Tbl_PersonalProfile
							.SelectAll();
					if (list != null && list.size() > 0) {
						txtHeader
								.setText(getResources().getString(R.string.screenname_myprofile));
						imgEditProfile.setVisibility(View.INVISIBLE);
						imgAdd.setVisibility(View.INVISIBLE);
						imgCalculatorGraph.setVisibility(View.INVISIBLE);
						imgShare.setVisibility(View.INVISIBLE);
						imgOpen.setVisibility(View.INVISIBLE);
						imgFamily.setVisibility(View.INVISIBLE);
						call_setDrawerFragment(frag_Profile, null);
					} else {
						CM.showPopupCommonValidation(this, getResources()
								.getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
				break;

			case R.id.base_lnr_home:
				ManageDrawer();
				txtHeader
						.setText(getResources().getString(R.string.screenname_dashboard));
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.VISIBLE);

				// The only drawer branch that records the dashboard in mFragment, which is what
				// lets onRestart call checkDate.
				mFragment = new FragDashboard();
				call_setDrawerFragment(mFragment, null);
				break;
			// Keeps the dashboard title and shows the family icon while placing the add-member
			// fragment, with no offline check.
			case R.id.base_lnr_add_member:
				ManageDrawer();
				txtHeader
						.setText(getResources().getString(R.string.screenname_dashboard));

				imgQrCodeScan.setVisibility(View.INVISIBLE);

				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.VISIBLE);


				FragAddMember addMemberFrag = new FragAddMember();
					call_setDrawerFragment(addMemberFrag, null);

				break;

			// Among the drawer rows, feeling log is the only one that makes the add icon visible.
			case R.id.base_lnr_feelinglog:
				ManageDrawer();

				imgQrCodeScan.setVisibility(View.INVISIBLE);
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				txtHeader
						.setText(getResources().getString(R.string.screenname_feelinglog));
				call_setDrawerFragment(new FragFeelingLog(), null);
				break;

			// Hides the calling and notification icons explicitly, although call_setDrawerFragment
			// also hides them for any non-dashboard fragment.
			case R.id.base_lnr_feedback:
				ManageDrawer();

				imgQrCodeScan.setVisibility(View.INVISIBLE);
				imgCalling.setVisibility(View.INVISIBLE);
				imgNotification.setVisibility(View.INVISIBLE);
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);

				txtHeader
						.setText(getResources().getString(R.string.screenname_feedback));
				call_setDrawerFragment(new FragFeedback(), null);
				break;
			// Opens the store app through a market URI and leaves the drawer as it is. If no
			// activity handles that scheme, the ActivityNotFoundException is caught and the same
			// listing opens as a web URL.
			case R.id.base_lnr_rateus:

				final String appName = "com.northwindcare";
				Uri uri = Uri.parse("market://details?id=" + appName);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// NO_HISTORY keeps the store screen out of the history once the user leaves it,
				// and MULTIPLE_TASK combined with NEW_DOCUMENT opens it as a separate task.
				myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {

					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
							+ appName));
					startActivity(i);
				}

				break;

			// The header changes before the connectivity check. Online, a screen-view hit is sent
			// to analytics before the help fragment is placed.
			case R.id.base_lnr_faq:
				ManageDrawer();

				String typeHelp = getResources().getString(R.string.menu_faq);
				txtHeader.setText(typeHelp);
				imgQrCodeScan.setVisibility(View.INVISIBLE);
				if (CM.isInternetAvailable(this)) {
					Tracker t = ((NativeApp) getApplication())
							.getTracker(TrackerName.APP_TRACKER);
					t.setScreenName("Northwind_HELP");
					t.send(new HitBuilders.ScreenViewBuilder().build());

					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.INVISIBLE);
					imgCalculatorGraph.setVisibility(View.INVISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);

					call_setDrawerFragment(new FragHelp(), null);
				} else {
					// Offline, help depends on rows in the local about table. If that table is
					// empty, the popup appears and the header keeps the help title.
					ArrayList<Model_GetHealthTips> list = Tbl_AboutHConnect
							.SelectAll();
					if (list != null && list.size() > 0) {
						imgEditProfile.setVisibility(View.INVISIBLE);
						imgAdd.setVisibility(View.INVISIBLE);
						imgCalculatorGraph.setVisibility(View.INVISIBLE);
						imgShare.setVisibility(View.INVISIBLE);
						imgOpen.setVisibility(View.INVISIBLE);
						imgFamily.setVisibility(View.INVISIBLE);
						call_setDrawerFragment(new FragHelp(), null);
					} else {
						CM.showPopupCommonValidation(this, getResources()
								.getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
				break;

			// Settings has no offline check and opens in this activity's frame.
			case R.id.base_lnr_setting:
				ManageDrawer();

				imgQrCodeScan.setVisibility(View.INVISIBLE);
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);

				come_from = "Change Password";
				txtHeader
						.setText(getResources().getString(R.string.screenname_setting));
				call_setDrawerFragment(new FragSetting(), null);
				break;

			// Logout first asks for confirmation. Only the dialog's OK button runs the sign-out
			// steps.
			case R.id.base_lnr_logout:

				CM.showDialogMessageOKCancel(mActivity,
				 getString(R.string.msg_logout),
				 new DialogInterface.OnClickListener() {
				
				 @Override
				 public void onClick(DialogInterface arg0, int arg1) {

					 ManageDrawer();
					 imgEditProfile.setVisibility(View.INVISIBLE);
					 imgAdd.setVisibility(View.INVISIBLE);
					 imgCalculatorGraph.setVisibility(View.INVISIBLE);
					 imgShare.setVisibility(View.INVISIBLE);
					 imgOpen.setVisibility(View.INVISIBLE);
					 imgFamily.setVisibility(View.INVISIBLE);
					 Tracker t = ((NativeApp) getApplication())
							 .getTracker(TrackerName.APP_TRACKER);
					 t.setScreenName("LOGOUT");
					 t.send(new HitBuilders.ScreenViewBuilder().build());
					 // Uses the client built and connected in onStart. The empty result callback
					 // means the sign-out outcome is not checked before the local credentials are
					 // cleared.
					 googleSignOut();

						// Facebook Logout
						FacebookSdk.sdkInitialize(getApplicationContext());
						// The Facebook SDK is initialised just before, so LoginManager can be used
						// even if nothing else initialised it in this process.
						LoginManager.getInstance().logOut();

						// The stored "isCheck" flag decides which clearing routine runs: true
						// calls CM.clearLoginCredential, otherwise CM.clearAllLoginCredential
						// runs.
						Boolean isCheck = (Boolean) CM.getSp(
								ViewBaseActivityBase.this, "isCheck", false);
						if (isCheck) {
							CM.clearLoginCredential(mActivity);
						} else {
							CM.clearAllLoginCredential(mActivity);
						}
				 }
				 });

				break;
			// The edit and graph icons open their activities without touching the header or the
			// current fragment.
			case R.id.icon_edit:
				CM.startActivity(this, ViewEditProfile.class);

				break;
			case R.id.icon_calculator_graph:
				CM.startActivity(this, ViewHealthCalculatorLineChart.class);
				break;

			// Follows the same online-or-cached pattern as help. Offline it relies on the local
			// about table, and when that is empty it shows the popup without changing the header.
			case R.id.base_lnr_aboutus:
				ManageDrawer();

				imgQrCodeScan.setVisibility(View.INVISIBLE);
				FragAboutHConnect frag_aboutus = new FragAboutHConnect();
				if (CM.isInternetAvailable(this)) {
					txtHeader.setText(getResources().getString(R.string.screenname_abouthconnect));
					if ("com.northwindcare".equalsIgnoreCase("com.northwindcare")) {
						Tracker t = ((NativeApp) getApplication())
								.getTracker(TrackerName.APP_TRACKER);
						t.setScreenName("Northwind_" +getResources().getString(R.string.screenname_abouthconnect));
						t.send(new HitBuilders.ScreenViewBuilder().build());
					}

					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.INVISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgCalculatorGraph.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(frag_aboutus, null);
				} else {
					ArrayList<Model_GetHealthTips> list = Tbl_AboutHConnect
							.SelectAll();
					if (list != null && list.size() > 0) {
						txtHeader.setText(getResources().getString(R.string.screenname_abouthconnect));
						imgEditProfile.setVisibility(View.INVISIBLE);
						imgAdd.setVisibility(View.INVISIBLE);
						imgCalculatorGraph.setVisibility(View.INVISIBLE);
						imgShare.setVisibility(View.INVISIBLE);
						imgOpen.setVisibility(View.INVISIBLE);
						imgFamily.setVisibility(View.INVISIBLE);
						call_setDrawerFragment(frag_aboutus, null);
					} else {
						CM.showPopupCommonValidation(this, getResources()
								.getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
				break;
		}
	}



	/**
	 * Depends on mGoogleApiClient having been built in onStart. Clicks only arrive while the
	 * activity is started, so the client exists when logout runs.
	 */
	private void googleSignOut() {
		Auth.GoogleSignInApi.signOut(mGoogleApiClient)
				.setResultCallback(new ResultCallback<Status>() {

					@Override
					public void onResult(Status status) {
					}
				});
	}

	/**
	 * Builds and connects a fresh GoogleApiClient that requests the email scope on every start,
	 * and starts analytics reporting for this activity. onStop undoes both.
	 */
	@Override
	protected void onStart() {

		super.onStart();

		// Paired with reportActivityStop in onStop, so analytics sees one session for each visible
		// period of the activity.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
				GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

		// Build a GoogleApiClient with access to the Google Sign-In API and the
		// options specified by gso.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

		mGoogleApiClient.connect();
		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
		// Stops analytics reporting for this activity.
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// onStart builds and connects a new client each time.
		mGoogleApiClient.disconnect();
	}

	@Override
	protected void onDestroy() {
		// Registered in onCreate.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	/**
	 * System back never pops the fragment back stack here. From the dashboard it asks whether to
	 * exit. From any other screen it returns to the dashboard and resets the header icons.
	 */
	@Override
	public void onBackPressed() {

		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment currentFrag = fragmentManager
				.findFragmentById(R.id.content_frame);

		// findFragmentById returns the fragment now in content_frame, so this check reflects what
		// is on screen rather than mFragment.
		if (currentFrag instanceof FragDashboard) {
			Log.e("Current", "find the current fragment");
			ShowExistDialog();
		} else {
			// The icon states set here match the home row's dashboard layout, with the family icon
			// visible.
			txtHeader
					.setText(getResources().getString(R.string.screenname_dashboard));
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.INVISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.VISIBLE);
			call_setDrawerFragment(new FragDashboard(), null);
		}
	}

	/**
	 * Toggles the left drawer: it opens when closed and closes when open. Helpers that call this
	 * while the drawer is closed open it, and onActivityResult then calls closeDrawer so it ends
	 * closed.
	 */
	public void ManageDrawer() {
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);

		} else {

			drawerLayout.openDrawer(Gravity.LEFT);
		}

	}

	/**
	 * Clears the whole back stack, replaces content_frame with frag, and pushes that one
	 * transaction, so only one entry pushed by this method remains. Bundle b becomes the
	 * fragment's arguments and may be null.
	 */
	private void call_setDrawerFragment(Fragment frag, Bundle b) {
		FragmentManager fm = getSupportFragmentManager();
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		FragmentTransaction ft = fm.beginTransaction();

		frag.setArguments(b);
		ft.replace(R.id.content_frame, frag);
		// Because the pop runs first, this push leaves only the screen just placed on the stack,
		// and onBackPressed handles back on its own.
		ft.addToBackStack(null);
		ft.commit();
		// The calling and notification icons are shown only while the dashboard is the fragment
		// being placed.
		if (frag instanceof FragDashboard) {
			imgCalling.setVisibility(View.VISIBLE);
			imgNotification.setVisibility(View.VISIBLE);
		} else {
			imgCalling.setVisibility(View.INVISIBLE);
			imgNotification.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Thin wrapper that onRequestPermissionsResult calls after the permission for request code 111
	 * is granted.
	 */
	public void WebCallSetToken() {

		webCallSetUserTokenId();
	}

	/**
	 * Registers the device for push messages. It returns without a request when the stored user
	 * id, the registration token or the device id is null or blank. Otherwise it sends all three
	 * with the literal "A" as the fourth argument.
	 */
	public void webCallSetUserTokenId() {
		VolleyIntialization task = new VolleyIntialization(mActivity, false, false);
		try {

			String mDeviceId = CM.getImeiId(mActivity);
			String TokenId = CM.getRegistrationId(mActivity);
			String UserId = (String) CM
					.getSp(mActivity, "UserId", "");
			// The checks run in order user, token, device, and any one blank value ends the call
			// before a network request is made.
			if (UserId == null || UserId.trim().length() == 0) {
				return;
			}
			if (TokenId == null || TokenId.trim().length() == 0) {
				return;
			}

			if (mDeviceId == null || mDeviceId.trim().length() == 0) {
				return;
			}

			WebService.SetUserTokenDetails(task, UserId, mDeviceId,
					TokenId, "A", new OnVolleyHandler() {

						@Override
						public void onVollySuccess(String message) {
							// Replies that arrive after the activity has finished are dropped.
							// Errors are only logged, so a failed registration leaves
							// prefs_device_register unchanged.
							if (mActivity != null && !mActivity.isFinishing()) {
								KcsLog.i("WebCalls", message);
								getResponseUserTokenId(message);
							}
						}

						@Override
						public void onVollyError(String message) {
							KcsLog.i("WebCalls", message);
						}
					});

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any status other than "Fail", compared without case, marks the device as registered by
	 * storing true under prefs_device_register.
	 */
	private void getResponseUserTokenId(String message) {

		String mStatus = CM.getValueFromJson("Status", message);

		if (mStatus.equalsIgnoreCase("Fail"))
			return;
		CM.setSp(mActivity, "prefs_device_register", true);
	}

	/**
	 * Returns null without showing anything when the activity is finishing. Back and outside taps
	 * cannot dismiss the dialog, so only Yes, which finishes the activity, or No closes it.
	 */
	public Dialog ShowExistDialog() {

		if (ViewBaseActivityBase.this.isFinishing()) {
			return null;
		}

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the share-report layout. Its email field is hidden below, so only the title,
		// message and two buttons remain.
		dialog.setContentView(R.layout.dialog_sharereport);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		RelativeLayout RelativeLayout1 = (RelativeLayout) dialog
				.findViewById(R.id.RelativeLayout1);


		KcsTextView txtdialogTitle = (KcsTextView) dialog
				.findViewById(R.id.dialog_title);
		txtdialogTitle.setText(getResources().getString(R.string.app_name));

		KcsTextView txtHeaderDesc = (KcsTextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtHeader);
		txtHeaderDesc.setText(getResources().getString(R.string.common_exitmsg));
		txtHeaderDesc.setTextSize(15);

		KcsTextView txtOkBtn = (KcsTextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtOkBtn);
		txtOkBtn.setText(getResources().getString(R.string.common_yes));
		TextView txtCancelBtn = (TextView) dialog
				.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
		txtCancelBtn.setText(getResources().getString(R.string.common_no));
		TextInputEditText edtEmail = (TextInputEditText) dialog
				.findViewById(R.id.dialog_forgot_edtEmail);
		edtEmail.setVisibility(View.GONE);

		txtOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.dismiss();
				finish();

			}
		});
		txtCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;

	}

	/**
	 * Request code 10 comes from the change-password activity launched in init. It shows the
	 * dashboard with the returned "Home" text as header. Request code 111 comes from the question
	 * activity, whose "Question" extra picks a screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Result codes other than RESULT_OK, such as a cancelled question screen, leave the
		// current screen unchanged.
		if (resultCode == RESULT_OK && requestCode == 10) {
			String header = data.getExtras().getString("Home");
			txtHeader.setText(header);

			call_setDrawerFragment(new FragDashboard(), null);
		}
		else if (resultCode == RESULT_OK && requestCode == 111) {

			String questionId = data.getExtras().getString("Question");

			// The answer is matched against question string resources, ignoring case, so those
			// texts act as identifiers and must equal what the question activity returns. An
			// unmatched answer does nothing.
			if (questionId
					.equalsIgnoreCase(mActivity.getResources().getString(
							R.string.question_profile))) {

				callProfilePage("0");
				drawerLayout.closeDrawer(Gravity.LEFT);

			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_insurance))) {

				callMyInsurance();
				drawerLayout.closeDrawer(Gravity.LEFT);

			} else if (questionId
					.equalsIgnoreCase(mActivity.getResources().getString(
							R.string.question_addcalc))) {
				callHealthCalculator();
				drawerLayout.closeDrawer(Gravity.LEFT);

			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_family))) {
				callFamilyHistory();
				drawerLayout.closeDrawer(Gravity.LEFT);

			} else if (questionId
					.equalsIgnoreCase(mActivity.getResources().getString(
							R.string.question_adddoc))) {
				callDocuments();
				drawerLayout.closeDrawer(Gravity.LEFT);

			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_addemergency))) {
				// Opens the same profile screen as the profile answer, but with "2" instead of "0"
				// as its "screen" argument.
				callProfilePage("2");
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_vital))) {
				callVital();
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_vaccination))) {
				callVaccination();
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_healthdetail))) {
				callMyHealth();
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_appointment))) {
				callAppointment();
				drawerLayout.closeDrawer(Gravity.LEFT);
			}else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_family_member))) {
				callFamilyMember();
				drawerLayout.closeDrawer(Gravity.LEFT);
			}else if (questionId.equalsIgnoreCase(mActivity.getResources()
					.getString(R.string.question_fingerprint))) {
				callAddFingerPrint();
				drawerLayout.closeDrawer(Gravity.LEFT);
			}
		}
	}

	/**
	 * Appointments open in this activity's frame with the add icon visible, and no offline check
	 * is made.
	 */
	private void callAppointment() {
		FragAppointments frag = new FragAppointments();
		txtHeader.setText(getResources().getString(R.string.screenname_appointments));
		imgEditProfile.setVisibility(View.INVISIBLE);
		imgAdd.setVisibility(View.VISIBLE);
		imgCalculatorGraph.setVisibility(View.INVISIBLE);
		imgShare.setVisibility(View.INVISIBLE);
		imgOpen.setVisibility(View.INVISIBLE);
		imgFamily.setVisibility(View.INVISIBLE);
		call_setDrawerFragment(frag, null);
	}
	/**
	 * Records the add-member fragment in mFragment, so onRestart's dashboard test fails after this
	 * path. The header uses the family account title.
	 */
	private void callFamilyMember() {
		Bundle bundle = new Bundle();
		bundle.putInt("screen", 4);
		mFragment = new FragAddMember();
		txtHeader.setText(getResources().getString(R.string.menu_family_account));
		imgEditProfile.setVisibility(View.INVISIBLE);
		imgAdd.setVisibility(View.VISIBLE);
		imgCalculatorGraph.setVisibility(View.INVISIBLE);
		imgShare.setVisibility(View.INVISIBLE);
		imgOpen.setVisibility(View.INVISIBLE);
		imgFamily.setVisibility(View.INVISIBLE);
		call_setDrawerFragment(mFragment, null);
	}
	/**
	 * The fingerprint answer leads to the settings screen, placed in this activity's frame without
	 * an offline check.
	 */
	private void callAddFingerPrint() {

		FragSetting frag= new FragSetting();
		txtHeader.setText(getResources().getString(R.string.screenname_setting));
		imgEditProfile.setVisibility(View.INVISIBLE);
		imgAdd.setVisibility(View.INVISIBLE);
		imgCalculatorGraph.setVisibility(View.INVISIBLE);
		imgShare.setVisibility(View.INVISIBLE);
		imgOpen.setVisibility(View.INVISIBLE);
		imgFamily.setVisibility(View.INVISIBLE);
		call_setDrawerFragment(frag, null);
	}
	/**
	 * Protected, so subclasses can call it. Family history opens online, or offline only when the
	 * local family history table has rows.
	 */
	protected void callFamilyHistory() {
		Bundle b = new Bundle();
		b.putInt("screen", 5);
		txtHeader.setText(getResources().getString(R.string.screenname_familyhistory));
		FragFamilyHistory fragFamilyHistory = new FragFamilyHistory();
		if (CM.isInternetAvailable(this)) {
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			call_setDrawerFragment(fragFamilyHistory, null);
		} else {
			ArrayList<Model_FamilyHistory> listFamily = Tbl_FamilyHistory
					.SelectAll();
			if (listFamily != null && listFamily.size() > 0) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(fragFamilyHistory, null);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Offline availability is judged by the personal profile table before the insurance fragment
	 * is placed.
	 */
	private void callMyInsurance() {

		txtHeader
				.setText(getResources().getString(R.string.screenname_myinsurance));
		FragMyInsurance insurance = new FragMyInsurance();
		if (CM.isInternetAvailable(this)) {
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			call_setDrawerFragment(insurance, null);
		} else {
			ArrayList<Model_GetPersonlProfile> list = Tbl_PersonalProfile
					.SelectAll();
			if (list != null && list.size() > 0) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(insurance, null);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Public entry point to the profile screen. The screen string is stored under "screen" in the
	 * fragment arguments, and the fragment is recorded in mFragment.
	 */
	public void callProfilePage(String screen) {
		Bundle b = new Bundle();
		b.putString("screen", screen);
		mFragment = new FragMyProfile();
		if (CM.isInternetAvailable(this)) {
			txtHeader
					.setText(getResources().getString(R.string.screenname_myprofile));
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.INVISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			call_setDrawerFragment(mFragment, b);
		} else {
			ArrayList<Model_GetPersonlProfile> list = Tbl_PersonalProfile
					.SelectAll();
			if (list != null && list.size() > 0) {
				txtHeader
						.setText(getResources().getString(R.string.screenname_myprofile));
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(mFragment, b);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Opens the reports fragment in CommonFragmentActivity instead of this activity's frame, with
	 * "screen" 1 in its bundle. Offline it needs rows in the local report date table. The header
	 * is still set here, so it shows the reports title when the user returns.
	 */
	private void callDocuments() {
		Bundle b = new Bundle();
		b.putInt("screen", 1);
		ManageDrawer();
		FragMedicalReport fragMedicalReport = new FragMedicalReport();

		if (CM.isInternetAvailable(this)) {
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			if ("com.northwindcare".equalsIgnoreCase("com.pulsebridge")) {
				txtHeader.setText(getResources().getString(R.string.screenname_medical_record));
			} else {
				txtHeader.setText(getResources().getString(R.string.screenname_myreports));
			}
			callCommonActivity(fragMedicalReport, b);
		} else {
			// The cached report dates are the test for offline access. An empty or null list shows
			// the popup and starts no activity.
			ArrayList<Model_GetTestDate> list = Tbl_ReportDate.SelectAll();
			if (list != null && list.size() > 0) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				if ("com.northwindcare".equalsIgnoreCase(
						"com.pulsebridge")) {
					txtHeader.setText(getResources().getString(
							R.string.screenname_medical_record));
				} else {
					txtHeader.setText(getResources().getString(
							R.string.screenname_myreports));
				}
				callCommonActivity(fragMedicalReport, b);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Vitals also go through CommonFragmentActivity, with "screen" 0. Offline they need rows in
	 * the local vitals list.
	 */
	private void callVital() {
		Bundle b = new Bundle();
		b.putInt("screen", 0);
		ManageDrawer();
		txtHeader.setText(getResources().getString(R.string.screenname_vitals));
		FragVitals fragVitals = new FragVitals();
		if (CM.isInternetAvailable(this)) {
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			callCommonActivity(fragVitals, b);
		} else {
			ArrayList<Model_GetVitals> list = Tbl_Vitals.SelectAllVitalsList();
			if (list != null && list.size() > 0) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				callCommonActivity(fragVitals, b);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Vaccination passes a null bundle to the common activity. Offline it needs cached vaccination
	 * rows.
	 */
	private void callVaccination() {
		ManageDrawer();
		txtHeader
				.setText(getResources().getString(R.string.screenname_vaccination));
		FragVaccination fragVaccination = new FragVaccination();
		if (CM.isInternetAvailable(this)) {
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			callCommonActivity(fragVaccination, null);
		} else {
			ArrayList<Model_GetVaccination> list = Tbl_Vaccination
					.SelectAllVaccinationList();
			if (list != null && list.size() > 0) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				callCommonActivity(fragVaccination, null);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Only the fragment's class name travels in the intent, so CommonFragmentActivity must build
	 * its own instance, and the object passed here serves only for its class. The bundle goes
	 * under "bundle" and may be null.
	 */
	private void callCommonActivity(Fragment fr, Bundle b) {
		Intent intent = new Intent(this, CommonFragmentActivity.class);
		intent.putExtra("bundle", b);
		intent.putExtra("fragment", fr.getClass().getName());
		CM.startActivity(intent, this);
	}

	/**
	 * The health calculator stays in this activity and also shows the graph icon, whose tap opens
	 * the line chart activity from onClick.
	 */
	private void callHealthCalculator() {

		ManageDrawer();
		txtHeader.setText(getResources().getString(R.string.screenname_healthcalculator));
		FragHealthCalculator fragHealthCalculator = new FragHealthCalculator();
		if (CM.isInternetAvailable(this)) {
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.VISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			call_setDrawerFragment(fragHealthCalculator, null);
		} else {
			ArrayList<Model_HealthCalculatorValue> list = Tbl_HealthCalculator
					.SelectAll();
			if (list != null && list.size() > 0) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.VISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(fragHealthCalculator, null);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Online, My Health opens directly in this activity's frame.
	 */
	private void callMyHealth() {
		ManageDrawer();
		FragMyHealth report = new FragMyHealth();
		if (CM.isInternetAvailable(this)) {
			txtHeader.setText(getResources().getString(R.string.screenname_myhealth));
			imgEditProfile.setVisibility(View.INVISIBLE);
			imgAdd.setVisibility(View.VISIBLE);
			imgCalculatorGraph.setVisibility(View.INVISIBLE);
			imgShare.setVisibility(View.INVISIBLE);
			imgOpen.setVisibility(View.INVISIBLE);
			imgFamily.setVisibility(View.INVISIBLE);
			call_setDrawerFragment(report, null);
		} else {
			ArrayList<Model_GetDignosisInfoByPatient> list = Tbl_Medication
					.SelectAll();
			ArrayList<Model_GetMedicalCondidtion> lists = Tbl_MedicalCondition
					.SelectAll();
			ArrayList<Model_GetPatientAllergyInfo> listp = Tbl_Allergy
					.SelectAll();
			// Offline, the screen opens when any one of the medication, medical condition or
			// allergy tables has rows. The popup appears only when all three are null or empty.
			if ((list != null && list.size() > 0)
					|| (lists != null && lists.size() > 0)
					|| (listp != null && listp.size() > 0)) {
				txtHeader
						.setText(getResources().getString(R.string.screenname_myhealth));
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgCalculatorGraph.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(report, null);
			} else {
				CM.showPopupCommonValidation(this, getResources()
						.getString(R.string.msg_internet_unavailable_msg), false);
			}
		}
	}

	/**
	 * Forwards each permission result to every fragment held by the support fragment manager
	 * before handling request code 111 itself.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		List<Fragment> al = getSupportFragmentManager().getFragments();
		if (al != null) {
			for (Fragment f : al) {
				f.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
			}
		}
		// Only code 111 is handled here. Other codes end after the forwarding loop.
		switch (requestCode) {
			case 111: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Push token registration runs only when the first grant result is
					// PERMISSION_GRANTED. A denial shows a long toast instead.
					WebCallSetToken();
				} else {
					Toast.makeText(ViewBaseActivityBase.this,
							"The app was not allowed to write to your storage.",
							Toast.LENGTH_LONG).show();
				}
			}

		}
	}

	/**
	 * Returns null when the activity is null or finishing. The dialog cannot be cancelled by back
	 * or outside taps, so the close row is the only way out.
	 */
	public Dialog showWhatsNewDialog(final Activity activity, final boolean isFinish) {



		if(activity==null || activity.isFinishing())
		{
			return null;
		}

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_whats_new);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		RelativeLayout RelativeLayout1 = (RelativeLayout) dialog
				.findViewById(R.id.RelativeLayout1);
		RelativeLayout rlvClose	= (RelativeLayout)dialog.findViewById(R.id.whatsnew_rlv_close);
		ImageView whatsnew_image=(ImageView)dialog.findViewById(R.id.whatsnew_close);
		rlvClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Closing dismisses the dialog, finishes the given activity when isFinish is true,
				// clears the private "isFirst" flag so onRestart no longer calls checkDate, and
				// then fetches the questionnaire.
				dialog.dismiss();

				if (isFinish) {
					activity.finish();
				}

				CM.setPrivateSP(ViewBaseActivityBase.this,"isFirst",false);
				webcallGetQuestionnaire();

			}
		});


		dialog.show();
		return dialog;

	}

	/**
	 * Shows the QR code layout centred on a transparent background. Back and outside taps are
	 * disabled, so the close image's listener is the only way to dismiss it.
	 */
	private void showQRCodeDialog(Activity activity) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_qr_code);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);


		((ImageView)dialog.findViewById(R.id.rowclose)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});


		dialog.show();

	}

}
