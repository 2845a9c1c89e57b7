/*
 * Shows steps per day from the local step store, sorted newest first, with today's count on top
 * and a bar chart over a chosen date range on a second tab. Every path that changes data ends in
 * setListData, which rebuilds mListSteps in place and redraws the chart: onResume with the stored
 * rows, the broadcast receiver with today's live count, and the server merge. When online,
 * onResume chains two requests: the local days are uploaded first, and only after that succeeds is
 * the history fetched, merged and written back to the store. The date pickers only move mFromCal
 * and mToCal and redraw the chart from the current list.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.health.R;
import com.health.adapter.AdptStepCounter;
import com.health.database.StepsDBHelper;
import com.health.databinding.FragStepCountBinding;
import com.health.databinding.FragStepcountListBinding;
import com.health.databinding.FragStepcountTrendBinding;
import com.health.model.Model_DateSteps;
import com.health.model.Model_Main;
import com.health.model.Model_Parameters;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Step counter screen: today's steps, a list of steps per day and a bar chart for a chosen date
 * range. StepsService counts into StepsDBHelper; when online the local days are sent to the server
 * and the server's history comes back, is merged with them and kept in StepsDBHelper.
 */
public class FragStepCount extends Fragment implements View.OnClickListener {

    Activity mActivity;
    FragStepCountBinding mBinding;
    FragStepcountListBinding mListBinding;
    FragStepcountTrendBinding mTrendBinding;
    StepsDBHelper mStepsDBHelper;
    AdptStepCounter mAdptStepCounter;
    /**
     * Days newest first; every date is dd/MM/yyyy, as StepsDBHelper stores it.
     */
    ArrayList<Model_DateSteps> mListSteps = new ArrayList<>();
    /**
     * Bounds of the chart range. Only their day matters, because openChart works on copies set to
     * midnight.
     */
    Calendar mFromCal, mToCal;
    /**
     * Tells the shared date listener which field the picked date belongs to.
     */
    private boolean isFromDate = true;
    /**
     * Set by the OK button just before it calls onDateSet, and cleared after every onDateSet, so
     * only a date confirmed with OK is applied.
     */
    private boolean isOkayClicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragStepCountBinding.inflate(inflater, container, false);
        // Both pages are inflated against the pager so their layout params fit it, but they are
        // not attached; StepPagerAdapter adds and removes their roots.
        mListBinding = FragStepcountListBinding.inflate(inflater, mBinding.stepcountViewpager, false);
        mTrendBinding = FragStepcountTrendBinding.inflate(inflater, mBinding.stepcountViewpager, false);
        mActivity = getActivity();
        mStepsDBHelper = new StepsDBHelper(mActivity);

