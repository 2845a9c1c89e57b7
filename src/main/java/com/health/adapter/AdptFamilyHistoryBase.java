/*
 * Shows family-history entries in a RecyclerView, with a progress footer at the last position
 * while more rows may still load, and deletes entries through a confirmation dialog and a server
 * call. getItemViewType picks row or footer from flags on the owning FragFamilyHistoryList, and
 * onCreateViewHolder inflates the matching layout. A delete runs ShowDeleteDialog, then
 * webcallFamilyHistoryDelete, then getResponseForDelete, which removes the local table record and
 * the adapter row and hands the shortened list back to the fragment. The Dialog field is shared,
 * so each new delete dialog replaces the one its listeners refer to.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.ViewAddHistoryDetail;
import com.health.database.Tbl_FamilyHistory;
import com.health.databinding.RowFamilyhistoryBinding;
import com.health.fragment.FragFamilyHistoryList;
import com.health.model.Model_FamilyHistory;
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

public abstract class AdptFamilyHistoryBase
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity mActivity;
    /**
     * The caller's list itself is kept, and getResponseForDelete removes rows from it directly.
     */
    public ArrayList<Model_FamilyHistory> mListFamilyHistory;
    /**
     * Footer is 0 and a data row is 1; onCreateViewHolder throws for any other value.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Set by each ShowDeleteDialog call and read by its button listeners when they run.
     */
    Dialog dialog;
    FragFamilyHistoryList mFragFamilyHistoryList;

    public class FamilyHistoryHolder extends RecyclerView.ViewHolder {
        RowFamilyhistoryBinding mRowBinding;

        public FamilyHistoryHolder(View itemView) {
            super(itemView);
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
        }

        public ViewDataBinding getBinding() {
            return mRowBinding;
        }
    }

    public AdptFamilyHistoryBase(Activity activity, ArrayList<Model_FamilyHistory> FamilyHistoryModel,
                                 FragFamilyHistoryList fragFamilyHistoryList) {
        this.mActivity = activity;
        this.mListFamilyHistory = FamilyHistoryModel;
        this.mFragFamilyHistoryList = fragFamilyHistoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_familyhistory, parent, false);

            return new FamilyHistoryHolder(itemView);
        }
        else if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_recyclerview_footer, parent, false);

            return new VHFooter(itemView);
        }
        else {
            // Reaching here means getItemViewType returned a value outside the two constants.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FamilyHistoryHolder) {

            // Only data rows are bound; when a footer holder sits at the last position, that
            // position's entry is not shown.
            final Model_FamilyHistory FamilyHistoryModel = mListFamilyHistory.get(position);
            FamilyHistoryHolder FamilyHolder = (FamilyHistoryHolder) holder;

            // Matching is case-insensitive, and getAliveStatus must not return null or this call
            // throws; any status other than Alive shows the cause-of-death section.
            if (mListFamilyHistory.get(position).getAliveStatus().equalsIgnoreCase("Alive")) {
                FamilyHolder.mRowBinding.linearCauseOfDeath.setVisibility(View.GONE);
            }
            else {
                FamilyHolder.mRowBinding.linearCauseOfDeath.setVisibility(View.VISIBLE);
            }
            FamilyHolder.mRowBinding.setFamilyModel(FamilyHistoryModel);

            FamilyHolder.mRowBinding.rowTxtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    Intent i = new Intent(mActivity, ViewAddHistoryDetail.class);
                    // The entry goes to ViewAddHistoryDetail as a Gson JSON string under EditData.
                    i.putExtra("EditData", gson.toJson(FamilyHistoryModel));
                    CM.startActivity(i, mActivity);
                }
            });
            FamilyHolder.mRowBinding.rowTxtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is passed along; removal after a successful server delete finds the row by id.
                    ShowDeleteDialog(mActivity, "Maple Care Centre", Integer.toString(FamilyHistoryModel.getId()), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (null != mListFamilyHistory ? mListFamilyHistory.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: once the fragment reports no more records, or the list fits on
        // screen, every position is a data row. Otherwise only the last position becomes the
        // footer, and only while the internet is available. For example, with 10 entries, more to
        // load and a connection, position 9 is the footer and positions 0 to 8 are rows.
        if (mFragFamilyHistoryList.mIsNoMoreRecordForDocument) {
            return TYPE_ITEM;
        }
        else if (mFragFamilyHistoryList.isListFitInScreenForDocument()) {
            return TYPE_ITEM;
        }
        else if (isPositionHeader(position)) {
            if (CM.isInternetAvailable(mFragFamilyHistoryList.getActivity())) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }
        else {
            return TYPE_ITEM;
        }
    }

    private boolean isPositionHeader(int position) {
        // True only for the last index; an empty list gives -1, which no position matches.
        return position == mListFamilyHistory.size() - 1;
    }

    public Dialog ShowDeleteDialog(final Activity activity, String Title, final String Id, final int position) {
        // Returns null, building no dialog, once the activity is finishing.
        if (activity.isFinishing())
            return null;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The share-report layout is reused: its title and header become the delete prompt, its
        // buttons become yes and no, and its email field is hidden below.
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Neither back nor an outside touch closes it, so the user must pick yes or no.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView txttitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        txttitle.setText(Title);

        KcsTextView txtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeader.setText(activity.getResources().getString(R.string.common_delete));
        txtHeader.setTextSize(15);

        final KcsTextView txtOk = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        txtOk.setText(activity.getResources().getString(R.string.common_yes));

        TextView txtCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancel.setText(activity.getResources().getString(R.string.common_no));

        final TextInputEditText editText = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        editText.setVisibility(View.GONE);

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the connectivity check, so an offline tap shows the
                // popup without leaving the prompt open.
                dialog.dismiss();
                if (CM.isInternetAvailable(activity)) {
                    webcallFamilyHistoryDelete(dialog, Id, position);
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

    private void webcallFamilyHistoryDelete(final Dialog dialog, final String strId, final int rowPosition) {
        try {
            final VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
            // Customer code and org id come from shared preferences, with an empty string when
            // absent, and go with the entry id to DeleteFamilyInfo.
            String MyPrefCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            String MyPrefOrgId = (String) CM.getSp(mActivity, "OrgId", "");
            WebService.DeleteFamilyInfo(volleyIntialization, MyPrefCustomerCode, MyPrefOrgId,
                    strId, new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            // The response is dropped once the activity is null or finishing, so
                            // no popup or list change targets a closed screen.
                            if (mActivity == null || mActivity.isFinishing())
                                return;
                            KcsLog.i("WebCalls", response);
                            getResponseForDelete(response, strId, rowPosition);
                        }

                        @Override
                        public void onVollyError(String error) {
                            // Errors are logged and shown as a popup; the list and local table are
                            // left unchanged.
                            KcsLog.i("WebCalls", error);
                            dialog.dismiss();
                            CM.showPopupCommonValidation(mActivity, error, false);
                        }
                    });
        }
        catch (JSONException e) {
            // A JSONException from building the request is only printed, so the user sees no
            // message.
            e.printStackTrace();
        }
    }

    private void getResponseForDelete(String response, String rowId, int rowPosition) {
        // Only a Status of Fail, in any letter case, counts as failure and shows the server's
        // ErrorText; any other status goes on to removal.
        String status = CM.getValueFromJson("Status", response);
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        // An IOException or XmlPullParserException raised in this block shows its message as a
        // popup and skips every step after the one that threw.
        try {
            Model_Main paramRequest = new Model_Main();
            paramRequest = CM.JsonParse(paramRequest, response);
            ArrayList<Model_FamilyHistory> listTempExpense = paramRequest.mListFamilyHistory;
            if (!TextUtils.isEmpty(rowId)) {
                // The local table record is removed first, keyed by the same string id, and this
                // is skipped when the id is empty.
                Tbl_FamilyHistory.deleteById(rowId);
            }
            // Setting this flag makes getItemViewType return data rows only, so no footer appears
            // after a delete.
            mFragFamilyHistoryList.mIsNoMoreRecordForDocument = true;
            // The row is located by id, since positions shift when earlier rows are removed.
            int index = -1;
            for (int i = 0; i < mListFamilyHistory.size(); i++) {
                // For example, with ids 4, 7 and 9 and rowId 7, index becomes 1, so that row is
                // removed and notifyItemRemoved(1) animates it out; an id not found leaves the
                // list as it is.
                if (Integer.toString(mListFamilyHistory.get(i).getId()).equals(rowId)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mListFamilyHistory.remove(index);
                notifyItemRemoved(index);
            }
            // The fragment is told on every non-failing response, even when no matching row was
            // found.
            mFragFamilyHistoryList.onDeleteSuccess(mListFamilyHistory);
        }
        catch (IOException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        }
        catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        }
    }

    /**
     * Holds the row_recyclerview_footer view; it binds no data and has no listeners.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        public VHFooter(View itemView) {
            super(itemView);
            ProgressBar Progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }
}
