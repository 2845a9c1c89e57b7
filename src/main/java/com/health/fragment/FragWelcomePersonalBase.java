/*
 * Collects personal details on a welcome page: name, email, date of birth, gender, blood group,
 * height, weight and activity level. init finds and styles the views and attaches the listeners.
 * It then prefills text and gender from stored preferences through setProfileData and builds the
 * remaining spinners in setSpinnerData. The date of birth comes from a DatePickerDialog: its OK
 * button raises isOkayClicked before calling the shared date listener, which stores the day in
 * Calendar c and writes it to the field. The basic and more buttons fold their sections, continue
 * moves the ViewPager to page index 1, and fetchData copies every value into the model with
 * "Select" placeholders turned into "".
 */
package com.health.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.model.Model_WelcomeData;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.kcsview.KcsButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class FragWelcomePersonalBase extends AbsWelcomeFragBase implements View.OnClickListener {

    private KcsButton mContinueBtn, mBasicBtn, mMoreBtn;
    private LinearLayout mBasicLL, mMoreLL;
    private AppCompatEditText mFirstNameET, mLastNameET, mEmailET, mDOBET;

    private AppCompatSpinner mBgSP, mHeightSP, mWeightSP, mActLevelSP;
    AppCompatSpinner genderspinn;
    private RadioButton mMaleRB, mFemaleRB;

    /**
     * Set only to "Male" or "Female" by the gender spinner listener. Any other selection leaves
     * its previous value in place.
     */
    private String strGender = "";

    private ViewPager mViewPager;

    private RadioGroup mGenderRG;
    AdptSpinner adptSpinner;
    AdptSpinner adptSpinnerActivitylevel, adptbloodgroup;
    /**
     * Index 0, "Select", is the placeholder that fetchData maps to "".
     */
    String[] bloodGroup = {"Select", "A +", "A -", "B +", "B -", "O +", "O -", "AB +", "AB -"};

    String height;
    String weight;
    private ImageView mHeightImg, mWeightImg, mActLevelImg, mBGImg;

    /**
     * When empty, setSpinnerData builds the activity-level list with a "Select" placeholder. When
     * set, it selects the matching entry instead.
     */
    String activitylevel = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_welcome_personal, container, false);
        init(view);

        return view;
    }

    private void init(View view) {
        // The calendar starts at the current date. The picker opens on the date c holds, and c
        // later keeps the chosen birth date, so it must exist before any touch on the date field.
        c = Calendar.getInstance();

        mContinueBtn = (KcsButton) view.findViewById(R.id.personal_continue_button);
        mBasicBtn = (KcsButton) view.findViewById(R.id.personal_basic_button);
        mMoreBtn = (KcsButton) view.findViewById(R.id.personal_more_button);
        mFirstNameET = (AppCompatEditText) view.findViewById(R.id.personal_firstname_edittext);
        mLastNameET = (AppCompatEditText) view.findViewById(R.id.personal_lastname_edittext);
        mEmailET = (AppCompatEditText) view.findViewById(R.id.personal_email_edittext);
        mDOBET = (AppCompatEditText) view.findViewById(R.id.personal_dob_edittext);
        mBgSP = (AppCompatSpinner) view.findViewById(R.id.personal_blood_group_sp);
        mHeightSP = (AppCompatSpinner) view.findViewById(R.id.personal_height);
        mWeightSP = (AppCompatSpinner) view.findViewById(R.id.personal_weight);
        mActLevelSP = (AppCompatSpinner) view.findViewById(R.id.personal_act_level);
        genderspinn = (AppCompatSpinner) view.findViewById(R.id.welcome_spinngender);

        mBasicLL = (LinearLayout) view.findViewById(R.id.welcome_basic);
        mMoreLL = (LinearLayout) view.findViewById(R.id.welcome_more);
        mViewPager = (ViewPager) getActivity().findViewById(R.id.welcome_viewpager);

        KcsDrawables.setPurpleFill(mContinueBtn, getActivity());
        KcsDrawables.setPurpleFill(mBasicBtn, getActivity());
        KcsDrawables.setPurpleFill(mMoreBtn, getActivity());

        mBasicBtn.setOnClickListener(this);
        mMoreBtn.setOnClickListener(this);
        mContinueBtn.setOnClickListener(this);

        // setProfileData selects index 1 for Male and 2 for Female, so it relies on this resource
        // array listing them in that order after entry 0.
        String[] tempGnd = getResources().getStringArray(R.array.bookapp_gender);
        ArrayList<String> tempList = new ArrayList<String>(Arrays.asList(tempGnd));

        adptSpinner = new AdptSpinner(getActivity(), R.layout.row_spinner, tempList);
        genderspinn.setAdapter(adptSpinner);

        // All four spinners share this pattern: the list opens only on ACTION_UP, and returning
        // true consumes every other touch event.
        mWeightSP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mWeightSP.performClick();
                }
                return true;
            }
        });
        mHeightSP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mHeightSP.performClick();
                }
                return true;
            }
        });
        mActLevelSP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mActLevelSP.performClick();
                }
                return true;
            }
        });
        mBgSP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mBgSP.performClick();
                }
                return true;
            }
        });
        // Touching the field opens a date picker instead of the keyboard, because the listener
        // consumes the touch and returns true.
        mDOBET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    final DatePickerDialog dpd;
                    // The picker opens on the date held in c: today at first, or the last date
                    // accepted with OK.
                    dpd = new DatePickerDialog(getActivity(),
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c
                            .get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                    DatePicker dp = dpd.getDatePicker();

                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel clears the flag, so no date reaches the field.
                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        dialog.cancel();
                                        isOkayClicked = false;
                                    }
                                }
                            });

                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag is raised before onDateSet is called, because
                                    // onDateSet only applies a date while the flag is set.
                                    isOkayClicked = true;
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        DatePicker datePicker = dpd.getDatePicker();
                                        date.onDateSet(datePicker, datePicker
                                                .getYear(), datePicker.getMonth(), datePicker
                                                .getDayOfMonth());
                                    }
                                }
                            });
                    // Dates after the current moment are blocked, so a future birth date cannot be
                    // picked.
                    dp.setMaxDate(System.currentTimeMillis());
                    // The dialog cannot be cancelled by back or by touching outside it, so it
                    // closes only through its two buttons.
                    dpd.setCancelable(false);
                    dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A ColorDrawable of 0 is fully transparent, so only the picker's own theme
                    // shows.
                    dpd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dpd.show();
                }

                return true;
            }
        });

        genderspinn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // The selected item is compared as an exact, case-sensitive string, so only "Male"
                // and "Female" change strGender.
                if (genderspinn.getSelectedItem().equals("Male")) {
                    strGender = "Male";
                } else if (genderspinn.getSelectedItem().equals("Female")) {
                    strGender = "Female";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This order matters: setProfileData calls setSelection on the gender spinner, which
        // already has its adapter from earlier in init.
        setProfileData();
        setSpinnerData();
    }

    /**
     * Guards onDateSet so it applies a date only when the OK button led to the call.
     */
    boolean isOkayClicked = false;

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The date is only taken over when the OK button was pressed
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            // The flag is reset after every call, so one OK press applies one date and any later
            // call without OK is ignored.
            isOkayClicked = false;

        }
    };

    /**
     * Formats c as day/month/year. For example, year 1990, month 2 (zero-based, so March) and day
     * 5 from the picker give "05/03/1990". Calendar.MONTH is zero-based like the picker's month,
     * so no adjustment is needed. Locale.US keeps the digits Western.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mDOBET.setText(sdf.format(c.getTime()));
    }

    /**
     * Shared by the picker's start date, onDateSet and updateLabel, and assigned at the top of
     * init.
     */
    Calendar c;

    @Override
    public void onClick(View v) {
        if (v == mBasicBtn) {
            // A section that is GONE is shown with an up arrow. Any other state, including
            // INVISIBLE, is hidden with a down arrow.
            if (mBasicLL.getVisibility() == View.GONE) {
                mBasicLL.setVisibility(View.VISIBLE);
                mBasicBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.upwht, 0);
            } else {
                mBasicLL.setVisibility(View.GONE);
                mBasicBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downwht, 0);
            }
        } else if (v == mMoreBtn) {
            if (mMoreLL.getVisibility() == View.GONE) {
                mMoreLL.setVisibility(View.VISIBLE);
                mMoreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.upwht, 0);
            } else {
                mMoreLL.setVisibility(View.GONE);
                mMoreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downwht, 0);
            }
        } else if (v == mContinueBtn) {
            // Index 1 is the second page, counting from zero.
            mViewPager.setCurrentItem(1, true);
        }
    }

    private void setProfileData() {
        // Every key defaults to "", so a missing preference fills the field with empty text and
        // leaves the gender at index 0.
        String sFirstname = (String) CM.getSp(getActivity(), "FirstName", "");
        String sLastname = (String) CM.getSp(getActivity(), "LastName", "");
        String sEmail = (String) CM.getSp(getActivity(), "Email", "");
        String sGender = (String) CM.getSp(getActivity(), "Gender", "");
        String sDob = (String) CM.getSp(getActivity(), "dob", "");

        mFirstNameET.setText(sFirstname);
        mLastNameET.setText(sLastname);
        mEmailET.setText(sEmail);
        // The stored birth date is read in the "yyyy-MM-dd'T'HH:mm:ss" pattern and shown as
        // "dd/MM/yyyy", the same pattern updateLabel writes.
        mDOBET.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", sDob));
        // The gender match ignores case, so "male" also selects index 1.
        if (sGender.equalsIgnoreCase("Male")) {
            genderspinn.setSelection(1);
        } else if (sGender.equalsIgnoreCase("Female")) {
            genderspinn.setSelection(2);
        }


    }

    private void setSpinnerData() {

        ArrayList<String> mAllList = new ArrayList<String>();

        String[] actlvl = getResources().getStringArray(R.array.activitylevel);
        ArrayList<String> forActLevel = new ArrayList<String>(Arrays.asList(actlvl));
        // Builds 201 entries: index 0 is "Select" and index i holds the text of i, so index 50 is
        // "50" and the last entry is "200".
        for (int i = 0; i <= 200; i++) {
            if (i == 0) {
                mAllList.add("Select");
            } else {
                mAllList.add(String.valueOf(i));
            }
        }
        adptSpinner = new AdptSpinner(getActivity(), R.layout.row_spinner, mAllList);
        mActLevelSP.setAdapter(adptSpinnerActivitylevel);
        // Weight and height share one adapter, so both offer "Select" and 1 to 200.
        mWeightSP.setAdapter(adptSpinner);
        int valWeight = adptSpinner.getPosition(String.valueOf(50));


        mHeightSP.setAdapter(adptSpinner);

        int valHeight = adptSpinner.getPosition(String.valueOf(50));

        // The blood groups get their own adapter, and "Select" is selected by default as the first
        // entry.
        ArrayList<String> forbloodgroup = new ArrayList<String>(Arrays.asList(bloodGroup));
        adptbloodgroup = new AdptSpinner(getActivity(), R.layout.row_spinner, forbloodgroup);
        mBgSP.setAdapter(adptbloodgroup);

        if (activitylevel != null && !activitylevel.isEmpty()) {

            int positionAct = Arrays.asList(actlvl).indexOf(activitylevel);
            mActLevelSP.setSelection(positionAct);
        } else {
            // The first entry of the resource array is overwritten with "Select", so that choice
            // maps to "" in fetchData. Only the local copy returned by getStringArray is changed.
            actlvl[0] = "Select";
            ArrayList<String> actLevel = new ArrayList<String>(Arrays.asList(actlvl));
            adptSpinnerActivitylevel = new AdptSpinner(getActivity(), R.layout.row_spinner, actLevel);
            mActLevelSP.setAdapter(adptSpinnerActivitylevel);
        }


    }

    @Override
    public void fetchData(Model_WelcomeData modelData) {
        modelData.FirstName = mFirstNameET.getText().toString().trim();
        modelData.LastName = mLastNameET.getText().toString().trim();
        modelData.Email = mEmailET.getText().toString().trim();
        // The date of birth is stored as the field's text, in the dd/MM/yyyy form that both
        // setProfileData and updateLabel produce.
        modelData.Dob = mDOBET.getText().toString().trim();

        // Each spinner's "Select" placeholder, compared ignoring case, becomes "". For example,
        // height "170" is stored as "170", while "Select" is stored as "".
        modelData.Gender = genderspinn.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : genderspinn.getSelectedItem().toString();
        modelData.BloodGroup = mBgSP.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : mBgSP.getSelectedItem().toString();
        modelData.Height = mHeightSP.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : mHeightSP.getSelectedItem().toString();
        modelData.Weight = mWeightSP.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : mWeightSP.getSelectedItem().toString();
        modelData.ActivityLevel = mActLevelSP.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : mActLevelSP.getSelectedItem().toString();
    }
}
