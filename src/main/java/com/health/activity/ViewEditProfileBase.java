/*
 * Abstract base activity that lets the user edit their stored personal profile and profile photo
 * and send the changes to a web service. onCreate builds the form and fills it from the first row
 * of the local personal-profile table, then wires touch listeners so the birth date opens a date
 * picker and the other fields raise the keyboard. Save validates the form in onClick and posts it
 * through webcallSetPersonalProfile; on success the local table row and shared preferences are
 * replaced and the screen closes. Tapping the photo opens a chooser dialog that checks or requests
 * permissions and launches the camera or gallery. onActivityResult then downsamples, rotates and
 * scales the picture and uploads it, and the returned file name is written back to the table and
 * preferences. The fields picturePath and isFromCamera carry the chosen image from the launch to
 * the result callback.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinnerEditProfile;
import com.health.database.Tbl_PersonalProfile;
import com.health.interfaceimpl.OnNumberPickerListener;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_Main;
import com.health.model.Model_SetpersonalProfile;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Activity -> Profile edit
 * In this class User can edit their data
 * User Can Edit
 * 1.FirstName
 * 2.LastName
 * 3.BirthDay
 * 4.Mobile No
 * 5.Gender
 * 6.EmailId
 * 7.Address
 * 8.Blood Group
 * 9.ProfilePic
 */

