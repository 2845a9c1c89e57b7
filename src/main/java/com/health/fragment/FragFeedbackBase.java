/*
 * Lets the user rate their mood with two radio groups, type a detail and send both to the web
 * service as feedback. The radio listeners turn the checked button into a numeric mood code in
 * strMood. The submit button logs an analytics screen view and calls webcallsetFeedback only after
 * a button has been checked. A reply that is not "Fail" shows a confirmation dialog whose OK goes
 * back, and resets the form to "very good".
 */
package com.health.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_FeelingLog;
import com.health.databinding.FragFeedbackBinding;
import com.health.model.Model_FeelingLog;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.util.ArrayList;

import org.json.JSONException;

public abstract class FragFeedbackBase extends Fragment {

    FragFeedbackBinding mBinding;
	
	Activity mActivity;
	
	/**
	 * Numeric mood code from "1" to "5" sent to the server; empty until a radio button is checked.
	 */
	String strMood = "";
	
	/**
	 * View id of the last checked radio button, or -1 when none is checked. Submit requires a
	 * value above 0, which any checked resource id has.
	 */
	int selected = -1;
	
	String strAlertMessage = "";
	
	ViewPager mViewPager ; 
	
	String strUsername = "";
	
	public FragFeedbackBase() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.frag_feedback, container, false);
		
		mBinding = DataBindingUtil.bind(rootView);
		
		mActivity = getActivity();
		
		init();
		
		return rootView;
	}




	/**
	 * Sends strMood and the trimmed detail text, together with the CustomerCode from shared
	 * preferences.
	 */
	private void webcallsetFeedback() {

		try {
			VolleyIntialization mVollyInitObj = new VolleyIntialization(mActivity, true, true);

			WebService.sendFeedback(mVollyInitObj, (String) CM.getSp(getActivity(), "CustomerCode", ""),
					strMood, mBinding.feelinglogTxtMooddetail.getText().toString().trim(), new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							// The reply is dropped if the activity is already closing.
							if (mActivity.isFinishing()) {
								return;
							}
							KcsLog.i("WebCalls", result);
							getResponseForsendFeedback(result);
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


	private void getResponseForsendFeedback(String result) {

		String status = CM.getValueFromJson("Status", result);

		// A "Fail" status shows nothing and leaves the form as entered.
		if (status.equalsIgnoreCase("Fail")) {


		} else {

			// The dialog's OK calls onBackPressed on the hosting activity.
			CM.showDialogMessageOK(mActivity, mActivity.getResources().getString(R.string.feedback_sent), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					getActivity().onBackPressed();
				}
			});

			// Resets the form to the "very good" choice, with mood code "4" and an empty detail.
			mBinding.radioVeryGood.setChecked(true);

			strMood = "4";

			mBinding.feelinglogTxtMooddetail.setText("");
			

		}
	}
	
	private void init() {

		// Read from the "username" preference and held in strUsername.
		strUsername = (String) CM.getSp(mActivity, "username", "");
		
		KcsDrawables.setPurpleFill(mBinding.feelinglogBtnSubmit, mActivity);
		
		// this viewpager fill from activity
		mViewPager = (ViewPager) getActivity().findViewById(R.id.feelinglog_viewpager);
		
		
		

		// Maps each button to a mood code and alert text: very bad "1", bad "2", good "3", very
		// good "4", excellent "5".
		mBinding.feelinglogRadiogroupMood1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int radioButtonClickId) {
				selected = radioButtonClickId;
				switch (radioButtonClickId) {
				case R.id.radioBad:
					strMood = "2";
					strAlertMessage = getString(R.string.feelinglog_alertstr_bad);
					break;
				case R.id.radioExcellent:
					strMood = "5";
					strAlertMessage = getString(R.string.feelinglog_alertstr_moderate);
					break;
				case R.id.radioGood:
					strMood = "3";
					strAlertMessage = getString(R.string.feelinglog_alertstr_good);
					break;
				case R.id.radioVeryBad:
					strMood = "1";
					strAlertMessage = getString(R.string.feelinglog_alertstr_bad);
					break;
					
				case R.id.radioVeryGood:
					strMood = "4";
					strAlertMessage = getString(R.string.feelinglog_alertstr_verygood);
					break;

				default:
					break;
				}
			}
		});
		
		// The second group handles only the excellent and very good buttons, with the same codes.
		// Both groups write the same fields, so the most recent change wins.
		mBinding.feelinglogRadiogroupMood2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int radioButtonClickId) {
				selected = radioButtonClickId;
				switch (radioButtonClickId) {
				
				case R.id.radioExcellent:
					strMood = "5";
					strAlertMessage = getString(R.string.feelinglog_alertstr_moderate);
					break;
					
				case R.id.radioVeryGood:
					strMood = "4";
					strAlertMessage = getString(R.string.feelinglog_alertstr_verygood);
					break;

				default:
					break;
				}
			}
		});

		mBinding.feelinglogBtnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// GA
				Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
				t.setScreenName("Medtrack_"+CV.GA_FEELINGLOG_ADD);
				t.send(new HitBuilders.ScreenViewBuilder().build());
				
				// selected above 0 means a button has been checked since the last clear.
				if(selected > 0) {
					webcallsetFeedback();
				} else {
					// No request is sent until a mood is chosen.
					CM.showPopupCommonValidation(mActivity, getString(R.string.feelinglog_validation), false);
					
				}
			}
		});
		
		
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

	/**
	 * Saves the current mood to Tbl_FeelingLog, keeping at most one row per calendar day. Each
	 * stored date is converted from yyyy-MM-dd HH:mm:ss to dd/MM/yyyy and compared with today's
	 * date. The first match is updated in place; if none matches, a new row is inserted.
	 */
	private void insertData() {
		
		Model_FeelingLog objFeelingLog = new Model_FeelingLog();
		objFeelingLog.setMood(strMood);
		objFeelingLog.setMoodDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
		objFeelingLog.setMoodDetail(mBinding.feelinglogTxtMooddetail.getText().toString());
		
		ArrayList<Model_FeelingLog> mList = Tbl_FeelingLog.SelectAll();
		
		boolean isSameDateFound = false ;
		
		if(mList != null && mList.size() > 0){
			
			for(Model_FeelingLog model : mList) {
				
				String moodDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", model.getMoodDate());
				
				if(moodDate.equals(CM.getCurrentDate("dd/MM/yyyy"))){
					
					isSameDateFound = true ;

					Tbl_FeelingLog.UpdateLog(objFeelingLog,model.getAuto_id());
					
					break;
				}
			}
		}
		
		if(!isSameDateFound) {
			
			Tbl_FeelingLog.Insert(objFeelingLog);
		}
		
		
		// clearCheck reports -1 to each group's listener, so selected drops back and another save
		// needs a new choice.
		mBinding.feelinglogRadiogroupMood1.clearCheck();
		mBinding.feelinglogRadiogroupMood2.clearCheck();
		
	}
	
}
