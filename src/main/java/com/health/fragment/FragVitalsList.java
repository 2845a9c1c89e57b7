/*
 * Shows the signed-in customer's vitals records in a RecyclerView, or an empty-state panel that
 * opens ViewAddVitalsDetail when tapped. On each resume, if the device is online, it fetches the
 * list from the web service, replaces the local Tbl_Vitals table with the response and reloads the
 * rows from that table. Offline, it reads the table directly. Both paths end in
 * setDisplayDocument, which builds a new adapter over mListVitals and hands it this fragment plus
 * the base and add fragments stored by setContainerInstance. ShowDeleteDialog asks for
 * confirmation and sends a delete request, and the response rebuilds the table and list the same
 * way.
 */
package com.health.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.health.activity.ViewAddVitalsDetail;
import com.health.adapter.AdptVitalsListDisplay;
import com.health.database.Tbl_Vitals;
import com.health.databinding.FragVitalsListBinding;
import com.health.model.Model_GetVitals;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragVitalsList extends Fragment implements View.OnClickListener {
    Activity mActivity;
    /**
     * Rows last read from Tbl_Vitals. Each reload replaces this reference with a new list, and the
     * adapter built afterwards is given that same list.
     */
    ArrayList<Model_GetVitals> mListVitals = new ArrayList<>();
    FragVitalsListBinding mBinding;
    AdptVitalsListDisplay mAdptVitalsListDisplay;
    VolleyIntialization v;
    /**
     * Latest confirmation dialog built by ShowDeleteDialog. Its Yes and No listeners read this
     * field at click time rather than a local copy.
     */
    Dialog dialog;
    /**
     * Set to this fragment in onCreateView and passed to every adapter that setDisplayDocument
     * creates.
     */
    FragVitalsList mFragVitalsList;
    /**
     * This and fragVitalAdd are set only by setContainerInstance and stay null until it runs. They
     * are forwarded unchanged to each new adapter.
     */
    FragVitalsBase fragVitalsBase;
    FragVitalsAdd fragVitalAdd;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_vitals_list, container, false);
        // Attaches the generated binding to the view already inflated above. init and every later
        // visibility change go through mBinding, so it must be set before init runs.
        mBinding = DataBindingUtil.bind(rootView);
        // Read again here and in onResume so the field follows the activity the fragment is
        // currently attached to.
        mActivity = getActivity();
        mFragVitalsList = this;

        init();
        return rootView;
    }

    private void init() {
        mBinding.vitalRecyclerview.setHasFixedSize(true);

        // Setup layout manager for items
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.vitalRecyclerview.setLayoutManager(mLayoutManager);

        // For stakeholder types "D" or "H" (case-insensitive), the word "your" is removed from the
        // hint text. Whatever spaces surrounded it stay in place.
        if (CM.getSp(mActivity, "stakeHolderType", "").toString().equalsIgnoreCase("D") ||
                CM.getSp(mActivity, "stakeHolderType", "").toString().equalsIgnoreCase("H")) {
            mBinding.txtNorecordfound2.setText(mActivity.getResources().getString(R.string.press_on_add_to_enter_ur_vitals).replace("your", ""));
        }
        // Only this panel is registered with onClick, which opens the add-vitals screen.
        mBinding.lnrNorecordfound.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = getActivity();
        // getActivity returns null while the fragment is detached, and in that case nothing is
        // loaded.
        if (mActivity != null) {
            // Online, the server result overwrites the table before it is shown. Offline, the
            // screen shows whatever the table last held, which may be nothing and leads to the
            // empty panel.
            if (CM.isInternetAvailable(mActivity)) {
                webcallSetVitalsList();
            } else {
                mListVitals = Tbl_Vitals.SelectAllVitalsList();

                setDisplayDocument();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Should be called before the list is first displayed, otherwise the adapter receives nulls
     * for both fragments.
     */
    public void setContainerInstance(FragVitalsBase fragVitalsBase, FragVitalsAdd fragVitalAdd) {
        this.fragVitalsBase = fragVitalsBase;
        this.fragVitalAdd = fragVitalAdd;
    }

    //Web call For Getting Set VitalsList
    private void webcallSetVitalsList() {
        try {
            VolleyIntialization vollyHealth = new VolleyIntialization(mActivity, true, true);
            // CustomerCode comes from shared preferences with an empty-string default and is cast
            // to String.
            String customerKey = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetVitalsListDisplay(vollyHealth, customerKey, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // The response can arrive after the activity has finished, and this return
                    // keeps it from touching views that are gone.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForGetVitals(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    // On error only a popup is shown, and the views keep their previous state.
                    CM.showPopupCommonValidation(mActivity, result, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //getResponse For getVitals List
    private void getResponseForGetVitals(String result) {
        String str = CM.getValueFromJson("Status", result);
        // "Fail" is matched case-insensitively. A Status with any other value is treated as
        // success.
        if (str.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);

        } else {
            try {
                ArrayList<Model_GetVitals> mListSetVitals = CM.JsonParse(new Model_Main(), result).mListSetVitals;
                // JsonParse has already returned by this point, so a parse exception leaves the
                // stored rows untouched. Clearing before inserting makes the table mirror the
                // response exactly, and a missing or empty list leaves it empty.
                Tbl_Vitals.deleteAll();
                if (mListSetVitals != null && mListSetVitals.size() > 0) {
                    Tbl_Vitals.VitalsInsert(mListSetVitals);
                }

                // The rows are re-read from the table instead of using the parsed list, so online
                // and offline display the same source in the table's order.
                mListVitals = Tbl_Vitals.SelectAllVitalsList();

                if (mListVitals != null && mListVitals.size() > 0) {
                    mBinding.vitalRecyclerview.setVisibility(View.VISIBLE);
                    mBinding.lnrNorecordfound.setVisibility(View.GONE);
                    setDisplayDocument();
                } else {
                    mBinding.vitalRecyclerview.setVisibility(View.GONE);
                    mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
                }

            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    private void setDisplayDocument() {
        // A null or empty list shows the empty panel and keeps the old adapter in place.
        if (mListVitals == null || mListVitals.size() == 0) {
            mBinding.vitalRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.vitalRecyclerview.setVisibility(View.VISIBLE);
        // A fresh adapter is built on every call instead of updating the previous one.
        mAdptVitalsListDisplay = new AdptVitalsListDisplay(getActivity(), mListVitals, mFragVitalsList, fragVitalsBase, fragVitalAdd);
        mBinding.vitalRecyclerview.setAdapter(mAdptVitalsListDisplay);
        mAdptVitalsListDisplay.notifyDataSetChanged();

    }

    // Webcall For SetVitalsDelete
    private void webcallVitalsDelete(final Dialog dialogMain, String vitalKey) {
        try {
            VolleyIntialization vollyHealth = new VolleyIntialization(mActivity, true, true);
            String CustomerKey = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.SetVitalsDelete(vollyHealth, CustomerKey, vitalKey, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForDeleteVitals(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    // dialogMain is dismissed only on error. The success path leaves it as it is.
                    dialogMain.dismiss();
                    CM.showPopupCommonValidation(mActivity, result, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //getResponse For delete Vitals
    private void getResponseForDeleteVitals(String result) {
        String str = CM.getValueFromJson("Status", result);
        if (str.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);

        } else {
            try {
                ArrayList<Model_GetVitals> mListSetVitals = CM.JsonParse(new Model_Main(), result).mListSetVitals;
                Tbl_Vitals.deleteAll();
                if (mListSetVitals != null && mListSetVitals.size() > 0) {
                    Tbl_Vitals.VitalsInsert(mListSetVitals);
                }
                mListVitals = Tbl_Vitals.SelectAllVitalsList();
                setDisplayDocument();
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }


        }
    }



    /**
     * Returns null without showing anything when the activity is finishing, and otherwise returns
     * the shown dialog. It reuses the share-report layout with the email field hidden. Back and
     * outside touches do not close it, so only Yes or No does.
     */
    public Dialog ShowDeleteDialog(final Activity activity, String Title, final String VitalId) {
        if (activity.isFinishing()) {
            return null;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout rootView = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView dialog_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        dialog_title.setText(Title);

        KcsTextView dialog_header = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        dialog_header.setText(activity.getResources().getString(R.string.common_delete));
        dialog_header.setTextSize(15f);

        KcsTextView dialog_ok_btn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        dialog_ok_btn.setText(activity.getResources().getString(R.string.common_yes));

        TextView dialog_cancel_btn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        dialog_cancel_btn.setText(activity.getResources().getString(R.string.common_no));

        TextInputEditText dialog_email_edt = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        dialog_email_edt.setVisibility(View.GONE);

        dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the connectivity check, so it disappears even when
                // offline. In that case only the popup appears and nothing is deleted.
                dialog.dismiss();
                if (CM.isInternetAvailable(activity)) {
                    webcallVitalsDelete(dialog, VitalId);
                } else {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString
                            (R.string.msg_internet_unavailable_msg), false);
                }
            }
        });

        dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.lnrNorecordfound) {
            CM.startActivity(mActivity, ViewAddVitalsDetail.class);
        }
    }

}
