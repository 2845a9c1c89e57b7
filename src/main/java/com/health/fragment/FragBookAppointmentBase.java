/*
 * Runs an appointment-booking form: it fills the patient's details, lets the user pick a
 * specialization, doctor, hospital, date and time slot, and posts the booking to the server. At
 * creation, personal fields come from the local profile table, or from a profile web call when
 * that table is empty. Each pick field opens a search or slot activity under its own request code
 * (1 to 4). onActivityResult stores the returned ID in a field and starts the next web call in the
 * chain. A chosen specialization reloads doctors; a chosen doctor loads fees and addresses; a
 * hospital or date fetches the schedule, whose raw body is later handed to the slot picker.
 * Submitting validates the form, sends every stored ID with the field texts, then shows a message
 * and moves the drawer to another fragment.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.activity.ViewDoctorProfile;
import com.health.activity.ViewSelectSlot;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_Doctor;
import com.health.database.Tbl_EmergencyContact;
import com.health.database.Tbl_Insurance;
import com.health.database.Tbl_OrganizationName;
import com.health.database.Tbl_PersonalProfile;
import com.health.database.Tbl_Specialization;
import com.health.databinding.FragBookAppointmentBinding;
import com.health.model.Model_EMCInfoByPatient;
import com.health.model.Model_GetBookData;
import com.health.model.Model_GetDoctor;
import com.health.model.Model_GetDoctorSchedule;
import com.health.model.Model_GetInsuranceData;
import com.health.model.Model_GetOrganizationName;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_GetSpecialization;
import com.health.model.Model_Main;
import com.health.model.Model_TimeSlot;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All form state lives in instance fields shared by the touch listeners, web-call callbacks and
 * onActivityResult, so each instance is one independent booking form.
 */
public abstract class FragBookAppointmentBase extends Fragment {

    /**
     * Set in onCreateView before init runs; most web-call success handlers check it against
     * isFinishing before touching views.
     */
    Activity mActivity;

    /**
     * Bound from the inflated frag_book_appointment view; every form widget is reached through it.
     */
    FragBookAppointmentBinding mBinding;

    private KcsTextView txtHeader;
    private ImageView imgBack;
    /**
     * Belongs to the host activity's layout, not this fragment's, and init hides it for this
     * screen.
     */
    ImageView imgOpen;

    /**
     * Reused for both spinners: it first holds the select-spinner adapter, then the gender
     * adapter, so afterwards it points only at the gender one.
     */
    AdptSpinner adptSpinner;

    /**
     * Cached copies of the profile fields filled by setData; strGender is also changed by the
     * gender spinner listener and is sent as-is on submit.
     */
    String strfname = "", strlname = "", strGender = "", strMobile = "",
            strEmail = "";

    /**
     * Labels for the seven required fields that SubmitData passes to CM.Validation, listed in the
     * same order as those fields, so a new required field needs a label at the matching index.
     */
    String[] mStrValidate = { "first name", "last name",
            "mobile", "doctor",
            "hospital", "appointment date",
            "appointment time" };

    /**
     * Labels for the three fields openSlotSelection checks (doctor, hospital, date) before the
     * slot picker may open.
     */
    String[] mStrVal = { "doctor", "hospital",
            "appointment date" };

    /**
     * IDs returned by the picker screens and the organization response; the three numeric IDs
     * start as "0", and these values, not the visible texts, go to the schedule and booking calls.
     */
    String strDoctorId = "0", strOrgId = "0", strSpecializationId = "0",
            strBookAppointment = "", strDoctorName = "", strResponse = "",
            strDoctorUrl = "", strSelectedDate = "", strHospitalId ="";

    ArrayList<Model_TimeSlot> mSlotList;

    /**
     * Set only by the dialog's OK handler, so that the date listener applies a date only when OK
     * was pressed.
     */
    boolean isOkayClicked = false;

    /**
     * Holds the chosen appointment date; it starts at the current time, seeds the date picker and
     * is rewritten by the date listener.
     */
    Calendar c;
    /**
     * dayOfWeek is Calendar.DAY_OF_WEEK of the chosen date, from 1 (Sunday) to 7 (Saturday), and
     * stays 0 until a date is picked; strTimeSlot is an int despite its name and is forwarded to
     * the slot picker.
     */
    int dayOfWeek = 0, strTimeSlot = 0;

