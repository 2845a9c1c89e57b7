/*
 * Shows the customer's critical alerts in a RecyclerView. onCreateView binds the layout, attaches
 * an adapter backed by mAlertList, and fetches alerts for the stored customer code when a
 * connection is available. The response handler clears the list if asked, appends the parsed
 * alerts and toggles the no-record view. The adapter holds this same list instance, so the handler
 * changes mAlertList in place instead of replacing it.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.adapter.AdptShowAlert;
import com.health.databinding.FragAlertBinding;
import com.health.model.Model_CriticalAlert;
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

public class FragAlert extends Fragment {
    FragAlertBinding mBinding;
    Activity mActivity;
    AdptShowAlert mAlertAdapter;
    /**
     * Shared with the adapter; created once with the fragment and afterwards only cleared or
     * appended to.
     */
    ArrayList<Model_CriticalAlert> mAlertList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_alert, container, false);
        mBinding = DataBindingUtil.bind(view);
        mActivity = getActivity();

        mAlertAdapter = new AdptShowAlert(mActivity, mAlertList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mBinding.notificationRecyclerView.setLayoutManager(layoutManager);
        mBinding.notificationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.notificationRecyclerView.setAdapter(mAlertAdapter);

        // With no connection no request is made, and the no-record view keeps the visibility set
        // in the layout.
        if (CM.isInternetAvailable(mActivity)) {
            webCallForAlert(true,true,true);
        }
        return view;
    }

    /**
     * isClearRecycleview decides whether new alerts replace or extend the list, and the two popup
     * flags go to setShowAndDismissPopup; the only call passes true for all three.
     */
    private void webCallForAlert(final boolean isClearRecycleview, boolean isShowPopup, boolean isDismissPopup) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity);
            volleyIntialization.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String mCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetCriticalAlert(volleyIntialization, mCustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", response);
                    getResponseForAlert(isClearRecycleview, response);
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

    private void getResponseForAlert(boolean isClearRecycleview, String response) {
        boolean mFailStatus = CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail");
        if (mFailStatus) {
            return;
        }
        try {
            Model_Main objMain = CM.JsonParse(new Model_Main(), response);
            // When false the results are appended, so fetching twice without clearing shows each
            // alert twice.
            if (isClearRecycleview) {
                mAlertList.clear();
            }
            mAlertList.addAll(objMain.criticalAlert);
            // A non-empty list hides the no-record view and refreshes the adapter; an empty one
            // only shows the no-record view.
            if (mAlertList != null && mAlertList.size() > 0) {
                mBinding.noRecordFound.setVisibility(View.GONE);
                mAlertAdapter.notifyDataSetChanged();
            } else{
                mBinding.noRecordFound.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            // An XmlPullParserException is only printed, while an IOException shows its message in
            // a popup.
            e.printStackTrace();
        }
    }
}
