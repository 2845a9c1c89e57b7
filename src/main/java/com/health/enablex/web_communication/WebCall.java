/*
 * Performs one HTTP request off the UI thread and reports the outcome through WebResponse.
 * onPreExecute may show a blocking progress dialog. doInBackground builds the URL from the server
 * base and methodName, sends a GET or a JSON POST, and reads the whole body as UTF-8.
 * onPostExecute dismisses the dialog and passes on either the body or the message saved in mError,
 * which is written in the background and read on the UI thread afterwards. As with any AsyncTask,
 * an instance runs only once.
 */
package com.health.enablex.web_communication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.kcsview.KcsLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Async HTTP call to the video app server: a GET of methodName, or a POST of the JSON object to
 * it. Any answer the server sends (whatever its status) goes to onWebResponse with the body; a
 * call that gets no answer goes to onWebResponseError. Both arrive on the UI thread.
 */
public class WebCall extends AsyncTask<Void, Void, String> {

    /**
     * The video app server; the system property "video.server" points the calls elsewhere.
     */
    private static final String VIDEO_SERVER_URL = "https://video.medportal.example/";

    private Context mContext;
    private WebResponse mWebResponse;
    private JSONObject mJsonObject;
    private String mMethodName;
    /**
     * Passed back to the callback unchanged.
     */
    private int mMethodIndex;
    private boolean mIsGetMethod, mIsShowProgress;
    private ProgressDialog mProgressDialog;
    /**
     * Set only on paths where doInBackground returns null.
     */
    private String mError;

    public WebCall(Context context, WebResponse webResponse, JSONObject jsonObject, String methodName,
                   int methodIndex, boolean isGetMethod, boolean isShowProgress) {
        mContext = context;
        mWebResponse = webResponse;
        mJsonObject = jsonObject;
        mMethodName = methodName;
        mMethodIndex = methodIndex;
        mIsGetMethod = isGetMethod;
        mIsShowProgress = isShowProgress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A ProgressDialog needs an activity window, so other contexts run without a dialog.
        if (mIsShowProgress && mContext instanceof Activity) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("Please wait...");
            // Not cancelable, so back cannot dismiss the dialog while the request is running.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        String baseUrl = System.getProperty("video.server", VIDEO_SERVER_URL);
        // Guarantees a slash between base and method: a base ending in "api" becomes "api/" before
        // methodName is appended.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        HttpURLConnection connection = null;
        try {
            KcsLog.i("WebCalls", baseUrl + mMethodName);
            connection = (HttpURLConnection) new URL(baseUrl + mMethodName).openConnection();
            // 15000 ms is 15 s for both connecting and reading. A timeout throws and ends in
            // onWebResponseError.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            if (mIsGetMethod) {
                connection.setRequestMethod("GET");
            } else {
                connection.setRequestMethod("POST");
                // Output must be enabled before getOutputStream, or the write fails.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                // A null JSON object is sent as the empty object "{}".
                String body = mJsonObject != null ? mJsonObject.toString() : "{}";
                KcsLog.i("WebCalls", body);
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body.getBytes("UTF-8"));
                outputStream.close();
            }
            int code = connection.getResponseCode();
            // Statuses below 400 are read from the normal stream and 400 or above from the error
            // stream. A 404 that carries a body therefore still goes to onWebResponse.
            InputStream inputStream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            // The error stream can be null when the server sent no body. The call then counts as
            // failed with a message such as "HTTP 500".
            if (inputStream == null) {
                mError = "HTTP " + code;
                return null;
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads 4096-byte chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                response.write(buffer, 0, read);
            }
            inputStream.close();
            // The text is decoded only after every byte is collected, so a multibyte character
            // split across two chunks still decodes correctly.
            String result = response.toString("UTF-8");
            KcsLog.i("WebCalls", result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Some exceptions have no message. toString still gives at least the class name.
            mError = e.getMessage() != null ? e.getMessage() : e.toString();
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return on a missing stream.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is dismissed first, so it also closes when there is no listener.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mWebResponse == null) {
            return;
        }
        if (result != null) {
            mWebResponse.onWebResponse(result, mMethodIndex);
        } else {
            KcsLog.i("WebCalls", mError);
            mWebResponse.onWebResponseError(mError, mMethodIndex);
        }
    }
}
