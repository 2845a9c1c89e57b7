/*
 * Runs a screen where a patient's medications, medical conditions, allergies, a health problem
 * with its date and an about-me note are entered. For a user whose stored stakeholder type is D,
 * it also takes a follow-up visit with hospital, date and time slot. Most fields are filled by
 * launching ViewAddHealthDetailSearch, or ViewSelectSlot for the time, with a request code;
 * onActivityResult copies the returned value extra into the matching field. Choosing a hospital or
 * a follow-up date fires a schedule-slot request whose raw reply is kept and later handed to the
 * slot screen. Submitting posts all fields in one WebService.SetAddHealthInfo call; a successful
 * reply replaces the local medication, allergy, condition and problem tables, restores saved alarm
 * flags and closes the screen. One Calendar and one OK-pressed flag are shared by the follow-up
 * and problem-date pickers.
 */
package com.health.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_HealthProblemInfo;
import com.health.database.Tbl_HealthProblemList;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_PersonalProfile;
import com.health.model.Model_AppoinmentDateTime;
import com.health.model.Model_DoctorHospitalList;
import com.health.model.Model_GetBookData;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetDoctorSchedule;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_HealthProblemInfo;
import com.health.model.Model_HealthProblemList;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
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
 * Used for adding health details.
 */
public abstract class ViewAddHealthDetailsBase extends Activity implements View.OnClickListener {
    /**
     * Self reference set in init and used as the Context for dialogs, preferences and web calls,
     * including inside the anonymous listeners below.
     */
    Activity thisActivity;
    private KcsButton btnSubmit;
    /**
     * Fields filled from search screens (generic, dosage form, frequency, allergy, severity, the
     * medical condition and the health problem) next to the hand-typed brand name, dose and
     * about-me fields; webcallAddHealthInfo reads them all as text.
     */
    private AppCompatEditText edtTypeToSelectFromMenu, edtGeneric, edtSelectDosage, edtFrequency, edtAllergy,
            edtSeverity, edtBrandName, edtDose, edtAboutMe, edtHealthProblem;
    /**
     * Follow-up date shown as dd/MM/yyyy and the chosen time slot text; the date text feeds both
     * the schedule request and the submitted follow-up date.
     */
    private AppCompatEditText edtDate, edtTime;
    /**
     * Date of the health problem, also dd/MM/yyyy; onClick demands it only when a health problem
     * has been chosen.
     */
    private TextInputEditText edtProblemDate;
    private AppCompatEditText edtHospital;
    private KcsTextView txtHeader, aboutMe, follow_upon;
    /**
     * Three status spinners for medication, condition and allergy, plus the chronic spinner whose
     * selected text is submitted as it is displayed.
     */
    AppCompatSpinner medicine, medicinecondition, allergy, chronic;
    private LinearLayout lnrgeneric, lnrbrandname, lnrdosage, lnrdosageform, lnrfrequency, lnrselectfrommenu,
            lnrallergy, lnrseverity, lnrfollowup, lnrHealthProblem, lnr_problem;
    /**
     * Status values sent with the submission; each starts as Ongoing and changes only when its
     * spinner's selected text equals Ongoing or Past exactly.
     */
    String strMedStatus = "Ongoing", strCondStatus = "Ongoing", strAllergyStatus = "Ongoing";
    /**
     * Reused for each of the four spinner adapters in turn, so after init it holds the allergy
     * spinner's adapter.
     */
    AdptSpinner adptSpinner;
    /**
     * Set to true only by a date dialog's OK button; Cancel and every onDateSet call clear it, so
     * a picked date is applied once per OK press.
     */
    boolean isOkayClicked = false;
    /**
     * Calendar shared by the follow-up and problem-date pickers: each picker opens on its current
     * value and writes the chosen day back into it, so picking one date also moves the other
     * picker's starting day.
     */
    private Calendar c;
    private RadioGroup radioMedGroup, radioCondGroup, radioAlleGroup;
    private RadioButton rbtMedPast, rbtMedOn, rbtCondPast, rbtCondOn, rbtAllerPast, rbtAllerOn;
    /**
     * Calendar.DAY_OF_WEEK of the chosen follow-up date, 1 for Sunday up to 7 for Saturday, sent
     * as a string with the schedule request; it stays 0 until a date is picked.
     */
    private int dayOfWeek = 0;
    /**
     * Time slot value of the selected hospital, taken from the hospital search result or the
     * hospital list reply and forwarded to the slot screen.
     */
    private int strTimeSlot = 0;
    /**
     * Raw body of the last schedule-slot reply, passed to ViewSelectSlot as slotresponse; it stays
     * empty until the first reply arrives.
     */
    private String strResponse = "";
    /**
     * Id of the selected hospital; it stays empty when none is chosen, and
     * getResponseForAddHealthInfo records a follow-up only when it is not empty.
     */
    private String strOrgId = "";
    private TextInputLayout layoutDate, layoutTime, layoutHospital, layoutProblemDate;
    /**
     * Field names handed to CM.Validation together with the hospital, date and time views it
     * checks.
     */
    String[] mStrVal = new String[]{"hospital", "date", "time"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addhealthdetails);
        // init has to run right after setContentView, because every view lookup in it uses
        // findViewById on this layout.
        init();
        // Stakeholder type D or H shows the vaccination note and the health-detail header. Only D
        // also loads the doctor's hospitals and shows the follow-up section. Any other type hides
        // that section, while H leaves it at the layout's own visibility.
        if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString()
                .equalsIgnoreCase("D")
                || CM
                .getSp(thisActivity, "stakeholdertype_doc", "")
                .toString().equalsIgnoreCase("H")) {
            aboutMe.setText(getResources().getString(
                    R.string.vaccination_note));
            txtHeader.setText(getResources().getString(
                    R.string.screenname_health_detail));
            if (CM.getSp(thisActivity, "stakeholdertype_doc", "")
                    .toString().equalsIgnoreCase("D")) {
                webcallGetDoctorHospitalList();
                follow_upon.setVisibility(View.VISIBLE);
                lnrfollowup.setVisibility(View.VISIBLE);
            }

        } else {
            follow_upon.setVisibility(View.GONE);
            lnrfollowup.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view, then wires the touch pickers and the spinners, and reports the screen
     * view. It also fills about-me from the first stored profile row and, when online, makes sure
     * the health problem list is cached locally.
     */
    private void init() {
        this.thisActivity = this;
        c = Calendar.getInstance();
        btnSubmit = (KcsButton) findViewById(R.id.addhealthdetail_btnSubmit);
        edtTypeToSelectFromMenu = (AppCompatEditText) findViewById(R.id.addhealthdetail_edttypeselectfrommenu);
        txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
        edtGeneric = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtgeneric);
        edtSelectDosage = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtdosageform);
        edtFrequency = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtfrequency);
        edtAllergy = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtselectallergy);
        edtSeverity = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtseverity);
        edtHealthProblem = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtselectProblem);
        lnrgeneric = (LinearLayout) findViewById(R.id.addhealthdetail_lnrgeneric);
        lnrbrandname = (LinearLayout) findViewById(R.id.addhealthdetail_lnrbrandname);
        lnrdosage = (LinearLayout) findViewById(R.id.addhealthdetail_lnrdosage);
        lnrdosageform = (LinearLayout) findViewById(R.id.addhealthdetail_lnrdosageform);
        lnrfrequency = (LinearLayout) findViewById(R.id.addhealthdetail_lnrfrequency);
        lnrselectfrommenu = (LinearLayout) findViewById(R.id.addhealthdetail_lnrselectfrommenu);
        lnrallergy = (LinearLayout) findViewById(R.id.addhealthdetail_lnrallergy);
        lnrHealthProblem = (LinearLayout) findViewById(R.id.addhealthdetail_lnrProblem);
        lnrseverity = (LinearLayout) findViewById(R.id.addhealthdetail_lnrseverity);
        edtBrandName = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtbrandname);
        edtDose = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtdosage);
        edtAboutMe = (AppCompatEditText) findViewById(R.id.addhealthdetail_edtAboutMe);
        medicine = (AppCompatSpinner) findViewById(R.id.addhdetail_spinnermedicine);
        medicine.setPadding(0, 0, 0, 10);
        medicinecondition = (AppCompatSpinner) findViewById(R.id.addhdetail_spinnermedicondition);
        medicinecondition.setPadding(0, 0, 0, 10);
        allergy = (AppCompatSpinner) findViewById(R.id.addhdetail_spinnerallergy);
        allergy.setPadding(0, 0, 0, 10);
        chronic = (AppCompatSpinner) findViewById(R.id.addhdetail_spinnerChronic);
        chronic.setPadding(0, 0, 0, 10);
        aboutMe = (KcsTextView) findViewById(R.id.about_me);
        follow_upon = (KcsTextView) findViewById(R.id.follow_upon);
        lnrfollowup = (LinearLayout) findViewById(R.id.layout_followup);
        edtDate = (TextInputEditText) findViewById(R.id.addhdetail_edttestdate);
        edtTime = (TextInputEditText) findViewById(R.id.addhdetail_edttesttime);
        edtHospital = (AppCompatEditText) findViewById(R.id.addappo_doc_edthospital);
        layoutDate = (TextInputLayout) findViewById(R.id.addhdetail_inptLayout_date);
        layoutTime = (TextInputLayout) findViewById(R.id.addhdetail_inptLayout_time);
        layoutHospital = (TextInputLayout) findViewById(R.id.addappo_doc_layouthospital);
        layoutProblemDate = (TextInputLayout) findViewById(R.id.addproblem_inptLayout_date);
        edtProblemDate = (TextInputEditText) findViewById(R.id.addproblem_edttestdate);
        lnr_problem = (LinearLayout) findViewById(R.id.lnr_problem);
        btnSubmit.setOnClickListener(this);
        edtDate.setOnKeyListener(null);
        edtTime.setOnKeyListener(null);
        edtHospital.setOnKeyListener(null);
        // setDate attaches listeners to layoutProblemDate and edtProblemDate, so it runs only
        // after both have been bound above.
        setDate();
        // Returning true consumes every touch, so the field never takes focus or raises a
        // keyboard. On release the follow-up picker opens only when CM.Validation returns valid
        // for the hospital field; otherwise its message is shown in a popup.
        edtDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    String strValidation = CM.Validation(mStrVal, edtHospital);
                    if (!strValidation.equalsIgnoreCase("valid")) {
                        CM.showPopupCommonValidation(thisActivity,
                                strValidation, false);
                    } else {
                        datePickerDialog(edtDate);
                    }
                }
                return true;
            }
        });
        // Opens the slot screen on release; openSlotSelection itself checks the hospital and the
        // date before launching anything.
        edtTime.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    openSlotSelection();
                }
                return true;
            }
        });

        // Clears any chosen time, because slots belong to one hospital, then opens the search
        // screen with the cached raw hospital list; the result returns to onActivityResult under
        // request code 7.
        edtHospital.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    edtTime.setText("");
                    Intent hosiptalSearch = new Intent(thisActivity, ViewAddHealthDetailSearch.class);
                    hosiptalSearch.putExtra("title", getResources().getString(R.string.hospital_title));
                    hosiptalSearch.putExtra("hospitallist", (String) CM.getSp(thisActivity, "hospitallist", ""));
                    // 07 is an octal literal, but its value is 7 and matches the branch in
                    // onActivityResult; the codes 01 to 06 used elsewhere likewise equal their
                    // decimal values.
                    thisActivity.startActivityForResult(hosiptalSearch, 07);
                }
                return true;
            }
        });
        KcsDrawables.setPurpleFill(btnSubmit, thisActivity);
        setSearchData();

        // Get tracker.
        Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);

        // Set screen name.
        t.setScreenName("Sterling_ADD_HEALTH");

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // Only the first profile row fills the about-me text; a null or empty result leaves the
        // field blank.
        ArrayList<Model_GetPersonlProfile> getPersonDetail = Tbl_PersonalProfile.SelectAll();
        if (getPersonDetail != null && getPersonDetail.size() > 0) {
            edtAboutMe.setText(getPersonDetail.get(0).aboutMe);
        }
        // The medication, condition and allergy spinners share the myhealthedit_status array,
        // whose texts the listeners below compare with Ongoing and Past; the chronic spinner uses
        // its own array.
        String[] medicineValue = getResources().getStringArray(R.array.myhealthedit_status);
        ArrayList<String> medicineList = new ArrayList<String>(Arrays.asList(medicineValue));
        adptSpinner = new AdptSpinner(this, R.layout.row_spinner, medicineList);
        medicine.setAdapter(adptSpinner);
        medicine.setSelection(0);
        String[] chronicValue = getResources().getStringArray(R.array.myhealthedit_healthProblem);
        ArrayList<String> chronicList = new ArrayList<String>(Arrays.asList(chronicValue));
        adptSpinner = new AdptSpinner(this, R.layout.row_spinner, chronicList);
        chronic.setAdapter(adptSpinner);
        chronic.setSelection(0);
        String[] conditioValue = getResources().getStringArray(R.array.myhealthedit_status);
        ArrayList<String> conditionList = new ArrayList<String>(Arrays.asList(conditioValue));
        adptSpinner = new AdptSpinner(this, R.layout.row_spinner, conditionList);
        medicinecondition.setAdapter(adptSpinner);
        medicinecondition.setSelection(0);
        String[] allergyeValue = getResources().getStringArray(R.array.myhealthedit_status);
        ArrayList<String> allergyList = new ArrayList<String>(Arrays.asList(allergyeValue));
        adptSpinner = new AdptSpinner(this, R.layout.row_spinner, allergyList);
        allergy.setAdapter(adptSpinner);
        allergy.setSelection(0);
        // Each listener maps the selected text to its status string; a selection matching neither
        // word keeps the previous value, which starts as Ongoing.
        medicine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (medicine.getSelectedItem().equals("Ongoing")) {
                    strMedStatus = "Ongoing";
                } else if (medicine.getSelectedItem().equals("Past")) {
                    strMedStatus = "Past";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        medicinecondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (medicinecondition.getSelectedItem().equals("Ongoing")) {
                    strCondStatus = "Ongoing";
                } else if (medicinecondition.getSelectedItem().equals("Past")) {
                    strCondStatus = "Past";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        allergy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (allergy.getSelectedItem().equals("Ongoing")) {
                    strAllergyStatus = "Ongoing";
                } else if (allergy.getSelectedItem().equals("Past")) {
                    strAllergyStatus = "Past";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The problem list is requested only when a connection exists, and
        // webcallGetHealthProblemList then skips the request if the table already holds rows.
        if (CM.isInternetAvailable(thisActivity)) {
            webcallGetHealthProblemList();
        }
    }

    /**
     * Paired with onStop so that Google Analytics tracks the period in which this activity is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Each searchable entry has a container layout and an edit text that both open
     * ViewAddHealthDetailSearch with the same title and request code, so a tap anywhere on the row
     * behaves alike; the title is the only extra passed. Codes are 1 generic, 2 medical condition,
     * 3 dosage form, 4 frequency, 5 allergy, 6 severity and 9 health problem.
     */
    private void setSearchData() {
        lnrselectfrommenu.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.myhealth_medical_condition));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 02);
                }
                return true;
            }
        });
        edtTypeToSelectFromMenu.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.myhealth_medical_condition));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 02);
                }
                return true;
            }
        });
        lnrfrequency.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectfrequency));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 04);
                }
                return true;
            }
        });
        edtFrequency.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectfrequency));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 04);
                }
                return true;
            }
        });
        lnrdosageform.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectdosageform));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 03);
                }
                return true;
            }
        });
        edtSelectDosage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectdosageform));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 03);
                }
                return true;
            }
        });
        lnrgeneric.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent generic = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    generic.putExtra("title", getResources().getString(R.string.addhealthdetail_selectgenric));
                    CM.startActivityTop(generic, ViewAddHealthDetailsBase.this, 01);
                }
                return true;
            }
        });
        edtGeneric.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent medicineSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    medicineSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectgenric));
                    CM.startActivityTop(medicineSearch, ViewAddHealthDetailsBase.this, 01);
                }
                return true;
            }
        });

        lnrallergy.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent allergy = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    allergy.putExtra("title", getResources().getString(R.string.addhealthdetail_selectallergy));
                    CM.startActivityTop(allergy, ViewAddHealthDetailsBase.this, 05);
                }
                return true;
            }
        });
        edtAllergy.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent allergy = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    allergy.putExtra("title", getResources().getString(R.string.addhealthdetail_selectallergy));
                    CM.startActivityTop(allergy, ViewAddHealthDetailsBase.this, 05);
                }
                return true;
            }
        });
        lnrseverity.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent severity = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    severity.putExtra("title", getResources().getString(R.string.addhealthdetail_selectseverity));
                    CM.startActivityTop(severity, ViewAddHealthDetailsBase.this, 06);
                }
                return true;
            }
        });
        edtSeverity.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent severitySearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    severitySearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectseverity));
                    CM.startActivityTop(severitySearch, ViewAddHealthDetailsBase.this, 06);
                }
                return true;
            }
        });
        // The brand name and dose are typed by hand, so a tap on their containers only raises the
        // keyboard instead of opening a search.
        lnrbrandname.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddHealthDetailsBase.this);
                }
                return true;
            }
        });
        lnrdosage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    CM.ShowKeyBoard(ViewAddHealthDetailsBase.this);
                }
                return true;
            }
        });

        lnrHealthProblem.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectProblem));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 9);
                }
                return true;
            }
        });

        edtHealthProblem.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent myhealthSearch = new Intent(ViewAddHealthDetailsBase.this, ViewAddHealthDetailSearch.class);
                    myhealthSearch.putExtra("title", getResources().getString(R.string.addhealthdetail_selectProblem));
                    CM.startActivityTop(myhealthSearch, ViewAddHealthDetailsBase.this, 9);
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            // A health problem requires a problem date before submission; without a problem the
            // form is posted with no date check here.
            if (!TextUtils.isEmpty(edtHealthProblem.getText().toString())) {
                if (TextUtils.isEmpty(edtProblemDate.getText().toString())) {
                    CM.showPopupCommonValidation(thisActivity,
                            "Please select Date", false);
                } else {
                    webcallAddHealthInfo();
                }
            } else {
                webcallAddHealthInfo();
            }
        }
        if (v == edtDate) {
            datePickerDialog(edtDate);
        }
        if (v == edtTime) {
            openSlotSelection();
        }
    }

    /**
     * Every branch needs RESULT_OK and copies the returned value extra into the field for its
     * request code. Code 7 also takes the hospital Id and timeSlot, and code 8 comes from
     * ViewSelectSlot. Any other code or a cancelled result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 01) {
            String value = data.getExtras().getString("value");
            edtGeneric.setText(value);
        } else if (resultCode == RESULT_OK && requestCode == 02) {
            String value = data.getExtras().getString("value");
            edtTypeToSelectFromMenu.setText(value);
        } else if (resultCode == RESULT_OK && requestCode == 03) {
            String value = data.getExtras().getString("value");
            edtSelectDosage.setText(value);
        } else if (resultCode == RESULT_OK && requestCode == 04) {
            String value = data.getExtras().getString("value");
            edtFrequency.setText(value);
        } else if (resultCode == RESULT_OK && requestCode == 05) {
            String value = data.getExtras().getString("value");
            edtAllergy.setText(value);
        } else if (resultCode == RESULT_OK && requestCode == 06) {
            String value = data.getExtras().getString("value");
            edtSeverity.setText(value);
        } else if (resultCode == RESULT_OK && requestCode == 07) {
            String value = data.getExtras().getString("value");
            // Storing this Id makes the follow-up count as set when getResponseForAddHealthInfo
            // later handles the submit reply.
            strOrgId = data.getExtras().getString("Id");
            strTimeSlot = data.getExtras().getInt("timeSlot");
            edtHospital.setText(value);
            // A new hospital means new slots, so the schedule is fetched again for it straight
            // away.
            webcallGetDocorScheduleSlot();
        } else if (resultCode == RESULT_OK && requestCode == 8) {
            String value = data.getExtras().getString("value");
            edtTime.setText(value);

        } else if (resultCode == RESULT_OK && requestCode == 9) {
            String value = data.getExtras().getString("value");
            edtHealthProblem.setText(value);

        }
    }

    /**
     * Collects every field and posts them in one SetAddHealthInfo call. The follow-up date is
     * converted from the shown dd/MM/yyyy to dd-MMM-yyyy, and the problem date to yyyy-MM-dd. The
     * stake id comes from the stored OrgId and the hospital id is strOrgId. A JSONException while
     * the request is built is only printed.
     */
    private void webcallAddHealthInfo() {
        try {
            VolleyIntialization volley = new VolleyIntialization(thisActivity, true, true);
            String sCustomerCode
                    = (String) CM.getSp(thisActivity, "CustomerCode", ""),
                    strGeneric = edtGeneric.getText().toString(),
                    strBrand = edtBrandName.getText().toString(),
                    strDose = edtDose.getText().toString(),
                    strSelectDosageForm = edtSelectDosage.getText().toString(),
                    strFrequescy = edtFrequency.getText().toString(),
                    strTypetoSelectFromMenu = edtTypeToSelectFromMenu.getText().toString(),
                    strAllergyName = edtAllergy.getText().toString(),
                    strSeverity = edtSeverity.getText().toString(),
                    strAboutMe = edtAboutMe.getText().toString().trim(),
                    strDate = CM.converDateFormate("dd/MM/yyyy", "dd-MMM-yyyy", edtDate.getText().toString()),
                    strTime = edtTime.getText().toString();
            int strDoctorId = 0;
            // An empty stored DoctorId leaves the id at 0; any other text is parsed as an integer.
            if (!((String) CM.getSp(thisActivity, "DoctorId", "")).equalsIgnoreCase(""))
                strDoctorId = Integer.parseInt((String) CM.getSp(thisActivity, "DoctorId", ""));
            String strStakeId = (String) CM.getSp(thisActivity, "OrgId", "");
            String strHospitalId = strOrgId;
            String strHealthProblem = edtHealthProblem.getText().toString();
            // The chronic value sent is the spinner's displayed text, not its position.
            String strChronic = chronic.getSelectedItem().toString();
            String strProblemDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", edtProblemDate.getText().toString());
            WebService.SetAddHealthInfo(volley, sCustomerCode, strGeneric, strBrand, strDose, strSelectDosageForm,
                    strFrequescy, strTypetoSelectFromMenu, strAllergyName, strSeverity, strAboutMe,
                    strMedStatus, strCondStatus, strAllergyStatus, strDate, strTime, strDoctorId, strHospitalId, strStakeId, strHealthProblem, strChronic, strProblemDate,
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {
                            // A reply that lands after the screen started finishing is dropped, so
                            // the local tables are not rewritten for a closed form.
                            if (thisActivity.isFinishing())
                                return;
                            KcsLog.i("WebCalls", response);
                            getResponseForAddHealthInfo(response);
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(thisActivity,
                                    error, false);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail status shows the server's ErrorText and keeps the form open for another try.
     * Otherwise the reply's lists become the new local copies of medications, allergies,
     * conditions and health problems, and the screen closes.
     */
    private void getResponseForAddHealthInfo(String strResponse) {
        if (CM.getValueFromJson("Status", strResponse)
                .equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", strResponse), false);
        } else {
            try {
                // Parsing comes before any deleteAll, so a parse exception leaves the local tables
                // as they were and only shows its message.
                Model_Main MainObj = CM.JsonParse(new Model_Main(), strResponse);
                ArrayList<Model_GetDignosisInfoByPatient> mListDignosis = MainObj.mListDignosis;
                ArrayList<Model_GetMedicalCondidtion> mListMedicalCondition = MainObj.mListMedicalCondition;
                ArrayList<Model_GetPatientAllergyInfo> mListAllergy = MainObj.mListAllergy;
                ArrayList<Model_AppoinmentDateTime> mListDateTime = MainObj.dateTimeList;
                ArrayList<Model_HealthProblemInfo> mListProblemInfo = MainObj.addUpdateProblemList;
                ArrayList<Model_GetMedicalCondidtion> tempArray = new ArrayList<Model_GetMedicalCondidtion>();
                // Alarm flags of the current conditions must be read before the tables are
                // cleared; once deleteAll runs they are gone, and the new rows would lose their
                // alarm settings.
                tempArray = Tbl_MedicalCondition.SelectAlarmValue();
                // All four tables are emptied and then refilled from the reply, so local rows
                // missing from the server's lists disappear.
                Tbl_Allergy.deleteAll();
                Tbl_MedicalCondition.deleteAll();
                Tbl_Medication.deleteAll();
                Tbl_HealthProblemInfo.deleteAll();
                // An empty about-me leaves the stored profile text untouched rather than blanking
                // it.
                if (!edtAboutMe.getText().toString().equals("")) {
                    Tbl_PersonalProfile.updateAboutMe(edtAboutMe.getText().toString());
                }
                // A follow-up is recorded only when a hospital was chosen, stored as the date text
                // and the time text joined by one space.
                if (!strOrgId.equalsIgnoreCase("")) {
                    Tbl_PersonalProfile.updateFollowUp(edtDate.getText().toString() + " " + edtTime.getText().toString());
                }
                Tbl_Medication.Insert(mListDignosis);
                Tbl_Allergy.Insert(mListAllergy);
                Tbl_MedicalCondition.Insert(mListMedicalCondition);
                Tbl_HealthProblemInfo.Insert(mListProblemInfo);
                // Restore the alarm flags saved before the tables were refreshed
                if (tempArray != null && tempArray.size() > 0) {
                    for (Model_GetMedicalCondidtion m : tempArray) {
                        Tbl_MedicalCondition.UpdateIsSetAlarm(m.Id, m.IsAlarmSet);
                    }
                }
                // The screen closes only after all table writes have run.
                finish();

            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }

    /**
     * Applies a picked follow-up date. It records the weekday, clears the time because slots
     * differ per day, shows the date as dd/MM/yyyy with US-locale digits, and requests that day's
     * slots. The date text must be set before webcallGetDocorScheduleSlot, which reads it back
     * from edtDate.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        edtTime.setText("");
        edtDate.setText(sdf.format(c.getTime()));
        webcallGetDocorScheduleSlot();
    }

    /**
     * Shows the problem date in the dd/MM/yyyy pattern that webcallAddHealthInfo converts from;
     * unlike updateLabel it sends no request.
     */
    private void updateLabelHealthProblem() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtProblemDate.setText(sdf.format(c.getTime()));
    }


    /**
     * Builds the follow-up date dialog around the shared calendar. Its buttons are replaced, so OK
     * sets isOkayClicked before passing the picker's values to date, and Cancel clears the flag.
     * The dialog is not cancelable, so back and outside touches do nothing and one of the two
     * buttons ends it.
     */
    private void datePickerDialog(AppCompatEditText editText) {
        final DatePickerDialog dpd = new DatePickerDialog(ViewAddHealthDetailsBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        DatePicker dp = dpd.getDatePicker();
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isOkayClicked = false;
                }
            }
        });
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag must be true before the call below, since onDateSet ignores the values
                // otherwise.
                isOkayClicked = true;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DatePicker dp = dpd.getDatePicker();
                    date.onDateSet(dp, dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                }
            }
        });
        // The minimum is one second before now, so earlier days cannot be picked for the follow-up
        // while today stays selectable.
        dp.setMinDate(System.currentTimeMillis() - 1000);
        // An existing dd/MM/yyyy value reopens the picker on that day. After splitting on the
        // slash, part 2 is the year, part 1 minus one is the month because DatePicker months start
        // at 0, and part 0 is the day; day 09 of month 04 opens on month index 3, day 9.
        if (!editText.getText().toString().equals("")) {
            String[] strDate = editText.getText().toString().split("/");
            dp.init(Integer.parseInt(strDate[2]), Integer.parseInt(strDate[1]) - 1,
                    Integer.parseInt(strDate[0]), dpd);
        }
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }


    /**
     * Listener for the follow-up dialog. It writes the values into the shared calendar only right
     * after an OK press and always resets the flag, so a later call without OK does nothing.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            isOkayClicked = false;
        }
    };

    /**
     * Same guard as date, but it writes the problem date through updateLabelHealthProblem and
     * fires no request.
     */
    DatePickerDialog.OnDateSetListener dateProblem = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelHealthProblem();
            }
            isOkayClicked = false;
        }
    };

    /**
     * Requests the doctor's slots at the selected hospital for the date on screen, sending the
     * date as yyyy-MM-dd and the stored weekday number. It runs after a hospital is picked, after
     * a single hospital is filled in automatically, and after a new date is set.
     */
    private void webcallGetDocorScheduleSlot() {
        try {
            VolleyIntialization volley = new VolleyIntialization(thisActivity, true, true);
            String sDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", edtDate.getText().toString().trim());
            String sDayOfWeek = String.valueOf(dayOfWeek);
            WebService.GetDocorScheduleSlot(volley, (String) CM.getSp(this, "DoctorId", ""), strOrgId, sDate, sDayOfWeek
                    , new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {
                            // Replies that arrive once the screen is finishing are ignored.
                            if (thisActivity == null || thisActivity.isFinishing())
                                return;
                            KcsLog.i("WebCalls", response);
                            getResponseForDoctorSlot(response);
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(thisActivity,
                                    error, false);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the raw reply in strResponse on both outcomes, so the slot screen receives the latest
     * body even when it reports a failure; a Fail status also shows its ErrorText. On success the
     * body is parsed first and stored only if parsing works, so a parse exception keeps the
     * previous reply.
     */
    private void getResponseForDoctorSlot(String strResponse) {
        if (CM.getValueFromJson("Status", strResponse)
                .equalsIgnoreCase("Fail")) {
            this.strResponse = strResponse;
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", strResponse), false);
        } else {
            try {
                Model_Main MainObj = CM.JsonParse(new Model_Main(), strResponse);
                ArrayList<Model_GetDoctorSchedule> mListDoctorSlot = MainObj.mListDoctorSlot;
                ArrayList<Model_GetBookData> mListBookData = MainObj.mListBookData;
                this.strResponse = strResponse;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens ViewSelectSlot only when CM.Validation reports the hospital and date fields valid. It
     * passes the last schedule reply, the hospital's time slot and the trimmed date, and
     * isfromdoctor is always true here. The chosen time returns under request code 8.
     */
    private void openSlotSelection() {
        String strValidation = CM.Validation(mStrVal, edtHospital, edtDate);
        if (!strValidation.equalsIgnoreCase("valid")) {
            CM.showPopupCommonValidation(this,
                    strValidation, false);
        } else {
            Intent slotIntent = new Intent(this, ViewSelectSlot.class);
            slotIntent.putExtra("slotresponse", strResponse);
            slotIntent.putExtra("isfromdoctor", true);
            slotIntent.putExtra("timeSlot", strTimeSlot);
            slotIntent.putExtra("slotdate", edtDate.getText().toString().trim());
            startActivityForResult(slotIntent, 8);
        }
    }

    /**
     * Uses the local problem-list table as a cache: if it holds any row the network call is
     * skipped, so the list is downloaded only while the table is empty.
     */
    private void webcallGetHealthProblemList() {
        ArrayList<Model_HealthProblemList> mListProblemList = Tbl_HealthProblemList.SelectAll();
        if (mListProblemList != null && mListProblemList.size() > 0) {
            return;
        }
        try {
            VolleyIntialization volley = new VolleyIntialization(thisActivity, true, true);
            WebService.GetHealthProblemList(volley, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String response) {
                    KcsLog.i("WebCalls", response);
                    getResponseForProblemList(response);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(thisActivity,
                            error, false);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail reply only shows its ErrorText; a successful reply replaces the table only when its
     * list is non-empty, so an empty or missing list keeps the stored rows.
     */
    private void getResponseForProblemList(String strResponse) {
        if (CM.getValueFromJson("Status", strResponse)
                .equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", strResponse), false);
        } else {
            try {
                Model_Main MainObj = CM.JsonParse(new Model_Main(), strResponse);
                ArrayList<Model_HealthProblemList> mListProblemList = MainObj.getProblemList;
                if (mListProblemList != null && mListProblemList.size() > 0) {
                    Tbl_HealthProblemList.deleteAll();
                    Tbl_HealthProblemList.Insert(mListProblemList);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Attaches the same problem-date picker to the text input layout and to its edit text, so a
     * tap on either opens it. Each dialog starts from the shared calendar and caps the date at
     * now, so future problem dates cannot be chosen. OK passes through dateProblem with the same
     * isOkayClicked guard as the follow-up picker.
     */
    private void setDate() {
        layoutProblemDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddHealthDetailsBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                            dateProblem, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    DatePicker dp = dpd.getDatePicker();
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dialog.cancel();
                                isOkayClicked = false;
                            }
                        }
                    });
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isOkayClicked = true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker dp = dpd.getDatePicker();
                                dateProblem.onDateSet(dp, dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                            }
                        }
                    });
                    // The maximum is the current time, so only today or earlier can be chosen as
                    // the problem date.
                    dp.setMaxDate(System.currentTimeMillis());
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }
                return true;
            }
        });


        edtProblemDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    final DatePickerDialog dpd = new DatePickerDialog(ViewAddHealthDetailsBase.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                            dateProblem, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    DatePicker dp = dpd.getDatePicker();
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dialog.cancel();
                                isOkayClicked = false;
                            }
                        }
                    });
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isOkayClicked = true;
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker dp = dpd.getDatePicker();
                                dateProblem.onDateSet(dp, dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                            }
                        }
                    });
                    dp.setMaxDate(System.currentTimeMillis());
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dpd.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dpd.show();
                }
                return true;
            }
        });
    }

    /**
     * Fetches the hospitals linked to the stored doctor id; onCreate calls it only for stakeholder
     * type D. The reply goes to getResponseForHospitalList unless the screen is finishing.
     */
    private void webcallGetDoctorHospitalList() {
        try {
            VolleyIntialization volley = new VolleyIntialization(ViewAddHealthDetailsBase.this);
            WebService.DoctorHospitalList(volley, Integer.parseInt((String) CM.getSp(this, "DoctorId", "")), new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {
                            if (isFinishing())
                                return;
                            KcsLog.i("WebCalls", response);
                            getResponseForHospitalList(response);
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(thisActivity,
                                    error, false);
                        }
                    }
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail reply is ignored with no message shown. Otherwise the raw body is saved under
     * hospitallist for the hospital search screen, and the first hospital's time slot is taken
     * when stakeHolderType is D.
     */
    private void getResponseForHospitalList(String strResponse) {
        if (CM.getValueFromJson("Status", strResponse)
                .equalsIgnoreCase("Fail")) {
            return;
        } else {
            try {
                Model_Main MainObj = CM.JsonParse(new Model_Main(), strResponse);
                // Cache the raw hospital list response
                CM.setSp(this, "hospitallist", strResponse);
                ArrayList<Model_DoctorHospitalList> mListHospitalList = MainObj.hospitalList;
                ArrayAdapter adapter = new ArrayAdapter(ViewAddHealthDetailsBase.this, android.R.layout.simple_spinner_item, mListHospitalList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                if (CM.getSp(this, "stakeHolderType", "").toString().equalsIgnoreCase("D")
                        && !mListHospitalList.isEmpty()) {
                    strTimeSlot = mListHospitalList.get(0).getTimeSlot();
                }
                // With exactly one hospital it is selected automatically: its name, id and time
                // slot are filled in and its schedule is fetched, so the date can be picked
                // without opening the hospital search.
                if (mListHospitalList.size() == 1) {
                    edtHospital.setText(mListHospitalList.get(0).getHospitalName());
                    strOrgId = String.valueOf(mListHospitalList.get(0).getHospitalId());
                    strTimeSlot = mListHospitalList.get(0).getTimeSlot();
                    webcallGetDocorScheduleSlot();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
    }

}
