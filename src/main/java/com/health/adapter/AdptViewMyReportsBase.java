/*
 * Shows a list of lab-test records as rows of the row_myreports layout, filled through data
 * binding with template name, hospital, pending status and doctor. Tapping a row starts
 * ViewLabReports and passes that record's id, doctor name, test date, template name and template
 * id as extras. Tapping the share-email text opens a static dialog whose OK and Cancel buttons
 * both dismiss it, and they finish the activity only when the caller asks for that. The adapter
 * keeps a reference to the caller's list, so the row count and the row contents follow that list.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.health.activity.ViewLabReports;
import com.health.databinding.RowMyreportsBinding;
import com.health.fragment.FragMedicalReportBase;
import com.health.model.Model_GetTestInformation;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptViewMyReportsBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Activity mActivity;
	public ArrayList<Model_GetTestInformation> mListInfo;
	private AdptViewMyReportsBase thisAdapter;
	FragMedicalReportBase fragMyReport;

	public AdptViewMyReportsBase(Activity activity, ArrayList<Model_GetTestInformation> testInfoList, FragMedicalReportBase fragMyReport) {
		this.mActivity = activity;
		this.mListInfo = testInfoList;
		thisAdapter = this;
		this.fragMyReport = fragMyReport;
	}

	@Override
	public int getItemCount() {
		// The list given to the constructor is read directly, so it must not be null, or this
		// throws. Rows added to it later appear only after a notify call on this adapter.
		return mListInfo.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
		// only so the row's layout params are resolved.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_myreports, viewGroup, false);
		RecyclerView.ViewHolder viewHolder = new VHItem(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
		// onCreateViewHolder only ever builds VHItem, so this check passes for every holder this
		// adapter creates.
		if (holder instanceof VHItem) {
			VHItem vhItem = (VHItem) holder;

			vhItem.mBinding.rowMyReportTvTitle.setText(mListInfo.get(pos).templateName);
			vhItem.mBinding.rowMyReportTvLabValue.setText(mListInfo.get(pos).HospitalName);
			vhItem.mBinding.rowMyReportTvStatusValue.setText(mListInfo.get(pos).PendingStatus);
			vhItem.mBinding.rowMyReportTvDoctorValue.setText(mListInfo.get(pos).doctorName);

			// Each bind replaces the listener on the reused row, so a tap reads the record at the
			// position this holder was last bound to.
			vhItem.mBinding.rowMyReportLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The extra keys are plain string literals, so the receiving screen must read
					// these exact keys. The "description" extra carries the template name.
					Intent newIntent = new Intent(mActivity, ViewLabReports.class);
					newIntent.putExtra("Id", mListInfo.get(pos).id);
					newIntent.putExtra("doctorname", mListInfo.get(pos).doctorName);
					newIntent.putExtra("testdate", mListInfo.get(pos).testDate);
					newIntent.putExtra("description", mListInfo.get(pos).templateName);
					newIntent.putExtra("templateid", mListInfo.get(pos).templateId);
					CM.startActivity(newIntent, mActivity);
				}
			});

			vhItem.mBinding.rowMyReportTvShareEmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// false keeps the current activity open after either dialog button closes the
					// dialog.
					showShareDialog(mActivity, false);
				}
			});
		}
	}

	/**
	 * Returns null without showing anything when there is no activity or the activity is
	 * finishing, so no window is shown on a screen that is going away. Otherwise it returns the
	 * dialog, which is already showing.
	 */
	public static Dialog showShareDialog(final Activity activity, final boolean isFinish) {
		if (activity == null) {
			return null;
		} else if (activity != null && activity.isFinishing()) {
			return null;
		}

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_sharereport);
		// The size is set after setContentView. WRAP_CONTENT with a centre gravity and a
		// transparent window background leaves only the layout's own drawn shape visible.
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With back-press and outside-touch cancelling both off, only the OK or Cancel button can
		// close the dialog.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		RelativeLayout rlParent = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);
		((TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader)).setVisibility(View.GONE);
		TextView txtOK = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
		TextView txtCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);

		// Both buttons dismiss the dialog before any finish, so the dialog is not left attached to
		// a finishing activity.
		txtOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (isFinish)
					activity.finish();
			}
		});

		txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (isFinish)
					activity.finish();
			}
		});

		dialog.show();
		return dialog;
	}

	class VHItem extends RecyclerView.ViewHolder {

		RowMyreportsBinding mBinding;

		public VHItem(View itemView) {
			super(itemView);
			// bind() returns the binding for the already inflated row; the binding is also stored
			// as the view's tag so code holding only the view can reach it.
			mBinding = DataBindingUtil.bind(itemView);
			itemView.setTag(mBinding);
		}
	}

}
