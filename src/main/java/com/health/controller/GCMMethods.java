/*
 * Registers the device for push messaging with Google Cloud Messaging and sends the user id, IMEI
 * and registration id to the server. initGcmPushNotification first checks Play Services. When
 * CM.getRegistrationId returns an empty string, it registers on an AsyncTask, saves the id and app
 * version in shared preferences, and tries the upload from onPostExecute. Otherwise it tries the
 * upload directly. The upload is attempted only when the "isLogin" preference is true and the
 * constructor flag is set. A reply whose Status is not "Fail" sets "prefs_device_register" to
 * true.
 */
package com.health.controller;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;

import org.json.JSONException;

public class GCMMethods {

    private Activity mActivity;
    private GoogleCloudMessaging gcm;
    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Defaults to false, so with the one-argument constructor initGcmPushNotification never
     * uploads the token.
     */
    private boolean isUserTokenWsCalled = false;

    public GCMMethods(Activity activity) {
        mActivity = activity;
    }

    public GCMMethods(Activity activity, boolean isWsCalledOrNot) {

        mActivity = activity;
        isUserTokenWsCalled = isWsCalledOrNot;
    }

    public void initGcmPushNotification() {

        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(mActivity);
            String regid = CM.getRegistrationId(mActivity);
            KcsLog.i("gcm", "Register- >" + regid);
            if (regid.isEmpty()) {
                registerInBackground();
            } else {

                // The upload needs both a logged-in user and the flag given to the constructor.
                if ((Boolean) CM.getSp(mActivity, "isLogin", false)) {
                    if (isUserTokenWsCalled) {
                        webCallSetUserTokenId();
                    }
                }
            }
        } else {
            Log.i("GCM", "No valid Google Play Services APK found.");
        }
    }

    /*helping method for gcm methods*/
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        // A recoverable error shows Play Services' dialog and leaves the activity open; an
        // unrecoverable one finishes the activity. Both cases return false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, mActivity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                KcsLog.i("tag", "This device is not supported.");
                mActivity.finish();
            }
            return false;
        }
        return true;
    }

    private void registerInBackground() {
        // gcm.register blocks on the network, so it runs in doInBackground; onPostExecute then
        // runs on the main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    // Creates the messaging instance if none has been set yet.
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(mActivity);
                    }
                    String regid = gcm.register("YOUR_GCM_SENDER_ID");


                    msg = "Device registered, registration ID=" + regid;

                    // The id is stored only when register returns; an IOException skips storage
                    // and changes only the logged message.
                    storeRegistrationId(mActivity, regid);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }


                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                KcsLog.i("GCM", "msg" + msg);
                // This check runs whether or not registration succeeded; webCallSetUserTokenId
                // still requires a non-blank id before it sends anything.
                if ((Boolean) CM.getSp(mActivity, "isLogin", false)) {
                    if (isUserTokenWsCalled) {
                        webCallSetUserTokenId();
                    }

                }
            }
        }.execute(null, null, null);
    }

    /**
     * Saves the registration id together with the app version.
     */
    private void storeRegistrationId(Activity context, String regId) {
        // The app version is saved next to the registration id.
        int appVersion = CM.getAppVersion(context);

        CM.setSp(mActivity, "prefs_registration_id", regId);
        CM.setSp(mActivity, "prefs_appVersion", appVersion);
    }


    public void webCallSetUserTokenId() {
        VolleyIntialization mVolly = new VolleyIntialization(mActivity, false, false);
        try {


            final String Registration_id = (String) CM.getSp(mActivity, "prefs_registration_id", "");
            String IMEI_id = CM.getImeiId(mActivity);
            String registrationId = CM.getRegistrationId(mActivity);
            String userId = (String) CM.getSp(mActivity, "UserId", "");
            // User id, registration id and IMEI must all be non-null and non-blank; otherwise no
            // request is sent and nothing is reported.
            if (userId != null && userId.trim().length() > 0 && registrationId != null && registrationId.trim().length() > 0 && IMEI_id != null && IMEI_id.trim().length() > 0) {
                WebService.SetUserTokenDetails(mVolly, userId, IMEI_id, registrationId, "A",
                        new OnVolleyHandler() {
                            @Override
                            public void onVollySuccess(String result) {
                                // The reply is ignored once the activity is gone or finishing, so
                                // no preference is written for a closed screen.
                                if (mActivity == null || mActivity.isFinishing()) {
                                    return;
                                }
                                KcsLog.i("WebCalls", result);
                                getResponseUserTokenId(result);
                            }

                            @Override
                            public void onVollyError(String result) {
                                // Errors are only logged, leaving prefs_device_register unchanged.
                                KcsLog.i("WebCalls", result);
                            }
                        }
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseUserTokenId(String result) {
        String strStatus = CM.getValueFromJson("Status", result);
        // Any status other than "Fail", compared case-insensitively, counts as a successful
        // registration.
        if (!strStatus.equalsIgnoreCase("Fail")) {
            CM.setSp(mActivity, "prefs_device_register", true);
        }
    }
}
