/*
 * Shows a line chart of one lab-report parameter's values over a chosen date range. On creation it
 * loads the report's parameters from Tbl_LabReport into a spinner and fills the two date fields,
 * the start built from CM.getPreviousYear() and the end from the current date. Choosing a
 * parameter or confirming a new date sends both dates, reformatted as yyyy-MMM-dd, to
 * WebService.SetChartTrendData. A successful response is parsed into Model_GetTrendChart rows, and
 * numeric values are kept with their test dates in two index-aligned lists. openChart then builds
 * an achartengine line view that replaces the container's contents. Both date pickers share one
 * Calendar and the isFromDate and isOkayClicked flags, which decide which field a confirmed date
 * fills.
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
import com.health.adapter.AdptTrendChartSpinner;
import com.health.database.Tbl_LabReport;
import com.health.database.Tbl_Report;
import com.health.model.Model_GetLabReport;
import com.health.model.Model_GetTrendChart;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsEditText;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
 * Abstract Activity whose View.OnClickListener override is empty, so clicks are handled by the
 * anonymous listeners set in init.
 */
public abstract class ViewHealthChartTrendBase extends Activity implements View.OnClickListener {

	private Activity mActivity;
	private Spinner mSpinnerSelect;
	/**
	 * Test dates of the charted points, index-aligned with mFieldValueList; its size sets how many
	 * points openChart plots and the x-axis range.
	 */
	private ArrayList<String> mDateList;
	/**
	 * Numeric value strings for the chart, one per entry of mDateList.
	 */
	private ArrayList<String> mFieldValueList;
	private LinearLayout mChartContainerLnr;
	/**
	 * Shared by both date pickers: it seeds each dialog and holds the last confirmed date that
	 * updateLabel formats.
	 */
	Calendar calendar;
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mHour;
	private int mMinute;
	private KcsTextView mTxtTitle;
	private String mId;
	/**
	 * Parameters of the report named by mId; the spinner position indexes directly into this list.
	 */
	ArrayList<Model_GetLabReport> mList;

