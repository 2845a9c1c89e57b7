/*
 * Shows the signed-in customer's linked family accounts and lets the user switch into one of them.
 * onCreateView inflates the layout, init wires the host activity's shared header and icons, then
 * webcallGetFamilyMemberAccount fetches the list, and getResponseForFMemberAc turns it into one
 * row per account through setData. Tapping a real account runs a three-step chain:
 * webCallSwitchAccount fetches that member's login info, getResponseForFAccountInfo passes its
 * user name and password to webCallValidateUser, and getResponseForLogin stores the new session in
 * shared preferences and opens the screen for the user's role. The password waits in strPassowrd
 * between the validation request and its response. Placeholder rows, the no-record panel and the
 * add icon all open ViewLogin with the current customer code.
 */
package com.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewChangePassword;
import com.health.activity.ViewLogin;
import com.health.activity.ViewStakeHolderDoctor;
import com.health.activity.ViewStakeHolderHospital;
import com.health.model.Model_FamilyAccount;
import com.health.model.Model_Main;
import com.health.model.Model_User;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Declares no abstract methods, so a subclass inherits the whole family-account flow unchanged.
 */
public abstract class FragAddMemberBase extends Fragment implements View.OnClickListener {
    /**
     * These icons belong to the host activity's shared header, not to this fragment's layout;
     * onClick compares the clicked view against imgAdd by reference.
     */
    public ImageView imgAdd, imgCall, imgNoti, imgFamily;
    /**
     * Captured in onCreate, which runs before onCreateView, so init and every web callback can use
     * it; the success callbacks check isFinishing on it before touching the UI.
     */
    private Activity thisActivity;
    private KcsTextView txtHeader;
    /**
     * Holds the password sent by the latest webCallValidateUser so getResponseForLogin can hand it
     * to the change-password screen or store it; starts as an empty string.
     */
    private String strPassowrd = "";
    private KcsTextView txtNodata;
    /**
     * mLnrInsuranceMain receives one inflated row per account; lnrnorecord is the empty-state
     * panel, which also works as an add-account button.
     */
    LinearLayout mLnrInsuranceMain, lnrnorecord;
    /**
     * Set from the list response; stays null until that response arrives, or if the response
     * carries no list.
     */
    private ArrayList<Model_FamilyAccount> mFamilyAccountList;


