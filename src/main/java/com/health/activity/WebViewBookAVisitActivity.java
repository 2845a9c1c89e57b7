/*
 * Installs a WebChromeClient once the base screen is built and overrides openUrl. Title, address
 * and progress handling stay with WebViewActivity. A file field's request is held in
 * mFilePathCallback from onShowFileChooser until onActivityResult hands it the picked files.
 */
package com.health.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.health.R;
import com.health.utils.CM;

/**
 * The book-a-visit web form. Like WebViewActivity, plus what the form needs: its file fields
 * (a prescription, for example) open the system file picker, and its phone and mail links open
 * the dialer or the mail app.
 */
public class WebViewBookAVisitActivity extends WebViewActivity {

	/**
	 * Request code that links the picker's result back to the waiting callback in
	 * onActivityResult.
	 */
	private static final int REQUEST_FILE_CHOOSER = 21;

	/**
	 * Callback of the file field that opened the picker; it must be answered exactly once, with
	 * null when nothing was picked.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate because mBinding exists only once the base has inflated the
		// layout.
		mBinding.webviewWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				// A picker request that is still waiting is answered with null first, which
				// releases the older field before the new one replaces it.
				if (mFilePathCallback != null) {
					mFilePathCallback.onReceiveValue(null);
				}
				mFilePathCallback = filePathCallback;
				try {
					startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
				} catch (ActivityNotFoundException e) {
					mFilePathCallback = null;
					CM.showPopupCommonValidation(mActivity,
							getResources().getString(R.string.msg_noappinstalltoselectattachment), false);
					// Returning false tells the view that no answer will come, which is why the
					// stored callback was cleared.
					return false;
				}
				return true;
			}
		});
	}

	@Override
	protected boolean openUrl(WebView view, String url) {
		if (url.startsWith("tel:") || url.startsWith("mailto:")) {
			try {
				// tel: opens the dialer with the number filled in, and mailto: opens an app to
				// write the mail. Both return true even when no app takes them, so the view never
				// tries to load these links as pages.
				startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO,
						Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		}
		return super.openUrl(view, url);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_FILE_CHOOSER && mFilePathCallback != null) {
			// parseResult gives null when the user cancels, and that still answers the field.
			// Clearing the callback afterwards keeps a later result from reaching it again.
			mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			mFilePathCallback = null;
		}
	}
}
