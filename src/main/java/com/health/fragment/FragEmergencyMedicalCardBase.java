/*
 * Shows a patient's emergency medical card (profile, insurance, up to two emergency contacts,
 * medications, allergies, medical conditions and surgeries) and can save the card as a PNG or
 * share it. Data reaches the screen by two routes: onResume reads the local tables, and the
 * personal-profile web call clears and refills six tables before rendering the parsed lists. Both
 * routes end in the same four render methods, which overwrite text or empty their containers
 * first, so repeated calls do not stack views. Capturing draws the scroll view's content into a
 * bitmap and writes it under CV.STR_APP_SDCARD_PATH; the share route then hands the file to a
 * chooser through a FileProvider URI. The showDialog field, set by whichever button was pressed,
 * decides whether a save is confirmed with a popup, and a separate email dialog sends the record
 * through another web call.
 */
package com.health.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_EmergencyContact;
import com.health.database.Tbl_Insurance;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_PersonalProfile;
import com.health.database.Tbl_Surgery;
import com.health.model.Model_EMCInfoByPatient;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetInsuranceData;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_Main;
import com.health.model.Model_Surgery;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fragment that renders the card and handles clicks for the capture, edit and share icons. The
 * header text and the share and family-account icons belong to the host activity's layout, so the
 * fragment changes them on the activity.
 */
public abstract class FragEmergencyMedicalCardBase extends Fragment implements View.OnClickListener {

