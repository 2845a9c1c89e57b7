/*
 * Lists the customer's surgery records in a RecyclerView, with a no-record panel shown in its
 * place when the list is empty. Each onResume reloads the list: online from the server, offline
 * from Tbl_Surgery. Server replies are saved into Tbl_Surgery and then drawn by
 * setDisplaySurgeryList. Whether mAdptSurgeryBase is null decides whether that method builds a new
 * adapter or appends rows to the current one. The adapter is given this fragment, and
 * onDeleteSuccess lets it update the visible state after a delete.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddSurgeryDetail;
import com.health.adapter.AdptSurgery;
import com.health.database.Tbl_Surgery;
import com.health.databinding.FragSurgeryListBinding;
import com.health.model.Model_Main;
import com.health.model.Model_Surgery;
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

public class FragSurgeryList extends Fragment implements View.OnClickListener {
  Activity mActivity;
  /**
   * Reference to this fragment, passed to each new adapter.
   */
  FragSurgeryList mFragSurgeryList;
  /**
   * Cleared on every onResume and set true when the server reports Fail or an empty list arrives
   * while an adapter exists.
   */
  public boolean mIsNoMoreRecordForDocument;
  AdptSurgery mAdptSurgeryBase;
  ArrayList<Model_Surgery> mListSurgeryList = new ArrayList<>();
  LinearLayoutManager mLayoutManager;

  FragSurgeryListBinding mBinding;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_surgery_list, container, false);
    mBinding = DataBindingUtil.bind(view);
    mActivity = getActivity();

    mFragSurgeryList = this;
    init();

    return view;
  }

  private void init() {
    Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
    t.setScreenName("Acme_" + CV.GA_SURGERY_LIST);
    t.send(new HitBuilders.ScreenViewBuilder().build());

    mBinding.surgeryRecyclerView.setHasFixedSize(true);
    mLayoutManager = new LinearLayoutManager(getActivity());
    mBinding.surgeryRecyclerView.setLayoutManager(mLayoutManager);
    mBinding.lnrNorecordfound.setOnClickListener(this);

  }

  /**
   * Shows the list and refreshes the adapter when the passed list has rows, or shows the no-record
   * panel when it is null or empty; the non-empty case needs an adapter to exist already.
   */
  public void onDeleteSuccess(ArrayList<Model_Surgery> mListSurgery) {
    if (mListSurgery != null && mListSurgery.size() != 0) {
      mBinding.surgeryRecyclerView.setVisibility(View.VISIBLE);
      mBinding.lnrNorecordfound.setVisibility(View.GONE);
      mAdptSurgeryBase.notifyDataSetChanged();
    } else {
      mBinding.surgeryRecyclerView.setVisibility(View.GONE);
      mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
    }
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
  public void onResume() {
    super.onResume();
    mIsNoMoreRecordForDocument = false;

    // Every resume starts a full reload; the true clear flag drops the old adapter before new rows
    // are drawn.
    if (CM.isInternetAvailable(getActivity()))
      webcallDisplaySurgery(true, true, true);
    else {
      mListSurgeryList = Tbl_Surgery.SelectAll();
      // Dropping the adapter makes setDisplaySurgeryList build a new one from the table rows
      // rather than append them to the rows already shown.
      mAdptSurgeryBase = null;
      setDisplaySurgeryList();
    }
  }

  /**
   * isClearRecycleview is passed to the reply handler; the two popup flags go to the request
   * setup.
   */
  private void webcallDisplaySurgery(final boolean isClearRecycleview, boolean isShowPopup, boolean isDismissPopup) {
    try {
      VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
      volleyIntialization.setShowAndDismissPopup(isShowPopup, isDismissPopup);

      String customerCode = (String) CM.getSp(mActivity, "CustomerCode", "");

      WebService.GetDisplaySurgery(volleyIntialization, customerCode
          , new OnVolleyHandler() {
            @Override
            public void onVollySuccess(String result) {
              // Ignores the reply once the activity is gone or closing, so no views of a finished
              // screen are touched.
              if (mActivity == null || mActivity.isFinishing()) return;
              KcsLog.i("WebCalls", result);
              getResponseForGetSurgery(result, isClearRecycleview);
            }

            @Override
            public void onVollyError(String result) {
              KcsLog.i("WebCalls", result);
              CM.showPopupCommonValidation(mActivity, result, false);
            }
          });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void getResponseForGetSurgery(String result, boolean isClearRecycleview) {
    if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
      mIsNoMoreRecordForDocument = true;
      // A Fail reply with an adapter clears the local table. setDisplaySurgeryList then shows
      // the emptied list.
      if (mAdptSurgeryBase != null) {
        Tbl_Surgery.deleteAll();
        mAdptSurgeryBase.mListSurgery.clear();
        mListSurgeryList = new ArrayList<>();
        setDisplaySurgeryList();
        mAdptSurgeryBase.notifyDataSetChanged();
      } else if (mAdptSurgeryBase == null) {
        mBinding.surgeryRecyclerView.setVisibility(View.GONE);
        mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
      }
    } else {
      try {
        Model_Main main = CM.JsonParse(new Model_Main(), result);
        mListSurgeryList = main.addUpdateSurgery;

        // Drops the old adapter so the later setDisplaySurgeryList call builds a fresh one instead
        // of appending the new rows after the old ones.
        if (isClearRecycleview && mAdptSurgeryBase != null) {
          mAdptSurgeryBase.mListSurgery.clear();
          mAdptSurgeryBase.notifyDataSetChanged();
          mAdptSurgeryBase = null;
          mBinding.surgeryRecyclerView.setAdapter(mAdptSurgeryBase);
        }

        // For example, 3 returned rows are inserted into the table, and setDisplaySurgeryList then
        // builds an adapter showing those 3 rows.
        if (mListSurgeryList != null && mListSurgeryList.size() > 0) {
          Tbl_Surgery.Insert(mListSurgeryList);
          mBinding.surgeryRecyclerView.setVisibility(View.VISIBLE);
          mBinding.lnrNorecordfound.setVisibility(View.GONE);
        } else if (mListSurgeryList != null && (mListSurgeryList.size() > 0 || mBinding.surgeryRecyclerView != null)) {
          if (mAdptSurgeryBase != null) {
            mIsNoMoreRecordForDocument = true;
            mAdptSurgeryBase.notifyDataSetChanged();
            return;
          }
        } else {
          // Reached only when the parsed list is null.
          mAdptSurgeryBase = new AdptSurgery(getActivity(), mListSurgeryList, mFragSurgeryList);
          mBinding.surgeryRecyclerView.setAdapter(mAdptSurgeryBase);
        }
        setDisplaySurgeryList();
      } catch (IOException e) {
        CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
      } catch (XmlPullParserException e) {
        CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
      }
    }
  }

  /**
   * Shows the no-record panel for a null or empty list; otherwise it creates the adapter if none
   * exists, or adds the rows to the existing adapter's list.
   */
  private void setDisplaySurgeryList() {
    if (mListSurgeryList == null || mListSurgeryList.size() == 0) {
      mBinding.surgeryRecyclerView.setVisibility(View.GONE);
      mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
    } else {
      mBinding.surgeryRecyclerView.setVisibility(View.VISIBLE);
      mBinding.lnrNorecordfound.setVisibility(View.GONE);
      if (mAdptSurgeryBase == null) {
        mAdptSurgeryBase = new AdptSurgery(getActivity(), mListSurgeryList, mFragSurgeryList);
        mBinding.surgeryRecyclerView.setAdapter(mAdptSurgeryBase);
        mAdptSurgeryBase.notifyDataSetChanged();
      } else {
        mAdptSurgeryBase.mListSurgery.addAll(mListSurgeryList);
        mAdptSurgeryBase.notifyDataSetChanged();
      }
    }
  }

  /**
   * True when no row is visible, or when the last visible position is the last child and that
   * child ends within the view's height; for example, 3 rows with lastPos 2, 3 children and a
   * bottom of 600 in a view 800 tall give true.
   */
  public boolean isListFitInScreenForDocument() {
    // check document list is in pagination or it fitted in screen
    int lastPos = mLayoutManager.findLastVisibleItemPosition();
    if (lastPos == RecyclerView.NO_POSITION) {
      return true;
    }
    return lastPos == mBinding.surgeryRecyclerView.getChildCount() - 1
        && mBinding.surgeryRecyclerView.getChildAt(lastPos).getBottom() <= mBinding.surgeryRecyclerView.getHeight();
  }

  @Override
  public void onClick(View v) {
    // Tapping the no-record panel opens the add-detail screen.
    if (v == mBinding.lnrNorecordfound) {
      CM.startActivity(getActivity(), ViewAddSurgeryDetail.class);
    }
  }
}
