/*
 * Shows a form where the user picks goal height, weight, waist, hips and body mass index from five
 * spinners. The spinners share one list: a blank entry, then 1 to 200. The date comes from the
 * launching intent. When the intent also carries a JSON health record, Gson parses it and its
 * values preselect the spinners. The submit button sends the selected texts, the date and the
 * stored customer code to the web service, then shows the reply's error text or closes the screen
 * with a success popup.
 */
package com.health.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.databinding.ActSetgoalBinding;
import com.health.model.Model_HealthCalculatorValue;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

/**
 * Lets the user set a health goal (height, weight, waist, hips, body mass index) for a date.
 */
public abstract class ViewSetGoalBase extends Activity {
    /**
     * Values copied from the ModelHealthCalcy extra. When the extra is absent, id stays "0.0",
     * activitylevel stays "" and the other fields stay null.
     */
    String datee, bodyAdiposityIndex, id = "0.0", height, weight, bodyMassIndex, basicMetabolicRate, waisttoHeightRatio, calorie, activitylevel = "", hips;
    Activity mActivity;
    /**
     * Binding for the set-goal layout, created in onCreate before init runs, so every view access
     * below depends on it.
     */
    ActSetgoalBinding mBinding;

    /**
     * One adapter instance backs all five spinners, so they all show the same 201 entries.
     */
    AdptSpinner adptSpinner;
    boolean isItemSelected = false;
    /**
     * Date string from the "selecteddate" extra; it fills the date field, whose trimmed text is
     * what gets submitted.
     */
    private String selectedDate;

    @Override
    protected void onCreate(Bundle p_Bundle) {
        super.onCreate(p_Bundle);
        // setContentView must run before init, which reaches every view through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_setgoal);
        init();
    }

