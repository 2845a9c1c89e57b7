/*
 * Draws a line chart of one vital sign across stored readings, with the sign chosen from a
 * spinner. Each time setMenuVisibility(true) arrives, setDefaults reloads every row from
 * Tbl_Vitals into six parallel value lists and a date list, and then init rebinds the spinner so
 * that a selection calls openChart with the matching list. openChart converts the strings to
 * doubles, derives y-axis bounds from a sorted copy, plots reading i at x = i+1 labelled with the
 * i-th date, and replaces the chart container's content. init uses views found in onCreateView, so
 * the view must already exist when the fragment becomes visible.
 */
package com.health.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.health.R;
import com.health.activity.ViewAddVitalsDetail;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_Vitals;
import com.health.model.Model_GetVitals;
import com.health.utils.CM;
import com.health.volly.VolleyIntialization;
import com.kcsview.KcsTextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class FragVitalsTrendChart extends Fragment implements View.OnClickListener {

    FragVitalsTrendChart mFragAppointmentUpcomingBase;
    private Activity mActivity;
    private Spinner mSpinnerSelect;
    LinearLayout mChartContainerLnr;
    KcsTextView mNoRecordTxt;
    VolleyIntialization v;
    AdptSpinner mAdptSpinner;
    private KcsTextView mTxtTitle;
    /**
     * Index i in every list refers to row i of mModelList. mDateList supplies the x-axis labels,
     * and the other lists supply y values.
     */
    private ArrayList<String> mDiastolicList, mSystolicList, mHeartRateList, mRespiratoryRateList, mCelsiusList, mFahrenheitList, mDateList;
    ArrayList<Model_GetVitals> mModelList;
    LinearLayout lnrnorecord;
    private KcsTextView txtNorecordfound2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only looks up the views here. Data loading and spinner setup wait for
        // setMenuVisibility(true).
        View v = inflater.inflate(
                R.layout.frag_vitals_trend_chart, container,
                false);
        mFragAppointmentUpcomingBase = this;
        mSpinnerSelect = v.findViewById(R.id.spinner_chart);
        mChartContainerLnr = v.findViewById(R.id.chart_container);
        mNoRecordTxt = v.findViewById(R.id.txtNorecordfound);
        lnrnorecord = v.findViewById(R.id.lnrNorecordfound);
        txtNorecordfound2 = v.findViewById(R.id.txtNorecordfound2);
        lnrnorecord.setOnClickListener(this);
        return v;
    }

    private void init() {
        // A new adapter is set on each visibility change. The spinner reports its initial
        // selection to the listener after layout, so the first title is charted without a tap.
        setSpinnerData();
        mSpinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Titles are matched exactly against these English strings. A title that matches
                // none draws nothing and leaves the container as it was.
                String title = mSpinnerSelect.getSelectedItem().toString();
                if (title.equals("Blood Pressure(Diastolic)")) {
                    openChart(title, mDiastolicList);
                } else if (title.equals("Blood Pressure(Systolic)")) {
                    openChart(title, mSystolicList);
                } else if (title.equals("Heart Rate")) {
                    openChart(title, mHeartRateList);
                } else if (title.equals("Respiratory Rate")) {
                    openChart(title, mRespiratoryRateList);
                } else if (title.equals("Temperature(Celsius)")) {
                    openChart(title, mCelsiusList);
                } else if (title.equals("Temperature(Fahrenheit)")) {
                    openChart(title, mFahrenheitList);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Same hint change as the vitals list: for stakeholder types "D" or "H", "your" is removed
        // from the text.
        if (CM.getSp(mActivity, "stakeHolderType", "").toString().equalsIgnoreCase("D") ||
                CM.getSp(mActivity, "stakeHolderType", "").toString().equalsIgnoreCase("H")) {
            txtNorecordfound2.setText(mActivity.getResources().getString(R.string.press_on_add_to_enter_ur_vitals).replace("your", ""));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // setDefaults runs before init so the lists exist by the time the spinner listener draws a
        // chart. The data is reloaded on every show, so newly added vitals appear.
        if (visible) {
            setDefaults();
            init();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private void setSpinnerData() {
        // Spinner titles come from the vital_chart_spinner array resource.
        String[] mChartTitle = mActivity.getResources().getStringArray(R.array.vital_chart_spinner);
        ArrayList<String> mChartTitArrayList = new ArrayList<String>(Arrays.asList(mChartTitle));
        mAdptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, mChartTitArrayList);
        mSpinnerSelect.setAdapter(mAdptSpinner);
    }

    /**
     * All lists are recreated on each call. If the table returns null or no rows, every list stays
     * empty and openChart shows the empty panel.
     */
    private void setDefaults() {
        mDiastolicList = new ArrayList<>();
        mSystolicList = new ArrayList<>();
        mHeartRateList = new ArrayList<>();
        mRespiratoryRateList = new ArrayList<>();
        mCelsiusList = new ArrayList<>();
        mFahrenheitList = new ArrayList<>();
        mDateList = new ArrayList<>();

        mModelList = Tbl_Vitals.SelectAllVitalsListDate();

        if (mModelList != null && mModelList.size() > 0) {

            for (Model_GetVitals Model : mModelList) {
                // Missing or blank values become "0", so all six lists stay the same length as
                // mModelList. For example, a row with no pulse puts "0" at its index in the
                // heart-rate list.
                if (Model.BloodPressureDiaStolic != null && !Model.BloodPressureDiaStolic.isEmpty()) {
                    mDiastolicList.add(Model.BloodPressureDiaStolic);
                } else {
                    mDiastolicList.add("0");
                }

                if (Model.BloodPressureSystolic != null && !Model.BloodPressureSystolic.isEmpty()) {
                    mSystolicList.add(Model.BloodPressureSystolic);
                } else {
                    mSystolicList.add("0");
                }

                if (Model.PulseRate != null && !Model.PulseRate.isEmpty()) {
                    mHeartRateList.add(Model.PulseRate);
                } else {
                    mHeartRateList.add("0");
                }

                if (Model.RateofBreathing != null && !Model.RateofBreathing.isEmpty()) {
                    mRespiratoryRateList.add(Model.RateofBreathing);
                } else {
                    mRespiratoryRateList.add("0");
                }

                if (Model.BodyTempCel != null && !Model.BodyTempCel.isEmpty()) {
                    mCelsiusList.add(Model.BodyTempCel);
                } else {
                    mCelsiusList.add("0");
                }

                if (Model.BodyTempFer != null && !Model.BodyTempFer.isEmpty()) {
                    mFahrenheitList.add(Model.BodyTempFer);
                } else {
                    mFahrenheitList.add("0");
                }


                // TestDate is reformatted from the "T"-separated pattern to a space-separated one
                // for use as an axis label.
                mDateList.add(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", Model.TestDate));
            }
        }
    }

    private void openChart(String title, ArrayList<String> chartListValues) {
        String mTitle = title;
        // An empty title falls back to the diastolic name for both the series and the chart title.
        if (title.equals("")) {
            mTitle = "Blood Pressure(Diastolic)";
        }
        // An empty list hides the chart and shows the panel that leads to the add screen.
        if (chartListValues == null || chartListValues.size() == 0) {
            lnrnorecord.setVisibility(View.VISIBLE);
            mChartContainerLnr.setVisibility(View.GONE);
            return;
        }
        lnrnorecord.setVisibility(View.GONE);
        mChartContainerLnr.setVisibility(View.VISIBLE);
        String[] xValue = chartListValues.toArray(new String[chartListValues.size()]);
        double[] yValue = convertStringArrayToIntArray(xValue);


        if (yValue.length == 0) {
            mChartContainerLnr.removeAllViews();
            CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.chart_can_not_prepare), false);
            return;
        }

        //Numbers on Y axis
        double number1 = 0;
        double minvalue = 0;
        double maxvalue = 0;
        try {
            // A separate array is sorted so that yValue keeps the row order used for plotting.
            double[] val = convertStringArrayToIntArray(xValue);
            Arrays.sort(val);
            minvalue = val[0];
            if (val.length > 1) {
                number1 = val[1];
            } else {
                number1 = 0;
            }
            if (number1 == 0) {
                minvalue = minvalue - 5;
            } else {
                minvalue = minvalue - number1;
            }

            maxvalue = val[val.length - 1];
            if (number1 == 0) {
                maxvalue = maxvalue + 5;
            } else {
                maxvalue = maxvalue + number1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On an exception maxvalue falls back to 0, while minvalue keeps whatever it had
            // reached.
            maxvalue = 0;
        }

        XYSeries linearSeries = new XYSeries(mTitle);


        // Relies on yValue being at least as long as mDateList, which holds because setDefaults
        // fills all lists in the same loop. With 3 readings the points sit at x = 1, 2 and 3.
        for (int i = 0; i < mDateList.size(); i++) {
            linearSeries.add(i + 1, yValue[i]);
        }

        XYMultipleSeriesDataset xyMultipleSeriesDataset = new XYMultipleSeriesDataset();
        xyMultipleSeriesDataset.addSeries(linearSeries);

        final XYSeriesRenderer xySeriesRender = new XYSeriesRenderer();
        xySeriesRender.setColor(getResources().getColor(R.color.color_menu_selector));
        xySeriesRender.setPointStyle(PointStyle.CIRCLE);
        xySeriesRender.setFillPoints(true);
        xySeriesRender.setLineWidth(3f);
        xySeriesRender.setPointColor(getResources().getColor(R.color.color_menu_selector));
        xySeriesRender.setChartValuesTextSize(20);


        xySeriesRender.setChartValuesSpacing(10);
        xySeriesRender.setDisplayChartValuesDistance(10);
        xySeriesRender.setDisplayChartValues(true);
        xySeriesRender.setChartValuesTextAlign(Paint.Align.CENTER);

        xySeriesRender.setShowLegendItem(false);

        XYMultipleSeriesRenderer mSeriesRenderer = new XYMultipleSeriesRenderer();
        mSeriesRenderer.setChartTitle("\n\n\n\n\n\n\n\n" + mTitle);
        mSeriesRenderer.setChartTitleTextSize(20);
        mSeriesRenderer.setLabelsColor(Color.BLACK);

        // Zero automatic x labels means only the date text labels added below are drawn.
        mSeriesRenderer.setXLabels(0);
        mSeriesRenderer.setLegendTextSize(18);
        mSeriesRenderer.setPointSize(5f);
        mSeriesRenderer.setXTitle("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n Date Time");
        mSeriesRenderer.setYTitle(getResources().getString(R.string.common_value));
        mSeriesRenderer.setAxesColor(Color.DKGRAY);
        mSeriesRenderer.setGridColor(Color.LTGRAY);
        mSeriesRenderer.setYLabelsColor(0, Color.GRAY);
        mSeriesRenderer.setXLabelsColor(Color.GRAY);
        mSeriesRenderer.setAxisTitleTextSize(20);
        mSeriesRenderer.setZoomButtonsVisible(true);
        mSeriesRenderer.setShowGrid(true);
        mSeriesRenderer.setShowAxes(true);
        mSeriesRenderer.setShowGridX(true);
        mSeriesRenderer.setShowLabels(true);
        mSeriesRenderer.setXLabelsPadding(5f);

        mSeriesRenderer.setLabelsTextSize(15);
        mSeriesRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        mSeriesRenderer.setXLabelsAlign(Paint.Align.LEFT);
        mSeriesRenderer.setApplyBackgroundColor(true);
        mSeriesRenderer.setBackgroundColor(Color.WHITE);
        mSeriesRenderer.setMarginsColor(Color.WHITE);
        // The values are in top, left, bottom, right order. The larger bottom margin leaves room
        // for the date labels, which are rotated 90 degrees.
        mSeriesRenderer.setMargins(new int[]{70, 60, 85, 5});
        mSeriesRenderer.setXLabelsAngle(90);

        mSeriesRenderer.setYLabelsPadding(10f);

        if (mDateList.size() >= 1) {
            int length = mDateList.size();

            // The range from 0 to length+1 leaves one empty slot on each side. For example, 3
            // readings give an axis from 0 to 4.
            mSeriesRenderer.setXAxisMin(0);
            mSeriesRenderer.setXAxisMax(length + 1);
        }

        mSeriesRenderer.setYAxisMin(minvalue);
        mSeriesRenderer.setYAxisMax(maxvalue);
        String xArr[] = new String[mDateList.size()];
        xArr = mDateList.toArray(xArr);
        // Labels are placed at i+1 so each date sits under its point.
        for (int i = 0; i < xArr.length; i++) {
            mSeriesRenderer.addXTextLabel(i + 1, xArr[i]);
        }

        mSeriesRenderer.addSeriesRenderer(xySeriesRender);

        GraphicalView lineGraphicalView = ChartFactory.getLineChartView(getActivity(), xyMultipleSeriesDataset, mSeriesRenderer);


        // The old view is removed first so the container never holds more than one chart.
        mChartContainerLnr.removeAllViews();
        mChartContainerLnr.addView(lineGraphicalView);
    }

    /**
     * Returns doubles, and an empty entry becomes "00", which parses to 0.0. At the first
     * unparseable entry the catch ends the loop, so that entry and all later ones stay 0.0; for
     * example, {"80","abc","90"} becomes {80.0, 0.0, 0.0}. Entries must be non-null, and
     * setDefaults never stores null in the value lists.
     */
    private double[] convertStringArrayToIntArray(String[] chartValue) {
        double[] integerArray = new double[chartValue.length];
        try {
            for (int i = 0; i < integerArray.length; i++) {
                String number = chartValue[i];
                if (number.equals("")) {
                    number = "00";
                }
                integerArray[i] = Double.parseDouble(number);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return integerArray;
    }

    @Override
    public void onClick(View v) {
        if (v == lnrnorecord) {
            CM.startActivity(mActivity,ViewAddVitalsDetail.class);

        }
    }
}
