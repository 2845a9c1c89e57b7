/*
 * Searches hospitals through a paged web service and lists them in a RecyclerView, appending each
 * later page to the rows already shown. It mirrors the doctor search flow on a plain Activity: the
 * organisation id stored under "OrgId" goes with each request, and hospital rows are read from the
 * parsed response. Resume, the button and the keyboard search action all call
 * webcallSetHospitalSearch, whose success callback feeds getResponseForGetDoctorSearch, which in
 * turn calls setDisplayDoctorSearchList. The page number, query text, end flag, current page list
 * and adapter are fields shared by these steps.
 */
package com.health.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.health.adapter.AdptStackHolderHospital;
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

public abstract class ViewStakeHolderHospitalBase extends Activity implements OnClickListener {

	ActOpenStackHolderBinding mBinding;
	ViewStakeHolderHospitalBase mActivity;
	/**
	 * Next page to request, starting at 1; it moves on only when a response brings at least one
	 * hospital.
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
					// The keyboard search restarts at page 1 and clears the shown rows, without
					// the connectivity check the button makes.
					mPageIndex = 1;
					mSearchVal = v.getText().toString().trim();
					webcallSetHospitalSearch(true,true,true);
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
	AdptStackHolderHospital mAdptStackHolder;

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
		// Resume keeps the current page and does not clear, so each return to the screen fetches
		// the following page and appends it when it has rows.
		webcallSetHospitalSearch(false,true,true);
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.btnStackHolder) {
			// The page is reset before the connectivity check, so with no connection the index
			// returns to 1 but no request is sent and the list stays as it is.
			mPageIndex = 1;
			// search hospitals with the entered text
			if (CM.isInternetAvailable(mActivity)) {
				mSearchVal = mBinding.edtStackHolder.getText().toString().trim();
				mBinding.lnrNorecord.setVisibility(View.GONE);
				webcallSetHospitalSearch(true,true,true);
			}
		}
	}

	VolleyIntialization v;
	public void webcallSetHospitalSearch(final boolean isClearRecycleview, boolean mIsDisplayPopup, boolean mIsDismissPopup) {
		try {
			if (v == null) 
				v = new VolleyIntialization(mActivity);

			v.setShowAndDismissPopup(mIsDisplayPopup, mIsDismissPopup);

			// The organisation id is read from preferences with an empty-string default and sent
			// with the query text and page number.
			WebService.GetHospitalSearch(v, mSearchVal, (String) CM.getSp(mActivity, "OrgId", ""), mPageIndex, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String result) {
					if(mActivity != null && !mActivity.isFinishing()) {
						KcsLog.i("WebCalls", result);
						getResponseForGetDoctorSearch(result,isClearRecycleview);
					}
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					// Any request error ends paging and shows the error text in a popup; this path
					// does not check whether the activity is finishing.
					mIsNoMoreRecord = true;
					CM.showPopupCommonValidation(mActivity, result,false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForGetDoctorSearch(String result, boolean isClearRecycleview) {

		// On a "Fail" status nothing is parsed and paging ends. An existing adapter loses its rows
		// only when page 1 failed, so a failing page 2 keeps page 1 on screen; without an adapter
		// the list is hidden in favour of the no-record text.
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
			// mListSearch now holds only this page; rows already displayed stay in the adapter's
			// own list.
			mListSearch = mModel_Main.mListHospitalSearch;
			// if need to clear old data to show new data.
			if (isClearRecycleview) {
				if (mAdptStackHolder != null) {
					mAdptStackHolder.mListSearch.clear();
					mAdptStackHolder.notifyDataSetChanged();
					// With the adapter set to null, setDisplayDoctorSearchList makes a new one
					// rather than adding to the cleared list.
					mAdptStackHolder = null;
					mBinding.stackHolderRecyclerview.setAdapter(null);
				}
			}
			// Rows arrived, so the list is shown and the page advances, e.g. 2 becomes 3 after the
			// second page.
			if (mListSearch != null && mListSearch.size() > 0) {
				mBinding.stackHolderRecyclerview.setVisibility(View.VISIBLE);
				mBinding.txtNorecordfound.setVisibility(View.GONE);
				mPageIndex++; 
			} else if (mListSearch == null || (mListSearch.size() <= 0 && mBinding.stackHolderRecyclerview == null) || (mBinding.stackHolderRecyclerview.getChildCount() <= 0)) {
				mBinding.lnrNorecord.setVisibility(View.VISIBLE);
				mAdptStackHolder = new AdptStackHolderHospital(this,mListSearch);
				mBinding.stackHolderRecyclerview.setAdapter(mAdptStackHolder);
				mAdptStackHolder.notifyDataSetChanged();
			} else {
				// An empty page while rows are still shown marks the end of paging.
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

		// The first non-empty page creates the adapter; each later page is added to its list,
		// keeping pages in the order they were fetched.
		if (mAdptStackHolder == null) {
			mAdptStackHolder = new AdptStackHolderHospital(mActivity, mListSearch);
			mBinding.stackHolderRecyclerview.setAdapter(mAdptStackHolder);
			mAdptStackHolder.notifyDataSetChanged();
		} else if (mAdptStackHolder != null) {
			mAdptStackHolder.mListSearch.addAll(mListSearch);
			mAdptStackHolder.notifyDataSetChanged();
		}
	}

	/**
	 * True when no item is visible, or when the last visible position equals the child count minus
	 * one and that child ends within the RecyclerView height; with 3 children and last visible
	 * position 1 it returns false.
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