	AdptTrendChartSpinner mAdptSpinner;
	KcsEditText mFromSelectET;
	KcsEditText mToSelectET;
	/**
	 * Set by the OK button just before it calls onDateSet, which acts only while this is true and
	 * then clears it.
	 */
	boolean isOkayClicked = false;
	/**
	 * True while the from-date picker is open; decides which field updateLabel writes and whether
	 * the picker gets a minimum date.
	 */
	boolean isFromDate = false;
	/**
	 * Parameter name, id and template id from the last spinner selection, reused when a date
	 * change reloads the chart.
	 */
	private String mParamNameStr;
	private String mParamIdStr;
	private String mTemplateIdStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_health_chart_trend);
		mActivity = this;
		init();
	}

	private void init() {

		mDateList = new ArrayList<String>();
		mFieldValueList = new ArrayList<String>();

		// The report id keys both the spinner data and the info popup; without it mId stays null
		// and setSpinnerData leaves the spinner empty.
		if (getIntent() != null) {
			mId = getIntent().getStringExtra("Id");
		}

		calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);

		mSpinnerSelect = (Spinner) findViewById(R.id.spinner_chart);

		ImageView imgInfo = (ImageView) findViewById(R.id.health_trend_imgInfo);
		mChartContainerLnr = (LinearLayout) findViewById(R.id.chart_container);

		LinearLayout mFromLinearDate = (LinearLayout) findViewById(R.id.from_linearDate);
		LinearLayout mToLinearDate = (LinearLayout) findViewById(R.id.to_linearDate);
		mFromSelectET = (KcsEditText) findViewById(R.id.from_selectDate);
		mToSelectET = (KcsEditText) findViewById(R.id.to_selectDate);
		// Both fields hold dd/MM/yyyy text; datePickerDialog splits them on '/' and each request
		// converts them to yyyy-MMM-dd.
		String fromDate = "01/01/" + CM.getPreviousYear();

		String toDate = CM.getCurrentDate("dd/MM/yyyy");
		mFromSelectET.setText(fromDate);
		mToSelectET.setText(toDate);

		// Must run after mId is read, since the lab report rows are looked up by it.
		setSpinnerData();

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

		imgInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Shows the template description for mId, or a no-data message when it is null or
				// empty.
				String discStr = Tbl_Report.SelectTemplateDisc(mId);
				if ((discStr != null && !discStr.isEmpty())) {
					CM.showPopupInformation(mActivity, discStr, false);
				} else {
					CM.showPopupInformation(mActivity, getString(R.string.no_data), false);
				}
			}
		});


		mSpinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
				// Stores the selection so a later date change can repeat the request with the same
				// parameter.
				mParamNameStr = mList.get(position).parameterName;
				mParamIdStr = mList.get(position).parameterId;
				mTemplateIdStr = mList.get(position).templateId;

				// Reorders day/month/year text into year, abbreviated month name and day, the form
				// the request takes.
				String fromDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mFromSelectET.getText().toString().trim());
				String toDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mToSelectET.getText().toString().trim());
				webcallGetTrendChartData(mParamNameStr, mParamIdStr, mTemplateIdStr, fromDate, toDate);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Reports a screen view to the app's Google Analytics tracker each time the activity is
		// created.
		Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Acme_REPORT_LINE_CHART");
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}

	/**
	 * Opens a picker for the given field, bounded above by the current time and, for the to-date,
	 * below by the from-date, and preset to the field's current date.
	 */
	private void datePickerDialog(final KcsEditText editText) {
		final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		final DatePicker datePicker = dpd.getDatePicker();
		// Cancel closes the dialog and clears the flag so no date is applied.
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
				// The flag is set before forwarding so onDateSet accepts this call.
				isOkayClicked = true;
				if (which == DialogInterface.BUTTON_POSITIVE) {
					DatePicker datePicker = dpd.getDatePicker();
					date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
				}
			}
		});

		datePicker.setMaxDate(System.currentTimeMillis());
		if (!isFromDate) {
			// Keeps the to-date from preceding the from-date.
			long minDate = CM.convertIntoMiliSecond(mFromSelectET.getText().toString().trim());
			datePicker.setMinDate(minDate);
		}

		// Parses dd/MM/yyyy: parts 2, 1 and 0 are year, month and day, and the month is reduced by
		// one because DatePicker months start at 0. An empty field keeps the calendar's date.
		if (!editText.getText().toString().equals("")) {
			String date[] = editText.getText().toString().split("/");
			datePicker.init(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]), dpd);
		}
		// Only the two buttons can close the dialog.
		dpd.setCancelable(false);
		dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dpd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dpd.show();
	}

	/**
	 * Applies a picked date only when it came through OK; the flag is reset on every call so a
	 * later call without OK is ignored.
	 */
	DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			if (isOkayClicked) {
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}
			isOkayClicked = false;
		}

	};

	/**
	 * Writes the confirmed calendar date into whichever field isFromDate selects, then re-requests
	 * the chart for the stored parameter and the updated range.
	 */
	private void updateLabel() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		if (isFromDate) {
			mFromSelectET.setText(sdf.format(calendar.getTime()));
		} else {
			mToSelectET.setText(sdf.format(calendar.getTime()));
		}
		String fromDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mFromSelectET.getText().toString().trim());
		String toDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mToSelectET.getText().toString().trim());
		webcallGetTrendChartData(mParamNameStr, mParamIdStr, mTemplateIdStr, fromDate, toDate);
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * Paired with onStop so Google Analytics records when the activity becomes visible and hidden.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Fills the spinner from the lab report rows for mId; nothing is loaded when mId or the query
	 * result is null.
	 */
	private void setSpinnerData() {
		if (mId != null) {
			mList = (Tbl_LabReport.SelectLabReportIDWise(mId));
			if (mList != null) {
				if (mList.size() >= 0) {
					mAdptSpinner = new AdptTrendChartSpinner(this, R.layout.row_spinner, mList);
					mSpinnerSelect.setAdapter(mAdptSpinner);
				}
			}
		}
	}

	/**
	 * Builds a line chart whose y range pads the sorted values and whose x positions 1..n are
	 * labelled with the matching test dates, then swaps it into the container. A null or empty
	 * value list leaves the current chart untouched.
	 */
	private void openChart(String spinnerSelect, ArrayList<String> fieldValueList) {
		double min = 0;
		double max = 0;
		// An empty name falls back to a fixed title.
		if (spinnerSelect.equals("")) {
			spinnerSelect = "Health Trend";
		}
		if (fieldValueList != null && fieldValueList.size() != 0) {
			double[] valueArray = convertStringArrayToIntArray(fieldValueList.toArray(new String[fieldValueList.size()]));
			if (valueArray.length == 0) {
				mChartContainerLnr.removeAllViews();
				CM.showPopupCommonValidation(this, getResources().getString(R.string.chart_can_not_prepare), false);
			} else {
				try {
					String[] xValuesString = fieldValueList.toArray(new String[fieldValueList.size()]);
					// Worked range: values 4, 7, 9 sort with a[1] = 7, so the axis runs from 4 - 7
					// = -3 to 9 + 7 = 16. A single value 6 has no a[1], so the padding is 5 and
					// the axis runs 1 to 11; a second-smallest value of 0 also uses 5.
					double a[] = convertStringArrayToIntArray(xValuesString);
					Arrays.sort(a);
					min = a[0];
					double a1 = 0;
					if (a.length > 1) {
						a1 = a[1];
					}
					if (a1 == 0) {
						min = min - 5;
					} else {
						min = min - a1;
					}
					max = a[a.length - 1];
					if (a1 == 0) {
						max = max + 5;
					} else {
						max = max + a1;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				XYSeries series = new XYSeries(spinnerSelect);
				// Plots point i at x = i + 1; valueArray has one entry per date because chartDraw
				// fills both lists together.
				for (int i = 0; i < mDateList.size(); i++) {
					series.add(i + 1, valueArray[i]);
				}

				XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
				dataset.addSeries(series);

				XYSeriesRenderer renderer = new XYSeriesRenderer();
				renderer.setColor(getResources().getColor(R.color.color_menu_selector));
				renderer.setPointStyle(PointStyle.CIRCLE);
				renderer.setFillPoints(true); // circle have color if true and
				// else is blank
				renderer.setLineWidth(3);
				renderer.setPointColor(getResources().getColor(R.color.color_menu_selector));
				renderer.setChartValuesTextSize(20);
				renderer.setChartValuesSpacing(10f);
				renderer.setDisplayChartValuesDistance(10);
				renderer.setDisplayChartValues(true);
				renderer.setChartValuesTextAlign(Paint.Align.CENTER);
				renderer.setShowLegendItem(false);

				XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
				multipleRenderer.setChartTitle("\n\n\n\n\n\n\n\n" + spinnerSelect);
				multipleRenderer.setChartTitleTextSize(20);
				multipleRenderer.setLabelsColor(Color.BLACK);
				// Zero numeric x labels, so only the date text labels added below appear.
				multipleRenderer.setXLabels(0);
				multipleRenderer.setLegendTextSize(18);
				multipleRenderer.setPointSize(5);
				multipleRenderer.setXTitle("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n Date");
				multipleRenderer.setYTitle(getResources().getString(R.string.common_value));
				multipleRenderer.setAxesColor(Color.DKGRAY);
				multipleRenderer.setGridColor(Color.LTGRAY);
				multipleRenderer.setYLabelsColor(0, Color.GRAY);
				multipleRenderer.setXLabelsColor(Color.GRAY);
				multipleRenderer.setAxisTitleTextSize(20);
				multipleRenderer.setZoomButtonsVisible(true);
				multipleRenderer.setShowGrid(true);
				multipleRenderer.setShowAxes(true);
				multipleRenderer.setShowGridX(true);
				multipleRenderer.setShowLabels(true);
				multipleRenderer.setXLabelsPadding(5);
				multipleRenderer.setLabelsTextSize(15);
				multipleRenderer.setYLabelsAlign(Paint.Align.RIGHT);
				multipleRenderer.setXLabelsAlign(Paint.Align.LEFT);
				multipleRenderer.setApplyBackgroundColor(true);
				multipleRenderer.setBackgroundColor(Color.WHITE);
				multipleRenderer.setMarginsColor(Color.WHITE);
				// achartengine orders margins top, left, bottom, right.
				multipleRenderer.setMargins(new int[] { 70, 60, 85, 5 });
				multipleRenderer.setXLabelsAngle(90);
				multipleRenderer.setYLabelsPadding(10); // give extra padding to
				// y labels.

				if (mDateList.size() >= 1) {
					int size = mDateList.size();
					multipleRenderer.setXAxisMin(0);
					multipleRenderer.setXAxisMax(size + 1);
				}
				multipleRenderer.setYAxisMin(min);
				multipleRenderer.setYAxisMax(max); // set y
				// axis
				// max
				String[] strarray = new String[mDateList.size()];
				String dates[] = mDateList.toArray(strarray);
				// Each date labels the same x position as its value.
				for (int i = 0; i < dates.length; i++) { // x axis label
					multipleRenderer.addXTextLabel(i + 1, dates[i]);
				}

				multipleRenderer.addSeriesRenderer(renderer);

				// Creating a Line Chart
				GraphicalView chart = ChartFactory.getLineChartView(getBaseContext(), dataset, multipleRenderer);

				// Adding the Line Chart to the LinearLayout
				mChartContainerLnr.removeAllViews();
				mChartContainerLnr.addView(chart);
			}
		}
	}

	/**
	 * Parses each string to a double; empty strings and strings failing isNumeric stay 0, so the
	 * result always has the input's length.
	 */
	private double[] convertStringArrayToIntArray(String[] stringArray) {
		double[] intArray = new double[stringArray.length];
		try {
			for (int i = 0; i < intArray.length; i++) {
				if (!stringArray[i].equals("")) {
					if (isNumeric(stringArray[i])) {
						intArray[i] = Double.parseDouble(stringArray[i]);
					} else {
						intArray[i] = Double.parseDouble("00");
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return intArray;
	}

	/**
	 * Accepts an optional leading minus, digits, and an optional fraction with digits after the
	 * point; forms such as '.5', '5.', '+5' or exponents fail.
	 */
	public boolean isNumeric(String s) {
		return s.matches("-?\\d+(\\.\\d+)?"); // match a number with optional
		// '-' and decimal.
	}

	/**
	 * Requests trend rows for the parameter and date range, passing the stored CustomerCode
	 * preference; success is parsed into the chart and errors are shown in a popup.
	 */
	private void webcallGetTrendChartData(final String paramNameStr, String paramIdStr, String templateIdStr, String fromDate, String toDate) {

		try {
			WebService.SetChartTrendData(new VolleyIntialization(ViewHealthChartTrendBase.this, true, true), (String) CM.getSp(this, "CustomerCode", ""), paramIdStr, "10", "TestDate ASC", templateIdStr, fromDate, toDate, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String response) {
					// Drops the response when the activity is finishing, so no views or popups are
					// touched after it closes.
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", "webcallGetTrendChartData :- " + response);
					getResponseForSetTrend(response, paramNameStr);
				}

				@Override
				public void onVollyError(String errMessage) {
					KcsLog.i("WebCalls", errMessage);
					CM.showPopupCommonValidation(ViewHealthChartTrendBase.this, errMessage, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A Status of Fail, in any letter case, shows the server's ErrorText; otherwise a missing or
	 * empty result list clears the chart and shows ErrorText, and parse errors show their own
	 * message.
	 */
	private void getResponseForSetTrend(String response, String paramNameStr) {

		String status = CM.getValueFromJson("Status", response);
		if (status.equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", response), false);
		} else {
			try {
				ArrayList<Model_GetTrendChart> mListChartResult = CM.JsonParse(new Model_Main(), response).mListChartResult;
				if (mListChartResult != null && mListChartResult.size() > 0) {
					chartDraw(mListChartResult, paramNameStr);
				} else {
					String msg = CM.getValueFromJson("ErrorText", response);
					mChartContainerLnr.removeAllViews();
					CM.showPopupCommonValidation(this, msg, false);
				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
			}
		}
	}

	/**
	 * Rebuilds both lists from the response, keeping only rows whose FieldValue passes isNumeric
	 * so dates and values stay index-aligned.
	 */
	private void chartDraw(ArrayList<Model_GetTrendChart> trendChartList, final String paramNameStr) {
		mDateList = new ArrayList<String>();
		mFieldValueList = new ArrayList<String>();
		for (Model_GetTrendChart trendChart : trendChartList) {
			if (isNumeric(trendChart.FieldValue)) {
				mDateList.add(trendChart.TestDate);
				mFieldValueList.add(trendChart.FieldValue);
			}
		}
		openChart(paramNameStr, mFieldValueList);
	}
}
