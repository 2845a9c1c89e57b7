/*
 * Builds a checklist from a string array of record kinds. The adapter records the ticks in the
 * shared Model_SummaryItem objects. On the share button, the ticked kinds are joined and the input
 * is checked before the request is sent. The booking-flow mode is fixed once in onCreateView from
 * the arguments and then steers the hidden e-mail field, the checks, the request parameters and
 * what follows a success. A success either moves the host activity to the appointments list or
 * resets the ticks and the address for another share.
 */
package com.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.adapter.AdptShareSummary;
import com.health.databinding.FragShareSummaryBinding;
import com.health.model.Model_SummaryItem;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Lets the user tick the kinds of health records to share and sends a summary of them by e-mail.
 * Opened right after booking (argument CV.GA_BOOKAPPOINTMENT), the summary goes to the doctor of
 * that booking, so no e-mail address is asked for.
 */
public class FragShareSummary extends Fragment implements View.OnClickListener {

    Activity mActivity;
    FragShareSummaryBinding mBinding;
    AdptShareSummary mAdptShareSummary;
    ArrayList<Model_SummaryItem> mSummaryList = new ArrayList<>();
    /**
     * Set only from whether the argument key is present; its value is never read.
     */
    private boolean isFromBookAppointment = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragShareSummaryBinding.inflate(inflater, container, false);
        mActivity = getActivity();
        isFromBookAppointment = getArguments() != null && getArguments().containsKey(CV.GA_BOOKAPPOINTMENT);

        init();
        return mBinding.getRoot();
    }

    private void init() {
        // One row per kind of record; every row starts unticked.
        for (String option : getResources().getStringArray(R.array.sharesummary_options)) {
            Model_SummaryItem item = new Model_SummaryItem();
            item.option = option;
            mSummaryList.add(item);
        }
        // The adapter gets this same list, which is why the ticks can later be read and cleared
        // here.
        mAdptShareSummary = new AdptShareSummary(mActivity, mSummaryList);
        mBinding.ssummaryRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.ssummaryRecyclerview.setAdapter(mAdptShareSummary);

        if (isFromBookAppointment) {
            mBinding.ssummaryInputlayEmail.setVisibility(View.GONE);
        }

        KcsDrawables.setPurpleFill(mBinding.ssummaryBtnShare, mActivity);
        mBinding.ssummaryBtnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ssummaryBtnShare) {
            // The adapter writes the ticks straight into the items, so they are read from the list.
            String strRecords = "";
            for (Model_SummaryItem item : mSummaryList) {
                if (item.selected) {
                    // Kinds are joined with commas in array order, e.g. ticking A and C out of A,
                    // B, C gives "A,C".
                    strRecords = strRecords.isEmpty() ? item.option : strRecords + "," + item.option;
                }
            }
            String strEmail = mBinding.ssummaryEdtEmail.getText().toString().trim();

            // The checks run in this order and stop at the first failure: nothing ticked, then
            // (outside the booking flow) an empty or malformed address, then no connection. The
            // request is sent only when all of them pass.
            if (TextUtils.isEmpty(strRecords)) {
                CM.showPopupCommonValidation(mActivity, getString(R.string.sharesummary_select_record), false);
            } else if (!isFromBookAppointment && TextUtils.isEmpty(strEmail)) {
                CM.showPopupCommonValidation(mActivity, getString(R.string.common_enteremailaddress), false);
            } else if (!isFromBookAppointment && !CM.isEmailValid(strEmail)) {
                CM.showPopupCommonValidation(mActivity, getString(R.string.msg_validemail), false);
            } else if (!CM.isInternetAvailable(mActivity)) {
                CM.showPopupCommonValidation(mActivity, getString(R.string.msg_internet_unavailable_msg), false);
            } else {
                // In the booking flow any text left in the hidden field is dropped and an empty
                // address is sent.
                webcallShareSummary(isFromBookAppointment ? "" : strEmail, strRecords);
            }
        }
    }

    private void webcallShareSummary(String strEmail, String strRecords) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
            // Customer and organisation come from shared preferences with empty defaults. The last
            // value is the booking-flow flag as the text "true" or "false".
            WebService.GetShareSummaryRecords(volleyIntialization,
                    (String) CM.getSp(mActivity, "CustomerCode", ""),
                    (String) CM.getSp(mActivity, "OrgId", ""),
                    strEmail, strRecords, String.valueOf(isFromBookAppointment), new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            // Replies that arrive when the activity is gone or finishing are
                            // ignored.
                            if (mActivity == null || mActivity.isFinishing())
                                return;
                            KcsLog.i("WebCalls", response);
                            getResponseForShareSummary(response);
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(mActivity, error, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a share from the booking flow the appointments list follows, as when the user declines
     * to share; otherwise the ticks and the address are cleared for another share.
     */
    private void getResponseForShareSummary(String response) {
        // A Fail status shows the server's ErrorText and leaves the ticks and the address as they
        // were, so the user can try again.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
        } else {
            CM.showPopupCommonValidation(mActivity, getString(R.string.sharesummary_success), false);
            // The instanceof check limits the navigation to hosts that offer
            // call_setDrawerFragment. In any other host, the booking flow falls through to the
            // reset branch.
            if (isFromBookAppointment && mActivity instanceof CommonFragmentActivity) {
                ((CommonFragmentActivity) mActivity).call_setDrawerFragment(new FragAppointments(), null);
            } else {
                for (Model_SummaryItem item : mSummaryList) {
                    item.selected = false;
                }
                // The items were changed in place, so the adapter must be told to redraw them.
                mAdptShareSummary.notifyDataSetChanged();
                mBinding.ssummaryEdtEmail.setText("");
            }
        }
    }
}
