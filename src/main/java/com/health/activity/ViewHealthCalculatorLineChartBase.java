/*
 * Shows a two-line chart of one health parameter's readings ("Actual") and goals ("Goal") over a
 * date range the user edits. Picking a spinner item, or confirming a date in the picker, calls
 * webcallGetHealthCalcyChartData with the spinner text, its 1-based position and both dates
 * converted from dd/MM/yyyy to yyyy-MMM-dd. The response then passes through
 * getResponseForSetTrend, which lines goals up with reading dates, and chartDraw, which keeps
 * numeric values only. Finally openChart builds the achartengine view into the chart container.
 * The Calendar c, isFromDate and isOkayClicked fields are shared by the picker, its OK button and
 * updateLabel. The parameter name and id stored by the spinner handler are reused by later date
 * changes.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.model.Model_HealthCalcyChart;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsEditText;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Activity base for the chart screen. It declares View.OnClickListener, but each clickable view
 * gets its own anonymous listener in init.
 */
public abstract class ViewHealthCalculatorLineChartBase extends Activity implements View.OnClickListener {

    private Spinner mSpinnerSelect;

    private LinearLayout mChartContainerLnr;
    private Activity mActivity;
    private KcsTextView mTxtTitle;

    /**
     * Parallel lists rebuilt by every chartDraw call, holding only entries whose value passes
     * isNumeric. Index i of a date list matches index i of its value list, and openChart plots
     * that pair at x = i + 1.
     */
    private ArrayList<String> mDateList;
    private ArrayList<String> mFieldValueList;
    private ArrayList<String> mGoalDateList;
    private ArrayList<String> mGoalFieldValueList;

    /**
     * Description of the last reading handled by chartDraw, shown by the info icon. It stays null
     * until a response has been drawn.
     */
    private String mDescription;
    /**
     * Parameter id sent to the service: the spinner position plus one, as text. It is null until
     * the spinner reports a selection.
     */
    private String mParamIdStr;
    private String mParamNameStr;
    KcsEditText mFromSelectET;
    KcsEditText mToSelectET;

    AdptSpinner mAdptSpinner;

    /**
     * Shared Calendar that starts at the current time. It supplies the picker's default date and
     * holds the date confirmed with OK until updateLabel formats it.
     */
    Calendar c;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Set by the OK button so that onDateSet applies the picked date. onDateSet clears it again
     * after every call.
     */
    boolean isOkayClicked = false;
    /**
     * Tells the picker and updateLabel which field is being edited: true for the "from" field,
     * false for the "to" field. The click listeners set it before the dialog opens.
     */
    boolean isFromDate = false;
    private int mHour;
    private int mMinute;

    /**
     * Hand's on Health Chart.
     * set line chart graph data or draw line chart graph.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_health_calcy_line_chart);
        /*
         * initialization
         */
        mActivity = this;

