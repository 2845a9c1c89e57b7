/*
 * Loads the doctor's profile page into a WebView, keeps link navigation inside that view, and
 * hides the loader image when the page finishes or fails. An empty address, or the literal text
 * "null", skips loading and shows a no-data popup instead. Back steps through the WebView's
 * history before the activity is closed.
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
import com.health.databinding.ActDoctorProfileBinding;
import com.health.utils.CM;

/**
 * Shows the profile page of the doctor chosen on the booking screen. The page address comes in
 * the "DoctorUrl" extra; the loader image runs until the page has finished loading.
 */
public class ViewDoctorProfile extends Activity {

	ActDoctorProfileBinding mBinding;
	Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_doctor_profile);
		mActivity = this;

		String strDoctorUrl = getIntent().getStringExtra("DoctorUrl");
		// A doctor without a profile page has no address; there is nothing to load then.
		if (TextUtils.isEmpty(strDoctorUrl) || strDoctorUrl.equalsIgnoreCase("null")) {
			mBinding.webProgrssbar.setVisibility(View.GONE);
			// Passing true here is the same flag used after a password is sent, where OK also
			// closes the screen.
			CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.no_data), true);
			return;
		}
		setWebView(strDoctorUrl);
	}

	private void setWebView(String url) {
		CM.loadImageProgessDoctorProfile(mBinding.webProgrssbar, mActivity);

		WebSettings webSettings = mBinding.profileWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mBinding.profileWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		mBinding.profileWebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Links of the profile page open in this view, not in a browser.
				view.loadUrl(request.getUrl().toString());
				// Returning true after loadUrl tells the WebView that the link has been handled
				// here.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mBinding.webProgrssbar.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				// The loader also hides on error, so a failed load does not leave it running. No
				// message is shown in that case.
				mBinding.webProgrssbar.setVisibility(View.GONE);
			}
		});
		mBinding.profileWebview.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// Back first walks back through the page history; only on the first page does it close the
		// activity through CM.
		if (mBinding.profileWebview.canGoBack()) {
			mBinding.profileWebview.goBack();
		} else {
			CM.finishActivity(mActivity);
		}
	}
}
