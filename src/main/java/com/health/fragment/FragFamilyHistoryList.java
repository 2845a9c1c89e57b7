/*
 * Shows the customer's family history as a paged list in a RecyclerView. When there is no internet
 * it falls back to the local Tbl_FamilyHistory copy. onResume resets paging and then either starts
 * the web call or loads the table. Each response goes to getResponseForGetFamilyHistory, which
 * stores non-empty pages, advances mPageIndex and displays through setDisplayFamilyHistoryList.
 * That method builds the adapter for the first data and appends later pages, so whether
 * mAdptFamilyHistoryBase is null decides between replacing and appending. Tapping the empty-state
 * view opens ViewAddHistoryDetail.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddHistoryDetail;
import com.health.adapter.AdptFamilyHistory;
import com.health.database.Tbl_FamilyHistory;
import com.health.databinding.FragFamilyhistoryListBinding;
import com.health.model.Model_FamilyHistory;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragFamilyHistoryList extends Fragment implements View.OnClickListener{

    Activity mActivity;

    FragFamilyhistoryListBinding mBinding;

    LinearLayoutManager mLayoutManager;

    private boolean isViewShown = false;

    /**
     * Holds the latest fetched page, or the whole table when offline; once an adapter exists, each
     * new page is added to mAdptFamilyHistoryBase.mListFamilyHistory.
     */
    ArrayList<Model_FamilyHistory> mListFamilyHistory = new ArrayList<>();

    AdptFamilyHistory mAdptFamilyHistoryBase;

    FragFamilyHistoryList mFragFamilyHistoryList;

    /**
     * Set when the server answers "Fail", or when an empty page arrives while an adapter exists;
     * only onResume sets it back to false.
     */
    public boolean mIsNoMoreRecordForDocument;

    /**
     * One-based page number sent with each request for 10 records. It rises only after a page with
     * records is stored, so after page 1 returns 4 items the next call asks for page 2.
     */
    public int mPageIndex = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_familyhistory_list, container, false);

        mBinding = DataBindingUtil.bind(rootView);

        mActivity = getActivity();

        // Passed to each AdptFamilyHistory created in this class.
        mFragFamilyHistoryList = this;

        // init reads both mBinding and mActivity, so they must be assigned first.
        init();

        return rootView;
    }

    private void init() {

        Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Medtrack_" + CV.GA_FAMILYHISTORY_LIST);
        t.send(new HitBuilders.ScreenViewBuilder().build());

        mBinding.familyhistoryRecyclerview.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());

        mBinding.familyhistoryRecyclerview.setLayoutManager(mLayoutManager);

        // The empty-state view is also the way to add a record; see onClick.
        mBinding.lnrNorecordfound.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {

        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();

            // Every resume restarts from page 1, so coming back from ViewAddHistoryDetail reloads
            // the list from the start.
            mPageIndex = 1 ;
            mIsNoMoreRecordForDocument = false ;
            if (CM.isInternetAvailable(getActivity())) {
                // Clears the rows already shown and passes both popup flags as true to
                // VolleyIntialization.
                webcallDisplayFamilyHistory(true, true, true);
            } else {
                mListFamilyHistory = Tbl_FamilyHistory.SelectAll();
                // Dropping the adapter makes setDisplayFamilyHistoryList build a new one over the
                // table rows instead of appending them to rows already shown.
                mAdptFamilyHistoryBase = null ;
                setDisplayFamilyHistoryList();
            }

    }


    //////////////////////  GetDisplayFamilyHistory//////////////////////

    public void webcallDisplayFamilyHistory(final boolean isClearRecycleview,final boolean showpopup,final boolean dismisspopup) {
        // Requests page mPageIndex of 10 records for the CustomerCode and OrgId kept in shared
        // preferences, with an empty string when either is unset. isClearRecycleview is carried
        // through to the response handler, and the two popup flags go to setShowAndDismissPopup.
        try {

            VolleyIntialization mVollyInitObj = new VolleyIntialization(mActivity, true, true);

            mVollyInitObj.setShowAndDismissPopup(showpopup, dismisspopup);

            WebService.GetDisplayFamilyHistory(mVollyInitObj, (String) CM.getSp(mActivity, "CustomerCode", ""),
                    (String) CM.getSp(mActivity , "OrgId" , ""),"10", mPageIndex, new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String result) {

                            // The answer may arrive after the user has left, so nothing is done
                            // for a missing or finishing activity.
                            if (mActivity == null  ||  mActivity.isFinishing()) {
                                return ;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForGetFamilyHistory(result, isClearRecycleview);
                        }

                        @Override
                        public void onVollyError(String result) {
                            KcsLog.i("WebCalls", result);
                            // An error only shows a popup; paging state and the shown rows stay as
                            // they were.
                            CM.showPopupCommonValidation(mActivity, result, false);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForGetFamilyHistory(String result, boolean isClearRecycleview) {

        String status = CM.getValueFromJson("Status", result);

        // The status comes from the "Status" key of the JSON reply.
        if(status.equalsIgnoreCase("Fail")) {

            this.mIsNoMoreRecordForDocument = true ;

            // When rows are already shown, only a failure on page 1 clears the table and the
            // display; on later pages the current rows stay and paging just stops.
            if (mAdptFamilyHistoryBase != null) {

                if (this.mPageIndex == 1) {
                    Tbl_FamilyHistory.deleteAll();
                    // mListFamilyHistory is emptied, so setDisplayFamilyHistoryList shows the
                    // no-record view.
                    mListFamilyHistory = null ;
                    setDisplayFamilyHistoryList();
                }
                mAdptFamilyHistoryBase.notifyDataSetChanged(); //if any adapter update then this code is compalsory
                return ;
            } else  if (mAdptFamilyHistoryBase == null) {
                // No adapter means nothing has been shown yet, so the screen switches straight to
                // the empty-state view.
                mBinding.familyhistoryRecyclerview.setVisibility(View.GONE);
                mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);

                return ;
            }

        }

        Model_Main modelmain;

        try {

            modelmain = CM.JsonParse(new Model_Main(), result);

            mListFamilyHistory = modelmain.mListFamilyHistory ;

            // On a fresh load the old adapter is emptied and detached, so
            // setDisplayFamilyHistoryList below builds a new adapter instead of appending to stale
            // rows.
            if (isClearRecycleview) {
                if( mAdptFamilyHistoryBase != null) {
                    mAdptFamilyHistoryBase.mListFamilyHistory.clear();
                    mAdptFamilyHistoryBase.notifyDataSetChanged(); //if any adapter update then this code is compalsory
                    mAdptFamilyHistoryBase = null ;
                    mBinding.familyhistoryRecyclerview.setAdapter(null);
                }
             }


            if (mListFamilyHistory != null && mListFamilyHistory.size() > 0 ) {

                    // Stored pages feed the offline path in onResume.
                    Tbl_FamilyHistory.Insert(mListFamilyHistory);

                    mBinding.familyhistoryRecyclerview.setVisibility(View.VISIBLE);
                    mBinding.lnrNorecordfound.setVisibility(View.GONE);
                    // Advanced only here, so an empty or failed page asks for the same index again
                    // next time.
                    mPageIndex++;

            } else  if (mListFamilyHistory != null && (mListFamilyHistory.size() > 0  || mBinding.familyhistoryRecyclerview != null)) {

                // An empty page with an adapter in place ends paging and keeps the current rows;
                // the return skips setDisplayFamilyHistoryList.
                if (mAdptFamilyHistoryBase != null) {
                    mIsNoMoreRecordForDocument = true ;
                    mAdptFamilyHistoryBase.notifyDataSetChanged(); //if any adapter update then this code is compalsory
                    return;
                }
            } else {
                mAdptFamilyHistoryBase = new AdptFamilyHistory(getActivity(),mListFamilyHistory,mFragFamilyHistoryList);
                mBinding.familyhistoryRecyclerview.setAdapter(mAdptFamilyHistoryBase);
            }


            // Appends the page to the adapter, or shows the empty-state view when the page has no
            // records.
            setDisplayFamilyHistoryList();


         } catch (IOException e) {
            // A parse failure only shows its message; mPageIndex is unchanged.
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        }

    }

    private void setDisplayFamilyHistoryList() {

      // A null list is treated the same as an empty one and shows the empty-state view.
      if (mListFamilyHistory != null && mListFamilyHistory.size() != 0) {

            mBinding.familyhistoryRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);

            // The first data creates the adapter. Later pages are appended to the adapter's list,
            // so pages of 10 and then 4 records leave 14 rows.
            if (mAdptFamilyHistoryBase == null) {
                mAdptFamilyHistoryBase = new AdptFamilyHistory(getActivity(),mListFamilyHistory,mFragFamilyHistoryList);
                mBinding.familyhistoryRecyclerview.setAdapter(mAdptFamilyHistoryBase);
                mAdptFamilyHistoryBase.notifyDataSetChanged(); //if any adapter update then this code is compalsory
            } else {
                mAdptFamilyHistoryBase.mListFamilyHistory.addAll(mListFamilyHistory);
                mAdptFamilyHistoryBase.notifyDataSetChanged(); //if any adapter update then this code is compalsory
            }
        } else {
            mBinding.familyhistoryRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns true when no item is visible, or when the last laid-out child ends within the
     * RecyclerView's height. It compares an adapter position with a child index, and these match
     * only while row 0 is the first visible row. For example, with 5 rows all on screen, position
     * 4 equals child index 4 and the bottom edges decide; once the list is scrolled the position
     * is larger than the index and the result is false.
     */
    public  boolean isListFitInScreenForDocument() {

            int findLastCompletelyVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

            if (findLastCompletelyVisibleItemPosition == -1)
                return true;

            int lastItem = mBinding.familyhistoryRecyclerview.getChildCount() - 1;

            if (findLastCompletelyVisibleItemPosition == lastItem) {

                View childAt = mBinding.familyhistoryRecyclerview.getChildAt(findLastCompletelyVisibleItemPosition);

                int childBottomPosition = childAt.getBottom();

                int parentBottomPosition = mBinding.familyhistoryRecyclerview.getHeight();

                boolean istrue =  childBottomPosition <= parentBottomPosition; // if (childBottomPosition > parentBottomPosition) scroll more

                return istrue;

            } else {
                return false;

            }
    }


    /**
     * Takes the list left after a deletion. A non-empty list only refreshes the existing adapter,
     * so mAdptFamilyHistoryBase must already be set. An empty or null list switches to the
     * empty-state view.
     */
    public void onDeleteSuccess(ArrayList<Model_FamilyHistory> listFamilyhistroy) {

        if (listFamilyhistroy != null && listFamilyhistroy.size() != 0) {
            mBinding.familyhistoryRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
            mAdptFamilyHistoryBase.notifyDataSetChanged();
        } else {
            mBinding.familyhistoryRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the empty-state view is registered with this listener, in init.
        if (v == mBinding.lnrNorecordfound) {
            CM.startActivity(getActivity(), ViewAddHistoryDetail.class);
        }
    }
}
