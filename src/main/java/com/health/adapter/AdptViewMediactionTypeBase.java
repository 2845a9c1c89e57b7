/*
 * Lists medication type names in rows from row_healthdetailsearch and lets the user pick one.
 * Tapping a row puts that item's DignosisName into the "value" extra, sets RESULT_OK on the host
 * activity and finishes it. The activity therefore works as a picker, and its caller reads the
 * choice from the result. The class is abstract and is used through subclasses such as
 * AdptViewMediactionType.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_MedicationType;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

public abstract class AdptViewMediactionTypeBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Model_MedicationType> mList;
    public Activity mActivity;
    private AdptViewMediactionTypeBase thisAdapter = this;

    public AdptViewMediactionTypeBase(Activity mActivity, ArrayList<Model_MedicationType> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_healthdetailsearch, parent, false);
        RecyclerView.ViewHolder viewHolder = new VHItem(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof VHItem) {
            final VHItem holder = (VHItem) viewHolder;
            //Setting text over TextView
            holder.txtTitle.setText(mList.get(pos).DignosisName);

            // The listener sits on the LinearLayout found by row_rltv, so a tap anywhere in that
            // container selects the item; pos is the position captured at bind time.
            holder.lnr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent data = new Intent();
                    data.putExtra("value", mList.get(pos).DignosisName);
                    // setResult has to come before finish so the result is delivered to the
                    // launching activity.
                    mActivity.setResult(Activity.RESULT_OK, data);
                    mActivity.finish();
                }
            });
        }
    }

    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtTitle;

        LinearLayout lnr;

        public VHItem(View v) {
            super(v);
            txtTitle = (KcsTextView) v.findViewById(R.id.row_healthdetailsearchtitle);

            lnr = (LinearLayout) v.findViewById(R.id.row_rltv);
        }
    }
}