    /**
     * The list is fetched again every time the view is created; setData only appends rows, and the
     * container here is freshly inflated, so a recreated view starts without old rows.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myview;
        myview = inflater.inflate(R.layout.frag_family_member, container, false);
        // init must run before the web call, because the response handler writes to lnrnorecord
        // and mLnrInsuranceMain.
        init(myview);
        webcallGetFamilyMemberAccount();
        return myview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = getActivity();
    }

    private void init(View view) {
        mLnrInsuranceMain = (LinearLayout) view.findViewById(R.id.container_insurance_lnr);
        lnrnorecord = (LinearLayout) view.findViewById(R.id.lnrNorecordfound);
        // The header and icons are looked up in the activity, so the host layout must contain
        // these ids; otherwise findViewById returns null and the setText and setVisibility calls
        // below throw.
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        txtNodata = (KcsTextView) view.findViewById(R.id.txtNorecordfound2);
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgCall = (ImageView) getActivity().findViewById(R.id.icon_calling);
        imgNoti = (ImageView) getActivity().findViewById(R.id.icon_notification);
        imgFamily = (ImageView) getActivity().findViewById(R.id.icon_familyaccount);
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        txtHeader.setText(getResources().getString(R.string.menu_family_account));
        // Only the add icon stays visible on this screen; the others use INVISIBLE rather than
        // GONE, so they keep their space in the header.
        imgAdd.setVisibility(View.VISIBLE);
        imgCall.setVisibility(View.INVISIBLE);
        imgNoti.setVisibility(View.INVISIBLE);
        imgFamily.setVisibility(View.INVISIBLE);
        imgAdd.setOnClickListener(this);
        // Profile Screen
        // [START - Analytic Events]
        NativeApp application = (NativeApp) thisActivity.getApplication();
        // Sends a screen-view hit to the app tracker each time the view is initialised.
        Tracker mTracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
        mTracker.setScreenName("Northwind_MY_PROFILE");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The empty-state panel acts as an add-account button: it opens ViewLogin with the stored
        // customer code under the AddAccount extra, or an empty string if none is saved, and
        // leaves the host activity running.
        lnrnorecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addAccount = new Intent(thisActivity, ViewLogin.class);
                addAccount.putExtra("AddAccount", (String) CM.getSp(getActivity(), "CustomerCode", ""));
                CM.startActivity(addAccount, thisActivity);
            }
        });
    }

    /**
     * Inflates one row_addaccount view per entry and appends it to mLnrInsuranceMain in list
     * order; the container is never cleared here, so calling this twice on the same view shows
     * every account twice. An empty list adds nothing.
     */
    private void setData(ArrayList<Model_FamilyAccount> objListAddAc) {
        View objAddAccountHadder = null;
        for (int account = 0; account < objListAddAc.size(); account++) {
            objAddAccountHadder = LayoutInflater.from(thisActivity).inflate(R.layout.row_addaccount, null, false);
            final KcsTextView btnAccountName = objAddAccountHadder.findViewById(R.id.row_account_name);
            btnAccountName.setText(objListAddAc.get(account).getFirstName().toString());
            btnAccountName.setSelected(false);
            // Puts a transparent ColorDrawable (colour 0) in the left compound-drawable slot and
            // clears the other three.
            btnAccountName.setCompoundDrawables(new ColorDrawable(0), null, null, null);
            // An entry counts as the add-account placeholder when its id is 0 or its first name
            // matches the addaccount_text string, ignoring case. For example, id 0 with any name
            // qualifies, and so does id 5 whose name is that text; such rows get the remember-me
            // colour.
            if (objListAddAc.get(account).getId() == 0 || objListAddAc.get(account).getFirstName().equalsIgnoreCase(thisActivity.getResources().getString(R.string.addaccount_text))) {
                btnAccountName.setTextColor(ContextCompat.getColor(thisActivity, R.color.color_remember_me));
            }
            // Copied into a final local so each row's listener keeps its own account rather than
            // reading the loop index later.
            final Model_FamilyAccount modelAddAccount = objListAddAc.get(account);
            btnAccountName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the placeholder test at click time: a placeholder finishes the host
                    // activity and opens ViewLogin to add an account, while a real account starts
                    // the switch chain.
                    if (modelAddAccount.getId() == 0 || modelAddAccount.getFirstName().equalsIgnoreCase(thisActivity.getResources().getString(R.string.addaccount_text))) {
                        Intent addAccount = new Intent(thisActivity, ViewLogin.class);
                        addAccount.putExtra("AddAccount", (String) CM.getSp(getActivity(), "CustomerCode", ""));
                        getActivity().finish();
                        CM.startActivity(addAccount, thisActivity);
                    } else {
                        webCallSwitchAccount(modelAddAccount);
                    }
                }
            });
            mLnrInsuranceMain.addView(objAddAccountHadder);
        }
    }

    /**
     * First step of the switch chain: asks the server for the chosen member's login info by family
     * member code, and sends success to getResponseForFAccountInfo. A JSONException thrown while
     * building the request is only printed, so the user sees nothing.
     */
    public void webCallSwitchAccount(final Model_FamilyAccount objAddAccount) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity, true, true);
            // getFamilyMemberCode must not be null, or toString throws before any request is sent.
            String mFamilyMemberCode = objAddAccount.getFamilyMemberCode().toString();
            volleyIntialization.setShowAndDismissPopup(true, true);
            WebService.GetFamilyAccountLoginInfo(volleyIntialization, mFamilyMemberCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // A response that arrives after the host activity has begun finishing is
                    // dropped, so no dialog or new screen starts on a dying activity.
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", response);
                    getResponseForFAccountInfo(response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(thisActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops silently when Status equals Fail, ignoring case. Otherwise it parses the response into
     * Model_Main and passes the first family-account entry's user name and password to
     * webCallValidateUser; a null or empty list shows the server's ErrorText in an alert instead,
     * and parse errors show the exception message.
     */
    private void getResponseForFAccountInfo(String response) {
        boolean mFailStatus = CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail");
        if (mFailStatus) {
            return;
        }
        try {
            Model_Main objMain = CM.JsonParse(new Model_Main(), response);
            ArrayList<Model_FamilyAccount> mLstFamilyAcc = objMain.mListFamilyAccount;
            if (mLstFamilyAcc != null && mLstFamilyAcc.size() > 0) {
                // Only the first entry is used, even when the response carries several.
                webCallValidateUser(mLstFamilyAcc.get(0).getUserName(), mLstFamilyAcc.get(0).getPassword());
            } else {
                CM.showAlertDialogOKCancel(thisActivity, objMain.ErrorText, null, null);
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }


    /**
     * Loads the family accounts for the customer code saved in preferences, or an empty string if
     * none is saved; success goes to getResponseForFMemberAc, and errors are logged and shown as a
     * popup.
     */
    public void webcallGetFamilyMemberAccount() {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity);
            String mCustomerCode = (String) CM.getSp(getActivity(), "CustomerCode", "");
            WebService.GetFamilyMemberAccount(volleyIntialization, mCustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", response);
                    getResponseForFMemberAc(response);
                }

                @Override
                public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    CM.showPopupCommonValidation(thisActivity, response, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between the rows and the empty-state panel: a Fail status or a null or empty list
     * shows lnrnorecord, otherwise rows are built and the panel is hidden. On a parse error
     * neither branch runs, so the panel keeps its layout visibility.
     */
    private void getResponseForFMemberAc(String response) {
        boolean mFailStatus = CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail");
        if (mFailStatus) {
            lnrnorecord.setVisibility(View.VISIBLE);
            return;
        }
        try {
            Model_Main objMain = CM.JsonParse(new Model_Main(), response);
            mFamilyAccountList = objMain.mListFamilyAccount;
            if (mFamilyAccountList != null && mFamilyAccountList.size() > 0) {
                setData(mFamilyAccountList);
                lnrnorecord.setVisibility(View.GONE);
            } else {
                lnrnorecord.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /**
     * Second step: checks the member's credentials with the server. The password goes into
     * strPassowrd before the request because getResponseForLogin receives only the response
     * string.
     */
    public void webCallValidateUser(String userName, final String password) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity, true, true);
            strPassowrd = password;
            WebService.GetValidateUserVthree(volleyIntialization, userName,
                    password, new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            if (thisActivity.isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", response);
                            getResponseForLogin(response);
                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            CM.showPopupCommonValidation(thisActivity, response, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Final step. A Fail status shows the server's ErrorText. Otherwise the first user in the
     * parsed list decides the outcome: IsFirstTimeLogin equal to "false" opens ViewChangePassword
     * with that user's details as extras, and any other value stores the session and routes by
     * StakeHolderType. A null or empty user list does nothing.
     */
    private void getResponseForLogin(String response) {
        boolean mFailStatus = CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail");
        if (mFailStatus) {
            String mError = CM.getValueFromJson("ErrorText", response);
            CM.showPopupCommonValidation(thisActivity, mError, false);
        } else {
            try {
                Model_Main objMain = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_User> mLstUser;
                // The two literals differ, so this comparison is always false and the client-app
                // user list is always used.
                if ("com.northwindclinic".equalsIgnoreCase("com.hconnect")) {
                    mLstUser = objMain.mListUserHconnect;
                } else {
                    mLstUser = objMain.mListUserClientApp;
                }
                if (mLstUser != null && mLstUser.size() > 0) {
                    // The isCheck preference picks which clearing helper runs before the new
                    // account's values are written.
                    boolean isCheck = (boolean) CM.getSp(thisActivity, "isCheck", false);
                    if (isCheck) {
                        CM.clearLoginCredential(thisActivity);
                    } else {
                        CM.clearAllLoginCredential(thisActivity);
                    }
                    CM.setPrivateSP(thisActivity, "isFirst", true);
                    if (mLstUser.get(0).IsFirstTimeLogin.equalsIgnoreCase("false")) {
                        String mUserName = mLstUser.get(0).FirstName;
                        Intent mHome = new Intent(thisActivity, ViewChangePassword.class);
                        mHome.putExtra("Name", mUserName);
                        mHome.putExtra("UserId", mLstUser.get(0).UserId);
                        mHome.putExtra("UserName", mLstUser.get(0).UserName);
                        mHome.putExtra("Gender", mLstUser.get(0).Gender);
                        mHome.putExtra("OrgId", mLstUser.get(0).OrgId);
                        mHome.putExtra("CustomerCode", mLstUser.get(0).CustomerCode);
                        mHome.putExtra("StakeHolderType", mLstUser.get(0).StakeHolderType);
                        mHome.putExtra("Dob", mLstUser.get(0).doB);
                        mHome.putExtra("FileName", mLstUser.get(0).FileName);
                        // Taken from strPassowrd, set when the validation request went out,
                        // because this response is not read for the password.
                        mHome.putExtra("Password", strPassowrd);
                        // The host activity is finished, then the change-password screen is
                        // started with request code 10.
                        getActivity().finish();
                        startActivityForResult(mHome, 10);
                    } else {

                        // Writes the switched-to user's session into shared preferences key by
                        // key, replacing the previous account's values; loginUserName joins first
                        // and last name with one space, so first name "A" and last name "B" give
                        // "A B".
                        CM.setSp(thisActivity, "isLogin", true);
                        String mUserName = mLstUser.get(0).FirstName;
                        CM.setSp(thisActivity, "username", mUserName);
                        CM.setSp(thisActivity, "loginUserName", mLstUser.get(0).FirstName + " " + mLstUser.get(0).LastName);
                        CM.setSp(thisActivity, "UserId", mLstUser.get(0).UserId);
                        CM.setSp(thisActivity, "Gender", mLstUser.get(0).Gender);
                        CM.setSp(thisActivity, "UserName", mLstUser.get(0).UserName);
                        CM.setSp(thisActivity, "OrgId", mLstUser.get(0).OrgId);
                        CM.setSp(thisActivity, "CustomerCode", mLstUser.get(0).CustomerCode);
                        CM.setSp(thisActivity, "stakeHolderType", mLstUser.get(0).StakeHolderType);
                        CM.setSp(thisActivity, "dob", mLstUser.get(0).doB);
                        CM.setSp(thisActivity, "FileName", mLstUser.get(0).FileName);
                        CM.setSp(thisActivity, "password", strPassowrd);
                        CM.setSp(thisActivity, "Age", mLstUser.get(0).Age);
                        // If Stakeholder Type is Doctor
                        if (mLstUser.get(0).StakeHolderType.equalsIgnoreCase("D")) {
                            // Doctor role (StakeHolderType "D", any case): stores the doctor id,
                            // isDoctor flag, organisation and email, then opens the doctor screen
                            // without finishing the host activity.
                            CM.setSp(thisActivity, "DoctorId", mLstUser.get(0).DoctorId);
                            CM.setSp(thisActivity, "isDoctor", true);
                            CM.setSp(thisActivity, "OrganizationName", mLstUser.get(0).OrganizationName);
                            CM.setSp(thisActivity, CV.PREF_EMAIL, mLstUser.get(0).email);
                            CM.setSp(thisActivity, "UserName", mLstUser.get(0).UserName);
                            CM.startActivity(thisActivity, ViewStakeHolderDoctor.class);
                        }
                        // If Stakeholder Type is Hospital
                        else if (mLstUser.get(0).StakeHolderType.equalsIgnoreCase("H")) {
                            // Hospital role ("H", any case) stores the DoctorId value as well,
                            // sets isHospital, and opens the hospital screen, again without
                            // finishing the host.
                            CM.setSp(thisActivity, "DoctorId", mLstUser.get(0).DoctorId);
                            CM.setSp(thisActivity, "isHospital", true);
                            CM.setSp(thisActivity, CV.PREF_EMAIL, mLstUser.get(0).email);
                            CM.setSp(thisActivity, "UserName", mLstUser.get(0).UserName);
                            CM.setSp(thisActivity, "OrganizationName", mLstUser.get(0).OrganizationName);
                            CM.startActivity(thisActivity, ViewStakeHolderHospital.class);
                        } else {
                            // Any other role finishes the host, opens ViewBaseActivity without a
                            // transition, and registers the push token only while
                            // prefs_device_register is still false, so registration is tried again
                            // on each such login until one succeeds.
                            getActivity().finish();
                            CM.startActivityNoTransition(thisActivity, ViewBaseActivity.class);
                            if (!(boolean) CM.getSp(thisActivity, "prefs_device_register", false)) {
                                WebCallSetToken();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
    }

    /**
     * Thin wrapper that only calls webCallSetUserTokenId.
     */
    public void WebCallSetToken() {
        webCallSetUserTokenId();
    }

    /**
     * Only the add icon is handled, and other views are ignored; unlike a placeholder row, it
     * opens ViewLogin without finishing the host activity.
     */
    @Override
    public void onClick(View v) {
        if (v == imgAdd) {
            Intent addAccount = new Intent(thisActivity, ViewLogin.class);
            addAccount.putExtra("AddAccount", (String) CM.getSp(getActivity(), "CustomerCode", ""));
            CM.startActivity(addAccount, thisActivity);
        }
    }

    /**
     * Sends the user id from preferences, the device IMEI id and the registration token, with the
     * fixed value "A", to the server. Errors are only logged, and success goes to
     * getResponseUserTokenId.
     */
    public void webCallSetUserTokenId() {
        VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity, false, false);
        try {
            String imiId = CM.getImeiId(thisActivity);
            String tokenId = CM.getRegistrationId(thisActivity);
            String userId = (String) CM.getSp(thisActivity, "UserId", "");

            // The request goes out only when all three values are non-null; otherwise the method
            // returns without any message.
            if (userId != null && userId.trim().length() >= 0 && tokenId != null && tokenId.trim().length() >= 0 && imiId != null && imiId.trim().length() >= 0)
                WebService.SetUserTokenDetails(volleyIntialization, userId, imiId, tokenId,
                        "A", new OnVolleyHandler() {
                            @Override
                            public void onVollySuccess(String response) {
                                // Also null-checks thisActivity, because this call runs after the
                                // host activity has already been asked to finish.
                                if (thisActivity == null || thisActivity.isFinishing()) {
                                    return;
                                }
                                KcsLog.i("WebCalls", response);
                                getResponseUserTokenId(response);
                            }

                            @Override
                            public void onVollyError(String response) {
                                KcsLog.i("WebCalls", response);
                            }
                        });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the device as registered only when the status is not Fail; on failure the flag stays
     * false, so the next qualifying login tries again.
     */
    private void getResponseUserTokenId(String response) {
        boolean mFailStatus = CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail");
        if (!mFailStatus) {
            CM.setSp(thisActivity, "prefs_device_register", true);
        }
    }
}
