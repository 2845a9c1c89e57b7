/*
 * Sends a JSON string request through the app's shared Volley queue and reports the outcome to an
 * OnVolleyHandler, optionally covering the call with a KcsProgressDialog. vollyStringRequestCall
 * checks connectivity, shows the dialog when mIsShowPopup is set, then queues the request. The
 * response listener closes the dialog on a Fail status or when mIsDismissPopup is set, and the
 * error listener closes it on any Volley error. The dialog is created once per instance and
 * reused, with isDialogShown preventing a second show().
 */
package com.health.volly;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.health.NativeApp;
import com.health.R;
import com.health.utils.CM;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyIntialization {
	private KcsProgressDialog kcsDialog;
	private boolean isDialogShown = false;
	private Activity mActivity;
	private boolean mIsShowPopup, mIsDismissPopup;

	/**
	 * Leaves both popup flags false, so requests from this instance show no dialog until
	 * setShowAndDismissPopup or showKcsDialog is used.
	 */
	public VolleyIntialization(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public VolleyIntialization(Activity mActivity, boolean mIsShowPopup, boolean mIsDismissPopup) {
		this.mActivity = mActivity;
		this.mIsShowPopup = mIsShowPopup;
		this.mIsDismissPopup = mIsDismissPopup;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public boolean getShowPopup() {
		return mIsShowPopup;
	}

	public boolean getDismissPopup() {
		return mIsDismissPopup;
	}

	public void vollyStringRequestCall(String reqUrl, int method,
			final JSONObject json, final OnVolleyHandler vollyHandler)
			throws JSONException {
		// Without a connection the handler gets the no-internet message synchronously, and no
		// dialog is shown and no request is queued.
		if (!CM.isInternetAvailable(mActivity)) {
			vollyHandler.onVollyError(mActivity.getResources().getString(
					R.string.msg_internet_unavailable_msg));
			return;
		}
		if (mIsShowPopup)
			showKcsDialog(mActivity);
		Log.i("WebCalls", reqUrl);
		StringRequest strRequest = new StringRequest(method, reqUrl,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The body has its first and last characters dropped before parsing. For
						// example, "\"{...}\"" becomes "{...}". A body shorter than 2 characters
						// closes the dialog and is reported as a network error.
						if (response == null || response.length() < 2) {
							dismissKcsDialog(mActivity);
							vollyHandler.onVollyError(getActivity().getResources().getString(
									R.string.msg_networkerror));
							return;
						}
						String jsonResult = CM.getValueFromJson(
								WebServiceTag.WEB_STATUS,
								response.substring(1, response.length() - 1));
						// A Fail status closes the dialog even when mIsDismissPopup is false, yet
						// the body still goes to onVollySuccess, so callers must check the status
						// themselves.
						if (jsonResult
								.equalsIgnoreCase(WebServiceTag.WEB_STATUSFAIL)) {
							dismissKcsDialog(mActivity);
						} else {
							if (mIsDismissPopup)
								dismissKcsDialog(mActivity);
						}
						vollyHandler.onVollySuccess(response.substring(1,
								response.length() - 1));

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i("Webcalls", "error=" + error.getMessage());
						dismissKcsDialog(mActivity);
						String msg = getActivity().getResources().getString(
								R.string.msg_networkerror);
						vollyHandler.onVollyError(msg);
					}
				}) {

			@Override
			public String getBodyContentType() {
				return "application/json";
			}

			@Override
			public byte[] getBody() {
				Log.i("Webcalls", "Json=" + json.toString());
				try {
					return json.toString().getBytes("utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
			}

		};
		((NativeApp) mActivity.getApplicationContext()).volley
				.addToRequestQueue(strRequest);
	}

	public void showKcsDialog(Activity context) {
		if (context == null || context.isFinishing())
			return;
		if (kcsDialog == null) {
			kcsDialog = new KcsProgressDialog(context, "", false);
		}
		if (!isDialogShown) {
			isDialogShown = true;
			kcsDialog.show();
		}
	}

	private void dismissKcsDialog(Activity context) {
		// The finishing check uses the stored mActivity; the context argument is not read.
		if (mActivity == null || mActivity.isFinishing())
			return;
		if (kcsDialog != null && kcsDialog.isShowing()) {
			kcsDialog.dismiss();
			// The flag is cleared only after a real dismiss, which lets the next showKcsDialog
			// call show the same dialog instance again.
			isDialogShown = false;
		}
	}

	public boolean isDialogShown() {
		return isDialogShown;
	}

	public void setShowAndDismissPopup(boolean mIsShowPopup,
			boolean mIsDismissPopup) {
		this.mIsShowPopup = mIsShowPopup;
		this.mIsDismissPopup = mIsDismissPopup;
	}
}