public abstract class ViewEditProfileBase extends Activity implements View.OnClickListener
, OnNumberPickerListener {

    private KcsButton btnSave,btnCancel;
    ImageView imgUser;
    private TextInputLayout layoutFirstname, layoutLastname, layoutBirthdate,
            layoutMobile, layoutEmail, layoutAddress;
    private TextInputEditText edtFirstname, edtLastname, edtmobile, edtemail, edtAddress, edtBirthdate;
    private Spinner spRelationship, spBloodGroup, spGender;
    /**
     * Static, so the "yes" written after a successful save outlives this activity and can be read
     * without an instance of it.
     */
    public static String from_editprofile = "no";
    String strDOB, strGender, strFName, strLName, strMobileNo, strAddress, strEmail, strBloodGroup;
    Calendar c;
    AdptSpinnerEditProfile adptGender, adptbloodgroup;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    ImageLoader imageLoader;
    OnNumberPickerListener numberPickerListener;
    boolean isOkayClicked = false;
    /**
     * Labels for the three required fields, passed to CM.Validation in the same order as
     * edtFirstname, edtLastname and edtmobile.
     */
    String[] validate = {"FirstName","LastName","Mobile no"};
    /**
     * Set to the camera output file in openCamera, cleared in openGallery and filled from the
     * gallery result in onActivityResult, which then decodes the image from this path.
     */
    String picturePath = "";
    /**
     * Tells onActivityResult whether picturePath was already fixed before launch (camera) or must
     * be read from the returned Intent (gallery).
     */
    boolean isFromCamera;

    /**
     * Sets the chosen date into the birth date field, only when OK was clicked
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isOkayClicked) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            // The flag is reset after every callback, so one OK click applies only one date.
            isOkayClicked = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_editprofile);
        // init runs after setContentView because every findViewById call in it needs the inflated
        // layout.
        init();
    }

    /**
     * THIS FUNCTION IS USED FOR INITIALIZE COMPENETS AND OBJECT AND ALL
     */
    private void init() {
        numberPickerListener = this;
        // c starts at the current date and time; updateLabel later formats whatever date c holds.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        btnSave = (KcsButton) findViewById(R.id.editprofile_btnSave);
        btnCancel = (KcsButton) findViewById(R.id.editprofile_btnCancel);
        imgUser = (ImageView) findViewById(R.id.editprofile_imgUser);
        layoutFirstname = (TextInputLayout) findViewById(R.id.editprofile_layouyt_UserName);
        layoutLastname = (TextInputLayout) findViewById(R.id.editprofile_layouyt_SurName);
        layoutMobile = (TextInputLayout) findViewById(R.id.editprofile_layouyt_MobileNo);
        layoutAddress = (TextInputLayout) findViewById(R.id.editprofile_layouyt_Address);
        layoutEmail = (TextInputLayout) findViewById(R.id.editprofile_layouyt_EmailId);
        layoutBirthdate = (TextInputLayout) findViewById(R.id.editprofile_layout_BirthDate);
        edtFirstname = (TextInputEditText) findViewById(R.id.editprofile_edtUserName);
        edtLastname = (TextInputEditText) findViewById(R.id.editprofile_edtSurName);
        edtmobile = (TextInputEditText) findViewById(R.id.editprofile_edtMobileno);
        edtemail = (TextInputEditText) findViewById(R.id.editprofile_edtEmailId);
        edtAddress = (TextInputEditText) findViewById(R.id.editprofile_edtAddress);
        edtBirthdate = (TextInputEditText) findViewById(R.id.editprofile_edtBirthDate);
        spGender = (Spinner) findViewById(R.id.editProfile_spinnerSex);
        spBloodGroup = (Spinner) findViewById(R.id.editProfile_spinnerBloodGroup);

        /**
         * Intilization to click event in Button and ImageView
         */
        imgUser.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        /**
         * Changing background color to button save and cancel
         */
        KcsDrawables.setPurpleFill(btnSave, this);
        KcsDrawables.setBlckFill(btnCancel, this);
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        imageLoader = ImageLoader.getInstance();
        // The configuration (LIFO queue, MD5 cache file names, one cached size per image) goes to
        // the shared ImageLoader singleton, the same instance held in imageLoader.
        ImageLoader.getInstance().init(configuration);

        /***
         * Intilization to Gender(Male And Female)
         */
        String[] strPatient_sex = getResources().getStringArray(R.array.bookapp_gender);
        // The resource array is copied into an ArrayList because the spinner adapter takes a list.
        ArrayList<String> item1 = new ArrayList<String>(Arrays.asList(strPatient_sex));
        adptGender = new AdptSpinnerEditProfile(this, R.layout.row_spinner,
                item1);
        spGender.setAdapter(adptGender);

        /**
         * Intilization to Blood Group
         */
        String[] strPatient_Bloodgroup = getResources().getStringArray(R.array.blood_group);
        ArrayList<String> item2 = new ArrayList<String>(Arrays.asList(strPatient_Bloodgroup));
        adptbloodgroup = new AdptSpinnerEditProfile(this, R.layout.row_spinner,
                item2);
        spBloodGroup.setAdapter(adptbloodgroup);
        // Touch listeners are attached before the fields are filled from the stored profile.
        setData();
        Intent i = getIntent();
        if (i != null) {
            strFName = i.getStringExtra("FName");
            strLName = i.getStringExtra("LName");
            strMobileNo = i.getStringExtra("Mobile");
            strAddress = i.getStringExtra("Address");
            strBloodGroup = i.getStringExtra("BloodGroup");
            strDOB = i.getStringExtra("Dob");
            strEmail = i.getStringExtra("Email");
            strGender = i.getStringExtra("Gender");
            // Expects at least one stored profile row, because every line below reads get(0); the
            // Intent extras above are only kept in fields and do not fill the form.
            ArrayList<Model_GetPersonlProfile> listProfile = Tbl_PersonalProfile.SelectAll();
            /**
             * SET EVERY DATA WHICH ALREADY FOR EDIT MODE
             */
            edtFirstname.setText(listProfile.get(0).FirstName);
            edtLastname.setText(listProfile.get(0).LastName);
            edtmobile.setText(listProfile.get(0).Mobile);
            edtAddress.setText(listProfile.get(0).PostalAddress);
            // The stored DOB is in yyyy-MM-dd and is shown as dd/MM/yyyy, the format
            // DatePickerDialog later parses back from this field.
            edtBirthdate.setText(CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", listProfile.get(0).DOB));
            edtemail.setText(listProfile.get(0).EmailId);
            // A stored gender starting with M selects position 1 and one starting with F selects
            // position 2; anything else selects position 0. For example "female" upper-cases to
            // "FEMALE" and selects 2.
            if (listProfile.get(0).Gender.equals("Male") || listProfile.get(0).Gender.toUpperCase().startsWith("M")) {
                spGender.setSelection(1);
            } else if (listProfile.get(0).Gender.equals("Female") || listProfile.get(0).Gender.toUpperCase().startsWith("F")) {
                spGender.setSelection(2);
            } else {
                spGender.setSelection(0);
            }
            // indexOf returns -1 when the stored blood group is not in the resource array, and
            // that case falls back to position 0.
            int pos = Arrays.asList(strPatient_Bloodgroup).indexOf(listProfile.get(0).BloodGroup);
            spBloodGroup.setSelection(pos < 0 ? 0 : pos);


            // Only a non-empty stored file name triggers a remote load; otherwise the default
            // no-profile drawable is shown.
            if(listProfile.get(0)!=null && !TextUtils.isEmpty(listProfile.get(0).FileName)) {
                CM.getProfileImageSize(this,imgUser);
                DisplayImageOptions options = CM.setImageLoaderInitialize(this
                        ,false,false);
                imageLoader.displayImage(listProfile.get(0).FileName, imgUser, options);

                // Glide loads the same file as a center-cropped bitmap and replaces the ImageView
                // content with a circular drawable made from it.
                Glide.with(this).asBitmap()
                        .load(listProfile.get(0).FileName)
                        .apply(new RequestOptions().centerCrop())
                        .into(new BitmapImageViewTarget(imgUser) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                imgUser.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            else
            {
                imgUser.setImageResource(R.drawable.newnoprofile);
            }
        }
        /**
         * To remove focus issue for address section in edit profile
         */
        edtAddress.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                if (v.getId() == R.id.editprofile_edtAddress) {
                    // Stops the enclosing scroll container from taking the gesture while the
                    // address field is touched, so the field itself can scroll; the block is
                    // handed back on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction();
                    if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }

                }
                // Returning false leaves the event unconsumed, so the EditText still gets focus
                // and cursor handling.
                return false;
            }
        });
        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any selection whose text is not "Male", including position 0, sets strGender to
                // "Female"; webcallSetPersonalProfile sends this field.
                if (spGender.getSelectedItem().toString().equalsIgnoreCase("Male"))
                    strGender = "Male";
                else
                    strGender = "Female";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /**
         * Send data to google analytics for profile page
         */
        Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Northwind_EDIT_PROFILE");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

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
     * this function is used for onTouchEvent is copied to all fields
     * into editprofile page
     */
    private void setData() {
        layoutBirthdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action 1 is MotionEvent.ACTION_UP, so the picker opens when the finger lifts.
                // Returning true consumes every touch, so the field never takes focus or shows the
                // keyboard.
                if (1 == motionEvent.getAction())
                    DatePickerDialog(edtBirthdate);
                return true;
            }

        });
        edtBirthdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (1 == motionEvent.getAction())
                    DatePickerDialog(edtBirthdate);
                return true;
            }

        });
        // These layout listeners consume the touch and raise the keyboard on ACTION_UP instead of
        // letting the layout handle the event.
        layoutFirstname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (1 == motionEvent.getAction())
                    CM.ShowKeyBoard(ViewEditProfileBase.this);
                return true;
            }
        });
        layoutLastname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (1 == motionEvent.getAction())
                    CM.ShowKeyBoard(ViewEditProfileBase.this);
                return true;
            }
        });
        layoutMobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (1 == motionEvent.getAction())
                    CM.ShowKeyBoard(ViewEditProfileBase.this);
                return true;
            }
        });
        layoutAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (1 == motionEvent.getAction())
                    CM.ShowKeyBoard(ViewEditProfileBase.this);
                return true;
            }
        });
        spBloodGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The spinner's own touch handling is consumed here, so performClick is called on
                // ACTION_UP to open its drop-down.
                if (1 == motionEvent.getAction())
                    spBloodGroup.performClick();
                return true;
            }
        });
    }

    /**
     * DATEPICKERDIALOG USED FOR SELECT BIRTHDATE FROM DATEPICKER DIALOG
     *
     * @param txtStartDate TEXT INPUT EDITTEXT THAT RECEIVES THE SELECTED DATE
     */
    public void DatePickerDialog(final TextInputEditText txtStartDate) {
        // The field text must be in dd/MM/yyyy, because convertStringtodate parses only that
        // pattern. An empty field starts the picker at today's date.
        final String startdate = txtStartDate.getText().toString();
        Date start_date;
        if (startdate != null && startdate.length() > 0) {
            start_date = convertStringtodate(startdate);
        } else {
            String currentDate = CM.getCurrentDate("dd/MM/yyyy");
            start_date = convertStringtodate(currentDate);
        }

        // The parsed date is split into year, zero-based month and day, which DatePickerDialog
        // takes as its starting selection.
        final Calendar plsDate = Calendar.getInstance();
        plsDate.setTime(start_date);
        int ppYear = plsDate.get(Calendar.YEAR);
        int ppMonth = plsDate.get(Calendar.MONTH);
        int ppDay = plsDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String startdate = "";
                String monthname = "";
                String dayname = "";
                // Builds year-month-day with a one-based month that is not zero-padded and a
                // zero-padded day. For example year 1990, monthOfYear 2 and dayOfMonth 7 give
                // "1990-3-07", which is passed to CM.converDateFormate as yyyy-MM-dd for display
                // as dd/MM/yyyy.
                monthname = year + "-" + (monthOfYear + 1);
                dayname = monthname
                        + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : ""
                        + dayOfMonth);
                startdate = dayname;
                txtStartDate.setText(CM.converDateFormate("yyyy-MM-dd",
                        "dd/MM/yyyy", startdate));

            }
        }, ppYear, ppMonth, ppDay);

        // Setting the maximum to now keeps future birth dates out of the picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * This Function is used for convert from string to date
     */
    public Date convertStringtodate(String output) {
        // Returns null when the text does not match dd/MM/yyyy, because the ParseException is only
        // printed.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy",
                Locale.US);
        Date newDate = null;
        try {
            newDate = format.parse(output);
            System.out.println(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * This Function is used for Update(Set) Date into edittext
     */
    private void updateLabel() {
        String startdate = "";

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Formats the date held in c, which the OnDateSetListener field sets.
        Date date = c.getTime();
        startdate = format.format(date);
        edtBirthdate.setText(CM.converDateFormate("MM/dd/yyyy", "dd/MM/yyyy", startdate));
    }

    @Override
    public void onPickerListener(String day, int fromMinutePosition) {
        // Only logs the picked value; the field gets nothing from this callback.
        Log.e("tag", "picker ->" + day);
    }

    /**
     * This function is used for onclick of every button or textview or imageview in particular layout.
     * @param view  view is used for particular component ref id
     */
    @Override
    public void onClick(View view) {
        if (view == btnSave) {
            // CM.Validation checks the three required fields and returns "valid" or a message. The
            // checks below run in order, and only the first failure is shown.
            String validation = CM.Validation(validate,edtFirstname,edtLastname,edtmobile);
            if(!validation.equalsIgnoreCase("valid")){
                CM.showPopupCommonValidation(this,validation,false);
            }
            else if(!CM.IsSpecialCharectorValid(edtFirstname.getText().toString().trim())){
                CM.showPopupCommonValidation(this,
                        "Special character is not allow.",false);
            }
            else if(!CM.IsSpecialCharectorValid(edtLastname.getText().toString().trim())){
                CM.showPopupCommonValidation(this,
                        "Special character is not allow.",false);
            }
            else if(edtmobile.getText().toString().length() < 10){
                CM.showPopupCommonValidation(this,
                        "Please enter valid mobile no.",false);
            }
            else {
                // The profile is sent only after every check above has passed.
                webcallSetPersonalProfile();
            }
        }
        else if (view == btnCancel) {
            CM.finishActivity(this);
        } else if (view == imgUser){
            // Tapping the photo starts the image selection flow.
            imagecaptureFile();
        }

    }

    /**
     * This function is used for capture image from camera and gallery.
     * and added from gallery image path or created image path(from camera)
     */
    /**************************************************** Image Caputure From Camera *************************************************************/
    private void imagecaptureFile() {
        // The app folder is created before the chooser is shown.
        createAppFolder();
        DialogImageSelect();
    }

    /**
     * Creates the app folder on the external storage if it does not exist yet
     */
    private void createAppFolder(){
        // mkdirs creates any missing parent directories; its result is not checked.
        File file = new File(CV.STR_APP_SDCARD_PATH);
        if(!file.exists()){
            file.mkdirs();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 112 and 113 are the ones DialogImageSelect passes when it requests storage and
        // camera permission, so a grant here resumes the action that was interrupted.
        switch (requestCode) {
            case 112: {
                // An empty grantResults array, as when the request is cancelled, is treated like a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 113: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, "The app was not allowed to access your camera.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /************************************************* WEBSERVICE FOR PERSONL PROFILE *******************************************************/
    /**
     * SENDS THE EDITED PERSONAL PROFILE OF PATIENT TO THE SERVER
     */
    private void webcallSetPersonalProfile() {
        try {

            VolleyIntialization mVollyInItilization = new VolleyIntialization(
                    this, true, true);

            // The customer code and organisation id come from shared preferences, with an empty
            // string when they are absent.
            String CustomerCode = (String) CM.getSp(this, "CustomerCode", "");
            String OrgId = (String) CM.getSp(this,"OrgId","");
            String FirstName = edtFirstname.getText().toString();
            String LastName = edtLastname.getText().toString();
            String MobileNo = edtmobile.getText().toString();
            String Address = edtAddress.getText().toString();
            // The displayed dd/MM/yyyy birth date is converted to yyyy-MMM-dd for the request.
            String Dob = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", edtBirthdate.getText().toString());
            String email = edtemail.getText().toString();
            // The gender value comes from the spinner listener, not from reading the spinner here.
            String gender = strGender;
            // The placeholder entry "Select" is sent as an empty blood group.
            String bloodGroup =  spBloodGroup.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" :
                    spBloodGroup.getSelectedItem().toString();
            WebService.SetPersonalEditProfileById(mVollyInItilization,
                    CustomerCode, OrgId, FirstName,LastName, Address, Dob,MobileNo,
                    bloodGroup,email,gender,
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String result) {
                            // A response that arrives while the activity is finishing is dropped,
                            // so no dialog is shown on a closing screen.
                            if (isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForSetPersonalProfile(result);
                        }

                        @Override
                        public void onVollyError(String result) {
                            // Network errors are shown to the user as a popup, and the form stays
                            // open for another try.
                            KcsLog.i("WebCalls", result);
                            CM.showPopupCommonValidation(ViewEditProfileBase.this,
                                    result,false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * THIS FUNCTION IS USED FOR GET RESPONSE FOR PERSONAL PROFILE BY SERVICE AND PUT IT INTO DATABASE
     */
    private void getResponseForSetPersonalProfile(String result) {
        // A "Fail" status shows the server's ErrorText and stops before anything local is changed.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(ViewEditProfileBase.this,
                    CM.getValueFromJson("ErrorText", result),false);
            return;
        }
        try {
            // Only the first entry of the parsed list is used. A null or empty list leaves the
            // preferences and the table untouched and the screen open.
            ArrayList<Model_SetpersonalProfile> SetpersonalProfileList = CM
                    .JsonParse(new Model_Main(), result).mListSetProfile;
            if (SetpersonalProfileList != null && SetpersonalProfileList.size() > 0) {
                CM.setSp(this, "loginUserName", SetpersonalProfileList.get(0).FirstName + " " + SetpersonalProfileList.get(0).LastName);
                Model_GetPersonlProfile model_getPersonlProfiles = new Model_GetPersonlProfile();
                model_getPersonlProfiles.FirstName = SetpersonalProfileList.get(0).FirstName;
                model_getPersonlProfiles.LastName = SetpersonalProfileList.get(0).LastName;
                model_getPersonlProfiles.Mobile = SetpersonalProfileList.get(0).Mobile;
                model_getPersonlProfiles.PostalAddress = SetpersonalProfileList.get(0).PostalAddress;
                model_getPersonlProfiles.BloodGroup = SetpersonalProfileList.get(0).BloodGroup;
                // The returned DOB is converted from dd-MMM-yyyy to yyyy-MM-dd'T'HH:mm:ss before
                // it is stored in the model and in preferences.
                model_getPersonlProfiles.DOB = CM.converDateFormate("dd-MMM-yyyy", "yyyy-MM-dd'T'HH:mm:ss", SetpersonalProfileList.get(0).DOB);
                model_getPersonlProfiles.Gender = SetpersonalProfileList.get(0).gender;
                model_getPersonlProfiles.FileName = SetpersonalProfileList.get(0).FileName;
                model_getPersonlProfiles.Age = SetpersonalProfileList.get(0).Age;
                model_getPersonlProfiles.EmailId = SetpersonalProfileList.get(0).EmailId;
                model_getPersonlProfiles.UserId = SetpersonalProfileList.get(0).UserId;
                // The preferences receive the same file name, display name, DOB and age that are
                // stored in the table row.
                CM.setSp(this, "FileName", SetpersonalProfileList.get(0).FileName);
                CM.setSp(this, "loginUserName", SetpersonalProfileList.get(0).FirstName + " " + SetpersonalProfileList.get(0).LastName);
                CM.setSp(this, "dob", CM.converDateFormate("dd-MMM-yyyy", "yyyy-MM-dd'T'HH:mm:ss", SetpersonalProfileList.get(0).DOB));
                CM.setSp(this, "Age", SetpersonalProfileList.get(0).Age);
                ArrayList<Model_GetPersonlProfile> InsertList = new ArrayList<>();
                InsertList.add(model_getPersonlProfiles);
                // Deleting before inserting keeps a single profile row, the one that init reads
                // with get(0).
                Tbl_PersonalProfile.deleteAll();
                Tbl_PersonalProfile.Insert(InsertList);
                // The flag is set before closing; it stays "yes" because the field is static.
                from_editprofile = "yes";
                CM.finishActivity(this);

            }
        } catch (IOException e) {
            // Parse failures are shown as a popup, and the screen stays open.
            CM.showPopupCommonValidation(this, e.getMessage(),false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(this, e.getMessage(),false);
        }
    }
    /************************************************* END WEBSERVICE FOR PERSONL PROFILE ****************************************************/


    /**
     * THIS FUNCTION SELECT ANY IMAGE FROM GALLERY OR CAMERA FOR UPLOAD TO SERVER.
     * COMMON DIALOG FOR GALLERY AND CAMERA
     * SO THAT THERE ARE 2 BUTTON IN THE SAME DIALOG 1 FOR GALLERY AND
     * OTHER IS USED FOR CAMERA.
     */
    public void DialogImageSelect() {
        // A title-less dialog with a transparent background, centered and sized to its content,
        // offers camera and gallery.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_selectattachment);
        // Touching outside the dialog does not close it; the close icon does.
        dialog.setCanceledOnTouchOutside(false);
        final KcsTextView txtSubject = (KcsTextView) dialog.findViewById(R.id.dialog_header_txtHeader);
        final ImageView imgclose = (ImageView) dialog.findViewById(R.id.dialog_header_imgclose);
        final KcsTextView txtcamera = (KcsTextView) dialog.findViewById(R.id.dialog_selectattachment_txtcamera);
        final KcsTextView txtimage = (KcsTextView) dialog.findViewById(R.id.dialog_selectattachment_txtImage);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed on both paths. Without the permission, code 113 is
                // requested and openCamera runs from onRequestPermissionsResult.
                if (CM.isPermissioAllowed(ViewEditProfileBase.this, Manifest.permission.CAMERA)) {
                    openCamera();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    CM.requestPermission(ViewEditProfileBase.this, Manifest.permission.CAMERA, 113);
                }
            }
        });
        txtimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery path is gated on WRITE_EXTERNAL_STORAGE and uses request code 112
                // when the permission is missing.
                if (CM.isPermissioAllowed(ViewEditProfileBase.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    dialog.dismiss();
                    openGallery();
                } else {
                    dialog.dismiss();
                    CM.requestPermission(ViewEditProfileBase.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
                }
            }
        });
        dialog.show();
    }

    /**************************************** OPEN CAMERA AND GALLERY *****************************************************************/

    /**
     * THIS FUNCTION IS USED FOR OPEN CAMERA IF USER CLICKED ON CAMERA BUTTON
     */
    private void openCamera() {
        // isFromCamera is set before launch so onActivityResult keeps the path chosen here instead
        // of reading one from the result Intent.
        isFromCamera = true;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        picturePath = CM.getCaptureImagePath();
        // The camera writes the full image to this file through a FileProvider content URI under
        // the authority package name + ".provider".
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,getPackageName() + ".provider", new File
                (picturePath)));
        // Request code 1 marks a camera result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * THIS FUNCTION IS USED FOR OPEN GALLERY IF USER CLICKED ON GALLERY BUTTON
     */
    private void openGallery() {
        // Clearing picturePath means only a successful gallery result can supply the path decoded
        // later.
        isFromCamera = false;
        picturePath = "";
        PackageManager packageManager = getPackageManager();
        Intent sintent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The activity is started with request code 2 only when at least one app can handle the
        // pick Intent; otherwise a message is shown.
        List<ResolveInfo> list = packageManager.queryIntentActivities(sintent,
                PackageManager.MATCH_DEFAULT_ONLY);

        if (list.size() > 0)// if the returned list size > 0 that
            // means there is an app installed that can pick an image
            startActivityForResult(sintent, 2);
        else {
            CM.showPopupCommonValidation(ViewEditProfileBase.this,
                    getResources().getString(R.string.msg_noappinstalltoselectattachment),false);
            // can not handle this intent
        }

    }

    /**
     * THIS FUNCTION IS ONACTIVITY RESULT, IT TAKES THE IMAGE FROM
     * GALLERY OR CAMERA, SHOWS IT AND UPLOADS IT
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, leave the photo and the server
        // untouched.
        if (resultCode == RESULT_OK) {
            // A camera result with code 1 skips this block and decodes the file path set in
            // openCamera; a gallery result with code 2 reads the path from the returned URI.
            if (!isFromCamera || requestCode != 1) {
                if (requestCode == 2) {
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // This local cursor c hides the Calendar field c inside this block. The DATA
                    // column gives the file path of the picked image.
                    Cursor c = this.getContentResolver().query(selectedImage, filePath, null, null, null);
                    if (c != null && c.getCount() > 0) {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        picturePath = c.getString(columnIndex);
                        c.close();
                    } else {
                        // When the query gives no row, the URI's own path is used as the file
                        // path.
                        picturePath = data.getData().getPath();
                    }
                }
            }
            /**
             * Compress Image
             */
            BitmapFactory.Options bmpFactoryObj = new BitmapFactory.Options();
            int reqWidth = 500;
            int reqHeight = 500;
            // The first decode, with inJustDecodeBounds, only fills outWidth and outHeight and
            // allocates no pixels; those sizes feed calculateInSampleSize before the real decode.
            bmpFactoryObj.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, bmpFactoryObj);
            bmpFactoryObj.inJustDecodeBounds = false;
            bmpFactoryObj.inSampleSize = calculateInSampleSize(bmpFactoryObj, reqWidth, reqHeight);
            Bitmap bmpRequrd = BitmapFactory.decodeFile(picturePath, bmpFactoryObj);

            CM.getProfileImageSize(this,imgUser);
            // EXIF rotation uses the file at picturePath and may return null, which the null check
            // below treats as no image.
            bmpRequrd = imageOreintationValidator(bmpRequrd, picturePath);
            // The target size is three times the profile image view's size in each direction.
            int wid = CM.getProfileImageWidth(this,imgUser) * 3;
            int hgt = CM.getProfileImageHeight(this,imgUser) * 3;

            if (bmpRequrd != null) {
                // createScaledBitmap stretches to exactly wid by hgt, so the source aspect ratio
                // is not kept.
                bmpRequrd = Bitmap.createScaledBitmap(bmpRequrd, wid, hgt, true);
                imgUser.setImageBitmap(bmpRequrd);
                // The scaled bitmap is shown right away and then uploaded as a string produced by
                // CM.BitMapToString.
                webcallSetProfileImage(CM.BitMapToString(bmpRequrd));
            }
        }

    }


    /**
     * THIS FUNCTION IS FOR CALUCLATE SAMPLE SIZE FOR BITMAPFACTORY
     *
     * for example
     * BitmapFactory.Options options = new BitmapFactory.Options();
     * options.inSampleSize = calculateInSampleSize(options, 100, 100);
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns the largest power of two that keeps both halved dimensions at or above the
        // request. For example a 4000x3000 image with 500x500 gives halves 2000x1500; 1 and 2
        // pass, at 4 the check is 500 and 375 and fails, so the result is 4 and the decoded bitmap
        // is 1000x750.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request in both directions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * THIS FUNCTION ROTATES THE BITMAP WITH A MATRIX BY THE GIVEN DEGREES,
     * USED AFTER VALIDATION OF THE IMAGE ORIENTATION
     */
    private Bitmap rotateImage(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        Bitmap rotatedImage = null;
        // The matrix rotates about the origin, and createBitmap rebuilds the whole source with it,
        // so 90 and 270 degrees swap width and height.
        matrix.postRotate(degree);
        try {
            rotatedImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return rotatedImage;

    }

    /**
     * THIS FUNCTION IS USED FOR CHECKING ORIENTATION OF EVERY IMAGE SO THAT IT WILL DISSPLAY
     * IN CORRECT WAY
     */
    private Bitmap imageOreintationValidator(Bitmap bitmap, String photoPath) {
        ExifInterface ei;
        try {
            // Reads the orientation tag from the image file, with ORIENTATION_NORMAL as the
            // fallback when the tag is absent.
            ei = new ExifInterface(photoPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations are handled; flipped and transposed orientations fall
            // to default and return the bitmap unchanged.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // When the EXIF data cannot be read, the unrotated bitmap is returned.
            e.printStackTrace();
        }
        return bitmap;

    }

    /************************************************* WEBSERVICE FOR SET PROFILE IMAGE *************************************************/

    /**
     * UPLOADS THE PERSONAL PROFILE PHOTO TO THE SERVER
     */
    private void webcallSetProfileImage(String images) {
        try {

            // The upload is keyed only by the stored customer code; a JSONException while building
            // the request is only printed.
            WebService.SetProfileImage(new VolleyIntialization(
                            this, true, true),
                    (String) CM.getSp(this, "CustomerCode", ""),
                    images,
                    new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String result) {
                            // A response that arrives after the activity starts finishing is
                            // ignored.
                            if (isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForSetProfileImage(result);
                        }

                        @Override
                        public void onVollyError(String result) {
                            KcsLog.i("WebCalls", result);
                            CM.showPopupCommonValidation(ViewEditProfileBase.this, result,false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForSetProfileImage(String result) {
        // A "Fail" status shows the server's ErrorText, and the local file name stays as it was.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(ViewEditProfileBase.this, CM.getValueFromJson("ErrorText", result),false);
            return;
        }
        else
        {
            // The server's new file name goes to both the table row and the preferences, so the
            // next time this screen loads it shows the uploaded photo.
            String fileName = CM.getValueFromJson("FileName", result);
            Tbl_PersonalProfile.updateFileName(fileName);
            CM.setSp(ViewEditProfileBase.this,"FileName",fileName);
        }
    }
    /******************************** END WEBSERVICE FOR SET PROFILE IMAGE ******************************************/
}
