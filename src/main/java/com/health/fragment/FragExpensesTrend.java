/*
 * Draws a day-by-day spending line chart with AChartEngine, filtered by a category spinner.
 * loadChartData fills mListChart in one of two ways. Online it comes from
 * GetHealthcareExpenseChart; offline each Tbl_Expenses row is copied into a Model_ExpenseChart.
 * Both paths end in openChart with the spinner's current position. openChart groups the points by
 * date in a TreeMap, builds the series and renderers, and puts a new GraphicalView into
 * chartContainer in place of the old one. A spinner change only redraws from the cached
 * mListChart, with no request, so mListChart is the state that loading and drawing share.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.health.R;
import com.health.activity.ViewAddExpenseDetail;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_Expenses;
import com.health.databinding.FragExpensesTrendBinding;
import com.health.model.Model_ExpenseChart;
import com.health.model.Model_Expenses;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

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
 * Line chart of the amount spent per day, for all categories or the one chosen in the spinner.
 * The points come from the server's expense chart, or from the local expenses table offline. Data
 * is reloaded each time the page becomes visible.
 */
public class FragExpensesTrend extends Fragment implements View.OnClickListener {

    FragExpensesTrendBinding mBinding;
    Activity mActivity;
    AdptSpinner mAdptSpinner;
    /**
     * Starts empty rather than null, so openChart can run before any data has arrived and simply
     * shows the placeholder.
     */
    ArrayList<Model_ExpenseChart> mListChart = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_expenses_trend, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        mActivity = getActivity();

