/*
 * Searches doctors through a paged web service and lists the results in a RecyclerView, adding
 * each later page below the rows already shown. onCreate binds the layout and wires the button,
 * the keyboard search action and the layout manager. Resume, button and keyboard all go through
 * webcallSetDoctorSearch, whose success callback passes the raw response to
 * getResponseForGetDoctorSearch, which parses it and hands the page to setDisplayDoctorSearchList.
 * mSearchVal, mPageIndex, mIsNoMoreRecord, mListSearch and the adapter are shared across these
 * calls, so a new query resets mPageIndex to 1 before the request.
 */
package com.health.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptStackHolder;
import com.health.databinding.ActOpenStackHolderBinding;
import com.health.model.Model_DoctorHospitalSearch;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewStakeHolderDoctorBase extends AppCompatActivity implements OnClickListener {

	ActOpenStackHolderBinding mBinding;
	ViewStakeHolderDoctorBase mActivity;
	/**
	 * One-based page sent with each request; it rises only after a response carrying at least one
	 * row, so after a first non-empty page it holds 2, the next page to ask for.
	 */
	public int mPageIndex = 1;
	public boolean mIsNoMoreRecord;
	String[] strValidate = { "First name, Last name, Mobile number" }; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_open_stack_holder);
		mActivity = this;
		init();
	}

	private void init() {
		KcsDrawables.setPurpleFill(mBinding.btnStackHolder, this);
		mBinding.stackHolderRecyclerview.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(mActivity);
		mBinding.stackHolderRecyclerview.setLayoutManager(mLayoutManager);

		// search when the soft keyboard's search action is pressed
		mBinding.edtStackHolder.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// A new query restarts at page 1; unlike the button path, no connectivity
					// check is made here. isSearched is true only for a non-empty query, and being
					// static its value is shared by every instance of this activity.
					mPageIndex = 1;
					mSearchVal = v.getText().toString().trim();
					isSearched = mSearchVal.length() > 0 ? true:false;
					webcallSetDoctorSearch(true,true,true);
					return true;
				}
				return false;
			}
		});

		mBinding.btnStackHolder.setOnClickListener(this);

		// track for analytics
		Tracker tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("Brightvale_MY PATIENT");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	private String mSearchVal = "";
	AdptStackHolder mAdptStackHolder;
	public static boolean isSearched;
	@Override
	protected void onStart() {
		super.onStart();
		// report the activity start to analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stop the analytics tracking
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mBinding.lnrNorecord.setVisibility(View.GONE);
		// Each resume requests the current mPageIndex without clearing, so the page is appended:
		// the first resume fetches page 1 and, if it has rows, moves the index to 2; a later
		// resume then fetches page 2 and adds it below.
		webcallSetDoctorSearch(false,true,true);
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.btnStackHolder) {
			mPageIndex = 1;
			// search doctors with the entered text
			if (CM.isInternetAvailable(mActivity)) {
				mSearchVal = mBinding.edtStackHolder.getText().toString().trim();
				mBinding.lnrNorecord.setVisibility(View.GONE);
				webcallSetDoctorSearch(true,true,true);
			}
		}
	}

	VolleyIntialization v;
	/**
	 * When isClearRecycleview is true the rows already shown are dropped before the new page is
	 * displayed; the two popup flags are handed to the shared Volley helper, which is created on
	 * the first call and reused afterwards.
	 */
	public void webcallSetDoctorSearch(final boolean isClearRecycleview, boolean mIsDisplayPopup, boolean mIsDismissPopup) {
		try {
			if (v == null) 
				v = new VolleyIntialization(mActivity);

			v.setShowAndDismissPopup(mIsDisplayPopup, mIsDismissPopup);

			WebService.GetDoctorSearch(v, mSearchVal, (String) CM.getSp(mActivity, "DoctorId", ""), mPageIndex, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					// A late response is dropped once the activity is finishing, so its views are
					// not touched.
					if(mActivity != null && !mActivity.isFinishing()) {
						KcsLog.i("WebCalls", result);
						getResponseForGetDoctorSearch(result,isClearRecycleview);
					}
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					mIsNoMoreRecord = true;
					CM.showPopupCommonValidation(mActivity, result,false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForGetDoctorSearch(String result, boolean isClearRecycleview) {

		// A "Fail" status ends paging without parsing. If an adapter exists, page 1 clears its
		// rows while later pages keep them, so a failing page 3 leaves pages 1 and 2 visible; with
		// no adapter the list is hidden and the no-record text shown.
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			mIsNoMoreRecord = true; // ti mean no more recored available
			if (mAdptStackHolder != null) {
				if (mPageIndex == 1) {
					mAdptStackHolder.mListSearch.clear();
				} 
				mAdptStackHolder.notifyDataSetChanged();
				return;
			} else if (mAdptStackHolder == null) {
				mBinding.stackHolderRecyclerview.setVisibility(View.GONE);
				mBinding.txtNorecordfound.setVisibility(View.VISIBLE);
				return;
			}
		}

		try {
			Model_Main mModel_Main = CM.JsonParse(new Model_Main(), result);
			mListSearch = mModel_Main.mListDoctorSearch;
			// if need to clear old data to show new data.
			if (isClearRecycleview) {
				// Detaching and nulling the adapter makes setDisplayDoctorSearchList build a fresh
				// one for the new rows instead of appending to the old ones.
				if (mAdptStackHolder != null) {
					mAdptStackHolder.mListSearch.clear();
					mAdptStackHolder.notifyDataSetChanged();
					mAdptStackHolder = null;
					mBinding.stackHolderRecyclerview.setAdapter(null);
				}
			}
			// A non-empty page shows the list and advances the page, for example from 1 to 2.
			if (mListSearch != null && mListSearch.size() > 0) {
				mBinding.stackHolderRecyclerview.setVisibility(View.VISIBLE);
				mBinding.txtNorecordfound.setVisibility(View.GONE);
				mPageIndex++; 
			} else if (mListSearch == null || (mListSearch.size() <= 0 && mBinding.stackHolderRecyclerview == null) || (mBinding.stackHolderRecyclerview.getChildCount() <= 0)) {
				mBinding.lnrNorecord.setVisibility(View.VISIBLE);
				mAdptStackHolder = new AdptStackHolder(mActivity, mListSearch);
				mBinding.stackHolderRecyclerview.setAdapter(mAdptStackHolder);
				mAdptStackHolder.notifyDataSetChanged();
			} else {
				if (mAdptStackHolder != null) {
					mIsNoMoreRecord = true; // ti mean no more recored available
					mAdptStackHolder.notifyDataSetChanged();
				}
			}
			setDisplayDoctorSearchList();
		} catch (IOException e) {
			CM.showPopupCommonValidation(mActivity, e.getMessage(),false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(mActivity, e.getMessage(),false);
		}
	}

	ArrayList<Model_DoctorHospitalSearch> mListSearch;

	private LinearLayoutManager mLayoutManager;

	private void setDisplayDoctorSearchList() {
		if (mListSearch == null || mListSearch.size() == 0) 
			return ;

		// Without an adapter one is created over this page; otherwise the page is added to the
		// adapter's own list, so pages pile up in request order.
		if (mAdptStackHolder == null) {
			mAdptStackHolder = new AdptStackHolder(mActivity, mListSearch);
			mBinding.stackHolderRecyclerview.setAdapter(mAdptStackHolder);
			mAdptStackHolder.notifyDataSetChanged();
		} else if (mAdptStackHolder != null) {
			mAdptStackHolder.mListSearch.addAll(mListSearch);
			mAdptStackHolder.notifyDataSetChanged();
		}
	}

	/**
	 * Tells whether the list needs no scrolling: true when nothing is visible (position -1), or
	 * when the last visible position equals the child count minus one and that child's bottom lies
	 * within the RecyclerView height. With 5 children, last visible position 4, bottom 900 and
	 * height 1000 it returns true; with bottom 1050 it returns false.
	 */
	public boolean isListFitInScreenForDocument() {
		int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
		if (lastVisibleItemPosition == -1)
			return true;
		// Check if the last view is visible
		else if (lastVisibleItemPosition == (mBinding.stackHolderRecyclerview.getChildCount() - 1)) {
			View lastChild = mBinding.stackHolderRecyclerview.getChildAt(lastVisibleItemPosition);
			int bottom = lastChild.getBottom();
			int recyclerBottom = mBinding.stackHolderRecyclerview.getHeight();
			return bottom <= recyclerBottom;
		} else 
			return false;
	}
}
