/*
 * Shows one web page inside the app. The page URL and the header text come from intent extras.
 * Links keep loading in the same WebView, and a progress dialog covers loading until progress
 * passes 70. Back, whether from the key or the header icon, first walks the page history and
 * closes the activity only when no history is left.
 */
package com.health.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.utils.CM;
import com.health.volly.KcsProgressDialog;
import com.kcsview.KcsTextView;

public abstract class ViewEntryPageWebViewBase extends Activity implements View.OnClickListener {

	private WebView webview;
	KcsProgressDialog pg;
	ImageView imgBack;
	KcsTextView txtHeader;
	private LinearLayout lnrViewReports;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_entrypage_webview);
		init();
	}

	private void init() {

		pg = new KcsProgressDialog(ViewEntryPageWebViewBase.this, "", false);
		imgBack = (ImageView) findViewById(R.id.icon_back);
		txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
		imgBack.setOnClickListener(this);

		txtHeader.setText("" + getIntent().getStringExtra("INTENT_HEADER"));

		webview = (WebView) findViewById(R.id.entrypagewebview_webView);
		// The chrome client receives the progress callbacks used to dismiss the loading dialog.
		webview.setWebChromeClient(new MyWebViewClient());
		final String mUrl = getIntent().getStringExtra("INTENT_URL");

		webview.getSettings().setJavaScriptEnabled(true);

		// Loading each link in this same view and returning true keeps navigation inside the app,
		// not in an outside browser.
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Progress Load
		pg.show();
		webview.loadUrl(mUrl);

	}

	private class MyWebViewClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			// The dialog closes once progress exceeds 70: at 71 it is dismissed, at 70 it stays.
			// The isShowing check makes later callbacks harmless.
			if (progress > 70) {
				if (pg != null && pg.isShowing()) {
					pg.dismiss();
				}
			}

			super.onProgressChanged(view, progress);
		}

	}

	@Override
	public void onBackPressed() {
		// Steps back through the page history before finishing; the header back icon takes the
		// same path.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			CM.finishActivity(ViewEntryPageWebViewBase.this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			onBackPressed();
		}
	}

}
