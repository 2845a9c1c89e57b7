/*
 * Renders body-dimension records with an online-only extra slot and per-row edit and delete
 * actions. getItemCount and getItemViewType each ask CM.isInternetAvailable through the fragment's
 * activity, so both calls must get the same connectivity answer for the row count and the slot
 * types to match. Edit sends an analytics screen view, then opens ViewAddBodyDimensions with the
 * record's fields as extras. Delete opens a confirmation dialog built from a shared dialog layout.
 * addRows appends further records and refreshes the whole list.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddBodyDimensions;
import com.health.fragment.FragHealthCalculatorBase;
import com.health.model.Model_GetBodyDimension;
import com.health.utils.CM;
import com.kcsview.KcsEditText;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

/**
 * Lists saved body-dimension records. While the device is online an extra footer row is added
 * after the last record.
 */
public class AdptViewHealthCalculatorBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdptViewHealthCalculatorBase thisAdapter = this;
    public Activity mActivity;
    /**
     * This field is public and holds the caller's own list rather than a copy, so callers reach
     * the same list the adapter renders. getItemCount and isPositionHeader dereference it without
     * a null check.
     */
    public ArrayList<Model_GetBodyDimension> mList;
    /**
     * Its activity is the context for both connectivity checks, and the fragment is passed on to
     * the delete dialog.
     */
    FragHealthCalculatorBase fragHealthCalculator;

    public AdptViewHealthCalculatorBase(Activity mActivity, ArrayList<Model_GetBodyDimension> arrList, FragHealthCalculatorBase fragHealthCalculator) {
        this.mActivity = mActivity;
        this.mList = arrList;
        this.fragHealthCalculator = fragHealthCalculator;
    }

    @Override
    public int getItemCount() {
        // Online the footer is an extra row after the records; offline the count equals the
        // list size. The list must not be null here even though addRows allows for a null one.
        if (CM.isInternetAvailable(fragHealthCalculator.getActivity()))
            return mList.size() + 1;
        return mList.size();
    }

    /**
     * These two ids are the only values getItemViewType returns, and onCreateViewHolder switches
     * on them. Any other id makes onCreateViewHolder throw.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_healthcalculator, parent, false);
            RecyclerView.ViewHolder vh = new VHItem(v);
            return vh;
        } else if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recyclerview_footer, parent, false);
            RecyclerView.ViewHolder vh = new VHFooter(v);
            return vh;
        }
        // Reached only for a view type other than the two constants.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    /**
     * Appends rather than replaces, so duplicates already in mList are kept, and a null mList is
     * created first. nMList itself must be non-null, because addAll throws on null. Example: 3
     * records plus 2 new ones gives 5 records, shown as 6 rows when online.
     */
    public void addRows(ArrayList<Model_GetBodyDimension> nMList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(nMList);
        // A full refresh rebinds every row, including the slot after the last record.
        notifyDataSetChanged();
    }

    /**
     * Holds the seven measurement labels, the date label and the edit and delete icons of one
     * record row.
     */
    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtHeight;
        KcsTextView txtWeight;
        KcsTextView txtBodayMassIndex;
        KcsTextView txtWaist;
        KcsTextView txtBasicMetabolic;
        KcsTextView txtCalories;
        KcsTextView txtBodyAdiposity;
        ImageView imgEdit;
        ImageView imgDelete;
        KcsTextView txtDate;


        public VHItem(View v) {
            super(v);
            txtHeight = (KcsTextView) v.findViewById(R.id.row_forgotpassword_nameValue);
            txtWeight = (KcsTextView) v.findViewById(R.id.row_forgotpassword_usernameValue);
            txtBodayMassIndex = (KcsTextView) v.findViewById(R.id.row_forgotpassword_mobilenoValue);
            txtWaist = (KcsTextView) v.findViewById(R.id.row_healthcalculator_waistValue);
            txtBasicMetabolic = (KcsTextView) v.findViewById(R.id.row_healthcalculator_basicmetabolicValue);
            txtCalories = (KcsTextView) v.findViewById(R.id.row_forgotpassword_emailValue);
            txtBodyAdiposity = (KcsTextView) v.findViewById(R.id.row_healthcalculator_bodyadiposityValue);
            imgEdit = (ImageView) v.findViewById(R.id.row_healthcalculator_imgEdit);
            imgDelete = (ImageView) v.findViewById(R.id.row_healthcalculator_imgDelete);

            txtDate = (KcsTextView) v.findViewById(R.id.row_notification_txtDate);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Despite the name, the check is for the position after the last record. Online that row
        // is a footer. Example: with 5 records online, positions 0 to 4 are items and 5 is the
        // footer.
        if (isPositionHeader(position))
            if (CM.isInternetAvailable(fragHealthCalculator.getActivity()))
                return TYPE_FOOTER;
            else
                return TYPE_ITEM;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // The footer slot follows the last record.
        return position == mList.size();
    }

    /**
     * Footer rows have no child views to look up, so the inflated footer layout is shown as is.
     */
    class VHFooter extends RecyclerView.ViewHolder {

        public VHFooter(View v) {
            super(v);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

        // Only record rows read mList. The footer sits at position mList.size(), which mList.get
        // would reject as out of range.
        if (holder instanceof VHItem) {
            VHItem vhitem = (VHItem) holder;
            vhitem.txtHeight.setText(mList.get(pos).height);
            vhitem.txtWeight.setText(mList.get(pos).weight);
            vhitem.txtBodayMassIndex.setText(mList.get(pos).bodyMassIndex);
            vhitem.txtCalories.setText(mList.get(pos).calorie);
            vhitem.txtWaist.setText(mList.get(pos).waisttoHeightRatio);
            vhitem.txtBodyAdiposity.setText(mList.get(pos).bodyAdiposityIndex);
            vhitem.txtBasicMetabolic.setText(mList.get(pos).basicMetabolicRate);
            // The stored date goes to CM.converDateFormate with a source pattern and a display
            // pattern. The edit screen receives the same converted form.
            vhitem.txtDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mList.get(pos).date));
            // The listener calls mList.get(pos) when tapped, so it acts on whatever record sits at
            // that position at that moment.
            vhitem.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends a Google Analytics screen view under a fixed screen name before the
                    // edit screen opens.
                    Tracker mTracker = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
                    mTracker.setScreenName("Clearbrook_EDIT_HEALTH_CALCULATOR");
                    mTracker.send(new HitBuilders.ScreenViewBuilder().build());

                    // The edit screen receives the record Id and its fields as string-keyed
                    // extras, and it must read these exact keys.
                    Intent i=new Intent(mActivity,ViewAddBodyDimensions.class);
                    i.putExtra("Id",mList.get(pos).Id);
                    i.putExtra("height",mList.get(pos).height);
                    i.putExtra("weight",mList.get(pos).weight);
                    i.putExtra("bodymassindex",mList.get(pos).bodyMassIndex);
                    i.putExtra("calories",mList.get(pos).calorie);
                    i.putExtra("waist",mList.get(pos).waist);
                    i.putExtra("basicmetabolicrate",mList.get(pos).basicMetabolicRate);
                    i.putExtra("bodyadipossity",mList.get(pos).bodyAdiposityIndex);
                    i.putExtra("activitylevel",mList.get(pos).activilyStatus);
                    i.putExtra("hips",mList.get(pos).hips);
                    i.putExtra("date",CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mList.get(pos).date));
                    CM.startActivity(i,mActivity);
                }
            });
            vhitem.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFinish is false here, so neither dialog button closes the hosting activity
                    // when the dialog comes from a list row.
                    ShowDeleteDialog(mActivity, mList.get(pos).Id, false, fragHealthCalculator);

                }
            });
        } else if (holder instanceof VHFooter) {
            // Footer rows need no binding
        }
    }


    /**
     * Shows a yes/no confirmation dialog and returns it, so a caller can dismiss it later. It
     * returns null and shows nothing when the activity is already finishing.
     */
    public Dialog ShowDeleteDialog(final Activity activity, final String id, final boolean isFinish, final FragHealthCalculatorBase fragHealthCalculator) {
        // Avoids attaching a dialog window to an activity that is going away.
        if (activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        // Wrap-content sizing with a transparent window background lets the layout's own drawing
        // show, without the default dialog background.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // With both flags false, the back key and outside taps do nothing, so only the two buttons
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout rltv = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);
        KcsTextView dialog_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        // The title always shows the app name, whatever the record.
        dialog_title.setText(activity.getResources().getString(R.string.app_name));
        // The message of dialog
        KcsTextView txtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeader.setText("Do you really want to delete?");
        txtHeader.setTextSize(15);

        KcsTextView txtOkBtn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        txtOkBtn.setText(activity.getResources().getString(R.string.common_yes));

        //Cancel text button
        TextView txtCancelBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancelBtn.setText(activity.getResources().getString(R.string.common_no));

        // The shared layout carries an email field, which this dialog hides.
        KcsEditText edtForgot = (KcsEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        edtForgot.setVisibility(View.GONE);

        txtOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before any finish, so it does not outlive its activity's
                // window.
                dialog.dismiss();
                if (isFinish) {
                    activity.finish();
                }
                // When offline, a common validation popup shows the internet-unavailable message
                // after the dialog has closed.
                if (!CM.isInternetAvailable(activity)) {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                }

            }
        });

        // Cancel repeats Ok's dismiss-then-maybe-finish steps but skips the connectivity check.
        txtCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isFinish) {
                    activity.finish();
                }
            }
        });
        dialog.show();

        return dialog;
    }


}
