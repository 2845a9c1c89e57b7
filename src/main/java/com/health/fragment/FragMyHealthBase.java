/*
 * Shows one patient's health record as a sectioned list of medical conditions, medications,
 * allergies, health problems, an about-me or vaccination note and a follow-up entry, backed by
 * local Tbl_ tables and refreshed from a web service. onResume renders whatever the tables hold
 * and then requests the record bundle; the response replaces the tables and the list is rebuilt,
 * with setData as the one place that turns lists into adapter rows. webcallDelete asks the service
 * to remove one entry, and its response refreshes only the table picked by a title string. These
 * paths share the Volley helper in v, the items list and thisActivity, which init captures during
 * onCreateView. The stakeholder type "D" or "H", read from shared preferences, changes the
 * headings and adds sections.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddHealthDetails;
import com.health.adapter.AdptViewMyHealth;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_HealthProblemInfo;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_PersonalProfile;
import com.health.interfaceimpl.Item;
import com.health.model.EntryItem;
import com.health.model.Model_AppoinmentDateTime;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_HealthProblemInfo;
import com.health.model.Model_Main;
import com.health.model.SectionItem;
import com.health.model.SubSectionItem;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class FragMyHealthBase extends Fragment implements View.OnClickListener {
    /**
     * Rows handed to AdptViewMyHealth: SectionItem headings, SubSectionItem ongoing/past labels
     * and EntryItem records; each render builds a new list rather than editing this one in place.
     */
    ArrayList<Item> items = new ArrayList<Item>();
    ListView listview;
    /**
     * Volley helper that webcallGetDignosisInfo reuses while it is non-null; onResume and
     * webcallDelete set it to null to force a fresh one.
     */
    VolleyIntialization v;
    Dialog dialog;
    private KcsTextView txtHeader;
    private ImageView imgAdd, imgOpen, imgShare;
    int Max_Rows = 50;
    int page_index = 1;
    AdptViewMyHealth adapter;
    /**
     * Empty-state panel; setData switches it between VISIBLE, INVISIBLE and GONE depending on what
     * was found.
     */
    LinearLayout lnrNoRecordFound;
    private KcsTextView txtNoRecordFound;
    /**
     * Host activity captured in init; the callbacks and lifecycle methods use it instead of
     * getActivity(), which relies on onCreateView having run before onStart.
     */
    Activity thisActivity;
    /**
     * Passed to each new AdptViewMyHealth so the adapter holds a reference back to this fragment.
     */
    FragMyHealthBase fragMyHealth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_myhealth, container, false);
        init(view);

        return view;
    }

    private void init(View view) {
        thisActivity = getActivity();
        fragMyHealth = this;
        lnrNoRecordFound = (LinearLayout) view.findViewById(R.id.lnrNorecordfound);
        txtNoRecordFound = (KcsTextView) view.findViewById(R.id.txtNorecordfound);
        // The header text and the icons come from the host activity's layout, not this fragment's
        // view, so the visibility and click listener set here apply to the activity's common
        // header.
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgOpen = (ImageView) getActivity().findViewById(R.id.icon_familyaccount);
        imgShare = (ImageView) getActivity().findViewById(R.id.icon_share);

        txtHeader.setText(getResources().getString(R.string.screenname_myhealth));
        // This screen shows the add icon and hides the family-account and share icons.
        imgAdd.setVisibility(View.VISIBLE);
        imgOpen.setVisibility(View.GONE);
        imgShare.setVisibility(View.GONE);
        // Build-specific behaviour for partner app variants
        if ("com.example.healthapp".equalsIgnoreCase("com.example.partnerone") || "com.example.healthapp".equalsIgnoreCase("com.example.partnertwo")) {
            // Inside this block the add icon depends on the stored stakeholder type: "D" or "H"
            // (case-insensitive) keeps it visible, while anything else, including the "" default,
            // makes it INVISIBLE so it still holds its place in the header.
            String stakeholdertype = (String) CM.getSp(thisActivity, "stakeholdertype_doc", "");
            if (stakeholdertype.equalsIgnoreCase("D") || stakeholdertype.equalsIgnoreCase("H")) {
                imgAdd.setVisibility(View.VISIBLE);
            } else {
                imgAdd.setVisibility(View.INVISIBLE);
            }
            lnrNoRecordFound.setVisibility(View.GONE);

        }
        listview = (ListView) view.findViewById(R.id.myhealth_listView);
        // onClick handles the add icon's taps by comparing the clicked view by identity.
        imgAdd.setOnClickListener(this);

        // For stakeholder types "D" and "H" the header shows the health-record title, and the
        // empty-state text drops every occurrence of "your"; a text such as "add your details"
        // would become "add  details", keeping both spaces.
        if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D") || CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("H")) {
            txtHeader.setText(getResources().getString(R.string.health_record));
            KcsTextView txtNoRecordFound = (KcsTextView) view.findViewById(R.id.txtNorecordfound);
            txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_health_detail).replace("your", ""));
        }

        // One screen-view hit is sent each time the view is created, through the tracker held by
        // NativeApp; the host activity's application must be a NativeApp or the cast throws
        // ClassCastException.
        Tracker tracker = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("HealthApp_MY_HEALTH");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Ties the analytics activity session to the host activity while this fragment is started;
        // onStop reports the matching stop.
        GoogleAnalytics.getInstance(thisActivity).reportActivityStart(thisActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(thisActivity).reportActivityStop(thisActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the cached record from the local tables: ongoing and past rows from three tables,
        // plus every health problem and the profile.
        ArrayList<Model_GetPersonlProfile> listProfile = Tbl_PersonalProfile.SelectAll();
        ArrayList<Model_GetDignosisInfoByPatient> listDignosisOnGoing = Tbl_Medication.SelectByOnGoing();
        ArrayList<Model_GetMedicalCondidtion> listMedicalConditionOnGoing = Tbl_MedicalCondition.SelectByOnGoing();
        ArrayList<Model_GetPatientAllergyInfo> listAllergyOnGoing = Tbl_Allergy.SelectByOnGoing();
        ArrayList<Model_GetDignosisInfoByPatient> listDignosisPast = Tbl_Medication.SelectByPast();
        ArrayList<Model_GetMedicalCondidtion> listMedicalConditionPast = Tbl_MedicalCondition.SelectByPast();
        ArrayList<Model_GetPatientAllergyInfo> listAllergyPast = Tbl_Allergy.SelectByPast();
        ArrayList<Model_HealthProblemInfo> listHealthProblemDetail = Tbl_HealthProblemInfo.SelectAll();

        // Only null is tested here, not emptiness, and the profile list is not part of the test.
        // When any list exists, the cached rows are rendered first so the screen fills without
        // waiting for the network.
        if (listDignosisOnGoing != null || listMedicalConditionOnGoing != null || listAllergyOnGoing != null || listDignosisPast != null || listMedicalConditionPast != null || listAllergyPast != null || listHealthProblemDetail != null) {
            setData(listDignosisOnGoing, listMedicalConditionOnGoing, listAllergyOnGoing, listDignosisPast, listMedicalConditionPast, listAllergyPast, listProfile, listHealthProblemDetail);
            // With a connection, the refresh runs with forshow false and fordismiss true, so no
            // loading popup covers the cached list. Offline, the cached rendering stays as it is.
            if (CM.isInternetAvailable(thisActivity)) {
                webcallGetDignosisInfo(false, true);
            }
        } else {
            // With nothing cached, the helper is reset so that a new one is built, and the request
            // shows its popup, since nothing else is on screen meanwhile.
            v = null;
            webcallGetDignosisInfo(true, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens ViewAddHealthDetails; the list is rebuilt from the tables the next time onResume
        // runs.
        if (v == imgAdd) {
            CM.startActivity(getActivity(), ViewAddHealthDetails.class);
        }
    }

    /**
     * Requests the record bundle for the CustomerCode and OrgId stored in shared preferences, both
     * defaulting to "" when absent. forshow and fordismiss set the helper's popup behaviour before
     * the call.
     */
    private void webcallGetDignosisInfo(boolean forshow, boolean fordismiss) {
        try {
            // An existing helper is kept, so repeated refreshes share one instance and its
            // settings.
            if (v == null) {
                v = new VolleyIntialization(thisActivity);
            }
            v.setShowAndDismissPopup(forshow, fordismiss);
            String CustomerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String OrgId = (String) CM.getSp(thisActivity, "OrgId", "");
            WebService.GetPersonalProfileByCustomerCode(v, CustomerCode, OrgId, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String result) {
                    // A response that arrives after the host activity began finishing is dropped,
                    // so nothing is written to the tables or views of a closing screen.
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForGetDignosisInfo(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    // Errors only log and show a popup; the list keeps whatever it last displayed.
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException here is only printed, and the screen keeps its current list without
            // a popup.
            e.printStackTrace();
        }
    }

    /**
     * Turns the record response into table contents and list rows.
     */
    private void getResponseForGetDignosisInfo(String result) {
        // The callback can run after the fragment is detached, so getActivity() is checked before
        // resources and views are touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A "Fail" status, in any case, is treated as no record: the list gets bare section
        // headings and the local tables are left untouched.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail")) {
            items = new ArrayList<Item>();
            items.clear();
            items.add(new SectionItem(getResources().getString(R.string.myhealth_medical_condition)));
            items.add(new SectionItem(getResources().getString(R.string.myhealth_medication)));
            items.add(new SectionItem(getResources().getString(R.string.myhealth_allergies)));
            items.add(new SectionItem(getResources().getString(R.string.myhealth_allHealthProblem)));

            // Types "D" and "H" get vaccination-note and follow-up headings; every other type gets
            // the about-me heading.
            if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D") || CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("H")) {
                items.add(new SectionItem(getResources().getString(R.string.vaccination_note)));
                items.add(new SectionItem(getResources().getString(R.string.follow_upon)));
            } else {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_aboutme)));
            }
            if (!"com.example.healthapp".equalsIgnoreCase("com.example.partnerone") || "com.example.healthapp".equalsIgnoreCase("com.example.partnertwo")) {
                lnrNoRecordFound.setVisibility(View.VISIBLE);
            }
            // A new adapter replaces the one bound to the list, so any cached rows that onResume
            // rendered disappear.
            adapter = new AdptViewMyHealth(getActivity(), items, fragMyHealth);
            listview.setAdapter(adapter);

        } else {
            try {
                // CM.JsonParse fills a Model_Main from the response; its IOException and
                // XmlPullParserException end up in the popups at the bottom of this method.
                Model_Main model = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_GetDignosisInfoByPatient> listDignosis = model.mListDignosis;
                ArrayList<Model_GetMedicalCondidtion> listMedicalCondition = model.mListMedicalCondition;
                ArrayList<Model_GetPatientAllergyInfo> listAllerInfo = model.mListAllergy;
                ArrayList<Model_AppoinmentDateTime> fawllowUp = model.dateTimeList;
                ArrayList<Model_HealthProblemInfo> addUpdateProblemList = model.addUpdateProblemList;


                ArrayList<Model_GetPersonlProfile> listProfile = model.mListProfile;
                // The first follow-up entry becomes the first profile's followUp text, but only
                // when both lists are non-empty.
                if (listProfile != null && listProfile.size() > 0 && fawllowUp != null && fawllowUp.size() > 0) {
                    // An empty appointment time clears followUp. Otherwise the date goes through
                    // CM.converDateFormate with the patterns dd-MMM-yyyy and dd/MM/yyyy and is
                    // joined to the time with one space.
                    if (fawllowUp.get(0).getAppointmentTime().equalsIgnoreCase("")) {
                        listProfile.get(0).followUp = "";
                    } else {
                        listProfile.get(0).followUp = CM.converDateFormate("dd-MMM-yyyy", "dd/MM/yyyy", fawllowUp.get(0).getAppointmentDate()) + " " + fawllowUp.get(0).getAppointmentTime();
                    }
                }
                // Alarm flags are read before deleteAll runs, because the rows inserted next come
                // from the response and the locally set flags would otherwise be lost; the loop
                // below writes them back by Id.
                ArrayList<Model_GetMedicalCondidtion> listMedicalCondition1 = Tbl_MedicalCondition.SelectAlarmValue();
                Tbl_Allergy.deleteAll();
                Tbl_MedicalCondition.deleteAll();
                Tbl_Medication.deleteAll();
                Tbl_PersonalProfile.deleteAll();
                // Relies on the response holding at least one profile; the first profile's
                // FileName is kept in shared preferences under "FileName".
                CM.setSp(thisActivity, "FileName", listProfile.get(0).FileName);
                // Each table is emptied and refilled from the response, so any row absent from the
                // response is gone locally afterwards.
                Tbl_PersonalProfile.Insert(listProfile);
                Tbl_Medication.Insert(listDignosis);
                Tbl_Allergy.Insert(listAllerInfo);
                Tbl_MedicalCondition.Insert(listMedicalCondition);
                // Health problems are cleared and reloaded on their own, from
                // addUpdateProblemList.
                Tbl_HealthProblemInfo.deleteAll();
                Tbl_HealthProblemInfo.Insert(addUpdateProblemList);
                // Restore alarm flags saved before the table was refreshed
                if (listMedicalCondition1 != null && listMedicalCondition1.size() > 0) {
                    // Each saved IsAlarmSet value is written to the freshly inserted row with the
                    // same Id.
                    for (Model_GetMedicalCondidtion listMedicalCondition2 : listMedicalCondition1) {
                        Tbl_MedicalCondition.UpdateIsSetAlarm(listMedicalCondition2.Id, listMedicalCondition2.IsAlarmSet);
                    }
                }

                // The lists are read back from the tables rather than taken from the response, so
                // this rendering matches what onResume shows later and includes the restored alarm
                // flags.
                ArrayList<Model_GetDignosisInfoByPatient> listDignosisOnGoing = Tbl_Medication.SelectByOnGoing();
                ArrayList<Model_GetMedicalCondidtion> listMedicalConditionOnGoing = Tbl_MedicalCondition.SelectByOnGoing();
                ArrayList<Model_GetPatientAllergyInfo> listAllergyOnGoing = Tbl_Allergy.SelectByOnGoing();
                ArrayList<Model_GetDignosisInfoByPatient> listDignosisPast = Tbl_Medication.SelectByPast();
                ArrayList<Model_GetMedicalCondidtion> listMedicalConditionPast = Tbl_MedicalCondition.SelectByPast();
                ArrayList<Model_GetPatientAllergyInfo> listAllergyPast = Tbl_Allergy.SelectByPast();
                ArrayList<Model_HealthProblemInfo> listHealthProblemDetail = Tbl_HealthProblemInfo.SelectAll();
                Tbl_MedicalCondition.SelectAll();

                // The profile list comes from the response, not the table, so the followUp text
                // built above reaches setData.
                setData(listDignosisOnGoing, listMedicalConditionOnGoing, listAllergyOnGoing, listDignosisPast, listMedicalConditionPast, listAllergyPast, listProfile, listHealthProblemDetail);

            } catch (IOException e) {
                // A parse failure shows the exception message in a popup; because parsing happens
                // before the deletes, the tables keep their previous rows in that case.
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }

    /**
     * Builds the whole list in a fixed order: the Model_GetDignosisInfoByPatient rows (first and
     * fourth parameters) under the medical-condition heading, then the Model_GetMedicalCondidtion
     * rows under the medication heading, then allergies, health problems, the profile note and the
     * follow-up. Callers pass the Tbl_Medication lists first and the Tbl_MedicalCondition lists
     * second, matching these types.
     */
    private void setData(ArrayList<Model_GetDignosisInfoByPatient> listMedicalConditionOnGoing, ArrayList<Model_GetMedicalCondidtion> listDignosisOnGoing, ArrayList<Model_GetPatientAllergyInfo> listAllergyOnGoing, ArrayList<Model_GetDignosisInfoByPatient> listMedicalConditionPast, ArrayList<Model_GetMedicalCondidtion> listDignosisPast, ArrayList<Model_GetPatientAllergyInfo> listAllergyPast, ArrayList<Model_GetPersonlProfile> listProfile, ArrayList<Model_HealthProblemInfo> listHealthProblemDetail) {

        if (items != null) {
            items = new ArrayList<Item>();
            items.clear();
        }
        // This branch runs when any of the seven record lists is non-empty (the profile does not
        // count). When all are null or empty, the else branch shows the headings and the profile
        // note alone.
        if ((listMedicalConditionOnGoing != null && listMedicalConditionOnGoing.size() > 0) || (listDignosisOnGoing != null && listDignosisOnGoing.size() > 0) || (listAllergyOnGoing != null && listAllergyOnGoing.size() > 0) ||
                (listMedicalConditionPast != null && listMedicalConditionPast.size() > 0) || (listDignosisPast != null && listDignosisPast.size() > 0) || (listAllergyPast != null && listAllergyPast.size() > 0) ||
                (listHealthProblemDetail != null && listHealthProblemDetail.size() > 0)) {
            // GONE takes the empty-state panel out of the layout; the profile step below may set
            // it to INVISIBLE.
            listview.setVisibility(View.VISIBLE);
            lnrNoRecordFound.setVisibility(View.GONE);

            items = new ArrayList<Item>();

            // This block reads id, medicalCondtion and acuteChronicType from its rows. The ongoing
            // sublist gets a list_ongoing label and the past sublist a list_past label, each only
            // when that sublist is non-empty.
            if ((listMedicalConditionOnGoing != null && listMedicalConditionOnGoing.size() > 0) || (listMedicalConditionPast != null && listMedicalConditionPast.size() > 0)) {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_medical_condition)));

                if (listMedicalConditionOnGoing != null && listMedicalConditionOnGoing.size() > 0) {

                    items.add(new SubSectionItem(getResources().getString(R.string.list_ongoing)));
                    for (int i = 0; i < listMedicalConditionOnGoing.size(); i++) {
                        // Label rule: an empty medicalCondtion shows acuteChronicType alone, an
                        // empty type shows the condition alone, and otherwise both appear as
                        // "Asthma (Chronic)". Each entry is tagged with the medication string,
                        // which getResponseForDeleteInfo matches to refresh Tbl_Medication.
                        if (listMedicalConditionOnGoing.get(i).medicalCondtion.equals("")) {
                            items.add(new EntryItem(listMedicalConditionOnGoing.get(i).id, listMedicalConditionOnGoing.get(i).acuteChronicType, getResources().getString(R.string.myhealth_medication), "", ""));
                        } else if (listMedicalConditionOnGoing.get(i).acuteChronicType.equals("")) {
                            items.add(new EntryItem(listMedicalConditionOnGoing.get(i).id, listMedicalConditionOnGoing.get(i).medicalCondtion, getResources().getString(R.string.myhealth_medication), "", ""));
                        } else if (!listMedicalConditionOnGoing.get(i).acuteChronicType.equals("")) {
                            items.add(new EntryItem(listMedicalConditionOnGoing.get(i).id, listMedicalConditionOnGoing.get(i).medicalCondtion + " (" + listMedicalConditionOnGoing.get(i).acuteChronicType + ")", getResources().getString(R.string.myhealth_medication), "", ""));
                        } else {
                            items.add(new EntryItem(listMedicalConditionOnGoing.get(i).id, listMedicalConditionOnGoing.get(i).medicalCondtion, getResources().getString(R.string.myhealth_medication), "", ""));
                        }

                    }
                }

                if (listMedicalConditionPast != null && listMedicalConditionPast.size() > 0) {
                    items.add(new SubSectionItem(getResources().getString(R.string.list_past)));
                    for (int i = 0; i < listMedicalConditionPast.size(); i++) {
                        // Past rows follow the same label rule as the ongoing rows.
                        if (listMedicalConditionPast.get(i).medicalCondtion.equals("")) {
                            items.add(new EntryItem(listMedicalConditionPast.get(i).id, listMedicalConditionPast.get(i).acuteChronicType, getResources().getString(R.string.myhealth_medication), "", ""));
                        } else if (listMedicalConditionPast.get(i).acuteChronicType.equals("")) {
                            items.add(new EntryItem(listMedicalConditionPast.get(i).id, listMedicalConditionPast.get(i).medicalCondtion, getResources().getString(R.string.myhealth_medication), "", ""));
                        } else if (!listMedicalConditionPast.get(i).acuteChronicType.equals("")) {
                            items.add(new EntryItem(listMedicalConditionPast.get(i).id, listMedicalConditionPast.get(i).medicalCondtion + " (" + listMedicalConditionPast.get(i).acuteChronicType + ")", getResources().getString(R.string.myhealth_medication), "", ""));
                        } else {
                            items.add(new EntryItem(listMedicalConditionPast.get(i).id, listMedicalConditionPast.get(i).medicalCondtion, getResources().getString(R.string.myhealth_medication), "", ""));
                        }
                    }
                }
            } else {
                // With no rows in either sublist, only the heading is shown.
                items.add(new SectionItem(getResources().getString(R.string.myhealth_medical_condition)));
            }

            // This block passes BrandName and IsAlarmSet into each entry; the other blocks fill
            // those two arguments with "".
            if ((listDignosisOnGoing != null && listDignosisOnGoing.size() > 0) || (listDignosisPast != null && listDignosisPast.size() > 0)) {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_medication)));
                if (listDignosisOnGoing != null && listDignosisOnGoing.size() > 0) {
                    items.add(new SubSectionItem(getResources().getString(R.string.list_ongoing)));
                    for (int i = 0; i < listDignosisOnGoing.size(); i++) {
                        // When all six dose-detail fields are empty, the label is MedicationName
                        // alone.
                        if (listDignosisOnGoing.get(i).Dose.equals("") && listDignosisOnGoing.get(i).DoseUnit.equals("") &&
                                listDignosisOnGoing.get(i).Frequency.equals("") && listDignosisOnGoing.get(i).Strength.equals("") &&
                                listDignosisOnGoing.get(i).IntakeMethod.equals("") && listDignosisOnGoing.get(i).strengthUnit.equals("")) {

                            // These entries are tagged with the medical-condition string, which
                            // getResponseForDeleteInfo matches to refresh Tbl_MedicalCondition.
                            items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName, getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                        } else {
                            Log.d("", "setData: " + listDignosisOnGoing.get(i).BrandName);
                            Log.d("", "AlarmData: " + listDignosisOnGoing.get(i).IsAlarmSet);
                            // Otherwise the first empty field, checked in the order
                            // MedicationName, Dose, DoseUnit, Frequency, picks the format, and
                            // Strength, strengthUnit and IntakeMethod never appear in the label.
                            // Name "Metformin", Dose "500", DoseUnit "mg" and Frequency "Twice
                            // daily" give "Metformin (500,mg,Twice daily)"; with Dose and
                            // Frequency both empty, the Dose branch gives "Metformin (mg,)".
                            if (listDignosisOnGoing.get(i).MedicationName.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).Dose + " (" + listDignosisOnGoing.get(i).DoseUnit + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else if (listDignosisOnGoing.get(i).Dose.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).DoseUnit + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else if (listDignosisOnGoing.get(i).DoseUnit.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).Dose + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else if (listDignosisOnGoing.get(i).Frequency.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).Dose + "," + listDignosisOnGoing.get(i).DoseUnit + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else if (listDignosisOnGoing.get(i).Strength.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).Dose + "," + listDignosisOnGoing.get(i).DoseUnit + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else if (listDignosisOnGoing.get(i).strengthUnit.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).Dose + "," + listDignosisOnGoing.get(i).DoseUnit + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else if (listDignosisOnGoing.get(i).IntakeMethod.equals("")) {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).Dose + "," + listDignosisOnGoing.get(i).DoseUnit + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            } else {
                                items.add(new EntryItem(listDignosisOnGoing.get(i).Id, listDignosisOnGoing.get(i).MedicationName + " (" + listDignosisOnGoing.get(i).Dose + "," + listDignosisOnGoing.get(i).DoseUnit + "," + listDignosisOnGoing.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisOnGoing.get(i).BrandName, listDignosisOnGoing.get(i).IsAlarmSet));
                            }
                        }
                    }
                }

                if (listDignosisPast != null && listDignosisPast.size() > 0) {
                    items.add(new SubSectionItem(getResources().getString(R.string.list_past)));
                    for (int i = 0; i < listDignosisPast.size(); i++) {
                        // Past rows follow the same rules as the ongoing rows above.
                        if (listDignosisPast.get(i).Dose.equals("") && listDignosisPast.get(i).DoseUnit.equals("") &&
                                listDignosisPast.get(i).Frequency.equals("") && listDignosisPast.get(i).Strength.equals("") &&
                                listDignosisPast.get(i).IntakeMethod.equals("") && listDignosisPast.get(i).strengthUnit.equals("")) {

                            items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName, getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                        } else {
                            Log.d("", "setData: " + listDignosisPast.get(i).BrandName);
                            Log.d("", "AlarmData: " + listDignosisPast.get(i).IsAlarmSet);
                            if (listDignosisPast.get(i).MedicationName.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).Dose + " (" + listDignosisPast.get(i).DoseUnit + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else if (listDignosisPast.get(i).Dose.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).DoseUnit + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else if (listDignosisPast.get(i).DoseUnit.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).Dose + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else if (listDignosisPast.get(i).Frequency.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).Dose + "," + listDignosisPast.get(i).DoseUnit + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else if (listDignosisPast.get(i).Strength.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).Dose + "," + listDignosisPast.get(i).DoseUnit + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else if (listDignosisPast.get(i).strengthUnit.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).Dose + "," + listDignosisPast.get(i).DoseUnit + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else if (listDignosisPast.get(i).IntakeMethod.equals("")) {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).Dose + "," + listDignosisPast.get(i).DoseUnit + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            } else {
                                items.add(new EntryItem(listDignosisPast.get(i).Id, listDignosisPast.get(i).MedicationName + " (" + listDignosisPast.get(i).Dose + "," + listDignosisPast.get(i).DoseUnit + "," + listDignosisPast.get(i).Frequency + ")", getResources().getString(R.string.myhealth_medical_condition), listDignosisPast.get(i).BrandName, listDignosisPast.get(i).IsAlarmSet));
                            }
                        }
                    }
                }
            } else {
                // With no rows in either sublist, only the heading is shown.
                items.add(new SectionItem(getResources().getString(R.string.myhealth_medication)));
            }

            // Allergy rows combine Allergy and Severity as "Peanut (Severe)", and show either one
            // alone when the other is empty; entries are tagged with the allergies string.
            if ((listAllergyOnGoing != null && listAllergyOnGoing.size() > 0) || (listAllergyPast != null && listAllergyPast.size() > 0)) {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_allergies)));

                if (listAllergyOnGoing != null && listAllergyOnGoing.size() > 0) {
                    items.add(new SubSectionItem(getResources().getString(R.string.list_ongoing)));
                    for (int i = 0; i < listAllergyOnGoing.size(); i++) {
                        if (listAllergyOnGoing.get(i).Allergy.equals("")) {
                            items.add(new EntryItem(listAllergyOnGoing.get(i).Id, listAllergyOnGoing.get(i).Severity, getResources().getString(R.string.myhealth_allergies), "", ""));
                        } else if (listAllergyOnGoing.get(i).Severity.equals("")) {
                            items.add(new EntryItem(listAllergyOnGoing.get(i).Id, listAllergyOnGoing.get(i).Allergy, getResources().getString(R.string.myhealth_allergies), "", ""));
                        } else {
                            items.add(new EntryItem(listAllergyOnGoing.get(i).Id, listAllergyOnGoing.get(i).Allergy + " (" + listAllergyOnGoing.get(i).Severity + ")", getResources().getString(R.string.myhealth_allergies), "", ""));
                        }
                    }
                }

                if (listAllergyPast != null && listAllergyPast.size() > 0) {
                    items.add(new SubSectionItem(getResources().getString(R.string.list_past)));
                    for (int i = 0; i < listAllergyPast.size(); i++) {
                        if (listAllergyPast.get(i).Allergy.equals("")) {
                            items.add(new EntryItem(listAllergyPast.get(i).Id, listAllergyPast.get(i).Severity, getResources().getString(R.string.myhealth_allergies), "", ""));
                        } else if (listAllergyPast.get(i).Severity.equals("")) {
                            items.add(new EntryItem(listAllergyPast.get(i).Id, listAllergyPast.get(i).Allergy, getResources().getString(R.string.myhealth_allergies), "", ""));
                        } else {
                            items.add(new EntryItem(listAllergyPast.get(i).Id, listAllergyPast.get(i).Allergy + " (" + listAllergyPast.get(i).Severity + ")", getResources().getString(R.string.myhealth_allergies), "", ""));
                        }
                    }
                }
            } else {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_allergies)));
            }


            // Health problems have no ongoing/past split. Each row's id goes through
            // String.valueOf for the entry, and problemList and chronic combine the same way as
            // the condition labels.
            if ((listHealthProblemDetail != null && listHealthProblemDetail.size() > 0)) {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_allHealthProblem)));

                if (listHealthProblemDetail != null && listHealthProblemDetail.size() > 0) {


                    for (int i = 0; i < listHealthProblemDetail.size(); i++) {
                        if (listHealthProblemDetail.get(i).problemList.equals("")) {
                            items.add(new EntryItem(String.valueOf(listHealthProblemDetail.get(i).id), listHealthProblemDetail.get(i).chronic, getResources().getString(R.string.myhealth_allHealthProblem), "", ""));
                        } else if (listHealthProblemDetail.get(i).chronic.equals("")) {
                            items.add(new EntryItem(String.valueOf(listHealthProblemDetail.get(i).id), listHealthProblemDetail.get(i).problemList, getResources().getString(R.string.myhealth_allHealthProblem), "", ""));
                        } else {
                            items.add(new EntryItem(String.valueOf(listHealthProblemDetail.get(i).id), listHealthProblemDetail.get(i).problemList + " (" + listHealthProblemDetail.get(i).chronic + ")", getResources().getString(R.string.myhealth_allHealthProblem), "", ""));
                        }
                    }
                }
            } else {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_allHealthProblem)));
            }
            // The profile note needs at least one profile row; INVISIBLE hides the empty-state
            // panel but keeps its space. Types "D" and "H" show aboutMe under the vaccination-note
            // heading, other types under the about-me heading, each with an empty entry id.
            if (listProfile != null && listProfile.size() > 0) {
                lnrNoRecordFound.setVisibility(View.INVISIBLE);
                if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D") || CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("H")) {
                    items.add(new SectionItem(getResources().getString(R.string.vaccination_note)));
                    items.add(new EntryItem("", listProfile.get(0).aboutMe, getResources().getString(R.string.vaccination_note), "", ""));
                } else {
                    items.add(new SectionItem(getResources().getString(R.string.myhealth_aboutme)));
                    items.add(new EntryItem("", listProfile.get(0).aboutMe, getResources().getString(R.string.myhealth_aboutme), "", ""));
                }

            }
            // Only type "D" gets the follow-up section, and its entry appears only when followUp
            // is non-null and non-empty; type "H" gets no follow-up here.
            if (listProfile != null && listProfile.size() > 0 && CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D")) {
                items.add(new SectionItem(getResources().getString(R.string.follow_upon)));
                if (listProfile.get(0).followUp != null && !listProfile.get(0).followUp.equalsIgnoreCase("")) {
                    items.add(new EntryItem("", listProfile.get(0).followUp, getResources().getString(R.string.follow_upon), "", ""));
                }
            }
            // Every render binds a new adapter over the freshly built items.
            adapter = new AdptViewMyHealth(getActivity(), items, fragMyHealth);
            listview.setAdapter(adapter);

        } else {
            // With all record lists empty, the list gets bare headings and then the profile note;
            // this branch reads listProfile.get(0), so it relies on at least one profile row.
            items = new ArrayList<Item>();
            items.clear();
            items.add(new SectionItem(getResources().getString(R.string.myhealth_medical_condition)));
            items.add(new SectionItem(getResources().getString(R.string.myhealth_medication)));
            items.add(new SectionItem(getResources().getString(R.string.myhealth_allergies)));
            items.add(new SectionItem(getResources().getString(R.string.myhealth_allHealthProblem)));
            if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D") || CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("H")) {
                items.add(new SectionItem(getResources().getString(R.string.vaccination_note)));
                items.add(new EntryItem("", listProfile.get(0).aboutMe, getResources().getString(R.string.vaccination_note), "", ""));
                // Here type "D" gets the follow-up entry even when followUp is empty, unlike in
                // the branch above.
                if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D")) {
                    items.add(new SectionItem(getResources().getString(R.string.follow_upon)));
                    items.add(new EntryItem("", listProfile.get(0).followUp, getResources().getString(R.string.follow_upon), "", ""));
                }
            } else {
                items.add(new SectionItem(getResources().getString(R.string.myhealth_aboutme)));
                items.add(new EntryItem("", listProfile.get(0).aboutMe, getResources().getString(R.string.myhealth_aboutme), "", ""));
            }

            // A non-empty aboutMe makes the panel INVISIBLE. When aboutMe is empty and the build
            // check passes, type "D" shows a clickable panel only while followUp is also empty,
            // and every other type always shows it.
            if (listProfile.get(0).aboutMe.equals("")) {
                if (!"com.example.healthapp".equalsIgnoreCase("com.example.partnerone") && !"com.example.healthapp".equalsIgnoreCase("com.example.partnertwo")) {
                    if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D")) {
                        if (listProfile.get(0).followUp.equalsIgnoreCase("")) {
                            lnrNoRecordFound.setVisibility(View.VISIBLE);
                            // Tapping the panel opens ViewAddHealthDetails, the same screen as the
                            // add icon.
                            lnrNoRecordFound.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CM.startActivity(getActivity(), ViewAddHealthDetails.class);
                                }
                            });
                        } else {
                            lnrNoRecordFound.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        lnrNoRecordFound.setVisibility(View.VISIBLE);
                        lnrNoRecordFound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CM.startActivity(getActivity(), ViewAddHealthDetails.class);
                            }
                        });
                    }
                }

            } else {
                lnrNoRecordFound.setVisibility(View.INVISIBLE);
            }

            adapter = new AdptViewMyHealth(getActivity(), items, fragMyHealth);
            listview.setAdapter(adapter);

        }
    }

    /**
     * Sends a delete for one entry: object, id and the stored CustomerCode go to DeleteHealth, and
     * id and title are carried into the response handler.
     */
    public void webcallDelete(final Dialog dialog, String object, final String id, final String title) {
        try {
            // The helper is always rebuilt here, so a delete does not inherit the refresh call's
            // popup flags; this popup is both shown and dismissed.
            v = null;
            if (v == null) {
                v = new VolleyIntialization(thisActivity);
            }
            String CustomerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            v.setShowAndDismissPopup(true, true);
            WebService.DeleteHealth(v, object, id, CustomerCode, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String result) {
                    // Same finishing-activity guard as the record refresh.
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForDeleteInfo(result, id, title);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    // Only the error path dismisses the caller's dialog; the success path does not
                    // touch it.
                    dialog.dismiss();
                    CM.showPopupCommonValidation(thisActivity, result, false);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a delete response to the local tables and rebuilds the list from them.
     */
    private void getResponseForDeleteInfo(String result, String id, String title) {
        ArrayList<Model_GetDignosisInfoByPatient> listDignosis;
        ArrayList<Model_GetMedicalCondidtion> listMedicalCondition;
        ArrayList<Model_GetPatientAllergyInfo> listAllerInfo;
        String status = CM.getValueFromJson("Status", result);
        // A "Fail" status shows the server's ErrorText and leaves both the tables and the list
        // unchanged.
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            Log.e("title", title);
            try {
                Model_Main model = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_HealthProblemInfo> deleteProblemList;
                // The title picks the single table that is replaced by the response's list: the
                // medication string refreshes Tbl_Medication, the select-allergy string
                // Tbl_Allergy, the health-problem string Tbl_HealthProblemInfo from
                // deleteProblemList, and the medical-condition string Tbl_MedicalCondition. A
                // title matching none of these leaves every table as it was, though the list is
                // still rebuilt.
                if (title.equals(thisActivity.getResources().getString(R.string.myhealth_medication))) {
                    listDignosis = model.mListDignosis;
                    Tbl_Medication.deleteAll();
                    Tbl_Medication.Insert(listDignosis);

                } else if (title.equals(thisActivity.getResources().getString(R.string.addhealthdetail_selectallergy))) {
                    listAllerInfo = model.mListAllergy;
                    Tbl_Allergy.deleteAll();
                    Tbl_Allergy.Insert(listAllerInfo);

                } else if (title.equals(thisActivity.getResources().getString(R.string.myhealth_allHealthProblem))) {
                    deleteProblemList = model.deleteProblemList;
                    Tbl_HealthProblemInfo.deleteAll();
                    Tbl_HealthProblemInfo.Insert(deleteProblemList);

                } else if (title.equals(thisActivity.getResources().getString(R.string.myhealth_medical_condition))) {
                    listMedicalCondition = model.mListMedicalCondition;
                    ArrayList<Model_GetMedicalCondidtion> listCondition = new ArrayList<>();
                    // As in the record refresh, alarm flags are read before the table is emptied
                    // so that the loop below can restore them by Id.
                    listCondition = Tbl_MedicalCondition.SelectAlarmValue();
                    Tbl_MedicalCondition.deleteAll();
                    Tbl_MedicalCondition.Insert(listMedicalCondition);
                    // Restore alarm flags saved before the table was refreshed
                    if (listCondition != null && listCondition.size() > 0) {
                        for (Model_GetMedicalCondidtion listMedicalCondition2 : listCondition) {
                            Tbl_MedicalCondition.UpdateIsSetAlarm(listMedicalCondition2.Id, listMedicalCondition2.IsAlarmSet);
                        }
                    }
                }

                Tbl_Medication.SelectAll();
                Tbl_MedicalCondition.SelectAll();
                Tbl_Allergy.SelectAll();
                // Unlike the refresh path, the profile here is read from Tbl_PersonalProfile.
                ArrayList<Model_GetPersonlProfile> listProfile = Tbl_PersonalProfile.SelectAll();
                ArrayList<Model_HealthProblemInfo> listHealthProblemDetail = Tbl_HealthProblemInfo.SelectAll();


                // The list is rebuilt from the ongoing and past selections of the updated tables.
                setData(Tbl_Medication.SelectByOnGoing(), Tbl_MedicalCondition.SelectByOnGoing(), Tbl_Allergy.SelectByOnGoing(), Tbl_Medication.SelectByPast(), Tbl_MedicalCondition.SelectByPast(), Tbl_Allergy.SelectByPast(), listProfile, listHealthProblemDetail);
            } catch (IOException e) {
                // A parse failure shows the exception message in a popup; no table is touched,
                // because parsing comes before any delete.
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }
}
