/*
 * Builds the dashboard screen: it inflates the layout, wires header icons taken from the host
 * activity, and fires several web requests whose responses are stored in local tables and then
 * shown as reminder badges, a banner pager with dot indicators, a tips pager and a notification
 * summary. onCreateView runs init, then setlistner, then the first batch of requests, and onResume
 * recounts every badge from the local tables and refreshes notifications. Each tile and diary item
 * opens a screen through call_setDrawerFragment; when offline, most of them open only if the
 * matching table already holds rows. Appointment, vaccination and diagnosis requests share the
 * field v, while the other requests build their own request object.
 */
package com.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewEmergencyCall;
import com.health.activity.ViewNotification;
import com.health.adapter.AdptHealthDiary;
import com.health.adapter.AdptVaccinationListDisplay;
import com.health.adapter.ViewPagerAdapter;
import com.health.adapter.ViewPagerTipsAdapter;
import com.health.controller.ControllerMedication;
import com.health.database.Tbl_AboutHConnect;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_Appointment;
import com.health.database.Tbl_EmergencyContact;
import com.health.database.Tbl_Expenses;
import com.health.database.Tbl_FamilyHistory;
import com.health.database.Tbl_HealthCalculator;
import com.health.database.Tbl_HealthTips;
import com.health.database.Tbl_Insurance;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_Notification;
import com.health.database.Tbl_PersonalProfile;
import com.health.database.Tbl_ReportDate;
import com.health.database.Tbl_Vaccination;
import com.health.database.Tbl_Vitals;
import com.health.model.Model_Appointment;
import com.health.model.Model_EMCInfoByPatient;
import com.health.model.Model_Expenses;
import com.health.model.Model_FamilyAccount;
import com.health.model.Model_FamilyHistory;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_GetInsuranceData;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_GetTestDate;
import com.health.model.Model_GetVaccination;
import com.health.model.Model_GetVitals;
import com.health.model.Model_HealthCalculatorValue;
import com.health.model.Model_Main;
import com.health.model.Model_Notification;
import com.health.model.Model_banner;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.utils.WrapContentViewPager;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This fragment is used to display dashboard
 */
