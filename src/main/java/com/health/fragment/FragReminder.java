/*
 * Fetches the critical-value reminders for the customer stored under "CustomerCode" and lists them
 * in a RecyclerView. onCreateView connects the adapter to mReminderList and, when online, starts
 * the request. The success callback passes the body to getResponseForReminder, which refills that
 * same list and shows or hides the no-record text. The adapter and the response handler share one
 * list instance, so it is changed in place and never replaced.
 */
package com.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.adapter.AdptShowReminder;
import com.health.databinding.FragReminderBinding;
import com.health.model.Model_CriticalReminder;
import com.health.model.Model_Main;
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
 * Reminders tab of the notification centre: tests that are due again after a critical value, as
 * the server lists them for the logged-in customer.
 */
public class FragReminder extends Fragment {
    FragReminderBinding mBinding;
    Activity mActivity;
    AdptShowReminder mReminderAdapter;
    /**
     * Handed to the adapter as is. Every later change goes through clear and addAll on this same
     * object, so the adapter sees it after notifyDataSetChanged.
     */
    ArrayList<Model_CriticalReminder> mReminderList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragReminderBinding.inflate(inflater, container, false);
        mActivity = getActivity();

        mReminderAdapter = new AdptShowReminder(mActivity, mReminderList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mBinding.notificationRecyclerView.setLayoutManager(layoutManager);
        mBinding.notificationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.notificationRecyclerView.setAdapter(mReminderAdapter);

        // When offline no request is made, so the list stays empty and only the no-record text is
        // shown.
        if (CM.isInternetAvailable(mActivity)) {
            // Clears the list first and lets the request show and dismiss its own progress popup.
            webCallForReminder(true, true, true);
        } else {
            mBinding.noRecordFound.setVisibility(View.VISIBLE);
        }
        return mBinding.getRoot();
    }

    /**
     * isClearRecycleview decides whether the answer replaces the current rows or is appended to
     * them. The other two flags only go to VolleyIntialization.
     */
    private void webCallForReminder(final boolean isClearRecycleview, boolean isShowPopup, boolean isDismissPopup) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity);
            volleyIntialization.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String mCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetCriticalReminder(volleyIntialization, mCustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // A reply that arrives after the activity has started finishing is dropped, so
                    // no view of a closing screen is touched.
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", response);
                    getResponseForReminder(isClearRecycleview, response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(mActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "Fail" status means there are no reminders.
     */
    private void getResponseForReminder(boolean isClearRecycleview, String response) {
        if (isClearRecycleview) {
            mReminderList.clear();
        }
        // Any status other than Fail is parsed. A Fail adds nothing, so after the clear the list
        // ends empty and the no-record text appears.
        if (!CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            try {
                Model_Main objMain = CM.JsonParse(new Model_Main(), response);
                // A reply without criticalRemainder adds no rows and does not fail.
                if (objMain.criticalRemainder != null) {
                    mReminderList.addAll(objMain.criticalRemainder);
                }
            } catch (IOException e) {
                // A read error is shown to the user; a parser error is only printed, and in both
                // cases the visibility and adapter updates below still run.
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
        // Recomputed on every answer, so the text always matches the list that the adapter now
        // draws.
        mBinding.noRecordFound.setVisibility(mReminderList.size() > 0 ? View.GONE : View.VISIBLE);
        mReminderAdapter.notifyDataSetChanged();
    }
}
