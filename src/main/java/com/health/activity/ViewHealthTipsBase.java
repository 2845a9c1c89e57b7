/*
 * Shows a health-tip or information page in a WebView, choosing its content from the launching
 * intent's extras. The title, description, header and position extras pick one of several sources:
 * the FAQ title loads the disclaimer row from the local Tbl_AboutHConnect table, the calculator
 * title loads a fixed remote page, and any other title loads the passed description, a cached row
 * or a server fetch. The server fetch replaces the whole local table and then loads the
 * description whose header matches. The inner WebViewClient keeps link navigation inside the view
 * and hides the progress image once a page finishes. Each creation sends one analytics screen
 * view, and onStart and onStop report the activity's lifecycle to Google Analytics.
 */
package com.health.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_AboutHConnect;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewHealthTipsBase extends Activity {

	KcsTextView txtHeader;
	ImageView imgWebProgress;
	Activity thisActivity;
	/**
	 * Filled from intent extras in init; strDescription is later overwritten by a table or server
	 * result before it is loaded.
	 */
	String strDescription = null, strTitle = null, pos = null, strHeader = null;
	private WebView mWebView;
	Tracker tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_detailhealthtips);
		init();
	}
	
	private void init() {
		thisActivity = this;
		txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
		mWebView = (WebView) findViewById(R.id.detailhealthtips_webview);
		imgWebProgress = (ImageView) findViewById(R.id.web_progrssbar);

		// The progress image set up here stays visible until onPageFinished of the inner client
		// hides it.
		CM.loadImageProgess(imgWebProgress, this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// getStringExtra returns null for a missing extra, so any of these fields can stay null.
		if (getIntent() != null) {
			strTitle = getIntent().getStringExtra("title");
			strDescription = getIntent().getStringExtra("Description");
			strHeader = getIntent().getStringExtra("INTENT_HEADER");
			pos = getIntent().getStringExtra("pos");
		}
		// Set before any load so that link clicks and page-finished events go through the inner
		// client.
		mWebView.setWebViewClient(new WebViewClient());
		txtHeader.setText(strTitle);
		// The content source is chosen by comparing the displayed title with string resources.
		if (txtHeader.getText().toString().equals(getResources().getString(R.string.menu_faq))) {
			ArrayList<Model_GetHealthTips> arrHealthTips = Tbl_AboutHConnect.SelectAll();
			for (Model_GetHealthTips model : arrHealthTips) {
				// This matches rows whose Header equals "disclaimer".
				// Every matching row is loaded in turn, and the last one wins.
				if (model.Header.equalsIgnoreCase("disclaimer")) {
					strDescription = model.Description;
					mWebView.loadDataWithBaseURL(null, strDescription, "text/html", "UTF-8", null);
				}
			}
		} else if (txtHeader.getText().toString().equals(getResources().getString(R.string.screenname_healthcalculator))) {
			mWebView.loadUrl("https://www.wellness-portal.example:8063/html/hcinfo.html");
		} else {
			// TextUtils.isEmpty also treats null as empty, so this branch runs only for a
			// non-empty description extra.
			if (strDescription != null && !TextUtils.isEmpty(strDescription)) {
				// This branch requires the pos extra; with a description but no pos, equals is
				// called on null.
				if (pos.equals("3") || pos.equals("4")) {
					ArrayList<Model_GetHealthTips> arrHealthTips = Tbl_AboutHConnect.SelectAll();
					if (arrHealthTips == null) {
						// With no cached rows, the content comes from the server instead.
						webcallGetHealthTips(pos, strHeader);
					} else {
						// pos is used as a zero-based row index, so "3" loads the fourth cached
						// row, and the table must hold at least pos+1 rows.
						mWebView.loadDataWithBaseURL(null, arrHealthTips.get(Integer.parseInt(pos)).Description, "text/html", "UTF-8", null);
					}
				} else {
					mWebView.loadDataWithBaseURL(null, strDescription, "text/html", "UTF-8", null);
				}
			} else {
				webcallGetHealthTips(pos, strHeader);
			}
		}

		// Obtain the shared Tracker instance.
		tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		// The analytics screen name is the shared constant prefixed with "Clinic_".
		tracker.setScreenName("Clinic_" + CV.GA_HEALTH_TIPS);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // Paired with reportActivityStop in onStop so that analytics sees each visible period of
	    // the screen.
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	 
	@Override
	protected void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	
	/**
	 * To WebCall Get Health Tips.
	 * */
	private void webcallGetHealthTips(final String pos, final String header){

		try {
			final VolleyIntialization intialization = new VolleyIntialization(thisActivity, true, true);
			// The request always sends the about_app string with spaces encoded as %20, not the
			// header argument.
			String mstrHeader = getResources().getString(R.string.about_app).replace(" ", "%20");
			
			WebService.GetHealthTips(intialization, mstrHeader, new OnVolleyHandler() {

				@Override
				public void onVollySuccess(String response) {

					// The response can arrive after the activity has started closing, and the
					// views are then left untouched.
					if (thisActivity.isFinishing()) {
						return;
					}

					KcsLog.i("WebCalls", response);
					
					// Checks the strHeader field while parsing with the header parameter; init
					// passes the field, so both hold the same value.
					if (strHeader != null && !TextUtils.isEmpty(strHeader)) {
						getResponseForGetHealthTips(response, pos, header);
					}
				}

				@Override
				public void onVollyError(String error) {

					KcsLog.i("WebCalls", error);
					CM.showPopupCommonValidation(thisActivity, error, false);
				}
			});

		} catch (JSONException e) {
			// A JSONException while building the request is only printed, and the page stays
			// empty.
			e.printStackTrace();
		}
	}
	
	/**
	 * To Parse the Response.
	 *
	 * @param response - Model_Main JSON.
	 */
	private void getResponseForGetHealthTips(String response, String pos, String header) {
		
		// A "Fail" status returns before parsing, so neither the table nor the page changes.
		String strStatus = CM.getValueFromJson("Status", response);
		if (strStatus.equalsIgnoreCase("Fail")) {
			return;
		}
		try {
			Model_Main mModel_Main = CM.JsonParse(new Model_Main(), response);

			ArrayList<Model_GetHealthTips> mListHealthTips = mModel_Main.mListHealthTips;

			// A missing or empty list leaves the cached table as it was.
			if (mListHealthTips != null && mListHealthTips.size() > 0) {
				// Delete-then-insert replaces the cache wholesale, so a later launch with pos 3 or
				// 4 reads these fresh rows.
				Tbl_AboutHConnect.deleteAll();

				Tbl_AboutHConnect.Insert(mListHealthTips);
				
				// The last row whose header matches wins; with no match, strDescription keeps its
				// earlier value, possibly null.
				for (Model_GetHealthTips model : mListHealthTips) {
					if (model.Header.equalsIgnoreCase(header)) {
						strDescription = model.Description;
					}
				}
				
				mWebView.loadDataWithBaseURL(null, strDescription, "text/html", "UTF-8", null);

			}
		} catch (IOException e) {
			// Both parse failures are shown to the user as a popup with the exception message.
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
		}
	}

	/**
	 * This inner class reuses the framework class's simple name, so the construction in init
	 * refers to it.
	 */
	public class WebViewClient extends android.webkit.WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading every clicked URL in this same view and returning true keeps navigation
			// inside the activity.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Hides the progress image after any page finishes, and nothing shows it again for
			// later navigation.
			imgWebProgress.setVisibility(View.GONE);
		}
	}

}
