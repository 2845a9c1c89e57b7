/*
 * Shows each string of an array as a tappable row built from the row_healthdetailsearch layout.
 * Tapping a row hands that string back to the activity given to the constructor as its result,
 * then closes that activity.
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
import com.kcsview.KcsTextView;

public abstract class AdptViewDoseFormBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdptViewDoseFormBase thisAdapter = this;
    public Activity mActivity;
    /**
     * Row source. It must be non-null, since getItemCount reads its length directly.
     */
    String[] arrList;

    public AdptViewDoseFormBase(Activity mActivity, String[] arrList) {
        this.mActivity = mActivity;
        this.arrList = arrList;
    }

    @Override
    public int getItemCount() {
        return arrList.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_healthdetailsearch, parent, false);
        VHItem vh = new VHItem(v);
        return vh;
    }

    /**
     * Looks up the title label and the clickable container of one row once, so binding does no
     * repeated view lookups.
     */
    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtTitle;
        LinearLayout lnr;


        public VHItem(View v) {
            super(v);
            txtTitle = (KcsTextView) v.findViewById(R.id.row_healthdetailsearchtitle);
            lnr = (LinearLayout) v.findViewById(R.id.row_rltv);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof VHItem) {
            final VHItem vhitem = (VHItem) holder;
            vhitem.txtTitle.setText(arrList[pos]);
            // The listener keeps the pos it was bound with, and a later rebind replaces it.
            vhitem.lnr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    // Callers read the chosen text from the "value" extra of the RESULT_OK intent.
                    returnIntent.putExtra("value", arrList[pos]);
                    mActivity.setResult(Activity.RESULT_OK, returnIntent);
                    // Finishing right after setResult delivers the result to the activity that
                    // started this one for a result.
                    mActivity.finish();
                }
            });
        }
    }
}
