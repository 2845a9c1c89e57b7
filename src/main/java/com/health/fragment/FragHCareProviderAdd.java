/*
 * Shows a form for adding or editing a health care provider and sends it to the server.
 * onCreateView binds the layout and reads an optional "EditData" JSON argument into model, then
 * init wires the category spinner, the submit button and the contact picker, and fills the form
 * when model is set. Submitting checks the fields, logs an analytics screen view and posts the
 * provider through WebService.SetAddUpdateProvider. A success reply is parsed into Model_Main, its
 * providers are saved to the local table, and the form is reset and the activity finished. The
 * contact button asks for READ_CONTACTS if needed, and the picked contact fills the name and
 * number fields.
 */
package com.health.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_HCProvider;
import com.health.databinding.FragHcareprovideraddBinding;
import com.health.model.Model_DisplayMyProvider;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragHCareProviderAdd extends Fragment {
    FragHcareprovideraddBinding mBinding;
    Activity mActivity;
    String mProviderId = "0"; // zero for add, the provider's id for update
    AdptSpinner adptSpinner;
    private Model_DisplayMyProvider model;
    /**
     * Labels passed to CM.Validation in the same order as the name and contact number fields given
     * to it in SubmitData.
     */
    String[] mStrValidate = new String[]{"name", "contact no"};
    /**
     * Request code for the contact picker; onActivityResult only handles results that carry this
     * code.
     */
    static final int PICK_CONTACT = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_hcareprovideradd, container, false);
        mBinding = DataBindingUtil.bind(v);
        mActivity = getActivity();
        // Any arguments mean edit mode. If "EditData" is absent, getString returns null and Gson
        // returns null for null input, so model stays null and the form stays in add mode.
        if (getArguments() != null)
            model = new Gson().fromJson(getArguments().getString("EditData"), Model_DisplayMyProvider.class);
        // init reads model, so it must run after both the binding and the argument parsing.
        init();
        return v;
    }

    private void init() {
        KcsDrawables.setPurpleFill(mBinding.hcproviderBtnsubmit, mActivity);
        // The spinner's position is later sent as the category value, so the order of this
        // resource array decides which category the server receives.
        String[] hcproviderarray = getResources().getStringArray(R.array.hcprovider_category);
        ArrayList<String> hcproviderlist = new ArrayList<String>(Arrays.asList(hcproviderarray));
        adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, hcproviderlist);
        mBinding.hcproviderSpinnercategory.setAdapter(adptSpinner);
        mBinding.hcproviderBtnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitData();
            }
        });
        mBinding.hcproviderContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CM.isPermissioAllowed(mActivity, Manifest.permission.READ_CONTACTS))
                    ReadContact();
                else
                    CM.requestPermission(mActivity, Manifest.permission.READ_CONTACTS, 114);
            }
        });
        // Returning true consumes every touch, so the spinner opens only through performClick on
        // ACTION_UP, once per tap.
        mBinding.hcproviderSpinnercategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mBinding.hcproviderSpinnercategory.performClick();
                }
                return true;
            }
        });
        // Runs after the adapter is set, so setSelection in EditHCProviderData works on a filled
        // list.
        if (model != null)
            EditHCProviderData(model);
    }

    private void ReadContact() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickerIntent, PICK_CONTACT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 114 is the request code passed to CM.requestPermission from the contact button; a denial
        // or an empty result array shows a toast.
        if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ReadContact();
            else
                Toast.makeText(mActivity, "The app was not allowed to read your contact.", Toast.LENGTH_LONG).show();
        }
    }

    private void SubmitData() {
        String strvalidate = CM.Validation(mStrValidate, mBinding.hcproviderEdtname, mBinding.hcproviderEdtcontactnumber);
        // The category check comes first, so an unselected "Select" item is reported even when the
        // name or number are also invalid.
        if (mBinding.hcproviderSpinnercategory.getSelectedItem().toString().trim().equals("Select")) {
            CM.showPopupCommonValidation(mActivity, getString(R.string.hcprovider_category_validation), false);
        } else if (!strvalidate.equalsIgnoreCase("valid")) {
            CM.showPopupCommonValidation(mActivity, strvalidate, false);
        } else {
            // The screen view is sent only after validation passes, just before the request.
            Tracker tracker = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
            tracker.setScreenName("Healthapp_" + CV.GA_HCPROVIDER_ADD);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            webcallAddHCProvider();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Google Analytics
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Google Analytics
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    private void webcallAddHCProvider() {
        VolleyIntialization volleyInitialization = null;
        try {
            volleyInitialization = new VolleyIntialization(mActivity, true, true);
            // The category goes as the spinner position in text, e.g. position 2 becomes "2". The
            // customer code comes from stored preferences with "" as default. mProviderId "0" adds
            // a provider; any other id updates that provider.
            WebService.SetAddUpdateProvider(volleyInitialization, mProviderId, String.valueOf(mBinding.hcproviderSpinnercategory.getSelectedItemPosition()), (String) CM.getSp(mActivity, "CustomerCode", ""), mBinding.hcproviderEdtname.getText().toString().trim(), mBinding.hcproviderEdtaddress.getText().toString().trim(), mBinding.hcproviderEdtcontactnumber.getText().toString().trim(), mBinding.hcproviderOtherdetails.getText().toString().trim(), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // A reply that arrives after the activity is gone or finishing is dropped, so
                    // the database and form are not touched.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        KcsLog.i("WebCalls", result);
                        getResponseForSetAddUpdateProvider(result);
                    }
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

    private void getResponseForSetAddUpdateProvider(String result) {
        String status = CM.getValueFromJson("Status", result);
        // Only "Fail" (any case) is treated as an error; every other status goes down the success
        // path.
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            try {
                Model_Main main=CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_DisplayMyProvider> mListHCProvider=main.mListHCProvider;
                // The local table is written only when the server returns at least one provider.
                if (mListHCProvider != null && mListHCProvider.size() > 0) {
                    Tbl_HCProvider.ProviderInsert(mListHCProvider);
                }
                // Resetting before finishing returns mProviderId to "0" along with the fields.
                ResetValue();
                CM.finishActivity(mActivity);
            } catch (IOException ioException) {
                CM.showPopupCommonValidation(mActivity, ioException.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);

            }
        }
    }

    public void EditHCProviderData(Model_DisplayMyProvider model_displayMyProvider) {

        // Storing the id here turns the next submit into an update of this provider.
        mProviderId = Integer.toString(model_displayMyProvider.id);
        // A null category falls back to position 1 rather than the placeholder at 0.
        mBinding.hcproviderSpinnercategory.setSelection(model_displayMyProvider.category != null ? model_displayMyProvider.category : 1);
        mBinding.hcproviderEdtname.setText(model_displayMyProvider.name);
        mBinding.hcproviderEdtaddress.setText(model_displayMyProvider.address);
        mBinding.hcproviderEdtcontactnumber.setText(model_displayMyProvider.contactNumber);
        mBinding.hcproviderOtherdetails.setText(model_displayMyProvider.otherDetails);
    }

    private void ResetValue() {
        mProviderId = "0";
        mBinding.hcproviderSpinnercategory.setSelection(0);
        mBinding.hcproviderEdtname.setText("");
        mBinding.hcproviderEdtaddress.setText("");
        mBinding.hcproviderEdtcontactnumber.setText("");
        mBinding.hcproviderOtherdetails.setText("");
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // Looks up the picked contact's row to read its id, phone flag and display
                    // name.
                    Cursor c = mActivity.managedQuery(contactData, null, null, null, null);
                    String number = null;
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is "1" when the contact has at least one phone number;
                        // otherwise number stays null.
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Looks up the phone rows for this contact id and takes only the
                            // first; "data1" is the column that holds the phone number in these
                            // rows.
                            Cursor phones = mActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            phones.moveToFirst();
                            number = phones.getString(phones.getColumnIndex("data1"));
                        }
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        // An empty name or number clears the field instead of keeping earlier
                        // text, so the form always matches the picked contact.
                        if (!TextUtils.isEmpty(name) && name != null)
                            mBinding.hcproviderEdtname.setText(name);
                        else
                            mBinding.hcproviderEdtname.setText("");
                        if (number != null && !TextUtils.isEmpty(number))
                            mBinding.hcproviderEdtcontactnumber.setText(number);
                        else
                            mBinding.hcproviderEdtcontactnumber.setText("");
                    }
                }
                break;
        }
    }
}
