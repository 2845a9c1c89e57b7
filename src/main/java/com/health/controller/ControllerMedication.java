/*
 * Loads medication types and then medication names. Each list comes from its local table when that
 * table already has rows; otherwise it is fetched from the web service. A non-empty parsed
 * response replaces the table's contents. A type step that hits the cache, gets a "Fail" status or
 * parses a reply always moves on to the name step, while a type request error stops the chain with
 * onMedicationFailed. Only the name step reports success, so the listener and popup flags should
 * be set before calling webcallGetMedicationType, because they are read when each request is
 * built.
 */
package com.health.controller;

import android.app.Activity;

import com.health.database.Tbl_MedicationName;
import com.health.database.Tbl_MedicationType;
import com.health.model.Model_Main;
import com.health.model.Model_MedicationName;
import com.health.model.Model_MedicationType;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * <h>ControllerMedication</h> Controller class for Medication types and name calling
 */

public class ControllerMedication {
    private Activity mActivity;
    /**
     * Optional; when it is null, results and failures are dropped without notice.
     */
    private CtrlMedicationListener mCtrlMedicationListener;
    private boolean mIsShowPopup = false;
    /**
     * Both flags start false until setPopupAction is called.
     */
    private boolean mIsDismissPopup;

    public ControllerMedication(Activity activity) {
        mActivity = activity;
    }

    /**
     * The first flag goes only to the type request's VolleyIntialization and the second only to
     * the name request's. This lets one popup span both calls.
     */
    public void setPopupAction(boolean isShowPopup, boolean isDismissPopup) {

        mIsShowPopup = isShowPopup;
        mIsDismissPopup = isDismissPopup;
    }

    public void setmCtrlMedicationListener(CtrlMedicationListener ctrlMedicationListener) {
        this.mCtrlMedicationListener = ctrlMedicationListener;
    }

    /**
     * Starts the chain; it also goes straight to names when types are cached.
     */
    public void webcallGetMedicationType() {
        ArrayList<Model_MedicationType> listMedicationType = Tbl_MedicationType.SelectAll();
        // Any stored row counts as a cache hit, so a non-empty table skips the type request
        // entirely.
        if (listMedicationType != null && listMedicationType.size() > 0) {
            webcallGetMedicationName();

        } else {
            try {
                WebService.GetMedicationType(new VolleyIntialization(mActivity, mIsShowPopup, false), new OnVolleyHandler() {
                    @Override
                    public void onVollySuccess(String result) {
                        KcsLog.i("WebCalls", result);
                        getResponseForMedicationType(result);
                    }

                    @Override
                    public void onVollyError(String result) {
                        KcsLog.i("WebCalls", result);
                        listnerHandlerForFail();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                listnerHandlerForFail();
            }
        }
    }

    private void getResponseForMedicationType(String result) {
        String strStatus = CM.getValueFromJson("Status", result);
        // A "Fail" status does not stop the chain: the existing type table is kept and names are
        // still loaded.
        if (strStatus.equalsIgnoreCase("Fail")) {
            webcallGetMedicationName();
        } else {
            try {

                ArrayList<Model_MedicationType> lismedicationtype = CM.JsonParse(new Model_Main(), result).mListMedicationType;

                // The table is cleared only when the new list is non-empty, so an empty or
                // unparsable reply leaves the cached rows in place.
                if (lismedicationtype != null && lismedicationtype.size() > 0) {
                    Tbl_MedicationType.deleteAll();
                    Tbl_MedicationType.Insert(lismedicationtype);

                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            // This also runs after a parse exception, so a malformed type reply still leads on to
            // the name step.
            webcallGetMedicationName();
        }
    }

    /**
     * Both helpers pass an empty string, so the listener gets no detail about the outcome.
     */
    private void listnerHandlerForSuccess() {
        if (mCtrlMedicationListener != null) {
            mCtrlMedicationListener.onMedicationSuccess("");
        }
    }

    private void listnerHandlerForFail() {
        if (mCtrlMedicationListener != null) {
            mCtrlMedicationListener.onMedicationFailed("");
        }
    }

    public void webcallGetMedicationName() {
        ArrayList<Model_MedicationName> listMedicationName = Tbl_MedicationName.SelectAll();
        // On a cache hit, success is reported without any network call.
        if (listMedicationName != null && listMedicationName.size() > 0) {
            listnerHandlerForSuccess();
        } else {

            try {
                // This request passes false for the first flag and mIsDismissPopup for the second,
                // the reverse of the type request.
                WebService.GetMedicationName(new VolleyIntialization(mActivity, false, mIsDismissPopup), new OnVolleyHandler() {
                    @Override
                    public void onVollySuccess(String result) {
                        KcsLog.i("WebCalls", result);
                        getResponseForMedicationName(result);
                    }

                    @Override
                    public void onVollyError(String result) {
                        KcsLog.i("WebCalls", result);
                        listnerHandlerForFail();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                listnerHandlerForFail();
            }
        }
    }

    private void getResponseForMedicationName(String result) {
        String strStatus = CM.getValueFromJson("Status", result);
        // Unlike the type step, a "Fail" status here ends the chain with a failure report.
        if (strStatus.equalsIgnoreCase("Fail")) {
            listnerHandlerForFail();
        } else {
            try {

                ArrayList<Model_MedicationName> listMedicationName = CM.JsonParse(new Model_Main(), result).mListMedicationName;

                if (listMedicationName != null && listMedicationName.size() > 0) {
                    listMedicationName.size();
                    Tbl_MedicationName.deleteAll();
                    Tbl_MedicationName.Insert(listMedicationName);

                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            // Success is reported even when parsing threw, as long as the status was not "Fail".
            listnerHandlerForSuccess();

        }
    }

    public interface CtrlMedicationListener {
        void onMedicationSuccess(String s);

        void onMedicationFailed(String s);
    }
}