    /**
     * @desc to call initialization of method
     */
    private void init() {
        // Row touch listeners are attached first, then the spinners get their data, then the
        // submit listener. A screen view is sent to the tracker on every onCreate, including after
        // the activity is recreated.
        mActivity = this;
        KcsDrawables.setPurpleFill(mBinding.setgoalBtnsubmit, mActivity);
        // getStringExtra returns null when the extra is missing, which leaves the date field
        // empty.
        selectedDate = getIntent().getStringExtra("selecteddate");
        mBinding.setgoalEdtSetDate.setText(selectedDate);
        setData();
        setSpinnerData();
        mBinding.setgoalBtnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webcallSetGoal();
            }
        });
        // Get tracker.
        Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        // Set screen name.
        // Where path is a String representing the screen name.
        t.setScreenName("Brandalpha_SET_GOAL");
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so the analytics library sees when this screen
        // is visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

    }

    private void setSpinnerData() {
        // Index 0 holds a blank entry and index i holds the text of i up to 200. A spinner
        // position therefore equals the number it shows, across 201 entries.
        ArrayList<String> getDataForSpinner = new ArrayList<String>();
        for (int i = 0; i <= 200; i++)
            if (i == 0)
                getDataForSpinner.add("");
            else
                getDataForSpinner.add(String.valueOf(i));
        adptSpinner = new AdptSpinner(this, R.layout.row_spinner, getDataForSpinner);
        String strArr[] = getResources().getStringArray(R.array.body_shape);
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(strArr));
        //waist spinner
        mBinding.setgoalSpinnerwaist.setAdapter(adptSpinner);
        // Each spinner starts on the blank entry. The selections are set again at the end, once
        // any saved values are known.
        mBinding.setgoalSpinnerwaist.setSelection(0);
        //hips spinner
        mBinding.setgoalSpinnerhips.setAdapter(adptSpinner);
        mBinding.setgoalSpinnerhips.setSelection(0);
        //weight spinner
        mBinding.setgoalSpinnerweight.setAdapter(adptSpinner);
        mBinding.setgoalSpinnerweight.setSelection(0);
        // height Spinner
        mBinding.setgoalSpinnerheight.setAdapter(adptSpinner);
        mBinding.setgoalSpinnerheight.setSelection(0);
        // body mass index Spinner
        mBinding.setgoalSpinnerbodymi.setAdapter(adptSpinner);
        mBinding.setgoalSpinnerbodymi.setSelection(0);
        // Without this extra the goal fields keep their defaults, and the final selections fall
        // back to the blank entry.
        if (getIntent().hasExtra("ModelHealthCalcy")) {
            Gson gson = new Gson();
            Model_HealthCalculatorValue modelValidation = gson.fromJson(getIntent().getStringExtra("ModelHealthCalcy"), Model_HealthCalculatorValue.class);
            id = modelValidation.Id;
            height = modelValidation.height;
            weight = modelValidation.weight;
            // Only the part before the first "|" is used. For example "24.6|x" gives 24.6,
            // Math.round gives 25, and the text "25" matches spinner index 25.
            bodyMassIndex = String.valueOf(Math.round(Double.valueOf(modelValidation.bodyMassIndex.split("\\|")[0])));
            calorie = modelValidation.calorie;
            waisttoHeightRatio = modelValidation.waist;
            basicMetabolicRate = modelValidation.basicMetabolicRate;
            bodyAdiposityIndex = modelValidation.bodyAdiposityIndex;
            // Converts the record's timestamp from yyyy-MM-dd'T'HH:mm:ss into dd/MM/yyyy text.
            datee = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", modelValidation.date);
            activitylevel = modelValidation.activilyStatus;
            hips = modelValidation.hips;
        }
        // indexOf needs an exact text match, so a value such as "70.5" or one above 200 gives -1
        // and falls back to the empty entry at index 0.
        mBinding.setgoalSpinnerheight.setSelection(Math.max(0, getDataForSpinner.indexOf(height)));
        // When the extra is absent these fields are null. indexOf(null) also returns -1 because no
        // entry is null, so the spinner lands on index 0.
        mBinding.setgoalSpinnerweight.setSelection(Math.max(0, getDataForSpinner.indexOf(weight)));
        mBinding.setgoalSpinnerwaist.setSelection(Math.max(0, getDataForSpinner.indexOf(waisttoHeightRatio)));
        mBinding.setgoalSpinnerhips.setSelection(Math.max(0, getDataForSpinner.indexOf(hips)));
        mBinding.setgoalSpinnerbodymi.setSelection(Math.max(0, getDataForSpinner.indexOf(bodyMassIndex)));
    }

    private void setData() {
        // Touching a row opens its spinner.
        mBinding.setgoalLnrwaist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction())
                    mBinding.setgoalSpinnerwaist.performClick();
                return true;
            }
        });

        mBinding.setgoalLnrhips.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction())
                    mBinding.setgoalSpinnerhips.performClick();
                return true;
            }
        });

        mBinding.setgoalLnrheight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction())
                    mBinding.setgoalSpinnerheight.performClick();
                return true;
            }
        });

        mBinding.setgoalLnrweight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction())
                    mBinding.setgoalSpinnerweight.performClick();
                return true;
            }
        });

        mBinding.setgoalLnrbodymi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction())
                    mBinding.setgoalSpinnerbodymi.performClick();
                // This row returns false instead, so its touch events are not consumed and go on
                // to the row's own touch handling.
                return false;
            }
        });
    }

    /**
     * @desc Calls the web service to save the selected goal.
     */
    private void webcallSetGoal() {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
            // The customer code comes from shared preferences and is "" when none is stored.
            String customerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            // Spinner entries are sent as their text, so a spinner left on index 0 sends an empty
            // string. Arguments go in the order height, customer code, weight, waist, hips, date,
            // body mass index, then a blank value.
            WebService.SetAddGoal(volleyIntialization, mBinding.setgoalSpinnerheight.getSelectedItem().toString(), customerCode, mBinding.setgoalSpinnerweight.getSelectedItem().toString(), mBinding.setgoalSpinnerwaist.getSelectedItem().toString(), mBinding.setgoalSpinnerhips.getSelectedItem().toString(), mBinding.setgoalEdtSetDate.getText().toString().trim(), mBinding.setgoalSpinnerbodymi.getSelectedItem().toString(), "", new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // The reply can arrive after the user has left; a finishing activity ignores
                    // it, so no result handling runs on a closing screen.
                    if (mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForSetGoal(response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    // Network errors show the error text in a popup and leave the form open, so
                    // the user can submit again.
                    CM.showPopupCommonValidation(mActivity, response, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is only printed; the user sees no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * @param response
     * @desc On getting responce of set goal response, do manipulation to it.
     */
    private void getResponseForSetGoal(String response) {
        // Any status other than "Fail", matched case-insensitively, counts as success.
        String status = CM.getValueFromJson("Status", response);
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        // On success the activity finishes, and the success text is then passed to the common
        // popup.
        mActivity.finish();
        CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.common_recordsuccess), true);
    }
}
