/*
 * Lists search results by name. On a tap, it returns the chosen result's name, Id, URL and time
 * slot to the activity that started this one, then closes it with a slide animation. The
 * constructor keeps the caller's list itself rather than a copy.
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
import com.health.model.Model_CommonSearch;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

public class AdptViewHealthDetailSearchBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdptViewHealthDetailSearchBase thisAdapter = this;
    public Activity mActivity;
    /**
     * It must be non-null, since getItemCount calls size() on it directly.
     */
    public ArrayList<Model_CommonSearch> mList;

    public AdptViewHealthDetailSearchBase(Activity mActivity, ArrayList<Model_CommonSearch> arrList) {
        this.mActivity = mActivity;
        this.mList = arrList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_healthdetailsearch, parent, false);
        VHItem vh = new VHItem(v);
        return vh;
    }

    /**
     * Caches the title label and the tappable container of one row.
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
            // Only Name is displayed. The other fields travel only in the result intent.
            vhitem.txtTitle.setText(mList.get(pos).Name);
            vhitem.lnr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result extras are "value" for the name, "Id", "valueUrl" for commonurl
                    // and "timeSlot", and the caller must read these keys.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value", mList.get(pos).Name);
                    returnIntent.putExtra("Id", mList.get(pos).Id);
                    returnIntent.putExtra("valueUrl", mList.get(pos).commonurl);
                    returnIntent.putExtra("timeSlot", mList.get(pos).timeSlot);
                    mActivity.setResult(Activity.RESULT_OK, returnIntent);
                    mActivity.finish();
                    // Called after finish, so the animation applies to this activity's exit.
                    mActivity.overridePendingTransition(R.anim.push_out_to_bottom, R.anim.push_in_from_top);
                }
            });
        }
    }
}
