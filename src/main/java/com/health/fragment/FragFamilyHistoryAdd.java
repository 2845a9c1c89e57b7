/*
 * Adds or edits one family-history entry: relation and medical condition are picked on a search
 * screen, start and stop dates in a date dialog, and age unit and alive status come from spinners.
 * When the fragment arguments carry an "EditData" JSON, it is parsed into a model that fills the
 * form and supplies the record id; otherwise the id stays "0". Submit checks the two required
 * fields and sends every field to the family-info web call. A non-failing reply stores the
 * returned rows locally and calls CM.finishActivity. On setup the screen also fetches medication
 * types from the server, but only when the local medication-type table is empty.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_FamilyHistory;
import com.health.database.Tbl_MedicationType;
import com.health.databinding.FragFamilyhistoryAddBinding;
import com.health.model.Model_FamilyHistory;
import com.health.model.Model_Main;
import com.health.model.Model_MedicationType;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves as the touch listener for the four text fields that open a picker or search screen
 * instead of taking typed input.
 */
public class FragFamilyHistoryAdd extends Fragment implements View.OnTouchListener {


    Activity mActivity;
    FragFamilyhistoryAddBinding mBinding;
    /**
     * Record id sent with the save: "0" for a new entry, set from the model in edit mode, and put
     * back to "0" by reset.
     */
    String strId = "0";
    String strAliveDead = "Alive";
    AdptSpinner adptSpinner;
    /**
     * Labels passed to CM.Validation, in the same order as the relation and medical condition
     * fields that onSubmit passes with them.
     */
    String[] mStrValidate = new String[]{"relation", "medical condition"};