    /**
     * Inflates the form, binds it and runs init; it returns the inflated view so the binding and
     * the fragment share one hierarchy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_book_appointment, container,
                false);
        this.mBinding = DataBindingUtil.bind(view);
        // init reads mActivity for adapters, drawables and web calls, so this assignment must come
        // before it.
        this.mActivity = getActivity();

        init();

        return view;
    }

    /**
     * Wiring runs in this order: header views, spinners, personal data, field listeners, two
     * startup web calls, reset and profile-link listeners, then one analytics screen view.
     */
    private void init() {

        // Defaults to now, so the first date dialog opens on today until a date is chosen.
        c = Calendar.getInstance();

        KcsDrawables.setPurpleFill(mBinding.bookappBtnSubmit, mActivity);
        KcsDrawables.setBlckFill(mBinding.bookappBtnReset, mActivity);

        // These views are looked up in the host activity; an activity without these IDs gives null
        // here and the setText below throws.
        txtHeader = (KcsTextView) getActivity().findViewById(
                R.id.common_header_txtheader);
        imgBack = (ImageView) getActivity().findViewById(R.id.icon_back);
        imgOpen = (ImageView) getActivity()
                .findViewById(R.id.icon_familyaccount);

        // region Visibility
        txtHeader.setText(getResources().getString(
                R.string.screenname_bookappointment));
        imgOpen.setVisibility(View.GONE);
        // endregion

        // region Spinner For Select
        String[] arslect = getResources().getStringArray(R.array.bookapp_select);
        // Arrays.asList gives a fixed-size list, so it is copied into the ArrayList that
        // AdptSpinner receives.
        ArrayList<String> arl_select = new ArrayList<String>(Arrays.asList(arslect));
        adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, arl_select);
        mBinding.spinnerSelect.setAdapter(adptSpinner);

