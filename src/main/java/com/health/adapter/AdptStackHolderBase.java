/*
 * Drives a RecyclerView of doctor-side stakeholder search results, one row per
 * Model_DoctorHospitalSearch in mListSearch. The list is held by reference, so it is the same
 * object as the caller's list and removals here change it too. Flags on the
 * ViewStakeHolderDoctorBase activity decide how many rows show and whether the last slot turns
 * into a loading footer; binding that footer asks the activity for more results. Row taps pass the
 * row's values to CM.setSp and open another screen. A delete runs as ShowDeleteDialog, then
 * webcallVaccinationDelete, then getResponseForDeleteVaccination, which removes the row at the
 * position captured when the dialog opened.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewConsultation;
import com.health.activity.ViewStakeHolderDoctorBase;
import com.health.database.Tbl_Vaccination;
import com.health.databinding.RowStakeholderBinding;
import com.health.fragment.FragMyHealth;
import com.health.model.Model_DoctorHospitalSearch;
import com.health.model.Model_GetVaccination;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsEditText;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves two view types. Normal rows use row_stakeholder, and the footer uses
 * row_recyclerview_footer. The footer is not an extra row: it takes over the slot of the last list
 * item.
 */
public class AdptStackHolderBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getItemViewType returns these two values and onCreateViewHolder switches on them, so the two
     * methods must stay in step.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    public ViewStakeHolderDoctorBase mActivity;
    public ArrayList<Model_DoctorHospitalSearch> mListSearch;
    Dialog dialog;
    private FragMyHealth myHealth = new FragMyHealth();
    private boolean isSearched = false;

    /**
     * Keeps the caller's list without copying it, so the caller must tell the adapter when that
     * list changes.
     */
    public AdptStackHolderBase(ViewStakeHolderDoctorBase mActivity, ArrayList<Model_DoctorHospitalSearch> cartListItems) {
        this.mActivity = mActivity;
        this.mListSearch = cartListItems;

    }

    @Override
    public int getItemCount() {
        // Reads isSearched from the activity, not from this adapter's own field of the same name.
        if (!mActivity.isSearched) {
            // Some app variants show the full list, the others at most 10 rows until a search is made
            if ("com.example.hostapp".equalsIgnoreCase("com.example.variantone") || "com.example.hostapp"
                    .equalsIgnoreCase("com.example.varianttwo") | "com.example.hostapp".equalsIgnoreCase
                    ("com.example.variantthree")) {
                return mListSearch.size();
            } else {
                // Before a search, the row count is capped at ten. For example, 25 results show 10
                // rows and 7 results show 7.
                if (mListSearch.size() <= 10)
                    return mListSearch.size();
                else
                    return 10;
            }
        } else {
            // After a search, every result is counted.
            return mListSearch.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // When the activity reports no more records, there is nothing left to page in, so every
        // slot is a plain row.
        if (mActivity.mIsNoMoreRecord) {
            return TYPE_ITEM;
        } else {
            // A list that fits on screen cannot be scrolled to a footer, so no footer is needed.
            if (mActivity.isListFitInScreenForDocument()) {
                return TYPE_ITEM;
            } else {
                // Only the slot at mListSearch.size() - 1 can become a footer, and only while
                // online. With 15 items online, slot 14 is the footer and slots 0 to 13 are rows.
                // With 25 items and the ten-row cap, slots stop at 9, so slot 24 is never asked
                // for and no footer appears.
                return isPositionHeader(position) ? (CM.isInternetAvailable(mActivity) ?
                        TYPE_FOOTER : TYPE_ITEM) : TYPE_ITEM;
            }
        }
    }

    /**
     * Despite the name, this tests for the last list index, which is where the footer goes.
     */
    private boolean isPositionHeader(int position) {
        return position == mListSearch.size() - 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;
        // Any view type other than TYPE_ITEM or TYPE_FOOTER throws, because getItemViewType
        // produces no other value.
        switch (viewType) {
            case TYPE_ITEM:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_stakeholder,
                        viewGroup,
                        false);
                return new VaccinationHolder(itemView);
            case TYPE_FOOTER:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                                .row_recyclerview_footer,
                        viewGroup,
                        false);
                return new VHFooter(itemView);
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " +" +
                        " make sure your using types correctly");
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are filled from the model at this position. A footer holder instead starts the next
        // page fetch.
        if (holder instanceof VaccinationHolder) {

            final Model_DoctorHospitalSearch model = mListSearch.get(position);
            final VaccinationHolder vaccinationHolder = (VaccinationHolder) holder;
            vaccinationHolder.mBinding.rowName.setText(model.getName());
            // Reformats the stored date pattern yyyy-MM-dd'T'HH:mm:ss into dd/MM/yyyy for display.
            vaccinationHolder.mBinding.rowVisitdate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH" +
                            ":mm:ss", "dd/MM/yyyy",
                    model.getTestDate()));
            String gender = "";
            // An empty or null gender gives "", "F" or "f" gives "Female", and any other non-empty
            // value, such as "M", gives "Male".
            gender = !TextUtils.isEmpty(model.getGender()) ? model.getGender().equalsIgnoreCase
                    ("F") ? "Female" : "Male" : "";
            // Age and gender are joined by two spaces. For example, age 34 with "F" shows "34
            // Female".
            vaccinationHolder.mBinding.rowAge.setText(model.getAge() + "  " + gender);

            vaccinationHolder.mBinding.rowNumber.setText(model.getMobile());


            // Tapping the row body passes this row's values to CM.setSp under fixed keys, then
            // opens ViewConsultation.
            vaccinationHolder.mBinding.rowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keys written here include "CustomerCode", which webcallVaccinationDelete
                    // later reads back through CM.getSp.
                    CM.setSp(mActivity, "Age", model.getAge());
                    CM.setSp(mActivity, "loginUserName", model
                            .getName());
                    // These read the bound row's model, so they stay with the stored name even
                    // after a later removal without a rebind.
                    CM.setSp(mActivity, "CustomerCode",
                            model.getCustomerCode());
                    CM.setSp(mActivity, "stakeHolderType",
                            model.getStakeHolderType());
                    // Only this adapter passes the gender on, under
                    // CV.PREFS_DOCTOR_PATIENT_GENDER. The hospital adapter does not.
                    CM.setSp(mActivity, CV.PREFS_DOCTOR_PATIENT_GENDER,
                            model.getGender());
                    CM.startActivity(mActivity, ViewConsultation.class);
                }
            });

            // The My Health button does nothing at all while offline, and shows no message.
            vaccinationHolder.mBinding.dashboardMyHeath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This instance is used only for its class name, which is sent as the
                    // "fragment" extra to CommonFragmentActivity.
                    FragMyHealth fragMyHealth = new FragMyHealth();
                    // Unlike the row listener, this one reads mListSearch by the position captured
                    // at bind time. It therefore gets whatever item sits at that index when
                    // clicked.
                    if (CM.isInternetAvailable(mActivity)) {

                        Intent intent = new Intent(mActivity, CommonFragmentActivity.class);
                        CM.setSp(mActivity, "CustomerCode",
                                mListSearch.get(position).getCustomerCode());
                        CM.setSp(mActivity, "stakeHolderType",
                                mListSearch.get(position).getStakeHolderType());
                        intent.putExtra("fragment", fragMyHealth.getClass().getName());
                        CM.startActivity(intent, mActivity);
                    }
                }
            });


        } else if (holder instanceof VHFooter) {
            // The footer is bound when it scrolls into view, and that is what triggers loading the
            // next page of doctor results.
            mActivity.webcallSetDoctorSearch(false, false, false);
        }
    }


    /**
     * Builds and shows a Yes/No confirmation for deleting one vaccination at a list position. It
     * returns null, and shows nothing, when the activity is already finishing.
     */
    public Dialog ShowDeleteDialog(final Activity activity, final String Title, final String vaccinationId, final int position) {
        // Showing a dialog on a finishing activity can fail, so the whole build is skipped in that
        // case.
        if (!activity.isFinishing()) {
            dialog = new Dialog(activity);
            // The share-report layout is reused here with its title, message and buttons
            // relabelled for a delete.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_sharereport);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled by back or an outside touch, so only Yes or No closes
            // it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            RelativeLayout rltTitle = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

            final KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
            txtTitle.setText(Title);
            final KcsTextView txtMessage = (KcsTextView) dialog.findViewById(R.id
                    .dialog_commonmsg_txtHeader);
            txtMessage.setText(activity.getResources().getString(R.string.common_delete));
            txtMessage.setTextSize(15.0f);

            final KcsTextView txtOkBtn = (KcsTextView) dialog.findViewById(R.id
                    .dialog_commonmsg_txtOkBtn);
            txtOkBtn.setText(activity.getResources().getString(R.string.common_yes));

            final TextView txtCancelBtn = (TextView) dialog.findViewById(R.id
                    .dialog_commonmsg_txtCancelBtn);
            txtCancelBtn.setText(activity.getResources().getString(R.string.common_no));


            // The email field belongs to the reused layout and is hidden because a delete
            // confirmation takes no input.
            final KcsEditText edtEmail = (KcsEditText) dialog.findViewById(R.id
                    .dialog_forgot_edtEmail);
            edtEmail.setVisibility(View.GONE);


            txtOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the connectivity check, so it closes whether
                    // the delete is sent or the offline message is shown.
                    dialog.dismiss();
                    if (CM.isInternetAvailable(activity)) {
                        webcallVaccinationDelete(dialog, vaccinationId, position);
                    } else {
                        CM.showPopupCommonValidation(activity, activity.getResources().getString
                                (R.string.msg_internet_unavailable_msg), false);
                    }
                }
            });


            // No dismisses the dialog and sends nothing.
            txtCancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The instance is also kept in the dialog field, which each call overwrites.
            dialog.show();
            return dialog;
        }
        return null;

    }

    /**
     * Sends the delete request for one vaccination id. Its handler removes the row on success or
     * shows the error text on failure.
     */
    private void webcallVaccinationDelete(final Dialog dialog, final String strVaccinationId, final int position) {

        // The two flags are passed to VolleyIntialization as given, and their effect is defined
        // there.
        final VolleyIntialization mVolleyIntialization = new VolleyIntialization(mActivity, true, true);
        try {
            // The customer code is read back from whatever a row tap last stored under
            // "CustomerCode", with "" as the default if none was stored.
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.SetVaccinationDelete(mVolleyIntialization, strCustomerCode, strVaccinationId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(final String jsonResp) {
                    // A response that arrives after the activity is gone or finishing is dropped,
                    // so no popup or list change touches a dead screen.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", jsonResp);
                    // The captured position is passed through unchanged, so the row removed is the
                    // one at that index when the response arrives.
                    getResponseForDeleteVaccination(jsonResp, strVaccinationId, position);

                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    // This dismisses the dialog passed in, which the Yes handler has already
                    // closed, and then shows the error text.
                    dialog.dismiss();
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is only printed: no request is sent and
            // the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Applies a delete response. A "Fail" status shows ErrorText and leaves the list untouched;
     * otherwise the row at position is removed.
     */
    private void getResponseForDeleteVaccination(String jsonResp, String strVaccinationId, int position) {
        String errorMsg = "";
        // The Status comparison ignores case, so both "Fail" and "FAIL" count as failure.
        if (CM.getValueFromJson("Status", jsonResp).equalsIgnoreCase("Fail")) {
            errorMsg = CM.getValueFromJson("ErrorText", jsonResp);
            CM.showPopupCommonValidation(mActivity, errorMsg, false);
            return;
        }
        try {
            // The response is parsed into Model_Main to reach mListSetVaccination.
            Model_Main modelObject = new Model_Main();
            modelObject = CM.JsonParse(modelObject, jsonResp);

            ArrayList<Model_GetVaccination> mListSetVaccination = modelObject.mListSetVaccination;
            // The local Tbl_Vaccination record is deleted only when the parsed vaccination list is
            // non-null and non-empty.
            if (mListSetVaccination != null && mListSetVaccination.size() > 0) {
                Tbl_Vaccination.deleteVaccinationId(strVaccinationId);
            }
            // The list row is removed even when the parsed vaccination list is empty. For example,
            // with 5 items and position 2, the old items 3 and 4 move to indexes 2 and 3.
            mListSearch.remove(position);
            // notifyItemRemoved animates just this row, and rows below it are rebound under their
            // new positions.
            notifyItemRemoved(position);
        } catch (IOException exception) {
            // If parsing throws, the removal is skipped and the exception's message is shown in a
            // popup.
            CM.showPopupCommonValidation(mActivity, exception.getMessage(), false);
        } catch (XmlPullParserException exception) {
            CM.showPopupCommonValidation(mActivity, exception.getMessage(), false);
        }
    }

    /**
     * Holder for the footer slot. It carries no data, and binding it is what starts the next page
     * load.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        public VHFooter(View itemView) {
            super(itemView);
            ProgressBar mProgressBar = (ProgressBar) itemView.findViewById(R
                    .id.progressbar);
        }
    }

    /**
     * Holder for a normal row. It keeps the data-binding object that onBindViewHolder writes into.
     */
    public class VaccinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowStakeholderBinding mBinding;

        public VaccinationHolder(View itemLayoutView) {
            super(itemLayoutView);
            // The inflated view is bound with DataBindingUtil, so row_stakeholder must be a
            // data-binding layout that produces RowStakeholderBinding.
            mBinding = (RowStakeholderBinding) DataBindingUtil.bind(itemLayoutView);
            // The binding is stored as the view's tag, so code holding only the view can still
            // reach the binding.
            itemLayoutView.setTag(mBinding);
            itemLayoutView.setOnClickListener(this);
        }

        /**
         * The whole item view gets this empty listener, so taps outside the inner views do
         * nothing. The real actions sit on rowRelativeLayout and dashboardMyHeath.
         */
        @Override
        public void onClick(View view) {

        }


        /**
         * Returns the same binding as mBinding, but typed as the generic ViewDataBinding.
         */
        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
