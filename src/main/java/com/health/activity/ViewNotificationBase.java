/*
 * Shows the user's notifications in a RecyclerView, backed by the Tbl_Notification table and
 * refreshed from the server ten rows per page. init either shows cached rows at once (when opened
 * with from_dashboard_flag and the table has rows) or requests page one. The reply to
 * webcallGetNotification goes through getResponseForNotification, which stores the page in the
 * table and hands off to setDefaults to rebuild the adapter from the table. setDefaults then sends
 * a status update through webcallReadStatus. page_index, total_rows and isNoMoreRecordAvailable
 * are paging state shared by these calls, and the delete path resets them.
 */
package com.health.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptViewNotificationBase;
import com.health.database.Tbl_Notification;
import com.health.model.Model_Main;
import com.health.model.Model_Notification;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewNotificationBase extends Activity {

    /**
     * Same object as thisActivity; each adapter receives it as its link back to this screen.
     */
    ViewNotificationBase notification;
    Activity thisActivity;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    ArrayList<Model_Notification> mList;
    AdptViewNotificationBase adptViewNotification;
    /**
     * Page count read from the first row of the latest non-empty page; zeroed on create and after
     * a delete.
     */
    public int total_rows = 0;
    /**
     * Next page to request, counted from one and advanced by one after each non-empty page.
     */
    int page_index = 1;
    private boolean mComeFromFlag;
    /**
     * Set when the server reports failure, when an empty page reaches an existing adapter, when a
     * request errors, and after a delete succeeds.
     */
    public boolean isNoMoreRecordAvailable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification);
        init();
    }

    private void init() {
        notification = this;
        thisActivity = this;

        mRecyclerView = (RecyclerView) findViewById(R.id.notification_recyclerNotification);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        page_index = 1;
        total_rows = 0;
        isNoMoreRecordAvailable = false;

        // The cached rows decide below whether the network is needed at all.
        mList = Tbl_Notification.SelectAll();

        if (getIntent() != null && getIntent().getExtras() != null)
            mComeFromFlag = getIntent().getExtras().getBoolean("from_dashboard_flag");

        // Opened from the dashboard with cached rows, the cache is shown and no page is fetched.
        // In every other case page one is fetched when online, and with no connection the list
        // gets no adapter.
        if (mComeFromFlag) {
            if (mList != null && mList.size() > 0) {
                page_index = 1;
                setDefaults(mList, mComeFromFlag);
            } else {
                page_index = 1;
                if (CM.isInternetAvailable(thisActivity)) {
                    webcallGetNotification(true, true, true);
                }
            }
        } else {
            page_index = 1;
            if (CM.isInternetAvailable(thisActivity)) {
                webcallGetNotification(true, true, true);
            }
        }

        Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Meadowvale_NOTIFICATION");
        t.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        page_index = 1;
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

    public void webcallGetNotification(final boolean isFromScroll, boolean isProgress, boolean isCancelable) {
        try {
            // Requests page page_index with a page size of "10" for the stored UserId;
            // isFromScroll is passed on as the flag that clears the current adapter.
            WebService.GetNotificationList(new VolleyIntialization(thisActivity, isProgress, isCancelable), (String) CM.getSp(thisActivity, "UserId", ""), "10", page_index, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {

                    // Replies that arrive after the screen starts finishing are dropped, so no
                    // views are touched.
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForNotification(response, isFromScroll);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    // An error stops further paging as well as showing the message.
                    isNoMoreRecordAvailable = true;
                    CM.showPopupCommonValidation(thisActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a page reply in four cases: a Fail status, a non-empty page, an empty page with no
     * adapter yet, and an empty page with an adapter.
     */
    private void getResponseForNotification(String response, boolean isClearRecycleview) {

        String strStatus = CM.getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            isNoMoreRecordAvailable = true;
            if (adptViewNotification != null)
                adptViewNotification.notifyDataSetChanged();
        } else {
            try {

                Model_Main model_main = new Model_Main();
                model_main = CM.JsonParse(model_main, response);

                mList = model_main.mListNotification;

                // A clearing request empties and detaches the old adapter first, so the branches
                // below see it as null.
                if (isClearRecycleview && adptViewNotification != null) {
                    adptViewNotification.mList.clear();
                    adptViewNotification.notifyDataSetChanged();
                    adptViewNotification = null;
                    mRecyclerView.setAdapter(null);
                }
                if (mList != null && mList.size() > 0) {
                    // The table is emptied before the insert, so it then holds only this page's
                    // rows, and setDefaults below shows what the table holds.
                    Tbl_Notification.deleteAll();
                    Tbl_Notification.Insert(mList);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // PageCount arrives as a decimal string; for example "3.0" becomes 3.
                    total_rows = Integer.parseInt(mList.get(0).PageCount.replace(".0", ""));
                    page_index = page_index + 1;

                } else if ((mList == null || mList.size() == 0) && adptViewNotification == null) {
                    // mList may be null here; setDefaults, called right after, replaces this
                    // adapter with one on an empty list.
                    adptViewNotification = new AdptViewNotificationBase(this, mList, notification, mComeFromFlag);
                    mRecyclerView.setAdapter(adptViewNotification);
                } else if (adptViewNotification != null) {
                    // An empty page while a list is already shown ends paging; the return skips
                    // setDefaults, so the shown rows stay.
                    isNoMoreRecordAvailable = true;
                    adptViewNotification.notifyDataSetChanged();
                    return;
                }
                setDefaults(mList, mComeFromFlag);
            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException xe) {
                CM.showPopupCommonValidation(thisActivity, xe.getMessage(), false);
            }
        }
    }

    /**
     * Builds a fresh adapter on every call. A non-empty argument only selects the branch, and the
     * rows shown are reread from the table.
     */
    private void setDefaults(ArrayList<Model_Notification> list, Boolean type) {
        if (list != null && list.size() != 0) {
            ArrayList<Model_Notification> mLiNotification = Tbl_Notification.SelectAll();
            mRecyclerView.setVisibility(View.VISIBLE);
            adptViewNotification = new AdptViewNotificationBase(thisActivity, mLiNotification, notification, type);
            mRecyclerView.setAdapter(adptViewNotification);

            if (CM.isInternetAvailable(thisActivity)) {
                // The status call is made only when there are rows to show and a connection.
                webcallReadStatus();
            }
        } else {
            ArrayList<Model_Notification> mLiNotification = new ArrayList<Model_Notification>();
            adptViewNotification = new AdptViewNotificationBase(thisActivity, mLiNotification, notification, type);
            mRecyclerView.setAdapter(adptViewNotification);
        }
    }

    /**
     * Returns true when no item is visible. Otherwise the last visible adapter position must equal
     * the last child index, and that child's bottom must lie within the RecyclerView's height.
     * Example: children 0 to 4, last visible position 4, bottom 900 and height 1000 gives true.
     */
    public boolean isListFitInScreen() {
        int lastPageItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (lastPageItemPosition == -1)
            return true;
        return lastPageItemPosition == mRecyclerView.getChildCount() - 1
                && mRecyclerView.getChildAt(lastPageItemPosition).getBottom() <= mRecyclerView.getHeight();
    }

    public void webcallDeleteNotification(final String id) {
        try {
            WebService.DeleteNotification(new VolleyIntialization(thisActivity, true, true), id, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {

                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForDeleteNotification(response, id);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(thisActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForDeleteNotification(String response, String id) {

        String strStatus = CM.getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            String strErrorText = CM.getValueFromJson("ErrorText", response);
            CM.showPopupCommonValidation(thisActivity, strErrorText, false);
        } else {
            // The local row is removed first; paging then restarts and the list is rebuilt from
            // what the table still holds.
            Tbl_Notification.deleteNotification(id);
            page_index = 1;
            total_rows = 0;
            adptViewNotification = null;
            // Marked true after a delete, as after a failed or final page.
            isNoMoreRecordAvailable = true;
            setDefaults(Tbl_Notification.SelectAll(), mComeFromFlag);
        }

    }

    private void webcallReadStatus() {
        try {
            // Sends a fixed "0" value with the UserId, with no progress dialog and not cancelable.
            WebService.SetNotificationStatus(new VolleyIntialization(thisActivity, false, false), (String) CM.getSp(thisActivity, "UserId", ""), "0", new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseReadStatus(response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(thisActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks for "Fail" and returns; neither outcome changes the screen.
     */
    private void getResponseReadStatus(String response) {
        String strStatus = CM.getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            return;
        }
    }
}
