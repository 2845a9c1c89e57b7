/*
 * Shows one searchable single-column list whose contents depend on the "title" extra the screen is
 * opened with. init() compares that title with string resources and fills model_commonSearches
 * from one of three kinds of source: a local table, a string-array resource, or a JSON extra. For
 * medication names, medical conditions, allergies and other reports, an empty local table triggers
 * a web call instead. On success that call replaces the table's rows and builds the list. Every
 * source ends in setDefaultsCommon, which gives the RecyclerView a new adapter. A text watcher
 * then narrows the adapter's list by re-filtering the full model_commonSearches on every edit.
 */
package com.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.health.R;
import com.health.adapter.AdptViewHealthDetailSearchBase;
import com.health.database.Tbl_AllergyType;
import com.health.database.Tbl_Doctor;
import com.health.database.Tbl_HealthCalculatorDate;
import com.health.database.Tbl_HealthProblemList;
import com.health.database.Tbl_LabOrderTest;
import com.health.database.Tbl_MedicationName;
import com.health.database.Tbl_MedicationType;
import com.health.database.Tbl_OrganizationName;
import com.health.database.Tbl_ReportDate;
import com.health.database.Tbl_ReportListOther;
import com.health.database.Tbl_Specialization;
import com.health.database.Tbl_SurgeryType;
import com.health.model.Model_CommonSearch;
import com.health.model.Model_DoctorHospitalList;
import com.health.model.Model_GetAllergy;
import com.health.model.Model_GetCustomerWiseReport;
import com.health.model.Model_GetCustomerWiseReportById;
import com.health.model.Model_GetDoctor;
import com.health.model.Model_GetOrganizationName;
import com.health.model.Model_GetSpecialization;
import com.health.model.Model_GetTestDate;
import com.health.model.Model_HealthCalculatorDate;
import com.health.model.Model_HealthProblemList;
import com.health.model.Model_LabOrderTest;
import com.health.model.Model_Main;
import com.health.model.Model_MedicationName;
import com.health.model.Model_MedicationType;
import com.health.model.Model_SurgeryTypeList;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsEditText;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Base screen for picking one item from a list that can be filtered by typing; it declares no
 * abstract methods of its own.
 */
public abstract class ViewAddHealthDetailSearchBase extends Activity {

