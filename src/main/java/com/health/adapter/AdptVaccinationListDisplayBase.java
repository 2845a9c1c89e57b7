/*
 * Shows a paged list of vaccination records in a RecyclerView and handles each row's actions. Each
 * row is bound from a Model_GetVaccination through data binding. Edit and remind open
 * ViewAddVaccinationDetail with the record as JSON, upload opens ViewDocumentAdd, and download
 * swaps in FragMedicalReport. When more pages may exist, the last position is typed as a footer,
 * and binding that footer asks FragVaccinationList to fetch the next page. Deleting goes from a
 * confirmation dialog to a web call; only a successful response removes the record from
 * Tbl_Vaccination and the list, after which FragVaccinationList is told through onDeleteSuccess.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewAddVaccinationDetail;
import com.health.activity.ViewDocumentAdd;
import com.health.database.Tbl_Vaccination;
import com.health.databinding.RowVaccinationBinding;
import com.health.fragment.FragMedicalReport;
import com.health.fragment.FragVaccinationAdd;
import com.health.fragment.FragVaccinationBase;
import com.health.fragment.FragVaccinationList;
import com.health.model.Model_GetVaccination;
import com.health.model.Model_Main;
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

public class AdptVaccinationListDisplayBase extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    public Activity mActivity;
    /**
     * Backing list shared by reference with the caller; getResponseForDeleteVaccination removes
     * from it directly, and a null list makes getItemCount report zero.
     */
    public ArrayList<Model_GetVaccination> mListVaccination;
    /**
     * Fragment that owns the paging state: its mIsNoMoreRecordForDocument flag and
     * isListFitInScreenForDocument decide whether a footer appears, and it receives the next-page
     * and delete callbacks.
     */
    FragVaccinationList mFragVaccinationList;
    /**
     * Holds the delete dialog shown most recently; each ShowDeleteDialog call replaces it.
     */
    Dialog dialog;

    /**
     * Keeps the activity, list and list fragment; getItemViewType dereferences the fragment for
     * every position, so it must not be null.
     */
    public AdptVaccinationListDisplayBase(Activity activity,
                                          ArrayList<Model_GetVaccination> list, FragVaccinationBase vaccinationBase, FragVaccinationAdd vaccinationAdd, FragVaccinationList fragVaccinationList) {
        this.mActivity = activity;
        this.mListVaccination = list;
        this.mFragVaccinationList = fragVaccinationList;
    }

    @Override
    public int getItemCount() {
        // The footer, when shown, takes the last list position rather than adding one, so the
        // count is just the list size.
        return (null != mListVaccination ? mListVaccination.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Once the fragment reports no more records, every position is a plain row, so no footer
        // appears and no further page is requested.
        if (mFragVaccinationList.mIsNoMoreRecordForDocument) {
            return TYPE_ITEM;
        }

        // A footer is only considered when the list overflows the screen. Example: with 10
        // records, position 9, the flag unset, the list taller than the screen and the device
        // online, this gives TYPE_FOOTER; the same case offline gives TYPE_ITEM, so no fetch is
        // triggered without a connection.
        if (mFragVaccinationList.isListFitInScreenForDocument()) {
            return TYPE_ITEM;
        } else {
            if (isPositionHeader(position)) {
                if (CM.isInternetAvailable(mFragVaccinationList.getActivity()))
                    return TYPE_FOOTER;
                else return TYPE_ITEM;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * True only for the last list index; with an empty list no position can match, since size()-1
     * is -1.
     */
    private boolean isPositionHeader(int position) {
        return position == mListVaccination.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            //inflate your layout and pass it to view holder
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_vaccination, parent, false);
            return new VaccinationHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_recyclerview_footer, parent, false);
            return new VHFooter(v);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int pos) {
        if (holder instanceof VaccinationHolder) {
            final Model_GetVaccination vaccinationModelDetail = mListVaccination
                    .get(pos);
            final VaccinationHolder vaccinationHolder = (VaccinationHolder) holder;
            vaccinationHolder.mBinding
                    .setVaccinationModel(vaccinationModelDetail);

            // Server dates arrive in the fromPattern layout and are shown as day/month/year in
            // both the row and the reminder text views.
            String fromPattern = "yyyy-MM-dd'T'HH:mm:ss";
            String toPattern = "dd/MM/yyyy";
            String strDateddmmyy = CM.converDateFormate(fromPattern,
                    toPattern, vaccinationModelDetail.TestDate);

            vaccinationHolder.mBinding.dateReminderTextview
                    .setText(strDateddmmyy);
            vaccinationHolder.mBinding.dateTvReminder
                    .setText(strDateddmmyy);

            // Edit and remind do the same thing: the bound record is serialized with Gson at click
            // time and passed under the EditData extra to the detail screen.
            vaccinationHolder.mBinding.rowVitalsImgEdit
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            Intent intentEditVaccination = new Intent(
                                    mActivity,
                                    ViewAddVaccinationDetail.class);
                            intentEditVaccination.putExtra("EditData", gson.toJson(vaccinationModelDetail));
                            CM.startActivity(intentEditVaccination, mActivity);
                        }
                    });

            vaccinationHolder.mBinding.rowTxtRemind
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            Intent intentEditVaccination = new Intent(
                                    mActivity,
                                    ViewAddVaccinationDetail.class);
                            intentEditVaccination.putExtra("EditData", gson.toJson(vaccinationModelDetail));
                            CM.startActivity(intentEditVaccination, mActivity);
                        }
                    });

            vaccinationHolder.mBinding.rowVitalsImgDelete
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time; it is later used to remove the
                            // row, so it must still match the list index when the delete succeeds.
                            int currentPos = holder.getAdapterPosition();
                            if (currentPos == RecyclerView.NO_POSITION)
                                return;
                            ShowDeleteDialog(
                                    mActivity,
                                    "Acme Clinic",
                                    Integer.toString(vaccinationModelDetail.Id), currentPos);
                        }
                    });

            // Download replaces the current screen with FragMedicalReport through the host
            // activity, passing screen=1; mActivity must be a CommonFragmentActivity or the cast
            // throws ClassCastException.
            vaccinationHolder.mBinding.downloadTvVaccinationCard
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragMedicalReport fragMedicalReport = new FragMedicalReport();
                            Bundle bundle = new Bundle();
                            bundle.putInt("screen", 1);
                            ((CommonFragmentActivity) mActivity)
                                    .call_setDrawerFragment(fragMedicalReport,
                                            bundle);
                        }
                    });

            // With a file attached, upload is hidden and download shown; otherwise upload is
            // shown and download hidden.
            if(!TextUtils.isEmpty(vaccinationModelDetail.fileName)){
                vaccinationHolder.mBinding.uploadTvVaccinationCard
                        .setVisibility(View.GONE);
                vaccinationHolder.mBinding.downloadTvVaccinationCard
                        .setVisibility(View.VISIBLE);
            } else {
                vaccinationHolder.mBinding.uploadTvVaccinationCard
                        .setVisibility(View.VISIBLE);
                vaccinationHolder.mBinding.downloadTvVaccinationCard
                        .setVisibility(View.GONE);
            }

            // Acts only while the label reads Upload, ignoring case; the document screen gets the
            // vaccination card marker, this record's Id and a true flag.
            vaccinationHolder.mBinding.uploadTvVaccinationCard
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (vaccinationHolder.mBinding.uploadTvVaccinationCard.getText().toString().equalsIgnoreCase("Upload")) {
                                Intent intent = new Intent(mActivity, ViewDocumentAdd.class);
                                intent.putExtra(CV.INTENT_CARD_VACCINATION, CV.INTENT_CARD_VACCINATION);
                                intent.putExtra(CV.INTENT_CARD_ID, vaccinationModelDetail.Id);
                                intent.putExtra(CV.INTENT_CARD_BOOL, true);
                                CM.startActivity(intent, mActivity);
                            }

                        }
                    });

            // When IsSetAlarm is null neither branch runs, so a recycled holder keeps the alarm
            // icon and reminder visibility from its previous binding. Any value other than true,
            // ignoring case, shows the no-alarm icon and hides the reminder layout.
            if (vaccinationModelDetail.IsSetAlarm != null) {
                if (vaccinationModelDetail.IsSetAlarm.equalsIgnoreCase("true")) {
                    vaccinationHolder.mBinding.rowTxtRemind
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.alarm, 0, 0, 0);
                    vaccinationHolder.mBinding.layoutReminder
                            .setVisibility(View.VISIBLE);
                } else {
                    vaccinationHolder.mBinding.rowTxtRemind
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.noalarm, 0, 0, 0);
                    vaccinationHolder.mBinding.layoutReminder
                            .setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof VHFooter) {
            // Binding the footer is what requests the next page, so the fragment fetches again
            // each time the footer is bound.
            mFragVaccinationList.webcallSetVaccinationList(false, false, false);
        }
    }

    /**
     * Holder for the loading footer; it has no data to bind.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        public VHFooter(View itemView) {
            super(itemView);
            ProgressBar pb = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Row holder that keeps the generated RowVaccinationBinding and also stores it as the view's
     * tag; its own row click does nothing.
     */
    public class VaccinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowVaccinationBinding mBinding;

        public VaccinationHolder(View itemView) {
            super(itemView);
            mBinding =  DataBindingUtil.bind(itemView);
            itemView.setTag(mBinding);
            itemView.setOnClickListener(this);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Builds a non-cancelable confirmation dialog from the dialog_sharereport layout and hides its
     * email field. It returns null without showing anything when the activity is finishing. Yes
     * dismisses the dialog and, if online, starts the delete web call with the captured id and
     * position, and offline it shows the no-internet popup instead. No only dismisses.
     */
    public Dialog ShowDeleteDialog(final Activity activity, String
            strTitle, final String vaccinationId, final int pos) {
        if (activity.isFinishing())
            return null;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout rltv = (RelativeLayout) dialog
                .findViewById(R.id.RelativeLayout1);

        KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        txtTitle.setText(strTitle);

        KcsTextView txtHeder = (KcsTextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeder.setText(activity.getResources().getString(R.string.common_delete));
        txtHeder.setTextSize(15);
        KcsTextView txtOk = (KcsTextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtOkBtn);
        txtOk.setText(activity.getResources().getString(R.string.common_yes));
        TextView txtCancel = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancel.setText(activity.getResources().getString(R.string.common_no));

        TextInputEditText edtEmail = (TextInputEditText) dialog
                .findViewById(R.id.dialog_forgot_edtEmail);
        edtEmail.setVisibility(View.GONE);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Connectivity is checked after dismissing, so an offline tap closes the dialog
                // and shows a message while the row stays in place.
                if (CM.isInternetAvailable(activity)) {
                    webcallVaccinationDelete(dialog, vaccinationId, pos);
                } else {
                    CM
                            .showPopupCommonValidation(
                                    activity,
                                    activity.getResources().getString(
                                            R.string.msg_internet_unavailable_msg),
                                    false);
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * Sends the delete request with the stored CustomerCode preference, which defaults to an empty
     * string when unset. Success is routed to getResponseForDeleteVaccination; an error logs the
     * message, dismisses the dialog and shows the server text. A JSONException while building the
     * request is only printed, so the user sees nothing.
     */
    private void webcallVaccinationDelete(final Dialog dialog, final String
            strVaccinationId, final int rowPosition) {
        try {
            final VolleyIntialization volleyIntialization = new VolleyIntialization(
                    mActivity, true, true);
            WebService.SetVaccinationDelete(volleyIntialization,
                    (String)CM.getSp(mActivity, "CustomerCode", ""), strVaccinationId,
                    new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String result) {

                            // The response can arrive after the screen has closed; returning early
                            // then avoids touching a finished activity and its list.
                            if (mActivity == null || mActivity.isFinishing())
                                return;
                            KcsLog.i("WebCalls", result);
                            getResponseForDeleteVaccination(result, strVaccinationId, rowPosition);
                        }

                        @Override
                        public void onVollyError(String result) {
                            KcsLog.i("WebCalls", result);
                            dialog.dismiss();

                            CM.showPopupCommonValidation(mActivity,
                                    result, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a Status of Fail, ignoring case, is treated as an error and shows ErrorText; any other
     * status counts as success. On success the response is parsed into Model_Main, and a parse
     * failure shows the exception message without removing anything.
     */
    private void getResponseForDeleteVaccination(String result, String strVaccinationId, int rowPosition) {

        if (CM.getValueFromJson("Status", result).equalsIgnoreCase(
                "Fail")) {
            CM.showPopupCommonValidation(
                    mActivity,
                    CM.getValueFromJson("ErrorText",
                            result), false);
        } else {
            Model_Main parseData = null;
            try {
                parseData = CM.JsonParse(new Model_Main(), result);
                ArrayList<Model_GetVaccination> listVaccination = parseData.mListSetVaccination;
                // The cached copy is deleted only for a non-empty id, which keeps the local table
                // in step with the server.
                if (!TextUtils.isEmpty(strVaccinationId)) {
                    Tbl_Vaccination.deleteVaccinationId(strVaccinationId);
                }
                // Setting this flag makes getItemViewType return TYPE_ITEM everywhere, so after a
                // delete no footer appears and scrolling loads no further pages.
                mFragVaccinationList.mIsNoMoreRecordForDocument = true;
                // Removing from the list before notifyItemRemoved keeps getItemCount in step with
                // the removal notice; the fragment then receives the shortened list.
                mListVaccination.remove(rowPosition);
                notifyItemRemoved(rowPosition);
                mFragVaccinationList.onDeleteSuccess(mListVaccination);
            } catch (IOException e) {
                CM.showPopupCommonValidation(
                        mActivity,
                        e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(
                        mActivity,
                        e.getMessage(), false);
            }

        }
    }
}
