/*
 * Shows test report entries in a RecyclerView, one row per Model_GetTestInformation, with its
 * title, lab, status and doctor. Tapping a row opens ViewLabReports through CM.startActivity and
 * passes that entry's id, doctor name, test date, template name and template id as extras. Tapping
 * the share-by-email label opens the static showShareDialog, which other classes can also call
 * with their own activity. The adapter keeps the list reference it was given and does not copy it,
 * so whoever changes that list must notify the adapter.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.health.activity.ViewLabReports;
import com.health.databinding.RowMyreportsBinding;
import com.health.fragment.FragMedicalReportBase;
import com.health.model.Model_GetTestInformation;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptStackMyReportsBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private AdptStackMyReportsBase thisAdapter = this;
    public Activity mActivity;
    /**
     * getItemCount and every bind read this list directly at call time.
     */
    public ArrayList<Model_GetTestInformation> mListInfo;

    public AdptStackMyReportsBase(final Activity mActivity, final ArrayList<Model_GetTestInformation> mListHealth) {

        this.mActivity = mActivity;
        this.mListInfo = mListHealth;

    }

    @Override
    public int getItemCount() {
        return mListInfo.size();
    }


    FragMedicalReportBase fragMyReport;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // attachToRoot is false, so the RecyclerView adds the row itself while the parent's layout
        // params still size it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_myreports, viewGroup, false);
        return new VHItem(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {

        // Guards the cast; onCreateViewHolder in this class creates only VHItem holders.
        if (holder instanceof VHItem) {
            VHItem vHItem = (VHItem) holder;

            vHItem.mBinding.rowMyReportTvTitle.setText(mListInfo.get(pos).templateName);
            vHItem.mBinding.rowMyReportTvLabValue.setText(mListInfo.get(pos).HospitalName);
            vHItem.mBinding.rowMyReportTvStatusValue.setText(mListInfo.get(pos).PendingStatus);
            vHItem.mBinding.rowMyReportTvDoctorValue.setText(mListInfo.get(pos).doctorName);


            // The listener captures pos from this bind and reads the entry from the list at that
            // index when the row is clicked.
            vHItem.mBinding.rowMyReportLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    Intent intent = new Intent(mActivity, ViewLabReports.class);
                    // Extra keys are plain strings and must match the keys the receiving activity
                    // reads.
                    intent.putExtra("Id", mListInfo.get(pos).id);
                    intent.putExtra("doctorname", mListInfo.get(pos).doctorName);
                    intent.putExtra("testdate", mListInfo.get(pos).testDate);
                    intent.putExtra("description", mListInfo.get(pos).templateName);
                    intent.putExtra("templateid", mListInfo.get(pos).templateId);
                    CM.startActivity(intent, mActivity);
                }
            });


            vHItem.mBinding.rowMyReportTvShareEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false keeps this activity open after either dialog button is
                    // pressed.
                    showShareDialog(mActivity, false);
                }
            });
        }

    }


    class VHItem extends RecyclerView.ViewHolder {

        RowMyreportsBinding mBinding;


        public VHItem(View itemView) {
            super(itemView);
            // The generated binding is attached to the inflated row, and storing it as the view
            // tag lets code that holds only the view get it back with getTag.
            mBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mBinding);


        }
    }

    /**
     * Returns the shown dialog, or returns null without showing anything when the activity is null
     * or finishing, because a dialog cannot be attached to a window that is going away. Both
     * buttons dismiss the dialog, and when isFinish is true they also finish the activity.
     */
    public static Dialog showShareDialog(final Activity mActivity, final boolean isFinish) {
        if (mActivity != null && !mActivity.isFinishing()) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sharereport);

            // Wrapped size, a centred position and a fully transparent background (alpha 0) leave
            // only the layout's own drawing visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Neither the back key nor an outside tap closes the dialog, so the two buttons are
            // the only exits, and they are where isFinish is applied.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);
            TextView mTxtHeader = (TextView) dialog
                    .findViewById(R.id.dialog_commonmsg_txtHeader);
            // The share layout's header text is not used here, so it is hidden.
            mTxtHeader.setVisibility(View.GONE);
            TextView mTxtOkBtn = (TextView) dialog
                    .findViewById(R.id.dialog_commonmsg_txtOkBtn);
            TextView mBtnCancel = (TextView) dialog
                    .findViewById(R.id.dialog_commonmsg_txtCancelBtn);

            mTxtOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (isFinish) {
                        mActivity.finish();
                    }

                }
            });
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (isFinish) {
                        mActivity.finish();
                    }

                }
            });

            dialog.show();
            return dialog;
        } else {
            return null;
        }
    }


}
