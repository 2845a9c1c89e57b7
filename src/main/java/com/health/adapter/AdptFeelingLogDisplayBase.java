/*
 * Lists feeling-log entries in a RecyclerView, each row showing the entry's data-bound fields, its
 * date and an icon picked from its mood. Tapping a row looks up its entry by adapter position and,
 * when the mood detail has text, shows that text in a popup.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowFeelinglogBinding;
import com.health.model.Model_FeelingLog;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptFeelingLogDisplayBase
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed; a null list counts as empty in getItemCount.
     */
    private ArrayList<Model_FeelingLog> mFeelingLogList;
    Activity mActivity;

    public class FeelinglogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowFeelinglogBinding mRowBinding;

        public FeelinglogViewHolder(View itemView) {
            super(itemView);
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
            // The holder itself handles taps, so one listener per row view serves whichever entry
            // is bound to it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind, so it follows the
            // row's current place in the list.
            final int position = FeelinglogViewHolder.this.getAdapterPosition();
            Model_FeelingLog FeelinglogDetail = mFeelingLogList.get(position);
            String moodDetail = FeelinglogDetail.getMoodDetail();
            // Blank or whitespace-only detail shows nothing.
            if (!moodDetail.trim().equals("")) {
                CM.showPopupCommonValidation(mActivity, moodDetail, false);
            }
        }
    }

    public AdptFeelingLogDisplayBase(Activity mActivity, ArrayList<Model_FeelingLog> FeelingLogListModel) {
        this.mFeelingLogList = FeelingLogListModel;
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Every row uses row_feelinglog, since the adapter has one view type.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feelinglog, parent, false);
        return new FeelinglogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FeelinglogViewHolder) {

            final Model_FeelingLog parameterData = mFeelingLogList.get(position);
            FeelinglogViewHolder FeelinglogHolder = (FeelinglogViewHolder) holder;
            FeelinglogHolder.mRowBinding.setFeelingLog(parameterData);

            // Moods are stored with a time of day, but only the day, month and year are shown.
            FeelinglogHolder.mRowBinding.feelinglogTxtDate.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", parameterData.getMoodDate()));

            // The mood is matched exactly against four string resources, very good, good, moderate
            // and bad, each with its own drawable; a mood matching none of them sets no image.
            if (parameterData.getMood().equals(mActivity.getResources().getString(R.string.feelinglog_str_verygood))) {
                FeelinglogHolder.mRowBinding.feelinglogImgMood.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.vgood));
            }
            else if (parameterData.getMood().equals(mActivity.getResources().getString(R.string.feelinglog_str_good))) {
                FeelinglogHolder.mRowBinding.feelinglogImgMood.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.good));
            }
            else if (parameterData.getMood().equals(mActivity.getResources().getString(R.string.feelinglog_str_moderate))) {
                FeelinglogHolder.mRowBinding.feelinglogImgMood.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.moderate));
            }
            else if (parameterData.getMood().equals(mActivity.getResources().getString(R.string.feelinglog_str_bad))) {
                FeelinglogHolder.mRowBinding.feelinglogImgMood.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bad));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (null != mFeelingLogList ? mFeelingLogList.size() : 0);
    }
}
