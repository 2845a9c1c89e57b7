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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.ViewAddSurgeryDetail;
import com.health.database.Tbl_Surgery;
import com.health.databinding.RowSurgeryListBinding;
import com.health.fragment.FragSurgeryList;
import com.health.model.Model_Main;
import com.health.model.Model_Surgery;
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

/**
 * Abstract RecyclerView adapter that lists surgery records for FragSurgeryList and binds each
 * Model_Surgery into its row through data binding. The edit label serialises the record with Gson
 * and opens ViewAddSurgeryDetail with it. The delete label opens a confirmation dialog, and
 * confirming while online posts the delete. On a successful response the record is removed from
 * the local Tbl_Surgery table, from the list and from the view, and then the fragment is told
 * through onDeleteSuccess. The adapter reads and writes paging flags on the fragment, so the two
 * share that state.
 */
public abstract class AdptSurgeryBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Activity mActivity;
    public ArrayList<Model_Surgery> mListSurgery;
    /**
     * Supplies the paging flags read in getItemViewType and receives the onDeleteSuccess callback
     * after a delete.
     */
    FragSurgeryList mFragSurgeryList;


    /**
     * The dialog is kept in a field, and the button listeners read this field when clicked, so
     * they dismiss the most recently created dialog.
     */
    Dialog dialog;
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    public AdptSurgeryBase(Activity activity, ArrayList<Model_Surgery> list, FragSurgeryList
            fragSurgeryList) {
        this.mActivity = activity;
        this.mListSurgery = list;
        this.mFragSurgeryList = fragSurgeryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surgery_list, parent, false);
        return new SurgeryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SurgeryHolder) {

            // The record is final so the click listeners keep this record itself rather than a
            // position.
            final Model_Surgery modelSurgery = mListSurgery.get(position);
            SurgeryHolder surgeryHolder = (SurgeryHolder) holder;
            // The whole record goes to the row layout, so row_surgery_list decides which fields
            // are displayed.
            surgeryHolder.mRowBinding.setSurgeryModel(modelSurgery);

            surgeryHolder.mRowBinding.rowTxtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(mActivity, ViewAddSurgeryDetail.class);
                    // The record travels as a JSON string under EditData, so the edit screen
                    // receives a serialised copy and not this list's instance.
                    intent.putExtra("EditData", gson.toJson(modelSurgery));
                    CM.startActivity(intent, mActivity);
                }
            });
            surgeryHolder.mRowBinding.rowTxtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row's current index is looked up at click time, so an earlier delete
                    // without a rebind does not shift it.
                    ShowDeleteDialog(mActivity, "Maple Care Clinic", Integer.toString(modelSurgery.getId()), mListSurgery.indexOf(modelSurgery));

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListSurgery == null ? 0 : mListSurgery.size();
    }

    // The last row reports the footer type only while more records may still be loaded online.
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 records, the no-more flag false, the list not fitting on screen and a
        // connection available, position 4 gives TYPE_FOOTER and positions 0 to 3 give TYPE_ITEM.
        // Once a delete sets the flag, every position gives TYPE_ITEM.
        if (mFragSurgeryList.mIsNoMoreRecordForDocument) {
            return TYPE_ITEM;
        } else if (mFragSurgeryList.isListFitInScreenForDocument()) {
            return TYPE_ITEM;
        } else if (isPositionHeader(position)) {
            if (CM.isInternetAvailable(mFragSurgeryList.getActivity())) {

                return TYPE_FOOTER;
            } else {

                return TYPE_ITEM;
            }


        } else {
            return TYPE_ITEM;
        }

    }

    private boolean isPositionHeader(int position) {
        // True only for the last index; for an empty list the comparison value is -1, which no
        // position matches.
        return position == mListSurgery.size() - 1;
    }


    public class SurgeryHolder extends RecyclerView.ViewHolder {

        RowSurgeryListBinding mRowBinding;

        public SurgeryHolder(View itemView) {
            super(itemView);
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
        }

        /**
         * Exposes the row binding as its general ViewDataBinding type.
         */
        public ViewDataBinding getBinding() {
            return mRowBinding;
        }
    }


    class VHFooter extends RecyclerView.ViewHolder {

        public VHFooter(View itemView) {
            super(itemView);
            ProgressBar progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Returns null without showing a dialog when the activity is finishing. Yes dismisses first
     * and then either starts the delete call or, when offline, shows the no-internet popup and
     * leaves the list untouched. No only dismisses. title fills dialog_title, and position is the
     * list index to remove after a successful delete.
     */
    public Dialog ShowDeleteDialog(final Activity activity, String title, final String id, final int position) {

        if (activity.isFinishing()) {
            return null;
        } else {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sharereport);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Back and outside taps are disabled, so the user must answer yes or no.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);
            KcsTextView mdialogTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
            mdialogTitle.setText(title);
            KcsTextView mTxtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
            mTxtHeader.setText(activity.getResources().getString(R.string.common_delete));
            mTxtHeader.setTextSize(15);


            final KcsTextView mTxtOkBtn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
            mTxtOkBtn.setText(activity.getResources().getString(R.string.common_yes));

            final TextView mBtnCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
            mBtnCancel.setText(activity.getResources().getString(R.string.common_no));

            TextInputEditText mEdtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
            // The reused share layout contains an email field that this confirmation does not
            // need, so it is hidden.
            mEdtEmail.setVisibility(View.GONE);


            mTxtOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (CM.isInternetAvailable(activity)) {

                        webcallSurgeryDelete(dialog, id, position);

                    } else {
                        CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                    }

                }
            });
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();

            return dialog;
        }
    }

    /**
     * Sends the record id and the value stored under CustomerCode, read through CM.getSp, to
     * WebService.postDeleteSurgery. The list changes only on the success path, inside
     * getResponseForDelete.
     */
    private void webcallSurgeryDelete(final Dialog dialog, final String strId, final int rowPosition) {

        try {
            WebService.postDeleteSurgery(new VolleyIntialization(mActivity, true, true), (String) CM.getSp(mActivity, "CustomerCode", ""), strId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {


                    // A response that arrives after the activity has finished is dropped, so no
                    // popup or list change targets a closed screen.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        KcsLog.i("WebCalls", response);
                        getResponseForDelete(response, strId, rowPosition);
                    } else {
                        return;
                    }
                }

                @Override
                public void onVollyError(String response) {

                    KcsLog.i("WebCalls", response);
                    dialog.dismiss();
                    CM.showPopupCommonValidation(mActivity, response, false);


                }
            });
        } catch (JSONException e) {
            // A JSONException thrown while building the request is only printed, so no popup
            // appears and the list stays unchanged.
            e.printStackTrace();
        }
    }

    private void getResponseForDelete(String response, String id, int pos) {
        // A Status of Fail, compared ignoring case, shows ErrorText and leaves the list intact;
        // any other Status value is treated as success.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);


        } else {
            try {
                // Parsing comes first, so if CM.JsonParse throws, nothing has been deleted locally
                // or from the list yet.
                Model_Main main = CM.JsonParse(new Model_Main(), response);
                ArrayList<Model_Surgery> modelSurgeries = main.addUpdateSurgery;

                // An empty id skips the local table delete, but the row is still removed from the
                // list below.
                if (!TextUtils.isEmpty(id)) {
                    Tbl_Surgery.deleteById(id);
                }


                // Setting this flag makes getItemViewType return TYPE_ITEM for every row, so no
                // footer row appears after a delete.
                mFragSurgeryList.mIsNoMoreRecordForDocument = true;
                // The list shrinks before notifyItemRemoved so that the item count already matches
                // when the RecyclerView applies the removal. pos is the index that indexOf
                // returned when delete was tapped.
                mListSurgery.remove(pos);
                notifyItemRemoved(pos);
                mFragSurgeryList.onDeleteSuccess(mListSurgery);

            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);

            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);

            }
        }
    }

}