        init();
        return mBinding.getRoot();
    }

    private void init() {
        // Page 0 is the list, page 1 the chart.
        mBinding.stepcountViewpager.setAdapter(new StepPagerAdapter(
                new View[]{mListBinding.getRoot(), mTrendBinding.getRoot()},
                new String[]{getResources().getString(R.string.common_list), getResources().getString(R.string.common_trend)}));
        // The tab titles come from getPageTitle of the pager adapter.
        mBinding.stepcountTabs.setupWithViewPager(mBinding.stepcountViewpager);

        mAdptStepCounter = new AdptStepCounter(mActivity, mListSteps);
        mListBinding.stepcountRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mListBinding.stepcountRecyclerview.setAdapter(mAdptStepCounter);

        // The chart starts on the last seven days, today included.
        mToCal = Calendar.getInstance();
        mFromCal = Calendar.getInstance();
        // Six days back plus today gives seven bars. Both calendars keep the current time of day.
        mFromCal.add(Calendar.DAY_OF_MONTH, -6);
        updateDateLabels();
        // Not focusable, so a tap opens the picker instead of a keyboard.
        mTrendBinding.fromSelectDate.setFocusable(false);
        mTrendBinding.toSelectDate.setFocusable(false);
        mTrendBinding.fromSelectDate.setOnClickListener(this);
        mTrendBinding.toSelectDate.setOnClickListener(this);
        mTrendBinding.fromLinearDate.setOnClickListener(this);
        mTrendBinding.toLinearDate.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so live updates only reach a visible screen
        // and the receiver is never registered twice.
        mActivity.registerReceiver(mReceiver, new IntentFilter("StepsBroadcast"));
        // Local rows are shown at once; the server merge may redraw them later.
        setListData(readLocalSteps());
        if (CM.isInternetAvailable(mActivity)) {
            webcallSetStepCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivity.unregisterReceiver(mReceiver);
    }

    /**
     * StepsService sends today's count after every counted step; the today row and text follow it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("StepsBroadcast".equals(intent.getAction())) {
                // A copy is needed because setListData clears mListSteps before adding the new
                // list, so passing mListSteps itself would empty it. The today object found is
                // shared with the current list, so its count changes there as well.
                ArrayList<Model_DateSteps> list = new ArrayList<>(mListSteps);
                String today = CM.getCurrentDate("dd/MM/yyyy");
                Model_DateSteps todaySteps = null;
                for (Model_DateSteps steps : list) {
                    if (today.equals(steps.mDate)) {
                        todaySteps = steps;
                    }
                }
                if (todaySteps == null) {
                    todaySteps = new Model_DateSteps();
                    todaySteps.mDate = today;
                    list.add(todaySteps);
                }
                // The broadcast count replaces the stored one for today; a missing extra gives 0.
                todaySteps.mStepCount = intent.getIntExtra("steps", 0);
                setListData(list);
            }
        }
    };

    /**
     * Every row of StepsDBHelper. Its dates are dd/MM/yyyy text, which sorts between these two
     * bounds whatever the date, so the range query returns the whole table.
     */
    private ArrayList<Model_DateSteps> readLocalSteps() {
        return mStepsDBHelper.selectBetweenDate("00/00/0000", "99/99/9999");
    }

    /**
     * Sorts the days newest first, then fills the list page, today's text and the chart.
     */
    private void setListData(ArrayList<Model_DateSteps> list) {
        Collections.sort(list, new Comparator<Model_DateSteps>() {
            @Override
            public int compare(Model_DateSteps first, Model_DateSteps second) {
                // The arguments are swapped to sort newest first. A date that does not parse maps
                // to 0 and so sorts to the end.
                return Long.compare(toMillis(second.mDate), toMillis(first.mDate));
            }
        });
        mListSteps.clear();
        mListSteps.addAll(list);
        mAdptStepCounter.notifyDataSetChanged();
        mListBinding.txtNorecordfound.setVisibility(mListSteps.size() > 0 ? View.GONE : View.VISIBLE);

        int todaySteps = 0;
        String today = CM.getCurrentDate("dd/MM/yyyy");
        // With no row for today, the text shows 0.
        for (Model_DateSteps steps : mListSteps) {
            if (today.equals(steps.mDate)) {
                todaySteps = steps.mStepCount;
            }
        }
        mBinding.stepcountTxtToday.setText(getResources().getString(R.string.stepcount_today, todaySteps));

        // The chart reads mListSteps, so it must be drawn after the list is refilled.
        openChart();
    }

    /**
     * Parses dd/MM/yyyy. Any failure, null included, gives 0 instead of an exception.
     */
    private long toMillis(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", CV.LOCALE_USE_DATEFORMAT).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sends every local day (StepCountDate in the server's ISO form), so the server holds the steps
     * counted on this device; the server's full history is asked for afterwards.
     */
    private void webcallSetStepCount() {
        try {
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            ArrayList<Model_Parameters> listParameters = new ArrayList<>();
            // Reads the store again rather than mListSteps, so the upload holds exactly what is
            // stored, not the live count from a broadcast.
            for (Model_DateSteps steps : readLocalSteps()) {
                Model_Parameters parameters = new Model_Parameters();
                parameters.setSteps(String.valueOf(steps.mStepCount));
                parameters.setStepCountDate(CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", steps.mDate));
                parameters.setCustomerCode(strCustomerCode);
                listParameters.add(parameters);
            }
            // With no local days the upload is skipped and the history is fetched straight away.
            if (listParameters.size() == 0) {
                webcallGetStepCount();
                return;
            }
            // Gson turns the parameter objects into JSON array text, which is parsed back into a
            // JSONArray for the request.
            JSONArray jsonArray = new JSONArray(new Gson().toJson(listParameters));
            WebService.SetStepCount(new VolleyIntialization(mActivity, true, true), strCustomerCode, jsonArray, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (mActivity == null || mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    // The fetch waits for the upload, so the history asked for already holds this
                    // device's days. An upload error stops the chain and only shows a popup.
                    webcallGetStepCount();
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void webcallGetStepCount() {
        try {
            WebService.GetStepCount(new VolleyIntialization(mActivity, true, true), (String) CM.getSp(mActivity, "CustomerCode", ""), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (mActivity == null || mActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForStepCount(response);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the server's days ("StepCount") with the local ones, keeping the larger count of a
     * day, and stores the result as the new content of StepsDBHelper.
     */
    private void getResponseForStepCount(String response) {
        // A Fail status leaves the store and the screen as they are.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail"))
            return;
        try {
            ArrayList<Model_Parameters> listServer = CM.JsonParse(new Model_Main(), response).mListStepCount;
            Map<String, Model_DateSteps> mapSteps = new HashMap<>();
            if (listServer != null) {
                for (Model_Parameters parameters : listServer) {
                    // Server dates come back in ISO form. When the conversion gives empty text,
                    // the raw value is kept, and an entry with no date at all is skipped.
                    String date = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", parameters.getStepCountDate());
                    if (date.isEmpty()) {
                        date = parameters.getStepCountDate();
                    }
                    if (date == null || date.isEmpty())
                        continue;
                    Model_DateSteps steps = new Model_DateSteps();
                    steps.mDate = date;
                    try {
                        // Parsed as a double and then truncated, so "1234.0" becomes 1234 and
                        // anything that does not parse becomes 0.
                        steps.mStepCount = (int) Double.parseDouble(parameters.getSteps());
                    } catch (Exception e) {
                        steps.mStepCount = 0;
                    }
                    // Server days are marked with sync flag 1; local rows keep their own flag.
                    steps.mSyncflag = 1;
                    mapSteps.put(date, steps);
                }
            }
            for (Model_DateSteps local : readLocalSteps()) {
                // The larger count wins for each day, and on a tie the server row stays. E.g.
                // server 3000 and local 3200 keep the local 3200, and a day known only locally is
                // added as is.
                Model_DateSteps server = mapSteps.get(local.mDate);
                if (server == null || server.mStepCount < local.mStepCount) {
                    mapSteps.put(local.mDate, local);
                }
            }
            ArrayList<Model_DateSteps> listMerged = new ArrayList<>(mapSteps.values());
            // The store is emptied and refilled with the merged days, so each day is held once.
            // The map gives no order, which setListData then sorts.
            mStepsDBHelper.deleteAll();
            mStepsDBHelper.Insert(listMerged);
            setListData(listMerged);
        } catch (IOException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        }
    }

    /**
     * One bar per day of the chosen range, days without a record at 0.
     */
    private void openChart() {
        // Works on copies set to midnight, so the loop neither moves the range fields nor stops
        // early because of the time of day. A from time of 10:00 and a to time of 09:00 on the
        // same day would otherwise draw nothing.
        Calendar day = (Calendar) mFromCal.clone();
        setMidnight(day);
        Calendar last = (Calendar) mToCal.clone();
        setMidnight(last);

        Map<String, Integer> mapSteps = new HashMap<>();
        // Keyed by the dd/MM/yyyy text that the loop formats, so a row whose date text has another
        // form never matches.
        for (Model_DateSteps steps : mListSteps) {
            mapSteps.put(steps.mDate, steps.mStepCount);
        }

        XYSeries series = new XYSeries(getResources().getString(R.string.screenname_stepcounter));
        XYMultipleSeriesRenderer mSeriesRenderer = new XYMultipleSeriesRenderer();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", CV.LOCALE_USE_DATEFORMAT);
        int x = 1;
        int maxValue = 0;
        boolean hasSteps = false;
        // One pass per calendar day places bars at x = 1, 2, and so on. After the loop x is one
        // past the last bar, e.g. 8 for a seven-day range.
        while (!day.after(last)) {
            String date = sdf.format(day.getTime());
            Integer steps = mapSteps.get(date);
            int value = steps == null ? 0 : steps;
            // A day with a stored row counts as data even when its count is 0. Only a range with
            // no rows at all shows the no-record text.
            hasSteps = hasSteps || steps != null;
            series.add(x, value);
            mSeriesRenderer.addXTextLabel(x, date);
            maxValue = Math.max(maxValue, value);
            x++;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }

        if (!hasSteps) {
            mTrendBinding.chartContainer.removeAllViews();
            mTrendBinding.chartContainer.setVisibility(View.GONE);
            mTrendBinding.txtNorecordfound.setVisibility(View.VISIBLE);
            return;
        }
        mTrendBinding.chartContainer.setVisibility(View.VISIBLE);
        mTrendBinding.txtNorecordfound.setVisibility(View.GONE);

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(series);

        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setColor(getResources().getColor(R.color.color_menu_selector));
        seriesRenderer.setDisplayChartValues(true);
        seriesRenderer.setChartValuesTextSize(20);
        seriesRenderer.setChartValuesTextAlign(Paint.Align.CENTER);
        seriesRenderer.setShowLegendItem(false);

        mSeriesRenderer.setLabelsColor(Color.GRAY);
        // No numeric x labels are drawn; the per-day text labels added in the loop are shown
        // instead.
        mSeriesRenderer.setXLabels(0);
        mSeriesRenderer.setYTitle(getResources().getString(R.string.stepcount_steps));
        mSeriesRenderer.setAxisTitleTextSize(20);
        mSeriesRenderer.setLabelsTextSize(15);
        mSeriesRenderer.setShowGrid(true);
        mSeriesRenderer.setShowAxes(true);
        mSeriesRenderer.setShowLabels(true);
        mSeriesRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        mSeriesRenderer.setXLabelsAlign(Paint.Align.LEFT);
        mSeriesRenderer.setXLabelsAngle(90);
        mSeriesRenderer.setBackgroundColor(Color.WHITE);
        mSeriesRenderer.setMarginsColor(Color.WHITE);
        mSeriesRenderer.setMargins(new int[]{70, 60, 85, 5});
        mSeriesRenderer.setBarWidth(30);
        mSeriesRenderer.setZoomButtonsVisible(false);
        mSeriesRenderer.setPanEnabled(false, false);
        mSeriesRenderer.setZoomEnabled(false, false);
        // Leaves half a unit on both sides of the bars at 1 to x-1, e.g. 0.5 to 7.5 for seven
        // days.
        mSeriesRenderer.setXAxisMin(0.5);
        mSeriesRenderer.setXAxisMax(x - 0.5);
        mSeriesRenderer.setYAxisMin(0);
        // About ten percent headroom plus one, so a maximum of 5000 gives 5501 and an all-zero
        // range still has a height of 1.
        mSeriesRenderer.setYAxisMax(maxValue + maxValue / 10 + 1);
        mSeriesRenderer.addSeriesRenderer(seriesRenderer);

        GraphicalView chartView = ChartFactory.getBarChartView(mActivity, dataset, mSeriesRenderer, BarChart.Type.DEFAULT);
        // The old chart is removed first so the container only ever holds one chart.
        mTrendBinding.chartContainer.removeAllViews();
        mTrendBinding.chartContainer.addView(chartView);
    }

    private void setMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void updateDateLabels() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", CV.LOCALE_USE_DATEFORMAT);
        mTrendBinding.fromSelectDate.setText(sdf.format(mFromCal.getTime()));
        mTrendBinding.toSelectDate.setText(sdf.format(mToCal.getTime()));
    }

    @Override
    public void onClick(View v) {
        if (v == mTrendBinding.fromSelectDate || v == mTrendBinding.fromLinearDate) {
            // The shared date listener reads this flag to know which calendar to change.
            isFromDate = true;
            datePickerDialog(mFromCal);
        } else if (v == mTrendBinding.toSelectDate || v == mTrendBinding.toLinearDate) {
            isFromDate = false;
            datePickerDialog(mToCal);
        }
    }

    /**
     * No future date can be picked, and the from date cannot pass the to date (nor the other way
     * round).
     */
    private void datePickerDialog(Calendar calendar) {
        final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dpd.getDatePicker();
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isOkayClicked = false;
                }
            }
        });
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOkayClicked = true;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DatePicker datePicker = dpd.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        if (isFromDate) {
            // The from picker has no lower bound, only the current to date as its upper bound.
            datePicker.setMaxDate(mToCal.getTimeInMillis());
        } else {
            datePicker.setMinDate(mFromCal.getTimeInMillis() - 1000);
            datePicker.setMaxDate(System.currentTimeMillis());
        }
        // Not cancelable, so the dialog closes only through its two buttons.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isOkayClicked) {
                // Only year, month and day are replaced; the time of day stays as it was.
                Calendar calendar = isFromDate ? mFromCal : mToCal;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabels();
                openChart();
            }
            // Cleared on every call, so a call that did not come through OK leaves both calendars
            // untouched.
            isOkayClicked = false;
        }
    };

    /**
     * Pages are plain views: the list and the chart of this fragment.
     */
    private class StepPagerAdapter extends PagerAdapter {
        /**
         * The same view instances are added and removed each time, so their content survives
         * paging.
         */
        private final View[] mPages;
        private final String[] mTitles;

        StepPagerAdapter(View[] pages, String[] titles) {
            mPages = pages;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mPages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mPages[position]);
            return mPages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
