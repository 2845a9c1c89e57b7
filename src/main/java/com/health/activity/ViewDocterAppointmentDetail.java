/*
 * Shows one appointment passed as JSON in the AppointmentData extra, bound to the layout through
 * data binding, and lets the doctor mark it Completed or No Show. The TYPE extra picks the server
 * call: 1 uses WebService.updateToday, 2 uses WebService.updateNext, and 0 hides the action
 * buttons. Either call reads the doctor id from shared preferences, parses a successful reply into
 * mList and then closes the screen; an error shows a popup and keeps the screen open.
 */
package com.health.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.Gson;
import com.health.R;
import com.health.adapter.AdptDocterAppointments;
import com.health.databinding.ActDocterAppointmentdetailsBinding;
import com.health.model.AppointmentList;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class ViewDocterAppointmentDetail extends AppCompatActivity implements View.OnClickListener {

    // region Initialization
    ActDocterAppointmentdetailsBinding mdetailsbinding;
    AdptDocterAppointments adptDocterAppointments;
    private ArrayList<AppointmentList> mList;
    /**
     * Parsed from the intent in init; its id is sent with every status update.
     */
    AppointmentList detail;
    /**
     * Read from the TYPE extra with 0 as the default, which hides the buttons and leaves onClick
     * with nothing to send.
     */
    int type;
    // endregion

    // region Methods

    // region Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mdetailsbinding = DataBindingUtil.setContentView(this, R.layout.act_docter_appointmentdetails);
        init();
    }
    // endregion

    // region Private
    private void init() {
        // Gson returns null for a missing extra, so the status checks below need AppointmentData
        // to be present.
        detail = new Gson().fromJson(getIntent().getStringExtra("AppointmentData"), AppointmentList.class);
        mdetailsbinding.setDetail(detail);
        type = getIntent().getIntExtra("TYPE",0);

        mdetailsbinding.docappoCompleteBtn.setOnClickListener(this);
        mdetailsbinding.docappoNoshowBtn.setOnClickListener(this);

        // The buttons show only for a Waiting status or one matching the approved or approve
        // strings, compared ignoring case; any other status hides them.
        if (detail.getStatus().toString().equalsIgnoreCase("Waiting") ||
                detail.getStatus().toString().equalsIgnoreCase(getString(R.string.approved)) ||
                detail.getStatus().toString().equalsIgnoreCase(getString(R.string.approve))) {
            mdetailsbinding.docAppodetailBtns.setVisibility(View.VISIBLE);
        } else {
            mdetailsbinding.docAppodetailBtns.setVisibility(View.GONE);
        }
        // Applied after the status check so type 0 hides the buttons whatever the status.
        if (type == 0) {
            mdetailsbinding.docAppodetailBtns.setVisibility(View.GONE);
        }
    }

    private void webcallforTodayAppointment(String status) {
        try
        {
            VolleyIntialization newInstance = new VolleyIntialization(ViewDocterAppointmentDetail.this);
            // The id is stored as a string and parsed here, so the preference must hold a decimal
            // integer.
            int doctorId = Integer.parseInt((String) CM.getSp(this, "DoctorId", ""));
            WebService.updateToday(newInstance,detail.getId(),status,doctorId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String strResponce) {
                    // The reply may arrive after the user has left; returning when finishing skips
                    // parsing and a second finish on a closing activity.
                    if (isFinishing()) return;
                    KcsLog.i("WebCalls", strResponce);
                    getUpdateTodayAppointment(strResponce);
                    // The screen closes after any successful reply, including one whose Status is
                    // Fail.
                    finish();
                }

                @Override
                public void onVollyError(String strError) {
                    KcsLog.i("WebCalls", strError);
                    CM.showPopupCommonValidation(ViewDocterAppointmentDetail.this,strError,false);
                }
            });
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Status of Fail, compared ignoring case, stops here; otherwise CM.JsonParse fills a
     * Model_Main and its appointment list is kept in mList.
     */
    private void getUpdateTodayAppointment(String strResponce) {
        if(CM.getValueFromJson("Status",strResponce).equalsIgnoreCase("Fail")){
            return;
        }
        try {
            Model_Main model = CM.JsonParse(new Model_Main(),strResponce);
            mList = model.modelDoctorAppointmentList;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as webcallforTodayAppointment but posts through WebService.updateNext; used when
     * type is 2.
     */
    private void webcallforNextAppointment(String status) {
        try
        {
            VolleyIntialization newInstance = new VolleyIntialization(ViewDocterAppointmentDetail.this);
            int doctorId = Integer.parseInt((String) CM.getSp(this, "DoctorId", ""));
            WebService.updateNext(newInstance,detail.getId(),status,doctorId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String strResponce) {
                    if (isFinishing()) return;
                    KcsLog.i("WebCalls", strResponce);
                    getUpdateNextAppointment(strResponce);
                    finish();
                }

                @Override
                public void onVollyError(String strError) {
                    KcsLog.i("WebCalls", strError);
                    CM.showPopupCommonValidation(ViewDocterAppointmentDetail.this,strError,false);
                }
            });
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getUpdateNextAppointment(String strResponce) {
        if(CM.getValueFromJson("Status",strResponce).equalsIgnoreCase("Fail")){
            return;
        }
        try {
            Model_Main model = CM.JsonParse(new Model_Main(),strResponce);
            mList = model.modelDoctorAppointmentList;
            if(mList != null) {
                int i = mList.size();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }
    // endregion

    @Override
    public void onClick(View v) {

        // Both checks compare the clicked view by identity with the bound buttons; a type other
        // than 1 or 2 sends nothing.
        if(v == mdetailsbinding.docappoCompleteBtn){
            if(type == 1){
                webcallforTodayAppointment("Completed");
            }else if(type == 2){
                webcallforNextAppointment("Completed");
            }
        }
        if(v == mdetailsbinding.docappoNoshowBtn){
            if(type == 1){
                webcallforTodayAppointment("No Show");
                }else if(type == 2){
                webcallforNextAppointment("No Show");
            }
        }
    }

    // endregion
}
