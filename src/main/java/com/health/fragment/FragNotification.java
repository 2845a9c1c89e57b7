/*
 * Shows the user's notifications in a recycler. It starts from the rows stored in
 * Tbl_Notification, then loads pages from GetNotificationList by the stored UserId. A first-page
 * request rewrites the table, rebuilds the adapter through setDefaults, and tells the server the
 * notifications were read. Later pages are appended through the adapter's addRows. page_index,
 * total_rows and isNoMoreRecordAvailable are shared paging state: a page with rows advances
 * page_index, and a delete resets all three before reloading page one. The web calls,
 * isListFitInScreen and the paging flags are public, and setDefaults hands this fragment to each
 * new adapter.
 */
package com.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.adapter.AdptViewNotificationBaseCopy;
import com.health.database.Tbl_Notification;
import com.health.databinding.FragNotificationBinding;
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

/**
 * Notifications tab of the notification centre: the same list as ViewNotification, paged from the
 * server ten at a time (the adapter's footer row asks for the next page); page_index is the next
 * page to request.
 */
public class FragNotification extends Fragment {

    Activity thisActivity;
    FragNotificationBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    ArrayList<Model_Notification> mList;
    AdptViewNotificationBaseCopy adptViewNotification;
    /**
     * The server's count of rows over all pages; 0 until a page with rows arrives.
     */
    public int total_rows = 0;
    int page_index = 1;
    /**
     * Becomes true once the last page has been read, a page comes back empty or Fail, or a request
     * errors.
     */
    public boolean isNoMoreRecordAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragNotificationBinding.inflate(inflater, container, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        thisActivity = getActivity();

        mBinding.notificationRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(thisActivity);
        mBinding.notificationRecyclerView.setLayoutManager(mLayoutManager);

        // Resetting the paging state here makes every newly created view start again from the
        // first page.
        page_index = 1;
        total_rows = 0;
        isNoMoreRecordAvailable = false;

        // The stored rows show at once; online, the first page replaces them.
        setDefaults(Tbl_Notification.SelectAll());
        if (CM.isInternetAvailable(thisActivity)) {
            webcallGetNotification(true, true, true);
        }
    }

    /**
     * Requests page page_index with a page size of "10"; isClearRecycleview replaces the shown
     * rows instead of appending to them.
     */
    public void webcallGetNotification(final boolean isClearRecycleview, boolean isProgress, boolean isCancelable) {
        try {
            // The user is identified by the UserId preference; page_index is read when the request
            // is built and advances only after a reply with rows.
            WebService.GetNotificationList(new VolleyIntialization(thisActivity, isProgress, isCancelable), (String) CM.getSp(thisActivity, "UserId", ""), "10", page_index, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // A reply that arrives after the activity has gone is dropped before the table
                    // or the list is touched.
                    if (thisActivity == null || thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForNotification(response, isClearRecycleview);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    // Any error stops further paging.
                    isNoMoreRecordAvailable = true;
                    CM.showPopupCommonValidation(thisActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "Fail" status, or an empty page, is the end of the list rather than an error.
     */
    private void getResponseForNotification(String response, boolean isClearRecycleview) {
        // On a first-page request a Fail reply empties both the table and the list, so the
        // placeholder shows; on a later page the shown rows stay and the adapter is only
        // refreshed.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            isNoMoreRecordAvailable = true;
            if (isClearRecycleview) {
                Tbl_Notification.deleteAll();
                setDefaults(null);
            } else if (adptViewNotification != null) {
                adptViewNotification.notifyDataSetChanged();
            }
            return;
        }
        try {
            ArrayList<Model_Notification> mListPage = CM.JsonParse(new Model_Main(), response).mListNotification;
            if (mListPage != null && mListPage.size() > 0) {
                // PageCount may arrive as "12.0"; it is the number of rows of all pages. Without it
                // only the rows shown so far are known.
                int shown = (isClearRecycleview || mList == null ? 0 : mList.size()) + mListPage.size();
                try {
                    // A PageCount of "12.0" becomes 12; a missing or unreadable value falls back
                    // to shown, which ends paging at once.
                    total_rows = Integer.parseInt(mListPage.get(0).PageCount.replace(".0", ""));
                } catch (Exception e) {
                    total_rows = shown;
                }
                page_index = page_index + 1;
                // With a total of 12, a first page of 10 rows gives shown 10, so more remain; the
                // next page of 2 rows gives 12, which ends paging.
                isNoMoreRecordAvailable = shown >= total_rows;
            } else {
                isNoMoreRecordAvailable = true;
            }
            if (isClearRecycleview) {
                // The table holds the first page, for the offline view and the dashboard.
                Tbl_Notification.deleteAll();
                if (mListPage != null && mListPage.size() > 0) {
                    Tbl_Notification.Insert(mListPage);
                }
                setDefaults(mListPage);
                // Rows were just shown, so the server is told they were read.
                if (mListPage != null && mListPage.size() > 0) {
                    webcallReadStatus();
                }
            } else if (adptViewNotification != null) {
                // A null page appends an empty list, so addRows always receives a list.
                adptViewNotification.addRows(mListPage != null ? mListPage : new ArrayList<Model_Notification>());
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    private void setDefaults(ArrayList<Model_Notification> list) {
        // A null argument becomes an empty list, so the adapter and the placeholder check always
        // have a list to work with.
        mList = list != null ? list : new ArrayList<Model_Notification>();
        // A new adapter is built on every call and given this fragment, with false as its last
        // argument.
        adptViewNotification = new AdptViewNotificationBaseCopy(thisActivity, mList, this, false);
        mBinding.notificationRecyclerView.setAdapter(adptViewNotification);
        // The placeholder is visible exactly when the list is empty.
        mBinding.noRecordFound.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * True when nothing is laid out, or when the last visible item is the last child and its
     * bottom lies inside the view.
     */
    public boolean isListFitInScreen() {
        // -1 means no item is laid out yet, which counts as fitting.
        int lastPageItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (lastPageItemPosition == -1)
            return true;
        // Compares the last visible position with the last child index, then checks that child's
        // bottom against the recycler's height: with 4 children laid out, position 3 ending within
        // the height counts as fitting.
        return lastPageItemPosition == mBinding.notificationRecyclerView.getChildCount() - 1
                && mBinding.notificationRecyclerView.getChildAt(lastPageItemPosition).getBottom() <= mBinding.notificationRecyclerView.getHeight();
    }

    public void webcallDeleteNotification(final String id) {
        try {
            // The delete request sends only the notification id; no UserId goes with it.
            WebService.DeleteNotification(new VolleyIntialization(thisActivity, true, true), id, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity == null || thisActivity.isFinishing())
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

    /**
     * After a delete the row leaves the table and the shown list, and paging starts again from the
     * first page.
     */
    private void getResponseForDeleteNotification(String response, String id) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
        } else {
            // Paging is reset before the first-page reload, so the list and counts are rebuilt
            // from scratch.
            Tbl_Notification.deleteNotification(id);
            page_index = 1;
            total_rows = 0;
            isNoMoreRecordAvailable = false;
            webcallGetNotification(true, true, true);
        }
    }

    private void webcallReadStatus() {
        try {
            // Sends "0" with the UserId, without a progress display; both replies are only logged,
            // so nothing on screen changes either way.
            WebService.SetNotificationStatus(new VolleyIntialization(thisActivity, false, false), (String) CM.getSp(thisActivity, "UserId", ""), "0", new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    KcsLog.i("WebCalls", response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
