/*
 * Shows the stored feeling-log entries in a vertical RecyclerView. When there are none it shows a
 * "no record" panel instead, and tapping that panel opens the add-entry screen. Data is reloaded
 * from Tbl_FeelingLog on every onResume, so an entry saved in the add screen shows up on return.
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
import com.health.activity.ViewAddFeelingLogDetail;
import com.health.adapter.AdptFeelingLogDisplay;
import com.health.adapter.AdptFeelingLogDisplayBase;
import com.health.database.Tbl_FeelingLog;
import com.health.databinding.FragFeelinglogListBinding;
import com.health.model.Model_FeelingLog;
import com.health.utils.CM;

import java.util.ArrayList;

public class FragFeelingLogList extends Fragment implements View.OnClickListener {

    Activity mActivity;
    FragFeelinglogListBinding mBinding;
    LinearLayoutManager mLayoutManager;
    AdptFeelingLogDisplayBase mAdptFeelingLogDisplay;
    /**
     * Replaced on each reload by the result of Tbl_FeelingLog.SelectAll, which may be null.
     */
    ArrayList<Model_FeelingLog> mListFeelingLog = new ArrayList<Model_FeelingLog>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_feelinglog_list, container, false);
        // Binds to the view that was already inflated, so mBinding and rootView refer to the same
        // hierarchy.
        mBinding = DataBindingUtil.bind(rootView);
        mActivity = getActivity();
        // Created once per view and reused by every reload in getListData.
        mLayoutManager = new LinearLayoutManager(mActivity);

        mBinding.lnrNorecordfound.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, rather than once in onCreateView, picks up entries added while another
        // activity was in front.
        getListData();
    }

    private void getListData() {
        mListFeelingLog = Tbl_FeelingLog.SelectAll();
        // A null result and an empty list both fall through to the placeholder branch.
        if (mListFeelingLog != null && mListFeelingLog.size() > 0) {
            mBinding.feelinglogRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
            // A new adapter is built and attached on each reload instead of updating the old one,
            // so the list always matches the latest query.
            mAdptFeelingLogDisplay = new AdptFeelingLogDisplay(mActivity, mListFeelingLog);
            mBinding.feelinglogRecyclerview.setLayoutManager(mLayoutManager);
            mBinding.feelinglogRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mBinding.feelinglogRecyclerview.setAdapter(mAdptFeelingLogDisplay);
        } else {
            mBinding.feelinglogRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }

    private void init() {

    }

    /**
     * The body is empty and super is not called, so pager visibility changes do nothing here; the
     * list refreshes only through onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onClick(View view) {
        // Only the placeholder panel registers this listener.
        if (view == mBinding.lnrNorecordfound) {
            CM.startActivity(mActivity, ViewAddFeelingLogDetail.class);
        }
    }
}