    /**
     * Set only by the dialog's OK handler. onDateSet applies a date only while this is true and
     * then clears it, so calls that do not come through OK change nothing.
     */
    boolean isOkayClicked = false;
    /**
     * Tells updateLabel which field gets the picked date: true for start, false for stop. onTouch
     * sets it before the dialog opens.
     */
    boolean isStartDate = true;
    /**
     * One calendar shared by both date fields; it holds the last applied date and seeds the dialog
     * when the target field is empty.
     */
    Calendar calendar;
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isOkayClicked) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }
            isOkayClicked = false;
        }

    };
    private Model_FamilyHistory model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.frag_familyhistory_add, container, false);
        mBinding = DataBindingUtil.bind(rootview);
        mActivity = getActivity();
        if (getArguments() != null) {
            // Edit mode: "EditData" holds a JSON Model_FamilyHistory. With no arguments, model
            // stays null and the form starts blank.
            model = new Gson().fromJson(getArguments().getString("EditData"), Model_FamilyHistory.class);
        }
        // init reads mBinding, mActivity and model, so all three must be set before this call.
        init();
        return rootview;
    }

    private void init() {
        Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(
                NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Brightlab_" + CV.GA_FAMILYHISTORY_ADD);
        t.send(new HitBuilders.ScreenViewBuilder().build());

        calendar = Calendar.getInstance();
        KcsDrawables.setPurpleFill(mBinding.familyBtnSubmit, mActivity);
        KcsDrawables.setBlckFill(mBinding.familyBtnReset, mActivity);

        webcallGetMedicationType();
        // Both spinners take their items from string-array resources; adptSpinner is reassigned
        // below, but the first adapter stays attached to the age-unit spinner.
        ArrayList<String> list = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.family_ageunit)));
        adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, list);
        mBinding.familySpinnerageunit.setAdapter(adptSpinner);

        ArrayList<String> listDeadAlive = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.family_dead_alive)));
        adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, listDeadAlive);
        mBinding.familyEdtDeadAlive.setAdapter(adptSpinner);

        mBinding.familyEdtrelation.setOnTouchListener(this);
        mBinding.familyEdtmcondition.setOnTouchListener(this);
        mBinding.familyEdtstartdate.setOnTouchListener(this);
        mBinding.familyEdtstopdate.setOnTouchListener(this);
        mBinding.familyBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });

        mBinding.familyBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });

        // In edit mode the stored entry fills every field and sets strId.
        if (model != null) {
            EditVaccinationData(model);
        }
        // Cause of death is only shown for entries other than the first (alive) one
        mBinding.familyEdtDeadAlive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0)
                    mBinding.familyLnrcauseofdeath.setVisibility(View.GONE);
                else
                    mBinding.familyLnrcauseofdeath.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(mActivity)
                .reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity)
                .reportActivityStop(mActivity);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_UP, so one tap opens one screen or dialog. Returning true consumes
        // every touch, so these fields' own touch handling does not run.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            if (view == mBinding.familyEdtrelation) {
                Intent intent = new Intent(mActivity, ViewAddHealthDetailSearch.class);
                intent.putExtra("title", getResources().getString(R.string.family_relation_title));
                // Request codes 1 and 2 tell onActivityResult which field the returned "value"
                // fills.
                startActivityForResult(intent, 1);
            } else if (view == mBinding.familyEdtmcondition) {
                Intent intent = new Intent(mActivity, ViewAddHealthDetailSearch.class);
                intent.putExtra("title", getResources().getString(R.string.family_mcondition_title));
                startActivityForResult(intent, 2);
            } else if (view == mBinding.familyEdtstartdate) {
                isStartDate = true;
                datePickerDialog(mBinding.familyEdtstartdate);
            } else if (view == mBinding.familyEdtstopdate) {
                // A stop date needs a start date first, because the start date becomes the stop
                // picker's minimum.
                if (!mBinding.familyEdtstartdate.getText().toString().trim().equalsIgnoreCase("")) {
                    isStartDate = false;
                    datePickerDialog(mBinding.familyEdtstopdate);
                } else {
                    CM.showPopupCommonValidation(mActivity, getString(R.string.family_msgstartdate), false);
                }
            }
        }
        return true;
    }

    /**
     * @Webcalls GET MEDICATION TYPE
     */
    private void webcallGetMedicationType() {
        // Skips the network call when the local medication-type table already has rows; only a
        // null or empty table triggers the fetch.
        ArrayList<Model_MedicationType> list = Tbl_MedicationType.SelectAll();
        if (list != null && list.size() > 0) {
            return;
        }
        try {
            WebService.GetMedicationType(new VolleyIntialization(mActivity, true, true), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String jsonObject) {
                    KcsLog.i("WebCalls", jsonObject);
                    getResponseForMedicationType(jsonObject);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Get Response GET MEDICATION TYPE
     */
    private void getResponseForMedicationType(String jsonObject) {
        String status = CM.getValueFromJson("Status", jsonObject);
        // A "Fail" status shows the server's ErrorText. Any other status is parsed as a success.
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", jsonObject), false);
        } else {
            try {
                ArrayList<Model_MedicationType> mListMedicationType = CM.JsonParse(new Model_Main(), jsonObject).mListMedicationType;
                // The local table is replaced only when the reply carries at least one row, so an
                // empty list keeps the existing data.
                if (mListMedicationType != null && mListMedicationType.size() > 0) {
                    Tbl_MedicationType.deleteAll();
                    Tbl_MedicationType.Insert(mListMedicationType);
                }
            } catch (IOException e) {
                e.printStackTrace();

            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
    }

    private void datePickerDialog(TextInputEditText edtDate) {
        // Latest selectable date is one second before now, so today can be picked but no future
        // day.
        long maxDate = System.currentTimeMillis() - 1000;
        final DatePickerDialog dpd = new DatePickerDialog(
                mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();

        // Both buttons are replaced. Cancel clears the flag; OK sets it and pushes the picker's
        // current values through the shared listener, which is the path that updates calendar and
        // the field.
        dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isOkayClicked = false;
                }
            }
        });
        dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isOkayClicked = true;

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DatePicker datePicker = dpd.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });

        // For the stop date, the start date's dd/MM/yyyy text, converted by
        // CM.convertIntoMiliSecond, becomes the minimum. If the start text is empty, no limits are
        // set.
        if (!isStartDate) {
            String startDate = mBinding.familyEdtstartdate.getText().toString().trim();
            if (!TextUtils.isEmpty(startDate) && startDate != null) {
                datePicker.setMinDate(CM.convertIntoMiliSecond(mBinding.familyEdtstartdate.getText().toString().trim()));
                datePicker.setMaxDate(maxDate);
            }

        } else {
            datePicker.setMaxDate(maxDate);
        }

        // A field that already holds a date reopens on it. For example, "05/03/2020" splits into
        // day 5, month 3 and year 2020, and the month goes in as 2 because DatePicker months start
        // at 0.
        if (!edtDate.getText().toString().equals("")) {
            String[] dateFromUser = edtDate.getText().toString().split("/");
            datePicker.init(Integer.parseInt(dateFromUser[2]), Integer.parseInt(dateFromUser[1]) - 1, Integer.parseInt(dateFromUser[0]), dpd);

        }
        // Not cancelable, so the dialog closes only through its two buttons.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }

    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // A new start date clears the stop date, so a stop date earlier than the new start cannot
        // remain.
        if (isStartDate) {
            mBinding.familyEdtstartdate.setText(sdf.format(calendar.getTime()));
            mBinding.familyEdtstopdate.setText("");
        } else
            mBinding.familyEdtstopdate.setText(sdf.format(calendar.getTime()));
    }


    /**
     * Loads a stored entry into the form. Dates arrive as yyyy-MM-dd and are shown as dd/MM/yyyy;
     * the save converts them back.
     */
    public void EditVaccinationData(Model_FamilyHistory familyHistory) {
// Edit Mode data
        this.strId = Integer.toString(familyHistory.getId());
        mBinding.familyEdtrelation.setText(familyHistory.getRelation());
        mBinding.familyEdtage.setText(Integer.toString(familyHistory.getAge()));
        // Spinner text is matched ignoring case; a value not in the list selects position 0.
        mBinding.familySpinnerageunit.setSelection(getIndex(mBinding.familySpinnerageunit, familyHistory.getAgeUnit()));
        mBinding.familyEdtDeadAlive.setSelection(getDeadAlive(mBinding.familyEdtDeadAlive, familyHistory.getAliveStatus()));
        mBinding.familyEdtmcondition.setText(familyHistory.getMedicalCondition());
        mBinding.familyEdtremarks.setText(familyHistory.getRemarks());
        mBinding.familyEdtcauseofdeath.setText(familyHistory.getCauseOfDeath());
        mBinding.familyEdtstartdate.setText(CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", familyHistory.getStartDate()));
        mBinding.familyEdtstopdate.setText(CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", familyHistory.getStopDate()));
    }

    /**
     * Returns the first position whose item text equals myString ignoring case, or 0 when none
     * does, including when myString is null.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same search as getIndex, used for the alive/dead spinner.
     */
    private int getDeadAlive(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * @Reset Click Method
     */
    private void reset() {
        // Clears every field and puts both spinners back on their first item. strId returns to
        // "0", so the next save counts as a new entry.
        mBinding.familyEdtrelation.setText("");
        mBinding.familyEdtage.setText("");
        mBinding.familyEdtDeadAlive.setSelection(0);
        mBinding.familySpinnerageunit.setSelection(0);
        mBinding.familyEdtmcondition.setText("");
        mBinding.familyEdtstartdate.setText("");
        mBinding.familyEdtstopdate.setText("");
        mBinding.familyEdtremarks.setText("");
        mBinding.familyEdtcauseofdeath.setText("");
        strId = "0";
    }

    /**
     * @Submit CLick Method
     */
    private void onSubmit() {
        // Only relation and medical condition are required. CM.Validation returns "valid" when
        // they pass; otherwise the returned message is shown and nothing is sent.
        String validation = CM.Validation(mStrValidate, mBinding.familyEdtrelation, mBinding.familyEdtmcondition);
        if (!validation.equalsIgnoreCase("valid")) {
            CM.showPopupCommonValidation(mActivity, validation, false);
        } else {
            webcallSetFamilyHistory();
        }

    }

    /**
     * @Webcalls SET FAMILY HISTORY
     */
    private void webcallSetFamilyHistory() {
        try {
            VolleyIntialization init = new VolleyIntialization(mActivity, true, true);
            // Customer code and org id are read under the keys "CustomerCode" and "OrgId", with
            // empty strings as the defaults.
            String CustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            String orgId = (String) CM.getSp(mActivity, "OrgId", "");

            String relation = mBinding.familyEdtrelation.getText().toString().trim();
            String age = mBinding.familyEdtage.getText().toString().trim();
            // Spinners send their displayed text, not their position.
            String ageUnit = mBinding.familySpinnerageunit.getSelectedItem().toString().trim();
            String deadAlive = mBinding.familyEdtDeadAlive.getSelectedItem().toString().trim();
            String medicalcondition = mBinding.familyEdtmcondition.getText().toString().trim();
            // Dates go to the server as yyyy-MM-dd, converted from the dd/MM/yyyy shown in the
            // fields.
            String startdate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", mBinding.familyEdtstartdate.getText().toString().trim());
            String stopdate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", mBinding.familyEdtstopdate.getText().toString().trim());
            String remarks = mBinding.familyEdtremarks.getText().toString().trim();
            String cuseofdeath = mBinding.familyEdtcauseofdeath.getText().toString().trim();

            WebService.SetFamilyInfo(init, CustomerCode, strId, orgId, age, relation, ageUnit,
                    deadAlive, medicalcondition, cuseofdeath, remarks, startdate, stopdate, new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String jsonObject) {
                            // A reply that arrives after the activity has begun finishing is
                            // dropped, so no views are touched and no popups are shown.
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", jsonObject);
                            // The form is cleared only when the reply is not a "Fail", so a failed
                            // save keeps the fields and the edit id.
                            if (!CM.getValueFromJson("Status", jsonObject).equalsIgnoreCase("Fail")) {
                                reset();
                            }
                            getResponseForSetFamilyHistory(jsonObject);
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(mActivity, error, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Get Response SET FAMILY HISTORY
     */
    private void getResponseForSetFamilyHistory(String jsonObject) {
        String status = CM.getValueFromJson("Status", jsonObject);
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", jsonObject), false);
        } else {
            try {
                // Rows returned by the server are added to the local family-history table before
                // CM.finishActivity runs. A parse failure shows its message and leaves the screen
                // open.
                ArrayList<Model_FamilyHistory> mListFamilyHistory = CM.JsonParse(new Model_Main(), jsonObject).mListFamilyHistory;
                if (mListFamilyHistory != null && mListFamilyHistory.size() > 0) {
                    Tbl_FamilyHistory.Insert(mListFamilyHistory);
                }
                CM.finishActivity(mActivity);
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply fills a field; a cancelled search leaves the field as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String valueRela = data.getExtras().getString("value");
            mBinding.familyEdtrelation.setText(valueRela);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            String valueMC = data.getExtras().getString("value");
            mBinding.familyEdtmcondition.setText(valueMC);
        }
    }
}