        // Spinner For gender
        String[] arsgender = getResources().getStringArray(R.array.bookapp_gender);
        ArrayList<String> arl_gender = new ArrayList<String>(Arrays.asList(arsgender));
        adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, arl_gender);
        mBinding.bookappSpinnergender.setAdapter(adptSpinner);
        mBinding.bookappSpinnergender.setPadding(0, 0, 0, 10);

        // region get For you Data from personal profile
        ArrayList<Model_GetPersonlProfile> rdoArray = Tbl_PersonalProfile.SelectAll();
        // A cached profile fills the form at once; otherwise the web call runs with loader and
        // cancel set, and its handler stores the rows and calls setData.
        if (rdoArray != null && rdoArray.size() > 0) {
            setData();
        } else {
            // web call for get personal profile by customer code
            webcallGetPersonalProfile(true, true);
        }
        // endregion get data from personal profile

        mBinding.bookappEdtspecialize.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                // Reacting only to ACTION_UP opens the picker once per tap, and returning true for
                // every event keeps the field from taking focus or raising the keyboard.
                if (MotionEvent.ACTION_UP == arg1.getAction()) {

                    // A new specialization invalidates later picks, so doctor, hospital and time
                    // texts and the profile link are cleared; the date and the stored IDs keep
                    // their values.
                    mBinding.bookappEdtdoctor.setText("");
                    mBinding.bookappEdthospitallab.setText("");
                    mBinding.bookappEdtappointtime.setText("");

                    strDoctorUrl = "";
                    mBinding.bookappTvViewprofile.setVisibility(View.GONE);

                    Intent intent = new Intent(mActivity,
                            ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(
                            R.string.bookapp_specialization));
                    // Request code 1 returns to onActivityResult, which stores the specialization
                    // ID and reloads the doctor list filtered by it.
                    startActivityForResult(intent, 1);
                }
                return true;
            }
        });

        mBinding.bookappEdtdoctor.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                if (MotionEvent.ACTION_UP == arg1.getAction()) {

                    // Changing the doctor invalidates the hospital and time, but the chosen date
                    // is kept.
                    mBinding.bookappEdthospitallab.setText("");
                    mBinding.bookappEdtappointtime.setText("");
                    Intent intent = new Intent(mActivity,
                            ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(
                            R.string.bookapp_doctor));
                    startActivityForResult(intent, 2);
                }
                return true;
            }
        });

        mBinding.bookappEdthospitallab.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                if (MotionEvent.ACTION_UP == arg1.getAction()) {

                    // Hospitals are loaded per doctor by webcallGetOrganization, so the picker is
                    // blocked with a message until a doctor name is present.
                    if (TextUtils.isEmpty(mBinding.bookappEdtdoctor.getText()
                            .toString().trim())) {
                        CM
                                .showPopupCommonValidation(
                                        mActivity,
                                        getResources()
                                                .getString(
                                                        R.string.bookapp_selappointment_doctor),
                                        false);
                    } else {
                        mBinding.bookappEdtappointtime.setText("");
                        Intent intent = new Intent(mActivity,
                                ViewAddHealthDetailSearch.class);
                        intent.putExtra("title", getResources().getString(
                                R.string.bookapp_hospitallab_title));
                        // Request code 3 comes back with the hospital ID and its time-slot value;
                        // the same code is also used when several addresses arrive for a doctor.
                        startActivityForResult(intent, 3);
                    }

                }
                return true;
            }
        });

        mBinding.spinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {

                // Compares the item with literal texts, so the entries in R.array.bookapp_select
                // must match exactly and case-sensitively; any other entry changes nothing.
                // Android also reports the initial selection once, so the first item's branch runs
                // at startup.
                if (mBinding.spinnerSelect.getSelectedItem().equals("For You")) {

                    setData();

                } else if (mBinding.spinnerSelect.getSelectedItem().equals(
                        "For Someone else")) {

                    // Booking for another person blanks the name, mobile, email and gender so they
                    // can be typed fresh.
                    resetPersonalData();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // on click for Date
        mBinding.bookappEdtappointdate
                .setOnTouchListener((new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (MotionEvent.ACTION_UP == event.getAction()) {
                            // The current text of the date field is passed so the dialog can open
                            // on the already-chosen day.
                            datePickerDialog(mBinding.bookappEdtappointdate);
                        }

                        return true;
                    }
                }));

        mBinding.bookappEdtappointdate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.bookappEdtappointtime
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (MotionEvent.ACTION_UP == event.getAction()) {


                            // Does nothing but show a message until doctor, hospital and date are
                            // all filled.
                            openSlotSelection();

                        }
                        return true;
                    }
                });

        mBinding.bookappBtnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Validation and the network call both happen inside SubmitData; this click only
                // triggers it.
                SubmitData();
            }
        });

        mBinding.bookappSpinnergender
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {

                        // Maps the item text to a one-letter code; any other item, such as the
                        // entry at index 0, leaves strGender unchanged.
                        if (mBinding.bookappSpinnergender
                                .getSelectedItem()
                                .toString()
                                .equalsIgnoreCase("Male")) {

                            strGender = "M";

                        } else if (mBinding.bookappSpinnergender
                                .getSelectedItem()
                                .toString()
                                .equalsIgnoreCase("Female")) {

                            strGender = "F";

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        // region Get Doctor Data
        webcallGetDoctorData("0");
        // endregion

        // region Get Specialization Data
        webcallGetSpecializationData();
        // endregion

        //on click reset button
        mBinding.bookappBtnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset restores the profile values through setData instead of blanking them, then
                // clears every appointment field.
                setData();
                resetAppointmentData();

            }
        });

        // Only visible when the picked doctor came back with a non-blank profile URL; the URL is
        // passed through unchanged.
        mBinding.bookappTvViewprofile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent intent = new Intent(mActivity,
                            ViewDoctorProfile.class);
                    intent.putExtra("DoctorUrl", strDoctorUrl);
                    CM.startActivity(intent, mActivity);
                }
                return true;

            }
        });

        // The screen name is a fixed prefix joined to CV.GA_BOOKAPPOINTMENT, and it is sent once
        // each time the view is created.
        Tracker mTracker = ((NativeApp) getActivity().getApplication())
                .getTracker(NativeApp.TrackerName.APP_TRACKER);
        mTracker.setScreenName("Meridian_" + CV.GA_BOOKAPPOINTMENT);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // endregion

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so analytics session tracking follows this
        // fragment's start and stop.
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    // region open slot selection
    private void openSlotSelection() {
        // CM.Validation returns the literal "valid" when all three fields pass; any other string
        // is treated as the message to show.
        String strMsg = CM.Validation(mStrVal, mBinding.bookappEdtdoctor,
                mBinding.bookappEdthospitallab,
                mBinding.bookappEdtappointdate);

        if (!strMsg.equalsIgnoreCase("valid")) {
            CM.showPopupCommonValidation(
                    mActivity,
                    strMsg,
                    false);
        } else {
            Intent intent = new Intent(mActivity,
                    ViewSelectSlot.class);
            // strResponse is the raw body of the last schedule response. It stays empty
            // until a date has been picked with a doctor and hospital set.
            intent.putExtra("slotresponse", strResponse);
            // slotdate goes in the displayed dd/MM/yyyy form, while the schedule call used the
            // converted form.
            intent.putExtra("timeSlot", strTimeSlot);
            intent.putExtra("slotdate", mBinding.bookappEdtappointdate.getText().toString().trim());
            // Request code 4 writes the chosen slot text into the time field.
            startActivityForResult(intent, 4);
        }
    }
    // endregion

    // region set data for others
    private void setData() {

        // Only the first row is used; with no rows, the str fields keep their earlier values,
        // which start as empty strings.
        ArrayList<Model_GetPersonlProfile> l = Tbl_PersonalProfile.SelectAll();

        if (l != null && l.size() > 0) {

            strfname = l.get(0).FirstName != null ? l.get(0).FirstName : "";
            strlname = l.get(0).LastName != null ? l.get(0).LastName : "";
            strGender = l.get(0).Gender != null ? l.get(0).Gender : "";
            strMobile = l.get(0).Mobile != null ? l.get(0).Mobile : "";
            strEmail = l.get(0).EmailId != null ? l.get(0).EmailId : "";

        }
        mBinding.bookappEdtFirstName.setText(strfname);
        mBinding.bookappEdtLastName.setText(strlname);
        mBinding.bookappEdtMobile.setText(strMobile);
        mBinding.bookappEdtEmailAddress.setText(strEmail);

        // "M" in any case selects index 1; every other value, including an empty string, selects
        // index 2, so a blank gender shows the same index as "F".
        if (strGender.equalsIgnoreCase("M")) {
            mBinding.bookappSpinnergender.setSelection(1);
        } else {
            mBinding.bookappSpinnergender.setSelection(2);
        }

    }
    // endregion

    // region reset appointment data
    private void resetAppointmentData() {

        // Clears only the appointment fields, the profile link and the cached URL and date; the
        // personal fields are left alone.
        mBinding.bookappEdtspecialize.setText("");
        mBinding.bookappEdtdoctor.setText("");
        mBinding.bookappEdtappointdate.setText("");
        mBinding.bookappEdthospitallab.setText("");
        mBinding.bookappEdtappointtime.setText("");
        mBinding.bookappEdtReason.setText("");
        mBinding.bookappEdtAddInfo.setText("");
        mBinding.bookappTvViewprofile.setVisibility(View.GONE);
        strDoctorUrl = "";

        strSelectedDate ="";

    }
    // endregion

    // region reset Personal profile
    private void resetPersonalData() {

        // Sets strGender to empty and the spinner to index 0, which the gender listener maps to no
        // code.
        mBinding.bookappEdtFirstName.setText("");
        mBinding.bookappEdtLastName.setText("");
        mBinding.bookappEdtMobile.setText("");
        mBinding.bookappEdtEmailAddress.setText("");
        strGender = "";
        mBinding.bookappSpinnergender.setSelection(0);

    }
    // endregion

    // region Web call for get specialization data
    private void webcallGetSpecializationData() {

        try {
            // The two true flags are the same loader and cancel options that
            // webcallGetPersonalProfile names isLoader and IsCancel; the org ID is read from
            // shared preferences.
            WebService.GetSpecializationId(new VolleyIntialization(mActivity,
                            true, true),
                    (String) CM.getSp(mActivity, "OrgId", ""),
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(final String response) {
                            // The response is ignored once the activity is finishing; the error
                            // handler has no such check and always shows the popup.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                KcsLog.i("WebCalls", response);
                                getResponseForSpecialion(response);
                            }
                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            CM.showPopupCommonValidation(mActivity, response, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region Response for Specialion
    private void getResponseForSpecialion(String response) {

        // Only a Status of "Fail", in any case, counts as failure; every other value takes the
        // success path.
        String strStatus = CM.getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity,
                    CM.getValueFromJson("ErrorText", response), false);
        } else {
            try {
                Model_Main main = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_GetSpecialization> mListSpecialization = main.mListSpecialization;
                // The delete comes after parsing, so a parse exception leaves the old rows in
                // place; an empty or missing list leaves the table empty.
                Tbl_Specialization.deleteAll();
                if (mListSpecialization != null && mListSpecialization.size() > 0) {
                    Tbl_Specialization.Insert(mListSpecialization);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }

    }
    // endregion

    // region web call for get doctor data

    private void webcallGetDoctorData(String strSepciaId) {
        try {

            VolleyIntialization helper = new VolleyIntialization(mActivity, true, true);
            String strOrgId = (String) CM.getSp(mActivity, "OrgId", "");
            String strOrgID;
            if ("com.meridianclinic".equalsIgnoreCase("com.meridianclinic")) {
                strOrgID = "10275";
            } else {
                strOrgID = (String) CM.getSp(mActivity, "OrgId", "");
            }

            // Called with "0" at startup and with the chosen specialization ID afterwards; each
            // successful response replaces the rows in Tbl_Doctor.
            WebService.GetDoctorBySpecializationId(helper, strSepciaId, strOrgID, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(final String response) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        KcsLog.i("WebCalls", response);
                        getResponseForDoctor(response);
                    }
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(mActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    // endregion

    // region get response for doctor
    private void getResponseForDoctor(String response) {

        String strStatus = CM
                .getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(
                    mActivity,
                    CM.getValueFromJson("ErrorText",
                            response), false);
        } else {
            try {
                Model_Main main = CM.JsonParse(new Model_Main(),
                        response);
                ArrayList<Model_GetDoctor> mListDoctor = main.mListDoctor;

                // region clear table and insert new data
                Tbl_Doctor.deleteAll();
                // A null or empty doctor list leaves Tbl_Doctor empty after the delete above.
                if (mListDoctor != null && mListDoctor.size() > 0) {
                    Tbl_Doctor.Insert(mListDoctor);

                }
                // endregion

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }

    }
    // endregion

    // region web call for Get Organization Data
    private void webcallGetOrganization(String strDocId) {
        try {
            VolleyIntialization helper = new VolleyIntialization(mActivity, true, true);
            // Loads the chosen doctor's addresses; the response decides between filling the
            // hospital field directly and opening the hospital picker.
            WebService.GetDoctorAddressByDoctorId(helper, strDocId, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(final String response) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        KcsLog.i("WebCalls", response);
                        getResponseForOrganization(response);
                    }
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(mActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // endregion

    // region get Response For Organization
    private void getResponseForOrganization(String response) {

        String strStatus = CM
                .getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(
                    mActivity,
                    CM.getValueFromJson("ErrorText",
                            response), false);
        } else {

            try {
                Model_Main main = CM.JsonParse(new Model_Main(),
                        response);
                ArrayList<Model_GetOrganizationName> mListOrganization = main.mListOrganization;

                // region clear table and insert new data
                Tbl_OrganizationName.deleteAll();
                // One address is filled in directly; two or more open the hospital picker with
                // request code 3, as a tap on the field would.
                if (mListOrganization != null && mListOrganization.size() > 0) {
                    Tbl_OrganizationName.Insert(mListOrganization);

                    if(mListOrganization.size() == 1){

                        // With exactly one address, its time-slot value and ID become the values
                        // used by the slot picker, the schedule call and the booking.
                        strTimeSlot = mListOrganization.get(0).getTimeSlot();
                        mBinding.bookappEdthospitallab.setText(mListOrganization.get(0).getOrganizationName());
                        strOrgId = String.valueOf(mListOrganization.get(0).getId());
                        // The schedule is only fetched here when a date is already present;
                        // otherwise picking a date later fetches it through updateLabel.
                        if (!TextUtils.isEmpty(mBinding.bookappEdtappointdate.getText()
                                .toString().trim())) {
                            webcallGetDocorScheduleSlot();
                        }

                    } else {
                        Intent intent = new Intent(mActivity,
                                ViewAddHealthDetailSearch.class);
                        intent.putExtra("title", getResources().getString(
                                R.string.bookapp_hospitallab_title));
                        startActivityForResult(intent, 3);
                    }
                    // With several addresses, this gives strTimeSlot the first entry's value until
                    // the picker result replaces it.
                    strTimeSlot = mListOrganization.get(0).getTimeSlot();
                }
                // endregion

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

        }

    }

    // endregion

    // region get consolationfees by doctor id
    private void webcallGetConsolationFees(String strDocId) {
        try {
            VolleyIntialization helper = new VolleyIntialization(mActivity, true, true);
            // Fees are shown only when the response has a non-empty charge; otherwise the fee
            // field keeps whatever it showed before.
            WebService.GetDoctorCONSOLTATIONFEEBYID(helper, strDocId, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(final String response) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        KcsLog.i("WebCalls", response);
                        String strStatus = CM.getValueFromJson("Status", response);

                        if (strStatus.equalsIgnoreCase("Fail")) {
                            CM.showPopupCommonValidation(mActivity,
                                    CM.getValueFromJson("ErrorText", response), false);
                        } else {
                            try {
                                Model_Main main = CM.JsonParse(new Model_Main(), response);
                                String strFees = main.ConsultingCharges;

                                if (strFees != null && !TextUtils.isEmpty(strFees)) {
                                    mBinding.bookappEdtdoctorFees.setText(strFees);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(mActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region web call for get doctor schedule time slot
    private void webcallGetDocorScheduleSlot() {
        try {
            VolleyIntialization helper = new VolleyIntialization(mActivity, true, true);
            // Turns the displayed dd/MM/yyyy text into the dd-MMM-yyyy form the schedule service
            // receives.
            String strDate = CM.converDateFormate("dd/MM/yyyy",
                    "dd-MMM-yyyy", mBinding.bookappEdtappointdate.getText().toString()
                            .trim());

            // Sent as text, so a Monday (Calendar value 2) goes as "2"; if only a hospital has
            // been picked and no date, it is still "0".
            String sDayOfWeek = String.valueOf(dayOfWeek);

            // Remembers the converted date that this schedule request used.
            strSelectedDate = strDate;

            // Uses the stored ID fields, so a date picked before any doctor sends the initial "0"
            // for doctor and organization.
            WebService.GetDocorScheduleSlot(helper, strDoctorId,
                    strOrgId, strDate, sDayOfWeek,
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(final String response) {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                KcsLog.i("WebCalls", response);
                                getResponseForDoctorSlot(response);
                            }
                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            CM.showPopupCommonValidation(mActivity, response, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // endregion

    // region get response for doctor slot
    private void getResponseForDoctorSlot(String response) {

        String strStatus = CM
                .getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
            // A failure body is stored too, so the slot picker receives the latest response
            // whether it succeeded or not.
            strResponse = response;
            CM.showPopupCommonValidation(
                    mActivity,
                    CM.getValueFromJson("ErrorText",
                            response), false);
        } else {
            try {
                Model_Main main = CM.JsonParse(new Model_Main(),
                        response);
                ArrayList<Model_GetDoctorSchedule> mListDoctorSlot = main.mListDoctorSlot;
                ArrayList<Model_GetBookData> mListBookData = main.mListBookData;
                // The raw body is what openSlotSelection forwards; since it is assigned after
                // parsing, a parse exception keeps the previous body.
                strResponse = response;

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }

    }
    // endregion

    // region Submit Data
    private void SubmitData() {

        // Seven fields are required; email is optional and is only format-checked when it is
        // non-empty.
        String strMsg = CM.Validation(mStrValidate,
                mBinding.bookappEdtFirstName, mBinding.bookappEdtLastName,
                mBinding.bookappEdtMobile, mBinding.bookappEdtdoctor,
                mBinding.bookappEdthospitallab,
                mBinding.bookappEdtappointdate,
                mBinding.bookappEdtappointtime);

        // Three outcomes: a missing field shows its message, a non-empty invalid email shows the
        // email message, and everything else books.
        if (!strMsg.equalsIgnoreCase("valid")) {
            CM.showPopupCommonValidation(mActivity, strMsg, false);
        } else if (!TextUtils.isEmpty(mBinding.bookappEdtEmailAddress.getText()
                .toString().trim())) {

            if (!CM.isEmailValid(mBinding.bookappEdtEmailAddress
                    .getText().toString().trim())) {

                CM.showPopupCommonValidation(mActivity, mActivity
                                .getResources().getString(R.string.msg_validemail),
                        false);
            } else {
                webcallSetBookAppointment();
            }
        } else {
            webcallSetBookAppointment();
        }

    }
    // endregion

    // region web call for set book appointment
    private void webcallSetBookAppointment() {
        try {
            VolleyIntialization helper = new VolleyIntialization(mActivity,
                    true, true);
            // The customer code comes from shared preferences and is sent along with the typed
            // personal details.
            String strCustCode = (String) CM.getSp(mActivity,
                    "CustomerCode", "");

            String strFirstName = mBinding.bookappEdtFirstName.getText()
                    .toString().trim();
            String strLastName = mBinding.bookappEdtLastName.getText()
                    .toString().trim();
            String strMobile = mBinding.bookappEdtMobile.getText().toString()
                    .trim();
            String strEmailAddress = mBinding.bookappEdtEmailAddress.getText()
                    .toString().trim();
            // Uses the same dd/MM/yyyy to dd-MMM-yyyy conversion as the schedule call, so booking
            // and schedule send matching dates.
            String strAppDate = CM.converDateFormate("dd/MM/yyyy",
                    "dd-MMM-yyyy", mBinding.bookappEdtappointdate.getText()
                            .toString().trim());
            String strAppTime = mBinding.bookappEdtappointtime.getText()
                    .toString().trim();
            String strReason = mBinding.bookappEdtReason.getText().toString()
                    .trim();
            String strAddInfo = mBinding.bookappEdtAddInfo.getText().toString()
                    .trim();

            // The stored ID fields and strGender are sent, not the visible texts, together with
            // the text of the selected appointment type.
            WebService.SetBookAppointment(helper, strCustCode, strFirstName,
                    strLastName, strGender, strMobile, strEmailAddress,
                    strSpecializationId, strDoctorId, strOrgId, strAppDate,
                    strAppTime, strReason, strAddInfo, mBinding.addappoDocSpinnertype.getSelectedItem().toString(), true,
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(final String response) {
                            // If the activity is finishing, the response is dropped without
                            // clearing the form or showing anything.
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", response);
                            // The form is cleared before the response is handled, but only when
                            // the server does not report Fail.
                            if (!CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
                                resetPersonalData();
                                resetAppointmentData();
                            }
                            // region get Response For Book Appointment
                            getResponseForBookAppointment(response);
                            // endregion
                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            CM.showPopupCommonValidation(mActivity, response, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    // region get Response For Book Appointment
    private void getResponseForBookAppointment(String response) {
        // Neither reset touches spinnerSelect, so the branches below still see the user's For You
        // or For Someone else choice after the form was cleared.
        String strStatus = CM
                .getValueFromJson("Status", response);

            if (strStatus.equalsIgnoreCase("Fail")) {
                CM
                        .showPopupCommonValidation(
                                mActivity,
                                CM.getValueFromJson(
                                        "ErrorText", response),
                                false);

            } else {

                if ("com.meridianclinic".equalsIgnoreCase("com.meridianclinic")){
                    CM.showDialogMessageOKWithTitle(mActivity, getResources().getString(
                            R.string.msg_appointment_req_sent), getResources().getString(R.string.msg_sterling_qrcode), null);
                } else {
                    // The share prompt names the chosen doctor; OK opens the share-summary
                    // fragment, and Not Now opens the appointments list.
                    if (mBinding.spinnerSelect.getSelectedItem().equals("For You")) {
                        //region show dialog for share summary
                        CM.showAlertDialogOKNotNow(mActivity, getString(R.string.msg_share_hrecord) + " " + strDoctorName + "?",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        FragShareSummary frag = new FragShareSummary();
                                        Bundle args = new Bundle();
                                        // The bundle carries CV.GA_BOOKAPPOINTMENT as both key and
                                        // value; it is set on the fragment and also passed to
                                        // call_setDrawerFragment.
                                        args.putString(CV.GA_BOOKAPPOINTMENT, CV.GA_BOOKAPPOINTMENT);
                                        frag.setArguments(args);
                                        ((CommonFragmentActivity) getActivity()).call_setDrawerFragment(frag, args);
                                    }
                                },
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        FragAppointments fragment = new FragAppointments();
                                        ((CommonFragmentActivity) getActivity()).call_setDrawerFragment(fragment, null);

                                    }
                                });
                        //endregion
                    }
                }


                // This check is separate from the dialogs above, so a booking for someone else
                // also switches the drawer to the appointments list.
                if (mBinding.spinnerSelect.getSelectedItem().equals("For Someone else")) {

                    FragAppointments frag = new FragAppointments();
                    ((CommonFragmentActivity) getActivity()).call_setDrawerFragment(frag, null);
                }

            }


    }

    // endregion

    // region calendar
    private void updateLabel() {
        // Locale.US keeps the digits in this dd/MM/yyyy text parseable by the split in
        // datePickerDialog and by the date conversions whatever the device locale.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // The chosen time no longer fits a new date, so it is cleared before the schedule for that
        // date is fetched.
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        mBinding.bookappEdtappointtime.setText("");
        mBinding.bookappEdtappointdate.setText(sdf.format(c.getTime()));
        webcallGetDocorScheduleSlot();
    }

    /**
     * Applies a chosen date to c and refreshes the field and schedule, but only when the OK
     * handler has set isOkayClicked.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // The flag ensures only the call made from the OK handler changes c; any other call
            // just falls through to the reset below.
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DATE, dayOfMonth);
                updateLabel();

            }

            // Cleared after every call, so a later call without a new OK press changes nothing.
            isOkayClicked = false;
        }

    };

    private void datePickerDialog(AppCompatEditText edtDate) {

        // The dialog opens on c, which is today until a date has been chosen.
        final DatePickerDialog dpd = new DatePickerDialog(mActivity,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)

        );

        DatePicker datePicker = dpd.getDatePicker();

        // Replaces the dialog's own Cancel button; it cancels the dialog and clears the flag so no
        // date is applied.
        dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });

        // Replaces the dialog's own OK button: it sets the flag, then passes the picker's current
        // values straight to the listener, which is how the chosen date is applied.
        dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        isOkayClicked = true;

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            DatePicker mDp = dpd.getDatePicker();

                            date.onDateSet(mDp, mDp.getYear(), mDp.getMonth(),
                                    mDp.getDayOfMonth());

                        }
                    }
                });

        // One second before now blocks every earlier day while still leaving today selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);

        // Reopens on the date already in the field; the dd/MM/yyyy text splits into day, month and
        // year, and the month is reduced by one because DatePicker months start at zero, so "03"
        // becomes 2.
        if (!edtDate.getText().toString().equals("")) {

            String[] separated = edtDate.getText().toString().split("/");

            datePicker.init(Integer.parseInt(separated[2]),
                    Integer.parseInt(separated[1]) - 1,
                    Integer.parseInt(separated[0]), dpd);

        }

        // Not cancelable, so back presses and outside touches cannot close it; only the two
        // buttons do.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the picker's own content is visible.
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dpd.show();

    }

    // endregion

    // region Web call for GetPersonalProfile
    // Webcall GetPersonalProfileByCustomerCode
    private void webcallGetPersonalProfile(boolean isLoader, boolean IsCancel) {

        // Fetches the profile, emergency contacts and insurance in one call, keyed by customer
        // code and org ID from shared preferences.
        try {
            WebService.GetPersonalProfileByCustomerCode(
                    new VolleyIntialization(mActivity, isLoader, IsCancel),

                    (String) CM.getSp(mActivity, "CustomerCode", ""),
                    (String) CM.getSp(mActivity, "OrgId", ""),
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(final String response) {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                KcsLog.i("WebCalls", response);
                                getResponseForGetPersonalProfile(response);
                            }
                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            CM.showPopupCommonValidation(mActivity, response, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // region get Response For GetPersonalProfile
    private void getResponseForGetPersonalProfile(String response) {
        String strStatus = CM
                .getValueFromJson("Status", response);

        if (strStatus.equalsIgnoreCase("Fail")) {
        } else {

            try {
                Model_Main main = CM.JsonParse(new Model_Main(),
                        response);
                ArrayList<Model_GetPersonlProfile> mListProfile = main.mListProfile;

                ArrayList<Model_EMCInfoByPatient> mListEMC = main.mListEMC;

                ArrayList<Model_GetInsuranceData> mListInsurance = main.mListInsuranceList;

                // Local tables are replaced only when a profile came back; the three tables are
                // cleared and refilled together, and FileName is saved from the first profile.
                if (mListProfile != null && mListProfile.size() > 0) {

                    Tbl_PersonalProfile.deleteAll();
                    Tbl_EmergencyContact.deleteAll();
                    Tbl_Insurance.deleteAll();

                    Tbl_PersonalProfile.Insert(mListProfile);

                    Tbl_EmergencyContact.Insert(mListEMC);

                    Tbl_Insurance.Insert(mListInsurance);

                    CM.setSp(mActivity,
                            "FileName",
                            mListProfile.get(0).FileName);

                }

                // Runs even when no profile came back, in which case the form shows the cached str
                // values.
                setData();

            } catch (IOException e) {
                // Parse failures are shown to the user as a popup with the exception message.
                CM.showPopupCommonValidation(mActivity,
                        e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity,
                        e.getMessage(), false);
            }

        }

    }

    // endregion

    // endregion

    // region On Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Non-OK results fall through every branch, so cancelling a picker leaves the fields it
        // cleared on tap blank.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            String strName = data.getExtras().getString("value");

            // IDs come back as strings and are stored as they are for later web calls.
            strSpecializationId = data.getExtras().getString("Id");

            mBinding.bookappEdtspecialize.setText(strName);

            // Refreshes Tbl_Doctor with the doctors of the chosen specialization.
            webcallGetDoctorData(strSpecializationId);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {

            String strName = data.getExtras().getString("value");

            strDoctorId = data.getExtras().getString("Id");
            // The URL decides below whether the view-profile link is shown and is what that link
            // later opens.
            strDoctorUrl = data.getExtras().getString("valueUrl");

            strDoctorName = strName;

            mBinding.bookappEdtdoctor.setText(strName);

            // A blank URL hides the link, so it never opens a profile with an empty address.
            if (strDoctorUrl.trim().equalsIgnoreCase("")) {

                // hide viewprofile
                mBinding.bookappTvViewprofile.setVisibility(View.GONE);

            } else {
                // show viewprofile
                mBinding.bookappTvViewprofile.setVisibility(View.VISIBLE);
            }

            // web call for get consolationfees by doctor id
            webcallGetConsolationFees(strDoctorId);

            // web call for get organization
            webcallGetOrganization(strDoctorId);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {

            String strName = data.getExtras().getString("value");
            // The one returned ID is stored both as strHospitalId and as strOrgId, and strOrgId is
            // the one the schedule and booking calls send.
            strHospitalId = data.getExtras().getString("Id");
            strOrgId = data.getExtras().getString("Id");
            // A missing timeSlot extra reads as 0, since Bundle.getInt defaults to zero.
            strTimeSlot = data.getExtras().getInt("timeSlot");

            mBinding.bookappEdthospitallab.setText(strName);

            // A new hospital changes the schedule, so it is fetched again at once with the current
            // date text.
            webcallGetDocorScheduleSlot();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {

            String strName = data.getExtras().getString("value");

            // This text is what SubmitData sends as the appointment time.
            mBinding.bookappEdtappointtime.setText(strName);

        }

    }
    // endregion

}