        init();
        return rootView;
    }

    private void init() {
        // Row 0 is "All"; the other rows are the expense categories, so a row's position is the
        // ExpenseIn code it shows.
        ArrayList<String> listCategory = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.expenses_in)));
        // The array's own first entry is overwritten by the "All" label, so it is never shown.
        listCategory.set(0, getResources().getString(R.string.expenses_all));
        mAdptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, listCategory);
        mBinding.spinnerChart.setAdapter(mAdptSpinner);
        mBinding.spinnerChart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a row redraws from the points already in mListChart; no request is
                // made.
                openChart(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mBinding.txtNorecordfound2.setText(getResources().getString(R.string.press_on_add_to_enter_ur_expenses));
        mBinding.lnrNorecordfound.setOnClickListener(this);

        // The pager hides pages that are not shown before creating them, so only a page created
        // while shown loads here; the others load in setMenuVisibility.
        if (isMenuVisible()) {
            loadChartData();
        }
    }

    /**
     * The pager calls this when the page is shown, so the chart follows changes made on the list
     * page or the add screen.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // mBinding is null until onCreateView has run, so a visibility call that comes first does
        // nothing and init does the load instead.
        if (menuVisible && mBinding != null) {
            loadChartData();
        }
    }

    private void loadChartData() {
        // Without an activity there is no Context for the network check or the popups, so nothing
        // loads.
        if (mActivity == null)
            return;
        if (CM.isInternetAvailable(mActivity)) {
            webcallGetExpenseChart();
        } else {
            // Offline, every stored expense becomes one point of the chart.
            mListChart = new ArrayList<>();
            // Each stored row keeps its own ExpenseIn, date and amount; grouping by day happens
            // later in openChart, so two rows on one day still add up.
            for (Model_Expenses expenses : Tbl_Expenses.SelectAll()) {
                Model_ExpenseChart chart = new Model_ExpenseChart();
                chart.setExpenseIn(expenses.getExpenseIn());
                chart.setDate(expenses.getDate());
                chart.setAmount(expenses.getAmount());
                mListChart.add(chart);
            }
            // The chart is drawn for whatever category the spinner currently shows, so a reload
            // keeps the user's filter.
            openChart(mBinding.spinnerChart.getSelectedItemPosition());
        }
    }

    // Web call for getting the expense chart points
    private void webcallGetExpenseChart() {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
            // CustomerCode from shared preferences selects whose chart points are fetched.
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetHealthcareExpenseChart(volleyIntialization, strCustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // A reply that arrives after the activity has gone is dropped before any view
                    // is touched.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForExpenseChart(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    // On a network error only the popup appears; mListChart and the chart on
                    // screen stay as they were.
                    CM.showPopupCommonValidation(mActivity, result, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is printed, and the chart is not redrawn.
            e.printStackTrace();
        }
    }

    private void getResponseForExpenseChart(String result) {
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            // No chart data: the empty state is shown.
            mListChart = new ArrayList<>();
        } else {
            try {
                // Only the parsed Model_Main's mListExpensesChart is kept; a null list is accepted
                // because openChart checks for null.
                mListChart = CM.JsonParse(new Model_Main(), result).mListExpensesChart;
            } catch (IOException e) {
                // On a parse failure mListChart keeps its previous points, and openChart below
                // redraws them.
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
        // Runs after both branches, so a Fail reply clears the chart and a success draws the new
        // points.
        openChart(mBinding.spinnerChart.getSelectedItemPosition());
    }

    /**
     * Sums the amounts per date (yyyy-MM-dd, so text order is date order) for the category, where
     * 0 means all categories, and draws them at x = 1..n with the dates as labels.
     */
    private void openChart(int category) {
        // The TreeMap keeps its keys sorted, which gives the left-to-right date order on the x
        // axis.
        TreeMap<String, Double> mapAmount = new TreeMap<>();
        if (mListChart != null) {
            for (Model_ExpenseChart chart : mListChart) {
                // Rows with no date are skipped; with category 3, only rows whose ExpenseIn is 3
                // pass, while category 0 lets every row through.
                if (chart.getDate() == null || (category != 0 && chart.getExpenseIn() != category))
                    continue;
                double amount = 0;
                try {
                    // An amount that is null, blank or not a number is caught and counts as 0, but
                    // its date still gets a point.
                    amount = Double.parseDouble(chart.getAmount().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first ten characters are kept, so a value carrying a time after the
                // yyyy-MM-dd part falls on its day.
                String date = chart.getDate().length() > 10 ? chart.getDate().substring(0, 10) : chart.getDate();
                Double total = mapAmount.get(date);
                // Amounts on the same date add up: rows of "100" and "50.5" on one day give a
                // single point of 150.5.
                mapAmount.put(date, total == null ? amount : total + amount);
            }
        }

        // Nothing to draw for this category, so the old chart view is removed and the placeholder
        // shows.
        if (mapAmount.size() == 0) {
            mBinding.chartContainer.removeAllViews();
            mBinding.chartContainer.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.chartContainer.setVisibility(View.VISIBLE);
        mBinding.lnrNorecordfound.setVisibility(View.GONE);

        // The selected spinner text becomes both the series name and the chart title.
        String mTitle = mBinding.spinnerChart.getSelectedItem() == null ? "" : mBinding.spinnerChart.getSelectedItem().toString();
        XYSeries series = new XYSeries(mTitle);
        XYMultipleSeriesRenderer mSeriesRenderer = new XYMultipleSeriesRenderer();
        double maxValue = 0;
        // Points start at x = 1; after the loop x is one past the last point, for example 4 for
        // three dates.
        int x = 1;
        for (Map.Entry<String, Double> entry : mapAmount.entrySet()) {
            series.add(x, entry.getValue());
            // Each date is reformatted for display and placed as a text label at the same x as its
            // point.
            mSeriesRenderer.addXTextLabel(x, CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", entry.getKey()));
            maxValue = Math.max(maxValue, entry.getValue());
            x++;
        }

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(series);

        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setColor(getResources().getColor(R.color.color_menu_selector));
        seriesRenderer.setPointStyle(PointStyle.CIRCLE);
        seriesRenderer.setFillPoints(true);
        seriesRenderer.setLineWidth(3f);
        seriesRenderer.setPointColor(getResources().getColor(R.color.color_menu_selector));
        seriesRenderer.setChartValuesTextSize(20);
        // Each point's value is printed on the chart, centred, and the series has no legend entry.
        seriesRenderer.setDisplayChartValues(true);
        seriesRenderer.setChartValuesTextAlign(Paint.Align.CENTER);
        seriesRenderer.setShowLegendItem(false);

        mSeriesRenderer.setChartTitle(mTitle);
        mSeriesRenderer.setChartTitleTextSize(20);
        mSeriesRenderer.setLabelsColor(Color.BLACK);
        // Numeric x labels are off; the dates are the labels.
        mSeriesRenderer.setXLabels(0);
        mSeriesRenderer.setXTitle(getResources().getString(R.string.expenses_date));
        mSeriesRenderer.setYTitle(getResources().getString(R.string.expenses_amount));
        mSeriesRenderer.setAxisTitleTextSize(20);
        mSeriesRenderer.setLabelsTextSize(15);
        mSeriesRenderer.setPointSize(5f);
        mSeriesRenderer.setAxesColor(Color.DKGRAY);
        mSeriesRenderer.setGridColor(Color.LTGRAY);
        mSeriesRenderer.setXLabelsColor(Color.GRAY);
        mSeriesRenderer.setYLabelsColor(0, Color.GRAY);
        mSeriesRenderer.setShowGrid(true);
        mSeriesRenderer.setShowAxes(true);
        mSeriesRenderer.setShowLabels(true);
        mSeriesRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        mSeriesRenderer.setXLabelsAlign(Paint.Align.LEFT);
        mSeriesRenderer.setXLabelsAngle(90);
        mSeriesRenderer.setApplyBackgroundColor(true);
        mSeriesRenderer.setBackgroundColor(Color.WHITE);
        mSeriesRenderer.setMarginsColor(Color.WHITE);
        // AChartEngine reads the margins as top, left, bottom, right; the large bottom margin
        // leaves room for the vertical date labels.
        mSeriesRenderer.setMargins(new int[]{70, 60, 85, 5});
        // One empty slot on each side of the points at 1..n; the y range starts at 0.
        mSeriesRenderer.setXAxisMin(0);
        // With x one past the last point, the axis runs from 0 to n + 1; three dates span 0 to 4.
        mSeriesRenderer.setXAxisMax(x);
        mSeriesRenderer.setYAxisMin(0);
        // Ten percent headroom plus 1 keeps the highest point off the top edge: a maximum of 150.5
        // gives a top of 166.55, and an all-zero series still gets a range of 0 to 1.
        mSeriesRenderer.setYAxisMax(maxValue + maxValue / 10 + 1);
        mSeriesRenderer.addSeriesRenderer(seriesRenderer);

        // A new view is built each time, and removeAllViews drops the previous chart before the
        // new one is added.
        GraphicalView chartView = ChartFactory.getLineChartView(mActivity, dataset, mSeriesRenderer);
        mBinding.chartContainer.removeAllViews();
        mBinding.chartContainer.addView(chartView);
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty-state panel opens the add-expense screen.
        if (v == mBinding.lnrNorecordfound) {
            CM.startActivity(mActivity, ViewAddExpenseDetail.class);
        }
    }
}
