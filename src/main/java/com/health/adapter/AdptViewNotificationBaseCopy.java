/*
 * Notification list adapter driven by a FragNotification host. It draws each Model_Notification as
 * a row with its date, message, and delete and share buttons. When the host says more records may
 * exist and the list overflows the screen, the last position turns into a loading footer whose
 * binding asks the host for the next page. The host then appends that page through addRows. Unlike
 * the ViewNotificationBase version, it reports zero rows for a null list and checks connectivity
 * against the stored activity.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputEditText;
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
import com.health.fragment.FragNotification;
import com.health.model.Model_Notification;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

public class AdptViewNotificationBaseCopy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View-type codes; onCreateViewHolder accepts only these two and throws for anything else.
	 */
	private final static int TYPE_FOOTER = 0;
	private final static int TYPE_ITEM = 1;
	public Activity mActivity;
	public ArrayList<Model_Notification> mList;
	private AdptViewNotificationBaseCopy thisAdapter;
	FragNotification notification;
	/**
	 * Holds the constructor's isOpenFromFacility value; when it is true the footer is never used,
	 * so no further pages are requested.
	 */
	private boolean mComeFromFlag;

	public AdptViewNotificationBaseCopy(Activity activity, ArrayList<Model_Notification> list, FragNotification notification, boolean isOpenFromFacility) {
		this.mActivity = activity;
		this.mList = list;
		thisAdapter = this;
		this.notification = notification;
		this.mComeFromFlag = isOpenFromFacility;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows instead of throwing, so RecyclerView never binds or asks
		// types for positions in a null list.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewType == TYPE_ITEM) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification, viewGroup, false);
			RecyclerView.ViewHolder viewHolder = new VHItem(v);
			return viewHolder;
		} else if (viewType == TYPE_FOOTER) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_recyclerview_footer, viewGroup, false);
			RecyclerView.ViewHolder viewHolder = new VHFooter(v);
			return viewHolder;
		}
		// Reached only if getItemViewType ever returns a code other than the two constants.
		throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
	}

	@Override
	public int getItemViewType(int position) {
		// The last row becomes the loading footer only while more records may be loaded and the device is online
		if (notification.isNoMoreRecordAvailable) {
			return TYPE_ITEM;
		} else {
			if (notification.isListFitInScreen()) {
				return TYPE_ITEM;
			} else//if list doesn't fit in screen!,
			{
				if (isPositionHeader(position)) {
					// The connectivity check uses the stored activity as its context.
					if (CM.isInternetAvailable(mActivity) && !mComeFromFlag)
						return TYPE_FOOTER;
					else
						return TYPE_ITEM;
				} else {
					return TYPE_ITEM;
				}
			}
		}
	}

	private boolean isPositionHeader(int position) {
		// True only for the last index: with 8 records, position 7. This is called only when
		// getItemCount is positive, so mList is non-null here.
		return position == mList.size() - 1;
	}

	public void addRows(ArrayList<Model_Notification> rowsToAdd) {
		// Creates the list on the first page when the adapter was built with null; a null
		// rowsToAdd still throws.
		if (mList == null)
			mList = new ArrayList<>();
		mList.addAll(rowsToAdd);
		// Notifying the whole set makes RecyclerView ask the view types again, which moves the
		// footer to the new last position.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
		if (holder instanceof VHItem) {
			VHItem vhItem = (VHItem) holder;
			// The title is cleared on each bind so reused rows show no leftover text.
			vhItem.txtTitle.setText("");
			// The server timestamp pattern with a T and a time part is turned into day/month/year,
			// without the time.
			vhItem.txtDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mList.get(pos).date));
			vhItem.txtDetail.setText(mList.get(pos).Messege);
			vhItem.imgDelate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each ".0" is stripped from the id, for example "17.0" becomes "17", before
					// it reaches the delete call.
					ShowDeleteDialog(mActivity, mList.get(pos).id.replace(".0", ""), false);
				}
			});
			vhItem.imgShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the message text to any app that accepts plain text, through the
					// system chooser.
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_SUBJECT, "Health_Notification");
					share.putExtra(Intent.EXTRA_TEXT, mList.get(pos).Messege);
					mActivity.startActivity(Intent.createChooser(share, mActivity.getResources().getString(R.string.notificatoin_share)));
				}
			});
		} else if (holder instanceof VHFooter) {
			// Binding the footer is what triggers the next page load, and a rebind after scrolling
			// triggers it again.
			notification.webcallGetNotification(false, false, false);
		}
	}

	class VHItem extends RecyclerView.ViewHolder {

		//@formatter:off
		KcsTextView txtTitle, txtDetail,txtDate;
		TextView imgDelate, imgShare;
		//@formatter:on

		public VHItem(View itemView) {
			super(itemView);
			//@formatter:off
			txtTitle = (KcsTextView) itemView.findViewById(R.id.row_notification_txtTitle);
			txtDetail = (KcsTextView) itemView.findViewById(R.id.row_notification_txtDeatil);
			txtDate = (KcsTextView) itemView.findViewById(R.id.row_notification_txtDate);
			imgDelate = (TextView) itemView.findViewById(R.id.row_notification_imgDelete);
			imgShare= (TextView) itemView.findViewById(R.id.row_notification_share);
			//@formatter:on
		}
	}

	class VHFooter extends RecyclerView.ViewHolder {

		public VHFooter(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Returns null for a finishing activity. Otherwise it builds the confirmation from the
	 * shared-report layout with the app name as the title and yes/no labels on the buttons.
	 */
	public Dialog ShowDeleteDialog(final Activity activity, final String id, final boolean isFinish) {
		if (activity.isFinishing())
			return null;

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_sharereport);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		RelativeLayout rlParent = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);
		KcsTextView tvHeader = (KcsTextView) dialog.findViewById(R.id.dialog_title);
		tvHeader.setText(activity.getResources().getString(R.string.app_name));


		KcsTextView txtMsg = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
		txtMsg.setText("Do you really want to delete?");
		txtMsg.setTextSize(15);
		KcsTextView okButton = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
		okButton.setText(activity.getResources().getString(R.string.common_yes));
		TextView cancelButton = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
		cancelButton.setText(activity.getResources().getString(R.string.common_no));

		TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
		// Hides the email input that this shared layout also contains.
		edtEmail.setVisibility(View.GONE);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the optional finish. The delete request goes to
				// FragNotification only when connectivity is available; otherwise the user sees
				// the no-internet popup.
				dialog.dismiss();
				if (isFinish)
					activity.finish();
				if (CM.isInternetAvailable(activity))
					notification.webcallDeleteNotification(id);
				else
					CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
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

}
