/*
 * Subclasses change the page by overriding getPageTitle and getPageUrl, and change link handling
 * by overriding openUrl. init calls the first two once, during onCreate. A progress bar runs while
 * the page loads and is hidden when a page finishes or an error is reported.
 */
package com.health.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.health.R;
import com.health.databinding.ActivityWebviewBinding;
import com.health.utils.CM;

/**
 * Titled web page: the header shows the "title" extra and the view loads the "url" extra. Links
 * stay inside the view, and Back walks the page history before closing the screen.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

	/**
	 * Created in onCreate. Subclasses reach the web view and progress bar through it, so they may
	 * use it only after super.onCreate has returned.
	 */
	ActivityWebviewBinding mBinding;
	Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
		// Set before init because the empty-address popup in init passes it.
		mActivity = this;
		init();
	}

	private void init() {
		mBinding.commonHeaderTxtheader.setText(getPageTitle());
		mBinding.iconBack.setOnClickListener(this);

		WebSettings webSettings = mBinding.webviewWebview.getSettings();
		// JavaScript and DOM storage stay on for every page this view loads, including links
		// followed inside it.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		mBinding.webviewWebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return openUrl(view, request.getUrl().toString());
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mBinding.webProgrssbar.clearAnimation();
				mBinding.webProgrssbar.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				mBinding.webProgrssbar.clearAnimation();
				mBinding.webProgrssbar.setVisibility(View.GONE);
			}
		});

		String url = getPageUrl();
		// With no address the progress bar is never started, nothing is loaded, and only the popup
		// is shown.
		if (TextUtils.isEmpty(url)) {
			mBinding.webProgrssbar.setVisibility(View.GONE);
			CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.no_data), true);
			return;
		}
		CM.loadImageProgess(mBinding.webProgrssbar, mActivity);
		mBinding.webviewWebview.loadUrl(url);
	}

	/**
	 * Header text; the "title" extra by default.
	 */
	protected String getPageTitle() {
		return getIntent().getStringExtra("title");
	}

	/**
	 * Address of the page; the "url" extra by default.
	 */
	protected String getPageUrl() {
		return getIntent().getStringExtra("url");
	}

	/**
	 * Called for every link the page follows. Returns true when the link was handled; here every
	 * link is loaded in this view.
	 */
	protected boolean openUrl(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.iconBack) {
			// The header icon goes through onBackPressed, so it behaves like the system Back key
			// and steps back through the page history first.
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		if (mBinding.webviewWebview.canGoBack()) {
			mBinding.webviewWebview.goBack();
		} else {
			CM.finishActivity(mActivity);
		}
	}
}
