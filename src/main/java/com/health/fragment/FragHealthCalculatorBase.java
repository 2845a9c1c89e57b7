/*
 * Shows one dated set of body calculator results (body mass index, ideal weight, body fat,
 * calories, heart rates and more) and lets the user pick another date, edit, delete, set goals or
 * open tips. On resume it either fetches every record from the server and replaces the local
 * tables, or reads the local table when offline. A date picked through the date field is looked up
 * locally first and fetched by date only when missing. DataDisplay is the single place that fills
 * the rows, and it records the shown record for the edit, goal and delete actions. The static
 * mIsResult flag chooses which load path the next onResume takes.
 */
package com.health.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddBodyDimensions;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.activity.ViewHealthCalculatorLineChart;
import com.health.activity.ViewHealthTips;
import com.health.activity.ViewSetGoal;
import com.health.database.Tbl_AboutHConnect;
import com.health.database.Tbl_HealthCalculator;
import com.health.database.Tbl_HealthCalculatorDate;
import com.health.databinding.FragHealthcalculatorNewBinding;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_HealthCalculatorDate;
import com.health.model.Model_HealthCalculatorValue;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/*******************
 * This class has been designed for general purpose. Here we used code for
 * Health Calculator display.
 ******************/
public abstract class FragHealthCalculatorBase extends Fragment implements OnClickListener {

    /**
     * Host activity, taken in init from onCreateView. onStart, onStop, the web calls and dialogs
     * all use it, so none of them may run before the view is created.
     */
    Activity mActivity; // Defined Activity
    /* <--- Webcall variable started ---> */
    VolleyIntialization volleyHelper;
    /* <--- Webcall variable Ended ---> */

    /* <--- User interface variable started ---> */
    private ImageView mIvCalcyGraph; // graph of calculator
    /**
     * Found in the host activity's view, not in this fragment's layout, so the activity layout
     * must hold this id for init to attach its listener.
     */
    private ImageView mImgAdd; //icon to add value of calculator
    /**
     * Static, so it is shared by every instance. While true, onResume reloads everything. Setting
     * it false before opening a tips screen or after a date pick makes the next onResume reload
     * only the date in the date field, and that branch sets it back to true.
     */
    public static boolean mIsResult = true;

    /* <--- User interface variable Ended ---> */
    FragHealthcalculatorNewBinding mBinding;

    /* <---Variable list of used values started ---> */
    private String mRecordId;

    /**
     * Last record passed to DataDisplay. The edit and set-goal screens get it as JSON, and it
     * stays null until a record has been shown.
     */
    private Model_HealthCalculatorValue mModelHealthCalcy;
    private LinearLayoutManager mLayoutManager; //layoutmager
    /* <---Variable list of used values Ended ---> */

