/*
 * Shows the user's profile, emergency contacts and insurance policies. It draws them first from
 * the Tbl_ stores, then refreshes them from the web service. onResume reads the stores, fills the
 * profile fields through setDefaults and inflates one row per contact and per policy. When a
 * profile is already stored, it calls webcallGetPersonalProfile without a progress bar, and a
 * successful response replaces every store and redraws. Row buttons open edit screens or
 * ShowDeleteDialog, whose Yes button sends a delete request and redraws that section from the list
 * the server returns. thisActivity, set in init, is the context every callback, dialog and store
 * call relies on.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewEditEmergencyProfile;
import com.health.activity.ViewEditProfile;
import com.health.activity.ViewInsurance;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_EmergencyContact;
import com.health.database.Tbl_Insurance;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_PersonalProfile;
import com.health.model.Model_EMCInfoByPatient;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.model.Model_GetInsuranceData;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.model.Model_GetPersonlProfile;
import com.health.model.Model_Main;
import com.health.utils.CM;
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

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One onClick serves the header edit icon, the profile picture and the three add/edit buttons; row
 * buttons get their own anonymous listeners.
 */
public abstract class FragMyProfileBase extends Fragment implements View.OnClickListener
{
    /**
     * Filled by setDefaults; onClick later reads txtName and the others back to build the
     * edit-profile intent, so their text is also the source of those extras.
     */
    private KcsTextView txtName, txtMobileNo, txtAddress, txtBloodGroup, txtDOB, txtGender, txtAge;

    ImageLoader imageLoader;
    /**
     * imgEditProfile belongs to the host activity's header rather than this fragment's layout, so
     * init looks it up on getActivity().
     */
    public ImageView imgEditProfile, imgUser, imgEdit, imgAdd, imgInsuranceAdd;
    /**
     * container holds one inflated row per emergency contact and mLnrInsuranceMain one per policy;
     * both are emptied before each redraw so rows never pile up.
     */
    LinearLayout container, mLnrInsuranceMain;
    private KcsTextView txtHeader, txtUserId, txtEmailID;
    /**
     * Captured once in init and used by every network callback, dialog and row listener in place
     * of getActivity().
     */
    Activity thisActivity;

    /**
     * Holds the most recent delete confirmation; its button listeners dismiss it before doing
     * anything else.
     */
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // init must run before the argument check below, because performClick dispatches to
        // onClick, which compares against and reads the views init assigns.
        View rootView = inflater.inflate(R.layout.frag_myprofile, container, false);
        init(rootView);

