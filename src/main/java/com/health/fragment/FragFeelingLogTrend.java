/*
 * Draws a bar chart of mood counts from Tbl_FeelingLog.SelectCount using AChartEngine, or shows a
 * "no record" panel that opens the add-entry screen. init draws the chart when the view is created
 * unless isViewShown is already set. setUserVisibleHint redraws it with fresh data whenever it
 * reports the page visible after the view exists. openChart prepends an empty entry, turns the
 * count strings into doubles, derives the y-axis maximum and labels each x position with its mood
 * name. The info icon opens CommonFragmentActivity, naming FragHealthyBits as the fragment.
 */
package com.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewAddFeelingLogDetail;
import com.health.database.Tbl_FeelingLog;
import com.health.databinding.FragFeelinglogTrendBinding;
import com.health.model.Model_MoodCount;
import com.health.utils.CM;

import java.util.ArrayList;
import java.util.Arrays;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class FragFeelingLogTrend extends Fragment implements View.OnClickListener {

    FragFeelinglogTrendBinding mBinding;
    Activity mActivity;
    /**
     * True only after setUserVisibleHint ran with an existing view and visible set to true; any
     * other call resets it to false.
     */
    private boolean isViewShown = false;
    private ArrayList<Model_MoodCount> mMoodCountList;

    ImageView imgDrawer, imgBack, imgShare, imgEditProfile, imgFamily,
            imgNotification, imgOpen, imgCalling, imgAdd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_feelinglog_trend, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        mActivity = getActivity();

        init();

        return rootView;
    }

    private void init() {

        mMoodCountList = Tbl_FeelingLog.SelectCount();

        // Skips drawing when setUserVisibleHint has already drawn the chart for a visible page.
        if (!isViewShown)
            openChart(mMoodCountList);

        mBinding.feelinglogHealthtipImgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragHealthyBits mFragmentHealthyBits = new FragHealthyBits();
                // A null bundle is passed, so the "bundle" extra is null.
                call_setDrawerFragment(mFragmentHealthyBits, null);
            }
        });

        mBinding.lnrNorecordfound.setOnClickListener(this);
    }

    private void call_setDrawerFragment(Fragment fm, Bundle bundle) {
        Intent in = new Intent(mActivity, CommonFragmentActivity.class);
        in.putExtra("bundle", bundle);
        // Only the class name is sent, so the instance made by the caller serves just to name the
        // class.
        in.putExtra("fragment", fm.getClass().getName());
        CM.startActivity(in, getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A call that arrives before the view exists only clears the flag; init then does the
        // drawing.
        if (getView() != null && isVisibleToUser) {
            isViewShown = true;
            // Fetches a fresh list before each draw, because openChart adds a placeholder entry to
            // the list it receives.
            mMoodCountList = Tbl_FeelingLog.SelectCount();
            openChart(mMoodCountList);
        } else {
            isViewShown = false;
        }
    }

    private void openChart(ArrayList<Model_MoodCount> mList) {
        if (mList != null && mList.size() != 0) {
            mBinding.chartContainer.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
        } else {
            mBinding.chartContainer.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
            // Returns before the placeholder is added, so an empty list leaves the chart container
            // hidden and untouched.
            return;
        }
        double maxYValue = 0;
        Model_MoodCount mMoodCount = new Model_MoodCount();
        String emptyMood = "";
        mMoodCount.setMoodCount(emptyMood);
        mMoodCount.setMood(emptyMood);
        // Inserts a blank mood at index 0; it converts to 0.0 and gets x position 0. The callers
        // pass mMoodCountList itself, so that list grows by one as well.
        mList.add(0, mMoodCount);
        String[] mMoodData = new String[mList.size()];
        int i = 0;
        for (Model_MoodCount mMoodCnt : mList) {
            mMoodData[i] = mMoodCnt.getMoodCount();
            i++;
        }

        double[] weightDaysToArray = convertStringArrayToIntArray(mMoodData);

        if (weightDaysToArray.length == 0) {
            mBinding.chartContainer.removeAllViews();
            CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.chart_can_not_prepare), false);
            return;
        }

        try {
            double[] valuesInt = convertStringArrayToIntArray(mMoodData);
            Arrays.sort(valuesInt);
            double minYValue = valuesInt[0];
            // The list holds at least two entries here, so secondMin is the second-smallest value.
            // Example: counts "3" and "5" give sorted [0, 3, 5], secondMin 3, so the maximum is 5
            // + 3 = 8. Counts "0" and "4" give [0, 0, 4], secondMin 0, so the maximum is 4 + 2 =
            // 6.
            double secondMin = valuesInt.length > 1 ? valuesInt[1] : 0;
            if (secondMin > 0) {
                minYValue = secondMin - 1;
            } else {
                minYValue = secondMin;
            }
            maxYValue = secondMin == 0 ? valuesInt[valuesInt.length - 1] + 2 : valuesInt[valuesInt.length - 1] + secondMin;
        } catch (Exception e) {
            e.printStackTrace();
        }

        XYSeries incomeSeries = new XYSeries("Feeling");

        // mMoodCountList and mList are the same list when called from this class, so the size
        // includes the placeholder and matches the length of weightDaysToArray.
        for (int count = 0; count < mMoodCountList.size(); count++) {
            incomeSeries.add(count, weightDaysToArray[count]);
        }

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(incomeSeries);

        XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
        incomeRenderer.setColor(getResources().getColor(R.color.color_menu_selector));
        incomeRenderer.setPointStyle(PointStyle.CIRCLE);
        incomeRenderer.setFillPoints(true);
        incomeRenderer.setLineWidth(1);
        incomeRenderer.setPointColor(getResources().getColor(R.color.color_menu_selector));
        incomeRenderer.setChartValuesTextSize(20);
        incomeRenderer.setChartValuesSpacing(10);
        incomeRenderer.setDisplayChartValuesDistance(10);
        incomeRenderer.setDisplayChartValues(true);
        incomeRenderer.setChartValuesTextAlign(Paint.Align.RIGHT);
        incomeRenderer.setShowLegendItem(false);

        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        multiRenderer.setChartTitleTextSize(20);
        multiRenderer.setLabelsColor(Color.GRAY);
        // Zero numeric x labels leaves only the text labels added from mood names below.
        multiRenderer.setXLabels(0);
        multiRenderer.setLegendTextSize(18);
        multiRenderer.setPointSize((float) 5);
        // The leading line breaks move the axis title text downward.
        multiRenderer.setXTitle("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n " + "Feeling");
        multiRenderer.setYTitle(getResources().getString(R.string.common_value));
        multiRenderer.setAxisTitleTextSize(20);
        multiRenderer.setZoomButtonsVisible(false);
        multiRenderer.setPanEnabled(false, false);
        multiRenderer.setZoomEnabled(false, false);
        multiRenderer.setShowGrid(true);
        multiRenderer.setShowAxes(true);
        multiRenderer.setShowGridX(true);
        multiRenderer.setShowLabels(true);
        multiRenderer.setXLabelsPadding((float) 5);
        multiRenderer.setLabelsTextSize(15);
        multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        multiRenderer.setXLabelsAlign(Paint.Align.LEFT);
        multiRenderer.setBackgroundColor(Color.WHITE);
        multiRenderer.setMarginsColor(Color.WHITE);
        multiRenderer.setBarWidth(50);

        multiRenderer.setMargins(new int[]{70, 60, 85, 5});
        multiRenderer.setXLabelsAngle(90);
        multiRenderer.setYLabelsPadding((float) 10);
        multiRenderer.setYLabels(2);

        // Equals the list size, which includes the placeholder. Example: two moods give size 3, so
        // the x axis runs from 0.5 to 4 and the placeholder at x 0 sits before the axis start.
        int yAxisValue = Integer.parseInt(String.valueOf(mMoodCountList.size()));
        if (mMoodCountList.size() >= 1) {
            float space = (float) 0.5;
            multiRenderer.setXAxisMin(space);
            yAxisValue = yAxisValue + 1;
            multiRenderer.setXAxisMax(yAxisValue);
        }
        multiRenderer.setYAxisMax(maxYValue);

        // Labels x position j with the mood of entry j, so position 0 gets the blank placeholder
        // label.
        String[] mBmiArray = new String[mList.size()];
        int k = 0;
        for (Model_MoodCount mMoodCnt : mList) {
            mBmiArray[k] = mMoodCnt.getMood();
            k++;
        }
        for (int j = 0; j < mBmiArray.length; j++) {
            multiRenderer.addXTextLabel(j, mBmiArray[j]);
        }

        multiRenderer.addSeriesRenderer(incomeRenderer);
        GraphicalView chartView = ChartFactory.getBarChartView(getContext(), dataset, multiRenderer, BarChart.Type.DEFAULT);

        mBinding.chartContainer.removeAllViews();
        mBinding.chartContainer.addView(chartView);
    }

    /**
     * Returns one double per input string. Blank strings keep the default 0.0, and strings that
     * fail isNumeric become 0.0. For example, "7" gives 7.0 while "abc" and "1e3" both give 0.0.
     */
    private double[] convertStringArrayToIntArray(String[] values) {
        double[] valuesInt = new double[values.length];
        try {
            for (int i = 0; i < valuesInt.length; i++) {
                String value = values[i];
                if (!value.equals("")) {
                    if (isNumeric(value)) {
                        valuesInt[i] = Double.parseDouble(value);
                    } else {
                        valuesInt[i] = Double.parseDouble("00");
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return valuesInt;
    }

    public boolean isNumeric(String str) {
        // Accepts an optional minus sign, digits, and an optional fraction with at least one
        // digit, so ".5", "5." and "+5" are rejected.
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    @Override
    public void onClick(View view) {
        // Only the placeholder panel registers this listener, so only it opens the add-entry
        // screen.
        if (view == mBinding.lnrNorecordfound) {
            CM.startActivity(mActivity, ViewAddFeelingLogDetail.class);
        }
    }
}
