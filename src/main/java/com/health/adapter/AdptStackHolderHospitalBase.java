/*
 * Drives a RecyclerView of hospital-side stakeholder search results, one row per
 * Model_DoctorHospitalSearch in the list passed in, which is held by reference rather than copied.
 * The ViewStakeHolderHospitalBase activity's flags decide whether the last slot becomes a loading
 * footer, and binding that footer calls webcallSetHospitalSearch for more results. Row taps pass
 * the row's values to CM.setSp and open ViewConsultation or the My Health fragment. Deleting runs
 * in the order ShowDeleteDialog, webcallVaccinationDelete, getResponseForDeleteVaccination, and a
 * successful response removes the row at the captured position.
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
import com.health.activity.ViewStakeHolderHospitalBase;
import com.health.database.Tbl_Vaccination;
import com.health.databinding.RowStakeholderBinding;
import com.health.fragment.FragMyHealth;
import com.health.model.Model_DoctorHospitalSearch;
import com.health.model.Model_GetVaccination;
import com.health.model.Model_Main;
import com.health.utils.CM;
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
 * There are two view types, and the footer takes over the last item's slot instead of adding a
 * row.
 */
public class AdptStackHolderHospitalBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getItemViewType returns these two values and onCreateViewHolder switches on them, so the two
     * methods must stay in step.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    public ViewStakeHolderHospitalBase mActivity;
    public ArrayList<Model_DoctorHospitalSearch> mListSearch;
    Dialog dialog;

    /**
     * Stores the caller's list as-is, so later changes to it must be followed by a notify call.
     */
    public AdptStackHolderHospitalBase(ViewStakeHolderHospitalBase mActivity, ArrayList<Model_DoctorHospitalSearch>
            cartListItems) {
        this.mActivity = mActivity;
        this.mListSearch = cartListItems;

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows. Unlike the doctor adapter there is no ten-row cap, so the
        // footer slot can always be reached.
        return mListSearch == null ? 0 : mListSearch.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When there are no more records, there is nothing left to page in, so every slot is a
        // plain row.
        if (mActivity.mIsNoMoreRecord) {
            return TYPE_ITEM;
        } else {
            // A list that fits on screen cannot be scrolled to a footer, so no footer is needed.
            if (mActivity.isListFitInScreenForDocument()) {
                return TYPE_ITEM;
            } else {
                // Only the last index can become the footer, and only while online. With 12 items,
                // slot 11 shows the spinner and its item is not drawn as a row; offline it stays a
                // normal row.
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
        // Any view type other than the two constants throws, because getItemViewType produces no
        // other value.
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
            String gender = "";
            // An empty or null gender gives "", "F" or "f" gives "Female", and any other non-empty
            // value gives "Male". For example, age 60 with "M" shows "60  Male".
            gender = !TextUtils.isEmpty(model.getGender()) ? model.getGender().equalsIgnoreCase
                    ("F") ? "Female" : "Male" : "";
            vaccinationHolder.mBinding.rowAge.setText(model.getAge() + "  " + gender);
            vaccinationHolder.mBinding.rowNumber.setText(model.getMobile());
            // Reformats yyyy-MM-dd'T'HH:mm:ss into dd/MM/yyyy for display.
            vaccinationHolder.mBinding.rowVisitdate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH" +
                            ":mm:ss", "dd/MM/yyyy",
                    model.getTestDate()));

            // Tapping the row body passes the row's name, age, customer code and stakeholder type
            // to CM.setSp, then opens ViewConsultation. Unlike the doctor adapter, no gender key
            // is passed.
            vaccinationHolder.mBinding.rowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CM.setSp(mActivity, "loginUserName", model
                            .getName());
                    CM.setSp(mActivity, "Age", model.getAge());
                    // "CustomerCode" is the key that webcallVaccinationDelete later reads back
                    // through CM.getSp.
                    CM.setSp(mActivity, "CustomerCode",
                            model.getCustomerCode());
                    CM.setSp(mActivity, "stakeHolderType",
                            model.getStakeHolderType());

                    CM.startActivity(mActivity, ViewConsultation.class);
                }
            });

            // Uses the model captured at bind time and does nothing while offline.
            vaccinationHolder.mBinding.dashboardMyHeath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the class name is used, as the "fragment" extra for
                    // CommonFragmentActivity.
                    FragMyHealth fragMyHealth = new FragMyHealth();
                    if (CM.isInternetAvailable(mActivity)) {

                        Intent intent = new Intent(mActivity, CommonFragmentActivity.class);
                        CM.setSp(mActivity, "CustomerCode",
                                model.getCustomerCode());
                        CM.setSp(mActivity, "stakeHolderType",
                                model.getStakeHolderType());
                        intent.putExtra("fragment", fragMyHealth.getClass().getName());
                        CM.startActivity(intent, mActivity);
                    }
                }
            });

        } else if (holder instanceof VHFooter) {
            // The footer is bound when it scrolls into view, and that is what requests the next
            // page of hospital results.
            mActivity.webcallSetHospitalSearch(false, false, false);
        }
    }


    /**
     * Shows a Yes/No delete confirmation for one vaccination id and list position. It returns
     * null, and shows nothing, when the activity is finishing.
     */
    public Dialog ShowDeleteDialog(final Activity activity, final String Title, final String vaccinationId, final int position) {
        if (!activity.isFinishing()) {
            dialog = new Dialog(activity);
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


            final KcsEditText edtEmail = (KcsEditText) dialog.findViewById(R.id
                    .dialog_forgot_edtEmail);
            // The email field belongs to the reused share-report layout and is hidden because a
            // delete takes no input.
            edtEmail.setVisibility(View.GONE);


            txtOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so it closes whether the delete is sent or
                    // the offline popup is shown.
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

            // The shown dialog is returned and also kept in the dialog field, which each call
            // replaces.
            dialog.show();
            return dialog;
        }
        return null;

    }

    /**
     * Sends the delete request for strVaccinationId. Its handler either applies the response or
     * shows the error.
     */
    private void webcallVaccinationDelete(final Dialog dialog, final String strVaccinationId, final int position) {

        final VolleyIntialization mVolleyIntialization = new VolleyIntialization(mActivity, true, true);
        try {
            // The customer code comes from the last value stored under "CustomerCode", defaulting
            // to "".
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.SetVaccinationDelete(mVolleyIntialization, strCustomerCode, strVaccinationId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(final String jsonResp) {
                    // Responses that arrive after the activity has finished are dropped, so the UI
                    // is left untouched.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", jsonResp);
                    getResponseForDeleteVaccination(jsonResp, strVaccinationId, position);

                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    // The dialog was already dismissed by Yes, and the error text is shown in a
                    // popup.
                    dialog.dismiss();
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is only printed: nothing is sent and the
            // user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Applies a delete response. A "Fail" status, compared without regard to case, shows ErrorText
     * and keeps the list unchanged.
     */
    private void getResponseForDeleteVaccination(String jsonResp, String strVaccinationId, int position) {
        String errorMsg = "";
        if (CM.getValueFromJson("Status", jsonResp).equalsIgnoreCase("Fail")) {
            errorMsg = CM.getValueFromJson("ErrorText", jsonResp);
            CM.showPopupCommonValidation(mActivity, errorMsg, false);
            return;
        }
        try {
            Model_Main modelObject = new Model_Main();
            modelObject = CM.JsonParse(modelObject, jsonResp);

            // The local Tbl_Vaccination entry is removed only when the parsed list is non-null and
            // non-empty. The list row is removed either way.
            ArrayList<Model_GetVaccination> mListSetVaccination = modelObject.mListSetVaccination;
            if (mListSetVaccination != null && mListSetVaccination.size() > 0) {
                Tbl_Vaccination.deleteVaccinationId(strVaccinationId);
            }
            // Removing shifts later items up by one. For example, deleting position 1 of 4 moves
            // items 2 and 3 to indexes 1 and 2.
            mListSearch.remove(position);
            notifyItemRemoved(position);
        } catch (IOException exception) {
            // If parsing throws, the row stays and the exception's message is shown.
            CM.showPopupCommonValidation(mActivity, exception.getMessage(), false);
        } catch (XmlPullParserException exception) {
            CM.showPopupCommonValidation(mActivity, exception.getMessage(), false);
        }
    }

    /**
     * Holder for the footer slot. It carries no data, and binding it triggers the next fetch.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        public VHFooter(View itemView) {
            super(itemView);
            ProgressBar mProgressBar = (ProgressBar) itemView.findViewById(R
                    .id.progressbar);
        }
    }

    /**
     * Holder for a normal row. The view is bound through DataBindingUtil, so row_stakeholder must
     * yield a RowStakeholderBinding.
     */
    public class VaccinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowStakeholderBinding mBinding;

        public VaccinationHolder(View itemLayoutView) {
            super(itemLayoutView);
            mBinding = (RowStakeholderBinding) DataBindingUtil.bind(itemLayoutView);
            // The binding is stored as the view's tag, so code holding only the view can reach it.
            itemLayoutView.setTag(mBinding);
            itemLayoutView.setOnClickListener(this);
        }

        /**
         * This listener is empty, so taps outside rowRelativeLayout and dashboardMyHeath do
         * nothing.
         */
        @Override
        public void onClick(View view) {

        }


        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
