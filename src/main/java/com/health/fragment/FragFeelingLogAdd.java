/*
 * Records how the user feels today in the local Tbl_FeelingLog table, without any network call.
 * The radio listener stores the chosen mood label and a matching alert text. Submit logs an
 * analytics screen view; once a mood is checked, insertData saves it and shows the alert text in a
 * dialog whose OK finishes the activity. Saving keeps at most one row per calendar day by updating
 * today's row when one exists.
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
import com.health.databinding.FragFeelinglogAddBinding;
import com.health.model.Model_FeelingLog;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;

import java.util.ArrayList;

public class FragFeelingLogAdd extends Fragment {

    FragFeelinglogAddBinding mBinding;
	
	Activity mActivity;
	
	String strMood = "";
	
	int selected = -1;
	
	String strAlertMessage = "";
	
	ViewPager mViewPager ; 
	
	String strUsername = "";
	
	public FragFeelingLogAdd () {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.frag_feelinglog_add, container, false);
		
		mBinding = DataBindingUtil.bind(rootView);
		
		mActivity = getActivity();
		
		init();
		
		return rootView;
	}

	
	private void init() {

		// The greeting uses the "loginUserName" preference; when it is unset, the text ends in "
		// ?" with no name.
		strUsername = (String) CM.getSp(mActivity, "loginUserName", "");
		
		mBinding.feelinglogTxtMsg.setText(getString(R.string.feelinglog_str_howfeel) + " " +strUsername + "?");
		
		KcsDrawables.setPurpleFill(mBinding.feelinglogBtnSubmit, mActivity);
		
		// this viewpager fill from activity
		mViewPager = (ViewPager) getActivity().findViewById(R.id.feelinglog_viewpager);
		
		
		// Here strMood holds the localized label string rather than a numeric code, so saved rows
		// carry text in the app's current language.
		mBinding.feelinglogRadiogroupMood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int radioButtonClickId) {
				selected = radioButtonClickId;
				switch (radioButtonClickId) {
				case R.id.radioBad:
					strMood = getString(R.string.feelinglog_str_bad);
					strAlertMessage = getString(R.string.feelinglog_alertstr_bad);
					break;
				case R.id.radioGood:
					strMood = getString(R.string.feelinglog_str_good);
					strAlertMessage = getString(R.string.feelinglog_alertstr_good);
					break;
				case R.id.radioModerate:
					strMood = getString(R.string.feelinglog_str_moderate);
					strAlertMessage = getString(R.string.feelinglog_alertstr_moderate);
					break;
				case R.id.radioVeryGood:
					strMood = getString(R.string.feelinglog_str_verygood);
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
				
				// selected above 0 means a mood button has been checked since the last save.
				if(selected > 0) {
					insertData();
					
					// The detail is cleared only after insertData has read it.
					mBinding.feelinglogTxtMooddetail.setText("");
				} else {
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
	 * Builds a row stamped with the current yyyy-MM-dd HH:mm:ss time. A stored row whose date,
	 * reformatted to dd/MM/yyyy, equals today's is updated through its auto_id, and the loop stops
	 * at the first match. If no row matches, the new row is inserted.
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
		
		
		// clearCheck reports -1 to the listener, which resets selected, while the default branch
		// leaves strAlertMessage untouched, so the dialog below still shows the text for the saved
		// mood.
		mBinding.feelinglogRadiogroupMood.clearCheck();
		
		CM.showDialogMessageOK(mActivity, strAlertMessage, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK closes the hosting activity through CM.finishActivity.
				CM.finishActivity(mActivity);
			}
		});
		
	}
	
}