    /******************************
     * This method has been used to any initialization is required for fragment creation.
     *******************************************************/
    FragHealthCalculatorBase fragHealthCalculator;
    /**
     * Inflates the layout, binds it and wires the listeners. Both the binding and mActivity are
     * set here, before onStart and onResume use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_healthcalculator_new, container, false);
        // Binds the already inflated view, so mView and mBinding refer to the same hierarchy.
        mBinding = DataBindingUtil.bind(mView);
        init(mView);
        return mView;
    }

    /******************************
     * This method has been used to user defined initialization is required for fragment creation.
     *******************************************************/
    @SuppressLint("ClickableViewAccessibility")
    private void init(View v) {

        // Keeps a reference to this fragment in a field.
        fragHealthCalculator = FragHealthCalculatorBase.this;
        mActivity = getActivity();

        //         <---Event Defined for Button Or other List of view started --->
        mImgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        // Also read from the activity's view. getResponseForGetBodyDimensionInfo looks it up again
        // when the server reports a failure.
        mIvCalcyGraph = (ImageView) getActivity().findViewById(R.id.icon_calculator_graph);

        // A touch listener is used instead of a click listener so that the date field opens the
        // date search screen and never takes text input.
        mBinding.helthCalcyEdtDate.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the finger-up event starts the screen, so one tap opens it once and not for
                // both down and up.
                if (MotionEvent.ACTION_UP == event.getAction()) {

                    Intent intent = new Intent(mActivity, ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(R.string.screenname_healthcalculator));
                    // Request code 1 is the value onActivityResult checks. Because the fragment
                    // starts it, the result comes back to this fragment.
                    startActivityForResult(intent, 1);
                    mActivity.overridePendingTransition(R.anim.push_in_from_bottom, R.anim.push_out_to_top);
                }

                // Returning true for every event consumes the touch, so the field does not take
                // focus or bring up the keyboard.
                return true;
            }
        });

        // Logs an analytics screen view for the edit action, then opens the body dimension screen
        // with the shown record.
        mBinding.healthCalcyEditImageview.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Google analytics code
                // Set screen name
                NativeApp application = (NativeApp) mActivity.getApplication();
                Tracker mTracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
                mTracker.setScreenName("Healthapp_EDIT_HEALTH_CALCULATOR");
                // Send screen view
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                // Editing needs a record that DataDisplay has shown. Before one is loaded, a tap
                // only logs the screen view.
                if (mModelHealthCalcy != null)
                {
                    Intent intent = new Intent(mActivity, ViewAddBodyDimensions.class);
                    // The record goes over as a JSON string under the key ModelHealthCalcy, which
                    // the receiving screen has to parse back.
                    intent.putExtra("ModelHealthCalcy", new Gson().toJson(mModelHealthCalcy, Model_HealthCalculatorValue.class));
                    CM.startActivity(intent, mActivity);
                }

            }

        });
        // Both header icons route to this class's onClick, which compares the clicked view against
        // each field.
        mImgAdd.setOnClickListener(this);
        mIvCalcyGraph.setOnClickListener(this);

        // Every view registered here is told apart in onClick by reference equality with its
        // binding field.
        mBinding.lnrMetabolicMealplan.setOnClickListener(this);
        mBinding.lnrMetabolicMeal.setOnClickListener(this);
        mBinding.lnrCalories.setOnClickListener(this);
        mBinding.rowBasicMetabolicRateMeal.setOnClickListener(this);
        mBinding.rowCarbohydratesSources.setOnClickListener(this);
        mBinding.rowProteinsSources.setOnClickListener(this);
        mBinding.rowFatDaySources.setOnClickListener(this);
        mBinding.healthCalcyImgInfo.setOnClickListener(this);
        mBinding.healthCalcyDeleteImageview.setOnClickListener(this);
        mBinding.rowSetgoal.setOnClickListener(this);
        // This listener can be replaced later. getResponseForGetBodyDimensionInfo sets its own
        // listener on this view when it shows the empty state.
        mBinding.lnrNorecordfoundCalcy.setOnClickListener(this);
        //         <---Event Defined for Button Or other List of view Ended --->

        // Google analytics code
        // Set screen name
        NativeApp application = (NativeApp) getActivity().getApplication();
        // Sends one screen view each time a view is created for this fragment.
        Tracker mTracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
        mTracker.setScreenName("Healthapp_HEALTH_CALCULATOR");
        // Send screen view
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The stored stakeholder type is compared without regard to case. Only the values D and H
        // change the empty-state text.
        if (CM.getSp(mActivity, "stakeHolderType", "").toString().equalsIgnoreCase("D") ||
                CM.getSp(mActivity, "stakeHolderType", "").toString().equalsIgnoreCase("H"))
        {
            String str = mBinding.txtNorecordfoundDoc.getText().toString();
            // Removes every case-sensitive occurrence of the word without touching nearby spaces,
            // so a text such as "Add your details" becomes "Add  details".
            str = str.replace("your", "");
            mBinding.txtNorecordfoundDoc.setText(str);
        }

    }






    /******************************
     * This method has been used to Catch onclick event and execute process according to view id.
     *******************************************************/
    @Override
    public void onClick(View v) {

        // All four meal and calorie views lead to the same MealPlan tip.
        if (v == mBinding.lnrMetabolicMealplan || v == mBinding.lnrMetabolicMeal || v == mBinding.lnrCalories ||v == mBinding.rowBasicMetabolicRateMeal)
        {
            String INTENT_HEADER = null, Description = null;
            // Reads every stored tip and keeps the last one whose Header equals MealPlan, ignoring
            // case. If none matches, the title and description stay null.
            List<Model_GetHealthTips> tips_list = Tbl_AboutHConnect.SelectAll();
            if (tips_list != null)
            {
                // The loop never breaks, so when the table holds duplicate headers the last row
                // wins.
                for (Model_GetHealthTips item : tips_list)
                {
                    if (item.Header.equalsIgnoreCase("MealPlan"))
                    {
                        INTENT_HEADER = item.Title;
                        Description = item.Description;
                    }

                }
            }
            // The tag passed here is the fixed header name and not the title read from the table.
            GoToHealthTips(INTENT_HEADER, Description, "MealPlan");

        }
        else if (v == mBinding.rowCarbohydratesSources)
        {
            String Description = null, INTENT_HEADER = null;
            List<Model_GetHealthTips> tips_list = Tbl_AboutHConnect.SelectAll();
            // Same lookup as for MealPlan, keyed on the Carbohydrates header, with the last match
            // winning.
            for (Model_GetHealthTips item : tips_list)
            {
                if (item.Header.equalsIgnoreCase("Carbohydrates"))
                {
                    Description = item.Description;
                    INTENT_HEADER = item.Title;
                }

            }
            GoToHealthTips(INTENT_HEADER, Description, "Carbohydrates");
        }
        else if (v == mBinding.rowProteinsSources)
        {

            String Description = null, INTENT_HEADER = null;
            List<Model_GetHealthTips> tips_list = Tbl_AboutHConnect.SelectAll();
            for (Model_GetHealthTips item : tips_list)
            {
                if (item.Header.equalsIgnoreCase("Protein"))
                {
                    Description = item.Description;
                    INTENT_HEADER = item.Title;
                }

            }
            GoToHealthTips(INTENT_HEADER, Description, "Protein");
        }
        else if (v == mBinding.rowFatDaySources)
        {
            String Description = null, INTENT_HEADER = null;
            List<Model_GetHealthTips> tips_list = Tbl_AboutHConnect.SelectAll();
            for (Model_GetHealthTips item : tips_list)
            {
                if (item.Header.equalsIgnoreCase("Fat"))
                {
                    Description = item.Description;
                    INTENT_HEADER = item.Title;
                }

            }

            GoToHealthTips(INTENT_HEADER, Description, "Fat");
        }
        else if (v == mBinding.healthCalcyImgInfo)
        {
            // Makes the onResume after this tips screen reload only the shown date instead of
            // fetching everything again.
            mIsResult = false;
            Intent intent = new Intent(getActivity(), ViewHealthTips.class);
            intent.putExtra("title", getResources().getString(R.string.screenname_healthcalculator));
            // With empty header, position and description the tips screen gets no section to open.
            intent.putExtra("pos", "");
            intent.putExtra("INTENT_HEADER", "");
            intent.putExtra("Description", "");
            CM.startActivity(intent, getActivity());
        }
        else if (v == mBinding.healthCalcyDeleteImageview)
        {
            // The dialog deletes the record whose Id is in mRecordId.
            ShowDeleteDialog(mActivity);
        }
        else if (v == mImgAdd)
        {
            Intent intent = new Intent(getActivity(), ViewAddBodyDimensions.class);
            // A new entry always starts on today's date, in dd/MM/yyyy form.
            intent.putExtra("date", CM.getCurrentDate("dd/MM/yyyy"));
            CM.startActivity(intent, getActivity());
        }
        else if (v == mBinding.rowSetgoal)
        {
            Intent intent = new Intent(getActivity(), ViewSetGoal.class);
            // Passes the shown record and the text of the date field, so the goal screen works on
            // the date the user is viewing.
            intent.putExtra("ModelHealthCalcy", new Gson().toJson(mModelHealthCalcy, Model_HealthCalculatorValue.class));
            intent.putExtra("selecteddate", mBinding.helthCalcyEdtDate.getText().toString().trim());
            CM.startActivity(intent, getActivity());
        }
        else if (v == mIvCalcyGraph)
        {
            // The chart screen gets today's date and not the date shown in the field.
            Intent intent = new Intent(getActivity(), ViewHealthCalculatorLineChart.class);
            intent.putExtra("date", CM.getCurrentDate("dd/MM/yyyy"));
            CM.startActivity(intent, getActivity());
        }
    }

    /**
     * Opens the tips screen for one section. The title comes from the stored tip, and
     * INTENT_HEADER carries the fixed tag used to match the section.
     */
    private void GoToHealthTips(String INTENT_HEADER, String Description, String tag) {

        // Marks the return from the tips screen so that onResume reloads only the current date.
        mIsResult = false;
        Intent intent = new Intent(mActivity, ViewHealthTips.class);
        intent.putExtra("title", INTENT_HEADER);
        intent.putExtra("pos", "");
        // The title and the header key come from different sources: INTENT_HEADER becomes the
        // title extra, and tag becomes the INTENT_HEADER extra.
        intent.putExtra("INTENT_HEADER", tag);
        intent.putExtra("Description", Description);
        CM.startActivity(intent, mActivity);
    }

    // THIS METHOD FOR GET LATEST DATA BY DATE PICKER

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the date search started in init, with request code 1, is
        // handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Clearing the helper makes the next web call build a new VolleyIntialization instead
            // of reusing the old one.
            volleyHelper = null;
            // The result arrives before the fragment resumes, so this makes the following onResume
            // reload the chosen date instead of fetching everything.
            mIsResult = false;
            // The picker returns its date under the key value, in the dd/MM/yyyy form the field
            // shows.
            String mDate = data.getExtras().getString("value");
            mBinding.helthCalcyEdtDate.setText(mDate);

            // The table stores dates in the yyyy-MM-dd'T'HH:mm:ss pattern, so the shown date is
            // converted into it before the lookup.
            Model_HealthCalculatorValue mModel = Tbl_HealthCalculator.SelectAllDataToModelByDate(CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", mBinding.helthCalcyEdtDate.getText().toString().trim()));
            // A local miss falls back to the server call for that date. A hit is shown without any
            // network call.
            if (mModel == null) {
                webcallByDateGetBodyDimension(true, true);
            } else {
                DataDisplay(mModel);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // True on a normal resume. False right after a date pick or a return from a tips screen.
        if (mIsResult)
        {

            // When online, the full fetch runs and replaces the local tables. When offline,
            // whatever the local table returns is shown, and nothing changes if it is empty.
            if (CM.isInternetAvailable(mActivity)) {

                webcallGetBodyDimension(true, true);

            } else {
                // With no network and no stored record the screen keeps its current content.
                Model_HealthCalculatorValue mModel = Tbl_HealthCalculator.SelectAllDataToModel();
                if (mModel != null) {
                    DataDisplay(mModel);

                }

            }

    }else{

            // Resets the flag first so that any later resume goes back to a full reload.
            mIsResult = true;
            // Repeats the lookup for the date in the field, first locally and then by date from
            // the server if it is missing.
            Model_HealthCalculatorValue mModel = Tbl_HealthCalculator.SelectAllDataToModelByDate(CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", mBinding.helthCalcyEdtDate.getText().toString().trim()));
            if (mModel == null) {
                webcallByDateGetBodyDimension(true, true);
            } else {
                DataDisplay(mModel);
            }

        }



    }

    /******************************
     * This method has been called by Android System And Its used to start analytics tracking.
     *******************************************************/
    @Override
    public void onStart() {
        super.onStart();
        // Reports the host activity to Google Analytics as started. It is paired with the stop
        // call in onStop.
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }


    /******************************
     * This method has been called by Android System And Its used to stop analytics tracking.
     *******************************************************/
    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of the report in onStart.
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    /******************************
     * Below is Webcall used for GetBodyDimension..
     *******************************************************/
    public void webcallGetBodyDimension(boolean showpopup, boolean hidepopup) {

        try {

            // The helper is created lazily and then reused. Other methods reset it to null to
            // force a new one.
            if (volleyHelper == null) {
                volleyHelper = new VolleyIntialization(mActivity);
            }
            // The two flags are handed to the helper, which decides whether a popup appears when
            // the call starts and whether it is dismissed at the end.
            volleyHelper.setShowAndDismissPopup(showpopup, hidepopup);
            // The customer code comes from shared preferences, and an empty string is sent when
            // none is stored.
            String CustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");

            // Webcall
            WebService.GetBodyDimensionInfo(volleyHelper, CustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String data) {
                    // Drops the response if the host activity is finishing, so no views are
                    // touched on a closing screen.
                    if (mActivity.isFinishing())
                        return;

                    KcsLog.i("WebCalls", data);
                    getResponseForGetBodyDimensionInfo(data);
                }

                @Override
                public void onVollyError(String errorMsg) {
                    KcsLog.i("WebCalls", errorMsg);
                    // Errors are shown in a popup and the local data is left unchanged.
                    CM.showPopupCommonValidation(mActivity, errorMsg, false);
                }
            });

        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /******************************
     * Below is method used for get Response of GetBodyDimensionInfo
     *******************************************************/
    private void getResponseForGetBodyDimensionInfo(String data) {
        // A Status of Fail, in any case, switches to the empty state. Any other status is parsed
        // as data.
        if (CM.getValueFromJson("Status", data).equalsIgnoreCase("Fail"))
        {
            mBinding.healthCalcyScrollView.setVisibility(View.GONE);
            mBinding.lnrMain.setVisibility(View.GONE);
            // Looks the graph icon up again in the activity and hides it with INVISIBLE, so it
            // keeps its space in the header.
            mIvCalcyGraph = (ImageView) getActivity().findViewById(R.id.icon_calculator_graph);
            mIvCalcyGraph.setVisibility(View.INVISIBLE);
            mBinding.lnrNorecordfoundCalcy.setVisibility(View.VISIBLE);
            // Tapping the empty state starts a new entry dated today.
            mBinding.lnrNorecordfoundCalcy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0)
                {

                    Intent intent = new Intent(getActivity(), ViewAddBodyDimensions.class);
                    intent.putExtra("date", CM.getCurrentDate("dd/MM/yyyy"));
                    CM.startActivity(intent, getActivity());
                }
            });
        }
        else {

            try {
                Model_Main model_main = new Model_Main();
                // Fills a Model_Main from the response. Its two lists hold the dates and the
                // per-date results.
                model_main = CM.JsonParse(model_main, data);
                ArrayList<Model_HealthCalculatorDate> mListCalculatorDate = model_main.mListCalculatorDate;
                ArrayList<Model_HealthCalculatorValue> mListGetTestInformationByTestDate = model_main.mListGetTestInformationByTestDate;
                mIvCalcyGraph.setVisibility(View.VISIBLE);
                mBinding.healthCalcyScrollView.setVisibility(View.VISIBLE);
                mBinding.lnrMain.setVisibility(View.VISIBLE);
                mBinding.lnrNorecordfoundCalcy.setVisibility(View.GONE);

                // The date table is cleared and refilled only when the response has dates. An
                // empty or missing list leaves the old rows in place.
                if (mListCalculatorDate != null && mListCalculatorDate.size() > 0)
                {
                    // Deleting before inserting makes the server list replace the table instead of
                    // adding to it.
                    Tbl_HealthCalculatorDate.deleteAll();
                    Tbl_HealthCalculatorDate.Insert(mListCalculatorDate);
                }

                // The same replace-only-when-not-empty rule applies to the results table.
                if (mListGetTestInformationByTestDate != null && mListGetTestInformationByTestDate.size() > 0)
                {
                    Tbl_HealthCalculator.deleteAll();
                    Tbl_HealthCalculator.Insert(mListGetTestInformationByTestDate);
                }

                // The shown record is read back from the local table, not taken from the response.
                // Whichever stored record the table selects is the one displayed.
                Model_HealthCalculatorValue objHealth = Tbl_HealthCalculator.SelectAllDataToModel();
                if (objHealth != null)
                {
                    DataDisplay(objHealth);
                }
                else
                {
                    // Shows the empty state but does not hide the result views, which were made
                    // visible just above.
                    mBinding.lnrNorecordfoundCalcy.setVisibility(View.VISIBLE);
                    mBinding.lnrNorecordfoundCalcy.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0)
                        {

                            Intent intent = new Intent(getActivity(), ViewAddBodyDimensions.class);
                            intent.putExtra("date", CM.getCurrentDate("dd/MM/yyyy"));
                            CM.startActivity(intent, getActivity());
                        }
                    });
                }


            }
            catch (IOException ex) {
                CM.showPopupCommonValidation(mActivity, ex.getMessage(), false);
            }
            catch (XmlPullParserException ex) {
                CM.showPopupCommonValidation(mActivity, ex.getMessage(), false);
            }
        }
    }


    /**
     * Copies one record into the screen rows. It is the only method that sets mRecordId and
     * mModelHealthCalcy, so delete, edit and set goal always act on what was last displayed.
     */
    private void DataDisplay(Model_HealthCalculatorValue objHealth)
    {

        // Id that the delete dialog sends to the server.
        mRecordId = objHealth.Id;
        mModelHealthCalcy = objHealth;
        // Turns the stored date back into dd/MM/yyyy for the field, which is also the value later
        // read for by-date lookups.
        mBinding.helthCalcyEdtDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", objHealth.date));

        //Below code is used for bodyMassIndex

        if (!TextUtils.isEmpty(objHealth.bodyMassIndex) && !objHealth.bodyMassIndex.equals("")) {

            // A value and its label are stored in one string split by a pipe. For example,
            // 24.5|Normal shows 24.5 and (Normal). Trailing empty parts are dropped by split, so
            // 24.5| gives a single part.
            String array_item[] = objHealth.bodyMassIndex.split("\\|");
            String mBodyMassIndex = array_item[0].toString();
            // With a label, both the value and the bracketed label are made visible.
            if (array_item.length > 1)
            {
                String bmi = array_item[1].toString();
                mBinding.rowBodyMassIndexValueStr.setText("(" + bmi + ")");
                mBinding.rowBodyMassIndexValue.setText(mBodyMassIndex);
                mBinding.rowBodyMassIndexValueStr.setVisibility(View.VISIBLE);
                mBinding.rowBodyMassIndexValue.setVisibility(View.VISIBLE);
            }
            else
            {
                // Without a label the bracketed text is hidden, and the value is hidden when its
                // part is empty.
                mBinding.rowBodyMassIndexValueStr.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mBodyMassIndex)) {
                    mBinding.rowBodyMassIndexValue.setVisibility(View.GONE);
                }
                else{
                    mBinding.rowBodyMassIndexValue.setText(mBodyMassIndex);

                }

            }

        } else
        {
            // A null or empty field clears both texts and hides the label. TextUtils.isEmpty
            // treats both null and "" as empty.
            mBinding.rowBodyMassIndexValueStr.setText("");
            mBinding.rowBodyMassIndexValue.setText("");
            mBinding.rowBodyMassIndexValueStr.setVisibility(View.GONE);
        }


        //Below code is used for Basic Metabolic Rate

        mBinding.rowBasicMetabolicRateMeal.setPaintFlags(mBinding.rowBasicMetabolicRateMeal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Plain value with no label part. It is cleared to an empty string when missing.
        if (!TextUtils.isEmpty(objHealth.basicMetabolicRate) && !objHealth.basicMetabolicRate.equals("")) {

            mBinding.rowBasicMetabolicRateValue.setText(objHealth.basicMetabolicRate);

        } else {
            mBinding.rowBasicMetabolicRateValue.setText("");
        }

        //Below code is used for Ideal Body Weigth

        if (!TextUtils.isEmpty(objHealth.idealBodyWeigth) && !objHealth.idealBodyWeigth.equals("")) {

            // Same value|label format as the body mass index: the first part is the weight and the
            // second is shown in brackets.
            String array_item1[] = objHealth.idealBodyWeigth.split("\\|");
            String mIdealBodyWeigth = array_item1[0].toString();

            if (array_item1.length > 1)
            {

                String Ibw = array_item1[1].toString();
                mBinding.rowIdealBodyValueStr.setText("(" + Ibw + ")");
                mBinding.rowIdealBodyValue.setText(mIdealBodyWeigth);
                mBinding.rowIdealBodyValueStr.setVisibility(View.VISIBLE);
                mBinding.rowIdealBodyValue.setVisibility(View.VISIBLE);
            }
            else
            {
                mBinding.rowIdealBodyValueStr.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mIdealBodyWeigth)) {
                    mBinding.rowIdealBodyValue.setVisibility(View.GONE);
                }
                else
                {
                    mBinding.rowIdealBodyValue.setText(mIdealBodyWeigth);
                }
            }

        } else
        {
            mBinding.rowIdealBodyValueStr.setText("");
            mBinding.rowIdealBodyValue.setText("");
            mBinding.rowIdealBodyValueStr.setVisibility(View.GONE);
        }

        //Below code is used for Waist to Height ratio

        if (!TextUtils.isEmpty(objHealth.waisttoHeightRatio) && !objHealth.waisttoHeightRatio.equals("")) {

            // Same value|label format. The ratio is the first part.
            String array_item2[] = objHealth.waisttoHeightRatio.split("\\|");
            String mWaisttoHeightRatio = array_item2[0].toString();

            if (array_item2.length > 1)
            {
                String Whr = array_item2[1].toString();
                mBinding.rowWaistHeightRatioValueStr.setText("(" + Whr + ")");
                mBinding.rowWaistHeightRatioValue.setText(mWaisttoHeightRatio);
                mBinding.rowWaistHeightRatioValueStr.setVisibility(View.VISIBLE);
                mBinding.rowWaistHeightRatioValue.setVisibility(View.VISIBLE);
            }
            else
            {
                mBinding.rowWaistHeightRatioValueStr.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mWaisttoHeightRatio)) {
                    mBinding.rowWaistHeightRatioValue.setVisibility(View.GONE);
                }
                else
                {
                    mBinding.rowWaistHeightRatioValue.setText(mWaisttoHeightRatio);
                }
            }

        } else
        {
            mBinding.rowWaistHeightRatioValueStr.setText("");
            mBinding.rowWaistHeightRatioValue.setText("");
            mBinding.rowWaistHeightRatioValueStr.setVisibility(View.GONE);
        }

        //Below code is used for Body Shape

        if (!TextUtils.isEmpty(objHealth.bodyShape) && !objHealth.bodyShape.equals("")) {

            mBinding.rowBodyShapValue.setText(objHealth.bodyShape);

        } else {
            mBinding.rowBodyShapValue.setText("");
        }

        //Below code is used for Body Fat

        if (!TextUtils.isEmpty(objHealth.bodyAdiposityIndex) && !objHealth.bodyAdiposityIndex.equals("")) {

            // Body fat uses the same value|label format, stored in bodyAdiposityIndex.
            String array_item3[] = objHealth.bodyAdiposityIndex.split("\\|");
            String mBodyAdiposityIndex = array_item3[0].toString();
            if (array_item3.length > 1)
            {
                String body_fat = array_item3[1].toString();
                mBinding.rowBodyFatValueStr.setText("(" + body_fat + ")");
                mBinding.rowBodyFatValue.setText(mBodyAdiposityIndex);
                mBinding.rowBodyFatValueStr.setVisibility(View.VISIBLE);
                mBinding.rowBodyFatValue.setVisibility(View.VISIBLE);
            }
            else
            {
                mBinding.rowBodyFatValueStr.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mBodyAdiposityIndex)) {
                    mBinding.rowBodyFatValue.setVisibility(View.GONE);
                } else {
                    mBinding.rowBodyFatValue.setText(mBodyAdiposityIndex);
                }
            }
        } else
        {
            mBinding.rowBodyFatValueStr.setText("");
            mBinding.rowBodyFatValue.setText("");
            mBinding.rowBodyFatValueStr.setVisibility(View.GONE);
        }

        //Below code is used for Lean Mass

        if (!TextUtils.isEmpty(objHealth.leanMass) && !objHealth.leanMass.equals("")) {

            mBinding.rowYourLeanMassValue.setText(objHealth.leanMass);

        } else {
            mBinding.rowYourLeanMassValue.setText("");
        }

        //Below code is used for Calories

        mBinding.rowCaloriesMeal.setPaintFlags(mBinding.rowCaloriesMeal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Unlike the plain text rows above, the calorie value is hidden instead of cleared when
        // missing.
        if (!TextUtils.isEmpty(objHealth.calorie) && !(objHealth.calorie).equals("")) {

            mBinding.rowCaloriesValue.setText(objHealth.calorie);
            mBinding.rowCaloriesValue.setVisibility(View.VISIBLE);

        } else {
            // Only the visibility changes, so the old text stays in the view while it is hidden.
            mBinding.rowCaloriesValue.setVisibility(View.GONE);

        }

        //Below code is used for Carbohydrates

        mBinding.rowCarbohydratesSources.setPaintFlags(mBinding.rowCarbohydratesSources.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (!TextUtils.isEmpty(objHealth.carbohydrate) && !objHealth.carbohydrate.equals("")) {

            mBinding.rowCarbohydratesValue.setText(objHealth.carbohydrate);
            mBinding.rowCarbohydratesValue.setVisibility(View.VISIBLE);
        } else {
            mBinding.rowCarbohydratesValue.setVisibility(View.GONE);
        }

        //Below code is used for Protiens

        mBinding.rowProteinsSources.setPaintFlags(mBinding.rowProteinsSources.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (!TextUtils.isEmpty(objHealth.protien) && !objHealth.protien.equals("")) {

            mBinding.rowProteinsValue.setText(objHealth.protien);
            mBinding.rowProteinsValue.setVisibility(View.VISIBLE);
        } else {
            mBinding.rowProteinsValue.setVisibility(View.GONE);
        }

        //Below code is used for Fat Intake

        mBinding.rowFatDaySources.setPaintFlags(mBinding.rowFatDaySources.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (!TextUtils.isEmpty(objHealth.fatIntake) && !objHealth.fatIntake.equals("")) {

            mBinding.rowFatDayValue.setText(objHealth.fatIntake);
            mBinding.rowFatDayValue.setVisibility(View.VISIBLE);
        } else {
            mBinding.rowFatDayValue.setVisibility(View.GONE);
        }

        //Below code is used for Maximum Heart Rate

        if (!TextUtils.isEmpty(objHealth.maxHeartRate) && !objHealth.maxHeartRate.equals("")) {

            mBinding.rowMaximumValue.setText(objHealth.maxHeartRate);

        } else {
            mBinding.rowMaximumValue.setText("");
        }

        //Below code is used for Target Heart Rate

        if (!TextUtils.isEmpty(objHealth.targetHeartRate) && !objHealth.targetHeartRate.equals("")) {

            mBinding.rowTargetHeartValue.setText(objHealth.targetHeartRate);

        } else {
            mBinding.rowTargetHeartValue.setText("");
        }

        //Below code is used for Total Body Water

        if (!TextUtils.isEmpty(objHealth.totalBodyWater) && !objHealth.totalBodyWater.equals("")) {

            mBinding.rowTbwValue.setText(objHealth.totalBodyWater);

        } else {
            mBinding.rowTbwValue.setText("");
        }
    }

    /**
     * Fetches the record for the date currently in the field. The helper handling and the customer
     * code lookup match webcallGetBodyDimension.
     */
    public void webcallByDateGetBodyDimension(boolean showpopup, boolean hidepopup) {

        try {

            if (volleyHelper == null) {
                volleyHelper = new VolleyIntialization(mActivity);
            }
            volleyHelper.setShowAndDismissPopup(showpopup, hidepopup);
            // The date is read from the field at call time, so it has to be set before this call,
            // as onActivityResult does.
            String mSelectDate = mBinding.helthCalcyEdtDate.getText().toString().trim();
            // Converted into the stored pattern, the same form the local lookups use.
            String TDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", mSelectDate);

            String CustCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            // Webcall
            WebService.GetBodyDimensionInfoByDate(volleyHelper, CustCode, TDate, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String data) {
                    if (mActivity.isFinishing())
                        return;

                    KcsLog.i("WebCalls", data);
                    getResponseForGetBodyDimensionByDateInfo(data);
                }

                @Override
                public void onVollyError(String errorMsg) {
                    KcsLog.i("WebCalls", errorMsg);
                    CM.showPopupCommonValidation(mActivity, errorMsg, false);
                }
            });

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private void getResponseForGetBodyDimensionByDateInfo(String data) {
        // The status is read but not acted upon; the response is parsed either way
        CM.getValueFromJson("Status", data).equalsIgnoreCase("Fail");

        try {

            Model_Main model_main = new Model_Main();
            model_main = CM.JsonParse(model_main, data);
            ArrayList<Model_HealthCalculatorValue> mListGetTestInformationByTestDate = model_main.mListGetTestInformationByTestDate;

            if (mListGetTestInformationByTestDate != null && mListGetTestInformationByTestDate.size() > 0)
            {
                // Rows are added without clearing the table first, so a by-date fetch adds to the
                // existing results instead of replacing them.
                Tbl_HealthCalculator.Insert(mListGetTestInformationByTestDate);
            }

            // After the insert, the view shows the stored record for the date that was asked for.
            Model_HealthCalculatorValue objHealth = Tbl_HealthCalculator.SelectAllDataToModelByDate(CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", mBinding.helthCalcyEdtDate.getText().toString().trim()));
            // When nothing is stored for the date even after the fetch, the screen keeps what it
            // showed before.
            if(objHealth != null){
                DataDisplay(objHealth);
            }

        }
        catch (IOException ex) {
            CM.showPopupCommonValidation(mActivity, ex.getMessage(), false);
        }
        catch (XmlPullParserException ex) {
            CM.showPopupCommonValidation(mActivity, ex.getMessage(), false);
        }
    }

    // for delete particular row of calculator

    public void webcallDelete(final Dialog dialog, final String id) {
        try {
            // Always starts the delete with a new helper, whatever was held before.
            volleyHelper = null;

            if (volleyHelper == null) {
                volleyHelper = new VolleyIntialization(mActivity);
            }

            // The popup is shown at the start and not dismissed on finish. The reload after a
            // successful delete reuses this helper with the opposite flags.
            volleyHelper.setShowAndDismissPopup(true, false);
            // Webcall
            WebService.DeleteBodyDimension(volleyHelper, id, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String data) {
                    if (mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", data);
                    // The id is passed along so that the same record can be removed from the local
                    // table once the server confirms.
                    getResponseForDeleteInfo(data, id);
                }

                @Override
                public void onVollyError(String errorMsg) {
                    KcsLog.i("WebCalls", errorMsg);
                    // The dialog was already dismissed by the Yes handler, and it is dismissed
                    // again here on error.
                    dialog.dismiss();
                    CM.showPopupCommonValidation(mActivity, errorMsg, false);
                }
            });

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /******************************
     * Below is method used for get Response of DeleteInfo
     *******************************************************/
    private void getResponseForDeleteInfo(String data, String mTestInfoId) {

        // On Fail the server's ErrorText is shown and the local record is kept.
        if (CM.getValueFromJson("Status", data).equalsIgnoreCase("Fail"))
        {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", data), false);
        }
        else {

            // The local row is removed only after the server confirms the delete.
            Tbl_HealthCalculator.deleteCalculator(mTestInfoId);  // Delete by Id
            // A full reload follows. It replaces the tables and shows another stored record, or
            // the empty state when none is left.
            webcallGetBodyDimension(false, true);

        }
    }

    /******************************
     * This method has been set dialog for delete functionality
     *******************************************************/

    public Dialog ShowDeleteDialog(final Activity activity) {
        // ---------------------------------------DIALOG SHOW-----------------------------------------------

        if (activity.isFinishing())
        {
            // No dialog is built for a finishing activity, and callers then get null.
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);

        // The window wraps its content, is centred, and has a transparent background so the
        // layout's own shape shows.
        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog can be closed only with its Yes or No button, not with back or an outside
        // tap.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout dialog_RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView dialog_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        dialog_title.setText(activity.getResources().getString(R.string.app_name));

        KcsTextView dialg_commonmsg_txtheader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        // The shared dialog layout is reused as a yes/no prompt: the title, message and button
        // texts are set here.
        dialg_commonmsg_txtheader.setText("Do you really want to delete?");
        dialg_commonmsg_txtheader.setTextSize(15f);

        KcsTextView dialg_commonmsg_txtokbtn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        dialg_commonmsg_txtokbtn.setText(activity.getResources().getString(R.string.common_yes));
        TextView dialog_commonmsg_cancelBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        dialog_commonmsg_cancelBtn.setText(activity.getResources().getString(R.string.common_no));
        // The layout's email field has no use in this prompt, so it is hidden.
        TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        edtEmail.setVisibility(View.GONE);

        dialg_commonmsg_txtokbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes the prompt before the network check, so it closes both when the delete
                // starts and when the no-internet popup is shown.
                dialog.dismiss();

                if (CM.isInternetAvailable(activity)) {
                    // mRecordId is the Id of the record last shown by DataDisplay. Without a
                    // shown record, it is null.
                    webcallDelete(dialog, mRecordId);
                } else {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                }


            }
        });

        // No only closes the dialog, and nothing is deleted.
        dialog_commonmsg_cancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


        // The dialog is shown and also returned, so a caller can keep a reference to it.
        dialog.show();
        return dialog;
    }

}