public abstract class FragDashboardBase extends Fragment implements View.OnClickListener,
		ViewPager.OnPageChangeListener, AdptHealthDiary.OnItemClickListener {

	/**
	 * Second pager, below the banner pager. It is filled only after a banner response arrives,
	 * with three pages built from the first banner's tip, article and blog image URLs.
	 */
	private ViewPager pagerTips;
	public static final String TAG = "FancyShowCaseView";
	private RelativeLayout lnr_myinsurance, lnr_Appointment, lnr_vaccination;
	private LinearLayout lnr_BookAppointment, lnr_nextAppointment, rvReminder, lnr_MyHealth, lnr_MyReports, lnr_ICECard,
			lnr_MyDocuments;

	private RelativeLayout rltvNotification, rltvValue;
	private LinearLayout llVital, llCalculator;
	private ImageView imgOpen, imgEditProfile, imgNotification, imgFamily, imgAdd, imgShare, imgCalling,imgQrCodeScan;
	private TextView tvAppointmentReminder, tvMedicineReminder, tvInsuranceReminder, tvVaccinationReminder;
	private KcsTextView txtAppointDttime, txtAppointName, tvBookapoointment, txtNotificationTitle, txtNotificationCount,
			txtReportTitle, tvIccard, txtVitals, txtCalc, txtTopMessage, txtHeader,tvReminder,txtDiary, txtUserName;
	private FrameLayout flMedicine, flInsurance, flVaccination, flAppointment;
	// for custom pager indicator code
	private WrapContentViewPager viewPager;
	/**
	 * Holds the dot ImageViews that setUiPageViewController adds, one per banner page. It is
	 * hidden when the banner response has no banners.
	 */
	private LinearLayout pagerIndicator;
	private RecyclerView rvHealthDiary;
	/**
	 * One dot per banner page. onPageSelected loops up to dotsCount and indexes this array, so
	 * both must be set together by setUiPageViewController before any page change is reported.
	 */
	private ImageView[] dots;
	private int dotsCount;
	private AdptHealthDiary mHealthAdptr;

	/**
	 * Request helper shared by the appointment, vaccination and diagnosis calls. It is created on
	 * first use, and each of those calls resets its show and dismiss popup flags before sending.
	 */
	VolleyIntialization v;
	/**
	 * Flag values passed to Tbl_Appointment to keep upcoming rows ("1") apart from past rows
	 * ("0"). The same value selects, deletes and inserts a given group, so they must stay in step
	 * with each other.
	 */
	private String mIsUpcoming = "1";
	private String mIsPast = "0";
	/**
	 * Size string such as "1080x1920", computed once in onCreate by getDeviceWidth and sent with
	 * the banner request.
	 */
	private String resolution;

	private FragDashboardBase fragDashboardBase;
	private PagerAdapter mPagerAdapter, mPagerAdapterTips;
	private ScrollView src;
	String strEmail = "", strPassowrd = "";

	Activity thisActivity;

	/**
	 * Three label resources for the tips pager, in the same order as the three image URLs in
	 * mImageResourcesTips.
	 */
	private int[] mImageResourcesId = {
			R.drawable.dummybanner, R.drawable.tipsbanner, R.drawable.dummybanner };
	private int[] mStringResources = { R.string.tips, R.string.artical, R.string.blog };
	/**
	 * Banner file names, one per banner in the last response. The array is rebuilt on every banner
	 * response and stays null until the first one.
	 */
	private String[] mImageResources = null;
	/**
	 * Fixed at three slots: index 0 takes the health tips image, 1 the article image and 2 the
	 * blog image, all from the first banner.
	 */
	private String[] mImageResourcesTips = new String[3];
	/**
	 * Static, so its value persists between fragment instances. init clears it once it matches the
	 * from_welcome string.
	 */
	public static String come_from = "";

	/**
	 * Filled from Tbl_Vaccination in onResume and used only to count the vaccinations with alarms
	 * set.
	 */
	private ArrayList<Model_GetVaccination> mListVaccination = new ArrayList<>();
	KcsButton mCallEmergency;
	RecyclerView mFaccountRecyclerView;
	AdptVaccinationListDisplay mAdptVaccinationListDisplay;
	ArrayList<Model_FamilyAccount> mFamilyAccountList;
	/**
	 * Set to true when the vaccination request fails. Within this class it is only ever written.
	 */
	public boolean mIsNoMoreRecordForDocument;

	/**
	 * thisActivity must be cached before getDeviceWidth runs, because that method reads the window
	 * manager through it.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = getActivity();
		resolution = getDeviceWidth();
	}

	/**
	 * Page number sent with the notification request. It starts at 1 and is not changed here.
	 */
	int page_index = 1;

	/**
	 * init must run before setlistner because setlistner attaches listeners to the views that init
	 * looks up. The requests start last so that their callbacks find the badge and pager views
	 * already bound.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.frag_dashboard, container, false);

		init(view);

		setlistner(view);

		webcallGetBannerImage();
		webcallGetPersonalProfile(false, false);
		webcallGetUpdateAndPastAppointment(false, false, false);
		webcallSetVaccinationList(false, false, false);
		webcallGetDignosisInfo(false, false);

		return view;
	}

	/**
	 * Page number sent with the vaccination request.
	 */
	public int mPageIndex = 1;

	/**
	 * Binds views from two places: the dashboard tiles come from the inflated view, while the
	 * header icons and header text come from the host activity's layout. The host therefore has to
	 * contain those ids, because the visibility calls right after the lookups would fail on a
	 * null. init also sets the tile labels, sets up the diary list, sends an analytics screen
	 * view, starts the medication type request and the online-only about request, and may ask the
	 * host to check the date.
	 */
	private void init(View view) {

		fragDashboardBase = this;
		src = (ScrollView) view.findViewById(R.id.scroll_view);
		txtVitals = (KcsTextView) view.findViewById(R.id.dashboard_tv_vitals);
		txtCalc = (KcsTextView) view.findViewById(R.id.dashboard_tv_calc);

		pagerIndicator = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
		viewPager = (WrapContentViewPager) view.findViewById(R.id.pager_banner);

		pagerTips = (ViewPager) view.findViewById(R.id.pager_tips);
		rvHealthDiary = (RecyclerView) view.findViewById(R.id.frag_dashboard_rvHealthDiary);

		lnr_nextAppointment = (LinearLayout) view.findViewById(R.id.lnr_next_appointment);
		tvAppointmentReminder = (TextView) view.findViewById(R.id.tv_appointment_reminder);
		tvMedicineReminder = (TextView) view.findViewById(R.id.tv_medicine_reminder);
		tvInsuranceReminder = (TextView) view.findViewById(R.id.tv_insurance_reminder);
		tvVaccinationReminder = (TextView) view.findViewById(R.id.tv_vaccination_reminder);

		lnr_BookAppointment = (LinearLayout) view.findViewById(R.id.dashboard_bookappointment_lnr);
		tvBookapoointment = (KcsTextView) view.findViewById(R.id.dashboard_txtbookapoointment);
		tvIccard = (KcsTextView) view.findViewById(R.id.dashboard_txticcard);
		lnr_MyHealth = (LinearLayout) view.findViewById(R.id.dashboard_myhealth_lnr);
		lnr_MyReports = (LinearLayout) view.findViewById(R.id.dashboard_myreports_lnr);
		lnr_MyDocuments = (LinearLayout) view.findViewById(R.id.dashboard_documents_lnr);

		lnr_ICECard = (LinearLayout) view.findViewById(R.id.dashboard_iccard_lnr);
		rltvNotification = (RelativeLayout) view.findViewById(R.id.dashboard_rltvNotificationtop);
		rltvValue = (RelativeLayout) view.findViewById(R.id.dashboard_rltvNotificationValue);

		txtNotificationCount = (KcsTextView) view.findViewById(R.id.dashboard_txtNotificationValue);
		txtTopMessage = (KcsTextView) view.findViewById(R.id.dashboard_txtNotificationTitle);
		txtNotificationTitle = (KcsTextView) view.findViewById(R.id.dashboard_txtNotificationTitle);
		txtReportTitle = (KcsTextView) view.findViewById(R.id.dashboard_txtmyreporttitle);

		txtAppointName = (KcsTextView) view.findViewById(R.id.dashboard_txt_appointname);
		txtAppointDttime = (KcsTextView) view.findViewById(R.id.dashboard_txt_appointdatetime);
		// Header views belong to the activity, so any visibility or text set here stays on the
		// shared header after navigation. onResume resets it when the dashboard returns.
		txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
		
		tvReminder = (KcsTextView) getActivity().findViewById(R.id.tv_reminder);
		txtDiary = (KcsTextView) getActivity().findViewById(R.id.kcsTextView3);
		imgFamily = (ImageView) getActivity().findViewById(R.id.icon_familyaccount);
		imgShare = (ImageView) getActivity().findViewById(R.id.icon_share);
		imgCalling = (ImageView) getActivity().findViewById(R.id.icon_calling);
		imgNotification = (ImageView) getActivity().findViewById(R.id.icon_notification);
		imgQrCodeScan = (ImageView) getActivity().findViewById(R.id.iconQrCodeScan);
		imgCalling.setVisibility(View.VISIBLE);
		imgNotification.setVisibility(View.VISIBLE);
		imgFamily.setVisibility(View.GONE);

		imgEditProfile = (ImageView) getActivity().findViewById(R.id.icon_edit);
		imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
		imgOpen = (ImageView) getActivity().findViewById(R.id.icon_open);

		flAppointment = (FrameLayout) view.findViewById(R.id.fl_appointment);
		flMedicine = (FrameLayout) view.findViewById(R.id.fl_medicine);
		flInsurance = (FrameLayout) view.findViewById(R.id.fl_insurance);
		flVaccination = (FrameLayout) view.findViewById(R.id.fl_vaccination);
		lnr_Appointment = (RelativeLayout) view.findViewById(R.id.dashboard_myappointment_lnr);
		lnr_myinsurance = (RelativeLayout) view.findViewById(R.id.dashboard_myinsurance_lnr);
		lnr_vaccination = (RelativeLayout) view.findViewById(R.id.dashboard_vaccination_lnr);

		// Chooses the ID-card and video-consultation labels and shows the QR scan icon. The label
		// set here later decides what the ICE card tile opens in onClick.
		if ("com.maplecare".equalsIgnoreCase("com.maplecare")) {
			tvIccard.setText(thisActivity.getResources().getString(R.string.dashboard_document_id_card));
			tvBookapoointment.setText(thisActivity.getResources().getString(R.string.book_video_consultation));
			imgQrCodeScan.setVisibility(View.VISIBLE);
		} else {
			tvIccard.setText(thisActivity.getResources().getString(R.string.dashboard_emergency_card));
			tvBookapoointment.setText(thisActivity.getResources().getString(R.string.add_appointment));
			imgQrCodeScan.setVisibility(View.INVISIBLE);
		}

		// A one-shot marker: once seen, it is cleared so that later dashboard loads do not treat
		// the user as coming from the welcome screen.
		if (come_from.equalsIgnoreCase(getString(R.string.from_welcome))) {
			come_from = "";
		}
		txtReportTitle.setText(getResources().getString(R.string.dashboard_medicalrecord_title));

		/** For Set Health Diary Listview */

		mHealthAdptr = new AdptHealthDiary(getActivity());
		// Horizontal list of diary items. A tap reaches onItemClick with the item position, which
		// chooses the screen to open.
		rvHealthDiary.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		rvHealthDiary.setAdapter(mHealthAdptr);

		mCallEmergency = (KcsButton) view.findViewById(R.id.dashboard_emergency_btn);
		KcsDrawables.setRedFill(mCallEmergency, thisActivity);
		// Reports one screen view to the application's analytics tracker each time the view is
		// built.
		NativeApp application = (NativeApp) thisActivity.getApplication();
		Tracker tracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("Maplecare_HOME");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Starts a medication type request without showing its popup. Both listener callbacks are
		// empty, so the dashboard does not react to the result.
		ControllerMedication objControllerMedication = new ControllerMedication(thisActivity);
		objControllerMedication.setPopupAction(false, false);
		objControllerMedication.webcallGetMedicationType();
		objControllerMedication.setmCtrlMedicationListener(new ControllerMedication.CtrlMedicationListener() {

			@Override
			public void onMedicationSuccess(String strMsg) {

			}

			@Override
			public void onMedicationFailed(String strMsg) {

			}
		});

		// The about request is skipped when offline, so Tbl_AboutHConnect keeps whatever was
		// stored before.
		if (CM.isInternetAvailable(thisActivity)) {
			webcallGetAbout();
		}
		// Runs only when the stored isFirst flag is true and CV.IS_CANCELLED is false. The cast
		// means the host activity has to be a ViewBaseActivity whenever this condition holds.
		if ((boolean) CM.getPrivateSp(thisActivity, "isFirst", false) && !CV.IS_CANCELLED) {
			((ViewBaseActivity) thisActivity).checkDate();
		}
	}

	/**
	 * Adds one grey dot per banner page, each with a 4-pixel left and right margin, then marks dot
	 * 0 as selected. For example, 3 banners give 3 dots with the first filled. Any exception,
	 * including the out-of-range dots[0] when the count is 0, is caught and logged. The method
	 * only adds dots and never removes old ones.
	 */
	private void setUiPageViewController() {
		try {
			if (getActivity() != null) {
				dotsCount = mPagerAdapter.getCount();
				dots = new ImageView[dotsCount];

				for (int i = 0; i < dotsCount; i++) {
					dots[i] = new ImageView(getActivity());
					dots[i].setImageDrawable(
							ContextCompat.getDrawable(getActivity(), R.drawable.nonselecteditem_dot));
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

					params.setMargins(4, 0, 4, 0);
					pagerIndicator.addView(dots[i], params);
				}

				dots[0].setImageDrawable(
						ContextCompat.getDrawable(getActivity(), R.drawable.selecteditem_dot));
			}

		} catch (Exception e) {
			Log.e("error", "inBanner" + e.getMessage());
		}

	}

	/**
	 * Opens the healthy-bits screen with EditData stored in the bundle under "EditData". All
	 * header icons are hidden and the header text is set first, because the new screen is started
	 * in a separate activity and the dashboard's header state is what remains behind it.
	 */
	public void openHealthyBits(int EditData) {
		FragHealthyBits objFragHealthyBits = new FragHealthyBits();
		Bundle bundle = new Bundle();
		bundle.putInt("EditData", EditData);
		imgCalling.setVisibility(View.INVISIBLE);
		imgNotification.setVisibility(View.INVISIBLE);
		imgEditProfile.setVisibility(View.INVISIBLE);
		imgAdd.setVisibility(View.INVISIBLE);
		imgShare.setVisibility(View.INVISIBLE);
		imgOpen.setVisibility(View.INVISIBLE);
		imgFamily.setVisibility(View.INVISIBLE);
		txtHeader.setText(getResources().getString(R.string.screenname_healthybits));
		call_setDrawerFragment(objFragHealthyBits, bundle);
	}

	/**
	 * Pairs with onStop so that analytics sees the host activity start and stop in step with this
	 * fragment.
	 */
	@Override
	public void onStart() {
		super.onStart();

		GoogleAnalytics.getInstance(thisActivity).reportActivityStart(thisActivity);
	}

	@Override
	public void onStop() {
		super.onStop();

		GoogleAnalytics.getInstance(thisActivity).reportActivityStop(thisActivity);
	}

	/**
	 * Routes every tile, header icon and emergency button to onClick, and diary items to
	 * onItemClick. The view passed in is the fragment's root view.
	 */
	public void setlistner(View view) {

		lnr_nextAppointment.setOnClickListener(this);
		lnr_MyHealth.setOnClickListener(this);
		lnr_myinsurance.setOnClickListener(this);
		lnr_Appointment.setOnClickListener(this);
		lnr_vaccination.setOnClickListener(this);

		lnr_MyReports.setOnClickListener(this);
		lnr_MyDocuments.setOnClickListener(this);
		lnr_ICECard.setOnClickListener(this);
		lnr_BookAppointment.setOnClickListener(this);
		rltvNotification.setOnClickListener(this);

		mCallEmergency.setOnClickListener(this);
		imgFamily.setOnClickListener(this);

		imgCalling.setOnClickListener(this);
		imgNotification.setOnClickListener(this);
		txtVitals.setOnClickListener(this);
		txtCalc.setOnClickListener(this);

		flAppointment.setOnClickListener(this);
		flMedicine.setOnClickListener(this);
		flInsurance.setOnClickListener(this);
		flVaccination.setOnClickListener(this);

		// capture back button on dashboard
		view.setOnKeyListener(new View.OnKeyListener() {

			// A back key event on the root view finishes the whole host activity and consumes the
			// event. Every other key is passed on by returning false.
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					getActivity().finish();
					return true;
				} else {
					return false;
				}
			}
		});

		mHealthAdptr.setOnItemClickListener(this);
	}

	/**
	 * Refreshes the dashboard each time it returns to the foreground. It shows cached
	 * notifications at once, asks the server for fresh ones when online, restores the header icons
	 * that onClick hid, and recounts the appointment, medicine, insurance and vaccination badges
	 * from local tables. Each badge is touched only when its table returns rows, so an empty table
	 * leaves that badge as it was.
	 */
	@Override
	public void onResume() {
		super.onResume();
		String strUserName = (String) CM.getSp(getActivity(), "loginUserName", "");

		if (!TextUtils.isEmpty(strUserName)) {
			strUserName = strUserName + ",";
		}

		// Cached rows are shown first, so the notification bar has content while offline or while
		// the fresh request is still pending.
		ArrayList<Model_Notification> arraylist = Tbl_Notification.SelectAll();
		if (arraylist != null && arraylist.size() > 0) {
			setDefaultsMessage(arraylist);
		}
		if (CM.isInternetAvailable(thisActivity)) {
			webcallGetNotification(false, false);
		}
		imgFamily.setVisibility(View.GONE);
		imgShare.setVisibility(View.GONE);
		imgAdd.setVisibility(View.GONE);
		imgCalling.setVisibility(View.VISIBLE);
		imgNotification.setVisibility(View.VISIBLE);
		txtHeader.setText(getString(R.string.screenname_dashboard));

		// The badge counts upcoming appointments whose IsSetAlarm equals "true" in any letter
		// case. For example, 3 upcoming rows with flags "true", "TRUE" and "false" show "2".
		int mAppointmentCount = 0;
		ArrayList<Model_Appointment> mListAppointment = Tbl_Appointment.SelectUpcomingAppointmentList(mIsUpcoming);
		if (mListAppointment != null && mListAppointment.size() > 0) {

			for (int i = 0; i < mListAppointment.size(); i++) {

				if (mListAppointment.get(i).IsSetAlarm.equalsIgnoreCase("true")) {
					mAppointmentCount = mAppointmentCount + 1;
				}
			}
			if (mAppointmentCount > 0) {
				tvAppointmentReminder.setText("" + mAppointmentCount);
				tvAppointmentReminder.setVisibility(View.VISIBLE);
			} else {
				// No alarmed appointment hides the whole next-appointment row, not just the badge.
				// The name below is still set from the first row.
				lnr_nextAppointment.setVisibility(View.GONE);
				tvAppointmentReminder.setVisibility(View.INVISIBLE);
			}

			txtAppointName.setText((mListAppointment.get(0).Name).trim());
		}
		// The medicine badge counts only the exact string "True". Each row's flag is also written
		// back to the table by Id, so a row with "true" in lower case is stored but not counted.
		ArrayList<Model_GetMedicalCondidtion> mListMedicalCondition = new ArrayList<Model_GetMedicalCondidtion>();
		mListMedicalCondition = Tbl_MedicalCondition.SelectAlarmValue();
		if (mListMedicalCondition != null && mListMedicalCondition.size() > 0) {
			int counter = 0;
			for (Model_GetMedicalCondidtion objj : mListMedicalCondition) {
				if (objj.IsAlarmSet != null && objj.IsAlarmSet.equals("True")) {
					counter++;

				}
				Tbl_MedicalCondition.UpdateIsSetAlarm(objj.Id, objj.IsAlarmSet);
			}
			if (counter > 0) {
				tvMedicineReminder.setText("" + counter);
				tvMedicineReminder.setVisibility(View.VISIBLE);
			} else {
				tvMedicineReminder.setVisibility(View.INVISIBLE);
			}
		}

		// Insurance flags are compared case-sensitively with "true", unlike the appointment check.
		// Two of three rows marked "true" show "2".
		ArrayList<Model_GetInsuranceData> mListInsuranceValue = new ArrayList<Model_GetInsuranceData>();
		mListInsuranceValue = Tbl_Insurance.SelectAll();

		if (mListInsuranceValue != null && mListInsuranceValue.size() > 0) {
			int counter = 0;
			for (int i = 0; i < mListInsuranceValue.size(); i++) {
				if (mListInsuranceValue.get(i).IsSetAlarm.equals("true")) {
					counter++;
				}

			}
			if (counter > 0) {
				tvInsuranceReminder.setText("" + counter);
				tvInsuranceReminder.setVisibility(View.VISIBLE);
			} else {
				tvInsuranceReminder.setVisibility(View.INVISIBLE);
			}
		}
		// The vaccination loop skips rows with a null flag and counts "true" in any case.
		mListVaccination = Tbl_Vaccination.SelectAllVaccinationList();
		if (mListVaccination != null && mListVaccination.size() > 0) {
			int count = 0;
			for (int i = 0; i < mListVaccination.size(); i++) {
				if (mListVaccination.get(i).IsSetAlarm != null
						&& mListVaccination.get(i).IsSetAlarm.equalsIgnoreCase("true")) {
					count = count + 1;
				}
			}
			if (count > 0) {
				tvVaccinationReminder.setText("" + count);
				tvVaccinationReminder.setVisibility(View.VISIBLE);
			} else {
				// A vaccination count of zero hides only the vaccination badge.
				tvVaccinationReminder.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * Requests page 1 of upcoming and past appointments for the stored customer and organisation
	 * codes, with "10" as the size argument. The response goes to getResponseForSetAppointment
	 * only while the host activity is alive.
	 */
	public void webcallGetUpdateAndPastAppointment(final boolean isClearRecycleview, boolean ShowPopup,
			boolean DismissPopup) {

		try {
			if (v == null) {
				v = new VolleyIntialization(getActivity());
			}
			v.setShowAndDismissPopup(ShowPopup, DismissPopup);
			String strCustomerId = (String) CM.getSp(getActivity(), "CustomerCode", "");
			String strOrgId = (String) CM.getSp(getActivity(), "OrgId", "");
			String strResolution = "10";

			WebService.GetAppointmentsUpcomingPast(v, strCustomerId, strOrgId, strResolution, 1,
					new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (getActivity() != null && !getActivity().isFinishing()) {
						KcsLog.i("WebCallsonVollySuccess", result);
						getResponseForSetAppointment(result);
					}
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					// A failed request hides the next-appointment row, so stale appointment text
					// is not left on screen, and then shows the error text.
					lnr_nextAppointment.setVisibility(View.GONE);

					CM.showPopupCommonValidation(getActivity(), result, false);
				}

			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the vaccination list at page mPageIndex with size "10". Success goes to
	 * getResponseForGetVaccination unless the activity is finishing.
	 */
	public void webcallSetVaccinationList(final boolean isClearRecycleview, boolean ShowPopup, boolean DismissPopup) {
		try {
			if (v == null) {
				v = new VolleyIntialization(getActivity());
			}

			v.setShowAndDismissPopup(ShowPopup, DismissPopup);

			String strCustomerCode = (String) CM.getSp(getActivity(), "CustomerCode", "");
			WebService.GetVaccinationListDisplay(v, strCustomerCode, "10", mPageIndex, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					if (getActivity() != null && !getActivity().isFinishing()) {
						KcsLog.i("WebCalls", result);
						getResponseForGetVaccination(result, isClearRecycleview);
					}

				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					mIsNoMoreRecordForDocument = true;
					CM.showPopupCommonValidation(thisActivity, result, false);

				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A "Fail" status returns without changes. Otherwise the parsed rows are inserted, the whole
	 * table is read back and the badge is recounted from it, so the count covers stored rows as
	 * well as new ones. An empty or missing list leaves the table and badge unchanged. Parse
	 * errors show their message in a popup.
	 */
	private void getResponseForGetVaccination(String strResponse, boolean isClearRecycleview) {
		String strStatus = CM.getValueFromJson("Status", strResponse);

		if (strStatus.equalsIgnoreCase("Fail")) {
			return;
		}
		try {
			Model_Main model = new Model_Main();
			model = CM.JsonParse(model, strResponse);
			ArrayList<Model_GetVaccination> arraylist = model.mListSetVaccination;
			if (arraylist != null && arraylist.size() > 0) {
				Tbl_Vaccination.VaccinationInsert(arraylist);
				ArrayList<Model_GetVaccination> listVaccination = Tbl_Vaccination.SelectAllVaccinationList();
				if (listVaccination != null && listVaccination.size() > 0) {
					int count = 0;
					for (int i = 0; i < listVaccination.size(); i++) {
						if (listVaccination.get(i).IsSetAlarm != null
								&& listVaccination.get(i).IsSetAlarm.equalsIgnoreCase("true")) {
							count = count + 1;
						}
					}
					if (count > 0) {
						tvVaccinationReminder.setText("" + count);
						tvVaccinationReminder.setVisibility(View.VISIBLE);
					} else {
						tvVaccinationReminder.setVisibility(View.INVISIBLE);
					}

				}
			}
		} catch (IOException e) {
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		}

	}

	/**
	 * Replaces the stored upcoming appointments and adds the past ones, then updates the
	 * next-appointment row. The name shown comes from the first row read back from the table, and
	 * the date and time come from the first row of that same list. A "Fail" status hides the row
	 * and returns.
	 */
	private void getResponseForSetAppointment(String strResponse) {
		ArrayList<Model_Appointment> mListAppointment = new ArrayList<Model_Appointment>();
		ArrayList<Model_Appointment> mListAppointmentUpcoming = new ArrayList<Model_Appointment>();
		String strStatus = CM.getValueFromJson("Status", strResponse);

		if (strStatus.equalsIgnoreCase("Fail")) {
			lnr_nextAppointment.setVisibility(View.GONE);
			return;
		}
		try {
			Model_Main model = new Model_Main();
			model = CM.JsonParse(model, strResponse);
			mListAppointmentUpcoming = model.mListUpcomingAppointments;
			mListAppointment = model.mListPastAppointments;
			// The old upcoming rows go whenever a list has arrived, empty or not.
			if (mListAppointmentUpcoming != null) {
				Tbl_Appointment.deleteAppointmentUpcomingFlag(mIsUpcoming);
			}
			// Rows are inserted first and then read back, so the badge and the displayed first
			// appointment reflect the table, including any ordering that
			// SelectUpcomingAppointmentList applies.
			if (mListAppointmentUpcoming != null && mListAppointmentUpcoming.size() > 0) {
				Tbl_Appointment.Insert(mListAppointmentUpcoming, mIsUpcoming);
				mListAppointmentUpcoming = Tbl_Appointment.SelectUpcomingAppointmentList(mIsUpcoming);

				if (mListAppointmentUpcoming != null && mListAppointmentUpcoming.size() > 0) {
					int count = 0;
					for (int i = 0; i < mListAppointmentUpcoming.size(); i++) {
						if (mListAppointmentUpcoming.get(i).IsSetAlarm.equalsIgnoreCase("true")) {
							count = count + 1;
						}

					}
					if (count > 0) {
						tvAppointmentReminder.setText("" + count);
						tvAppointmentReminder.setVisibility(View.VISIBLE);
					} else {
						lnr_nextAppointment.setVisibility(View.GONE);
						tvAppointmentReminder.setVisibility(View.INVISIBLE);
					}

					txtAppointName.setText((mListAppointmentUpcoming.get(0).Name).trim());

				}

				// The date is reformatted from yyyy-MM-dd'T'HH:mm:ss to dd-MMM-yyyy. When Time is
				// present, the converted 12-hour time is appended after a " | " separator padded
				// with two spaces on each side.
				if (TextUtils.isEmpty(mListAppointmentUpcoming.get(0).Time)) {
					txtAppointDttime.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy",
							mListAppointmentUpcoming.get(0).Date));
				} else {
					txtAppointDttime.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy",
							mListAppointmentUpcoming.get(0).Date) + "  |  "
							+ CM.convert24to12HourTime(mListAppointmentUpcoming.get(0).Time));
				}
			} else {
				// An empty or missing upcoming list hides the row and the badge, and the table was
				// already cleared above when a list was present.
				lnr_nextAppointment.setVisibility(View.GONE);
				tvAppointmentReminder.setVisibility(View.INVISIBLE);
			}
			// Past rows are added under the past flag without deleting earlier past rows first.
			if (mListAppointment != null && mListAppointment.size() > 0) {
				Tbl_Appointment.Insert(mListAppointment, mIsPast);
			}
		} catch (IOException e) {
			CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
		}
	}

	/**
	 * Public entry point that simply delegates to webCallSetUserTokenId.
	 */
	public void WebCallSetToken() {
		webCallSetUserTokenId();
	}

	/**
	 * Registers this device for the logged-in user by sending the IMEI, the push registration id
	 * and the device type "A". It uses its own request object built with both popup flags false.
	 * Only a successful response, and only while the activity is alive, reaches
	 * getResponseUserTokenId.
	 */
	public void webCallSetUserTokenId() {

		VolleyIntialization objVolleyIntializationAdd = new VolleyIntialization(getActivity(), false, false);

		try {
			String strImeiNumber = CM.getImeiId(getActivity());
			String registrationId = CM.getRegistrationId(getActivity());
			String userId = (String) CM.getSp(getActivity(), "UserId", "");

			if (userId != null && userId.trim().length() >= 0 && registrationId != null
					&& registrationId.trim().length() >= 0 && strImeiNumber != null
					&& strImeiNumber.trim().length() >= 0) {
				String strDeviceType = "A";
				WebService.SetUserTokenDetails(objVolleyIntializationAdd, userId, strImeiNumber, registrationId,
						strDeviceType, new OnVolleyHandler() {

					@Override
					public void onVollySuccess(String result) {
						if (getActivity() != null && !getActivity().isFinishing()) {
							KcsLog.i("WebCalls", result);
							getResponseUserTokenId(result);
						}

					}

					@Override
					public void onVollyError(String result) {
						KcsLog.i("WebCalls", result);
					}
				});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any status other than "Fail" records prefs_device_register as true in shared preferences.
	 */
	private void getResponseUserTokenId(String result) {
		String strStatus = CM.getValueFromJson("Status", result);
		if (strStatus.equalsIgnoreCase("Fail")) {
			return;
		} else {
			CM.setSp(getActivity(), "prefs_device_register", true);
		}
	}

	/**
	 * The calling and notification header icons are hidden before any branch, because most
	 * branches start another screen. onResume makes them visible again when the dashboard returns.
	 * Most branches follow one rule: online, open the screen; offline, open it only if its local
	 * table has rows, and otherwise show the internet-unavailable popup.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		imgCalling.setVisibility(View.INVISIBLE);
		imgNotification.setVisibility(View.INVISIBLE);
		if (v == imgFamily) {
			// the family account icon opens nothing from the dashboard
		} else if (v == lnr_vaccination) {
			// Offline access needs at least one stored vaccination row.
			FragVaccination objFragVaccination = new FragVaccination();
			if (CM.isInternetAvailable(thisActivity)) {
				call_setDrawerFragment(objFragVaccination, null);
			} else {
				ArrayList<Model_GetVaccination> listAllVaccination = Tbl_Vaccination
						.SelectAllVaccinationList();
				if (listAllVaccination != null && listAllVaccination.size() > 0) {
					call_setDrawerFragment(objFragVaccination, null);
				} else {
					CM.showPopupCommonValidation(getActivity(), getResources()
							.getString(R.string.msg_internet_unavailable_msg), false);
				}
			}

		} else if (v == lnr_myinsurance) {
			FragMyInsurance objFragMyInsurance = new FragMyInsurance();
			if (CM.isInternetAvailable(thisActivity)) {
				call_setDrawerFragment(objFragMyInsurance, null);
			} else {
				// Offline access to insurance is granted when the personal profile table has rows.
				// getResponseForGetPersonalProfile writes that table together with the insurance
				// rows.
				ArrayList<Model_GetPersonlProfile> listPersonalProfile = Tbl_PersonalProfile.SelectAll();
				if (listPersonalProfile != null && listPersonalProfile.size() > 0) {
					call_setDrawerFragment(objFragMyInsurance, null);
				} else {
					CM.showPopupCommonValidation(thisActivity,
							thisActivity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == lnr_MyHealth || v == flMedicine) {
			FragMyHealth objFragMyHealth = new FragMyHealth();
			if (CM.isInternetAvailable(thisActivity)) {
				call_setDrawerFragment(objFragMyHealth, null);
			} else {
				ArrayList<Model_GetDignosisInfoByPatient> mListMedication = Tbl_Medication.SelectAll();
				ArrayList<Model_GetMedicalCondidtion> mListMedicalCondition = Tbl_MedicalCondition.SelectAll();
				ArrayList<Model_GetPatientAllergyInfo> mListAllergy = Tbl_Allergy.SelectAll();
				// Offline, any one non-empty table among medication, medical condition and allergy
				// is enough to open the health screen.
				if ((mListMedication != null && mListMedication.size() > 0)
						|| (mListMedicalCondition != null && mListMedicalCondition.size() > 0)
						|| (mListAllergy != null && mListAllergy.size() > 0)) {
					call_setDrawerFragment(objFragMyHealth, null);
				} else {
					CM.showPopupCommonValidation(thisActivity,
							thisActivity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == lnr_MyReports) {
			FragMedicalReport objFragMedicalReport = new FragMedicalReport();
			Bundle bundle = new Bundle();
			// The "screen" extra selects the view inside FragMedicalReport: 0 here for reports,
			// and 1 for documents and for the ID-card tile.
			bundle.putInt("screen", 0);

			if (CM.isInternetAvailable(thisActivity)) {
				call_setDrawerFragment(objFragMedicalReport, bundle);
			} else {
				ArrayList<Model_GetTestDate> listTestData = Tbl_ReportDate.SelectAll();
				if (listTestData != null && listTestData.size() > 0) {
					call_setDrawerFragment(objFragMedicalReport, bundle);
				} else {
					CM.showPopupCommonValidation(thisActivity,
							thisActivity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == lnr_MyDocuments) {
			FragMedicalReport objFragMedicalReport = new FragMedicalReport();
			Bundle bundle = new Bundle();
			bundle.putInt("screen", 1);
			if (CM.isInternetAvailable(thisActivity)) {
				call_setDrawerFragment(objFragMedicalReport, bundle);
			} else {
				ArrayList<Model_GetTestDate> listTestData = Tbl_ReportDate.SelectAll();
				if (listTestData != null && listTestData.size() > 0) {
					call_setDrawerFragment(objFragMedicalReport, bundle);
				} else {
					CM.showPopupCommonValidation(thisActivity,
							thisActivity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == lnr_ICECard) {
			// The tile's action follows the label set in init. With the emergency-card label it
			// opens the medical card, which offline needs any of profile, medication, condition or
			// allergy rows. Any other label opens the document view with screen 1.
			if (tvIccard.getText().toString().trim().equals(getString(R.string.dashboard_emergency_card))) {
				FragEmergencyMedicalCard objFragEmergencyMedicalCard = new FragEmergencyMedicalCard();
				if (CM.isInternetAvailable(thisActivity)) {
					call_setDrawerFragment(objFragEmergencyMedicalCard, null);
				} else {
					ArrayList<Model_GetPersonlProfile> listProfile = Tbl_PersonalProfile.SelectAll();
					ArrayList<Model_GetDignosisInfoByPatient> listMedication = Tbl_Medication.SelectAll();
					ArrayList<Model_GetMedicalCondidtion> listCondidtions = Tbl_MedicalCondition.SelectAll();
					ArrayList<Model_GetPatientAllergyInfo> listAllergy = Tbl_Allergy.SelectAll();
					if ((listProfile != null && listProfile.size() > 0)
							|| (listMedication != null && listMedication.size() > 0)
							|| (listCondidtions != null && listCondidtions.size() > 0)
							|| (listAllergy != null && listAllergy.size() > 0)) {
						call_setDrawerFragment(objFragEmergencyMedicalCard, null);
					} else {
						CM.showPopupCommonValidation(thisActivity,
								thisActivity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
			} else {
				FragMedicalReport objFragMedicalReport = new FragMedicalReport();
				Bundle bundle = new Bundle();
				bundle.putInt("screen", 1);
				if (CM.isInternetAvailable(thisActivity)) {
					call_setDrawerFragment(objFragMedicalReport, bundle);
				} else {
					ArrayList<Model_GetTestDate> listTestData = Tbl_ReportDate.SelectAll();
					if (listTestData != null && listTestData.size() > 0) {
						call_setDrawerFragment(objFragMedicalReport, bundle);
					} else {
						CM.showPopupCommonValidation(thisActivity,
								thisActivity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
			}
		} else if (v == lnr_BookAppointment) {
			// Booking opens without a connectivity or cache check.
			FragBookAppointment objFragBookAppointment = new FragBookAppointment();
			call_setDrawerFragment(objFragBookAppointment, null);
		} else if (v == rltvNotification || v == imgNotification) {
			if (CM.isInternetAvailable(thisActivity)) {
				Intent objIntent = new Intent(getActivity(), ViewNotification.class);
				// The extra tells the notification screen whether it was opened while online
				// (true) or from cached rows (false).
				objIntent.putExtra("from_dashboard_flag", true);
				CM.startActivity(objIntent, getActivity());
			} else {
				ArrayList<Model_Notification> mListNotification = Tbl_Notification.SelectAll();
				if (mListNotification != null && mListNotification.size() > 0) {
					Intent objIntent = new Intent(getActivity(), ViewNotification.class);
					objIntent.putExtra("from_dashboard_flag", false);
					CM.startActivity(objIntent, getActivity());
				} else {
					CM.showPopupCommonValidation(thisActivity, thisActivity.getResources()
							.getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == mCallEmergency || v == imgCalling) {
			// Emergency calling opens straight away, whether or not the device is online.
			intent = new Intent(thisActivity, ViewEmergencyCall.class);
			intent.putExtra("is from login screen", true);
			CM.startActivity(intent, thisActivity);
		} else if (v == lnr_nextAppointment) {
			FragAppointments objFragAppointments = new FragAppointments();
			call_setDrawerFragment(objFragAppointments, null);
		} else if (v == txtVitals) {
			// Online, the add icon is shown for the vitals screen. Offline with cached vitals it
			// is hidden, and with no cache it is hidden and the popup is shown.
			FragVitals objFragVitals = new FragVitals();
			imgAdd.setVisibility(View.VISIBLE);
			if (CM.isInternetAvailable(getActivity())) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(objFragVitals, null);
				txtHeader.setText(getResources().getString(R.string.screenname_vitals));
			} else {
				ArrayList<Model_GetVitals> mListVitals = Tbl_Vitals.SelectAllVitalsList();
				if (mListVitals != null && mListVitals.size() > 0) {
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.INVISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(objFragVitals, null);
					txtHeader.setText(getResources().getString(R.string.screenname_vitals));
				} else {
					imgAdd.setVisibility(View.INVISIBLE);
					CM.showPopupCommonValidation(getActivity(),
							getResources().getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == txtCalc) {
			// Unlike vitals, the add icon stays visible when the calculator opens offline from
			// cached values.
			FragHealthCalculator objFragHealthCalculator = new FragHealthCalculator();
			imgAdd.setVisibility(View.VISIBLE);
			if (CM.isInternetAvailable(getActivity())) {
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(objFragHealthCalculator, null);
				txtHeader.setText(getResources().getString(R.string.screenname_healthcalculator));
			} else {
				ArrayList<Model_HealthCalculatorValue> mListCalculatorValue = Tbl_HealthCalculator.SelectAll();
				if (mListCalculatorValue != null && mListCalculatorValue.size() > 0) {
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.VISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(objFragHealthCalculator, null);
					txtHeader.setText(getResources().getString(R.string.screenname_healthcalculator));
				} else {
					imgAdd.setVisibility(View.INVISIBLE);
					CM.showPopupCommonValidation(getActivity(),
							getResources().getString(R.string.msg_internet_unavailable_msg), false);
				}
			}
		} else if (v == lnr_Appointment) {
			// Both branches are the same, so the appointments screen opens with the add icon
			// visible whether or not the device is online.
			FragAppointments objFragAppointments = new FragAppointments();
			if (CM.isInternetAvailable(getActivity())) {
				txtHeader.setText(getResources().getString(R.string.screenname_appointments));
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(objFragAppointments, null);
			} else {
				txtHeader.setText(getResources().getString(R.string.screenname_appointments));
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.VISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				call_setDrawerFragment(objFragAppointments, null);
			}
		}
	}

	/**
	 * Sends the same personal-profile request as webcallGetPersonalProfile, but through the shared
	 * request object. Its response handler reads only the medical-condition list.
	 */
	private void webcallGetDignosisInfo(boolean ShowPopup, boolean DismissPopup) {
		String strCustomerCode, strOrgId;
		try {

			if (v == null) {
				v = new VolleyIntialization(getActivity());
			}

			v.setShowAndDismissPopup(ShowPopup, DismissPopup);
			strCustomerCode = (String) CM.getSp(getActivity(), "CustomerCode", "");
			strOrgId = (String) CM.getSp(getActivity(), "OrgId", "");

			WebService.GetPersonalProfileByCustomerCode(v, strCustomerCode, strOrgId, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					// Results that arrive after the host activity has started finishing are
					// dropped.
					if (thisActivity.isFinishing())
						return;

					KcsLog.i("WebCalls", result);
					getResponseForGetDignosisInfo(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(getActivity(), result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	/**
	 * On a status other than "Fail", inserts the received conditions without clearing the table,
	 * reads every row back, writes each row's IsAlarmSet back by Id and counts the exact value
	 * "True" for the medicine badge. A "Fail" status or an empty list changes nothing.
	 */
	private void getResponseForGetDignosisInfo(String strResponse) {

		if (getActivity() != null && !getActivity().isFinishing()) {
			String strStatus = CM.getValueFromJson("Status", strResponse);
			if (strStatus.equalsIgnoreCase("Fail")) {

			} else {
				try {
					Model_Main model = new Model_Main();
					model = CM.JsonParse(model, strResponse);
					ArrayList<Model_GetMedicalCondidtion> listMedicalCondition = model.mListMedicalCondition;

					if (listMedicalCondition != null && listMedicalCondition.size() > 0) {
						Tbl_MedicalCondition.Insert(listMedicalCondition);
						listMedicalCondition = Tbl_MedicalCondition.SelectAll();
						if (listMedicalCondition != null && listMedicalCondition.size() > 0) {
							int count = 0;
							for (Model_GetMedicalCondidtion objj : listMedicalCondition) {
								if (objj.IsAlarmSet != null && objj.IsAlarmSet.equals("True")) {
									count++;

								}
								Tbl_MedicalCondition.UpdateIsSetAlarm(objj.Id, objj.IsAlarmSet);
							}
							if (count > 0) {
								tvMedicineReminder.setText("" + count);
								tvMedicineReminder.setVisibility(View.VISIBLE);
							} else {
								tvMedicineReminder.setVisibility(View.INVISIBLE);
							}

						}

					}

				} catch (IOException e) {
					CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
				} catch (XmlPullParserException e) {
					CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
				}
			}
		}
	}

	/*
	 * Common for all fragment to set other fragment
	 */
	private void call_setDrawerFragment(Fragment fragment, Bundle bundlemail) {
		// Only the fragment's class name and the bundle travel in the intent, so the fragment
		// object built by the caller is not itself used. Any input a screen needs must go in the
		// bundle, as openHealthyBits and the report tiles do.
		Intent intent = new Intent(thisActivity, CommonFragmentActivity.class);
		intent.putExtra("bundle", bundlemail);
		intent.putExtra("fragment", fragment.getClass().getName());
		CM.startActivity(intent, getActivity());
	}

	/**
	 * Web service to GetNotificationList
	 */
	public void webcallGetNotification(boolean ShowPopup, boolean DismissPopup) {
		// requesting service for getting notifications on web service

		try {
			// Builds a new request object for each call, so this request's popup flags do not
			// affect the shared field v.
			VolleyIntialization objVolleyIntialization = new VolleyIntialization(thisActivity, ShowPopup,
					DismissPopup);

			String strUserId = (String) CM.getSp(thisActivity, "UserId", "");

			// Without a stored UserId no request is sent and the cached notifications stay on
			// screen.
			if (!TextUtils.isEmpty(strUserId)) {
				String strResolutionValue = "10";
				WebService.GetNotificationList(objVolleyIntialization, strUserId, strResolutionValue, page_index,
						new OnVolleyHandler() {

					@Override
					public void onVollySuccess(String result) {
						if (thisActivity.isFinishing())
							return;
						KcsLog.i("WebCalls", result);
						getResponseForNotification(result);
					}

					@Override
					public void onVollyError(String result) {
						KcsLog.i("WebCalls", result);
						CM.showPopupCommonValidation(thisActivity, result, false);
					}
				});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param strResponse
	 *            ,Notification in string format handle the response of webservice
	 */
	private void getResponseForNotification(String strResponse) {
		ArrayList<Model_Notification> arraylist = new ArrayList<Model_Notification>();
		String strStatus = CM.getValueFromJson("Status", strResponse);
		// Both outcomes keep the notification icon visible, since onClick hides it and this
		// response can arrive later.
		if (strStatus.equalsIgnoreCase("Fail")) {
			imgNotification.setVisibility(View.VISIBLE);
			return;
		} else {
			try {
				imgNotification.setVisibility(View.VISIBLE);
				Model_Main model = new Model_Main();
				model = CM.JsonParse(model, strResponse);
				arraylist = model.mListNotification;
				if (arraylist != null && arraylist.size() > 0) {
					// The cache is replaced only when the response holds at least one
					// notification, so an empty list keeps the old rows for offline use.
					Tbl_Notification.deleteAll();
					Tbl_Notification.Insert(arraylist);
					setDefaultsMessage(arraylist);

				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			}
		}

	}

	/**
	 * 
	 * @param arraylist
	 *            of notification setDefaults messages
	 */
	private void setDefaultsMessage(ArrayList<Model_Notification> arraylist) {
		// Reads only the first notification, so callers must pass a non-empty list, as both
		// callers check. An empty message leaves the bar unchanged. With unreadMessageCount "0"
		// the count bubble is hidden and the message becomes the title. Otherwise the bubble shows
		// the count, for example "3". txtTopMessage and txtNotificationTitle are bound to the same
		// view id, so the later setText with the message is what remains visible.
		if (!arraylist.get(0).Messege.equals("")) {
			if (arraylist.get(0).unreadMessageCount.equals("0")) {
				imgNotification.setVisibility(View.VISIBLE);
				rltvValue.setVisibility(View.INVISIBLE);
				txtNotificationTitle.setText(arraylist.get(0).Messege);
			} else {
				imgNotification.setVisibility(View.VISIBLE);
				rltvValue.setVisibility(View.VISIBLE);
				txtNotificationTitle.setText("");
				txtTopMessage.setText(arraylist.get(0).Messege);
				txtNotificationCount.setText(arraylist.get(0).unreadMessageCount);
			}

		}

	}

	/**
	 * Fetches about-screen content through the health tips service, keyed by the about_app string
	 * with each space replaced by %20. The request object is built with popup flags false and
	 * true.
	 */
	private void webcallGetAbout() {
		try {

			VolleyIntialization objVolleyIntialization = new VolleyIntialization(thisActivity, false, true);
			WebService.GetHealthTips(objVolleyIntialization,
					getString(R.string.about_app).replace(" ", "%20"), new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					if (thisActivity.isFinishing())
						return;
					KcsLog.i("WebCalls", result);

					getResponseForGetAbout(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);

					CM.showPopupCommonValidation(thisActivity, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the stored about content only when the response holds at least one entry. A "Fail"
	 * status or an empty list keeps the old rows.
	 */
	private void getResponseForGetAbout(String strResponse) {
		ArrayList<Model_GetHealthTips> listostabout = new ArrayList<Model_GetHealthTips>();

		String strStatus = CM.getValueFromJson("Status", strResponse);
		if (strStatus.equalsIgnoreCase("Fail")) {
			return;
		} else {
			try {
				Model_Main model = new Model_Main();
				model = CM.JsonParse(model, strResponse);
				listostabout = model.mListHealthTips;
				if (listostabout != null && listostabout.size() > 0) {
					Tbl_AboutHConnect.deleteAll();
					Tbl_AboutHConnect.Insert(listostabout);

				}

			} catch (IOException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			}
		}

	}

	/**
	 * Asks for banners sized to the resolution bucket from getDeviceWidth, so the server can
	 * return images that fit the screen width.
	 */
	private void webcallGetBannerImage() {
		try {

			VolleyIntialization objVolleyIntializationAdd = new VolleyIntialization(thisActivity, false, true);
			String strOrgId = (String) CM.getSp(thisActivity, "OrgId", "");
			WebService.GetBanners(objVolleyIntializationAdd, strOrgId, resolution, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					if (thisActivity.isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForGetBanner(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);

					CM.showPopupCommonValidation(thisActivity, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills both pagers from one response. Every banner's file name becomes a banner page, the
	 * tips pager uses the tip, article and blog URLs of the first banner only, and the dot
	 * indicator is built after the adapter is set because setUiPageViewController reads the
	 * adapter's count. With no banners, the banner pager and its dots are hidden and the tips
	 * pager is left as it was.
	 */
	private void getResponseForGetBanner(String strResponse) {
		ArrayList<Model_banner> listBanner = new ArrayList<Model_banner>();
		String strStatus = CM.getValueFromJson("Status", strResponse);
		if (strStatus.equalsIgnoreCase("Fail")) {
			return;
		} else {
			try {
				Model_Main model = new Model_Main();
				model = CM.JsonParse(model, strResponse);
				listBanner = model.mListBanners;
				if (listBanner != null && listBanner.size() > 0) {
					viewPager.setVisibility(View.VISIBLE);
					pagerIndicator.setVisibility(View.VISIBLE);
					mImageResources = new String[listBanner.size()];
					for (int i = 0; i < listBanner.size(); i++) {
						mImageResources[i] = listBanner.get(i).getFileName();

					}

					mImageResourcesTips[0] = listBanner.get(0).getHealthTipsImageUrl();
					mImageResourcesTips[1] = listBanner.get(0).getArticleImageUrl();
					mImageResourcesTips[2] = listBanner.get(0).getBlogImageUrl();
					mPagerAdapter = new ViewPagerAdapter(getActivity(), mImageResources);

					viewPager.setAdapter(mPagerAdapter);
					viewPager.setCurrentItem(0);
					// Each response adds the fragment as a page listener again, and a repeated
					// response also adds a second set of dots.
					viewPager.addOnPageChangeListener(this);
					setUiPageViewController();

					mPagerAdapterTips = new ViewPagerTipsAdapter(getActivity(), mImageResourcesTips,
							mStringResources, fragDashboardBase);

					pagerTips.setAdapter(mPagerAdapterTips);
					pagerTips.setClipToPadding(false);
					// With clipping to padding turned off, the 10-pixel left and 40-pixel right
					// padding let parts of the neighbouring tip pages show beside the current one,
					// with 20 pixels between pages.
					pagerTips.setPageMargin(20);
					pagerTips.setPadding(10, 0, 40, 0);
					pagerTips.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageScrollStateChanged(int arg0) {

						}

						@Override
						public void onPageScrolled(int position, float arg1, int arg2) {

						}

						@Override
						public void onPageSelected(int arg0) {

						}
					});
				} else {
					viewPager.setVisibility(View.GONE);
					pagerIndicator.setVisibility(View.GONE);

				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
			}
		}

	}

	/**
	 * Fetches the profile bundle, which holds the profile, diagnoses, conditions, allergies,
	 * emergency contacts and insurance, with its own request object and the caller's popup flags.
	 */
	private void webcallGetPersonalProfile(boolean ShowPopup, boolean DismissPopup) {

		try {

			VolleyIntialization objVolleyIntialization = new VolleyIntialization(thisActivity, ShowPopup,
					DismissPopup);
			String strCustomerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
			String strOrgId = (String) CM.getSp(thisActivity, "OrgId", "");

			WebService.GetPersonalProfileByCustomerCode(objVolleyIntialization, strCustomerCode, strOrgId,
					new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					if (thisActivity != null && !thisActivity.isFinishing()) {
						KcsLog.i("WebCalls", result);
						getResponseForGetPersonalProfile(result);
					}
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(thisActivity, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only when the response contains at least one profile, so a "Fail" status or an empty
	 * profile list keeps every stored table. The alarm settings are read before the tables are
	 * wiped and are reapplied by Id after the new conditions are inserted. Reading them after
	 * deleteAll would lose the user's alarm choices. After the reload it saves the first profile's
	 * FileName in shared preferences.
	 */
	private void getResponseForGetPersonalProfile(String strResponse) {
		String strStatus = CM.getValueFromJson("Status", strResponse);
		if (strStatus.equalsIgnoreCase("Fail")) {

			return;
		}

		try {
			Model_Main model = new Model_Main();

			model = CM.JsonParse(model, strResponse);
			ArrayList<Model_GetPersonlProfile> mListProfile = model.mListProfile;
			ArrayList<Model_GetDignosisInfoByPatient> listDignosis = model.mListDignosis;
			ArrayList<Model_GetMedicalCondidtion> listMedicalCondition = model.mListMedicalCondition;
			ArrayList<Model_GetPatientAllergyInfo> listAllergy = model.mListAllergy;

			ArrayList<Model_EMCInfoByPatient> listEMC = model.mListEMC;
			ArrayList<Model_GetInsuranceData> mListInsurance = model.mListInsuranceList;
			if (mListProfile != null && mListProfile.size() > 0) {
				ArrayList<Model_GetMedicalCondidtion> mListAlarmValues = new ArrayList<Model_GetMedicalCondidtion>();

				mListAlarmValues = Tbl_MedicalCondition.SelectAlarmValue();
				Tbl_PersonalProfile.deleteAll();
				Tbl_EmergencyContact.deleteAll();
				Tbl_Allergy.deleteAll();
				Tbl_MedicalCondition.deleteAll();
				Tbl_Medication.deleteAll();
				Tbl_Insurance.deleteAll();

				// Medication, allergy and condition lists are inserted without the non-empty
				// checks applied to the profile, contact and insurance lists below.
				Tbl_Medication.Insert(listDignosis);
				Tbl_Allergy.Insert(listAllergy);
				Tbl_MedicalCondition.Insert(listMedicalCondition);

				if (mListAlarmValues != null && mListAlarmValues.size() > 0) {
					int counter = 0;
					// The medicine badge here is counted from the alarm values saved before the
					// wipe, not from the newly inserted rows.
					for (Model_GetMedicalCondidtion objj : mListAlarmValues) {
						if (objj.IsAlarmSet != null && objj.IsAlarmSet.equals("True")) {
							counter++;

						}
						Tbl_MedicalCondition.UpdateIsSetAlarm(objj.Id, objj.IsAlarmSet);
					}
					if (counter > 0) {
						tvMedicineReminder.setText("" + counter);
						tvMedicineReminder.setVisibility(View.VISIBLE);
					} else {
						tvMedicineReminder.setVisibility(View.INVISIBLE);
					}

				}
				if (mListProfile != null && mListProfile.size() > 0) {
					Tbl_PersonalProfile.Insert(mListProfile);

				}
				if (listEMC != null && listEMC.size() > 0) {
					Tbl_EmergencyContact.Insert(listEMC);

				}
				if (mListInsurance != null && mListInsurance.size() > 0) {
					Tbl_Insurance.Insert(mListInsurance);
				}

				// A response with a profile but no insurance list leaves the insurance badge as it
				// was.
				if (mListInsurance != null && mListInsurance.size() > 0) {
					int counter = 0;
					for (int i = 0; i < mListInsurance.size(); i++) {
						// The insurance badge is counted from the received rows, using the exact
						// string "true".
						if (mListInsurance.get(i).IsSetAlarm.equals("true")) {
							counter++;
						}

					}
					if (counter > 0) {
						tvInsuranceReminder.setText("" + counter);
						tvInsuranceReminder.setVisibility(View.VISIBLE);
					} else {
						tvInsuranceReminder.setVisibility(View.INVISIBLE);
					}
				}

				CM.setSp(thisActivity, "FileName", mListProfile.get(0).FileName);
			}

		} catch (IOException e) {
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Paints every dot as not selected, then fills the dot at position. For example, moving to
	 * position 2 of 3 banners leaves dots 0 and 1 empty and dot 2 filled.
	 */
	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < dotsCount; i++) {
			dots[i].setImageDrawable(
					ContextCompat.getDrawable(getActivity(), R.drawable.nonselecteditem_dot));
		}
		dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
	}

	/**
	 * Maps diary positions to screens: 0 surgery, 1 family history, 2 health care provider, 3
	 * expenses, 4 step counter and 5 share summary. Positions 1 to 3 open offline only when their
	 * table has rows. Position 0 opens only when online and otherwise just changes the header
	 * text. Positions 4 and 5 always open.
	 */
	@Override
	public void onItemClick(int position) {
		imgCalling.setVisibility(View.INVISIBLE);
		imgNotification.setVisibility(View.INVISIBLE);
		switch (position) {
			case 0:// surgery
				txtHeader.setText(getResources().getString(R.string.screenname_surgery));
				FragSurgery objFragSurgery = new FragSurgery();
				if (CM.isInternetAvailable(getActivity())) {
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.VISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(objFragSurgery, null);
				}
				break;
			case 1://family history
				txtHeader.setText(getResources().getString(R.string.screenname_familyhistory));
				FragFamilyHistory objFragFamilyHistory = new FragFamilyHistory();
				if (CM.isInternetAvailable(getActivity())) {
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.VISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(objFragFamilyHistory, null);
				} else {
					ArrayList<Model_FamilyHistory> mListFamilyHistory = Tbl_FamilyHistory.SelectAll();
					if (mListFamilyHistory != null && mListFamilyHistory.size() > 0) {
						imgEditProfile.setVisibility(View.INVISIBLE);
						imgAdd.setVisibility(View.INVISIBLE);
						imgShare.setVisibility(View.INVISIBLE);
						imgOpen.setVisibility(View.INVISIBLE);
						imgFamily.setVisibility(View.INVISIBLE);
						call_setDrawerFragment(objFragFamilyHistory, null);
					} else {
						CM.showPopupCommonValidation(getActivity(),
								getResources().getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
				break;
			case 2:
				FragHealthCareProvider objFragHealthCareProvider = new FragHealthCareProvider();
				if (CM.isInternetAvailable(getActivity())) {
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.VISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					txtHeader.setText(getResources().getString(R.string.screenname_healthcareprovider));
					call_setDrawerFragment(objFragHealthCareProvider, null);
				} else {
					// The offline check for the provider screen reads Tbl_HealthTips.
					ArrayList<Model_GetHealthTips> mListProvider = Tbl_HealthTips.SelectAll();
					if (mListProvider != null && mListProvider.size() > 0) {
						imgEditProfile.setVisibility(View.INVISIBLE);
						imgAdd.setVisibility(View.INVISIBLE);
						imgShare.setVisibility(View.INVISIBLE);
						imgOpen.setVisibility(View.INVISIBLE);
						imgFamily.setVisibility(View.INVISIBLE);
						txtHeader.setText(getResources().getString(R.string.screenname_healthcareprovider));
						call_setDrawerFragment(objFragHealthCareProvider, null);
					} else {
						CM.showPopupCommonValidation(getActivity(),
								getResources().getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
				break;
			case 3:
				FragHExpenses objFragHExpenses = new FragHExpenses();
				if (CM.isInternetAvailable(getActivity())) {
					imgEditProfile.setVisibility(View.INVISIBLE);
					imgAdd.setVisibility(View.VISIBLE);
					imgShare.setVisibility(View.INVISIBLE);
					imgOpen.setVisibility(View.INVISIBLE);
					imgFamily.setVisibility(View.INVISIBLE);
					call_setDrawerFragment(objFragHExpenses, null);
				} else {
					ArrayList<Model_Expenses> mListExpenses = Tbl_Expenses.SelectAll();
					if (mListExpenses != null && mListExpenses.size() > 0) {
						imgEditProfile.setVisibility(View.INVISIBLE);
						imgAdd.setVisibility(View.VISIBLE);
						imgShare.setVisibility(View.INVISIBLE);
						imgOpen.setVisibility(View.INVISIBLE);
						imgFamily.setVisibility(View.INVISIBLE);
						call_setDrawerFragment(objFragHExpenses, null);
					} else {
						CM.showPopupCommonValidation(getActivity(),
								getResources().getString(R.string.msg_internet_unavailable_msg), false);
					}
				}
				break;

			case 4:// case for step counters
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				txtHeader.setText(getResources().getString(R.string.screenname_stepcounter));
				call_setDrawerFragment(new FragStepCount(), null);
				break;
			case 5:
				imgEditProfile.setVisibility(View.INVISIBLE);
				imgAdd.setVisibility(View.INVISIBLE);
				imgShare.setVisibility(View.INVISIBLE);
				imgOpen.setVisibility(View.INVISIBLE);
				imgFamily.setVisibility(View.INVISIBLE);
				txtHeader.setText(getResources().getString(R.string.screenname_sharesummary));
				call_setDrawerFragment(new FragShareSummary(), null);
				break;
		}
	}

	/**
	 * Buckets the screen width in pixels into one of five banner sizes. Widths from 320 to 479
	 * give "320x480", from 480 to 719 give "480x800", from 720 to 1079 give "720x1280", from 1080
	 * to 1439 give "1080x1920", and 1440 or more give "1440x2560". Anything below 320 falls back
	 * to "720x1280".
	 */
	public String getDeviceWidth() {
		String resolution = "";
		int imageWidth = 0;
		int imageHeight = 0;
		DisplayMetrics metrics = new DisplayMetrics();
		thisActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// This variable holds the width in pixels, not a density value. For example, a
		// 1080-pixel-wide screen gives "1080x1920" and a 300-pixel-wide screen gives "720x1280".
		int densityDpi = metrics.widthPixels;
		if (densityDpi >= 320 && densityDpi <= 479) {
			imageWidth = 320;
			imageHeight = 480;
		} else if (densityDpi >= 480 && densityDpi <= 719) {
			imageWidth = 480;
			imageHeight = 800;
		} else if (densityDpi >= 720 && densityDpi <= 1079) {
			imageWidth = 720;
			imageHeight = 1280;
		} else if (densityDpi >= 1080 && densityDpi <= 1439) {
			imageWidth = 1080;
			imageHeight = 1920;
		} else if (densityDpi >= 1440) {
			imageWidth = 1440;
			imageHeight = 2560;
		} else {
			imageWidth = 720;
			imageHeight = 1280;
		}

		resolution = imageWidth + "x" + imageHeight;
		return resolution;
	}
}
