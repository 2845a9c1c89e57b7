/*
 * Collects one vitals reading, posts it to the server and, on success, stores the returned rows
 * locally and closes the screen. onCreateView parses any edit argument into model before init
 * runs, and init then either fills the form from it or fills in the current date and time. The
 * Calendar c is shared by both pickers and both label writers, so after a pick the date or time
 * field shows what c holds. Submission checks date and time, then that at least one reading is
 * filled, then connectivity, before webcallSetVitals sends the trimmed field texts and the spinner
 * positions. The two TemperatureWatcher instances share the isConverting flag, which
 * EditVitalsData and reset also set so that their own writes pass through unconverted.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_Vitals;
import com.health.databinding.FragVitalsAddBinding;
import com.health.model.Model_GetVitals;
import com.health.model.Model_Main;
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
 * Form for adding a vitals record, or editing one when an "EditData" JSON argument holds an
 * existing Model_GetVitals. Temperature can be typed in either scale; the other scale is filled in.
 */
public class FragVitalsAdd extends Fragment implements View.OnClickListener {

    Activity mActivity;
    FragVitalsAddBinding mBinding;
    /**
     * Stays null for a new record; it is set from the EditData JSON before init, which reads it.
     */
    private Model_GetVitals model;
    /**
     * Keys given to CM.Validation, in the same order as the date and time fields passed with them.
     */
    String[] mStrValidate = {"date", "time"};
    /**
     * "0" marks a new record. Editing sets the record id, and reset returns it to "0".
     */
    String mStrId = "0";
    /**
     * Holds the date and time chosen in the pickers; the date part and the time part are set
     * separately, and each label is formatted from it. It is not set from an edited record, so the
     * pickers read the field text instead.
     */
    Calendar c;
    /**
     * onDateSet applies a date only while this is true, so only the OK button changes the field.
     */
    boolean isOkayClicked = false;
    /**
     * Set while one temperature field is written from the other, so the second watcher does not
     * convert back.
     */
    private boolean isConverting = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_vitals_add, container, false);
        mBinding = DataBindingUtil.bind(mView);
        mActivity = getActivity();

        // The host passes "" when its intent had extras without "EditData"; that means a new record.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("EditData"))) {
            Gson gson = new Gson();
            model = gson.fromJson(getArguments().getString("EditData"), Model_GetVitals.class);
        }

        // init must run after model is parsed, since it chooses between edit and new mode from it.
        init();
        return mView;
    }

    private void init() {
        c = Calendar.getInstance();

        KcsDrawables.setPurpleFill(mBinding.vitalSubmitBtn, mActivity);
        KcsDrawables.setBlckFill(mBinding.vitalResetBtn, mActivity);

        KcsTextView txtHeader = (KcsTextView) mActivity.findViewById(R.id.common_header_txtheader);
        if (txtHeader != null) {
            txtHeader.setText(getResources().getString(R.string.screenname_vitals));
        }

        // Spinner position is the code sent to the server: 0 none, then 1, 2, 3 as the list rows
        // map them back (Lying/Sitting/Back Supported, Wrist/Neck/Elbow).
        ArrayList<String> listPosition = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.vitals_bp_position)));
        mBinding.vitaladdSpinnerposition.setAdapter(new AdptSpinner(mActivity, R.layout.row_spinner, listPosition));
        mBinding.vitaladdSpinnerposition.setSelection(0);

        ArrayList<String> listLocation = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.vitals_pulse_location)));
        mBinding.vitaladdSpinnerlocation.setAdapter(new AdptSpinner(mActivity, R.layout.row_spinner, listLocation));
        mBinding.vitaladdSpinnerlocation.setSelection(0);

        // The date and time fields open pickers instead of the keyboard.
        mBinding.vitalEtDate.setFocusable(false);
        mBinding.vitalEtTime.setFocusable(false);
        mBinding.vitalEtDate.setOnClickListener(this);
        mBinding.vitalEtTime.setOnClickListener(this);
        mBinding.vitalSubmitBtn.setOnClickListener(this);
        mBinding.vitalResetBtn.setOnClickListener(this);

        // Each field gets its own watcher; the boolean tells it which scale it holds and therefore
        // which field it writes.
        mBinding.vitalEdtInCelsius.addTextChangedListener(new TemperatureWatcher(true));
        mBinding.vitalEdtInFahrenheit.addTextChangedListener(new TemperatureWatcher(false));

        if (model != null) {
            EditVitalsData(model);
        } else {
            // A new record starts at the current date and time.
            updateDateLabel();
            updateTimeLabel();
        }
    }

    /**
     * Fills every field from vitals and sets mStrId, so the next submit sends that id. Both
     * temperatures are written while isConverting is set, so each stored value is shown as it is
     * and neither is recomputed from the other.
     */
    public void EditVitalsData(Model_GetVitals vitals) {
        mStrId = Integer.toString(vitals.Id);
        // TestDate is e.g. "2020-03-05T14:30:00"; the fields show "05/03/2020" and "02:30 PM".
        mBinding.vitalEtDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", vitals.TestDate));
        mBinding.vitalEtTime.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a", vitals.TestDate));
        mBinding.vitalEdtSystolic.setText(vitals.BloodPressureSystolic);
        mBinding.vitalEdtDiastolic.setText(vitals.BloodPressureDiaStolic);
        // Stored position codes are strings; getCode turns them into a row index bounded by the
        // spinner's row count.
        mBinding.vitaladdSpinnerposition.setSelection(getCode(vitals.PositionofBloodPressure, mBinding.vitaladdSpinnerposition.getCount()));
        mBinding.vitalEdtHeartRate.setText(vitals.PulseRate);
        mBinding.vitaladdSpinnerlocation.setSelection(getCode(vitals.PulseRateLocation, mBinding.vitaladdSpinnerlocation.getCount()));
        mBinding.vitalEdtRespiratory.setText(vitals.RateofBreathing);
        isConverting = true;
        mBinding.vitalEdtInCelsius.setText(vitals.BodyTempCel);
        mBinding.vitalEdtInFahrenheit.setText(vitals.BodyTempFer);
        isConverting = false;
    }

    /**
     * A code outside 0..count-1, or one that is not a number, selects row 0.
     */
    private int getCode(String code, int count) {
        try {
            // The code is trimmed first, so " 2" with 4 rows gives 2 and "7" gives 0; a null code
            // throws inside the try and also gives 0.
            int position = Integer.parseInt(code.trim());
            return position >= 0 && position < count ? position : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; all four were given this listener in init.
        if (v == mBinding.vitalEtDate) {
            datePickerDialog();
        } else if (v == mBinding.vitalEtTime) {
            timePickerDialog();
        } else if (v == mBinding.vitalSubmitBtn) {
            onSubmit();
        } else if (v == mBinding.vitalResetBtn) {
            reset();
        }
    }

    private void onSubmit() {
        // The keys and fields are passed in the same order; any result other than "valid" (in any
        // case) is shown as the popup message.
        String validation = CM.Validation(mStrValidate, mBinding.vitalEtDate, mBinding.vitalEtTime);
        if (!validation.equalsIgnoreCase("valid")) {
            CM.showPopupCommonValidation(mActivity, validation, false);
        } else if (getText(mBinding.vitalEdtSystolic).isEmpty() && getText(mBinding.vitalEdtDiastolic).isEmpty()
                && getText(mBinding.vitalEdtHeartRate).isEmpty() && getText(mBinding.vitalEdtRespiratory).isEmpty()
                && getText(mBinding.vitalEdtInCelsius).isEmpty() && getText(mBinding.vitalEdtInFahrenheit).isEmpty()) {
            // Reached only when every reading field is blank after trimming; one filled field,
            // such as systolic alone, is enough to submit.
            CM.showPopupCommonValidation(mActivity, getString(R.string.common_reportmsg), false);
        } else if (CM.isInternetAvailable(mActivity)) {
            // Connectivity is checked last, so form errors are reported even when offline.
            webcallSetVitals();
        } else {
            CM.showPopupCommonValidation(mActivity, getString(R.string.msg_internet_unavailable_msg), false);
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in every check and is sent empty.
     */
    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void webcallSetVitals() {
        try {
            VolleyIntialization mVolleyIntialization = new VolleyIntialization(mActivity, true, true);

            // Read with "" as the default, so a missing customer code is sent as an empty string.
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            // Date and time are joined and sent in the server's ISO form, e.g. 2020-03-05T14:30:00.
            String strTestDate = CM.converDateFormate("dd/MM/yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss",
                    getText(mBinding.vitalEtDate) + " " + getText(mBinding.vitalEtTime));

            // mStrId is "0" for a new record or the edited record's id. Spinner positions are sent
            // as decimal strings of their indexes.
            WebService.SetVitals(mVolleyIntialization, strCustomerCode, mStrId, strTestDate,
                    getText(mBinding.vitalEdtSystolic), getText(mBinding.vitalEdtDiastolic),
                    String.valueOf(mBinding.vitaladdSpinnerposition.getSelectedItemPosition()),
                    getText(mBinding.vitalEdtHeartRate),
                    String.valueOf(mBinding.vitaladdSpinnerlocation.getSelectedItemPosition()),
                    getText(mBinding.vitalEdtRespiratory), getText(mBinding.vitalEdtInCelsius),
                    getText(mBinding.vitalEdtInFahrenheit), new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            // Skips the reply once the screen is gone, so nothing is written to
                            // the local table or shown for a closed activity.
                            if (mActivity == null || mActivity.isFinishing())
                                return;

                            KcsLog.i("WebCalls", response);
                            getResponseForSetVitals(response);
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
     * The saved rows come back under "SetMainVitalResult"; they are written to the local table
     * (inserted, or updated by Id) and the screen closes.
     */
    private void getResponseForSetVitals(String response) {
        // Status is compared without case, so "FAIL" also counts; any other value is treated as
        // success.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
        } else {
            try {
                Model_Main mModel_Main = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_GetVitals> mListVitals = mModel_Main.mListSetVitals;
                // An empty or absent list still closes the screen; only the local write is
                // skipped.
                if (mListVitals != null && mListVitals.size() > 0) {
                    Tbl_Vitals.VitalsInsert(mListVitals);
                }
                CM.finishActivity(mActivity);
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    private void datePickerDialog() {
        // The dialog starts at c's date; the init call below replaces that with the field's date
        // when the field is not empty.
        final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dpd.getDatePicker();
        // Both buttons are replaced so that only OK sets the date; Cancel closes the dialog and
        // clears the flag.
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
                // Set before the listener is called so that onDateSet accepts the chosen date.
                isOkayClicked = true;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DatePicker datePicker = dpd.getDatePicker();
                    // The date is read from the picker and passed on by hand; onDateSet then
                    // clears the flag again.
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });

        // The picker reopens at the date in the field (dd/MM/yyyy); months are 0-based.
        if (!getText(mBinding.vitalEtDate).equals("")) {
            String[] mStrSplit = getText(mBinding.vitalEtDate).split("/");
            // Example: "05/03/2020" splits into 05, 03 and 2020, giving year 2020, month 2 and day
            // 5.
            datePicker.init(Integer.parseInt(mStrSplit[2]), Integer.parseInt(mStrSplit[1]) - 1, Integer.parseInt(mStrSplit[0]), dpd);
        }
        // Readings cannot be dated in the future.
        datePicker.setMaxDate(System.currentTimeMillis());

        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }

    /**
     * Writes the picked date into c and the date field; the time part of c is left alone. The flag
     * is cleared on every call, so a call not preceded by OK changes nothing.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel();
            }
            isOkayClicked = false;
        }
    };

    private void timePickerDialog() {
        // The picker opens at the time in the field, or at the current time.
        Calendar time = Calendar.getInstance();
        if (!getText(mBinding.vitalEtTime).equals("")) {
            try {
                // Parsing sets only hour and minute, so "02:30 PM" gives 14 and 30, the only two
                // values read below. If parsing fails, the current time is used.
                time.setTime(new SimpleDateFormat("hh:mm a", CV.LOCALE_USE_DATEFORMAT).parse(getText(mBinding.vitalEtTime)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The last argument, false, gives a 12-hour picker to match the hh:mm a label. The chosen
        // hour and minute go into c, and its date part is unchanged.
        TimePickerDialog tpd = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                updateTimeLabel();
            }
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false);
        tpd.show();
    }

    private void updateDateLabel() {
        // Both labels use CV.LOCALE_USE_DATEFORMAT, the same locale the time picker uses to parse
        // the time field back.
        mBinding.vitalEtDate.setText(new SimpleDateFormat("dd/MM/yyyy", CV.LOCALE_USE_DATEFORMAT).format(c.getTime()));
    }

    private void updateTimeLabel() {
        mBinding.vitalEtTime.setText(new SimpleDateFormat("hh:mm a", CV.LOCALE_USE_DATEFORMAT).format(c.getTime()));
    }

    /**
     * Returns the form to a new, empty record. Date and time are cleared too, so a submit right
     * after reset fails the date check until both are picked again. c keeps its last value, so the
     * date picker then opens at that date.
     */
    private void reset() {
        mBinding.vitalEtDate.setText("");
        mBinding.vitalEtTime.setText("");
        mBinding.vitalEdtSystolic.setText("");
        mBinding.vitalEdtDiastolic.setText("");
        mBinding.vitaladdSpinnerposition.setSelection(0);
        mBinding.vitalEdtHeartRate.setText("");
        mBinding.vitaladdSpinnerlocation.setSelection(0);
        mBinding.vitalEdtRespiratory.setText("");
        isConverting = true;
        mBinding.vitalEdtInCelsius.setText("");
        mBinding.vitalEdtInFahrenheit.setText("");
        isConverting = false;
        mStrId = "0";
    }

    /**
     * Writes the other scale while the user types: F = C * 9 / 5 + 32, shown with one decimal.
     * Text that is not a number clears the other field.
     */
    private class TemperatureWatcher implements TextWatcher {
        private final boolean isCelsius;

        TemperatureWatcher(boolean isCelsius) {
            this.isCelsius = isCelsius;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Returns while a conversion or a fill is writing, which stops the other field's
            // watcher from writing back.
            if (isConverting)
                return;
            isConverting = true;
            EditText other = isCelsius ? mBinding.vitalEdtInFahrenheit : mBinding.vitalEdtInCelsius;
            try {
                // Examples: 37 in Celsius gives 98.6 in Fahrenheit, and 100 in Fahrenheit gives
                // 37.777…, shown as 37.8. Empty text also throws here and clears the other field.
                double value = Double.parseDouble(s.toString().trim());
                double converted = isCelsius ? value * 9 / 5 + 32 : (value - 32) * 5 / 9;
                // Locale.US fixes the decimal separator as '.', which Double.parseDouble reads
                // back.
                other.setText(String.format(Locale.US, "%.1f", converted));
            } catch (NumberFormatException e) {
                other.setText("");
            }
            // Cleared after the write so the next keystroke converts again.
            isConverting = false;
        }
    }
}
