/*
 * Hosts two tabbed child fragments, upcoming and past appointments, in a ViewPager, takes over the
 * host activity's header to show an add button, and keeps the local appointment table in step with
 * the server. When the activity is created it checks the cached upcoming and past rows and, if
 * online, fetches the first page, turning the progress popup flags on only when the cache is
 * empty. Each successful fetch replaces the cached upcoming rows, appends past rows, advances
 * mPageIndex when past rows arrive, and refreshes both child fragments. Adding, editing through
 * ViewAppointmentAdd, and deleting all reset paging to page 1 and fetch again.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAppointmentAdd;
import com.health.database.Tbl_Appointment;
import com.health.model.Model_Appointment;
import com.health.model.Model_Main;
import com.health.model.Model_WelcomeData;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class FragAppointmentsBase extends Fragment implements View.OnClickListener {

    /**
     * Created in setupViewPager and given this fragment through setContainerInstance; every
     * successful fetch refreshes both of them.
     */
    FragAppointmentPastBase fragPast;
    FragAppointmentUpcomingBase fragUpcomming;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView imgAdd, imgOpen, imgAccount;
    private KcsTextView txtHeader;
    private Activity mActivity;
    OnAppointBaseListener mListener;
    /**
     * Flag values passed to Tbl_Appointment to select or store upcoming ("1") versus past ("0")
     * rows.
     */
    private String mIsUpcoming = "1", mIsPast = "0";
    /**
     * Set true when a fetch fails or the server answers Fail; cleared in init and after a
     * successful delete.
     */
    public boolean isNoMoreRecordAvailable;
    /**
     * Page count from the last successful response, handed to the past tab through setTotalPage.
     */
    public int mTotalRows = 0;
    /**
     * 1-based page requested next. It advances only when a response carries past appointments, and
     * it is reset to 1 in init, after an add or edit, after a delete and in onDestroy.
     */
    public int mPageIndex = 1;
    /**
     * Add and edit both launch with this code, so onActivityResult handles them the same way.
     * onActivityResult compares against the literal 11, which must stay equal to this value.
     */
    private int addEditRequestCode = 11;
    /**
     * Upcoming list from the latest server response, assigned in getResponseForSetAppointment.
     */
    ArrayList<Model_Appointment> mListUpcoming;
    private Model_WelcomeData modelWelcome;
    Tracker tracker;

    /**
     * Stores a single callback, so a second call replaces the first.
     */
    public void setAppointmentListenr(OnAppointBaseListener listener) {
        mListener = listener;
    }

    public FragAppointmentsBase() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.frag_appointments, container, false);
        init(rootview);
        return rootview;
    }

    /**
     * Runs from onCreateView, so the header setup, paging reset and screen-view hit below repeat
     * whenever the view is rebuilt.
     */
    private void init(View rootview) {
        modelWelcome = new Model_WelcomeData();
        mActivity = getActivity();

        mViewPager = (ViewPager) rootview.findViewById(R.id.appointments_viewpager);
        // The adapter must be set before setupWithViewPager below, because TabLayout builds its
        // tabs from the adapter's page titles.
        setupViewPager(mViewPager);

        KcsTextView txtReminder = (KcsTextView) rootview.findViewById(R.id.time_reminder_textview);

        mTabLayout = (TabLayout) rootview.findViewById(R.id.appointments_tabs);
        mTabLayout.setupWithViewPager(mViewPager);

        // These views belong to the host activity's layout, not this fragment's. The shared header
        // is reconfigured each time: the title is set, the add icon is shown, and the open and
        // family-account icons are hidden.
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgOpen = (ImageView) getActivity().findViewById(R.id.icon_open);
        imgAccount = (ImageView) getActivity().findViewById(R.id.icon_familyaccount);

        txtHeader.setText("" + getResources().getString(R.string.screenname_appointments));
        imgAdd.setVisibility(View.VISIBLE);
        imgOpen.setVisibility(View.GONE);
        imgAccount.setVisibility(View.GONE);
        imgAdd.setOnClickListener(this);

        mPageIndex = 1;
        mTotalRows = 0;
        isNoMoreRecordAvailable = false;

        // Sends a screen view to the application's tracker, with the analytics constant as the
        // screen name.
        tracker = ((NativeApp) getActivity().getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Sterling_" + CV.GA_APPOINTMENT);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cached rows only decide how the first fetch shows its popup. These locals are
        // separate from the mListUpcoming field.
        ArrayList<Model_Appointment> mListUpcoming = Tbl_Appointment.SelectUpcomingAppointmentList(mIsUpcoming);
        ArrayList<Model_Appointment> mListPast = Tbl_Appointment.SelectUpcomingAppointmentList(mIsPast);

        // Nothing is fetched while offline.
        if (CM.isInternetAvailable(getActivity())) {
            if ((mListUpcoming != null && mListUpcoming.size() > 0) ||
                    (mListPast != null && mListPast.size() > 0)) {
                // Cached data exists, so the refresh runs with the popup flags off.
                webcallGetUpdateAndPastAppointment(false, false, false);
            } else {
                // Empty cache: the popup flags are turned on for this first load.
                webcallGetUpdateAndPastAppointment(true, true, true);
            }
        }
    }

    /**
     * Builds fresh child fragments and a FragmentStatePagerAdapter over the child fragment
     * manager. The order of addFragment calls fixes the tab positions: upcoming at 0, past at 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        fragUpcomming = new FragAppointmentUpcomingBase();
        fragPast = new FragAppointmentPastBase();

        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(fragUpcomming, getResources().getString(R.string.upcoming));
        adapter.addFragment(fragPast, getResources().getString(R.string.past));
        viewPager.setAdapter(adapter);

        fragPast.setContainerInstance(this);
        fragUpcomming.setContainerInstance(this);

    }


    /**
     * Keeps fragments and titles in two parallel lists indexed by tab position. addFragment
     * appends to both, so the indices stay aligned.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager instead of creating one, so the pager
            // shows the same objects as fragUpcomming and fragPast.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    ViewPagerAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // mActivity is set in init from onCreateView, which runs before onStart, so it is
        // available here and in onStop.
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Only the add icon is registered with this listener, in init.
        if (v == imgAdd) {
            startActivityForResult(new Intent(getActivity(), ViewAppointmentAdd.class), addEditRequestCode);
        }
    }

    /**
     * Serialises the appointment to JSON with Gson and passes it under the AppointmentModelPass
     * extra. It opens the same screen as add, with the same request code.
     */
    public void openEditHandlerMain(Model_Appointment mModel) {
        Gson gson = new Gson();
        String Module = gson.toJson(mModel, Model_Appointment.class);
        Intent intentConsultation = new Intent(getContext(), ViewAppointmentAdd.class);
        intentConsultation.putExtra("AppointmentModelPass", Module);
        startActivityForResult(intentConsultation, addEditRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add or edit triggers a refresh; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            mPageIndex = 1;
            ArrayList<Model_Appointment> mList =
                    Tbl_Appointment.SelectUpcomingAppointmentList(mIsUpcoming);
            // When the local upcoming table is empty, nothing is refreshed here.
            if (mList != null && mList.size() > 0) {
                // The upcoming tab is reset before page 1 is fetched again.
                fragUpcomming.setDefaultsUpcoming();
                webcallGetUpdateAndPastAppointment(false, false, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPageIndex = 1;
    }

    /**
     * Requests page mPageIndex, with a fixed page size of 10, for the stored customer code and
     * organisation id. The two popup flags are handed to the Volley helper before the request
     * starts.
     */
    public void webcallGetUpdateAndPastAppointment(boolean isDailogCancel,
                                                   boolean isShowDailogOnlyFirstTime, boolean
                                                           isDismissDialogOnlyFirstTime) {

        try {
            // The helper is created once and reused across fetches, though webcallDelete replaces
            // it with a new instance.
            if (volley == null) {
                volley = new VolleyIntialization(getActivity());
            }
            volley.setShowAndDismissPopup(isShowDailogOnlyFirstTime, isDismissDialogOnlyFirstTime);

            // Both ids come from shared preferences and default to empty strings when absent.
            String strCustomerCode = (String) CM.getSp(getActivity(), "CustomerCode", "");
            String strOrGinID = (String) CM.getSp(getActivity(), "OrgId", "");
            String mPageSize = "10";
            WebService.GetAppointmentsUpcomingPast(volley, strCustomerCode, strOrGinID, mPageSize,
                    mPageIndex, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String strResponse) {
                    // Responses that arrive after the fragment is detached, or while the activity
                    // is finishing, are dropped.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        KcsLog.i("WebCallsonVollySuccess", strResponse);
                        getResponseForSetAppointment(strResponse);
                    }
                }

                @Override
                public void onVollyError(String strErrorResponse) {
                    KcsLog.i("WebCalls", strErrorResponse);
                    // A failed fetch marks that no more records are available and shows the error
                    // text in a popup.
                    isNoMoreRecordAvailable = true;
                    CM.showPopupCommonValidation(getActivity(),
                            strErrorResponse, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one page. A Fail status only sets isNoMoreRecordAvailable; otherwise the response is
     * parsed into Model_Main.
     */
    private void getResponseForSetAppointment(String strResponse) {

        if (CM.getValueFromJson("Status", strResponse).equalsIgnoreCase("Fail")) {
            isNoMoreRecordAvailable = true;
            return;
        }

        Model_Main modelMain;
        try {

            modelMain = CM.JsonParse(new Model_Main(), strResponse);
            mTotalRows = modelMain.PageCount;
            mListUpcoming = modelMain.mListUpcomingAppointments;
            ArrayList<Model_Appointment> mListPast = modelMain.mListPastAppointments;


            // Upcoming rows are replaced as a whole: the existing upcoming rows are deleted and
            // the new list is inserted. This happens only when the server returned at least one
            // row, so an empty list keeps the cache.
            if (mListUpcoming != null && mListUpcoming.size() > 0) {
                Tbl_Appointment.deleteAppointmentUpcomingFlag(mIsUpcoming);
                Tbl_Appointment.Insert(mListUpcoming, mIsUpcoming);
            }

            // Past rows are appended page by page. For example, page 1 returning 10 rows inserts
            // them and moves mPageIndex to 2, which the past tab receives below. An empty past
            // list leaves the index unchanged.
            if (mListPast != null && mListPast.size() > 0) {
                Tbl_Appointment.Insert(mListPast, mIsPast);
                mPageIndex++;
            }

            // Both tabs are refreshed even when a list came back empty. The past tab receives the
            // current index, this page's list and this container.
            fragUpcomming.setDefaultsUpcoming();
            fragPast.setDefaultsPast(mPageIndex, mListPast, this);
            fragPast.setTotalPage(mTotalRows);

        } catch (IOException e) {
            // Parse failures are shown to the user in a popup with the exception message.
            CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(getActivity(), e.getMessage(), false);
        }
    }

    VolleyIntialization volley;

    /**
     * Deletes one appointment on the server. dialogdelete is dismissed here only on the error
     * path.
     */
    public void webcallDelete(final Dialog dialogdelete,
                              final String mAppoinmentId) {
        try {
            // Always starts from a new Volley helper, so popup flags set by an earlier fetch don't
            // carry over.
            volley = null;
            if (volley == null) {
                volley = new VolleyIntialization(getActivity());
            }
            // The delete sets show on and dismiss off. The fetch started after a successful delete
            // sets only the dismiss flag.
            volley.setShowAndDismissPopup(true, false);
            String strCustomerCode = (String) CM.getSp(getActivity(), "CustomerCode", "");
            String strOrGinID = (String) CM.getSp(getActivity(), "OrgId", "");

            WebService.DeleteAppointments(volley, strCustomerCode, strOrGinID,
                    mAppoinmentId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String strResponse) {
                    // Ignores the response if the fragment is detached or the activity is
                    // finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", strResponse);
                    getResponseForDeleteInfo(strResponse, mAppoinmentId);
                }

                @Override
                public void onVollyError(String strErrorResponse) {
                    KcsLog.i("WebCalls", strErrorResponse);
                    dialogdelete.dismiss();
                    CM.showPopupCommonValidation(getActivity(),
                            strErrorResponse, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void getResponseForDeleteInfo(String strResponse, final String
            mAppointmentId) {
        // On Fail, shows the server's ErrorText. On success, removes the row locally, resets
        // paging and reloads page 1.
        if (CM.getValueFromJson("Status", strResponse).
                equalsIgnoreCase("Fail")) {
            String strErrorMessage;
            strErrorMessage = CM.
                    getValueFromJson("ErrorText", strResponse);
            CM.showPopupCommonValidation(getActivity(), strErrorMessage, false);
        } else {

            Tbl_Appointment.
                    deleteAppointmentId(mAppointmentId);


            isNoMoreRecordAvailable = false;
            mPageIndex = 1;
            mTotalRows = 0;

            // Empties the past tab's adapter list before page 1 is reloaded. An exception here,
            // such as a null adapter before the past tab has built one, is printed and ignored.
            try {
                if (fragPast.mAdptViewAppointment.mList != null) {
                    fragPast.mAdptViewAppointment.mList.clear();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Page 1 is fetched with only the dismiss flag set, matching the show-only setting
            // used for the delete.
            webcallGetUpdateAndPastAppointment(false, false, true);
        }
    }

    /**
     * Callback that receives the organisation id and customer code as ints; it is registered
     * through setAppointmentListenr.
     */
    public interface OnAppointBaseListener {
        void onAppointListener(int orgID, int customerCode);
    }
}
