/*
 * Each row is bound through RowLabOrderAddedBinding to one Model_AddLabOrder. Its delete icon
 * removes that entry from the list and animates the row out. The adapter keeps no copy of the
 * list, so a caller that changes the list must notify the adapter itself.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowLabOrderAddedBinding;
import com.health.model.Model_AddLabOrder;

import java.util.ArrayList;

/**
 * Lists the lab tests added to the order being prepared. The list is the caller's own instance,
 * so a row deleted here is also gone from the order that is sent.
 */
public class AdptLabOrderAdded extends RecyclerView.Adapter<AdptLabOrderAdded.LabOrderHolder> {

    Activity mActivity;
    /**
     * May be null, in which case getItemCount gives zero and no rows are bound.
     */
    ArrayList<Model_AddLabOrder> mListAddLab;

    public AdptLabOrderAdded(Activity activity, ArrayList<Model_AddLabOrder> listAddLab) {
        this.mActivity = activity;
        this.mListAddLab = listAddLab;
    }

    @Override
    public LabOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lab_order_added, parent, false);
        return new LabOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(LabOrderHolder holder, int position) {
        // The row shows the test name through the binding's model.
        holder.mBinding.setModelAddLabOrder(mListAddLab.get(position));
        // Runs the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous entry.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mListAddLab == null ? 0 : mListAddLab.size();
    }

    public class LabOrderHolder extends RecyclerView.ViewHolder {
        RowLabOrderAddedBinding mBinding;

        public LabOrderHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.labOrderDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row after earlier
                    // deletions.
                    int position = getAdapterPosition();
                    // NO_POSITION is reported after the row has already been removed or while the
                    // list is being relaid out. A fast second tap on the same row therefore
                    // deletes nothing.
                    if (position != RecyclerView.NO_POSITION) {
                        mListAddLab.remove(position);
                        notifyItemRemoved(position);
                    }
                }
            });
        }
    }
}
