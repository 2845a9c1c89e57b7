/*
 * Shows the user's healthcare providers in a RecyclerView and switches to a "no records" panel
 * when the list is empty. Each time the page resumes or becomes visible, it fetches the list from
 * the web service if online, replaces the Tbl_HCProvider table with the reply and redisplays from
 * that table. Offline, it displays whatever the table already holds. Deleting sends a request to
 * the server, and the list in the reply refreshes the table the same way. Calling a number goes
 * through a runtime CALL_PHONE permission check, and the number waits in mNumber until the
 * permission result arrives.
 */
package com.health.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.health.R;
import com.health.activity.ViewAddProviderDetail;
import com.health.adapter.AdptHCProviderDisplay;
import com.health.adapter.AdptHCProviderDisplayBase;
import com.health.database.Tbl_HCProvider;
import com.health.databinding.FragHcareproviderlistBinding;
import com.health.interfaceimpl.OnPermissionAlreadyGrant;
import com.health.model.Model_DisplayMyProvider;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragHCareProviderList extends Fragment implements View.OnClickListener {
    /**
     * Set only through setContainerInstance, and together with fragHealthCareProviderBase only
     * forwarded to each new adapter in setDisplayProviderList.
     */
    FragHCareProviderAdd fragHCProviderAdd;
    FragHealthCareProviderBase fragHealthCareProviderBase;
    FragHcareproviderlistBinding mBinding;
    Activity mActivity;
    /**
     * The delete dialog built by ShowDeleteDialog, which its button listeners read when clicked;
     * the call dialog uses a local variable instead.
     */
    Dialog dialog;
    LinearLayoutManager mLayoutManager;
    AdptHCProviderDisplayBase mAdptHCProviderListDisplay;
    /**
     * The rows currently shown. Each load assigns a whole new list here rather than editing this
     * one, and the same object is handed to the adapter.
     */
    ArrayList<Model_DisplayMyProvider> mListHCProvider = new ArrayList<>();
    /**
     * Set to this instance in onCreateView and passed to every adapter built in
     * setDisplayProviderList.
     */
    FragHCareProviderList mFragProviderList;
    /**
     * Number waiting for the CALL_PHONE result; it stays "0" until a call is first requested.
     */
    private String mNumber = "0";
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult.
     */
    private final int REQ_CODE_ASK_PERM_PHONE_CALL = 1112;

    public FragHCareProviderList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_hcareproviderlist, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        mActivity = getActivity();
        mFragProviderList = this;
        // init reads mBinding, so it must run after the bind above.
        init();
        return rootView;
    }

    private void init() {
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself.
        mBinding.hcproviderRecyclerview.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.hcproviderRecyclerview.setLayoutManager(mLayoutManager);
        // The empty-state panel doubles as an add button, which onClick handles.
        mBinding.lnrNorecordfound.setOnClickListener(this);
    }

    /**
     * Stores the two references without using them here; they must be set before a list is
     * displayed, or every adapter receives nulls.
     */
    public void setContainerInstance(FragHealthCareProviderBase fragHealthCareProviderBase, FragHCareProviderAdd fragHCProviderAdd) {
        this.fragHCProviderAdd = fragHCProviderAdd;
        this.fragHealthCareProviderBase = fragHealthCareProviderBase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Online, the server list replaces the local table; offline, the cached table is shown
        // unchanged.
        if (CM.isInternetAvailable(mActivity)) {
            webcallDisplayMyProvider();
        } else {
            mListHCProvider = Tbl_HCProvider.SelectAllProviderList();
            setDisplayProviderList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers call this when visibility changes, possibly before onCreateView, while mBinding
        // is still null; the getView check skips those calls, and onResume covers the first load.
        if (getView() != null && isVisibleToUser) {
            if (CM.isInternetAvailable(mActivity)) {
                webcallDisplayMyProvider();
            } else {
                mListHCProvider = Tbl_HCProvider.SelectAllProviderList();
                setDisplayProviderList();
            }
        }
    }

    /*Display healthcare provider*/
    public void webcallDisplayMyProvider() {
        // The request is keyed by "CustomerCode" from shared preferences, or "" when unset. A
        // JSONException while building it is only logged, so the screen and table stay as they
        // were.
        try {
            WebService.GetDisplayMyProvider(new VolleyIntialization(mActivity, true, true), (String) CM.getSp(mActivity,
                    "CustomerCode", ""), new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String result) {
                    // The reply can arrive after the screen is closed; returning here keeps it
                    // from touching views of a finishing activity.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForGetHCProvider(result);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    // A network error only shows a popup; the list and table are left untouched.
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForGetHCProvider(String result) {
        // A "Status" of "Fail" in any letter case shows the reply's ErrorText and changes nothing;
        // any other status is treated as success.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            try {
                Model_Main model = CM.JsonParse((new Model_Main()), result);
                // This local shadows the field: it holds the server rows, while the field is
                // reloaded from the table below.
                ArrayList<Model_DisplayMyProvider> mListHCProvider = model.mListHCProvider;

                // The table is cleared before inserting, so it mirrors the reply exactly; a null
                // or empty server list leaves it empty.
                Tbl_HCProvider.deleteAll();
                if (mListHCProvider != null && mListHCProvider.size() > 0) {
                    Tbl_HCProvider.ProviderInsert(mListHCProvider);
                }
                // Display always reads back from the table. For example, 3 rows from the server
                // give 3 stored rows and a shown list, while 0 rows reach the else branch and show
                // the empty panel.
                this.mListHCProvider = Tbl_HCProvider.SelectAllProviderList();
                if (this.mListHCProvider != null && this.mListHCProvider.size() > 0) {
                    setDisplayProviderList();
                } else {
                    mBinding.hcproviderRecyclerview.setVisibility(View.GONE);
                    mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {
                // A parse failure happens before deleteAll, so it is only logged, and the table
                // and the rows on screen stay as they were.
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        }
    }

    private void setDisplayProviderList() {

        // A new adapter is built on every call instead of updating the old one; a null or empty
        // list shows the no-records panel instead.
        if (mListHCProvider != null && mListHCProvider.size() != 0) {
            mBinding.hcproviderRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
            mAdptHCProviderListDisplay = new AdptHCProviderDisplay(getActivity(), mListHCProvider, fragHealthCareProviderBase, fragHCProviderAdd, mFragProviderList);
            mBinding.hcproviderRecyclerview.setAdapter(mAdptHCProviderListDisplay);
            mAdptHCProviderListDisplay.notifyDataSetChanged();
        } else {
            mBinding.hcproviderRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }

    public void onDeleteSuccess() {
        // Only the visibility changes, judged by the size of mListHCProvider, the same list object
        // held by the adapter; nothing is reloaded here.
        if (mListHCProvider != null && mListHCProvider.size() != 0) {
            mBinding.hcproviderRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
        } else {
            mBinding.hcproviderRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }

    /* Show Delete Dialog...*/
    public Dialog ShowDeleteDialog(final Activity activity, String title, final String ProviderId) {
        // Returns null without showing anything when the activity is finishing, so callers must
        // accept a null result.
        if (activity.isFinishing()) {
            return null;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the dialog_sharereport layout and hides its email field below, leaving a title, a
        // message and Yes/No buttons.
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are ignored, so only Yes or No closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView tv_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        tv_title.setText(title);

        KcsTextView tv_message = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        // The title comes from the caller, while the message is always the common_delete string.
        tv_message.setText(activity.getResources().getString(R.string.common_delete));
        tv_message.setTextSize(15);
        KcsTextView btn_Ok = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        btn_Ok.setText(activity.getResources().getString(R.string.common_yes));
        TextView txtCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancel.setText(activity.getResources().getString(R.string.common_no));
        TextInputEditText dialog_forgot_edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        dialog_forgot_edtEmail.setVisibility(View.GONE);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent; offline, only the no-internet
                // popup appears and nothing is sent.
                dialog.dismiss();
                if (CM.isInternetAvailable(activity)) {
                    webcallHcProviderDelete(dialog, ProviderId);
                } else {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    private void webcallHcProviderDelete(final Dialog dialog, final String ProviderId) {
        try {
            // Sends ProviderId with the stored customer code; a success reply is handled by
            // getResponseForDeleteHCProvider only while the activity is alive.
            WebService.SetHCProviderDelete(new VolleyIntialization(mActivity, true, true), (String) CM.getSp(mActivity,
                    "CustomerCode", ""), ProviderId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForDeleteHCProvider(result);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    dialog.dismiss();
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForDeleteHCProvider(String result) {
        // The delete reply carries the provider list as it stands after the delete and refreshes
        // the table like a fetch. Unlike a fetch, parse errors are shown to the user, and
        // setDisplayProviderList handles the empty case itself.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            try {
                Model_Main model = CM.JsonParse((new Model_Main()), result);
                ArrayList<Model_DisplayMyProvider> mListHCProvider = model.mListHCProvider;
                // The table is replaced by the returned list, and a null or empty list leaves it
                // empty.
                Tbl_HCProvider.deleteAll();
                if (mListHCProvider != null && mListHCProvider.size() > 0) {
                    Tbl_HCProvider.ProviderInsert(mListHCProvider);
                }
                this.mListHCProvider = Tbl_HCProvider.SelectAllProviderList();
                setDisplayProviderList();
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }


    public Dialog ShowCallDialog(final Activity activity, final String mobileNum) {
        // Returns null when the activity is finishing. Each call has its own local dialog, so its
        // buttons always close that same dialog.
        if (activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView tv_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        tv_title.setText(activity.getResources().getString(R.string.app_name));

        KcsTextView tv_message = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        tv_message.setVisibility(View.VISIBLE);
        // The title is app_name, and the question text is fixed rather than taken from resources.
        tv_message.setText("Do you really want to call?");
        tv_message.setTextSize(15);

        KcsTextView btn_Ok = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        btn_Ok.setText(activity.getResources().getString(R.string.common_yes));

        TextView txtCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancel.setText(activity.getResources().getString(R.string.common_no));

        TextInputEditText dialog_forgot_edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        dialog_forgot_edtEmail.setVisibility(View.GONE);

        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismissing first means the permission prompt or the dialer appears over a closed
                // dialog.
                phoneCall(mobileNum);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    private void phoneCall(final String number) {
        // remembered so the call can be placed once the permission is granted
        mNumber = number;
        // If CALL_PHONE is already granted, the callback dials at once. Otherwise a request is
        // made, and the call is placed later when onRequestPermissionsResult calls phoneCall again
        // with mNumber.
        applyMarshmallowPermission(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"Access Phone Call"}, REQ_CODE_ASK_PERM_PHONE_CALL, new OnPermissionAlreadyGrant() {
            @Override
            public void onPermssionAlreadyGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                // Permission is checked again right before starting ACTION_CALL; without it the
                // method returns silently and no call is made.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mActivity.startActivity(intent);
            }
        });
    }

    /*Marshmallow Permission*/
    public void applyMarshmallowPermission(final String[] permissions, final String[] permissionMessages, final int RequestCode, final OnPermissionAlreadyGrant grant) {
        // permissions and permissionMessages are matched by index, so the messages array must be
        // at least as long. permissionsList is filled only by CM.addPermission, and the message
        // for each permission whose CM.addPermission returns false is collected.
        final List<String> permissionsList = new ArrayList<String>();
        List<String> missingMessages = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!CM.addPermission(mActivity, permissionsList, permissions[i])) {
                missingMessages.add(permissionMessages[i]);
            }
        }
        // There are three outcomes. With messages to show, an OK/Cancel dialog explains them and
        // the request is made only on OK. With no messages, the request is made at once. With
        // nothing to request, grant runs synchronously when it is not null.
        if (permissionsList.size() > 0) {
            if (missingMessages.size() > 0) {
                // Example: ["Access Phone Call"] gives "You need to grant access to Access Phone
                // Call", and two messages A and B give "You need to grant access to A, B".
                String message = "You need to grant access to " + missingMessages.get(0);
                for (int i = 1; i < missingMessages.size(); i++) {
                    message = message + ", " + missingMessages.get(i);
                }
                CM.showDialogMessageOKCancel(mActivity, message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Requested through ActivityCompat on the activity, so the result
                                // is delivered to the activity's onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), RequestCode);
                            }
                        }
                );
                return;
            }
            ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), RequestCode);
            return;
        } else {
            if (grant != null) {
                grant.onPermssionAlreadyGranted();
            }
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_ASK_PERM_PHONE_CALL:
                // The map starts with CALL_PHONE marked granted, and each returned result
                // overwrites its entry, so a returned denial of CALL_PHONE takes the else branch.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // Re-entering phoneCall now finds the permission granted and dials the saved
                    // number.
                    phoneCall(mNumber);
                } else {
                    String[] csStrings = new String[]{Manifest.permission.CALL_PHONE};
                    deniedSettingMessage(csStrings);
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void deniedSettingMessage(String[] permission) {
        // A positive count from CM.checkNeverAskAgainList gives a short toast. Zero shows an
        // OK/Cancel dialog whose OK opens settings through CM.goToSettings.
        if (CM.checkNeverAskAgainList(mActivity, permission) > 0) {
            Toast.makeText(mActivity, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
        } else {
            CM.showDialogMessageOKCancel(mActivity, getResources().getString(R.string.marshmellow_setting_permission_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CM.goToSettings(mActivity);
                }
            });
        }
    }

    /*Set Click listener...*/
    @Override
    public void onClick(View v) {
        // Only the empty-state panel registers this listener; tapping it opens
        // ViewAddProviderDetail.
        if (v == mBinding.lnrNorecordfound) {
            CM.startActivity(mActivity, ViewAddProviderDetail.class);
        }
    }
}