        if (getArguments() != null)
        {
            // The "screen" argument opens a sub-screen at once: "0" the profile editor, "1" a new
            // insurance policy, "2" a new emergency contact. Any other value, or no arguments at
            // all, just shows the profile.
            String strScreen = getArguments().getString("screen", "");
            if (strScreen.equals("0"))
            {
                ArrayList<Model_GetPersonlProfile> listProfileData = Tbl_PersonalProfile.SelectAll();
                if (listProfileData != null && listProfileData.size() > 0)
                {
                    // The text views are filled first because imgEdit's click builds its intent
                    // extras from their current text; without this the editor would open with
                    // empty values.
                    setDefaults(listProfileData);
                }
                imgEdit.performClick();
            }
            else if (strScreen.equals("1"))
            {
                imgInsuranceAdd.performClick();
            }
            else if (strScreen.equals("2"))
            {
                imgAdd.performClick();
            }
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    public void onResume()
    {
        super.onResume();
        // All three lists are read before branching. If both the profile and emergency lists are
        // null, the else branch fetches with a progress bar and nothing stored is drawn.
        ArrayList<Model_GetPersonlProfile> listProfileData = Tbl_PersonalProfile.SelectAll();
        ArrayList<Model_EMCInfoByPatient> listEMCProfileData = Tbl_EmergencyContact.SelectAll();
        ArrayList<Model_GetInsuranceData> listInsuranceData = Tbl_Insurance.SelectAll();
        if (listProfileData != null || listEMCProfileData != null)
        {
            if (listProfileData != null && listProfileData.size() > 0)
            {
                setDefaults(listProfileData);
                // A stored profile is shown at once and refreshed quietly (no progress bar, not
                // cancelable), unless ViewEditProfile.from_editprofile equals "yes".
                if (!ViewEditProfile.from_editprofile.equals("yes"))
                {
                    if (CM.isInternetAvailable(thisActivity))
                    {
                        webcallGetPersonalProfile(false, false);
                    }
                }
            }
            else
            {
                // With no stored profile the fetch shows a cancelable progress bar, since the
                // screen has nothing else to display; when the connectivity check fails, only the
                // unavailable-internet popup appears.
                if (CM.isInternetAvailable(thisActivity))
                {
                    webcallGetPersonalProfile(true, true);
                }
                else
                {
                    CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
                }
            }
            if (listEMCProfileData != null && listEMCProfileData.size() > 0)
            {
                setEMCData(listEMCProfileData);
            }
            else
            {
                // Clearing on an empty list removes rows left from an earlier resume, for example
                // after the last contact was deleted elsewhere.
                container.removeAllViews();
            }

            // The insurance list only decides what is drawn here; it plays no part in whether the
            // profile is fetched.
            if (listInsuranceData != null && listInsuranceData.size() > 0)
            {
                generateInsurance(listInsuranceData);
            }
            else
            {
                mLnrInsuranceMain.removeAllViews();
            }

        }
        else
        {
            // Reached only when both the profile and emergency lists are null.
            webcallGetPersonalProfile(true, true);
        }
    }

    private void init(View v)
    {
        // thisActivity is assigned before any other lookup because the analytics tracker below and
        // every later callback use it.
        thisActivity = getActivity();
        container = (LinearLayout) v.findViewById(R.id.container);
        mLnrInsuranceMain = v.findViewById(R.id.container_insurance_lnr);

        // The header title and edit icon come from the host activity's layout, which must already
        // contain common_header_txtheader and icon_edit when onCreateView runs.
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        imgEditProfile = (ImageView) getActivity().findViewById(R.id.icon_edit);
        imgEdit = v.findViewById(R.id.myprofile_imgEdit);
        imgAdd = v.findViewById(R.id.myprofile_imgAdd);

        txtHeader.setText(getResources().getString(R.string.screenname_myprofile));
        txtName = (KcsTextView) v.findViewById(R.id.myprofile_txtName);
        txtMobileNo = (KcsTextView) v.findViewById(R.id.myprofile_txtPhoneNo);
        txtAddress = (KcsTextView) v.findViewById(R.id.myprofile_txtAddress);
        txtBloodGroup = (KcsTextView) v.findViewById(R.id.myprofile_txtBloodGroup);
        txtDOB = (KcsTextView) v.findViewById(R.id.myprofile_txtDOB);
        txtUserId = (KcsTextView) v.findViewById(R.id.myprofile_txtUserId);
        txtEmailID = (KcsTextView) v.findViewById(R.id.myprofile_txtEmail);
        txtGender = (KcsTextView) v.findViewById(R.id.myprofile_txtGender);
        txtAge = (KcsTextView) v.findViewById(R.id.myprofile_txtAge);
        imgUser = (ImageView) v.findViewById(R.id.myprofile_imgUser);
        imgInsuranceAdd = v.findViewById(R.id.myprofile_imginsuranceAdd);

        // The header edit icon is hidden here and excluded from every branch of onClick, so it has
        // no action on this screen.
        imgEditProfile.setVisibility(View.INVISIBLE);
        imgUser.setOnClickListener(this);
        imgEditProfile.setOnClickListener(this);
        imgEdit.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        imgInsuranceAdd.setOnClickListener(this);

        if ("com.carecenter".equalsIgnoreCase("com.wellnessapp.android"))
        {
            v.findViewById(R.id.tableRow_userid).setVisibility(View.GONE);
        }
        // Google Analytics screen tracking
        NativeApp application = (NativeApp) thisActivity.getApplication();
        // Each time the view is created, one screen view under the fixed name
        // Carecenter_MY_PROFILE is sent to the app tracker from NativeApp.
        Tracker mTracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
        mTracker.setScreenName("Carecenter_MY_PROFILE");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // reportActivityStart and reportActivityStop are paired on the host activity and follow
        // this fragment's start and stop.
        GoogleAnalytics.getInstance(thisActivity).reportActivityStart(thisActivity);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        GoogleAnalytics.getInstance(thisActivity).reportActivityStop(thisActivity);
    }

    /**
     * Returns without change if the fragment is detached or the activity is finishing; otherwise
     * empties container and adds one row per contact, in list order.
     */
    private void setEMCData(ArrayList<Model_EMCInfoByPatient> list)
    {
        if (getActivity() != null)
        {
            if (getActivity().isFinishing())
                return;
            View row = null;
            container.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            KcsTextView imgEdit, imgDelete, nameValue, relationshipValue, contactnoValue;
            for (int i = 0; i < list.size(); i++)
            {
                // Inflating with a null parent ignores the row root's layout params;
                // container.addView then applies LinearLayout's default params.
                row = thisActivity.getLayoutInflater().inflate(R.layout.row_emcprofile, null);
                imgEdit = (KcsTextView) row.findViewById(R.id.row_emc_imgEdit);
                imgDelete = (KcsTextView) row.findViewById(R.id.row_emc_imgDelete);

                nameValue = (KcsTextView) row.findViewById(R.id.row_emc_nameValue);
                relationshipValue = (KcsTextView) row.findViewById(R.id.row_emc_relationshipValue);
                contactnoValue = (KcsTextView) row.findViewById(R.id.row_emc_contactnoValue);
                // Each button's tag holds its row index, and the listener looks up the contact
                // when clicked; for example, the third row's buttons carry tag 2 and read
                // list.get(2).
                imgEdit.setTag(i);
                imgDelete.setTag(i);
                nameValue.setText(list.get(i).firstName);
                relationshipValue.setText(list.get(i).relation);
                contactnoValue.setText(list.get(i).mobile);
                imgEdit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(thisActivity, ViewEditEmergencyProfile.class);
                        // The editor receives the contact's id, name, relation and number as
                        // separate string extras. imgAdd uses the same keys, with blank values for
                        // a new contact.
                        intent.putExtra("Id", list.get((int) v.getTag()).id);
                        intent.putExtra("Name", list.get((int) v.getTag()).firstName);
                        intent.putExtra("Relation", list.get((int) v.getTag()).relation);
                        intent.putExtra("ContactNo", list.get((int) v.getTag()).mobile);
                        CM.startActivity(intent, thisActivity);
                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Emergency deletes pass the contact's string id, 0 for the insurance id
                        // and IsForEmergency true; Isfinish is false, so the activity stays open.
                        ShowDeleteDialog(thisActivity, "EMERGENCY PROFILE", list.get((int) v.getTag()).id, 0, true, false);
                    }
                });
                container.addView(row);
            }
        }

    }

    /**
     * Redraws the insurance section the same way setEMCData does for contacts, one row_insurance
     * row per policy, with the same detach and finishing guards.
     */
    private void generateInsurance(ArrayList<Model_GetInsuranceData> listInsurance)
    {

        if (getActivity() != null)
        {
            if (getActivity().isFinishing())
                return;
            View row = null;
            mLnrInsuranceMain.removeAllViews();
            TextView mTvEdit, mTvDelete, mTvRemindMeStatus;
            KcsTextView mTvCompanyValue, mTvPlanNameValue, mTvInsurancePolicyNumberValue, mTvExpiryDateValue, mTvPreminumAmountValue, mTvFrequencyValue,
                    mTvNextPremiuimDateValue, mTvPaybackDetailsValue, tvDateOfNotification, tvTimeOfNotification;
            // Each pass builds and adds one complete row, so the on-screen order matches
            // listInsurance.
            for (int i = 0; i < listInsurance.size(); i++)
            {
                row = thisActivity.getLayoutInflater().inflate(R.layout.row_insurance, null);
                mTvEdit = (TextView) row.findViewById(R.id.row_txt_edit);
                mTvDelete = (TextView) row.findViewById(R.id.row_txt_delete);
                mTvRemindMeStatus = (TextView) row.findViewById(R.id.row_txt_remind);
                mTvCompanyValue = (KcsTextView) row.findViewById(R.id.row_companyValue);
                mTvPlanNameValue = (KcsTextView) row.findViewById(R.id.row_insurance_plan_nameValue);
                mTvInsurancePolicyNumberValue = (KcsTextView) row.findViewById(R.id.row_insurance_policy_numberValue);
                mTvExpiryDateValue = (KcsTextView) row.findViewById(R.id.row_expiry_dateValue);
                mTvPreminumAmountValue = (KcsTextView) row.findViewById(R.id.row_premium_amountValue);
                mTvFrequencyValue = (KcsTextView) row.findViewById(R.id.row_frequencyValue);
                mTvNextPremiuimDateValue = (KcsTextView) row.findViewById(R.id.row_next_premium_dateValue);
                mTvPaybackDetailsValue = (KcsTextView) row.findViewById(R.id.row_payback_detailsValue);
                tvDateOfNotification = (KcsTextView) row.findViewById(R.id.date_reminder_textview);
                tvTimeOfNotification = (KcsTextView) row.findViewById(R.id.time_reminder_textview);
                mTvEdit.setTag(i);
                mTvDelete.setTag(i);
                mTvCompanyValue.setText(listInsurance.get(i).InsuranceCompany);
                mTvPlanNameValue.setText(listInsurance.get(i).InsurancePlanName);
                mTvInsurancePolicyNumberValue.setText(listInsurance.get(i).InsurancePolicyNo);
                // Each date field is passed with the input pattern yyyy-MM-dd'T'HH:mm:ss and the
                // output pattern dd/MM/yyyy. A date-and-time value is therefore shown as
                // day/month/year only, without its time part.
                mTvExpiryDateValue.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", listInsurance.get(i).ExpirationDate));
                mTvPreminumAmountValue.setText(listInsurance.get(i).PremiumAmount);
                mTvFrequencyValue.setText(listInsurance.get(i).Frequency);
                mTvNextPremiuimDateValue.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", listInsurance.get(i).NextPremiumDate));
                mTvPaybackDetailsValue.setText(listInsurance.get(i).PaybackDetails);
                tvDateOfNotification.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", listInsurance.get(i).PremiumAlarmDate));
                // TextUtils.isEmpty is true for both null and "", so a policy without an alarm
                // time hides the time view instead of showing blank text.
                if (TextUtils.isEmpty(listInsurance.get(i).PremiumAlarmTime))
                {
                    tvTimeOfNotification.setVisibility(View.GONE);
                }
                else
                {
                    tvTimeOfNotification.setVisibility(View.VISIBLE);
                    tvTimeOfNotification.setText(CM.convert24to12HourTime(listInsurance.get(i).PremiumAlarmTime));
                }

                // Only the text "true", in any letter case, selects the alarm icon; any other text
                // shows noalarm. IsSetAlarm must be non-null here, since equalsIgnoreCase is
                // called on it.
                if (listInsurance.get(i).IsSetAlarm.equalsIgnoreCase("true"))
                {
                    mTvRemindMeStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm, 0, 0, 0);
                }
                else
                {
                    mTvRemindMeStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noalarm, 0, 0, 0);
                }
                mTvEdit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        Intent intent = new Intent(thisActivity, ViewInsurance.class);
                        Model_GetInsuranceData mInsurance = listInsurance.get((int) v.getTag());
                        // The whole policy is serialized with Gson into the "Insurance" extra so
                        // the editor receives every field at once. The add button in onClick opens
                        // the same activity without this extra.
                        String mInsuranceAsString = new Gson().toJson(mInsurance, Model_GetInsuranceData.class);
                        intent.putExtra("Insurance", mInsuranceAsString);
                        CM.startActivity(intent, thisActivity);
                    }
                });

                mTvDelete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Insurance deletes pass an empty string id, the policy's int Id and
                        // IsForEmergency false, mirroring the emergency call.
                        ShowDeleteDialog(thisActivity, "INSURANCE", "", listInsurance.get((int) v.getTag()).Id, false, false);
                    }
                });

                mLnrInsuranceMain.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        String[] valueName;
        Intent intent = null;
        // Every view except the header edit icon is handled below; imgUser is matched but has no
        // action.
        if (v != imgEditProfile)
        {
            if (v == imgEdit)
            {
                // The shown name is split on single spaces. "First Last" gives FName First and
                // LName Last, and "First" gives only FName. "First Middle Last" gives FName First
                // and LName Middle, and the rest is not sent. "First  Last" with two spaces gives
                // an empty LName.
                valueName = txtName.getText().toString().split(" ");
                intent = new Intent(thisActivity, ViewEditProfile.class);
                if (valueName.length == 1)
                {
                    intent.putExtra("FName", valueName[0]);
                }
                else
                {
                    intent.putExtra("FName", valueName[0]);
                    intent.putExtra("LName", valueName[1]);
                }

                // The other extras copy the shown text as is, so the DOB goes out in the
                // dd/MM/yyyy form setDefaults asked for, and Gender is Male, Female or whatever
                // the view held before.
                intent.putExtra("Mobile", txtMobileNo.getText().toString());
                intent.putExtra("Address", txtAddress.getText().toString());
                intent.putExtra("BloodGroup", txtBloodGroup.getText().toString());
                intent.putExtra("Dob", txtDOB.getText().toString());
                intent.putExtra("Email", txtEmailID.getText().toString());
                intent.putExtra("Gender", txtGender.getText().toString());
                CM.startActivity(intent, thisActivity);
            }
            else if (v == imgAdd)
            {
                intent = new Intent(thisActivity, ViewEditEmergencyProfile.class);
                // A new contact is signalled by Id "0", blank name and number and Relation "0",
                // plus the boolean extra "is from emergency screen" set to false, which the row
                // edit listener does not send.
                intent.putExtra("Id", "0");
                intent.putExtra("Name", "");
                intent.putExtra("Relation", "0");
                intent.putExtra("ContactNo", "");
                intent.putExtra("is from emergency screen", false);
                CM.startActivity(intent, thisActivity);
            }
            else if (v == imgUser)
            {

            }
            else if (v == imgInsuranceAdd)
            {
                intent = new Intent(thisActivity, ViewInsurance.class);
                CM.startActivity(intent, thisActivity);
            }
        }

    }



    /**
     * The two flags go straight to VolleyIntialization. onResume passes false,false for a
     * background refresh and true,true when nothing is stored.
     */
    private void webcallGetPersonalProfile(boolean isShowProgressbar, boolean isShowCancelable)
    {
        try
        {
            VolleyIntialization mVolleyIntialization = new VolleyIntialization(thisActivity, isShowProgressbar, isShowCancelable);
            // The request carries the CM.getSp values stored under CustomerCode and OrgId, read at
            // call time.
            WebService.GetPersonalProfileByCustomerCode(mVolleyIntialization, (String) CM.getSp(thisActivity, "CustomerCode", ""), (String) CM.getSp(thisActivity, "OrgId", ""), new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    // The success handler parses only while the host activity exists and is not
                    // finishing, since the response updates views; the error handler shows its
                    // popup without this check.
                    if (thisActivity != null && !thisActivity.isFinishing())
                    {
                        KcsLog.i("WebCalls", result);
                        getResponseForGetPersonalProfile(result);
                    }
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        }
        catch (JSONException e)
        {
            // A JSONException here is only printed; no popup appears and the screen keeps whatever
            // it already shows.
            e.printStackTrace();
        }
    }

    private void getResponseForGetPersonalProfile(final String result)
    {
        // A response whose Status is "Fail", in any letter case, is ignored without a message,
        // leaving the stored data on screen.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail"))
            return;
        try
        {
            // The response is parsed once into Model_Main; the list fields used for the redraws
            // below are null-checked before use.
            Model_Main mainModel = CM.JsonParse(new Model_Main(), result);
            ArrayList<Model_GetPersonlProfile> listProfileData = mainModel.mListProfile;
            ArrayList<Model_GetDignosisInfoByPatient> listDignosisData = mainModel.mListDignosis;
            ArrayList<Model_GetMedicalCondidtion> listMedicalCondidtionData = mainModel.mListMedicalCondition;
            ArrayList<Model_GetPatientAllergyInfo> listAllergyData = mainModel.mListAllergy;
            ArrayList<Model_EMCInfoByPatient> listEMCProfileData = mainModel.mListEMC;
            ArrayList<Model_GetInsuranceData> listInsuranceData = mainModel.mListInsuranceList;

            // The stores are replaced only when the response carries at least one profile;
            // otherwise nothing is deleted and only the emergency section is redrawn.
            if ((listProfileData != null && listProfileData.size() > 0))
            {
                ArrayList<Model_GetMedicalCondidtion> lstAlarmMedicalCondition = new ArrayList<>();
                // The alarm flags are read before the table is cleared, then reapplied by Id after
                // the new rows are inserted. This keeps each medical condition's IsAlarmSet value
                // across the refresh; reversing the order would lose the flags.
                lstAlarmMedicalCondition = Tbl_MedicalCondition.SelectAlarmValue();
                // All six stores are cleared before any insert, including the emergency and
                // insurance tables, which are then refilled from this response.
                Tbl_PersonalProfile.deleteAll();
                Tbl_EmergencyContact.deleteAll();

                Tbl_Allergy.deleteAll();
                Tbl_MedicalCondition.deleteAll();
                Tbl_Medication.deleteAll();
                Tbl_Insurance.deleteAll();

                Tbl_Medication.Insert(listDignosisData);
                Tbl_Allergy.Insert(listAllergyData);
                Tbl_MedicalCondition.Insert(listMedicalCondidtionData);
                if (null != lstAlarmMedicalCondition && lstAlarmMedicalCondition.size() > 0)
                {
                    for (Model_GetMedicalCondidtion medicalValue : lstAlarmMedicalCondition)
                    {
                        Tbl_MedicalCondition.UpdateIsSetAlarm(medicalValue.Id, medicalValue.IsAlarmSet);
                    }
                }

                Tbl_PersonalProfile.Insert(listProfileData);
                Tbl_EmergencyContact.Insert(listEMCProfileData);
                Tbl_Insurance.Insert(listInsuranceData);
                // The first profile's FileName is saved under the key "FileName" before the view
                // is refilled from the same list.
                CM.setSp(thisActivity,"FileName",listProfileData.get(0).FileName);
                setDefaults(listProfileData);
            }
            // Runs whether or not the profile list was empty, so the emergency rows follow the
            // response even when the stores were left untouched.
            if (listEMCProfileData != null && listEMCProfileData.size() > 0)
            {
                setEMCData(listEMCProfileData);
            }
            else
            {
                container.removeAllViews();
            }
            if (listInsuranceData != null)
            {
                int insuranceDataNo = listInsuranceData.size();
            }

        }
        catch (IOException e)
        {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
        catch (XmlPullParserException e)
        {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /**
     * Precondition: listProfileData has at least one element, which every caller checks; only
     * element 0 is shown.
     */
    private void setDefaults(ArrayList<Model_GetPersonlProfile> listProfileData)
    {
        // Thread.NORM_PRIORITY - 2 gives loader threads priority 3 (5 - 2), and LIFO makes the
        // newest request load first. init is called on the shared ImageLoader instance on every
        // call to setDefaults.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(thisActivity).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        imageLoader = ImageLoader.getInstance();
        ImageLoader.getInstance().init(config);
        // Without a picture location the placeholder newnoprofile is shown and no image load
        // starts.
        if (listProfileData.get(0) == null || TextUtils.isEmpty(listProfileData.get(0).FileName))
        {
            imgUser.setImageResource(R.drawable.newnoprofile);
        }
        else
        {
            CM.getProfileImageSize(thisActivity, imgUser);

            DisplayImageOptions options = CM.setImageLoaderInitialize(thisActivity, false, false);

            // Two loads target imgUser. Universal Image Loader shows the picture with the options
            // from CM. Glide loads the same source center-cropped, and its setResource override
            // swaps in a circular drawable built from the bitmap.
            imageLoader.displayImage(listProfileData.get(0).FileName, imgUser, options);

            Glide.with(thisActivity).asBitmap().load(listProfileData.get(0).FileName).apply(new RequestOptions().centerCrop()).into(new BitmapImageViewTarget(imgUser)
            {
                @Override
                protected void setResource(Bitmap resource)
                {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(thisActivity.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgUser.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        // First and last name are joined by one space, the same separator onClick splits on when
        // it opens the editor.
        txtName.setText(listProfileData.get(0).FirstName + " " + listProfileData.get(0).LastName);
        txtMobileNo.setText(listProfileData.get(0).Mobile);
        txtAddress.setText(listProfileData.get(0).PostalAddress);
        txtBloodGroup.setText(listProfileData.get(0).BloodGroup);
        txtDOB.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", listProfileData.get(0).DOB));
        txtUserId.setText(listProfileData.get(0).UserId);
        txtEmailID.setText(listProfileData.get(0).EmailId);
        txtAge.setText(listProfileData.get(0).Age);
        // The outer if has no braces and covers only the if/else-if chain. Text starting with M
        // (any case) shows Male and text starting with F shows Female. Empty, null or other values
        // leave txtGender as it was. The setSp call below runs in every case.
        if (listProfileData.get(0).Gender != null && !TextUtils.isEmpty(listProfileData.get(0).Gender))
            if (listProfileData.get(0).Gender.equals("Male") || listProfileData.get(0).Gender.toUpperCase().startsWith("M"))
            {
                txtGender.setText("Male");
            }
            else if (listProfileData.get(0).Gender.equals("Female") || listProfileData.get(0).Gender.toUpperCase().startsWith("F"))
            {
                txtGender.setText("Female");
            }
        CM.setSp(thisActivity, "Gender", listProfileData.get(0).gender);

    }

    /**
     * Returns null and shows nothing if the activity is finishing; otherwise shows a
     * non-cancelable Yes/No dialog, stores it in dialog and returns it. Id is used only when
     * IsForEmergency is true, InsuranceId only when it is false.
     */
    public Dialog ShowDeleteDialog(final Activity activity, String Title, final String Id, final int InsuranceId, final boolean IsForEmergency, boolean Isfinish)
    {
        if (activity.isFinishing())
            return null;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the dialog_sharereport layout and hides its email field, so only the title,
        // message and the two buttons remain.
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and taps outside are ignored, so the user must choose Yes or No.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout Rl_1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        txtTitle.setText(Title);
        KcsTextView txtMsg = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtMsg.setText(activity.getResources().getString(R.string.common_delete));
        txtMsg.setTextSize(15);

        KcsTextView btnOk = dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        btnOk.setText(activity.getResources().getString(R.string.common_yes));
        TextView btnCancel = dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        btnCancel.setText(activity.getResources().getString(R.string.common_no));

        TextInputEditText txtEmailID = dialog.findViewById(R.id.dialog_forgot_edtEmail);
        txtEmailID.setVisibility(View.GONE);

        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog closes, and with Isfinish the activity finishes, before the request
                // starts. The success callbacks then return early if thisActivity is finishing.
                dialog.dismiss();
                if (Isfinish)
                {
                    activity.finish();
                }

                // The connectivity check comes after the dialog closes, so when it fails the
                // dialog is gone, the popup shows and nothing is deleted.
                if (CM.isInternetAvailable(activity))
                {
                    if (IsForEmergency) // EMERGENCY PROFILE
                        webcallSetdeleteEmergencyInfo(dialog, Id);
                    else
                        // For Insurance
                        webcallSetdeleteInsuranceInfo(dialog, InsuranceId);
                }
                else
                {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (Isfinish)
                {
                    activity.finish();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    private void webcallSetdeleteEmergencyInfo(Dialog dialog, final String Id)
    {
        try
        {
            // Deletes always show a cancelable progress indicator.
            VolleyIntialization mVolleyIntialization = new VolleyIntialization(thisActivity, true, true);
            WebService.SetDeleteEmergencyInfo(mVolleyIntialization, Id, new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    // A response that arrives once the activity is finishing is dropped, leaving
                    // the store and the rows unchanged.
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", result);
                    getResponseForSetDeleteEmergencyInfo(result, Id);
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("WebCalls", result);
                    dialog.dismiss();
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void getResponseForSetDeleteEmergencyInfo(String result, String Id)
    {
        // On "Fail" the server's ErrorText is shown and nothing local changes.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail"))
        {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
        }
        else
        {
            try
            {
                Model_Main mainModel = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_EMCInfoByPatient> list = mainModel.mListEMC;
                // The deleted contact is removed from the store first. If the server also returns
                // the remaining contacts, the table is rebuilt from them and redrawn; otherwise
                // every contact row is removed from the view.
                Tbl_EmergencyContact.deleteContactInfo(Id);

                if (list != null && list.size() > 0)
                {
                    Tbl_EmergencyContact.deleteAll();
                    Tbl_EmergencyContact.Insert(list);
                    setEMCData(list);
                }
                else
                {
                    container.removeAllViews();
                }
            }
            catch (IOException e)
            {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
            catch (XmlPullParserException e)
            {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }

    }

    private void webcallSetdeleteInsuranceInfo(Dialog dialog, final int Id)
    {
        try
        {
            VolleyIntialization mVolleyIntialization = new VolleyIntialization(thisActivity, true, true);
            // The insurance delete sends the CustomerCode value together with the int Id as text;
            // for example, 42 becomes "42".
            WebService.SetDeleteInsuranceInfo(mVolleyIntialization, (String) CM.getSp(thisActivity, "CustomerCode", ""), Integer.toString(Id), new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", result);
                    getResponseForSetDeleteInsuranceInfo(result, Id);
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("WebCalls", result);
                    dialog.dismiss();
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void getResponseForSetDeleteInsuranceInfo(String result, int Id)
    {
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail"))
        {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", result), false);
        }
        else
        {
            try
            {
                Model_Main mainModel = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_GetInsuranceData> list = mainModel.mListInsuranceList;
                // Same pattern as the emergency delete: the stored row with this Id is removed, a
                // non-empty server list then replaces the whole insurance table and is redrawn,
                // and an empty or missing list clears the section.
                Tbl_Insurance.deleteContactInfo(Id);

                if (list != null && list.size() > 0)
                {
                    Tbl_Insurance.deleteAll();
                    Tbl_Insurance.Insert(list);
                    generateInsurance(list);
                }
                else
                {
                    mLnrInsuranceMain.removeAllViews();
                }
            }
            catch (IOException e)
            {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
            catch (XmlPullParserException e)
            {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }
}
