/*
 * Lists share-summary options as checkbox rows built through data binding. Each checkbox writes
 * its state straight back into its Model_SummaryItem's selected field, so the caller reads the
 * user's choices from the same list it passed in. A row's checkbox is disabled when the item's
 * enabled flag is false.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.health.R;
import com.health.databinding.RowShareSummaryBinding;
import com.health.model.Model_SummaryItem;

import java.util.ArrayList;

/**
 * Adapter for showing list of document type to do share summary.
 */
public abstract class AdptShareSummaryBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mActivity;
    private ArrayList<Model_SummaryItem> mSummaryList;

    /**
     * Constructor for Adapter Class
     *
     * @param activity     Activity object
     * @param summaryArray ArrayList of summary Array.
     */

    public AdptShareSummaryBase(Activity activity, ArrayList<Model_SummaryItem> summaryArray) {

        mActivity = activity;
        mSummaryList = summaryArray;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_share_summary, parent, false);

        return new ShareSummaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ShareSummaryViewHolder) {
            final Model_SummaryItem modelSummaryItem = mSummaryList.get(position);
            ShareSummaryViewHolder mHolder = (ShareSummaryViewHolder) holder;
            // The old listener is removed before setChecked; otherwise, on a recycled row, the
            // previous item's listener would fire and overwrite that item's selected flag.
            mHolder.mRowBinding.ssummaryChkitem.setOnCheckedChangeListener(null);
            mHolder.mRowBinding.ssummaryTxtitem.setText(modelSummaryItem.option);
            mHolder.mRowBinding.ssummaryChkitem.setChecked(modelSummaryItem.selected);
            mHolder.mRowBinding.ssummaryChkitem.setEnabled(modelSummaryItem.enabled);
            mHolder.mRowBinding.ssummaryChkitem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Updates the item in the shared list, which is where the caller reads the
                    // selection.
                    modelSummaryItem.selected = b;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mSummaryList == null ? 0 : mSummaryList.size();
    }

    /**
     * View holder class for holding the ui elements
     */
    public class ShareSummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowShareSummaryBinding mRowBinding;

        public ShareSummaryViewHolder(View view) {

            super(view);
            // The binding is stored in the holder and in the view's tag so the row widgets are not
            // looked up again.
            mRowBinding = DataBindingUtil.bind(view);
            view.setTag(mRowBinding);
            // The row click handler is empty, so a tap on the row outside the checkbox changes
            // nothing.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