    /**
     * Kept as the context for web requests, popups and the isFinishing checks inside the anonymous
     * Volley callbacks, where "this" would mean the callback.
     */
    Activity thisActivity;
    private KcsTextView txtHeader;
    private KcsEditText edtSearch;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private String txtHeaderTitle;
    /**
     * Full, unfiltered list for the current source. It is replaced whenever a source loads, and
     * the search filter always reads from it rather than from the adapter's current list.
     */
    ArrayList<Model_CommonSearch> model_commonSearches;
    /**
     * Null until some branch or web response calls setDefaultsCommon. While it is null, typing in
     * the search box has no effect.
     */
    AdptViewHealthDetailSearchBase adptViewHealthDetailSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init() looks up views by id, or findViewById would return
        // null.
        setContentView(R.layout.act_healthdetail_search_select);
        init();
    }

    private void init() {
        thisActivity = this;
        txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
        edtSearch = (KcsEditText) findViewById(R.id.healthdetail_edtSearch);
        mRecyclerView = (RecyclerView) findViewById(R.id.healthdetailsearch_recyclersearch);
        // Tells RecyclerView that item changes will not resize it, so adapter swaps and refreshes
        // skip a layout pass for the view itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Intent intent = getIntent();
        if (intent != null) {
            // This title is the only input that chooses the data source. It is also shown as the
            // header text.
            txtHeaderTitle = intent.getStringExtra("title");
        }
        txtHeader.setText(txtHeaderTitle);
        // Each branch compares the title with a localized string resource, so the caller must pass
        // exactly the same resource text. A title that matches no branch leaves the list empty,
        // with no adapter.
        if (txtHeaderTitle.equals(getResources().getString(R.string.addhealthdetail_selectgenric))) {
            // Cache first: rows come from the local table. Only a null or empty result falls
            // through to the web call, whose response fills the table so the next visit needs no
            // network.
            ArrayList<Model_MedicationName> model_medicationNames = Tbl_MedicationName.SelectAll();
            if (model_medicationNames != null && model_medicationNames.size() > 0) {
                int premedicaitonsize = model_medicationNames.size();
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < premedicaitonsize; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = model_medicationNames.get(i).Id;
                    search.Name = model_medicationNames.get(i).MedicationName;
                    model_commonSearches.add(search);
                }
                // Creates and attaches the adapter; this is the point at which the list first
                // becomes visible.
                setDefaultsCommon(model_commonSearches);
            } else
                webcallGetMedicationName();
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.myhealth_medical_condition))) {
            // Medical-condition rows use DignosisName as the display name and keep the table's Id
            // for the caller.
            ArrayList<Model_MedicationType> model_MedicationTypesList = Tbl_MedicationType.SelectAll();
            if (model_MedicationTypesList != null && model_MedicationTypesList.size() > 0) {
                int premedicaitonsize = model_MedicationTypesList.size();
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < premedicaitonsize; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = model_MedicationTypesList.get(i).Id;
                    search.Name = model_MedicationTypesList.get(i).DignosisName;
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            } else
                webcallGetMedicationType();
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.addhealthdetail_selectdosageform))) {
            // Dosage forms come from a bundled string array and need no network or table.
            String[] doseonTypeForm = getResources().getStringArray(R.array.doseform);
            // Sorted alphabetically in place; the frequency and severity arrays below keep their
            // resource order.
            Arrays.sort(doseonTypeForm);
            ArrayList<String> mListdoseonTypeForm = new ArrayList<String>();
            model_commonSearches = new ArrayList<>();
            for (int i = 0; i < doseonTypeForm.length; i++) {
                mListdoseonTypeForm.add(doseonTypeForm[i]);
            }
            int size = mListdoseonTypeForm.size();
            for (int i = 0; i < size; i++) {
                Model_CommonSearch search = new Model_CommonSearch();
                // Array-backed rows carry only a Name; Id stays at its default.
                search.Name = mListdoseonTypeForm.get(i);
                model_commonSearches.add(search);
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.addhealthdetail_selectfrequency))) {
            String[] doseonTypeForm = getResources().getStringArray(R.array.frequency);
            ArrayList<String> mListdoseonTypeForm = new ArrayList<String>();
            model_commonSearches = new ArrayList<>();
            for (int i = 0; i < doseonTypeForm.length; i++) {
                mListdoseonTypeForm.add(doseonTypeForm[i]);
            }
            int size = mListdoseonTypeForm.size();
            for (int i = 0; i < size; i++) {
                Model_CommonSearch search = new Model_CommonSearch();
                search.Name = mListdoseonTypeForm.get(i);
                model_commonSearches.add(search);
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.addhealthdetail_selectallergy))) {
            ArrayList<Model_GetAllergy> model_GetAllergiesList = Tbl_AllergyType.SelectAll();
            if (model_GetAllergiesList != null && model_GetAllergiesList.size() > 0) {
                int premedicaitonsize = model_GetAllergiesList.size();
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < premedicaitonsize; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = model_GetAllergiesList.get(i).Id;
                    search.Name = model_GetAllergiesList.get(i).Allergy;
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            } else
                webcallGetAllergy();
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.addhealthdetail_selectseverity))) {
            String[] doseonTypeForm = getResources().getStringArray(R.array.severity);
            ArrayList<String> mListdoseonTypeForm = new ArrayList<String>();
            model_commonSearches = new ArrayList<>();
            for (int i = 0; i < doseonTypeForm.length; i++) {
                mListdoseonTypeForm.add(doseonTypeForm[i]);
            }
            int size = mListdoseonTypeForm.size();
            for (int i = 0; i < size; i++) {
                Model_CommonSearch search = new Model_CommonSearch();
                search.Name = mListdoseonTypeForm.get(i);
                model_commonSearches.add(search);
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.screenname_myreports))||txtHeaderTitle.equals(getResources().getString(R.string.reports))) {
            // The search box is hidden for date lists, so the text watcher never fires here.
            edtSearch.setVisibility(View.GONE);
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_GetTestDate> model_GetTestDates = Tbl_ReportDate.SelectAll();
            int size = model_GetTestDates.size();
            for (int i = 0; i < size; i++) {
                Model_CommonSearch search = new Model_CommonSearch();
                // Each stored test date goes through CM.converDateFormate with the patterns
                // "dd/MMM/yyyy" and "dd/MM/yyyy", and only the resulting string is kept.
                search.Name = CM.converDateFormate("dd/MMM/yyyy","dd/MM/yyyy", model_GetTestDates.get(i).testDate);
                model_commonSearches.add(search);
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.screenname_healthcalculator))) {
            // Health calculator dates are also shown without a search box.
            edtSearch.setVisibility(View.GONE);
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_HealthCalculatorDate> healthCalculatorDateArrayList = Tbl_HealthCalculatorDate.SelectAll();
            // When the table returns null, no adapter is set and the screen stays empty.
            if (healthCalculatorDateArrayList != null) {
                int size = healthCalculatorDateArrayList.size();
                for (int i = 0; i < size; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    // Stored values in the "yyyy-MM-dd'T'HH:mm:ss" pattern are passed through
                    // CM.converDateFormate to the "dd/MM/yyyy" pattern for display.
                    search.Name = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy", healthCalculatorDateArrayList.get(i).Date);
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            }
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.addreport_other))) {
            ArrayList<Model_GetCustomerWiseReport> model_getCustomerWiseReports = Tbl_ReportListOther.SelectAll();
            if (model_getCustomerWiseReports != null && model_getCustomerWiseReports.size() > 0) {
                int size = model_getCustomerWiseReports.size();
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    // The numeric service transaction id is turned into a string so it fits the
                    // shared Id field.
                    search.Id = String.valueOf(model_getCustomerWiseReports.get(i).getSerTranId());
                    search.Name = model_getCustomerWiseReports.get(i).getCreatedSerName();
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            } else {
                // Fetches the customer's other reports when none are cached yet; see
                // getResponseSetDignosis.
                webcallGetOtherRecord();
            }

        } else if (txtHeaderTitle.equals(getResources().getString(R.string.bookapp_specialization))) {
            // The list is created before the lookup, so an empty or null table still gets an
            // adapter, just with no rows. This branch has no web fallback.
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_GetSpecialization> model_getSpecializationArrayList = Tbl_Specialization.SelectAll();
            if (model_getSpecializationArrayList != null && model_getSpecializationArrayList.size() > 0) {
                for (int i = 0; i < model_getSpecializationArrayList.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = String.valueOf(model_getSpecializationArrayList.get(i).getId());
                    search.Name = model_getSpecializationArrayList.get(i).getSpecialization();
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.bookapp_doctor))) {
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_GetDoctor> model_getDoctorArrayList = Tbl_Doctor.SelectAll();
            if (model_getDoctorArrayList != null && model_getDoctorArrayList.size() > 0) {
                for (int i = 0; i < model_getDoctorArrayList.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = String.valueOf(model_getDoctorArrayList.get(i).getId());
                    search.Name = model_getDoctorArrayList.get(i).getDoctorName();
                    // Carries the doctor's profile value in commonurl. Search copies it into
                    // filtered rows so it survives filtering.
                    search.commonurl = model_getDoctorArrayList.get(i).getShowEprofile();
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.bookapp_hospitallab_title))) {
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_GetOrganizationName> model_get_organization_name_arayList = Tbl_OrganizationName.SelectAll();
            if (model_get_organization_name_arayList != null && model_get_organization_name_arayList.size() > 0) {
                for (int i = 0; i < model_get_organization_name_arayList.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = String.valueOf(model_get_organization_name_arayList.get(i).getId());
                    search.Name = model_get_organization_name_arayList.get(i).getOrganizationName();
                    // Organization rows also carry their time slot, which the filter copies along
                    // with Id and Name.
                    search.timeSlot = model_get_organization_name_arayList.get(i).getTimeSlot();
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.hospital_title))) {
            try {
                model_commonSearches = new ArrayList<>();
                // The hospital list arrives as a JSON string in the "hospitallist" extra and is
                // parsed through the shared Model_Main response model.
                String doctorDetailResponse = getIntent().getStringExtra("hospitallist");
                ArrayList<Model_DoctorHospitalList> hospitalListArrayList = CM.JsonParse(new Model_Main(), doctorDetailResponse).hospitalList;
                if (hospitalListArrayList != null && hospitalListArrayList.size() > 0) {
                    for (int i = 0; i < hospitalListArrayList.size(); i++) {
                        Model_CommonSearch search = new Model_CommonSearch();
                        search.Id = String.valueOf(hospitalListArrayList.get(i).getHospitalId());
                        search.Name = hospitalListArrayList.get(i).getHospitalName();
                        search.timeSlot = hospitalListArrayList.get(i).getTimeSlot();
                        model_commonSearches.add(search);
                    }
                }
                setDefaultsCommon(model_commonSearches);
            } catch (Exception ex) {
            }
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.family_relation_title))) {
            model_commonSearches = new ArrayList<>();
            String[] relations = getResources().getStringArray(R.array.family_relation);
            // Sorted before wrapping, so relations appear alphabetically.
            Arrays.sort(relations);
            ArrayList<String> mLstRelations = new ArrayList(Arrays.asList(relations));
            if (mLstRelations != null && mLstRelations.size() > 0) {
                for (int i = 0; i < mLstRelations.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Name = mLstRelations.get(i);
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.family_mcondition_title))) {
            model_commonSearches = new ArrayList<>();
            // Reads the same table as the medical condition branch, but shows an empty list
            // instead of calling the web when the table is empty.
            ArrayList<Model_MedicationType> model_MedicationTypesList = Tbl_MedicationType.SelectAll();
            if (model_MedicationTypesList != null && model_MedicationTypesList.size() > 0) {
                for (int i = 0; i < model_MedicationTypesList.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = model_MedicationTypesList.get(i).Id;
                    search.Name = model_MedicationTypesList.get(i).DignosisName;
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.TypeOfSurgery))) {
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_SurgeryTypeList> model_SurgeryTypeLists = Tbl_SurgeryType.SelectAll();
            if (model_SurgeryTypeLists != null && model_SurgeryTypeLists.size() > 0) {
                for (int i = 0; i < model_SurgeryTypeLists.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    // The surgery type id is stringified for the shared Id field.
                    search.Id = String.valueOf(model_SurgeryTypeLists.get(i).id);
                    search.Name = model_SurgeryTypeLists.get(i).surgeryType;
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.select_test_header))) {
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_LabOrderTest> model_labOrderTestArrayList = Tbl_LabOrderTest.SelectAll();
            if (model_labOrderTestArrayList != null && model_labOrderTestArrayList.size() > 0) {
                for (int i = 0; i < model_labOrderTestArrayList.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    // Lab tests reuse the service transaction id and created service name, the
                    // same pair used for other reports.
                    search.Id = String.valueOf(model_labOrderTestArrayList.get(i).serTranId);
                    search.Name = model_labOrderTestArrayList.get(i).createdSerName;
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        } else if (txtHeaderTitle.equals(getResources().getString(R.string.addhealthdetail_selectProblem))){
            model_commonSearches = new ArrayList<>();
            ArrayList<Model_HealthProblemList>healthProblemListArrayList= Tbl_HealthProblemList.SelectAll();
            if (healthProblemListArrayList != null && healthProblemListArrayList.size() > 0) {
                for (int i = 0; i < healthProblemListArrayList.size(); i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    // Problem rows set only Name, so a selection from this list has no Id.
                    search.Name = healthProblemListArrayList.get(i).problemList;
                    model_commonSearches.add(search);
                }
            }
            setDefaultsCommon(model_commonSearches);
        }
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && adptViewHealthDetailSearch != null) {
                    // Filtering always starts from the full list, so deleting characters widens
                    // the results again. A blank query returns the full list object itself.
                    adptViewHealthDetailSearch.mList = Search(model_commonSearches, s.toString());
                    // Search returns null only when the full list is null or empty; the refresh is
                    // skipped then and the adapter keeps its old list.
                    if (adptViewHealthDetailSearch.mList != null) {
                        adptViewHealthDetailSearch.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The request's result reaches the screen only through getResponseForMedicationName.
     */
    private void webcallGetMedicationName() {
        try {
            WebService.GetMedicationName(new VolleyIntialization(thisActivity, true, true), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String mResponse) {
                    // Drops the response if the screen is closing, so no adapter is built and no
                    // popup opens on a dying activity.
                    if (thisActivity.isFinishing()) return;
                    KcsLog.i("WebCalls", mResponse);
                    getResponseForMedicationName(mResponse);
                }

                @Override
                public void onVollyError(String mResponse) {
                    KcsLog.i("WebCalls", mResponse);
                    // The error text from the request layer is shown to the user as it is.
                    CM.showPopupCommonValidation(thisActivity, mResponse, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is only logged, so the user sees an empty
            // list with no message.
            e.printStackTrace();
        }
    }

    /**
     * Parses the medication-name response, replaces the cached table, and builds the displayed
     * list.
     */
    private void getResponseForMedicationName(String response) {
        // A Status of "Fail" (any case) stops processing and shows the server's ErrorText.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        try {
            ArrayList<Model_MedicationName> medicationNameArrayList = CM.JsonParse(new Model_Main(), response).mListMedicationName;
            // An empty or missing list leaves both the cache and the screen untouched.
            if (medicationNameArrayList != null && medicationNameArrayList.size() > 0) {
                int size = medicationNameArrayList.size();
                // Clear first, then insert, so the table holds exactly the latest server list and
                // no duplicates of earlier fetches.
                Tbl_MedicationName.deleteAll();
                Tbl_MedicationName.Insert(medicationNameArrayList);
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = medicationNameArrayList.get(i).Id;
                    search.Name = medicationNameArrayList.get(i).MedicationName;
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            }
        } catch (IOException e) {
            // Parse failures are shown as a popup with the exception message; nothing is cached.
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /**
     * Each call attaches a fresh adapter over the given list. Any text already in the search box
     * is not reapplied, so the whole list shows until the next edit.
     */
    private void setDefaultsCommon(ArrayList<Model_CommonSearch> model_commonSearchList) {
        adptViewHealthDetailSearch = new AdptViewHealthDetailSearchBase(this, model_commonSearchList);
        mRecyclerView.setAdapter(adptViewHealthDetailSearch);
        adptViewHealthDetailSearch.notifyDataSetChanged();
    }

    /**
     * Same flow as webcallGetMedicationName, but for medical conditions; the response goes to
     * getResponseForMedicationType.
     */
    private void webcallGetMedicationType() {
        try {
            WebService.GetMedicationType(new VolleyIntialization(thisActivity, true, true), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String mResponse) {
                    if (thisActivity.isFinishing()) return;
                    KcsLog.i("WebCalls", mResponse);
                    getResponseForMedicationType(mResponse);
                }

                @Override
                public void onVollyError(String mResponse) {
                    KcsLog.i("WebCalls", mResponse);
                    CM.showPopupCommonValidation(thisActivity, mResponse, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the medication type table from the response and shows DignosisName values with
     * their Ids.
     */
    private void getResponseForMedicationType(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        try {
            ArrayList<Model_MedicationType> modelMedicationTypesList = CM.JsonParse(new Model_Main(), response).mListMedicationType;
            if (modelMedicationTypesList != null && modelMedicationTypesList.size() > 0) {
                int size = modelMedicationTypesList.size();
                // Replaces the cached rows so both medical condition branches read the new data
                // next time.
                Tbl_MedicationType.deleteAll();
                Tbl_MedicationType.Insert(modelMedicationTypesList);
                model_commonSearches = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = modelMedicationTypesList.get(i).Id;
                    search.Name = modelMedicationTypesList.get(i).DignosisName;
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);

            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /**
     * Loads allergy options when the local allergy table is empty; the response goes to
     * getResponseForAllergy.
     */
    private void webcallGetAllergy() {
        try {
            WebService.GetAllergyForMyHealth(new VolleyIntialization(thisActivity, true, true), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String mResponse) {
                    if (thisActivity.isFinishing()) return;
                    KcsLog.i("WebCalls", mResponse);
                    getResponseForAllergy(mResponse);
                }

                @Override
                public void onVollyError(String mResponse) {
                    KcsLog.i("WebCalls", mResponse);
                    CM.showPopupCommonValidation(thisActivity, mResponse, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the allergy dropdown list and displays each Allergy name with its Id.
     */
    private void getResponseForAllergy(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        try {
            ArrayList<Model_GetAllergy> getAllergiesList = CM.JsonParse(new Model_Main(), response).mListAllergyDropdown;
            if (getAllergiesList != null && getAllergiesList.size() > 0) {
                int size = getAllergiesList.size();
                // Clearing before inserting keeps the table equal to the latest server list.
                Tbl_AllergyType.deleteAll();
                Tbl_AllergyType.Insert(getAllergiesList);
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = getAllergiesList.get(i).Id;
                    search.Name = getAllergiesList.get(i).Allergy;
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }
    /**
     * Requests the customer's other reports. The customer code comes from shared preferences, with
     * "" passed when it is not stored.
     */
    private void webcallGetOtherRecord() {
        try {
            // The VolleyIntialization flags are the same as in the other web calls on this screen.
            WebService.GetOtherReport(new VolleyIntialization(thisActivity,true,true),(String) CM.getSp(thisActivity,"CustomerCode",""), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String mResponse) {
                    if (thisActivity.isFinishing()) return;
                    KcsLog.i("WebCalls", mResponse);
                    getResponseSetDignosis(mResponse);
                }

                @Override
                public void onVollyError(String mResponse) {
                    KcsLog.i("WebCalls", mResponse);
                    CM.showPopupCommonValidation(thisActivity, mResponse,false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the other-report response, caching the customer-wise report list in
     * Tbl_ReportListOther and showing created service names keyed by serTranId.
     */
    private void getResponseSetDignosis(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        try {
            // The response is parsed once, and the needed lists are read from the resulting model.
            Model_Main mainresponse = CM.JsonParse(new Model_Main(), response);
            ArrayList<Model_GetCustomerWiseReport> customerWiseReportList = mainresponse.mListSetCustomerWiseReportList;
            ArrayList<Model_GetCustomerWiseReportById> customerWiseReportListById = mainresponse.mListSetSerTemplateList;
            if (customerWiseReportList != null && customerWiseReportList.size() > 0) {
                int size = customerWiseReportList.size();
                // Replaces the cached report list so the other-report branch in init() can skip
                // the network next time.
                Tbl_ReportListOther.deleteAll();
                Tbl_ReportListOther.Insert(customerWiseReportList);
                model_commonSearches = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Model_CommonSearch search = new Model_CommonSearch();
                    search.Id = String.valueOf(customerWiseReportList.get(i).getSerTranId());
                    search.Name = customerWiseReportList.get(i).getCreatedSerName();
                    model_commonSearches.add(search);
                }
                setDefaultsCommon(model_commonSearches);
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }
    /**
     * Filters the given list by a case-insensitive substring match on Name. A blank or
     * whitespace-only query returns the same list object that was passed in, not a copy. A null or
     * empty source returns null, and the caller skips the refresh when that happens. Otherwise it
     * returns new items with Name, Id, commonurl and timeSlot copied from each match. For example, "para"
     * matches "Paracetamol".
     */
    private ArrayList<Model_CommonSearch> Search(ArrayList<Model_CommonSearch> model_commonSearches, String string) {
        // Filled only on the non-blank query path; it is returned empty when nothing matches.
        ArrayList<Model_CommonSearch> searchList = new ArrayList<>();
        if (model_commonSearches != null && model_commonSearches.size() > 0) {
            int size = model_commonSearches.size();
            // A whitespace-only query such as "  " counts as blank and returns the full list.
            if (string != null && !string.trim().equalsIgnoreCase("")) {
                for (int i = 0; i < size; i++) {
                    String data = model_commonSearches.get(i).Name;
                    // Both sides are folded to the same case before the substring test, so "TAB"
                    // matches "Tablet" through its lowercase form "tab".
                    if (model_commonSearches.get(i).Name.toLowerCase().contains(string.toLowerCase()) || model_commonSearches.get(i).Name.toUpperCase().contains(string.toUpperCase())) {
                        // Matches are copied into new objects, so the filtered list shares no
                        // items with the full list.
                        Model_CommonSearch search = new Model_CommonSearch();
                        search.Name = model_commonSearches.get(i).Name;
                        search.Id = model_commonSearches.get(i).Id;
                        search.commonurl = model_commonSearches.get(i).commonurl;
                        search.timeSlot = model_commonSearches.get(i).timeSlot;
                        searchList.add(search);
                    }
                }
            } else
                return model_commonSearches;
        } else
            return null;
        // With a non-empty source and a non-blank query, this is the filtered result, which may be
        // an empty list.
        return searchList;
    }
}