        // Views must be looked up after setContentView, so init runs after it.
        init();

    }

    private void init() {

            mSpinnerSelect = (Spinner) findViewById(R.id.spinner_chart);
            ImageView imgInfo = (ImageView) findViewById(R.id.health_calcy_imgInfo);

            // The adapter is attached before the selection listener below is registered.
            setSpinnerData();
            c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            this.mChartContainerLnr = (LinearLayout) findViewById(R.id.chart_container);

            LinearLayout mFromDateLinear = (LinearLayout) findViewById(R.id.from_linearDate);
            LinearLayout mToDateLinear = (LinearLayout) findViewById(R.id.to_linearDate);
            mFromSelectET = (KcsEditText) findViewById(R.id.from_selectDate);
            mToSelectET = (KcsEditText) findViewById(R.id.to_selectDate);

            // The range starts on 1 January of the year returned by CM.getPreviousYear and ends
            // today, both in dd/MM/yyyy, the format datePickerDialog splits on "/".
            String fromDate  = "01/01/" + CM.getPreviousYear();
        String toDate = CM.getCurrentDate("dd/MM/yyyy");

        mFromSelectET.setText(fromDate);
        mToSelectET.setText(toDate);

        mFromSelectET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromDate = true;
                datePickerDialog(mFromSelectET);
            }
        });

        mToSelectET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromDate = false;
                datePickerDialog(mToSelectET);
            }
        });

            /*
             * set spinner change event listener.
			 */
        mSpinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The id is derived from position order in the string array resource. For example,
                // the third item yields "3".
                mParamNameStr = mSpinnerSelect.getSelectedItem().toString();
                mParamIdStr = String.valueOf(position + 1);
                // The fields hold dd/MM/yyyy text, and the request takes yyyy-MMM-dd.
                String fromDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mFromSelectET.getText().toString().trim());
                String ToDate =  CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mToSelectET.getText().toString().trim());
                webcallGetHealthCalcyChartData(mParamNameStr, mParamIdStr,fromDate,ToDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Falls back to the no_data string when no description has arrived or it is empty.
                if (mDescription != null && !mDescription.isEmpty()) {
                    CM.showPopupInformation(mActivity, mDescription, false);
                } else {
                    CM.showPopupInformation(mActivity, getString(R.string.no_data), false);
                }
            }
        });

        // track screen
        Tracker tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Brightvale_HEALTH_CALCULATOR_LINE_CHART");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Does nothing; the views set up in init use their own listeners.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this); // analytics
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this); // analytics
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * method for set spinner data.
     */
    private void setSpinnerData() {
        // The order of this resource array fixes the ids sent to the service, since the id is
        // position + 1.
        String[] lithospermumArrayStr = getResources().getStringArray(R.array.health_calcy_chart_spinner);
        ArrayList<String> item = new ArrayList<String>(Arrays.asList(lithospermumArrayStr));
        mAdptSpinner = new AdptSpinner(ViewHealthCalculatorLineChartBase.this, R.layout.row_spinner, item);
        mSpinnerSelect.setAdapter(mAdptSpinner);
    }

    /**
     * Shows a date picker for the given date field.
     *
     * @param mSelectET
     */
    private void datePickerDialog(KcsEditText mSelectET) {
        final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();

        // Cancel closes the dialog and clears the flag, so no date is applied.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                }
        );

        // The OK button sets the flag and passes the picker's current values to the shared date
        // listener itself.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isOkayClicked = true;
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                DatePicker datePicker = dpd.getDatePicker();
                                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                                break;
                        }
                    }
                }
        );
        // Dates after today cannot be picked. For the "to" field, the earliest selectable date is
        // the current "from" date, converted to milliseconds by CM.convertIntoMiliSecond.
        datePicker.setMaxDate(System.currentTimeMillis());
        if(!isFromDate){
            datePicker.setMinDate(CM.convertIntoMiliSecond(mFromSelectET.getText().toString().trim()));
        }

        // Splits dd/MM/yyyy text into day, month and year. The month is lowered by one because
        // DatePicker months start at zero. For example, "15/03/…" opens on day 15 with month index
        // 2.
        if (!mSelectET.getText().toString().equals("")) {
            String[] strings = mSelectET.getText().toString().split("/");
            int month = Integer.parseInt(strings[1]);
            int day = Integer.parseInt(strings[0]);
            int year = Integer.parseInt(strings[2]);

            datePicker.init(year, month - 1, day, dpd);
        }
        // The dialog can only be closed with its buttons. It has no title bar and a fully
        // transparent window background.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dpd.show();

    }

    /**
     * Applies a picked date only when isOkayClicked is set, i.e. when called from the OK button.
     * It clears the flag in every case so that a later call without OK changes nothing.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            isOkayClicked = false;
        }

    };

    /**
     * Writes the date in c into the field picked by isFromDate, then requests data again for the
     * current spinner parameter with both dates.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if(isFromDate){
            mFromSelectET.setText(sdf.format(c.getTime()));
        }else{
            mToSelectET.setText(sdf.format(c.getTime()));
        }
        String fromDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mFromSelectET.getText().toString().trim());
        String ToDate =  CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mToSelectET.getText().toString().trim());
        webcallGetHealthCalcyChartData(mParamNameStr, mParamIdStr,fromDate,ToDate);
        }

    /**
     * method for draw line chart graph.
     *
     * @param strChartTitle
     * @param valueList
     * @param goalValueList
     */
    private void openChart(String strChartTitle, ArrayList<String> valueList, ArrayList<String> goalValueList) {

        // An empty title is replaced by "Height".
        if(strChartTitle.equals("")){
            strChartTitle = "Height";
        }
        // With no readings, the method returns and the chart already shown stays in place.
        if (valueList == null || valueList.size() == 0) {
            return;
        }
        double[] arrValue = convertStringArrayToIntArray(valueList.toArray(new String[valueList.size()]));
        if (arrValue.length == 0) {
            mChartContainerLnr.removeAllViews();
            CM.showPopupCommonValidation(this,getResources().getString(R.string.chart_can_not_prepare), false);
            return;
        }

        // The y-axis range uses readings and goals together, so both lines fit on the chart.
        ArrayList<String> mTempList = new ArrayList<>();
        mTempList.addAll(valueList);
        mTempList.addAll(goalValueList);
        String[] str =  mTempList.toArray(new String[mTempList.size()]);
        // The padding is the second-smallest value, or 5 when that is 0 or there is only one
        // value. The axis runs from smallest minus padding to largest plus padding. For example,
        // readings 60, 62 and 70 with goal 65 sort to 60, 62, 65, 70, giving y1 = 60 − 62 = −2 and
        // y2 = 70 + 62 = 132. A single value of 80 gives 75 to 85.
        double y1 = 0,y2 =0;
        try {
            double[] arrValueTemp = convertStringArrayToIntArray(str);
            Arrays.sort(arrValueTemp);
            y1 = arrValueTemp[0];
            if(arrValueTemp.length>1) {
                y2 = arrValueTemp[1];
            }
            if (y2 == 0) {
                y1 = y1 - 5;
            } else {
                y1 = y1 - y2;
            }

            double y3 = arrValueTemp[arrValueTemp.length - 1];
            if (y2 == 0) {
                y2 = y3 + 5;
            } else {
                y2 = y3 + y2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If this block throws, the upper bound is reset to 0 and y1 keeps whatever value it
            // reached.
            y2 = 0;
        }

        // Draw 1st chart
        XYSeries seriesMarketingSpend = new XYSeries("Actual");
        // Add the created data to the corresponding series
        for (int i = 0; i < mDateList.size(); i++) {
            seriesMarketingSpend.add(i + 1, arrValue[i]);
        }

        // Goals are also placed by index, so goal i shares x = i + 1 with reading i. The alignment
        // in getResponseForSetTrend is what puts both on the same date.
        double[] arrValueGoal = convertStringArrayToIntArray(goalValueList.toArray(new String[goalValueList.size()]));
        // Draw GOAL chart
        XYSeries seriesGoal = new XYSeries("Goal");
        // Add the created data to the corresponding series
        for (int i = 0; i < mGoalDateList.size(); i++) {
            seriesGoal.add(i + 1, arrValueGoal[i]);
        }

        // Collect all of the series together
        XYMultipleSeriesDataset seriesDataset = new XYMultipleSeriesDataset();
        seriesDataset.addSeries(seriesMarketingSpend);
        // Series index 1 is the goal line. Renderers are added at the end in the same order, so
        // the first renderer draws "Actual" and the second draws "Goal".
        seriesDataset.addSeries(1, seriesGoal);

        // Format the graphs individual elements
        XYSeriesRenderer rendererMarketingSpend = new XYSeriesRenderer();
        rendererMarketingSpend.setColor(getResources().getColor(R.color.color_menu_selector));
        rendererMarketingSpend.setPointStyle(PointStyle.CIRCLE);
        rendererMarketingSpend.setFillPoints(true);
        rendererMarketingSpend.setPointColor(getResources().getColor(R.color.color_menu_selector));
        rendererMarketingSpend.setLineWidth(3);
        rendererMarketingSpend.setDisplayChartValues(true);
        rendererMarketingSpend.setChartValuesTextSize(20);

        rendererMarketingSpend.setChartValuesSpacing(10);
        rendererMarketingSpend.setDisplayChartValuesDistance(10);
        rendererMarketingSpend.setChartValuesTextAlign(Paint.Align.CENTER);
        rendererMarketingSpend.setShowLegendItem(true);

        //GOAL
        XYSeriesRenderer rendererGoal = new XYSeriesRenderer();
        rendererGoal.setColor(getResources().getColor(R.color.color_red));
        rendererGoal.setPointStyle(PointStyle.CIRCLE);
        rendererGoal.setFillPoints(true);
        rendererGoal.setPointColor(getResources().getColor(R.color.color_red));
        rendererGoal.setLineWidth(3);
        rendererGoal.setDisplayChartValues(true);
        rendererGoal.setChartValuesTextSize(20);

        rendererGoal.setChartValuesSpacing(10);
        rendererGoal.setDisplayChartValuesDistance(10);
        rendererGoal.setChartValuesTextAlign(Paint.Align.CENTER);
        rendererGoal.setShowLegendItem(true);

        // Create the super-impose chart
        XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();
        seriesRenderer.setChartTitle("\n\n\n\n\n" + strChartTitle);
        seriesRenderer.setChartTitleTextSize(20);
        seriesRenderer.setLabelsColor(Color.BLACK);
        // Zero automatic x labels leaves only the date text labels added below.
        seriesRenderer.setXLabels(0);
        seriesRenderer.setLegendTextSize(18);
        seriesRenderer.setPointSize(5f);
        seriesRenderer.setYTitle(getResources().getString(R.string.common_value));
        seriesRenderer.setAxesColor(Color.DKGRAY);
        seriesRenderer.setGridColor(Color.LTGRAY);
        seriesRenderer.setYLabelsColor(0, Color.GRAY);
        seriesRenderer.setXLabelsColor(Color.GRAY);
        seriesRenderer.setAxisTitleTextSize(20);

        seriesRenderer.setZoomButtonsVisible(true);
        seriesRenderer.setShowGrid(true);
        seriesRenderer.setShowAxes(true);
        seriesRenderer.setShowGridX(true);
        seriesRenderer.setShowLabels(true);
        seriesRenderer.setLabelsTextSize(15);

        seriesRenderer.setXLabelsPadding(5);
        seriesRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        seriesRenderer.setApplyBackgroundColor(true);
        seriesRenderer.setBackgroundColor(Color.WHITE);
        seriesRenderer.setMarginsColor(Color.WHITE);
        // Margins are top, left, bottom and right. The large bottom margin leaves room for the
        // date labels, which are rotated 90 degrees.
        seriesRenderer.setMargins(new int[]{70, 50, 85, 10});
        seriesRenderer.setXLabelsAngle(90);
        seriesRenderer.setXLabelsAlign(Paint.Align.LEFT);
        seriesRenderer.setYLabelsPadding(10);
        //set no of line in chart
        if (mDateList.size() >= 1) {
            int ix = mDateList.size();
            seriesRenderer.setXAxisMin(0);
            seriesRenderer.setXAxisMax(ix + 1);
        }
        seriesRenderer.setYAxisMin(y1);
        seriesRenderer.setYAxisMax(y2);

        seriesRenderer.setFitLegend(true);

        /**
         * set date in line chart
         */
        String[] x = new String[mDateList.size()];
        // Each date label sits at x = i + 1, matching the reading's point.
        String[] tempDateStr = mDateList.toArray(x);
        for (int i = 0; i < tempDateStr.length; i++) {
            seriesRenderer.addXTextLabel(i + 1, tempDateStr[i]);
        }
        seriesRenderer.addSeriesRenderer(rendererMarketingSpend);
        seriesRenderer.addSeriesRenderer(rendererGoal);


        // Create the chart view with these objects
        GraphicalView chartView;

        chartView = ChartFactory.getLineChartView(getBaseContext(), seriesDataset, seriesRenderer);

        // Removes the previous chart, so the container holds at most this one view.
        mChartContainerLnr.removeAllViews();
        mChartContainerLnr.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Method for convert string array to double array
     *
     * @param arrStr
     */
    private double[] convertStringArrayToIntArray(String[] arrStr) {
        double[] arrInt = new double[arrStr.length];
        try {
            for (int i = 0; i < arrInt.length; i++) {
                String str = arrStr[i];
                if (str.equals("")) {
                    str = "00";
                }
                arrInt[i] = Double.parseDouble(str);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return arrInt;
    }

    /**
     * web call for set health calcy chart data.
     */
    private void webcallGetHealthCalcyChartData(final String SpinnerParamName, String mParamIdStr, String fromDate, String ToDate) {

        try {
            // The request is built and sent by WebService.SetHealthCalcyChartByData. Results
            // arrive in the handler callbacks, not as a return value.
            VolleyIntialization volley = new VolleyIntialization(this, true, true);
            // The customer code comes from CM.getSp under "CustomerCode", with an empty string if
            // none is found.
            final String Customercode = (String) CM.getSp(this, "CustomerCode", "");
            WebService.SetHealthCalcyChartByData(volley, Customercode, mParamIdStr,fromDate,ToDate, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // A response arriving after the activity starts finishing is dropped, so no UI
                    // is touched.
                    if (isFinishing()) return;
                    KcsLog.i("WebCalls", "webcallGetTrendChartData :- " + response);
                    getResponseForSetTrend(response, SpinnerParamName);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    // Errors from the request are shown to the user as a popup.
                    CM.showPopupCommonValidation(mActivity, error, false);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the server response and draws the chart.
     *  @param strXmlResponse
     * @param strSpinnerPramName
     */
    private void getResponseForSetTrend(String strXmlResponse, String strSpinnerPramName) {
        // A Status of "Fail", in any letter case, shows the server's ErrorText and draws nothing.
        if (CM.getValueFromJson("Status", strXmlResponse).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", strXmlResponse), false);
        } else {
            try {
                // Readings and goals come from two lists in the parsed Model_Main. The goal list
                // is edited in place below.
                Model_Main main = CM.JsonParse(new Model_Main(), strXmlResponse);


                ArrayList<Model_HealthCalcyChart> mListHealthCalculatorChartValue = main.mListHealthCalculatorChart;
                ArrayList<Model_HealthCalcyChart> mListHealthCalculatorChartGoal = main.mListSetGoalChart;

                if (mListHealthCalculatorChartGoal != null && mListHealthCalculatorChartGoal.size() > 0 && mListHealthCalculatorChartValue != null) {

                    // Goals are aligned index by index with the readings. When the goal date at i
                    // is earlier than the reading date, the latest goal not after that reading is
                    // moved onto the reading's date. When it is later, a goal is inserted at i with
                    // the reading's date. Its value is 0 at index 0; otherwise it carries the previous goal
                    // value. When the goals run out, the previous goal value is appended. Example:
                    // readings on days 1, 2 and 3 with one goal on day 2 become goals 0, that
                    // goal's value on day 2, and the same value on day 3.
                    for (int i = 0; i < mListHealthCalculatorChartValue.size(); i++) {

                        // Both the goal and the reading timestamps must match this pattern. A
                        // ParseException leaves that index unchanged and the loop goes on with the
                        // next one.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                        try {

                            // The else branch is reached only for i ≥ 1, because the guard above
                            // needs at least one goal, so get(i - 1) there has an element.
                            if(mListHealthCalculatorChartGoal.size()>i){
                                String strDate1 = mListHealthCalculatorChartGoal.get(i).getDate();
                                Date d1 = sdf1.parse(strDate1);
                                String strDate2 = mListHealthCalculatorChartValue.get(i).getDate();
                                Date d2 = sdf1.parse(strDate2);
                                // Equal dates need no change.
                                if(d1.compareTo(d2)!=0){
                                    if(d1.compareTo(d2)<0){
                                        // Example: at i = 0, with goals on days 1, 3 and 5 and a
                                        // reading on day 4, the day-1 goal is removed because day
                                        // 3 is not after day 4. The loop stops at day 5, and the
                                        // day-3 goal takes the date of day 4.
                                        while(mListHealthCalculatorChartGoal.size()>i+1 && !sdf1.parse(mListHealthCalculatorChartGoal.get(i+1).getDate()).after(d2)){
                                            mListHealthCalculatorChartGoal.remove(i);
                                        }
                                        mListHealthCalculatorChartGoal.get(i).setDate(strDate2);
                                    }else if(i==0){
                                        Model_HealthCalcyChart mModelSingle = new Model_HealthCalcyChart();
                                        mModelSingle.setDate(mListHealthCalculatorChartValue.get(i).getDate());
                                        mModelSingle.setFieldValue("0");
                                        mModelSingle.setDescription("");
                                        mListHealthCalculatorChartGoal.add(i,mModelSingle);
                                    }else {
                                        Model_HealthCalcyChart mModelSingle = new Model_HealthCalcyChart();
                                        mModelSingle.setDate(mListHealthCalculatorChartValue.get(i).getDate());
                                        mModelSingle.setFieldValue(mListHealthCalculatorChartGoal.get(i-1).getFieldValue());
                                        mModelSingle.setDescription("");
                                        mListHealthCalculatorChartGoal.add(i,mModelSingle);
                                    }

                                }
                            }else{
                                Model_HealthCalcyChart mModelSingle = new Model_HealthCalcyChart();
                                mModelSingle.setDate(mListHealthCalculatorChartValue.get(i).getDate());
                                mModelSingle.setFieldValue(mListHealthCalculatorChartGoal.get(i-1).getFieldValue());
                                mModelSingle.setDescription("");
                                mListHealthCalculatorChartGoal.add(i,mModelSingle);
                            }



                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                }

                // The chart is drawn only when readings exist. Otherwise the old chart is removed
                // and the response's ErrorText is shown.
                if (mListHealthCalculatorChartValue != null && mListHealthCalculatorChartValue.size() > 0) {
                    /*
					 * set all chart data in a proper form.
					 */
                    chartDraw(mListHealthCalculatorChartValue, mListHealthCalculatorChartGoal, strSpinnerPramName);

                } else {
                    String valueFromJson = CM.getValueFromJson("ErrorText", strXmlResponse);
                    mChartContainerLnr.removeAllViews();
                    CM.showPopupCommonValidation(this, valueFromJson, false);
                }

            } catch (IOException e1) {
                // Parse failures from CM.JsonParse are shown as a popup with the exception
                // message.
                CM.showPopupCommonValidation(mActivity, e1.getMessage(), false);
            } catch (XmlPullParserException e1) {
                CM.showPopupCommonValidation(mActivity, e1.getMessage(), false);
            }
        }
    }

    /**
     * method for set chart value in table and open chart.
     *
     * @param strSpinnerPramName
     */
    private void chartDraw(ArrayList<Model_HealthCalcyChart> listDataChart,
                           ArrayList<Model_HealthCalcyChart> listDataGoalChart, String strSpinnerPramName) {
        /*
		 * creating main array list every time.
		 */

        mDateList = new ArrayList<String>();
        // The lists are replaced rather than cleared, so values from a previous response never mix
        // in. Dates change from yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy for the x labels.
        mFieldValueList = new ArrayList<String>();

        for (Model_HealthCalcyChart chart : listDataChart) {
            // Set for every reading, including those dropped as non-numeric, so the info icon
            // shows the description of the last reading in the list.
            mDescription = chart.description;
            if(isNumeric(chart.fieldValue)) {
                String date = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", chart.Date);
                mDateList.add(date);
                mFieldValueList.add(chart.fieldValue);
            }
        }


        mGoalDateList = new ArrayList<String>();
        mGoalFieldValueList = new ArrayList<String>();

        // A missing goal list becomes empty, so only the "Actual" line gets points.
        if (listDataGoalChart == null) listDataGoalChart = new ArrayList<Model_HealthCalcyChart>();
        for (Model_HealthCalcyChart chart : listDataGoalChart) {
            if(isNumeric(chart.fieldValue)) {
                String date = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", chart.Date);
                mGoalDateList.add(date);
                mGoalFieldValueList.add(chart.fieldValue);
            }
        }
        /*
         * call method for open chart.
		 */
        openChart(strSpinnerPramName, mFieldValueList, mGoalFieldValueList);
    }

    /**
     * Accepts an optional minus sign, then digits, then an optional dot followed by at least one
     * digit. "12" and "-3.5" pass; "+4", ".5", "5." and "" fail.
     */
    public boolean isNumeric(String str)
    {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }
}