    /**
     * Universal Image Loader singleton, configured in init; setProfileData uses it together with
     * Glide to load the profile photo.
     */
    ImageLoader imageLoader;
    /**
     * Host activity captured in init. It is the context for dialogs, web calls and file sharing,
     * and web handlers check isFinishing on it before rendering a response.
     */
    Activity thisActivity;
    private ImageView imgOpen, imgShare;
    private KcsTextView txtHeader;
    private ImageView imgCapture;
    private RelativeLayout rltv_EmcMain;
    private ImageView imgEditProfileFront;
    private ImageView imgEditProfileBack;
    private KcsTextView txtName, txtMobileNo, txtAddress, txtBloodGroup, txtDOB, txtInsurance,
            txtPolicyID, txtContactOne, txtContactTwo;
    private KcsTextView txtSurgery;
    private KcsTextView txtAboutMe;
    private ImageView imgUser;
    ScrollView sc;
    /**
     * True when the capture icon started the save, so a success popup is shown; the share icon
     * sets it false because the share chooser follows instead.
     */
    private boolean showDialog = true;
    /**
     * Each container is emptied and given one newly generated text view every time its section is
     * rendered.
     */
    LinearLayout medication_container, allergy_container, medicalcondition_container, surgery_container;
    KcsTextView medication, allergy, medicalcondition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the card layout and wires every view and listener in init before returning it.
        View view = inflater.inflate(R.layout.frag_emergencymedicalcard, container, false);
        init(view);
        return view;
    }

    private void init(View view) {

        thisActivity = getActivity();
        // Image loader setup: thread priority 3, one cached size per image in memory, MD5 file
        // names for the disk cache, and LIFO order so the newest request is served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(thisActivity)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        this.imageLoader = ImageLoader.getInstance();
        ImageLoader.getInstance().init(config);
        // The scroll view's child is what the capture methods draw into the bitmap, so its
        // measured size decides the image size.
        sc = view.findViewById(R.id.scr);
        medication_container = view.findViewById(R.id.emccard_lnr_medication);
        allergy_container = view.findViewById(R.id.emccard_lnr_allergies);
        medicalcondition_container = view.findViewById(R.id.emccard_lnr_medicalCondition);
        // The header and the share and family-account icons are in the host activity's layout, so
        // they are looked up on the activity rather than on the inflated view.
        txtHeader = getActivity().findViewById(R.id.common_header_txtheader);
        imgCapture = view.findViewById(R.id.emccard_imgCapture);
        rltv_EmcMain = view.findViewById(R.id.rltv_emcmain);
        imgEditProfileFront = view.findViewById(R.id.emccard_imgEditProfile);
        imgEditProfileBack = view.findViewById(R.id.emccard_imgEditprofile);
        txtName = view.findViewById(R.id.emccard_txtName);
        txtMobileNo = view.findViewById(R.id.emccard_txtPhone);
        txtAddress = view.findViewById(R.id.emccard_txtAddress);
        txtBloodGroup = view.findViewById(R.id.emccard_txtBloodGroup);
        txtDOB = view.findViewById(R.id.emccard_txtDOB);
        txtInsurance = view.findViewById(R.id.emccard_txtInsurance);
        txtPolicyID = view.findViewById(R.id.emccard_txtPolicyID);
        txtAboutMe = view.findViewById(R.id.emccard_btnAbout);
        txtContactOne = view.findViewById(R.id.emccard_txt_contactOne);
        txtContactTwo = view.findViewById(R.id.emccard_txt_contactTwo);
        imgUser = view.findViewById(R.id.emccard_imgUser);
        imgShare = getActivity().findViewById(R.id.icon_share);
        imgOpen = getActivity().findViewById(R.id.icon_familyaccount);
        medicalcondition = getActivity().findViewById(R.id.emccard_txtMedicalConditioValue);
        medication = getActivity().findViewById(R.id.emccard_txtMedicationValue);
        allergy = getActivity().findViewById(R.id.emccard_txtallergiesValue);
        // Hides the family-account icon and shows the share icon for this screen; onClick sets the
        // share icon INVISIBLE before opening an edit screen.
        imgOpen.setVisibility(View.GONE);
        txtHeader.setText(getResources().getString(R.string.screenname_emergencymedicalcard));

        txtSurgery = getActivity().findViewById(R.id.emccard_txtallSurgeryValue);
        surgery_container = view.findViewById(R.id.emccard_lnr_surgery);
        // The fragment handles clicks on the capture icon, both edit icons and the activity's
        // share icon, and onClick tells them apart by reference.
        imgCapture.setOnClickListener(this);
        imgEditProfileFront.setOnClickListener(this);
        imgEditProfileBack.setOnClickListener(this);
        imgShare.setVisibility(View.VISIBLE);
        imgShare.setOnClickListener(this);
        // A server fetch starts on every view creation, whatever is cached. onResume can render
        // cached rows before the response arrives, and the response then overwrites them.
        webcallGetPersonalProfile();
        // Google Analytics
        Tracker tracker = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Healthcard_EMC");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are reported against the host activity so the analytics library can
        // follow when this screen is visible.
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
        // Every resume reads all seven local tables. The server is asked again only when the
        // medication, condition, allergy, profile and surgery reads all return null; the contact
        // and insurance results play no part in that test. Otherwise the cached rows are rendered
        // directly.
        ArrayList<Model_GetDignosisInfoByPatient> medicationData = Tbl_Medication.SelectAll();
        ArrayList<Model_GetMedicalCondidtion> medicalCondition = Tbl_MedicalCondition.SelectAll();
        ArrayList<Model_GetPatientAllergyInfo> allergy = Tbl_Allergy.SelectAll();
        ArrayList<Model_GetPersonlProfile> mListProfile = Tbl_PersonalProfile.SelectAll();
        ArrayList<Model_EMCInfoByPatient> mListEMC = Tbl_EmergencyContact.SelectAll();
        ArrayList<Model_GetInsuranceData> mListInsurance = Tbl_Insurance.SelectAll();
        ArrayList<Model_Surgery> mListSurgery = Tbl_Surgery.SelectAll();

        if (medicationData == null && medicalCondition == null && allergy == null && mListProfile == null && mListSurgery == null) {
            webcallGetPersonalProfile();
            // The edit icons are made visible in both branches, which also brings them back after
            // a capture hid them.
            imgEditProfileFront.setVisibility(View.VISIBLE);
            imgEditProfileBack.setVisibility(View.VISIBLE);
        } else {
            setProfileData(mListProfile, mListInsurance);
            setContactDetail(mListEMC);
            setEMCData(medicationData, allergy, medicalCondition);
            setSurgeryData(mListSurgery);
            imgEditProfileFront.setVisibility(View.VISIBLE);
            imgEditProfileBack.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Ensures the output folder exists before a capture. mkdirs also creates missing parent
     * folders, and its result is not checked, so a failure shows up later as the
     * FileNotFoundException caught in the capture methods.
     */
    private void createAppFolder() {

        File file = new File(CV.STR_APP_SDCARD_PATH);

        if (!file.exists()) {

            file.mkdirs();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // 112 is the request code that both the capture and share icons pass to
        // CM.requestPermission. A grant with a non-empty result array runs downloadFile, which
        // saves the card and opens the share chooser. A denial, or an empty array as when the
        // request is interrupted, shows a toast.
        switch (requestCode) {
            case 112: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();

                } else {
                    Toast.makeText(thisActivity,
                            "The app was not allowed to write to your storage.",
                            Toast.LENGTH_LONG).show();

                }
            }

        }

    }

    /**
     * Save-and-share route: ensures the folder exists, then runs captureScreen, which also starts
     * the share chooser.
     */
    private void downloadFile() {
        createAppFolder();
        captureScreen();

    }


    /**
     * Save-only route used by the capture icon: ensures the folder exists, then runs
     * onlycaptureScreen, which stores the PNG without sharing it.
     */
    private void onlydownloadFile() {
        createAppFolder();
        onlycaptureScreen();

    }


    @Override
    public void onClick(View view) {
        // Capture and share both need WRITE_EXTERNAL_STORAGE. When the permission is already
        // granted the work runs at once; otherwise the permission is requested and the work
        // continues in onRequestPermissionsResult. showDialog is set first so the capture methods
        // know which button started them.
        if (view == imgCapture) {
            showDialog = true;
            if (CM.isPermissioAllowed(thisActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                onlydownloadFile();
            } else {
                CM.requestPermission(thisActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
            }
        } else if (view == imgEditProfileFront) {
            // The front edit icon opens FragMyProfile and the back one opens FragMyHealth, both
            // through CommonFragmentActivity. The share icon is set INVISIBLE before either screen
            // opens.
            Fragment fragment = new FragMyProfile();
            imgShare.setVisibility(View.INVISIBLE);
            call_setDrawerFragment(fragment, null);

        } else if (view == imgEditProfileBack) {
            Fragment fragment = new FragMyHealth();
            imgShare.setVisibility(View.INVISIBLE);
            call_setDrawerFragment(fragment, null);
        } else if (view == imgShare) {
            showDialog = false;
            if (CM.isPermissioAllowed(thisActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFile();
            } else {
                CM.requestPermission(thisActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
            }

        }


    }

    /**
     * Hides the edit icons so they do not appear in the image; they stay hidden until onResume
     * shows them again.
     */
    private void onlycaptureScreen() {

        imgEditProfileFront.setVisibility(View.GONE);
        imgEditProfileBack.setVisibility(View.GONE);
        rltv_EmcMain.setDrawingCacheEnabled(true);
        // The bitmap takes the full size of the scroll view's child, not the visible window, so
        // content scrolled off screen is captured too.
        Bitmap b = Bitmap.createBitmap(sc.getChildAt(0).getWidth(), sc.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // A new ARGB_8888 bitmap starts fully transparent; filling it with opaque white first
        // gives the PNG a white background behind the card.
        canvas.drawARGB(255, 255, 255, 255);
        sc.getChildAt(0).draw(canvas);
        String imageName;

        try {
            // The file name carries the current time in milliseconds, as in emc_<millis>.png, so
            // repeated captures do not overwrite each other unless two fall in the same
            // millisecond.
            imageName = CV.STR_APP_SDCARD_PATH + File.separator
                    + "emc_" + System.currentTimeMillis() + ".png";


            File file = new File(imageName);
            FileOutputStream fos = new FileOutputStream(imageName);

            try {
                // PNG is lossless, so compress ignores the quality value 95. The finally block
                // closes the stream even when writing fails.
                b.compress(Bitmap.CompressFormat.PNG, 95, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The media scanner broadcast lets the new file appear in gallery apps.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));


            new File(imageName).exists();
            // showDialog reflects the button pressed: true from the capture icon, so the success
            // popup appears, and false from the share icon.
            if (showDialog) {
                CM.showPopupCommonValidation(thisActivity, getString(R.string.emccard_card_capture_success),
                        false);

            }
            // Recycling frees the pixel memory at once, so the bitmap must not be used after this
            // line.
            b.recycle();
            rltv_EmcMain.setDrawingCacheEnabled(false);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Performs the same capture and save steps as onlycaptureScreen, then builds a share intent
     * for the saved file.
     */
    private void captureScreen() {

        imgEditProfileFront.setVisibility(View.GONE);
        imgEditProfileBack.setVisibility(View.GONE);
        rltv_EmcMain.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(sc.getChildAt(0).getWidth(), sc.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawARGB(255, 255, 255, 255);
        sc.getChildAt(0).draw(canvas);
        String imageName;

        try {
            imageName = CV.STR_APP_SDCARD_PATH + File.separator
                    + "emc_" + System.currentTimeMillis() + ".png";


            File file = new File(imageName);
            FileOutputStream fos = new FileOutputStream(imageName);

            try {
                b.compress(Bitmap.CompressFormat.PNG, 95, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));


            new File(imageName).exists();
            // When this route is reached through a permission grant after the capture icon was
            // pressed, showDialog is still true, so the popup appears along with the chooser.
            if (showDialog) {
                CM.showPopupCommonValidation(thisActivity, getString(R.string.emccard_card_capture_success),
                        false);

            }
            b.recycle();
            rltv_EmcMain.setDrawingCacheEnabled(false);
            // ACTION_SEND with an image MIME type and the app name as subject;
            // FLAG_ACTIVITY_NEW_DOCUMENT asks for the receiving activity to open as its own
            // document in recents.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // A FileProvider content URI is used instead of a file URI. The authority, the package
            // name plus .provider, must match the provider declared in the manifest; otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(thisActivity, thisActivity.getPackageName() + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            startActivity(Intent.createChooser(intent, "Share EMC Card!"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // fetch the personal profile from the server
    private void webcallGetPersonalProfile() {
        // The customer code and organisation id come from shared preferences, with empty strings
        // as defaults. Responses that arrive after the activity has started finishing are dropped
        // so no views are touched; errors are logged and shown in a popup.
        try {
            WebService.GetPersonalProfileByCustomerCode(new VolleyIntialization(thisActivity, true, true), (String) CM
                    .getSp(thisActivity, "CustomerCode", ""), (String) CM.getSp(thisActivity, "OrgId", ""), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForGetPersonalProfile(response);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(thisActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForGetPersonalProfile(String response) {
        // A Status of Fail, in any case, shows the server's ErrorText and stops, leaving the
        // cached tables as they were.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response),
                    false);
            return;
        }

        try {

            // On success the parsed lists replace the local cache: six tables are cleared and then
            // refilled. The emergency-contact table is neither cleared nor written here; contacts
            // are rendered straight from the response.
            Model_Main mainModel = CM.JsonParse(new Model_Main(), response);
            ArrayList<Model_GetPersonlProfile> mListProfile = mainModel.mListProfile;
            ArrayList<Model_EMCInfoByPatient> mListEMC = mainModel.mListEMC;
            ArrayList<Model_GetDignosisInfoByPatient> mListDignosis = mainModel.mListDignosis;
            ArrayList<Model_GetMedicalCondidtion> mListMedicalCondition = mainModel.mListMedicalCondition;
            ArrayList<Model_GetPatientAllergyInfo> mListAllergy = mainModel.mListAllergy;
            ArrayList<Model_GetInsuranceData> mListInsuranceList = mainModel.mListInsuranceList;
            ArrayList<Model_Surgery> mListSurgeryData = mainModel.addUpdateSurgery;
            Tbl_Allergy.deleteAll();
            Tbl_MedicalCondition.deleteAll();
            Tbl_Medication.deleteAll();
            Tbl_PersonalProfile.deleteAll();
            Tbl_Insurance.deleteAll();
            Tbl_Surgery.deleteAll();
            Tbl_PersonalProfile.Insert(mListProfile);
            Tbl_Medication.Insert(mListDignosis);
            Tbl_Allergy.Insert(mListAllergy);
            Tbl_MedicalCondition.Insert(mListMedicalCondition);
            Tbl_Insurance.Insert(mListInsuranceList);
            Tbl_Surgery.Insert(mListSurgeryData);
            // The first profile's FileName is stored in shared preferences under the key FileName.
            CM.setSp(thisActivity, "FileName", mListProfile.get(0).FileName);
            setProfileData(mListProfile, mListInsuranceList);
            setContactDetail(mListEMC);
            setEMCData(mListDignosis, mListAllergy, mListMedicalCondition);
            // Surgeries are rendered from a fresh table read, while the other sections use the
            // parsed lists directly.
            setSurgeryData(Tbl_Surgery.SelectAll());
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }


    /**
     * Only the first profile and the first insurance entry are shown. With a null or empty profile
     * list nothing changes, so any earlier text stays.
     */
    private void setProfileData(ArrayList<Model_GetPersonlProfile> mlistProfile, ArrayList<Model_GetInsuranceData> mListInsurance) {
        if (mlistProfile != null && mlistProfile.size() > 0) {
            // With a non-empty FileName, the photo is sized by CM.getProfileImageSize and loaded
            // twice into imgUser: once by Universal Image Loader with CM's options, and once by
            // Glide as a centre-cropped bitmap that setResource wraps in a circular drawable. An
            // empty FileName shows the default no-profile drawable.
            if (!mlistProfile.get(0).FileName.equals("") && mlistProfile.get(0) != null) {
                CM.getProfileImageSize(getActivity(), imgUser);
                DisplayImageOptions options = CM.setImageLoaderInitialize(thisActivity, false, false);
                imageLoader.displayImage(mlistProfile.get(0).FileName, imgUser, options);
                Glide.with(thisActivity)
                        .asBitmap()
                        .load(mlistProfile.get(0).FileName)
                        .apply(new RequestOptions().centerCrop())
                        .into(new BitmapImageViewTarget(imgUser) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(thisActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                imgUser.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                imgUser.setImageResource(R.drawable.newnoprofile);
            }
            // The name is the first and last name joined by one space.
            txtName.setText(mlistProfile.get(0).FirstName + " " + mlistProfile.get(0).LastName);
            txtMobileNo.setText(mlistProfile.get(0).Mobile);
            txtAddress.setText(mlistProfile.get(0).PostalAddress);
            txtBloodGroup.setText(mlistProfile.get(0).BloodGroup);
            // DOB arrives in the pattern yyyy-MM-dd'T'HH:mm:ss and CM.converDateFormate reshapes
            // it to dd/MM/yyyy for display.
            txtDOB.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mlistProfile.get(0).DOB));
            txtAboutMe.setText(mlistProfile.get(0).aboutMe);
            if (mListInsurance != null && mListInsurance.size() > 0) {
                // The insurance line prefers the company name and falls back to the plan name when
                // the company is null or empty; the policy number is shown in either case.
                if (!TextUtils.isEmpty(mListInsurance.get(0).InsuranceCompany)) {
                    txtInsurance.setText(mListInsurance.get(0).InsuranceCompany);
                } else {
                    txtInsurance.setText(mListInsurance.get(0).InsurancePlanName);
                }
                txtPolicyID.setText(mListInsurance.get(0).InsurancePolicyNo);
            }

        }
    }

    /**
     * At most two contacts are shown. A relation, when present, is added in brackets, for example
     * "Ann (Sister) : 555". With three or more contacts the first two are shown.
     */
    private void setContactDetail(ArrayList<Model_EMCInfoByPatient> mListEMC) {
        if (mListEMC != null && mListEMC.size() > 0) {
            if (mListEMC.size() == 1) {
                if (mListEMC.get(0).relation != null && !mListEMC.get(0).relation.equalsIgnoreCase("")) {
                    txtContactOne.setText(mListEMC.get(0).firstName + " (" + mListEMC.get(0).relation + ")" + " : " + mListEMC.get(0).mobile);
                } else {
                    txtContactOne.setText(mListEMC.get(0).firstName + " : " + mListEMC.get(0).mobile);
                }
                // With a single contact, the second line is cleared so a second contact from an
                // earlier render does not remain.
                txtContactTwo.setText("");
            } else {
                if (mListEMC.get(0).relation != null && !mListEMC.get(0).relation.equalsIgnoreCase("")) {
                    txtContactOne.setText(mListEMC.get(0).firstName + " (" + mListEMC.get(0).relation + ")" + " : " + mListEMC.get(0).mobile);
                } else {
                    txtContactOne.setText(mListEMC.get(0).firstName + " : " + mListEMC.get(0).mobile);
                }
                if (mListEMC.get(1).relation != null && !mListEMC.get(1).relation.equalsIgnoreCase("")) {
                    txtContactTwo.setText(mListEMC.get(1).firstName + " (" + mListEMC.get(1).relation + ")" + " : " + mListEMC.get(1).mobile);
                } else {
                    txtContactTwo.setText(mListEMC.get(1).firstName + " : " + mListEMC.get(1).mobile);
                }

            }
        } else {
            // With no contacts, both lines are cleared.
            txtContactOne.setText("");
            txtContactTwo.setText("");
        }
    }

    /**
     * Rebuilds three sections from scratch: each container is emptied and receives one new bold
     * text view holding two HTML lines, Ongoing and Past. A status equal to Past, in any case,
     * goes to the Past line; any other status, including null or empty, goes to Ongoing.
     */
    private void setEMCData(ArrayList<Model_GetDignosisInfoByPatient> medicationData, ArrayList<Model_GetPatientAllergyInfo> allergy, ArrayList<Model_GetMedicalCondidtion> mListMedicalCondition) {
        medication_container.removeAllViews();
        allergy_container.removeAllViews();
        medicalcondition_container.removeAllViews();
        // The bold font is loaded from the asset path named by the fontface_roboto_bold string
        // resource.
        Typeface type = Typeface.createFromAsset(thisActivity.getAssets(), getResources().getString(R.string.fontface_roboto_bold));
        KcsTextView textviewmed = new KcsTextView(thisActivity);
        // Rows of mListMedicalCondition, read through their MedicationName, Dose, DoseUnit and
        // Frequency fields, fill the medication container.
        medication_container.addView(textviewmed);
        // Each line starts with a black HTML label, and entries follow in list order.
        String dataOngoing = "<font color=\"black\">Ongoing:</font> ";
        String dataPast = "<font color=\"black\">Past:</font> ";
        if (mListMedicalCondition != null) {
            for (int i = 0; i < mListMedicalCondition.size(); i++) {
                if (!TextUtils.isEmpty(mListMedicalCondition.get(i).MedicalStatus)
                        && mListMedicalCondition.get(i).MedicalStatus.equalsIgnoreCase("Past")) {
                    // Formatting depends on which fields are empty. All six empty gives just the
                    // name; an empty Dose gives (DoseUnit, Frequency); an empty DoseUnit gives
                    // (Dose, Frequency); an empty Frequency gives (Dose, DoseUnit, ); otherwise
                    // all three are shown. IntakeMethod, Strength and strengthUnit only affect the
                    // first test and are never printed. Every entry ends with a comma and a space.
                    if (mListMedicalCondition.get(i).Dose.equals("") && mListMedicalCondition.get(i).DoseUnit.equals("") && mListMedicalCondition.get(i).IntakeMethod.equals("")
                            && mListMedicalCondition.get(i).Strength.equals("") && mListMedicalCondition.get(i).strengthUnit.equals("") && mListMedicalCondition.get(i).Frequency.equals("")) {
                        dataPast += mListMedicalCondition.get(i).MedicationName + ", ";
                    } else if (mListMedicalCondition.get(i).Dose.equals("")) {
                        dataPast += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).DoseUnit + ", " + mListMedicalCondition.get(i).Frequency + ")" + ", ";
                    } else if (mListMedicalCondition.get(i).DoseUnit.equals("")) {
                        dataPast += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).Dose + ", " + mListMedicalCondition.get(i).Frequency + ")" + ", ";
                    } else if (mListMedicalCondition.get(i).Frequency.equals("")) {
                        dataPast += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).Dose + ", " + mListMedicalCondition.get(i).DoseUnit + ", " + ")" + ", ";
                    } else {
                        dataPast += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).Dose + ", " + mListMedicalCondition.get(i).DoseUnit + ", " + mListMedicalCondition.get(i).Frequency + ")" + ", ";
                    }
                } else {
                    // The same formatting rules apply to rows whose status is not Past.
                    if (mListMedicalCondition.get(i).Dose.equals("") && mListMedicalCondition.get(i).DoseUnit.equals("") && mListMedicalCondition.get(i).IntakeMethod.equals("")
                            && mListMedicalCondition.get(i).Strength.equals("") && mListMedicalCondition.get(i).strengthUnit.equals("") && mListMedicalCondition.get(i).Frequency.equals("")) {
                        dataOngoing += mListMedicalCondition.get(i).MedicationName + ", ";
                    } else if (mListMedicalCondition.get(i).Dose.equals("")) {
                        dataOngoing += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).DoseUnit + ", " + mListMedicalCondition.get(i).Frequency + ")" + ", ";
                    } else if (mListMedicalCondition.get(i).DoseUnit.equals("")) {
                        dataOngoing += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).Dose + ", " + mListMedicalCondition.get(i).Frequency + ")" + ", ";
                    } else if (mListMedicalCondition.get(i).Frequency.equals("")) {
                        dataOngoing += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).Dose + ", " + mListMedicalCondition.get(i).DoseUnit + ", " + ")" + ", ";
                    } else {
                        dataOngoing += mListMedicalCondition.get(i).MedicationName + " (" + mListMedicalCondition.get(i).Dose + ", " + mListMedicalCondition.get(i).DoseUnit + ", " + mListMedicalCondition.get(i).Frequency + ")" + ", ";
                    }
                }
            }
        }
        // Text is bold in the login edit-text colour; the label keeps the black colour given by
        // its font tag.
        textviewmed.setTypeface(type, Typeface.BOLD);
        textviewmed.setTextColor(getResources().getColor(R.color.color_login_editext));
        // Example: one ongoing row named Aspirin with Dose 5, DoseUnit mg and an empty Frequency
        // builds "Ongoing:</font> Aspirin (5, mg, ), ". trim drops the final space, replace turns
        // "(5, mg, )" into "(5, mg)", and the string, which now ends in the entry's comma, goes to
        // CM.removeLastChar before the two lines are joined with <br>.
        textviewmed.setText(Html.fromHtml(CM.removeLastChar(dataOngoing.trim().replace(", )", ")")) + "<br>" + CM.removeLastChar(dataPast.trim().replace(", )", ")"))));
        // Allergies: an empty Severity gives the trimmed allergy name; otherwise the entry is
        // Allergy (Severity). The same Past and Ongoing split applies.
        KcsTextView textViewAllergy = new KcsTextView(thisActivity);
        allergy_container.addView(textViewAllergy);
        String dataAllergyOngoing = "<font color=\"black\">Ongoing:</font> ";
        String dataAllergyPast = "<font color=\"black\">Past:</font> ";
        if (allergy != null) {
            for (int i = 0; i < allergy.size(); i++) {
                if (!TextUtils.isEmpty(allergy.get(i).AllergyStatus)
                        && allergy.get(i).AllergyStatus.equalsIgnoreCase("Past")) {
                    if (allergy.get(i).Severity.equals("")) {
                        dataAllergyPast += allergy.get(i).Allergy.trim() + ", ";
                    } else {
                        dataAllergyPast += allergy.get(i).Allergy + " (" + allergy.get(i).Severity + ")" + ", ";
                    }
                } else {
                    if (allergy.get(i).Severity.equals("")) {
                        dataAllergyOngoing += allergy.get(i).Allergy.trim() + ", ";
                    } else {
                        dataAllergyOngoing += allergy.get(i).Allergy + " (" + allergy.get(i).Severity + ")" + ", ";
                    }
                }
            }
        }
        textViewAllergy.setText(Html.fromHtml(CM.removeLastChar(dataAllergyOngoing.trim().replace(", )", ")")) + "<br>" + CM.removeLastChar(dataAllergyPast.trim().replace(", )", ")"))));
        textViewAllergy.setTypeface(type, Typeface.BOLD);
        textViewAllergy.setTextColor(getResources().getColor(R.color.color_login_editext));

        // Rows of medicationData, read through medicalCondtion and acuteChronicType, fill the
        // medical-condition container.
        KcsTextView textviewmedcond = new KcsTextView(thisActivity);
        medicalcondition_container.addView(textviewmedcond);
        String dataConditionOngoing = "<font color=\"black\">Ongoing:</font> ";
        String dataConditionPast = "<font color=\"black\">Past:</font> ";
        if (medicationData != null) {
            for (int i = 0; i < medicationData.size(); i++) {
                if (!TextUtils.isEmpty(medicationData.get(i).DignosisStatus)
                        && medicationData.get(i).DignosisStatus.equalsIgnoreCase("Past")) {
                    // A non-empty acuteChronicType is shown in brackets, as in Asthma (Chronic),
                    // followed by a comma. With an empty type only the condition and a comma are
                    // added, because the appended type is the empty string.
                    if (!medicationData.get(i).acuteChronicType.equals("")) {
                        dataConditionPast += medicationData.get(i).medicalCondtion + " (" + medicationData.get(i).acuteChronicType + ")" + ", ";
                    } else {
                        dataConditionPast += medicationData.get(i).medicalCondtion + ", " + medicationData.get(i).acuteChronicType;
                    }
                } else {
                    if (!medicationData.get(i).acuteChronicType.equals("")) {
                        dataConditionOngoing += medicationData.get(i).medicalCondtion + " (" + medicationData.get(i).acuteChronicType + ")" + ", ";
                    } else {
                        dataConditionOngoing += medicationData.get(i).medicalCondtion + ", " + medicationData.get(i).acuteChronicType;
                    }
                }
            }
        }
        // When no conditions are present, each line is just its label, which still passes through
        // the same trim, replace and removeLastChar steps.
        textviewmedcond.setText(Html.fromHtml(CM.removeLastChar(dataConditionOngoing.trim().replace(", )", ")")) + "<br>" + CM.removeLastChar(dataConditionPast.trim().replace(", )", ")"))));
        textviewmedcond.setTypeface(type, Typeface.BOLD);
        textviewmedcond.setTextColor(getResources().getColor(R.color.color_login_editext));

    }

    /**
     * Starts CommonFragmentActivity with the bundle and the fragment's class name as extras. Only
     * the class name travels in the intent, not the instance the caller created.
     */
    private void call_setDrawerFragment(Fragment fragment, Bundle bundle) {
        Intent intent = new Intent(thisActivity, CommonFragmentActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", fragment.getClass().getName());
        CM.startActivity(intent, getActivity());
    }

    /**
     * Builds, shows and returns a title-less dialog asking for an email address to share the card
     * with. It returns null, with no dialog, when the activity is null or finishing. When isFinish
     * is set, both buttons finish the activity.
     */
    public Dialog showShareDialog(final Activity activity, final boolean isFinish) {
        if (activity == null || activity.isFinishing())
            return null;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        // The dialog is wrap-content sized and centred on a transparent window background, so the
        // layout's own shape shows.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are ignored, so only OK or Cancel closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout relativeLayout = (RelativeLayout) dialog
                .findViewById(R.id.RelativeLayout1);

        TextView txtDialogHeading = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtHeader);
        txtDialogHeading.setVisibility(View.GONE);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        tvTitle.setText(activity.getResources().getString(R.string.share_emergencycard));

        TextView txtOkBtn = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtOkBtn);

        TextView txtCancelBtn = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtCancelBtn);

        final TextInputEditText edtEmail = (TextInputEditText) dialog
                .findViewById(R.id.dialog_forgot_edtEmail);

        // ----------------- click Below Ok Button ----------------------//

        txtOkBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String strEmail = edtEmail.getText().toString();

                // When isFinish is set, the activity is finished as soon as OK is pressed, before
                // the email is checked.
                if (isFinish) {
                    activity.finish();
                }
                // An empty or invalid address keeps the dialog open and shows a message. A valid
                // address dismisses the dialog, and the request is sent only if CM reports
                // internet access.
                if (strEmail.equals("")) {
                    CM.showPopupCommonValidation(activity, activity
                            .getResources().getString(R.string.common_enteremailaddress), false);

                } else if (!CM.isEmailValid(strEmail)) {
                    CM.showPopupCommonValidation(activity, activity
                            .getResources().getString(R.string.msg_validemail), false);
                } else {
                    dialog.dismiss();
                    if (!CM.isInternetAvailable(activity)) {
                        CM.showPopupCommonValidation(activity, activity
                                .getResources().getString(R.string.msg_internet_unavailable_msg), false);
                        return;
                    }

                    webcallShareEmergencyRecord(strEmail);

                }

            }
        });

        // ----------------- click Below cancel Button ----------------------//

        txtCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isFinish) {
                    activity.finish();
                }
            }
        });

        dialog.show();

        return dialog;
    }

    /**
     * Sends the share request for emailId with the stored customer code and organisation id. A
     * Fail status shows the server's ErrorText; any other status shows a short toast. Responses
     * that arrive when the activity is null or finishing are ignored.
     */
    public void webcallShareEmergencyRecord(String emailId) {
        try {
            WebService.GetShareEmergencyRecords(new VolleyIntialization(thisActivity, true, true), emailId,
                    (String) CM.getSp(thisActivity, "CustomerCode", ""),
                    (String) CM.getSp(thisActivity, "OrgId", ""), new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {
                            if (thisActivity == null || thisActivity.isFinishing())
                                return;
                            if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
                                CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response),
                                        false);
                                return;
                            } else {
                                KcsLog.i("WebCalls", response);
                                Toast.makeText(thisActivity, "Send Successfully", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            CM.showPopupCommonValidation(thisActivity, error, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists surgeries one per line as name(date) with no space; for example, the name Knee and the
     * date D give Knee(D)<br>. Rows missing either the name or the date are skipped. The container
     * is emptied first, and a null or empty list leaves one empty text view.
     */
    private void setSurgeryData(ArrayList<Model_Surgery> mListSurgeryData) {
        surgery_container.removeAllViews();
        Typeface type = Typeface.createFromAsset(thisActivity.getAssets(), getResources().getString(R.string.fontface_roboto_bold));
        KcsTextView textViewSurgery = new KcsTextView(thisActivity);
        surgery_container.addView(textViewSurgery);
        String data = "";
        if (mListSurgeryData != null) {
            for (int i = 0; i < mListSurgeryData.size(); i++) {
                if (!TextUtils.isEmpty(mListSurgeryData.get(i).surgeryDate) && !TextUtils.isEmpty(mListSurgeryData.get(i).surgeryName)) {
                    data += mListSurgeryData.get(i).surgeryName + "(" + mListSurgeryData.get(i).surgeryDate + ")<br>";
                }
            }
        }
        // The surgery text uses the remember-me colour resource, unlike the other sections.
        textViewSurgery.setTextColor(getResources().getColor(R.color.color_remember_me));
        textViewSurgery.setText(Html.fromHtml(data));
        textViewSurgery.setTypeface(type, Typeface.BOLD);

    }
}
